/*
 * Binds the divider_gray_v layout, a single view that is both the root and the divider field, so
 * the two references are identical. The inflate overloads inflate unattached, attach to the parent
 * only on request, and finish in bind, which does no child lookup.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class DividerGrayVBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private DividerGrayVBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerGrayVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerGrayVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_gray_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerGrayVBinding bind(@NonNull View rootView) {
    // The explicit null check gives the caller a NullPointerException named rootView instead of a
    // later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is reused as the divider, so any view passed to bind is accepted without a
    // type or id check.
    View divider = (View) rootView;

    return new DividerGrayVBinding((View) rootView, divider);
  }
}
