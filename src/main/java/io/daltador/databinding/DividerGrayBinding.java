/*
 * Binds the divider_gray layout, a single view that serves both as the root and as the divider
 * field, so both references point to one object. Both inflate paths inflate unattached, optionally
 * add the view to the parent, and then call bind.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class DividerGrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private DividerGrayBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerGrayBinding bind(@NonNull View rootView) {
    // A null rootView raises a NullPointerException with the message rootView rather than failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root view itself, so bind performs no id lookup and cannot report a
    // missing child.
    View divider = (View) rootView;

    return new DividerGrayBinding((View) rootView, divider);
  }
}
