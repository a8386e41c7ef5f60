/*
 * Binds the CC option layout: a LinearLayout root, two text views, and an included divider layout
 * exposed as its own DividerBinding. inflate builds the tree and calls bind, which looks up
 * delete, delete_mute and divider in that order and stops at the first one missing. The divider
 * view is then handed to DividerBinding.bind, so this binding holds a nested binding rather than a
 * raw view.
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

public final class FragmentCcOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView deleteMute;

  @NonNull
  public final DividerBinding divider;

  private FragmentCcOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView deleteMute, @NonNull DividerBinding divider) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteMute = deleteMute;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and addView attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_cc_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_mute;
      TextView deleteMute = ViewBindings.findChildViewById(rootView, id);
      if (deleteMute == null) {
        break missingId;
      }

      id = R.id.divider;
      // The included layout is found as a plain View first, so a missing divider is reported with
      // this layout's id before DividerBinding.bind receives it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // No exception is caught here, so any failure inside DividerBinding.bind propagates out of
      // this bind.
      DividerBinding dividerBinding = DividerBinding.bind(divider);

      return new FragmentCcOptionBinding((LinearLayout) rootView, delete, deleteMute,
          dividerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
