/*
 * Holds typed references to the views of the view_info layout, so callers reach each child without
 * their own findViewById calls. Either inflate overload inflates R.layout.view_info and hands the
 * new tree to bind. bind looks up all thirty required children by id and passes them, with the
 * LinearLayout root, to the private constructor. A ViewInfoBinding exists only if every lookup
 * succeeded, so every public field is non-null for the object's lifetime. The fields are final and
 * tied to one tree, so a re-inflated layout needs a new binding.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

/**
 * Implements androidx ViewBinding, so shared code can call getRoot on any of these binding classes
 * alike; instances come only from the static factories below.
 */
public final class ViewInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind fills it by casting the view it receives to LinearLayout,
   * and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is one child found by id in bind. The result is assigned to the
   * declared type, so a view of another class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView avatarFrameIv;

  @NonNull
  public final RelativeLayout avatarFrameLayout;

  @NonNull
  public final CircleImageView avatarInfo;

  @NonNull
  public final CircleImageView avatarInfo2;

  @NonNull
  public final RelativeLayout clipLay;

  @NonNull
  public final ProgressBar clipProgressBar;

  @NonNull
  public final ImageView clipThumb;

  @NonNull
  public final TextView clipTip;

  @NonNull
  public final TextView follow;

  @NonNull
  public final FrameLayout followLay;

  @NonNull
  public final ImageView followedIv;

  @NonNull
  public final TextView follower;

  @NonNull
  public final TextView freeMonthTagTv;

  @NonNull
  public final TextView host;

  @NonNull
  public final FrameLayout hostLay;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final RelativeLayout moreActionLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notificationTV;

  /**
   * This class sets no adapter on recyclerGift; it shows items only once the caller attaches one.
   */
  @NonNull
  public final RecyclerView recyclerGift;

  @NonNull
  public final FrameLayout rerunLay;

  @NonNull
  public final TextView streamLen;

  @NonNull
  public final ImageView subCashback;

  @NonNull
  public final LinearLayout subDisCountLayout;

  @NonNull
  public final TextView subDisCountTv;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final ImageView sunpumpIcon;

  @NonNull
  public final ImageView verified;

  /**
   * Only a reference; no tabs are created or linked to anything here.
   */
  @NonNull
  public final TabLayout viewPagerTab;

  @NonNull
  public final TextView visit;

  /**
   * Private, so an instance exists only after bind has checked every argument for null; each
   * reference is stored as given, with no further checks.
   */
  private ViewInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarFrameIv,
      @NonNull RelativeLayout avatarFrameLayout, @NonNull CircleImageView avatarInfo,
      @NonNull CircleImageView avatarInfo2, @NonNull RelativeLayout clipLay,
      @NonNull ProgressBar clipProgressBar, @NonNull ImageView clipThumb,
      @NonNull TextView clipTip, @NonNull TextView follow, @NonNull FrameLayout followLay,
      @NonNull ImageView followedIv, @NonNull TextView follower, @NonNull TextView freeMonthTagTv,
      @NonNull TextView host, @NonNull FrameLayout hostLay, @NonNull LinearLayout infoLay,
      @NonNull RelativeLayout moreActionLayout, @NonNull TextView name,
      @NonNull TextView notificationTV, @NonNull RecyclerView recyclerGift,
      @NonNull FrameLayout rerunLay, @NonNull TextView streamLen, @NonNull ImageView subCashback,
      @NonNull LinearLayout subDisCountLayout, @NonNull TextView subDisCountTv,
      @NonNull TextView subscribe, @NonNull ImageView sunpumpIcon, @NonNull ImageView verified,
      @NonNull TabLayout viewPagerTab, @NonNull TextView visit) {
    this.rootView = rootView;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarFrameLayout = avatarFrameLayout;
    this.avatarInfo = avatarInfo;
    this.avatarInfo2 = avatarInfo2;
    this.clipLay = clipLay;
    this.clipProgressBar = clipProgressBar;
    this.clipThumb = clipThumb;
    this.clipTip = clipTip;
    this.follow = follow;
    this.followLay = followLay;
    this.followedIv = followedIv;
    this.follower = follower;
    this.freeMonthTagTv = freeMonthTagTv;
    this.host = host;
    this.hostLay = hostLay;
    this.infoLay = infoLay;
    this.moreActionLayout = moreActionLayout;
    this.name = name;
    this.notificationTV = notificationTV;
    this.recyclerGift = recyclerGift;
    this.rerunLay = rerunLay;
    this.streamLen = streamLen;
    this.subCashback = subCashback;
    this.subDisCountLayout = subDisCountLayout;
    this.subDisCountTv = subDisCountTv;
    this.subscribe = subscribe;
    this.sunpumpIcon = sunpumpIcon;
    this.verified = verified;
    this.viewPagerTab = viewPagerTab;
    this.visit = visit;
  }

  /**
   * Returns the same LinearLayout that bind received, which is what the caller adds to a container
   * or sets as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the XML root's layout_ attributes are dropped, because there is no
   * parent to build LayoutParams from.
   */
  @NonNull
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly; a null parent then throws NullPointerException.
   */
  @NonNull
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than parent;
    // parent is still given so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.view_info, parent, false);
    // Attaching is done by hand, adding the root after parent's existing children, so the returned
    // binding wraps the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from view_info, not only one inflated here. Lookups run in field order
   * and stop at the first missing id, so a tree lacking several ids reports only the earliest one
   * in this sequence.
   */
  @NonNull
  public static ViewInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found; leaving the block by return skips the error code below.
    missingId: {
      id = R.id.avatarFrameIv;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing matches; the check turns that null into a break.
      ImageView avatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameIv == null) {
        break missingId;
      }

      id = R.id.avatarFrameLayout;
      RelativeLayout avatarFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameLayout == null) {
        break missingId;
      }

      // Example: if avatarFrameIv and avatarFrameLayout are found but avatar_info is absent, the
      // break here leaves id equal to R.id.avatar_info, and the message names it.
      id = R.id.avatar_info;
      CircleImageView avatarInfo = ViewBindings.findChildViewById(rootView, id);
      if (avatarInfo == null) {
        break missingId;
      }

      id = R.id.avatar_info2;
      CircleImageView avatarInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarInfo2 == null) {
        break missingId;
      }

      id = R.id.clip_lay;
      RelativeLayout clipLay = ViewBindings.findChildViewById(rootView, id);
      if (clipLay == null) {
        break missingId;
      }

      id = R.id.clip_progress_bar;
      ProgressBar clipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clipProgressBar == null) {
        break missingId;
      }

      id = R.id.clip_thumb;
      ImageView clipThumb = ViewBindings.findChildViewById(rootView, id);
      if (clipThumb == null) {
        break missingId;
      }

      id = R.id.clip_tip;
      TextView clipTip = ViewBindings.findChildViewById(rootView, id);
      if (clipTip == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_lay;
      FrameLayout followLay = ViewBindings.findChildViewById(rootView, id);
      if (followLay == null) {
        break missingId;
      }

      id = R.id.followed_iv;
      ImageView followedIv = ViewBindings.findChildViewById(rootView, id);
      if (followedIv == null) {
        break missingId;
      }

      id = R.id.follower;
      TextView follower = ViewBindings.findChildViewById(rootView, id);
      if (follower == null) {
        break missingId;
      }

      id = R.id.free_month_tag_tv;
      TextView freeMonthTagTv = ViewBindings.findChildViewById(rootView, id);
      if (freeMonthTagTv == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.host_lay;
      FrameLayout hostLay = ViewBindings.findChildViewById(rootView, id);
      if (hostLay == null) {
        break missingId;
      }

      id = R.id.info_lay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.more_action_layout;
      RelativeLayout moreActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreActionLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notificationTV;
      TextView notificationTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationTV == null) {
        break missingId;
      }

      id = R.id.recycler_gift;
      RecyclerView recyclerGift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGift == null) {
        break missingId;
      }

      id = R.id.rerun_lay;
      FrameLayout rerunLay = ViewBindings.findChildViewById(rootView, id);
      if (rerunLay == null) {
        break missingId;
      }

      id = R.id.stream_len;
      TextView streamLen = ViewBindings.findChildViewById(rootView, id);
      if (streamLen == null) {
        break missingId;
      }

      id = R.id.sub_cashback;
      ImageView subCashback = ViewBindings.findChildViewById(rootView, id);
      if (subCashback == null) {
        break missingId;
      }

      id = R.id.subDisCountLayout;
      LinearLayout subDisCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (subDisCountLayout == null) {
        break missingId;
      }

      id = R.id.subDisCountTv;
      TextView subDisCountTv = ViewBindings.findChildViewById(rootView, id);
      if (subDisCountTv == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.sunpump_icon;
      ImageView sunpumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (sunpumpIcon == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      id = R.id.visit;
      TextView visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewInfoBinding((LinearLayout) rootView, avatarFrameIv, avatarFrameLayout,
          avatarInfo, avatarInfo2, clipLay, clipProgressBar, clipThumb, clipTip, follow, followLay,
          followedIv, follower, freeMonthTagTv, host, hostLay, infoLay, moreActionLayout, name,
          notificationTV, recyclerGift, rerunLay, streamLen, subCashback, subDisCountLayout,
          subDisCountTv, subscribe, sunpumpIcon, verified, viewPagerTab, visit);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind, and so out of both inflate overloads; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
