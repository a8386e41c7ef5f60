/*
 * Binds a redeem-success dialog laid out in a ConstraintLayout, exposing closeIV and succeedIV, a
 * text view for the code amount, and the views named image1 and text1. Callers reach bind either
 * directly or through the inflate overloads. bind resolves the five ids in field order and builds
 * the holder only when all are found. The first id that resolves to nothing is reported in a
 * NullPointerException.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class DialogRedeemSucceedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView codeAmountTV;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView succeedIV;

  @NonNull
  public final TextView text1;

  private DialogRedeemSucceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIV, @NonNull TextView codeAmountTV, @NonNull ImageView image1,
      @NonNull ImageView succeedIV, @NonNull TextView text1) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.codeAmountTV = codeAmountTV;
    this.image1 = image1;
    this.succeedIV = succeedIV;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root still receives layout params from
    // that parent but stays detached, so the caller must add it.
    View root = inflater.inflate(R.layout.dialog_redeem_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemSucceedBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it names the view the layout failed to
    // supply.
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.codeAmountTV;
      TextView codeAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (codeAmountTV == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.succeedIV;
      ImageView succeedIV = ViewBindings.findChildViewById(rootView, id);
      if (succeedIV == null) {
        break missingId;
      }

      // text1 is the last lookup, so it is reported missing only when all four earlier views were
      // found.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, and getRoot returns that same object.
      return new DialogRedeemSucceedBinding((ConstraintLayout) rootView, closeIV, codeAmountTV,
          image1, succeedIV, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
