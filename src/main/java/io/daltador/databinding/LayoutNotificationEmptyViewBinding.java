/*
 * Wraps the layout_notification_empty_view tree and exposes only its LinearLayout root; inflate
 * builds it and bind null-checks and casts it, with no child lookups.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class LayoutNotificationEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNotificationEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached layout root so bind can cast it; parent, if present, only supplies
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationEmptyViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the parameter, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNotificationEmptyViewBinding((LinearLayout) rootView);
  }
}
