/*
 * Binds the enable_notification_permission_dialog layout, a LinearLayout root holding four text
 * views for close, content, sure and title, and exposes them as fields. Both inflate paths inflate
 * the layout and then call bind, which checks that every child exists before building the binding,
 * so an instance never holds a null field.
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

public final class EnableNotificationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView sureTV;

  @NonNull
  public final TextView titleTV;

  private EnableNotificationPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTV, @NonNull TextView contentTV, @NonNull TextView sureTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.closeTV = closeTV;
    this.contentTV = contentTV;
    this.sureTV = sureTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableNotificationPermissionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableNotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root instead of the parent;
    // attaching, if requested, follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.enable_notification_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableNotificationPermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, which jumps past the return to the
    // throw below.
    missingId: {
      id = R.id.closeTV;
      TextView closeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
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

      // The LinearLayout cast is reached only after all four children are found, and it throws
      // ClassCastException if the root has another type.
      return new EnableNotificationPermissionDialogBinding((LinearLayout) rootView, closeTV,
          contentTV, sureTV, titleTV);
    }
    // id names the first missing view; for example, if only sureTV is absent, closeTV and
    // contentTV are found and the message names sureTV's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
