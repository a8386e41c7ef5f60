/*
 * Holds typed references to the views of the activity_email_new layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree from
 * the layout and hands it to bind, or they call bind directly on a tree that already exists. bind
 * looks up 25 IDs in a fixed order, one of which is wrapped in a nested LayoutTitleBinding. It
 * builds the object only when every lookup succeeds, and otherwise throws with the name of the
 * first missing ID. All fields are final and set once by the private constructor, so an instance
 * does not change after bind returns.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 * The constructor is private, so instances come only from bind, whether called directly or through
 * an inflate overload.
 */
public final class ActivityEmailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeEmail;

  @NonNull
  public final TextView changeEmailAddressTV;

  @NonNull
  public final LinearLayout changeLay;

  @NonNull
  public final TextView changePassContinueTv;

  @NonNull
  public final EditText changePassEmailInputEt;

  @NonNull
  public final LinearLayout changePassEmailInputLayout;

  @NonNull
  public final ImageView changePassEmailIv;

  @NonNull
  public final LinearLayout changePassEmailLayout;

  @NonNull
  public final TextView changePassEmailSendTv;

  @NonNull
  public final TextView changePassEmailTv;

  @NonNull
  public final TextView changePassErrHintTv;

  @NonNull
  public final EditText changePassInputEt;

  @NonNull
  public final LinearLayout changePassLayout;

  @NonNull
  public final TextView curEmail;

  @NonNull
  public final EditText newEmail;

  @NonNull
  public final TextView sendVerification;

  @NonNull
  public final TextView timeTv;

  /**
   * This is a binding rather than a view: reach the views of the included title layout through
   * this object's own fields.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final EditText unverifiedEmail;

  @NonNull
  public final LinearLayout unverifiedLay;

  @NonNull
  public final TextView verifiedEmail;

  @NonNull
  public final LinearLayout verifiedLay;

  @NonNull
  public final ImageView vision;

  @NonNull
  public final LinearLayout waitEmailResultLayout;

  @NonNull
  public final TextView waitResultEmailTv;

  /**
   * Only stores the references and checks nothing, because bind has already rejected every null
   * before calling it.
   */
  private ActivityEmailNewBinding(@NonNull LinearLayout rootView, @NonNull TextView changeEmail,
      @NonNull TextView changeEmailAddressTV, @NonNull LinearLayout changeLay,
      @NonNull TextView changePassContinueTv, @NonNull EditText changePassEmailInputEt,
      @NonNull LinearLayout changePassEmailInputLayout, @NonNull ImageView changePassEmailIv,
      @NonNull LinearLayout changePassEmailLayout, @NonNull TextView changePassEmailSendTv,
      @NonNull TextView changePassEmailTv, @NonNull TextView changePassErrHintTv,
      @NonNull EditText changePassInputEt, @NonNull LinearLayout changePassLayout,
      @NonNull TextView curEmail, @NonNull EditText newEmail, @NonNull TextView sendVerification,
      @NonNull TextView timeTv, @NonNull LayoutTitleBinding titleLayout,
      @NonNull EditText unverifiedEmail, @NonNull LinearLayout unverifiedLay,
      @NonNull TextView verifiedEmail, @NonNull LinearLayout verifiedLay, @NonNull ImageView vision,
      @NonNull LinearLayout waitEmailResultLayout, @NonNull TextView waitResultEmailTv) {
    this.rootView = rootView;
    this.changeEmail = changeEmail;
    this.changeEmailAddressTV = changeEmailAddressTV;
    this.changeLay = changeLay;
    this.changePassContinueTv = changePassContinueTv;
    this.changePassEmailInputEt = changePassEmailInputEt;
    this.changePassEmailInputLayout = changePassEmailInputLayout;
    this.changePassEmailIv = changePassEmailIv;
    this.changePassEmailLayout = changePassEmailLayout;
    this.changePassEmailSendTv = changePassEmailSendTv;
    this.changePassEmailTv = changePassEmailTv;
    this.changePassErrHintTv = changePassErrHintTv;
    this.changePassInputEt = changePassInputEt;
    this.changePassLayout = changePassLayout;
    this.curEmail = curEmail;
    this.newEmail = newEmail;
    this.sendVerification = sendVerification;
    this.timeTv = timeTv;
    this.titleLayout = titleLayout;
    this.unverifiedEmail = unverifiedEmail;
    this.unverifiedLay = unverifiedLay;
    this.verifiedEmail = verifiedEmail;
    this.verifiedLay = verifiedLay;
    this.vision = vision;
    this.waitEmailResultLayout = waitEmailResultLayout;
    this.waitResultEmailTv = waitResultEmailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater returns the
    // layout's own root instead of the parent; parent is used only to give the root matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_email_new, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEmailNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so at a break id holds the lookup that failed. For
    // example, if change_email is found but change_email_addressTV is not, the break happens with
    // id equal to R.id.change_email_addressTV, and that name is reported.
    missingId: {
      id = R.id.change_email;
      // findChildViewById returns null when no view under rootView has this ID. Any null ends the
      // block at once, so later IDs are never checked and only the first missing one is reported,
      // even if several are absent.
      TextView changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }

      id = R.id.change_email_addressTV;
      TextView changeEmailAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailAddressTV == null) {
        break missingId;
      }

      id = R.id.change_lay;
      LinearLayout changeLay = ViewBindings.findChildViewById(rootView, id);
      if (changeLay == null) {
        break missingId;
      }

      id = R.id.changePassContinueTv;
      TextView changePassContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (changePassContinueTv == null) {
        break missingId;
      }

      id = R.id.changePassEmailInputEt;
      EditText changePassEmailInputEt = ViewBindings.findChildViewById(rootView, id);
      if (changePassEmailInputEt == null) {
        break missingId;
      }

      id = R.id.changePassEmailInputLayout;
      LinearLayout changePassEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePassEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.changePassEmailIv;
      ImageView changePassEmailIv = ViewBindings.findChildViewById(rootView, id);
      if (changePassEmailIv == null) {
        break missingId;
      }

      id = R.id.changePassEmailLayout;
      LinearLayout changePassEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePassEmailLayout == null) {
        break missingId;
      }

      id = R.id.changePassEmailSendTv;
      TextView changePassEmailSendTv = ViewBindings.findChildViewById(rootView, id);
      if (changePassEmailSendTv == null) {
        break missingId;
      }

      id = R.id.changePassEmailTv;
      TextView changePassEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (changePassEmailTv == null) {
        break missingId;
      }

      id = R.id.changePassErrHintTv;
      TextView changePassErrHintTv = ViewBindings.findChildViewById(rootView, id);
      if (changePassErrHintTv == null) {
        break missingId;
      }

      id = R.id.changePassInputEt;
      EditText changePassInputEt = ViewBindings.findChildViewById(rootView, id);
      if (changePassInputEt == null) {
        break missingId;
      }

      id = R.id.changePassLayout;
      LinearLayout changePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePassLayout == null) {
        break missingId;
      }

      id = R.id.cur_email;
      TextView curEmail = ViewBindings.findChildViewById(rootView, id);
      if (curEmail == null) {
        break missingId;
      }

      id = R.id.new_email;
      EditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.send_verification;
      TextView sendVerification = ViewBindings.findChildViewById(rootView, id);
      if (sendVerification == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title layout is found as a plain View and then passed to LayoutTitleBinding.bind,
      // which binds the included layout's own views before the remaining lookups run.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.unverified_email;
      EditText unverifiedEmail = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmail == null) {
        break missingId;
      }

      id = R.id.unverified_lay;
      LinearLayout unverifiedLay = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedLay == null) {
        break missingId;
      }

      id = R.id.verified_email;
      TextView verifiedEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifiedEmail == null) {
        break missingId;
      }

      id = R.id.verified_lay;
      LinearLayout verifiedLay = ViewBindings.findChildViewById(rootView, id);
      if (verifiedLay == null) {
        break missingId;
      }

      id = R.id.vision;
      ImageView vision = ViewBindings.findChildViewById(rootView, id);
      if (vision == null) {
        break missingId;
      }

      id = R.id.waitEmailResultLayout;
      LinearLayout waitEmailResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitEmailResultLayout == null) {
        break missingId;
      }

      id = R.id.waitResult_emailTv;
      TextView waitResultEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (waitResultEmailTv == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have succeeded; the cast throws ClassCastException if the
      // root of the passed tree is not a LinearLayout.
      return new ActivityEmailNewBinding((LinearLayout) rootView, changeEmail, changeEmailAddressTV,
          changeLay, changePassContinueTv, changePassEmailInputEt, changePassEmailInputLayout,
          changePassEmailIv, changePassEmailLayout, changePassEmailSendTv, changePassEmailTv,
          changePassErrHintTv, changePassInputEt, changePassLayout, curEmail, newEmail,
          sendVerification, timeTv, binding_titleLayout, unverifiedEmail, unverifiedLay,
          verifiedEmail, verifiedLay, vision, waitEmailResultLayout, waitResultEmailTv);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // message, and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
