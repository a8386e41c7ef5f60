/*
 * Binds an account-deletion hint dialog whose LinearLayout root carries three content text views
 * plus cancel and ok text views. Instances are built only through bind, reached directly or
 * through the two inflate overloads. Binding succeeds only when all five ids resolve beneath the
 * root. The resulting fields never change, so each binding stays tied to one inflated tree.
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

public final class DeleteAccountHintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content1Tv;

  @NonNull
  public final TextView content2Tv;

  @NonNull
  public final TextView content3Tv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DeleteAccountHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content1Tv, @NonNull TextView content2Tv, @NonNull TextView content3Tv,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.content1Tv = content1Tv;
    this.content2Tv = content2Tv;
    this.content3Tv = content3Tv;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; a caller that adds it to a container later gets no parent-derived
    // layout params from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_account_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountHintDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // tried.
    int id;
    missingId: {
      id = R.id.content1Tv;
      TextView content1Tv = ViewBindings.findChildViewById(rootView, id);
      if (content1Tv == null) {
        break missingId;
      }

      id = R.id.content2Tv;
      TextView content2Tv = ViewBindings.findChildViewById(rootView, id);
      if (content2Tv == null) {
        break missingId;
      }

      id = R.id.content3Tv;
      TextView content3Tv = ViewBindings.findChildViewById(rootView, id);
      if (content3Tv == null) {
        break missingId;
      }

      // The delete-confirm dialog above uses the same id names tv_cancel and tv_ok. That works
      // because each lookup searches only the descendants of this root.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with another root type fails with
      // ClassCastException at this cast.
      return new DeleteAccountHintDialogBinding((LinearLayout) rootView, content1Tv, content2Tv,
          content3Tv, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
