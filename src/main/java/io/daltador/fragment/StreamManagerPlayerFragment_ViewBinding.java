/*
 * Connects a StreamManagerPlayerFragment to its inflated layout. The constructor resolves a long
 * run of required views by resource id under the source root and assigns each to a fragment field.
 * Most are cast to a concrete widget type such as MyPlayer, YouTubeVideoView, ViewPager,
 * TabLayout, GifImageView or RecyclerView, and some are kept as plain Views. It then attaches
 * debounced click listeners to seven views that have no field on the fragment and routes all of
 * them to onViewClicked. unbind reverses both steps once: it nulls every bound field, then
 * detaches and drops the seven listener views.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;

import io.daltador.R;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.widget.CustomViewPager;

import pl.droidsonroids.gif.GifImageView;

public class StreamManagerPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private StreamManagerPlayerFragment target;

  /**
   * The seven click sources below are tracked only here, since none is assigned to a fragment
   * field, and unbind needs them to remove their listeners.
   */
  private View mTitleFinishView;

  private View mTitleFinish2View;

  private View mLiveLayoutView;

  private View mClickRight2View;

  private View mFloatLayoutView;

  private View mClickRightView;

  private View mSetupLayoutView;

  /**
   * Lookups run in order and each one is required. A layout lacking any listed id, or holding a
   * view whose class does not match the requested type, throws at that lookup. Fields assigned
   * before it remain set on the fragment, and no click listener is attached, because listeners are
   * wired only after all fields.
   */
  public StreamManagerPlayerFragment_ViewBinding(final StreamManagerPlayerFragment target,
      View source) {
    this.target = target;

    // mPlayer and mLayPlayer come from different ids and are checked against different custom
    // classes, MyPlayer and YouTubeVideoView.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayer'", MyPlayer.class);
    target.mLayPlayer = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'mLayPlayer'", YouTubeVideoView.class);
    // Views fetched with findRequiredView, such as matureTipsLay, are stored untyped, so any View
    // subclass at that id is accepted.
    target.matureTipsLay = Utils.findRequiredView(source, R.id.matureTipsLay, "field 'matureTipsLay'");
    target.startWatchingBtn = Utils.findRequiredViewAsType(source, R.id.startWatchingBtn, "field 'startWatchingBtn'", Button.class);
    target.videoContainerLay = Utils.findRequiredViewAsType(source, R.id.videoContainerLay, "field 'videoContainerLay'", FrameLayout.class);
    target.headInfoLayout = Utils.findRequiredViewAsType(source, R.id.headInfoLayout, "field 'headInfoLayout'", LinearLayout.class);
    target.mLayPager = Utils.findRequiredView(source, R.id.pager_lay, "field 'mLayPager'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLay = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'mTabLay'", TabLayout.class);
    target.mLayDrag = Utils.findRequiredView(source, R.id.drag_lay, "field 'mLayDrag'");
    target.mLayChest = Utils.findRequiredView(source, R.id.chest_lay, "field 'mLayChest'");
    // mChest must be a GifImageView, while mPlayerChest below only needs to be an ImageView, so
    // the two chest ids are held to different widget classes.
    target.mChest = Utils.findRequiredViewAsType(source, R.id.chest, "field 'mChest'", GifImageView.class);
    target.mLayValue = Utils.findRequiredView(source, R.id.value_lay, "field 'mLayValue'");
    target.mTxtValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mTxtValue'", TextView.class);
    target.mLayUpdate = Utils.findRequiredView(source, R.id.update_lay, "field 'mLayUpdate'");
    target.mTxtUpdate = Utils.findRequiredViewAsType(source, R.id.update_txt, "field 'mTxtUpdate'", TextView.class);
    // The player_* ids repeat the drag, chest, value and update group bound just above, but under
    // separate ids, so the fragment holds two independent sets of these views.
    target.mLayPlayerDrag = Utils.findRequiredView(source, R.id.player_drag_lay, "field 'mLayPlayerDrag'");
    target.mLayPlayerChest = Utils.findRequiredView(source, R.id.player_chest_lay, "field 'mLayPlayerChest'");
    target.mPlayerChest = Utils.findRequiredViewAsType(source, R.id.player_chest, "field 'mPlayerChest'", ImageView.class);
    target.mPlayerLayValue = Utils.findRequiredView(source, R.id.player_value_lay, "field 'mPlayerLayValue'");
    target.mTxtPlayerValue = Utils.findRequiredViewAsType(source, R.id.player_value, "field 'mTxtPlayerValue'", TextView.class);
    target.mLayPlayerUpdate = Utils.findRequiredView(source, R.id.player_update_lay, "field 'mLayPlayerUpdate'");
    target.mTxtPlayerUpdate = Utils.findRequiredViewAsType(source, R.id.player_update_txt, "field 'mTxtPlayerUpdate'", TextView.class);
    target.mLayInfo = Utils.findRequiredView(source, R.id.info_lay, "field 'mLayInfo'");
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_info, "field 'mImgAvatar'", ImageView.class);
    target.avatar_imgIv = Utils.findRequiredViewAsType(source, R.id.avatar_imgIv, "field 'avatar_imgIv'", ImageView.class);
    target.mVerified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'mVerified'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTxtName'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.mTxtFollower = Utils.findRequiredViewAsType(source, R.id.follower, "field 'mTxtFollower'", TextView.class);
    // mBtnFollow and mBtnSub are typed as TextView, so any TextView subclass at these ids, Button
    // included, passes the cast.
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'mBtnFollow'", TextView.class);
    target.mBtnSub = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'mBtnSub'", TextView.class);
    target.mImgSubCashback = Utils.findRequiredView(source, R.id.sub_cashback, "field 'mImgSubCashback'");
    target.mTxtStreamLen = Utils.findRequiredViewAsType(source, R.id.stream_len, "field 'mTxtStreamLen'", TextView.class);
    target.stream_lenthTv = Utils.findRequiredViewAsType(source, R.id.stream_lenthTv, "field 'stream_lenthTv'", TextView.class);
    target.notificationTV = Utils.findRequiredViewAsType(source, R.id.notificationTV, "field 'notificationTV'", TextView.class);
    target.mLayHost = Utils.findRequiredView(source, R.id.host_lay, "field 'mLayHost'");
    target.mTxtHost = Utils.findRequiredViewAsType(source, R.id.host, "field 'mTxtHost'", TextView.class);
    target.mBtnVisit = Utils.findRequiredViewAsType(source, R.id.visit, "field 'mBtnVisit'", TextView.class);
    target.mLayRerun = Utils.findRequiredView(source, R.id.rerun_lay, "field 'mLayRerun'");
    // The emote dialog block keeps its containers and nav views as plain Views. Only mEmotePager
    // is cast, and it must be a CustomViewPager or a subclass of it.
    target.mDialogEmote = Utils.findRequiredView(source, R.id.emote_dialog, "field 'mDialogEmote'");
    target.mTxtEmoji = Utils.findRequiredViewAsType(source, R.id.emoji_txt, "field 'mTxtEmoji'", TextView.class);
    target.mLayEmoji = Utils.findRequiredView(source, R.id.emoji_lay, "field 'mLayEmoji'");
    target.mNavEmojiChannel = Utils.findRequiredView(source, R.id.emoji_channel_nav, "field 'mNavEmojiChannel'");
    target.mNavEmojiGlobal = Utils.findRequiredView(source, R.id.emoji_global_nav, "field 'mNavEmojiGlobal'");
    target.mTxtEmote = Utils.findRequiredViewAsType(source, R.id.emote_txt, "field 'mTxtEmote'", TextView.class);
    target.mLayEmote = Utils.findRequiredView(source, R.id.emote_lay, "field 'mLayEmote'");
    target.mNavEmoteFavor = Utils.findRequiredView(source, R.id.emote_favor_nav, "field 'mNavEmoteFavor'");
    target.mNavEmoteChannel = Utils.findRequiredView(source, R.id.emote_channel_nav, "field 'mNavEmoteChannel'");
    target.mNavEmoteGlobal = Utils.findRequiredView(source, R.id.emote_global_nav, "field 'mNavEmoteGlobal'");
    target.mEmotePager = Utils.findRequiredViewAsType(source, R.id.emote_pager, "field 'mEmotePager'", CustomViewPager.class);
    // Both tabs must be flyco RoundTextView widgets in the layout, or the cast fails at
    // construction.
    target.emoteTabTV = Utils.findRequiredViewAsType(source, R.id.emoteTabTV, "field 'emoteTabTV'", RoundTextView.class);
    target.stickerTabTV = Utils.findRequiredViewAsType(source, R.id.stickerTabTV, "field 'stickerTabTV'", RoundTextView.class);
    // Two separate RecyclerViews are bound: recycler_gift into mRVGift here, and recycler_gift_msg
    // into mRVGiftMsg inside the gift message group below.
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
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2Layout, "field 'title2Layout'", RelativeLayout.class);
    target._followersTv = Utils.findRequiredViewAsType(source, R.id._followersTv, "field '_followersTv'", TextView.class);
    target._viewsTv = Utils.findRequiredViewAsType(source, R.id._viewsTv, "field '_viewsTv'", TextView.class);
    target._subsTv = Utils.findRequiredViewAsType(source, R.id._subsTv, "field '_subsTv'", TextView.class);
    target.floatIcon = Utils.findRequiredViewAsType(source, R.id.floatIcon, "field 'floatIcon'", ImageView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    // Click wiring starts only after every field lookup has succeeded. Each view from here is
    // fetched with a method-only description and no cast, so the widget class at these ids is
    // unconstrained.
    View view;
    view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onViewClicked'");
    mTitleFinishView = view;
    // All seven listeners forward to the same onViewClicked with the clicked View as the only
    // argument. The debouncing base class ignores further clicks until its posted re-enable step
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by this anonymous class, so the
        // view keeps the fragment reachable until unbind clears the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_finish2Tv, "method 'onViewClicked'");
    mTitleFinish2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveLayout, "method 'onViewClicked'");
    mLiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickright2Tv, "method 'onViewClicked'");
    mClickRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatLayout, "method 'onViewClicked'");
    mFloatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickrightTv, "method 'onViewClicked'");
    mClickRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setupLayout, "method 'onViewClicked'");
    mSetupLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated call throw
    // IllegalStateException instead of reaching the already-null listener views below.
    StreamManagerPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here so the fragment stops holding views from
    // this layout; a binding added to the constructor needs a matching line in this block.
    target.mPlayer = null;
    target.mLayPlayer = null;
    target.matureTipsLay = null;
    target.startWatchingBtn = null;
    target.videoContainerLay = null;
    target.headInfoLayout = null;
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
    target.mLayPlayerChest = null;
    target.mPlayerChest = null;
    target.mPlayerLayValue = null;
    target.mTxtPlayerValue = null;
    target.mLayPlayerUpdate = null;
    target.mTxtPlayerUpdate = null;
    target.mLayInfo = null;
    target.mImgAvatar = null;
    target.avatar_imgIv = null;
    target.mVerified = null;
    target.mTxtName = null;
    target.nameTv = null;
    target.mTxtFollower = null;
    target.mBtnFollow = null;
    target.mBtnSub = null;
    target.mImgSubCashback = null;
    target.mTxtStreamLen = null;
    target.stream_lenthTv = null;
    target.notificationTV = null;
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
    target.mLayEmote = null;
    target.mNavEmoteFavor = null;
    target.mNavEmoteChannel = null;
    target.mNavEmoteGlobal = null;
    target.mEmotePager = null;
    target.emoteTabTV = null;
    target.stickerTabTV = null;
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
    target.title2Layout = null;
    target._followersTv = null;
    target._viewsTv = null;
    target._subsTv = null;
    target.floatIcon = null;
    target.speedTv = null;

    // Listeners are detached before the handles are dropped. Each one holds the fragment, so
    // leaving it attached would keep the fragment reachable from any view that outlives the
    // binding.
    mTitleFinishView.setOnClickListener(null);
    mTitleFinishView = null;
    mTitleFinish2View.setOnClickListener(null);
    mTitleFinish2View = null;
    mLiveLayoutView.setOnClickListener(null);
    mLiveLayoutView = null;
    mClickRight2View.setOnClickListener(null);
    mClickRight2View = null;
    mFloatLayoutView.setOnClickListener(null);
    mFloatLayoutView = null;
    mClickRightView.setOnClickListener(null);
    mClickRightView = null;
    mSetupLayoutView.setOnClickListener(null);
    mSetupLayoutView = null;
  }
}
