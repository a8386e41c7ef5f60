/*
 * Wraps the item_color_picker layout, whose whole tree is a single CircleImageView, so the
 * binding's root and its imgColor field are the same view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ItemColorPickerBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView imgColor;

  private ItemColorPickerBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView imgColor) {
    this.rootView = rootView;
    this.imgColor = imgColor;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked; that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPickerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null argument; it
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CircleImageView, and that one object
    // becomes both constructor arguments.
    CircleImageView imgColor = (CircleImageView) rootView;

    return new ItemColorPickerBinding((CircleImageView) rootView, imgColor);
  }
}
