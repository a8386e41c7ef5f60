/*
 * Binds the settings layout, storing its switches, labels, rows and the included title bar in
 * final fields. inflate builds the layout and passes the root to bind, which looks up each child
 * by ID in a fixed order and stops at the first missing one with a NullPointerException naming it.
 * The title bar does not use a plain view lookup: its view is found and then wrapped by
 * LayoutTitleBinding.bind, so layoutTitle holds that nested binding instead of a single view. The
 * root must be a LinearLayout.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;

import io.daltador.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundPlay1Iv;

  @NonNull
  public final TextView backgroundPlay1tv;

  @NonNull
  public final ImageView backgroundPlay2Iv;

  @NonNull
  public final TextView backgroundPlay2tv;

  @NonNull
  public final ImageView backgroundPlay3Iv;

  @NonNull
  public final TextView backgroundPlay3tv;

  @NonNull
  public final LinearLayout backgroundPlayLayout;

  @NonNull
  public final TextView closeNoticeTV;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final RelativeLayout email;

  @NonNull
  public final RoundRelativeLayout emailNoticeLayout;

  @NonNull
  public final RelativeLayout languageRelayout;

  @NonNull
  public final TextView languageTv;

  /**
   * Nested binding for the title-bar section, built from the view found under R.id.layout_title
   * rather than stored as a view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * The view under this ID must be an android.widget.Switch or a subclass of it. A view of another
   * class fails with a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final Switch matureTagSwitch;

  @NonNull
  public final TextView matureTagTV;

  @NonNull
  public final RelativeLayout notificationRelayout;

  @NonNull
  public final RelativeLayout nsfwLayout;

  @NonNull
  public final Switch nsfwSwitch;

  @NonNull
  public final TextView popOut;

  @NonNull
  public final Switch popOutSwitch;

  @NonNull
  public final Switch showChatTimeSwitch;

  @NonNull
  public final TextView showChatTimeTV;

  @NonNull
  public final LinearLayout toSettingLayout;

  @NonNull
  public final TextView toSettingTv;

  /**
   * Arguments are taken by position, and many neighbours share a type, such as the three ImageView
   * and TextView pairs and the four Switches. Swapping two in the call from bind would still
   * compile but would mix up the fields, so the order here and in that call must match.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundPlay1Iv, @NonNull TextView backgroundPlay1tv,
      @NonNull ImageView backgroundPlay2Iv, @NonNull TextView backgroundPlay2tv,
      @NonNull ImageView backgroundPlay3Iv, @NonNull TextView backgroundPlay3tv,
      @NonNull LinearLayout backgroundPlayLayout, @NonNull TextView closeNoticeTV,
      @NonNull RelativeLayout edit, @NonNull RelativeLayout email,
      @NonNull RoundRelativeLayout emailNoticeLayout, @NonNull RelativeLayout languageRelayout,
      @NonNull TextView languageTv, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull Switch matureTagSwitch, @NonNull TextView matureTagTV,
      @NonNull RelativeLayout notificationRelayout, @NonNull RelativeLayout nsfwLayout,
      @NonNull Switch nsfwSwitch, @NonNull TextView popOut, @NonNull Switch popOutSwitch,
      @NonNull Switch showChatTimeSwitch, @NonNull TextView showChatTimeTV,
      @NonNull LinearLayout toSettingLayout, @NonNull TextView toSettingTv) {
    this.rootView = rootView;
    this.backgroundPlay1Iv = backgroundPlay1Iv;
    this.backgroundPlay1tv = backgroundPlay1tv;
    this.backgroundPlay2Iv = backgroundPlay2Iv;
    this.backgroundPlay2tv = backgroundPlay2tv;
    this.backgroundPlay3Iv = backgroundPlay3Iv;
    this.backgroundPlay3tv = backgroundPlay3tv;
    this.backgroundPlayLayout = backgroundPlayLayout;
    this.closeNoticeTV = closeNoticeTV;
    this.edit = edit;
    this.email = email;
    this.emailNoticeLayout = emailNoticeLayout;
    this.languageRelayout = languageRelayout;
    this.languageTv = languageTv;
    this.layoutTitle = layoutTitle;
    this.matureTagSwitch = matureTagSwitch;
    this.matureTagTV = matureTagTV;
    this.notificationRelayout = notificationRelayout;
    this.nsfwLayout = nsfwLayout;
    this.nsfwSwitch = nsfwSwitch;
    this.popOut = popOut;
    this.popOutSwitch = popOutSwitch;
    this.showChatTimeSwitch = showChatTimeSwitch;
    this.showChatTimeTV = showChatTimeTV;
    this.toSettingLayout = toSettingLayout;
    this.toSettingTv = toSettingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so layout params come from the parent while bind always receives
    // the layout root; attaching, when requested, follows as a separate step.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes 25 lookups in the order shown. When several views are missing, each run reports only the
   * earliest: with nsfw_switch and pop_out both absent, the message names nsfw_switch, and pop_out
   * is reported only after that view is restored.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_play_1Iv;
      ImageView backgroundPlay1Iv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlay1Iv == null) {
        break missingId;
      }

      id = R.id.background_play_1tv;
      TextView backgroundPlay1tv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlay1tv == null) {
        break missingId;
      }

      id = R.id.background_play_2Iv;
      ImageView backgroundPlay2Iv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlay2Iv == null) {
        break missingId;
      }

      id = R.id.background_play_2tv;
      TextView backgroundPlay2tv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlay2tv == null) {
        break missingId;
      }

      id = R.id.background_play_3Iv;
      ImageView backgroundPlay3Iv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlay3Iv == null) {
        break missingId;
      }

      id = R.id.background_play_3tv;
      TextView backgroundPlay3tv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlay3tv == null) {
        break missingId;
      }

      id = R.id.background_play_layout;
      LinearLayout backgroundPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlayLayout == null) {
        break missingId;
      }

      id = R.id.closeNoticeTV;
      TextView closeNoticeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeNoticeTV == null) {
        break missingId;
      }

      id = R.id.edit;
      RelativeLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      RelativeLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailNoticeLayout;
      RoundRelativeLayout emailNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailNoticeLayout == null) {
        break missingId;
      }

      id = R.id.languageRelayout;
      RelativeLayout languageRelayout = ViewBindings.findChildViewById(rootView, id);
      if (languageRelayout == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Typed only as View because the next step hands it to LayoutTitleBinding.bind instead of
      // storing it directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups
      // run; the constructor receives this binding, not the raw view.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.matureTagSwitch;
      Switch matureTagSwitch = ViewBindings.findChildViewById(rootView, id);
      if (matureTagSwitch == null) {
        break missingId;
      }

      id = R.id.matureTagTV;
      TextView matureTagTV = ViewBindings.findChildViewById(rootView, id);
      if (matureTagTV == null) {
        break missingId;
      }

      id = R.id.notificationRelayout;
      RelativeLayout notificationRelayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationRelayout == null) {
        break missingId;
      }

      id = R.id.nsfw_layout;
      RelativeLayout nsfwLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsfwLayout == null) {
        break missingId;
      }

      id = R.id.nsfw_switch;
      Switch nsfwSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nsfwSwitch == null) {
        break missingId;
      }

      id = R.id.pop_out;
      TextView popOut = ViewBindings.findChildViewById(rootView, id);
      if (popOut == null) {
        break missingId;
      }

      id = R.id.pop_out_switch;
      Switch popOutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (popOutSwitch == null) {
        break missingId;
      }

      id = R.id.showChatTimeSwitch;
      Switch showChatTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showChatTimeSwitch == null) {
        break missingId;
      }

      id = R.id.showChatTimeTV;
      TextView showChatTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (showChatTimeTV == null) {
        break missingId;
      }

      id = R.id.toSettingLayout;
      LinearLayout toSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (toSettingLayout == null) {
        break missingId;
      }

      id = R.id.toSettingTv;
      TextView toSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (toSettingTv == null) {
        break missingId;
      }

      // binding_layoutTitle takes the place of the title view. The cast of rootView throws a
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, backgroundPlay1Iv,
          backgroundPlay1tv, backgroundPlay2Iv, backgroundPlay2tv, backgroundPlay3Iv,
          backgroundPlay3tv, backgroundPlayLayout, closeNoticeTV, edit, email, emailNoticeLayout,
          languageRelayout, languageTv, binding_layoutTitle, matureTagSwitch, matureTagTV,
          notificationRelayout, nsfwLayout, nsfwSwitch, popOut, popOutSwitch, showChatTimeSwitch,
          showChatTimeTV, toSettingLayout, toSettingTv);
    }
    // Reached only through a break, so id holds the ID of the first lookup that returned null,
    // shown in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
