/*
 * Holds typed references to the views of the profile_center_frag layout, so callers don't repeat
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind resolves each child ID in
 * a fixed order and builds the holder only when every one is found; otherwise it throws, naming
 * the first missing ID. The root must be a LinearLayout, and refreshLayout is that same root
 * rather than a separate child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * one view tree it was bound to; a new tree needs a new bind.
 */
public final class ProfileCenterFragBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out by getRoot with the narrower LinearLayout type instead of
   * the plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarInfo;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final RoundTextView avatarLiveTv;

  @NonNull
  public final ImageView followIv;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout followSubscribeLayout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView follower;

  @NonNull
  public final TextView freeMonthTagTv;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView name;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final FrameLayout subFrameLayout;

  @NonNull
  public final ImageView subIv;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView titleFinishTv;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null contract
   * on every field because bind checks each lookup before calling this.
   */
  private ProfileCenterFragBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarInfo, @NonNull RelativeLayout avatarLayout,
      @NonNull RoundTextView avatarLiveTv, @NonNull ImageView followIv,
      @NonNull LinearLayout followLayout, @NonNull LinearLayout followSubscribeLayout,
      @NonNull TextView followTv, @NonNull TextView follower, @NonNull TextView freeMonthTagTv,
      @NonNull ImageView leftIcon, @NonNull TextView name, @NonNull LinearLayout refreshLayout,
      @NonNull FrameLayout subFrameLayout, @NonNull ImageView subIv, @NonNull LinearLayout subLayout,
      @NonNull TextView subTv, @NonNull TextView titleFinishTv, @NonNull ImageView verified,
      @NonNull ViewPager viewPager, @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.avatarInfo = avatarInfo;
    this.avatarLayout = avatarLayout;
    this.avatarLiveTv = avatarLiveTv;
    this.followIv = followIv;
    this.followLayout = followLayout;
    this.followSubscribeLayout = followSubscribeLayout;
    this.followTv = followTv;
    this.follower = follower;
    this.freeMonthTagTv = freeMonthTagTv;
    this.leftIcon = leftIcon;
    this.name = name;
    this.refreshLayout = refreshLayout;
    this.subFrameLayout = subFrameLayout;
    this.subIv = subIv;
    this.subLayout = subLayout;
    this.subTv = subTv;
    this.titleFinishTv = titleFinishTv;
    this.verified = verified;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCenterFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root gets no layout params
    // generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCenterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so that it can supply layout params for the
    // root while attaching is left to the explicit addView below; bind then runs on the inflated
    // root, not on the parent.
    View root = inflater.inflate(R.layout.profile_center_frag, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCenterFragBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // ID that failed. For example, if avatar_info and avatar_layout are found but avatar_liveTv is
    // not, id equals R.id.avatar_liveTv when control leaves the block and no later lookup runs.
    missingId: {
      id = R.id.avatar_info;
      // findChildViewById searches beneath the root and returns null when nothing matches. The
      // result is cast to the declared type on assignment, so a view with the right ID but another
      // class throws ClassCastException instead of breaking out.
      CircleImageView avatarInfo = ViewBindings.findChildViewById(rootView, id);
      if (avatarInfo == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_liveTv;
      RoundTextView avatarLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (avatarLiveTv == null) {
        break missingId;
      }

      id = R.id.followIv;
      ImageView followIv = ViewBindings.findChildViewById(rootView, id);
      if (followIv == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_subscribe_layout;
      LinearLayout followSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (followSubscribeLayout == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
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

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root of another type throws
      // ClassCastException at this point, even though the earlier lookups succeeded.
      LinearLayout refreshLayout = (LinearLayout) rootView;

      id = R.id.sub_frameLayout;
      FrameLayout subFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (subFrameLayout == null) {
        break missingId;
      }

      id = R.id.subIv;
      ImageView subIv = ViewBindings.findChildViewById(rootView, id);
      if (subIv == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.title_finishTv;
      TextView titleFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (titleFinishTv == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the constructor never receives null.
      return new ProfileCenterFragBinding((LinearLayout) rootView, avatarInfo, avatarLayout,
          avatarLiveTv, followIv, followLayout, followSubscribeLayout, followTv, follower,
          freeMonthTagTv, leftIcon, name, refreshLayout, subFrameLayout, subIv, subLayout, subTv,
          titleFinishTv, verified, viewPager, viewPagerTab);
    }
    // Turns the numeric ID left in id into its resource name, so the message names the view that
    // is absent, for example one ending in view_pager_tab when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
