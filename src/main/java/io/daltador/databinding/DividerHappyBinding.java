/*
 * Binds the divider_happy layout, whose single root view doubles as the divider field, so getRoot
 * and divider refer to one object. Either inflate overload inflates unattached, optionally adds
 * the view to the parent, and delegates to bind.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class DividerHappyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private DividerHappyBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerHappyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerHappyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_happy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerHappyBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a NullPointerException carrying the message rootView, in
    // spite of the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: bind accepts any view as the divider, because the root itself fills
    // that role.
    View divider = (View) rootView;

    return new DividerHappyBinding((View) rootView, divider);
  }
}
