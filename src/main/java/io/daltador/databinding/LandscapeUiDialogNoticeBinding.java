/*
 * Binds the landscape_ui_dialog_notice tree: a RelativeLayout root plus four TextViews found by
 * id. Both inflate methods end in bind, which casts the root, checks the four ids in order and
 * builds the instance. It throws a NullPointerException naming the first id with no matching view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class LandscapeUiDialogNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed publicly; bind fills both from one cast.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOk;

  private LandscapeUiDialogNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootview, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.rootview = rootview;
    this.tvCancel = tvCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeUiDialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeUiDialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but returns the root itself; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.landscape_ui_dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeUiDialogNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // missing id can be reported; this field never causes a break.
      RelativeLayout rootview = (RelativeLayout) rootView;

      // Only the first missing id is reported: if tv_cancel is found but tv_dialog_content is not,
      // the message names tv_dialog_content and the last two ids are never searched.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new LandscapeUiDialogNoticeBinding((RelativeLayout) rootView, rootview, tvCancel,
          tvDialogContent, tvDialogTitle, tvOk);
    }
    // Resolves the failed id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
