/*
 * Binds the activity_transparent layout, which exposes only its ConstraintLayout root and no child
 * views, so bind does no id lookups.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class ActivityTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTransparentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard; a null root throws
    // with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any class other than ConstraintLayout fails here with ClassCastException.
    return new ActivityTransparentBinding((ConstraintLayout) rootView);
  }
}
