/*
 * Binds the layout replay_edit_popup, holding two RelativeLayouts, deleteLayout and editLayout,
 * under a LinearLayout root. bind looks up both in order and either returns them in final fields
 * or throws naming the first one not found.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ReplayEditPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final RelativeLayout editLayout;

  private ReplayEditPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deleteLayout, @NonNull RelativeLayout editLayout) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayEditPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayEditPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater resolves the root's layout params; attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.replay_edit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplayEditPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteLayout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ReplayEditPopupBinding((LinearLayout) rootView, deleteLayout, editLayout);
    }
    // Lookup stops at the first failure, so if deleteLayout and editLayout were both absent, only
    // deleteLayout's resource name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
