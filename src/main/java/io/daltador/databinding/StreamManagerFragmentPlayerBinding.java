/*
 * Binds the stream_manager_fragment_player layout to final, typed references: its LinearLayout
 * root plus 42 children, one of which is a nested binding. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up every required id in a fixed order and wraps the
 * matureTipsLay subtree in its own LayoutMatureTagTipsBinding. It constructs the binding only
 * after every lookup succeeds; otherwise it throws, naming the first id it could not find. The
 * references never change after construction.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.widget.CustomViewPager;

/**
 * The constructor is private, so instances come only from bind; the inflate overloads delegate to
 * bind, so every way of getting an instance passes the same null checks.
 */
public final class StreamManagerFragmentPlayerBinding implements ViewBinding {
  /**
   * The root view, kept private and exposed through getRoot. bind casts the view it receives to
   * LinearLayout, so that view must be this layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through R.id._followersTv, whose spelling differs from this field's name; the same
   * holds for SubsTv and ViewsTv.
   */
  @NonNull
  public final TextView FollowersTv;

  @NonNull
  public final TextView SubsTv;

  @NonNull
  public final TextView ViewsTv;

  @NonNull
  public final CircleImageView avatarImgIv;

  @NonNull
  public final TextView clickright2Tv;

  @NonNull
  public final TextView clickrightTv;

  @NonNull
  public final ImageView emojiChannelNav;

  @NonNull
  public final ImageView emojiGlobalNav;

  @NonNull
  public final LinearLayout emojiLay;

  @NonNull
  public final TextView emojiTxt;

  @NonNull
  public final ImageView emoteChannelNav;

  @NonNull
  public final LinearLayout emoteDialog;

  @NonNull
  public final ImageView emoteFavorNav;

  @NonNull
  public final ImageView emoteGlobalNav;

  @NonNull
  public final LinearLayout emoteLay;

  @NonNull
  public final CustomViewPager emotePager;

  @NonNull
  public final RoundTextView emoteTabTV;

  @NonNull
  public final TextView emoteTxt;

  @NonNull
  public final ImageView floatIcon;

  @NonNull
  public final LinearLayout floatLayout;

  @NonNull
  public final LinearLayout headInfoLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView leftIcon2;

  @NonNull
  public final LinearLayout liveLayout;

  /**
   * Holds a LayoutMatureTagTipsBinding built over the included subtree rather than the raw view,
   * so the subtree's children are reached through this nested binding.
   */
  @NonNull
  public final LayoutMatureTagTipsBinding matureTipsLay;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FrameLayout pagerLay;

  @NonNull
  public final YouTubeVideoView playerLayout;

  @NonNull
  public final MyPlayer playerView;

  @NonNull
  public final ImageView right2Iv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final LinearLayout setupLayout;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final RoundTextView stickerTabTV;

  @NonNull
  public final TextView streamLenthTv;

  @NonNull
  public final RelativeLayout title2Layout;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView titleFinish2Tv;

  @NonNull
  public final TextView titleFinishTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout videoContainerLay;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The arguments must arrive in exactly this order. Many share the type TextView or ImageView, so
   * a swapped pair would still compile but would bind the wrong views to the wrong fields.
   */
  private StreamManagerFragmentPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FollowersTv, @NonNull TextView SubsTv, @NonNull TextView ViewsTv,
      @NonNull CircleImageView avatarImgIv, @NonNull TextView clickright2Tv,
      @NonNull TextView clickrightTv, @NonNull ImageView emojiChannelNav,
      @NonNull ImageView emojiGlobalNav, @NonNull LinearLayout emojiLay, @NonNull TextView emojiTxt,
      @NonNull ImageView emoteChannelNav, @NonNull LinearLayout emoteDialog,
      @NonNull ImageView emoteFavorNav, @NonNull ImageView emoteGlobalNav,
      @NonNull LinearLayout emoteLay, @NonNull CustomViewPager emotePager,
      @NonNull RoundTextView emoteTabTV, @NonNull TextView emoteTxt, @NonNull ImageView floatIcon,
      @NonNull LinearLayout floatLayout, @NonNull LinearLayout headInfoLayout,
      @NonNull ImageView leftIcon, @NonNull ImageView leftIcon2, @NonNull LinearLayout liveLayout,
      @NonNull LayoutMatureTagTipsBinding matureTipsLay, @NonNull TextView nameTv,
      @NonNull FrameLayout pagerLay, @NonNull YouTubeVideoView playerLayout,
      @NonNull MyPlayer playerView, @NonNull ImageView right2Iv, @NonNull ImageView rightIv,
      @NonNull LinearLayout setupLayout, @NonNull TextView speedTv,
      @NonNull RoundTextView stickerTabTV, @NonNull TextView streamLenthTv,
      @NonNull RelativeLayout title2Layout, @NonNull TextView title2Tv,
      @NonNull TextView titleFinish2Tv, @NonNull TextView titleFinishTv, @NonNull TextView titleTv,
      @NonNull FrameLayout videoContainerLay, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.FollowersTv = FollowersTv;
    this.SubsTv = SubsTv;
    this.ViewsTv = ViewsTv;
    this.avatarImgIv = avatarImgIv;
    this.clickright2Tv = clickright2Tv;
    this.clickrightTv = clickrightTv;
    this.emojiChannelNav = emojiChannelNav;
    this.emojiGlobalNav = emojiGlobalNav;
    this.emojiLay = emojiLay;
    this.emojiTxt = emojiTxt;
    this.emoteChannelNav = emoteChannelNav;
    this.emoteDialog = emoteDialog;
    this.emoteFavorNav = emoteFavorNav;
    this.emoteGlobalNav = emoteGlobalNav;
    this.emoteLay = emoteLay;
    this.emotePager = emotePager;
    this.emoteTabTV = emoteTabTV;
    this.emoteTxt = emoteTxt;
    this.floatIcon = floatIcon;
    this.floatLayout = floatLayout;
    this.headInfoLayout = headInfoLayout;
    this.leftIcon = leftIcon;
    this.leftIcon2 = leftIcon2;
    this.liveLayout = liveLayout;
    this.matureTipsLay = matureTipsLay;
    this.nameTv = nameTv;
    this.pagerLay = pagerLay;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.right2Iv = right2Iv;
    this.rightIv = rightIv;
    this.setupLayout = setupLayout;
    this.speedTv = speedTv;
    this.stickerTabTV = stickerTabTV;
    this.streamLenthTv = streamLenthTv;
    this.title2Layout = title2Layout;
    this.title2Tv = title2Tv;
    this.titleFinish2Tv = titleFinish2Tv;
    this.titleFinishTv = titleFinishTv;
    this.titleTv = titleTv;
    this.videoContainerLay = videoContainerLay;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; this is the view to add to a hierarchy
   * or hand back as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no container
   * to build LayoutParams from; use the three-argument form when a parent is known.
   */
  @NonNull
  public static StreamManagerFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static StreamManagerFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets LayoutParams that suit it, with attach forced to false.
    // Attaching happens separately below so that bind receives the inflated root itself, not the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.stream_manager_fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated root. The root must be a LinearLayout, and every listed id must be
   * found beneath it, or this method throws instead of returning.
   */
  @NonNull
  public static StreamManagerFragmentPlayerBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with the id of the missing view.
    int id;
    // The block can only end in return or break. Any break skips the constructor and reaches the
    // throw, with id still holding the resource that was being looked up.
    missingId: {
      // Lookups run in a fixed order. If nameTv and speedTv were both absent, the block would
      // break at nameTv because it comes first, and the exception would name only nameTv; once
      // that was fixed, the next run would report speedTv.
      id = R.id._followersTv;
      // ViewBindings.findChildViewById looks for the id among rootView's descendants and returns
      // null when nothing matches; that null is what triggers the break.
      TextView FollowersTv = ViewBindings.findChildViewById(rootView, id);
      if (FollowersTv == null) {
        break missingId;
      }

      id = R.id._subsTv;
      TextView SubsTv = ViewBindings.findChildViewById(rootView, id);
      if (SubsTv == null) {
        break missingId;
      }

      id = R.id._viewsTv;
      TextView ViewsTv = ViewBindings.findChildViewById(rootView, id);
      if (ViewsTv == null) {
        break missingId;
      }

      id = R.id.avatar_imgIv;
      CircleImageView avatarImgIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarImgIv == null) {
        break missingId;
      }

      id = R.id.clickright2Tv;
      TextView clickright2Tv = ViewBindings.findChildViewById(rootView, id);
      if (clickright2Tv == null) {
        break missingId;
      }

      id = R.id.clickrightTv;
      TextView clickrightTv = ViewBindings.findChildViewById(rootView, id);
      if (clickrightTv == null) {
        break missingId;
      }

      id = R.id.emoji_channel_nav;
      ImageView emojiChannelNav = ViewBindings.findChildViewById(rootView, id);
      if (emojiChannelNav == null) {
        break missingId;
      }

      id = R.id.emoji_global_nav;
      ImageView emojiGlobalNav = ViewBindings.findChildViewById(rootView, id);
      if (emojiGlobalNav == null) {
        break missingId;
      }

      id = R.id.emoji_lay;
      LinearLayout emojiLay = ViewBindings.findChildViewById(rootView, id);
      if (emojiLay == null) {
        break missingId;
      }

      id = R.id.emoji_txt;
      TextView emojiTxt = ViewBindings.findChildViewById(rootView, id);
      if (emojiTxt == null) {
        break missingId;
      }

      id = R.id.emote_channel_nav;
      ImageView emoteChannelNav = ViewBindings.findChildViewById(rootView, id);
      if (emoteChannelNav == null) {
        break missingId;
      }

      id = R.id.emote_dialog;
      LinearLayout emoteDialog = ViewBindings.findChildViewById(rootView, id);
      if (emoteDialog == null) {
        break missingId;
      }

      id = R.id.emote_favor_nav;
      ImageView emoteFavorNav = ViewBindings.findChildViewById(rootView, id);
      if (emoteFavorNav == null) {
        break missingId;
      }

      id = R.id.emote_global_nav;
      ImageView emoteGlobalNav = ViewBindings.findChildViewById(rootView, id);
      if (emoteGlobalNav == null) {
        break missingId;
      }

      id = R.id.emote_lay;
      LinearLayout emoteLay = ViewBindings.findChildViewById(rootView, id);
      if (emoteLay == null) {
        break missingId;
      }

      id = R.id.emote_pager;
      CustomViewPager emotePager = ViewBindings.findChildViewById(rootView, id);
      if (emotePager == null) {
        break missingId;
      }

      id = R.id.emoteTabTV;
      RoundTextView emoteTabTV = ViewBindings.findChildViewById(rootView, id);
      if (emoteTabTV == null) {
        break missingId;
      }

      id = R.id.emote_txt;
      TextView emoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (emoteTxt == null) {
        break missingId;
      }

      id = R.id.floatIcon;
      ImageView floatIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatIcon == null) {
        break missingId;
      }

      id = R.id.floatLayout;
      LinearLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.headInfoLayout;
      LinearLayout headInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headInfoLayout == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_icon2;
      ImageView leftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon2 == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.matureTipsLay;
      // Fetched as a plain View because only its presence is checked here, before it is wrapped in
      // its own binding.
      View matureTipsLay = ViewBindings.findChildViewById(rootView, id);
      if (matureTipsLay == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so LayoutMatureTagTipsBinding.bind is
      // never handed null from here.
      LayoutMatureTagTipsBinding binding_matureTipsLay = LayoutMatureTagTipsBinding.bind(matureTipsLay);

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pager_lay;
      FrameLayout pagerLay = ViewBindings.findChildViewById(rootView, id);
      if (pagerLay == null) {
        break missingId;
      }

      id = R.id.player_layout;
      YouTubeVideoView playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      MyPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.right2Iv;
      ImageView right2Iv = ViewBindings.findChildViewById(rootView, id);
      if (right2Iv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.setupLayout;
      LinearLayout setupLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupLayout == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.stickerTabTV;
      RoundTextView stickerTabTV = ViewBindings.findChildViewById(rootView, id);
      if (stickerTabTV == null) {
        break missingId;
      }

      id = R.id.stream_lenthTv;
      TextView streamLenthTv = ViewBindings.findChildViewById(rootView, id);
      if (streamLenthTv == null) {
        break missingId;
      }

      id = R.id.title2Layout;
      RelativeLayout title2Layout = ViewBindings.findChildViewById(rootView, id);
      if (title2Layout == null) {
        break missingId;
      }

      id = R.id.title2Tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.title_finish2Tv;
      TextView titleFinish2Tv = ViewBindings.findChildViewById(rootView, id);
      if (titleFinish2Tv == null) {
        break missingId;
      }

      id = R.id.title_finishTv;
      TextView titleFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (titleFinishTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.videoContainerLay;
      FrameLayout videoContainerLay = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerLay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 42 lookups have succeeded. The cast throws ClassCastException if
      // rootView is any view type other than LinearLayout.
      return new StreamManagerFragmentPlayerBinding((LinearLayout) rootView, FollowersTv, SubsTv,
          ViewsTv, avatarImgIv, clickright2Tv, clickrightTv, emojiChannelNav, emojiGlobalNav,
          emojiLay, emojiTxt, emoteChannelNav, emoteDialog, emoteFavorNav, emoteGlobalNav, emoteLay,
          emotePager, emoteTabTV, emoteTxt, floatIcon, floatLayout, headInfoLayout, leftIcon,
          leftIcon2, liveLayout, binding_matureTipsLay, nameTv, pagerLay, playerLayout, playerView,
          right2Iv, rightIv, setupLayout, speedTv, stickerTabTV, streamLenthTv, title2Layout,
          title2Tv, titleFinish2Tv, titleFinishTv, titleTv, videoContainerLay, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing nameTv
    // produces a message ending in id/nameTv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; a
    // layout that lacks a required view can only be handled by catching this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
