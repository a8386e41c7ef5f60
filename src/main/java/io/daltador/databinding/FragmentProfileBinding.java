/*
 * Turns the fragment_profile layout into an object that holds its FrameLayout root and 39 required
 * child views in public final fields, so callers can reach each view directly. Both inflate
 * overloads inflate the layout and hand its root to bind, which is also the entry point for an
 * already inflated view. bind looks the ids up one after another in declaration order and keeps
 * the current id in a single variable. It calls the private constructor only once every lookup has
 * returned a view, so an instance never holds a null view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CircleImageView from the circleimageview library, so the layout's avatar element must
   * be that class or a subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView clipMgt;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView developTestSetting;

  @NonNull
  public final ImageView discordPage;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView facebookPage;

  @NonNull
  public final TextView follower;

  @NonNull
  public final LinearLayout followerLay;

  @NonNull
  public final TextView following;

  /**
   * A ConstraintLayout, unlike followerLay, which is a LinearLayout. Code that adds or repositions
   * children in these two containers must use each one's own LayoutParams class.
   */
  @NonNull
  public final ConstraintLayout followingLay;

  @NonNull
  public final TextView followingTitle;

  /**
   * Despite its name, this field is a TextView, not a container.
   */
  @NonNull
  public final TextView goLiveLayout;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView instaPage;

  @NonNull
  public final ImageView ivMyWallet;

  @NonNull
  public final ImageView ivNewWalletRedDot;

  @NonNull
  public final ImageView ivNewbieOff;

  @NonNull
  public final TextView legal;

  @NonNull
  public final ImageView lemonOffProfileTagIV;

  @NonNull
  public final ImageView lemonOffProfileTagIV2;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView mobileStream;

  @NonNull
  public final LinearLayout myBadge;

  /**
   * Typed ImageView even though its name ends in TV. The lookup in bind uses the same type.
   */
  @NonNull
  public final ImageView myBadgeTV;

  @NonNull
  public final TextView mySubscriptions;

  @NonNull
  public final LinearLayout myWallet;

  @NonNull
  public final ImageView newBadgeTipsIV;

  @NonNull
  public final RelativeLayout pointLeaderboardLayout;

  /**
   * This field and profileRedOvalTV are RoundTextView from the roundview library rather than plain
   * TextView, so the layout must declare that class for both.
   */
  @NonNull
  public final RoundTextView pointLeaderboardRedOvalTV;

  @NonNull
  public final RoundTextView profileRedOvalTV;

  @NonNull
  public final TextView setting;

  @NonNull
  public final LinearLayout subLay;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final ImageView twitterPage;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, and it stores the references as given. The
   * parameter order must match the argument list in bind: many neighbouring parameters share a
   * type, so a swap would still compile and bind the wrong view.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView channel, @NonNull TextView clipMgt, @NonNull TextView community,
      @NonNull TextView contact, @NonNull TextView developTestSetting,
      @NonNull ImageView discordPage, @NonNull TextView displayName,
      @NonNull ImageView facebookPage, @NonNull TextView follower,
      @NonNull LinearLayout followerLay, @NonNull TextView following,
      @NonNull ConstraintLayout followingLay, @NonNull TextView followingTitle,
      @NonNull TextView goLiveLayout, @NonNull TextView help, @NonNull ImageView instaPage,
      @NonNull ImageView ivMyWallet, @NonNull ImageView ivNewWalletRedDot,
      @NonNull ImageView ivNewbieOff, @NonNull TextView legal,
      @NonNull ImageView lemonOffProfileTagIV, @NonNull ImageView lemonOffProfileTagIV2,
      @NonNull TextView logOut, @NonNull TextView mobileStream, @NonNull LinearLayout myBadge,
      @NonNull ImageView myBadgeTV, @NonNull TextView mySubscriptions,
      @NonNull LinearLayout myWallet, @NonNull ImageView newBadgeTipsIV,
      @NonNull RelativeLayout pointLeaderboardLayout,
      @NonNull RoundTextView pointLeaderboardRedOvalTV, @NonNull RoundTextView profileRedOvalTV,
      @NonNull TextView setting, @NonNull LinearLayout subLay, @NonNull TextView subscription,
      @NonNull ImageView twitterPage, @NonNull ImageView verified, @NonNull TextView version) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.channel = channel;
    this.clipMgt = clipMgt;
    this.community = community;
    this.contact = contact;
    this.developTestSetting = developTestSetting;
    this.discordPage = discordPage;
    this.displayName = displayName;
    this.facebookPage = facebookPage;
    this.follower = follower;
    this.followerLay = followerLay;
    this.following = following;
    this.followingLay = followingLay;
    this.followingTitle = followingTitle;
    this.goLiveLayout = goLiveLayout;
    this.help = help;
    this.instaPage = instaPage;
    this.ivMyWallet = ivMyWallet;
    this.ivNewWalletRedDot = ivNewWalletRedDot;
    this.ivNewbieOff = ivNewbieOff;
    this.legal = legal;
    this.lemonOffProfileTagIV = lemonOffProfileTagIV;
    this.lemonOffProfileTagIV2 = lemonOffProfileTagIV2;
    this.logOut = logOut;
    this.mobileStream = mobileStream;
    this.myBadge = myBadge;
    this.myBadgeTV = myBadgeTV;
    this.mySubscriptions = mySubscriptions;
    this.myWallet = myWallet;
    this.newBadgeTipsIV = newBadgeTipsIV;
    this.pointLeaderboardLayout = pointLeaderboardLayout;
    this.pointLeaderboardRedOvalTV = pointLeaderboardRedOvalTV;
    this.profileRedOvalTV = profileRedOvalTV;
    this.setting = setting;
    this.subLay = subLay;
    this.subscription = subscription;
    this.twitterPage = twitterPage;
    this.verified = verified;
    this.version = version;
  }

  /**
   * Returns FrameLayout rather than View, so callers get FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent. The root gets no layout params from a
    // container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, because true would make inflate return
    // parent and bind would be handed the container instead of the profile root. parent, when
    // present, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException here, so callers that
    // ask to attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each of the 39 steps overwrites id before searching. When a break jumps out, id therefore
    // names the view that failed, and no later lookup runs.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so the declared type of each local is the cast. A view of
      // another class under this id throws ClassCastException on this assignment instead of taking
      // the break.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.clip_mgt;
      TextView clipMgt = ViewBindings.findChildViewById(rootView, id);
      if (clipMgt == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      // For example, if develop_test_setting were absent, the first five lookups would succeed, id
      // would become R.id.develop_test_setting, this check would break, and the message would
      // report that id's name.
      id = R.id.develop_test_setting;
      TextView developTestSetting = ViewBindings.findChildViewById(rootView, id);
      if (developTestSetting == null) {
        break missingId;
      }

      id = R.id.discord_page;
      ImageView discordPage = ViewBindings.findChildViewById(rootView, id);
      if (discordPage == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.facebook_page;
      ImageView facebookPage = ViewBindings.findChildViewById(rootView, id);
      if (facebookPage == null) {
        break missingId;
      }

      id = R.id.follower;
      TextView follower = ViewBindings.findChildViewById(rootView, id);
      if (follower == null) {
        break missingId;
      }

      id = R.id.follower_lay;
      LinearLayout followerLay = ViewBindings.findChildViewById(rootView, id);
      if (followerLay == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.following_lay;
      ConstraintLayout followingLay = ViewBindings.findChildViewById(rootView, id);
      if (followingLay == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, such as following_lay next to followingTitle. Each
      // R.id constant must be spelled exactly as the id is written in the layout.
      id = R.id.followingTitle;
      TextView followingTitle = ViewBindings.findChildViewById(rootView, id);
      if (followingTitle == null) {
        break missingId;
      }

      id = R.id.go_liveLayout;
      TextView goLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (goLiveLayout == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.insta_page;
      ImageView instaPage = ViewBindings.findChildViewById(rootView, id);
      if (instaPage == null) {
        break missingId;
      }

      id = R.id.iv_my_wallet;
      ImageView ivMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivMyWallet == null) {
        break missingId;
      }

      id = R.id.iv_new_wallet_red_dot;
      ImageView ivNewWalletRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivNewWalletRedDot == null) {
        break missingId;
      }

      id = R.id.iv_newbie_off;
      ImageView ivNewbieOff = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieOff == null) {
        break missingId;
      }

      id = R.id.legal;
      TextView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.lemon_off_profile_tagIV;
      ImageView lemonOffProfileTagIV = ViewBindings.findChildViewById(rootView, id);
      if (lemonOffProfileTagIV == null) {
        break missingId;
      }

      // lemon_off_profile_tagIV and lemon_off_profile_tagIV2 are separate ids and both are
      // required. Removing either view from the layout makes bind throw.
      id = R.id.lemon_off_profile_tagIV2;
      ImageView lemonOffProfileTagIV2 = ViewBindings.findChildViewById(rootView, id);
      if (lemonOffProfileTagIV2 == null) {
        break missingId;
      }

      id = R.id.log_out;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.mobile_stream;
      TextView mobileStream = ViewBindings.findChildViewById(rootView, id);
      if (mobileStream == null) {
        break missingId;
      }

      id = R.id.my_badge;
      LinearLayout myBadge = ViewBindings.findChildViewById(rootView, id);
      if (myBadge == null) {
        break missingId;
      }

      id = R.id.myBadgeTV;
      ImageView myBadgeTV = ViewBindings.findChildViewById(rootView, id);
      if (myBadgeTV == null) {
        break missingId;
      }

      id = R.id.my_subscriptions;
      TextView mySubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptions == null) {
        break missingId;
      }

      id = R.id.my_wallet;
      LinearLayout myWallet = ViewBindings.findChildViewById(rootView, id);
      if (myWallet == null) {
        break missingId;
      }

      id = R.id.newBadgeTipsIV;
      ImageView newBadgeTipsIV = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeTipsIV == null) {
        break missingId;
      }

      id = R.id.pointLeaderboardLayout;
      RelativeLayout pointLeaderboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLeaderboardLayout == null) {
        break missingId;
      }

      id = R.id.pointLeaderboardRedOvalTV;
      RoundTextView pointLeaderboardRedOvalTV = ViewBindings.findChildViewById(rootView, id);
      if (pointLeaderboardRedOvalTV == null) {
        break missingId;
      }

      id = R.id.profile_red_ovalTV;
      RoundTextView profileRedOvalTV = ViewBindings.findChildViewById(rootView, id);
      if (profileRedOvalTV == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sub_lay;
      LinearLayout subLay = ViewBindings.findChildViewById(rootView, id);
      if (subLay == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.twitter_page;
      ImageView twitterPage = ViewBindings.findChildViewById(rootView, id);
      if (twitterPage == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all 39 lookups have succeeded. The FrameLayout cast fails with
      // ClassCastException if the layout root is another type. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentProfileBinding((FrameLayout) rootView, avatar, channel, clipMgt, community,
          contact, developTestSetting, discordPage, displayName, facebookPage, follower,
          followerLay, following, followingLay, followingTitle, goLiveLayout, help, instaPage,
          ivMyWallet, ivNewWalletRedDot, ivNewbieOff, legal, lemonOffProfileTagIV,
          lemonOffProfileTagIV2, logOut, mobileStream, myBadge, myBadgeTV, mySubscriptions, myWallet,
          newBadgeTipsIV, pointLeaderboardLayout, pointLeaderboardRedOvalTV, profileRedOvalTV,
          setting, subLay, subscription, twitterPage, verified, version);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact id.
    // For example, it ends in id/version when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a resource exception, so a caller that catches
    // only Resources.NotFoundException will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
