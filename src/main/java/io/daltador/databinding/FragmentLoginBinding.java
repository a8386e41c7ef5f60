/*
 * Binds the fragment_login layout to typed fields. Its LinearLayout root holds email and password
 * fields, a login button, a forgot-password text, three round-cornered buttons, and arrow and
 * image views. bind checks ten child ids in a fixed order and stops at the first one that is
 * absent, reporting that id's resource name in a NullPointerException. The inflate overloads only
 * build the view tree and delegate to bind, so a binding exists only when every required view was
 * found.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;

import io.daltador.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RelativeLayout arrowLayout;

  @NonNull
  public final EditText emailTxt;

  @NonNull
  public final RoundRelativeLayout fbBtn;

  @NonNull
  public final TextView forgotPsw;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText pswTxt;

  /**
   * rootLayout refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RoundRelativeLayout twitchBtn;

  @NonNull
  public final ImageView vision;

  @NonNull
  public final RoundRelativeLayout youtubeBtn;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull RelativeLayout arrowLayout, @NonNull EditText emailTxt,
      @NonNull RoundRelativeLayout fbBtn, @NonNull TextView forgotPsw, @NonNull Button loginBtn,
      @NonNull EditText pswTxt, @NonNull LinearLayout rootLayout,
      @NonNull RoundRelativeLayout twitchBtn, @NonNull ImageView vision,
      @NonNull RoundRelativeLayout youtubeBtn) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.arrowLayout = arrowLayout;
    this.emailTxt = emailTxt;
    this.fbBtn = fbBtn;
    this.forgotPsw = forgotPsw;
    this.loginBtn = loginBtn;
    this.pswTxt = pswTxt;
    this.rootLayout = rootLayout;
    this.twitchBtn = twitchBtn;
    this.vision = vision;
    this.youtubeBtn = youtubeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that attachToParent alone decides attachment. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single failure exit. Each lookup first stores its id in id, so
    // a break leaves behind the id of the view that was not found, and only a full pass reaches
    // the return. For example, if email_txt is absent, arrow_iv and arrow_layout succeed, id holds
    // R.id.email_txt, and the thrown message names it.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_layout;
      RelativeLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.email_txt;
      EditText emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.fb_btn;
      RoundRelativeLayout fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.forgot_psw;
      TextView forgotPsw = ViewBindings.findChildViewById(rootView, id);
      if (forgotPsw == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.psw_txt;
      EditText pswTxt = ViewBindings.findChildViewById(rootView, id);
      if (pswTxt == null) {
        break missingId;
      }

      // The root is cast rather than searched for among its children, so this step never breaks
      // out, and it sits between lookups without changing id. A root that is not a LinearLayout
      // throws ClassCastException instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.twitch_btn;
      RoundRelativeLayout twitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitchBtn == null) {
        break missingId;
      }

      id = R.id.vision;
      ImageView vision = ViewBindings.findChildViewById(rootView, id);
      if (vision == null) {
        break missingId;
      }

      id = R.id.youtube_btn;
      RoundRelativeLayout youtubeBtn = ViewBindings.findChildViewById(rootView, id);
      if (youtubeBtn == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, arrowIv, arrowLayout, emailTxt,
          fbBtn, forgotPsw, loginBtn, pswTxt, rootLayout, twitchBtn, vision, youtubeBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
