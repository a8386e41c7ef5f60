/*
 * Binds the lock_screen_hint_permission_dialog layout, a LinearLayout root with three text views.
 * Construction is routed through bind, which resolves closeTV, sureTV and titleTV in that order. A
 * binding therefore either holds all three views or is never created.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class LockScreenHintPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTV;

  @NonNull
  public final TextView sureTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private: instances come only from bind, after each view was found non-null.
   */
  private LockScreenHintPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTV, @NonNull TextView sureTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.closeTV = closeTV;
    this.sureTV = sureTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenHintPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenHintPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so inflate returns it rather than parent. parent, if
    // given, only sets layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_screen_hint_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenHintPermissionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.closeTV;
      TextView closeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeTV == null) {
        break missingId;
      }

      id = R.id.sureTV;
      TextView sureTV = ViewBindings.findChildViewById(rootView, id);
      if (sureTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LockScreenHintPermissionDialogBinding((LinearLayout) rootView, closeTV, sureTV,
          titleTV);
    }
    // If both sureTV and titleTV are absent, only sureTV is reported, because the search stops at
    // the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
