/*
 * Binds the include_line_mar_16 layout, which consists of a single TextView. inflate creates the
 * layout and passes it to bind. bind rejects null and casts the view to TextView. The binding
 * therefore holds only that root, reached through getRoot.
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

public final class IncludeLineMar16Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IncludeLineMar16Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLineMar16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLineMar16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the TextView and not parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_line_mar_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLineMar16Binding bind(@NonNull View rootView) {
    // No descendant lookups exist here, so a null view is the one case rejected before the cast.
    // The exception message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any view that is not a TextView.
    return new IncludeLineMar16Binding((TextView) rootView);
  }
}
