/*
 * Wraps the activity_stream_base layout, which exposes no child views, so bind only checks the
 * root and casts it to ConstraintLayout. inflate creates the tree and delegates to bind.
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

public final class ActivityStreamBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStreamBaseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stream_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamBaseBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than ConstraintLayout throws ClassCastException.
    return new ActivityStreamBaseBinding((ConstraintLayout) rootView);
  }
}
