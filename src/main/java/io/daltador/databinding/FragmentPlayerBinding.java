/*
 * Binds R.layout.fragment_player, rooted in a RelativeLayout, to thirty-six public fields.
 * Thirty-five of them are views of platform, library and app types, and one is a nested
 * LayoutMatureTagTipsBinding built from a view found under the root. inflate creates the tree and
 * passes its root to bind. bind looks up every ID in a fixed sequence, stops at the first one that
 * is absent and throws a NullPointerException naming it. Only when all lookups succeed does bind
 * call the private constructor, so a returned binding has every field set. The fields are final
 * and the class keeps no other state.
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

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.youth.banner.Banner;

import io.daltador.R;
import io.daltador.app.gift.effect.GiftEffectView;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.widget.CustomViewPager;

public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot typed as RelativeLayout. Every other field refers to
   * something found beneath this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view fields are public and final, so callers read them directly and none can be reassigned
   * once bind has returned.
   */
  @NonNull
  public final RelativeLayout adLayout1;

  @NonNull
  public final ImageView advertClose1IV;

  @NonNull
  public final RelativeLayout advertCloseLayout;

  @NonNull
  public final Banner advertImage1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView cannotViewcloseIV;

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
  public final RelativeLayout encrytLayout;

  @NonNull
  public final ImageView freeSubCloseIV;

  @NonNull
  public final RoundLinearLayout freeSubLay;

  @NonNull
  public final RoundTextView freeSubTV;

  @NonNull
  public final GiftEffectView giftAnimationFull;

  @NonNull
  public final GiftEffectView giftAnimationHalf;

  @NonNull
  public final GiftEffectView giftAnimationPart;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Unlike its neighbours, this field holds a binding object rather than a view. Callers reach the
   * nested layout's members through it.
   */
  @NonNull
  public final LayoutMatureTagTipsBinding matureTipsLay;

  @NonNull
  public final FrameLayout pagerLay;

  @NonNull
  public final YouTubeVideoView playerLayout;

  @NonNull
  public final MyPlayer playerView;

  @NonNull
  public final RelativeLayout replayUnvisibleLayout;

  @NonNull
  public final RoundTextView stickerTabTV;

  @NonNull
  public final TextView titleFinishTv;

  @NonNull
  public final FrameLayout videoContainerLay;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and called only from bind after all lookups succeed. The parameter order must match
   * the argument list at the end of bind. Several neighbours share a type (ten ImageView
   * parameters, for example), so a swap would still compile and wire the wrong fields.
   */
  private FragmentPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout1, @NonNull ImageView advertClose1IV,
      @NonNull RelativeLayout advertCloseLayout, @NonNull Banner advertImage1,
      @NonNull ImageView back, @NonNull RelativeLayout backLayout,
      @NonNull ImageView cannotViewcloseIV, @NonNull ImageView emojiChannelNav,
      @NonNull ImageView emojiGlobalNav, @NonNull LinearLayout emojiLay,
      @NonNull TextView emojiTxt, @NonNull ImageView emoteChannelNav,
      @NonNull LinearLayout emoteDialog, @NonNull ImageView emoteFavorNav,
      @NonNull ImageView emoteGlobalNav, @NonNull LinearLayout emoteLay,
      @NonNull CustomViewPager emotePager, @NonNull RoundTextView emoteTabTV,
      @NonNull TextView emoteTxt, @NonNull RelativeLayout encrytLayout,
      @NonNull ImageView freeSubCloseIV, @NonNull RoundLinearLayout freeSubLay,
      @NonNull RoundTextView freeSubTV, @NonNull GiftEffectView giftAnimationFull,
      @NonNull GiftEffectView giftAnimationHalf, @NonNull GiftEffectView giftAnimationPart,
      @NonNull ImageView leftIcon, @NonNull LayoutMatureTagTipsBinding matureTipsLay,
      @NonNull FrameLayout pagerLay, @NonNull YouTubeVideoView playerLayout,
      @NonNull MyPlayer playerView, @NonNull RelativeLayout replayUnvisibleLayout,
      @NonNull RoundTextView stickerTabTV, @NonNull TextView titleFinishTv,
      @NonNull FrameLayout videoContainerLay, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adLayout1 = adLayout1;
    this.advertClose1IV = advertClose1IV;
    this.advertCloseLayout = advertCloseLayout;
    this.advertImage1 = advertImage1;
    this.back = back;
    this.backLayout = backLayout;
    this.cannotViewcloseIV = cannotViewcloseIV;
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
    this.encrytLayout = encrytLayout;
    this.freeSubCloseIV = freeSubCloseIV;
    this.freeSubLay = freeSubLay;
    this.freeSubTV = freeSubTV;
    this.giftAnimationFull = giftAnimationFull;
    this.giftAnimationHalf = giftAnimationHalf;
    this.giftAnimationPart = giftAnimationPart;
    this.leftIcon = leftIcon;
    this.matureTipsLay = matureTipsLay;
    this.pagerLay = pagerLay;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.replayUnvisibleLayout = replayUnvisibleLayout;
    this.stickerTabTV = stickerTabTV;
    this.titleFinishTv = titleFinishTv;
    this.videoContainerLay = videoContainerLay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the RelativeLayout root rather than the parent, and
    // the parent only supplies layout params. Attaching happens on the next lines, which require a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is rewritten before every lookup, so when a lookup comes back null the break leaves id
      // pointing at that view. Example: if adLayout1 and advertClose1IV are found but
      // advert_closeLayout is not, the block exits with id equal to R.id.advert_closeLayout, and
      // no later view is searched.
      id = R.id.ad_layout1;
      RelativeLayout adLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (adLayout1 == null) {
        break missingId;
      }

      id = R.id.advert_close1IV;
      ImageView advertClose1IV = ViewBindings.findChildViewById(rootView, id);
      if (advertClose1IV == null) {
        break missingId;
      }

      id = R.id.advert_closeLayout;
      RelativeLayout advertCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertCloseLayout == null) {
        break missingId;
      }

      id = R.id.advert_image1;
      // The generic lookup result is cast to the local's type on assignment. If the view at this
      // ID is not a Banner, a ClassCastException is thrown here rather than when the field is
      // later used.
      Banner advertImage1 = ViewBindings.findChildViewById(rootView, id);
      if (advertImage1 == null) {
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

      id = R.id.cannotViewcloseIV;
      ImageView cannotViewcloseIV = ViewBindings.findChildViewById(rootView, id);
      if (cannotViewcloseIV == null) {
        break missingId;
      }

      // The emoji and emote lookups below follow the same pattern. Each missing view ends the
      // block before the next lookup is tried, so a failure message names only the first gap.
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

      // emote_pager and view_pager are separate IDs held in separate fields, one a CustomViewPager
      // and the other a ViewPager, and each is checked on its own.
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

      id = R.id.encrytLayout;
      RelativeLayout encrytLayout = ViewBindings.findChildViewById(rootView, id);
      if (encrytLayout == null) {
        break missingId;
      }

      id = R.id.free_sub_closeIV;
      ImageView freeSubCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (freeSubCloseIV == null) {
        break missingId;
      }

      id = R.id.free_sub_lay;
      RoundLinearLayout freeSubLay = ViewBindings.findChildViewById(rootView, id);
      if (freeSubLay == null) {
        break missingId;
      }

      id = R.id.free_sub_TV;
      RoundTextView freeSubTV = ViewBindings.findChildViewById(rootView, id);
      if (freeSubTV == null) {
        break missingId;
      }

      // The three GiftEffectView lookups use distinct IDs and fill distinct fields, so the layout
      // must provide all three for bind to succeed.
      id = R.id.gift_animation_full;
      GiftEffectView giftAnimationFull = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationFull == null) {
        break missingId;
      }

      id = R.id.gift_animation_half;
      GiftEffectView giftAnimationHalf = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationHalf == null) {
        break missingId;
      }

      id = R.id.gift_animation_part;
      GiftEffectView giftAnimationPart = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationPart == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // Fetched as a plain View because the field it feeds is a nested binding rather than a
      // widget. The null check here covers only that one view.
      id = R.id.matureTipsLay;
      View matureTipsLay = ViewBindings.findChildViewById(rootView, id);
      if (matureTipsLay == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Nothing in this
      // method catches exceptions, so any failure inside that call propagates out of this bind
      // unchanged.
      LayoutMatureTagTipsBinding binding_matureTipsLay = LayoutMatureTagTipsBinding.bind(matureTipsLay);

      id = R.id.pager_lay;
      FrameLayout pagerLay = ViewBindings.findChildViewById(rootView, id);
      if (pagerLay == null) {
        break missingId;
      }

      // playerLayout and playerView are distinct app views under different IDs, typed
      // YouTubeVideoView and MyPlayer, and are looked up like the rest.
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

      id = R.id.replay_unvisible_layout;
      RelativeLayout replayUnvisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayUnvisibleLayout == null) {
        break missingId;
      }

      id = R.id.stickerTabTV;
      RoundTextView stickerTabTV = ViewBindings.findChildViewById(rootView, id);
      if (stickerTabTV == null) {
        break missingId;
      }

      id = R.id.title_finishTv;
      TextView titleFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (titleFinishTv == null) {
        break missingId;
      }

      id = R.id.videoContainerLay;
      FrameLayout videoContainerLay = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerLay == null) {
        break missingId;
      }

      // Last lookup: only getting past this check lets the constructor run.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All thirty-five found views plus the nested binding are passed in constructor order.
      // rootView is cast to RelativeLayout, which throws ClassCastException if bind was given a
      // view of another type.
      return new FragmentPlayerBinding((RelativeLayout) rootView, adLayout1, advertClose1IV,
          advertCloseLayout, advertImage1, back, backLayout, cannotViewcloseIV, emojiChannelNav,
          emojiGlobalNav, emojiLay, emojiTxt, emoteChannelNav, emoteDialog, emoteFavorNav,
          emoteGlobalNav, emoteLay, emotePager, emoteTabTV, emoteTxt, encrytLayout, freeSubCloseIV,
          freeSubLay, freeSubTV, giftAnimationFull, giftAnimationHalf, giftAnimationPart, leftIcon,
          binding_matureTipsLay, pagerLay, playerLayout, playerView, replayUnvisibleLayout,
          stickerTabTV, titleFinishTv, videoContainerLay, viewPager);
    }
    // Runs only after a break. getResourceName maps the stored ID to a package:type/entry string,
    // so a missing view_pager, for example, yields a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
