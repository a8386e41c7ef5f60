/*
 * Looks up each child view of an inflated layout by its resource id, checks that it exists and has
 * the expected class, and stores it in a field of a PlayerFragment; it later clears those same
 * fields. The constructor does every lookup once, in one pass, and the target fragment keeps the
 * references for its own use. unbind() is the single teardown step: it drops the link to the
 * fragment and nulls each field the constructor filled. The two must be paired, with exactly one
 * unbind() for each constructed binding, because a second call throws.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import io.daltador.R;
import io.daltador.app.gift.effect.GiftEffectView;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.widget.CustomViewPager;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the ButterKnife Unbinder contract, so the holder of this object only needs to keep it
 * and call unbind() once when the views go away, without knowing which fields were set.
 */
public class PlayerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses a null value here to tell
   * that the bindings are already cleared.
   */
  private PlayerFragment target;

  /**
   * Expects source to be the root of the already inflated layout that holds every id below; if any
   * id is missing or has another class, construction throws partway, and fields assigned before
   * the failure stay set on the target.
   */
  public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message, so a missing player_view fails with
    // text naming field 'mPlayer' rather than a bare id. The typed lookup also casts, so a view of
    // another class under this id fails here instead of at first use.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayer'", MyPlayer.class);
    target.mLayPlayer = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'mLayPlayer'", YouTubeVideoView.class);
    // The untyped lookup returns a plain View, so the fragment can only use generic View calls on
    // this field; it fails on a missing id but never on the view's class.
    target.matureTipsLay = Utils.findRequiredView(source, R.id.matureTipsLay, "field 'matureTipsLay'");
    target.startWatchingBtn = Utils.findRequiredViewAsType(source, R.id.startWatchingBtn, "field 'startWatchingBtn'", Button.class);
    target.videoContainerLay = Utils.findRequiredViewAsType(source, R.id.videoContainerLay, "field 'videoContainerLay'", FrameLayout.class);
    target.mLayPager = Utils.findRequiredView(source, R.id.pager_lay, "field 'mLayPager'");
    // The ViewPager and its TabLayout are bound as separate views; any linking of tabs to pages
    // happens in the fragment, not here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLay = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'mTabLay'", TabLayout.class);
    target.mLayDrag = Utils.findRequiredView(source, R.id.drag_lay, "field 'mLayDrag'");
    target.mLayChest = Utils.findRequiredView(source, R.id.chest_lay, "field 'mLayChest'");
    // Typed as GifImageView, so the layout must declare that exact class or a subclass under
    // R.id.chest, and a plain ImageView there would fail the cast.
    target.mChest = Utils.findRequiredViewAsType(source, R.id.chest, "field 'mChest'", GifImageView.class);
    target.mLayValue = Utils.findRequiredView(source, R.id.value_lay, "field 'mLayValue'");
    target.mTxtValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mTxtValue'", TextView.class);
    target.mLayUpdate = Utils.findRequiredView(source, R.id.update_lay, "field 'mLayUpdate'");
    target.mTxtUpdate = Utils.findRequiredViewAsType(source, R.id.update_txt, "field 'mTxtUpdate'", TextView.class);
    // From here the player_ prefixed ids repeat the drag, chest, value and update group bound
    // above; the fragment gets two independent sets of references and must update whichever set it
    // shows.
    target.mLayPlayerDrag = Utils.findRequiredView(source, R.id.player_drag_lay, "field 'mLayPlayerDrag'");
    target.mIncentiveProgramLayPlayerDrag = Utils.findRequiredView(source, R.id.incentive_program_player_drag_lay, "field 'mIncentiveProgramLayPlayerDrag'");
    target.mLayPlayerChest = Utils.findRequiredView(source, R.id.player_chest_lay, "field 'mLayPlayerChest'");
    target.mIncentiveProgram = Utils.findRequiredView(source, R.id.ll_incentive_program, "field 'mIncentiveProgram'");
    target.mIncentiveProgramIcon = Utils.findRequiredViewAsType(source, R.id.iv_incentive_program, "field 'mIncentiveProgramIcon'", ImageView.class);
    // Both incentive program fields are cast to ImageView, even the one whose id ends in _text, so
    // that view in the layout must be an image view and not a TextView.
    target.mIncentiveProgramText = Utils.findRequiredViewAsType(source, R.id.iv_incentive_program_text, "field 'mIncentiveProgramText'", ImageView.class);
    target.mPlayerChest = Utils.findRequiredViewAsType(source, R.id.player_chest, "field 'mPlayerChest'", ImageView.class);
    target.mPlayerLayValue = Utils.findRequiredView(source, R.id.player_value_lay, "field 'mPlayerLayValue'");
    target.mTxtPlayerValue = Utils.findRequiredViewAsType(source, R.id.player_value, "field 'mTxtPlayerValue'", TextView.class);
    target.mLayPlayerUpdate = Utils.findRequiredView(source, R.id.player_update_lay, "field 'mLayPlayerUpdate'");
    target.mTxtPlayerUpdate = Utils.findRequiredViewAsType(source, R.id.player_update_txt, "field 'mTxtPlayerUpdate'", TextView.class);
    // Profile info group: the layout group, avatar, verified mark, name, follower count and follow
    // controls are each bound one by one, with no parent and child relation checked between them.
    target.mLayInfo = Utils.findRequiredView(source, R.id.info_lay, "field 'mLayInfo'");
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_info, "field 'mImgAvatar'", ImageView.class);
    target.mVerified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'mVerified'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTxtName'", TextView.class);
    target.mTxtFollower = Utils.findRequiredViewAsType(source, R.id.follower, "field 'mTxtFollower'", TextView.class);
    // The follow control is bound as a TextView although its field name suggests a button; any
    // clickable view class in the layout that extends TextView satisfies the cast.
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'mBtnFollow'", TextView.class);
    target.follow_lay = Utils.findRequiredViewAsType(source, R.id.follow_lay, "field 'follow_lay'", FrameLayout.class);
    target.followedBtnIv = Utils.findRequiredViewAsType(source, R.id.followed_iv, "field 'followedBtnIv'", ImageView.class);
    target.mBtnSub = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'mBtnSub'", TextView.class);
    // Bound as a plain View although the field name suggests an image, so callers get no ImageView
    // methods on it without their own cast.
    target.mImgSubCashback = Utils.findRequiredView(source, R.id.sub_cashback, "field 'mImgSubCashback'");
    target.mTxtStreamLen = Utils.findRequiredViewAsType(source, R.id.stream_len, "field 'mTxtStreamLen'", TextView.class);
    target.notificationTV = Utils.findRequiredViewAsType(source, R.id.notificationTV, "field 'notificationTV'", TextView.class);
    target.more_action_layout = Utils.findRequiredViewAsType(source, R.id.more_action_layout, "field 'more_action_layout'", RelativeLayout.class);
    target.mLayHost = Utils.findRequiredView(source, R.id.host_lay, "field 'mLayHost'");
    target.mTxtHost = Utils.findRequiredViewAsType(source, R.id.host, "field 'mTxtHost'", TextView.class);
    target.mBtnVisit = Utils.findRequiredViewAsType(source, R.id.visit, "field 'mBtnVisit'", TextView.class);
    target.mLayRerun = Utils.findRequiredView(source, R.id.rerun_lay, "field 'mLayRerun'");
    // The emote dialog, its emoji and emote sections, and their navigation entries are all looked
    // up from the same source root, so they must live in this fragment's layout and not in a
    // separately inflated dialog.
    target.mDialogEmote = Utils.findRequiredView(source, R.id.emote_dialog, "field 'mDialogEmote'");
    target.mTxtEmoji = Utils.findRequiredViewAsType(source, R.id.emoji_txt, "field 'mTxtEmoji'", TextView.class);
    target.mLayEmoji = Utils.findRequiredView(source, R.id.emoji_lay, "field 'mLayEmoji'");
    target.mNavEmojiChannel = Utils.findRequiredView(source, R.id.emoji_channel_nav, "field 'mNavEmojiChannel'");
    target.mNavEmojiGlobal = Utils.findRequiredView(source, R.id.emoji_global_nav, "field 'mNavEmojiGlobal'");
    target.mTxtEmote = Utils.findRequiredViewAsType(source, R.id.emote_txt, "field 'mTxtEmote'", TextView.class);
    // RoundTextView comes from the roundview library; the layout must use that class for both tab
    // views or the cast fails.
    target.emoteTabTV = Utils.findRequiredViewAsType(source, R.id.emoteTabTV, "field 'emoteTabTV'", RoundTextView.class);
    target.stickerTabTV = Utils.findRequiredViewAsType(source, R.id.stickerTabTV, "field 'stickerTabTV'", RoundTextView.class);
    target.mLayEmote = Utils.findRequiredView(source, R.id.emote_lay, "field 'mLayEmote'");
    target.mNavEmoteFavor = Utils.findRequiredView(source, R.id.emote_favor_nav, "field 'mNavEmoteFavor'");
    target.mNavEmoteChannel = Utils.findRequiredView(source, R.id.emote_channel_nav, "field 'mNavEmoteChannel'");
    target.mNavEmoteGlobal = Utils.findRequiredView(source, R.id.emote_global_nav, "field 'mNavEmoteGlobal'");
    // Typed as the app's CustomViewPager, so a stock ViewPager under emote_pager would be rejected
    // even though the outer pager above accepts one.
    target.mEmotePager = Utils.findRequiredViewAsType(source, R.id.emote_pager, "field 'mEmotePager'", CustomViewPager.class);
    // The gift list and gift message list are separate RecyclerView instances; adapters and layout
    // managers are not set here, so the fragment must attach them before either list shows items.
    target.mRVGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'mRVGift'", RecyclerView.class);
    target.mLayGiftMsg = Utils.findRequiredView(source, R.id.gift_msg_lay, "field 'mLayGiftMsg'");
    target.mLayShadow = Utils.findRequiredView(source, R.id.shadow_layout, "field 'mLayShadow'");
    target.mLayTitle = Utils.findRequiredView(source, R.id.title_lay, "field 'mLayTitle'");
    target.mLayContent = Utils.findRequiredView(source, R.id.content_lay, "field 'mLayContent'");
    target.mGiftAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_msg, "field 'mGiftAvatar'", ImageView.class);
    target.mGiftVerified = Utils.findRequiredViewAsType(source, R.id.verified_msg, "field 'mGiftVerified'", ImageView.class);
    target.mGiftName = Utils.findRequiredViewAsType(source, R.id.name_msg, "field 'mGiftName'", TextView.class);
    target.mRVGiftMsg = Utils.findRequiredViewAsType(source, R.id.recycler_gift_msg, "field 'mRVGiftMsg'", RecyclerView.class);
    target.mLayFollowGuide = Utils.findRequiredView(source, R.id.follow_guide_lay, "field 'mLayFollowGuide'");
    target.mLayFollowTrans = Utils.findRequiredView(source, R.id.follow_trans_layout, "field 'mLayFollowTrans'");
    target.mTxtFollowGuide = Utils.findRequiredViewAsType(source, R.id.follow_guide_txt, "field 'mTxtFollowGuide'", TextView.class);
    target.mGuideFollow = Utils.findRequiredViewAsType(source, R.id.guide_follow, "field 'mGuideFollow'", TextView.class);
    target.mLayClip = Utils.findRequiredView(source, R.id.clip_lay, "field 'mLayClip'");
    target.mImgClip = Utils.findRequiredViewAsType(source, R.id.clip_thumb, "field 'mImgClip'", ImageView.class);
    target.mTxtClip = Utils.findRequiredViewAsType(source, R.id.clip_tip, "field 'mTxtClip'", TextView.class);
    target.mClipProgress = Utils.findRequiredViewAsType(source, R.id.clip_progress_bar, "field 'mClipProgress'", ProgressBar.class);
    // The ad area fields keep their underscore names as declared on the fragment; the lookup
    // string must match the field name only for readable error text, not for the binding to work.
    target.ad_layout1 = Utils.findRequiredViewAsType(source, R.id.ad_layout1, "field 'ad_layout1'", RelativeLayout.class);
    // Banner comes from the banner library; the view under advert_image1 must be that class.
    target.advert_image1 = Utils.findRequiredViewAsType(source, R.id.advert_image1, "field 'advert_image1'", Banner.class);
    target.advert_closeLayout = Utils.findRequiredViewAsType(source, R.id.advert_closeLayout, "field 'advert_closeLayout'", RelativeLayout.class);
    target.title_finishTv = Utils.findRequiredViewAsType(source, R.id.title_finishTv, "field 'title_finishTv'", TextView.class);
    target.free_sub_closeIV = Utils.findRequiredViewAsType(source, R.id.free_sub_closeIV, "field 'free_sub_closeIV'", ImageView.class);
    target.free_sub_lay = Utils.findRequiredViewAsType(source, R.id.free_sub_lay, "field 'free_sub_lay'", LinearLayout.class);
    target.free_month_tag_tv = Utils.findRequiredViewAsType(source, R.id.free_month_tag_tv, "field 'free_month_tag_tv'", TextView.class);
    target.free_sub_TV = Utils.findRequiredViewAsType(source, R.id.free_sub_TV, "field 'free_sub_TV'", TextView.class);
    target.sunpump_icon = Utils.findRequiredViewAsType(source, R.id.sunpump_icon, "field 'sunpump_icon'", ImageView.class);
    // Three GiftEffectView instances with distinct ids are bound; each must exist in the layout
    // even if the fragment uses only one at a time.
    target.mGiftAnimationViewPart = Utils.findRequiredViewAsType(source, R.id.gift_animation_part, "field 'mGiftAnimationViewPart'", GiftEffectView.class);
    target.mGiftAnimationViewHalf = Utils.findRequiredViewAsType(source, R.id.gift_animation_half, "field 'mGiftAnimationViewHalf'", GiftEffectView.class);
    target.mGiftAnimationViewFull = Utils.findRequiredViewAsType(source, R.id.gift_animation_full, "field 'mGiftAnimationViewFull'", GiftEffectView.class);
    target.replayUnvisibleLayout = Utils.findRequiredViewAsType(source, R.id.replay_unvisible_layout, "field 'replayUnvisibleLayout'", RelativeLayout.class);
    // The field and id are spelled encrytLayout and must stay spelled alike in the layout and the
    // fragment, since the id constant and the field are both resolved by that name.
    target.encrytLayout = Utils.findRequiredViewAsType(source, R.id.encrytLayout, "field 'encrytLayout'", RelativeLayout.class);
    target.cannotViewcloseIV = Utils.findRequiredViewAsType(source, R.id.cannotViewcloseIV, "field 'cannotViewcloseIV'", ImageView.class);
    target.avatarFrameLayout = Utils.findRequiredViewAsType(source, R.id.avatarFrameLayout, "field 'avatarFrameLayout'", RelativeLayout.class);
    target.avatarFrameIv = Utils.findRequiredViewAsType(source, R.id.avatarFrameIv, "field 'avatarFrameIv'", ImageView.class);
    // Last lookup; once it returns, every field listed in unbind() holds a non-null view, which is
    // what unbind() undoes.
    target.avatar_info2 = Utils.findRequiredViewAsType(source, R.id.avatar_info2, "field 'avatar_info2'", ImageView.class);
  }

  /**
   * Call this when the fragment's views are destroyed, so that the fragment no longer holds views
   * from an old layout; it may be called only once per binding.
   */
  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the nulling below still reaches the
    // fragment after this.target is set to null.
    PlayerFragment target = this.target;
    // A second call finds target already null and throws, which exposes a duplicate teardown
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so that this binding stops holding the fragment even if a
    // later assignment were to fail.
    this.target = null;

    // Each field set in the constructor is reset to null in the same order; a field added to the
    // constructor must get its own line here too, or the fragment keeps that view after unbind.
    target.mPlayer = null;
    target.mLayPlayer = null;
    target.matureTipsLay = null;
    target.startWatchingBtn = null;
    target.videoContainerLay = null;
    target.mLayPager = null;
    target.mViewPager = null;
    target.mTabLay = null;
    target.mLayDrag = null;
    target.mLayChest = null;
    target.mChest = null;
    target.mLayValue = null;
    target.mTxtValue = null;
    target.mLayUpdate = null;
    target.mTxtUpdate = null;
    target.mLayPlayerDrag = null;
    target.mIncentiveProgramLayPlayerDrag = null;
    target.mLayPlayerChest = null;
    target.mIncentiveProgram = null;
    target.mIncentiveProgramIcon = null;
    target.mIncentiveProgramText = null;
    target.mPlayerChest = null;
    target.mPlayerLayValue = null;
    target.mTxtPlayerValue = null;
    target.mLayPlayerUpdate = null;
    target.mTxtPlayerUpdate = null;
    target.mLayInfo = null;
    target.mImgAvatar = null;
    target.mVerified = null;
    target.mTxtName = null;
    target.mTxtFollower = null;
    target.mBtnFollow = null;
    target.follow_lay = null;
    target.followedBtnIv = null;
    target.mBtnSub = null;
    target.mImgSubCashback = null;
    target.mTxtStreamLen = null;
    target.notificationTV = null;
    target.more_action_layout = null;
    target.mLayHost = null;
    target.mTxtHost = null;
    target.mBtnVisit = null;
    target.mLayRerun = null;
    target.mDialogEmote = null;
    target.mTxtEmoji = null;
    target.mLayEmoji = null;
    target.mNavEmojiChannel = null;
    target.mNavEmojiGlobal = null;
    target.mTxtEmote = null;
    target.emoteTabTV = null;
    target.stickerTabTV = null;
    target.mLayEmote = null;
    target.mNavEmoteFavor = null;
    target.mNavEmoteChannel = null;
    target.mNavEmoteGlobal = null;
    target.mEmotePager = null;
    target.mRVGift = null;
    target.mLayGiftMsg = null;
    target.mLayShadow = null;
    target.mLayTitle = null;
    target.mLayContent = null;
    target.mGiftAvatar = null;
    target.mGiftVerified = null;
    target.mGiftName = null;
    target.mRVGiftMsg = null;
    target.mLayFollowGuide = null;
    target.mLayFollowTrans = null;
    target.mTxtFollowGuide = null;
    target.mGuideFollow = null;
    target.mLayClip = null;
    target.mImgClip = null;
    target.mTxtClip = null;
    target.mClipProgress = null;
    target.ad_layout1 = null;
    target.advert_image1 = null;
    target.advert_closeLayout = null;
    target.title_finishTv = null;
    target.free_sub_closeIV = null;
    target.free_sub_lay = null;
    target.free_month_tag_tv = null;
    target.free_sub_TV = null;
    target.sunpump_icon = null;
    target.mGiftAnimationViewPart = null;
    target.mGiftAnimationViewHalf = null;
    target.mGiftAnimationViewFull = null;
    target.replayUnvisibleLayout = null;
    target.encrytLayout = null;
    target.cannotViewcloseIV = null;
    target.avatarFrameLayout = null;
    target.avatarFrameIv = null;
    // After this line the fragment has no view references from this binding, and any fragment code
    // that reads these fields without a null check will fail until a new binding is made.
    target.avatar_info2 = null;
  }
}
