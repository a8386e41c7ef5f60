/*
 * Binds the fragment_sign_up layout to eighteen typed child fields and a LinearLayout root.
 * inflate creates the tree and calls bind. bind checks each required ID in turn and builds the
 * instance through the private constructor. The root is stored twice, as the private rootView and
 * as the public rootLayout, after one cast inside bind. A layout missing any required view cannot
 * produce a binding: bind throws instead of leaving a field null.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;

import io.daltador.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RelativeLayout arrowLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText displayName;

  @NonNull
  public final TextView emailErrorTxtTv;

  @NonNull
  public final ImageView emailStatusTipIV;

  @NonNull
  public final EditText emailTxt;

  /**
   * Typed as the RoundRelativeLayout from the flyco roundview library. The lookup casts to this
   * class, so the layout element must be that class or a subclass.
   */
  @NonNull
  public final RoundRelativeLayout fbBtn;

  @NonNull
  public final RoundLinearLayout limitErrorLayout;

  @NonNull
  public final TextView nameTips;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView pswTips;

  @NonNull
  public final EditText pswTxt;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView termTxt;

  @NonNull
  public final RoundRelativeLayout twitchBtn;

  @NonNull
  public final ImageView vision;

  @NonNull
  public final RoundRelativeLayout youtubeBtn;

  private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull RelativeLayout arrowLayout, @NonNull CheckBox checkbox,
      @NonNull EditText displayName, @NonNull TextView emailErrorTxtTv,
      @NonNull ImageView emailStatusTipIV, @NonNull EditText emailTxt,
      @NonNull RoundRelativeLayout fbBtn, @NonNull RoundLinearLayout limitErrorLayout,
      @NonNull TextView nameTips, @NonNull Button nextBtn, @NonNull TextView pswTips,
      @NonNull EditText pswTxt, @NonNull LinearLayout rootLayout, @NonNull TextView termTxt,
      @NonNull RoundRelativeLayout twitchBtn, @NonNull ImageView vision,
      @NonNull RoundRelativeLayout youtubeBtn) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.arrowLayout = arrowLayout;
    this.checkbox = checkbox;
    this.displayName = displayName;
    this.emailErrorTxtTv = emailErrorTxtTv;
    this.emailStatusTipIV = emailStatusTipIV;
    this.emailTxt = emailTxt;
    this.fbBtn = fbBtn;
    this.limitErrorLayout = limitErrorLayout;
    this.nameTips = nameTips;
    this.nextBtn = nextBtn;
    this.pswTips = pswTips;
    this.pswTxt = pswTxt;
    this.rootLayout = rootLayout;
    this.termTxt = termTxt;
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
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must place the returned root into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout parameters. The
    // explicit addView below does the attaching, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere inside this block skips the constructor call and goes straight to the
    // error path after it.
    missingId: {
      // Searching starts here, and id is reassigned before every lookup. If the first seventeen
      // children exist but youtube_btn does not, id still holds R.id.youtube_btn when the block
      // exits.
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

      id = R.id.checkbox;
      // findChildViewById searches only the descendants of rootView, so an element with this ID at
      // the root itself would not be found.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.display_name;
      EditText displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.email_error_txtTv;
      TextView emailErrorTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTxtTv == null) {
        break missingId;
      }

      id = R.id.email_status_tipIV;
      ImageView emailStatusTipIV = ViewBindings.findChildViewById(rootView, id);
      if (emailStatusTipIV == null) {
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

      id = R.id.limitErrorLayout;
      RoundLinearLayout limitErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitErrorLayout == null) {
        break missingId;
      }

      id = R.id.name_tips;
      TextView nameTips = ViewBindings.findChildViewById(rootView, id);
      if (nameTips == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      // Unlike the other fields, this needs no lookup. The cast runs before the remaining checks,
      // so a root of another type throws ClassCastException before term_txt is even searched for.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.term_txt;
      TextView termTxt = ViewBindings.findChildViewById(rootView, id);
      if (termTxt == null) {
        break missingId;
      }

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

      // Reached only with every lookup non-null; rootView is cast again for the first argument and
      // passes the same object as rootLayout.
      return new FragmentSignUpBinding((LinearLayout) rootView, arrowIv, arrowLayout, checkbox,
          displayName, emailErrorTxtTv, emailStatusTipIV, emailTxt, fbBtn, limitErrorLayout,
          nameTips, nextBtn, pswTips, pswTxt, rootLayout, termTxt, twitchBtn, vision, youtubeBtn);
    }
    // getResourceName converts the stored id into a readable name such as "<package>:id/next_btn".
    // That makes the NullPointerException point at the layout element to add or rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
