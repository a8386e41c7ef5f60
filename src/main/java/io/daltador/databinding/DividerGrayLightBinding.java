/*
 * Binds the divider_gray_light layout and keeps only its root view, with no named child field, so
 * getRoot is the only way to reach the inflated view. Callers inflate through either overload,
 * which optionally adds the view to a parent, or call bind on an existing view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class DividerGrayLightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerGrayLightBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerGrayLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerGrayLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the inflater returns the layout root instead of the
    // parent; attaching to a null parent throws at addView.
    View root = inflater.inflate(R.layout.divider_gray_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerGrayLightBinding bind(@NonNull View rootView) {
    // Null input raises a NullPointerException labelled rootView, even though the parameter is
    // marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerGrayLightBinding((View) rootView);
  }
}
