/*
 * Wraps the LinearLayout root of the activity_replay layout with twenty-four required child views,
 * each exposed as a public final field. Among them are a VODPlayer, a CircleImageView, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which searches for
 * the children by id one after another and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. A binding therefore exists only when
 * every child was found, and its fields stay fixed to the view tree it was built from.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;
import io.daltador.player.VODPlayer;

/**
 * A view binding class for the layout {@code R.layout.activity_replay}. Note that to match best
 * practices, it doesn't hold references to views with an id of {@link View#NO_ID}.
 */
public final class ActivityReplayBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, whose return type is LinearLayout rather than
   * the interface's View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout clipLay;

  @NonNull
  public final ProgressBar clipProgressBar;

  @NonNull
  public final ImageView clipThumb;

  @NonNull
  public final TextView clipTip;

  @NonNull
  public final TextView earnTxt;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final FrameLayout followLay;

  @NonNull
  public final ImageView followedIvBtn;

  @NonNull
  public final TextView followerTxt;

  @NonNull
  public final TextView freeMonthTagTv;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final TextView name;

  @NonNull
  public final VODPlayer player;

  @NonNull
  public final FrameLayout playerLay;

  @NonNull
  public final RecyclerView recyclerReplay;

  /**
   * Filled from the view with id refresh_layout, whose name differs from this field's.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout replayUnvisibleLayout;

  @NonNull
  public final TextView subBtn;

  @NonNull
  public final TextView uploadTxt;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final TextView viewTxt;

  /**
   * Private, so only bind creates instances. Many of the twenty-four parameters share a type, nine
   * TextViews among them, so two swapped arguments in bind's call would compile and silently cross
   * the fields.
   */
  private ActivityReplayBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImg, @NonNull ImageView back,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout clipLay,
      @NonNull ProgressBar clipProgressBar, @NonNull ImageView clipThumb,
      @NonNull TextView clipTip, @NonNull TextView earnTxt, @NonNull TextView followBtn,
      @NonNull FrameLayout followLay, @NonNull ImageView followedIvBtn,
      @NonNull TextView followerTxt, @NonNull TextView freeMonthTagTv,
      @NonNull LinearLayout infoLay, @NonNull TextView name, @NonNull VODPlayer player,
      @NonNull FrameLayout playerLay, @NonNull RecyclerView recyclerReplay,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout replayUnvisibleLayout,
      @NonNull TextView subBtn, @NonNull TextView uploadTxt, @NonNull ImageView verified,
      @NonNull TextView viewTxt) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.back = back;
    this.backLayout = backLayout;
    this.clipLay = clipLay;
    this.clipProgressBar = clipProgressBar;
    this.clipThumb = clipThumb;
    this.clipTip = clipTip;
    this.earnTxt = earnTxt;
    this.followBtn = followBtn;
    this.followLay = followLay;
    this.followedIvBtn = followedIvBtn;
    this.followerTxt = followerTxt;
    this.freeMonthTagTv = freeMonthTagTv;
    this.infoLay = infoLay;
    this.name = name;
    this.player = player;
    this.playerLay = playerLay;
    this.recyclerReplay = recyclerReplay;
    this.refreshLayout = refreshLayout;
    this.replayUnvisibleLayout = replayUnvisibleLayout;
    this.subBtn = subBtn;
    this.uploadTxt = uploadTxt;
    this.verified = verified;
    this.viewTxt = viewTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied, since no container is
    // there to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below. So
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are tried in this fixed order. When several are absent, only the earliest in the
      // sequence is named, so fixing one can reveal the next.
      id = R.id.avatar_img;
      // Each result is cast to the declared type at the assignment. A view of another type under
      // an id therefore raises ClassCastException instead of breaking out of the block.
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backLayout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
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

      id = R.id.earn_txt;
      TextView earnTxt = ViewBindings.findChildViewById(rootView, id);
      if (earnTxt == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.follow_lay;
      FrameLayout followLay = ViewBindings.findChildViewById(rootView, id);
      if (followLay == null) {
        break missingId;
      }

      id = R.id.followed_iv_btn;
      ImageView followedIvBtn = ViewBindings.findChildViewById(rootView, id);
      if (followedIvBtn == null) {
        break missingId;
      }

      id = R.id.follower_txt;
      TextView followerTxt = ViewBindings.findChildViewById(rootView, id);
      if (followerTxt == null) {
        break missingId;
      }

      id = R.id.free_month_tag_tv;
      TextView freeMonthTagTv = ViewBindings.findChildViewById(rootView, id);
      if (freeMonthTagTv == null) {
        break missingId;
      }

      id = R.id.info_lay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Fills the VODPlayer field. Like every lookup here it only checks for null, so the player
      // is bound without any further setup.
      id = R.id.player;
      VODPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // player_lay is searched separately from player, and bind does not check that one contains
      // the other.
      id = R.id.player_lay;
      FrameLayout playerLay = ViewBindings.findChildViewById(rootView, id);
      if (playerLay == null) {
        break missingId;
      }

      id = R.id.recycler_replay;
      RecyclerView recyclerReplay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReplay == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.replay_unvisible_layout;
      RelativeLayout replayUnvisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayUnvisibleLayout == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      TextView subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.upload_txt;
      TextView uploadTxt = ViewBindings.findChildViewById(rootView, id);
      if (uploadTxt == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-four children were found.
      id = R.id.view_txt;
      TextView viewTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewTxt == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a missing child is reported before a
      // root of another type could raise ClassCastException.
      return new ActivityReplayBinding((LinearLayout) rootView, avatarImg, back, backLayout,
          clipLay, clipProgressBar, clipThumb, clipTip, earnTxt, followBtn, followLay, followedIvBtn,
          followerTxt, freeMonthTagTv, infoLay, name, player, playerLay, recyclerReplay,
          refreshLayout, replayUnvisibleLayout, subBtn, uploadTxt, verified, viewTxt);
    }
    // Example: if clip_tip is absent, id holds R.id.clip_tip when the block is left, and the
    // seventeen lookups after it never run. getResourceName then turns the id into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception reaches whichever caller inflated or bound the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
