/*
 * Connects a ProfileFragment to the views of its layout. The constructor looks up each id under a
 * root view, writes 18 of the views into the fragment's fields, and makes 25 views clickable, each
 * forwarding to the fragment's single onClick(View). Every clickable view is also kept in a
 * private field of this object, so unbind can detach its listener even when the fragment has no
 * field for it. unbind must be called once after construction; it clears both the fragment's
 * fields and the listeners, and a second call throws.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

/**
 * Holds the fragment and the clickable views between construction and unbind, so one instance
 * serves exactly one bind/unbind cycle.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind uses this to detect a
   * repeated call.
   */
  private ProfileFragment target;

  /**
   * Each of these view fields exists only so unbind can call setOnClickListener(null) on the same
   * view that received a listener here.
   */
  private View avatarView;

  private View displayNameView;

  private View subLayView;

  private View developTestSettingView;

  private View pointLeaderboardLayoutView;

  private View profileRedOvalTVView;

  private View followingLayView;

  private View followerLayView;

  private View channelView;

  private View mobileStreamView;

  private View mySubscriptionsView;

  private View settingView;

  private View clipMgtView;

  private View communityView;

  private View helpView;

  private View contactView;

  private View legalView;

  private View logOutView;

  private View facebookPageView;

  private View twitterPageView;

  private View instaPageView;

  private View discordPageView;

  private View myBadgeView;

  private View goLiveLayoutView;

  private View myWalletView;

  /**
   * All lookups are required, so one id that is missing under source throws partway through.
   * Fragment fields and listeners set before that point stay in place, and no Unbinder is returned
   * to undo them.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the lookup, the optional cast, the stored reference and
    // the listener always refer to the same object.
    View view;
    // Stored as a plain View with no cast and no listener, so any view type under this id is
    // accepted.
    target.mLayLogin = Utils.findRequiredView(source, R.id.login_lay, "field 'mLayLogin'");
    // The description string is only used in the exception message when the id is not found; it
    // names both the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mImgAvatar' and method 'onClick'");
    // Casting the already-found view, rather than looking it up again, checks that the avatar
    // really is a CircleImageView and fails with this field's name if it is not.
    target.mImgAvatar = Utils.castView(view, R.id.avatar, "field 'mImgAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick, so the fragment tells the sources apart by
        // the View it receives, for example by its id. Since this is a DebouncingOnClickListener,
        // a second click that arrives before the main thread re-enables clicks is dropped, even
        // when it lands on a different view.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the ImageView cast in one call; no listener is
    // attached.
    target.mVerified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'mVerified'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.display_name, "field 'mTxtDisplayName' and method 'onClick'");
    target.mTxtDisplayName = Utils.castView(view, R.id.display_name, "field 'mTxtDisplayName'", TextView.class);
    displayNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mTxtVersion'", TextView.class);
    target.newBadgeTipsIV = Utils.findRequiredView(source, R.id.newBadgeTipsIV, "field 'newBadgeTipsIV'");
    view = Utils.findRequiredView(source, R.id.sub_lay, "field 'mLaySub' and method 'onClick'");
    // Assigned without a cast, so the field receives whatever View type the layout uses for
    // sub_lay.
    target.mLaySub = view;
    subLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three counters and the two tag images are display-only: they get a field but no click
    // handling.
    target.mTxtSub = Utils.findRequiredViewAsType(source, R.id.subscription, "field 'mTxtSub'", TextView.class);
    target.mTxtFollower = Utils.findRequiredViewAsType(source, R.id.follower, "field 'mTxtFollower'", TextView.class);
    target.mTxtFollowing = Utils.findRequiredViewAsType(source, R.id.following, "field 'mTxtFollowing'", TextView.class);
    target.lemon_off_profile_tagIV = Utils.findRequiredViewAsType(source, R.id.lemon_off_profile_tagIV, "field 'lemon_off_profile_tagIV'", ImageView.class);
    target.lemon_off_profile_tagIV2 = Utils.findRequiredViewAsType(source, R.id.lemon_off_profile_tagIV2, "field 'lemon_off_profile_tagIV2'", ImageView.class);
    // Kept as a plain View, so only generic View operations are available on it without a cast.
    target.mNewWalletRedDot = Utils.findRequiredView(source, R.id.iv_new_wallet_red_dot, "field 'mNewWalletRedDot'");
    // This view has both a TextView field and a click listener, like the avatar and the display
    // name.
    view = Utils.findRequiredView(source, R.id.develop_test_setting, "field 'develop_test_setting' and method 'onClick'");
    target.develop_test_setting = Utils.castView(view, R.id.develop_test_setting, "field 'develop_test_setting'", TextView.class);
    developTestSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pointLeaderboardLayout, "field 'pointLeaderboardLayout' and method 'onClick'");
    target.pointLeaderboardLayout = Utils.castView(view, R.id.pointLeaderboardLayout, "field 'pointLeaderboardLayout'", RelativeLayout.class);
    pointLeaderboardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The red oval TextView has its own listener, separate from the point leaderboard layout
    // above.
    view = Utils.findRequiredView(source, R.id.profile_red_ovalTV, "field 'profile_red_ovalTV' and method 'onClick'");
    target.profile_red_ovalTV = Utils.castView(view, R.id.profile_red_ovalTV, "field 'profile_red_ovalTV'", TextView.class);
    profileRedOvalTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newbieOfferIV = Utils.findRequiredViewAsType(source, R.id.iv_newbie_off, "field 'newbieOfferIV'", ImageView.class);
    target.pointLeaderboardRedOvalTV = Utils.findRequiredViewAsType(source, R.id.pointLeaderboardRedOvalTV, "field 'pointLeaderboardRedOvalTV'", TextView.class);
    // No fragment field is set for following_lay; the only reference to it is followingLayView,
    // which unbind needs.
    view = Utils.findRequiredView(source, R.id.following_lay, "method 'onClick'");
    followingLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same listener-only pattern as following_lay; the fragment can reach this view only through
    // the View argument of onClick.
    view = Utils.findRequiredView(source, R.id.follower_lay, "method 'onClick'");
    followerLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel, "method 'onClick'");
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_stream, "method 'onClick'");
    mobileStreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_subscriptions, "method 'onClick'");
    mySubscriptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Settings, clip management, community, help, contact, legal and log-out rows are all
    // listener-only and share the one onClick entry point.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_mgt, "method 'onClick'");
    clipMgtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.community, "method 'onClick'");
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.legal, "method 'onClick'");
    legalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onClick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each external page row gets its own listener instance, but all of them end in the same
    // handler.
    view = Utils.findRequiredView(source, R.id.facebook_page, "method 'onClick'");
    facebookPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_page, "method 'onClick'");
    twitterPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insta_page, "method 'onClick'");
    instaPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discord_page, "method 'onClick'");
    discordPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_badge, "method 'onClick'");
    myBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_liveLayout, "method 'onClick'");
    goLiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding; after it, every one of the 25 clickable views has a listener and a stored
    // reference.
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onClick'");
    myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target is already null.
    ProfileFragment target = this.target;
    // Guards against a second unbind, where the fragment's fields and the view references would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call fails at the guard above.
    this.target = null;

    // Dropping the fragment's references lets this view hierarchy be released while the fragment
    // object itself stays alive.
    target.mLayLogin = null;
    target.mImgAvatar = null;
    target.mVerified = null;
    target.mTxtDisplayName = null;
    target.mTxtVersion = null;
    target.newBadgeTipsIV = null;
    target.mLaySub = null;
    target.mTxtSub = null;
    target.mTxtFollower = null;
    target.mTxtFollowing = null;
    target.lemon_off_profile_tagIV = null;
    target.lemon_off_profile_tagIV2 = null;
    target.mNewWalletRedDot = null;
    target.develop_test_setting = null;
    target.pointLeaderboardLayout = null;
    target.profile_red_ovalTV = null;
    target.newbieOfferIV = null;
    target.pointLeaderboardRedOvalTV = null;

    // Each listener captured the constructor's target parameter, so a view that keeps its listener
    // still holds the fragment even after the field above is nulled.
    avatarView.setOnClickListener(null);
    avatarView = null;
    displayNameView.setOnClickListener(null);
    displayNameView = null;
    subLayView.setOnClickListener(null);
    subLayView = null;
    developTestSettingView.setOnClickListener(null);
    developTestSettingView = null;
    pointLeaderboardLayoutView.setOnClickListener(null);
    pointLeaderboardLayoutView = null;
    profileRedOvalTVView.setOnClickListener(null);
    profileRedOvalTVView = null;
    // Views with no fragment field need this step too, because their listeners reference the
    // fragment just the same.
    followingLayView.setOnClickListener(null);
    followingLayView = null;
    followerLayView.setOnClickListener(null);
    followerLayView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    mobileStreamView.setOnClickListener(null);
    mobileStreamView = null;
    mySubscriptionsView.setOnClickListener(null);
    mySubscriptionsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    clipMgtView.setOnClickListener(null);
    clipMgtView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    legalView.setOnClickListener(null);
    legalView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    facebookPageView.setOnClickListener(null);
    facebookPageView = null;
    twitterPageView.setOnClickListener(null);
    twitterPageView = null;
    instaPageView.setOnClickListener(null);
    instaPageView = null;
    discordPageView.setOnClickListener(null);
    discordPageView = null;
    myBadgeView.setOnClickListener(null);
    myBadgeView = null;
    goLiveLayoutView.setOnClickListener(null);
    goLiveLayoutView = null;
    // Detaching a listener on an already-detached view is not prevented, but this object keeps no
    // reference afterwards, so that cannot happen through it.
    myWalletView.setOnClickListener(null);
    myWalletView = null;
  }
}
