/*
 * Binds the password-reset layout. Either inflate overload inflates it and passes the root to
 * bind, which finds each required child by ID and stores it in a final field. rootLayout is not
 * looked up like the others: it is the root view itself, so rootLayout and getRoot() return the
 * same object. A missing child stops binding with a NullPointerException naming its ID.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ActivityResetPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText codeTxt;

  @NonNull
  public final EditText emailTxt;

  @NonNull
  public final TextView pswTips;

  @NonNull
  public final EditText pswTxt;

  /**
   * Same object as rootView; it is filled from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView sendTxt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final ImageView vision;

  /**
   * Arguments are taken by position, and several neighbours share a type, such as the three
   * EditTexts. Swapping two of them in the call from bind would still compile but would mix up the
   * fields.
   */
  private ActivityResetPswBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText codeTxt, @NonNull EditText emailTxt, @NonNull TextView pswTips,
      @NonNull EditText pswTxt, @NonNull LinearLayout rootLayout, @NonNull TextView sendTxt,
      @NonNull Button submitBtn, @NonNull ImageView vision) {
    this.rootView = rootView;
    this.back = back;
    this.codeTxt = codeTxt;
    this.emailTxt = emailTxt;
    this.pswTips = pswTips;
    this.pswTxt = pswTxt;
    this.rootLayout = rootLayout;
    this.sendTxt = sendTxt;
    this.submitBtn = submitBtn;
    this.vision = vision;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that bind gets the layout root whether or not a parent
    // is supplied.
    View root = inflater.inflate(R.layout.activity_reset_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown, so the first missing ID wins the error message; for example,
   * with email_txt and submit_btn both absent, only email_txt is named.
   */
  @NonNull
  public static ActivityResetPswBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code_txt;
      EditText codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.email_txt;
      EditText emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.psw_tips;
      TextView pswTips = ViewBindings.findChildViewById(rootView, id);
      if (pswTips == null) {
        break missingId;
      }

      id = R.id.psw_txt;
      EditText pswTxt = ViewBindings.findChildViewById(rootView, id);
      if (pswTxt == null) {
        break missingId;
      }

      // Needs no lookup, null check or id update, because it is the root itself; only the cast can
      // fail here, if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.send_txt;
      TextView sendTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendTxt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.vision;
      ImageView vision = ViewBindings.findChildViewById(rootView, id);
      if (vision == null) {
        break missingId;
      }

      // The same root reaches the constructor twice, once as rootView and once as rootLayout.
      return new ActivityResetPswBinding((LinearLayout) rootView, back, codeTxt, emailTxt, pswTips,
          pswTxt, rootLayout, sendTxt, submitBtn, vision);
    }
    // Only a break gets here, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
