/*
 * Wraps the item_font layout, which is a single TextView, so getRoot and fontTxt return the same
 * view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fontTxt;

  private ItemFontBinding(@NonNull TextView rootView, @NonNull TextView fontTxt) {
    this.rootView = rootView;
    this.fontTxt = fontTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand if asked; that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this check alone rejects a null argument, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView, and the same object fills
    // both constructor arguments.
    TextView fontTxt = (TextView) rootView;

    return new ItemFontBinding((TextView) rootView, fontTxt);
  }
}
