/*
 * Holds typed references to the six views of the activity_enter_verification_code layout, whose
 * root is a LinearLayout. inflate builds the tree and calls bind, which looks up each ID in order,
 * builds the object once all are found, and otherwise throws naming the first missing ID.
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

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import io.daltador.R;
import io.daltador.customview.MNPasswordEditText;

public final class ActivityEnterVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout errCodeLayout;

  @NonNull
  public final RoundTextView goBackTV;

  @NonNull
  public final RoundTextView resendCodeTV;

  @NonNull
  public final TextView sendCodeEmailTV;

  @NonNull
  public final TextView submitTV;

  /**
   * Its type is the project's MNPasswordEditText, so bind asks findChildViewById for that exact
   * type.
   */
  @NonNull
  public final MNPasswordEditText verificationCodeEt;

  private ActivityEnterVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout errCodeLayout, @NonNull RoundTextView goBackTV,
      @NonNull RoundTextView resendCodeTV, @NonNull TextView sendCodeEmailTV,
      @NonNull TextView submitTV, @NonNull MNPasswordEditText verificationCodeEt) {
    this.rootView = rootView;
    this.errCodeLayout = errCodeLayout;
    this.goBackTV = goBackTV;
    this.resendCodeTV = resendCodeTV;
    this.sendCodeEmailTV = sendCodeEmailTV;
    this.submitTV = submitTV;
    this.verificationCodeEt = verificationCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root; parent only supplies layout
    // params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_enter_verification_code, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterVerificationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id holds
    // that lookup's ID; if send_code_emailTV is absent, the first three lookups pass and its ID is
    // reported.
    missingId: {
      id = R.id.errCodeLayout;
      RoundLinearLayout errCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (errCodeLayout == null) {
        break missingId;
      }

      id = R.id.goBackTV;
      RoundTextView goBackTV = ViewBindings.findChildViewById(rootView, id);
      if (goBackTV == null) {
        break missingId;
      }

      id = R.id.resendCodeTV;
      RoundTextView resendCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTV == null) {
        break missingId;
      }

      id = R.id.send_code_emailTV;
      TextView sendCodeEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeEmailTV == null) {
        break missingId;
      }

      id = R.id.submitTV;
      TextView submitTV = ViewBindings.findChildViewById(rootView, id);
      if (submitTV == null) {
        break missingId;
      }

      id = R.id.verification_code_et;
      MNPasswordEditText verificationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new ActivityEnterVerificationCodeBinding((LinearLayout) rootView, errCodeLayout,
          goBackTV, resendCodeTV, sendCodeEmailTV, submitTV, verificationCodeEt);
    }
    // The readable resource name of the first missing ID goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
