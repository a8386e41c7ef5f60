/*
 * Binds an account-deletion confirmation dialog: a LinearLayout root holding a message text view,
 * a ClearableEditText for the password, and three text views for cancel, ok and x-cancel. The
 * inflate overloads load the layout and delegate to bind. bind resolves the five children in a
 * fixed order and builds the immutable holder only when all of them are present. Any absent id
 * stops binding with a NullPointerException naming it.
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
import io.daltador.widget.ClearableEditText;

/**
 * Callers read passwordEdit and the action views directly from these public final fields; there
 * are no setters.
 */
public final class DeleteAccountConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content1Tv;

  @NonNull
  public final ClearableEditText passwordEdit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView xCancelTv;

  private DeleteAccountConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content1Tv, @NonNull ClearableEditText passwordEdit,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView xCancelTv) {
    this.rootView = rootView;
    this.content1Tv = content1Tv;
    this.passwordEdit = passwordEdit;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.xCancelTv = xCancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView after inflation, not by the inflater. When
    // it is true, the returned binding's root is already inside the parent.
    View root = inflater.inflate(R.layout.delete_account_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: if passwordEdit is absent, content1Tv resolves and id becomes the passwordEdit id.
    // That lookup returns null, and the break jumps straight to the throw, skipping tv_cancel,
    // tv_ok and x_cancel_tv.
    missingId: {
      id = R.id.content1Tv;
      TextView content1Tv = ViewBindings.findChildViewById(rootView, id);
      if (content1Tv == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      ClearableEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // The resource ids use underscores (tv_cancel, tv_ok, x_cancel_tv) while the fields are
      // camelCase. Renaming an id in the layout means changing the matching R.id reference here.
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

      id = R.id.x_cancel_tv;
      TextView xCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (xCancelTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DeleteAccountConfirmDialogBinding((LinearLayout) rootView, content1Tv, passwordEdit,
          tvCancel, tvOk, xCancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
