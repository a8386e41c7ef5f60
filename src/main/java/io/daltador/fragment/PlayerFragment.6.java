package io.daltador.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.jzvd.JZUtils;
import cn.jzvd.NavigationUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.activity.live.dialog.SelectAgeDialog;
import io.daltador.activity.live.dialog.SelectXTagAgeDialog;
import io.daltador.adapter.GiftAdapter;
import io.daltador.adapter.GiftMsgAdapter;
import io.daltador.bean.PlaySource;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.FollowEvent;
import io.daltador.eventbus.GiftMsgDeleteEvent;
import io.daltador.eventbus.GiftSubReceiveEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.eventbus.ScreenRotateEvent;
import io.daltador.eventbus.StickyGiftEvent;
import io.daltador.eventbus.StreamChatEvent;
import io.daltador.eventbus.SubEvent;
import io.daltador.eventbus.VideoComposeEvent;
import io.daltador.eventbus.VideoPublishEvent;
import io.daltador.live.vm.LiveVM;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.ActionUtil;
import io.daltador.util.ScreenRotateUtils;
import io.daltador.util.ScreenUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;
import io.daltador.widget.GlideApp;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the player and the chat pager. It listens for EventBus events on the main thread and keeps
 * the follow and sub buttons in the layout and in the player's overlay in step.
 */
public class PlayerFragment extends BasePlayerFragment implements
        YouTubeVideoView.Callback,
        OnItemClickListener, OnItemLongClickListener {

    @BindView(R.id.player_view)
    public MyPlayer mPlayer;
    @BindView(R.id.player_layout)
    public YouTubeVideoView mLayPlayer;
    @BindView(R.id.follow)
    TextView mBtnFollow;
    @BindView(R.id.subscribe)
    public TextView mBtnSub;
    @BindView(R.id.recycler_gift)
    RecyclerView mRVGift;
    @BindView(R.id.pager_lay)
    View mLayPager;
    @BindView(R.id.emote_favor_nav)
    View mNavEmoteFavor;
    @BindView(R.id.emoji_channel_nav)
    View mNavEmojiChannel;
    @BindView(R.id.gift_msg_lay)
    View mLayGiftMsg;
    @BindView(R.id.clip_lay)
    View mLayClip;
    @BindView(R.id.clip_thumb)
    ImageView mImgClip;
    @BindView(R.id.followed_iv)
    ImageView followedBtnIv;
    @BindView(R.id.free_month_tag_tv)
    TextView free_month_tag_tv;
    @BindView(R.id.startWatchingBtn)
    public Button startWatchingBtn;
    @BindView(R.id.replay_unvisible_layout)
    RelativeLayout replayUnvisibleLayout;
    @BindView(R.id.sub_cashback)
    View mImgSubCashback;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public PlayerChatFragment chatFragment;
    private ChatEmoteFragment emoteFragment;
    private ChatEmojiFragment emojiFragment;
    private GiftAdapter giftAdapter;
    private GiftMsgAdapter giftMsgAdapter;
    private Boolean clipSendChat;
    private int mStartTime;
    private int mEndTime;
    private String clipUrl;
    private String clipImgUrl;
    private String clipTitle;
    private String clipStreamer;
    private String clipPermlink;

    SelectAgeDialog dialog;
    SelectXTagAgeDialog xTagAgeDialog;
    private LiveVM liveVM;
    private StreamBaseActivity mActivity;
    private PlaySource post;
    View view;
    public boolean isFollowing;
    public boolean isSubscribing;
    boolean refreshChatRoom = false;
    boolean isReplay = false;
    boolean isSelf = false;
    int replayRetryCount = 0;

    /**
     * The sizes here are all read as widths. When the player width plus the status bar, plus the
     * navigation bar only if one is shown, equals the screen width, the player counts as full
     * width. Example: screen 2400, status bar 80, navigation bar 120, player 2200 gives 2400, so
     * the else branch calls switchChat(2400, 2400 - pager width).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(StreamChatEvent event) {
        int screenWidth = ScreenUtil.getWidth(mActivity);
        int playerHeight = mPlayer.getWidth();
        int pagerHeight = mLayPager.getWidth();
        int statusBarHeight = JZUtils.getStatusBarHeight(mActivity);
        int navigationBarHeight = JZUtils.getNavigationBarHeight(mActivity);
        if (playerHeight + statusBarHeight + (NavigationUtils.INSTANCE.hasNavigationBar(mActivity) ? navigationBarHeight : 0) == screenWidth) {
            playerHeight = screenWidth;
        }
        if (playerHeight < screenWidth) {
            switchChat(playerHeight, screenWidth);
        } else {
            switchChat(screenWidth, screenWidth - pagerHeight);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        UserBean user = UserUtil.getInstance().getUser();
        if (post != null) {
            // When logged out, both button copies are reset to not followed and not subscribed.
            if (user == null) {
                ActionUtil.getInstance().setFollow(mActivity, mBtnFollow, false, null, null, null, mBtnSub, false,
                                followedBtnIv);
                ActionUtil.getInstance().setFollow(mActivity, mPlayer.mBtnFollow, false, null, null, null, mBtnSub,
                        false, followedBtnIv);
                if (post.user.canSubscribe()) {
                    ActionUtil.getInstance().setSub(mActivity, mBtnSub, false, null, null, false);
                    ActionUtil.getInstance().setSub(mActivity, mPlayer.mBtnSub, false, null, null, false);
                    updateBtnWidth();
                    mPlayer.updateBtnWidth();
                    // In portrait, the player's overlay sub button stays hidden.
                    if (mActivity.isPortrait()) {
                        mPlayer.mBtnSub.setVisibility(View.GONE);
                    }
                }

                mImgSubCashback.setVisibility(View.GONE);
                refreshChatList(false);
            } else {
                ActionUtil.getInstance().updateUser(mActivity, post.user.displayname());
            }
        }
        // This runs even when there is no post yet.
        setChestValue();
    }

    /**
     * Widths are first reset to wrap_content. The widening happens in a posted Runnable because
     * getWidth only holds the new sizes after the layout pass. Any exception in here is logged and
     * dropped.
     */
    public void updateBtnWidth() {
        // 动态调整
        try {
            Log.d("main9999", "updateBtnWidth");
            ViewGroup.LayoutParams layoutParams = mBtnSub.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBtnSub.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1 = free_month_tag_tv.getLayoutParams();
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            free_month_tag_tv.setLayoutParams(layoutParams1);

            mBtnSub.requestLayout();
            free_month_tag_tv.requestLayout();

            boolean showFreeSub = SpUtil.get("show_free_sub", false);
            if (free_month_tag_tv != null && showFreeSub) {
                mBtnSub.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("main9999", "onGlobalLayout");
                        int btnWidth = mBtnSub.getWidth();
                        int freeWidth = free_month_tag_tv.getWidth();
                        // The sub button is only ever widened to fit the free-month tag, never
                        // narrowed below its wrapped width.
                        if (freeWidth > btnWidth) {
                            ViewGroup.LayoutParams layoutParams = mBtnSub.getLayoutParams();
                            layoutParams.width = freeWidth;
                            mBtnSub.setLayoutParams(layoutParams);
                            mPlayer.initFreeSubStatus(freeWidth);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d("main9999", e.toString());
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // Only events for the streamer of the current post apply. The view model state is updated
        // before the buttons, so both agree.
        if (post != null && post.user.username().equals(event.username)) {

            if (liveVM != null) {
                liveVM.getUserPostRequest().setFollowingState(event.isFollow);
                liveVM.getStreamerNotificationRequest().refreshNotificationStatus();
            }
            isFollowing = event.isFollow;

            // Both the fragment's buttons and the player's overlay copies are kept in step. The
            // overlay uses its own follow icon.
            ActionUtil.getInstance().setFollow(mActivity, mBtnFollow, event.isFollow, post.user.username(),
                    post.user.displayname(), post.user.avatar(), mBtnSub, isSubscribing, followedBtnIv);
            ActionUtil.getInstance().setFollow(mActivity, mPlayer.mBtnFollow, event.isFollow, post.user.username(),
                    post.user.displayname(), post.user.avatar(), mPlayer.mBtnSub, isSubscribing, mPlayer.followedIvTop);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(SubEvent event) {
        if (post != null && post.user.username().equals(event.username)) {

            // isSubscribing is set before refreshChatList and the emote fragment read it.
            isSubscribing = event.isSub;
            refreshChatList(event.isSub);
            if (event.isSub) {

                mPlayer.canPlay = true;
                replayUnvisibleLayout.setVisibility(View.GONE);
                // Subscribing ends the free-sub offer, so the flag is cleared before the button
                // widths are recomputed below.
                SpUtil.putBoolean("show_free_sub", false);
                initFreeSubStatus(false);
                mActivity.logEvent("free_sub_success", "free_sub_success");

                // The stored user_hassubed flag lets this repeat of setupPlayer run only on the
                // first subscription seen. Later subscriptions only update the buttons.
                if (!SpUtil.getBoolean("user_hassubed", false)) {
                    SpUtil.commit("user_hassubed", true);
                    setupPlayer();
                }


            }
            if (emoteFragment != null) {
                emoteFragment.setIsSubscribingRefresh(isSubscribing);
            }

            ActionUtil.getInstance().setSub(mActivity, mBtnSub, event.isSub, event.username, post.user.displayname(),
                    isFollowing);
            ActionUtil.getInstance().setSub(mActivity, mPlayer.mBtnSub, event.isSub, event.username,
                    post.user.displayname(), isFollowing);
            updateBtnWidth();
            mPlayer.updateBtnWidth();
            if (mActivity.isPortrait()) {
                mPlayer.mBtnSub.setVisibility(View.GONE);
            }

            UserBean user = UserUtil.getInstance().getUser();

            // The cashback image shows only for a known user whose getSubCashbacked is explicitly
            // false. A null value hides it.
            if (user != null && user.getSubCashbacked() != null && !user.getSubCashbacked()) {
                mImgSubCashback.setVisibility(View.VISIBLE);
            } else {
                mImgSubCashback.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickGiftEvent(StickyGiftEvent event) {
        // Events that arrive before the adapter exists are dropped.
        if (giftAdapter == null) {
            return;
        }

        if (event.gift != null) {
            // Any existing copy of the gift is removed before inserting at 0. This keeps one entry
            // per gift with the newest first.
            int position = giftAdapter.getItemPosition(event.gift);
            if (position >= 0) {
                giftAdapter.remove(position);
            }
            checkListSize();
            giftAdapter.addData(0, event.gift);
            scrollToLeft();
            // The gift strip is only revealed while the pager is on its first page.
            if (mViewPager.getCurrentItem() == 0)
                mRVGift.setVisibility(View.VISIBLE);
        } else {
            // A null gift only hides the strip, and only once the list is empty.
            if (giftAdapter.getData().size() <= 0) {
                mRVGift.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMsgDeleteEvent(GiftMsgDeleteEvent event) {
        if (mLayGiftMsg.getVisibility() == View.VISIBLE) {
            for (String superchatId : event.getIds()) {
                for (int i = 0; i < giftMsgAdapter.getData().size(); i++) {
                    if (superchatId.equals(giftMsgAdapter.getItem(i).getSuperchat().id())) {
                        giftMsgAdapter.remove(i);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSubEvent(GiftSubReceiveEvent event) {
        if (event.isSuccess() && post != null) {
            GiftSubSucFragment giftSubSucFragment = new GiftSubSucFragment();
            Bundle bundle = new Bundle();
            bundle.putString("username", post.user.username());
            bundle.putString("displayname", post.user.displayname());
            bundle.putString("badgeText", post.user.subSetting().badgeText());
            bundle.putString("badgeColor", post.user.subSetting().badgeColor());
            bundle.putString("textColor", post.user.subSetting().textColor());
            giftSubSucFragment.setArguments(bundle);
            giftSubSucFragment.show(mActivity.getSupportFragmentManager(), "Gift Sub Success");
        } else {
            GiftSubFailFragment giftSubFailFragment = new GiftSubFailFragment();
            giftSubFailFragment.show(mActivity.getSupportFragmentManager(), "Gift Sub Fail");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenRotateEvent(ScreenRotateEvent event) {
        // Rotation tracking is started or stopped on the shared ScreenRotateUtils instance for
        // this activity.
        if (event.getEnable()) {
            ScreenRotateUtils.Companion.getInstance(mActivity).start(mActivity);
        } else {
            ScreenRotateUtils.Companion.getInstance(mActivity).stop();
        }
    }

    /**
     * Clip details are stored in fields for the later publish step. The thumbnail shows a gray
     * placeholder until it loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoComposeEvent(VideoComposeEvent event) {
        clipStreamer = event.getStreamer();
        clipPermlink = event.getPermlink();
        clipImgUrl = event.getImgUrl();
        clipTitle = event.getTitle();
        clipSendChat = event.getSendChat();
        mStartTime = event.getMStartTime();
        mEndTime = event.getMEndTime();
        mLayClip.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(clipImgUrl).placeholder(R.color.gray_light).into(mImgClip);
        composeVideo(event.getConfig());

    }

    /**
     * The retry count restarts at 0 for every publish. The loading dialog covers the 500 ms before
     * initReCAPTCHA runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPublishEvent(VideoPublishEvent event) {
        clipStreamer = event.getStreamer();
        clipPermlink = event.getPermlink();
        clipUrl = event.getUrl();
        clipImgUrl = event.getImgUrl();
        clipTitle = event.getTitle();
        clipSendChat = event.getSendChat();
        mStartTime = event.getMStartTime();
        mEndTime = event.getMEndTime();
        isReplay = event.isReplay();
        showLoadingDialog();
        replayRetryCount = 0;
        mLayPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                initReCAPTCHA();
            }
        }, 500);
    }

    /**
     * Age gating comes first, in this order: sunpump, then mature without X tag, then X tag. When
     * refreshChatRoom is set, none of the mature branches calls doSetupPlayer here. Everything
     * after the gating runs whatever the branch.
     */
    private void setupPlayer() {

        // 直播间初始化
        isSelf = false;
        if (liveVM.getUserPostRequest().showMatureTips()) {// if mature
            // Only state 5 triggers the start button click.
            if (mPlayer.state == 5) {
                mPlayer.startButton.performClick();
            }
            if (liveVM.getUserPostRequest().isSunpump() && !refreshChatRoom) {
                showSunpumpeDialog();
            } else if (liveVM.getUserPostRequest().isMatureTag() && !liveVM.getUserPostRequest().isXTag() && !refreshChatRoom) {
                UserBean user = UserUtil.getInstance().getUser();
                // For a logged-in user, doSetupPlayer is not called here;
                // checkMaturePopupClosedByUsername is called instead. Anonymous viewers skip the
                // dialog only if is_age_18 was stored earlier.
                if (user != null && post.user != null) {
                    isSelf = post.user.username().equals(user.getUsername());
                    liveVM.getUserPostRequest().checkMaturePopupClosedByUsername(user.getUsername());
                } else {
                    if (!SpUtil.getBoolean("is_age_18", false)) {
                        showSelectAgeDialog(false);
                    } else {
                        doSetupPlayer();
                    }
                }
            } else if (liveVM.getUserPostRequest().isXTag() && !refreshChatRoom) {
                showSelectXTagAgeDialog();
            }
        } else {
            doSetupPlayer();
        }

        // 舞台效果
        mAnimationController.removeAndStopEffect();

        // The tabs are clicked in code, emoji channel first and emote favour second, so the emote
        // favour click is applied last.
        mNavEmojiChannel.performClick();
        mNavEmoteFavor.performClick();

        // isSelf was reset to false at the top and is only set inside one mature branch, so it is
        // recomputed here for every path. It must be set before the emoji and emote fragments read
        // it.
        UserBean user = UserUtil.getInstance().getUser();
        if (user != null && post.user != null) {
            isSelf = post.user.username().equals(user.getUsername());
        }
        if (emojiFragment != null) {
            emojiFragment.setIsSelf(isSelf);
            emojiFragment.resetChannel(post.user);
            emojiFragment.resetScroll();
        }

        if (emoteFragment != null) {
            // The streamer themselves gets subscriber emotes without subscribing.
            emoteFragment.setIsSubscribing(isSelf || isSubscribing);
            emoteFragment.resetChannel(post.user);
            emoteFragment.resetScroll();
        }
        chatFragment.setupUser(this, post.user, post.permlink);
    }

    /**
     * If a dialog is already held, no second one is shown and playback starts directly. Both
     * buttons clear the field, so the next call builds a new dialog.
     */
    private void showSelectAgeDialog(boolean xTag) {
        if (dialog != null) {
            doSetupPlayer();
        } else {
            dialog = new SelectAgeDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("xTag", xTag);
            dialog.setArguments(bundle);
            dialog.setClickListener(new SelectAgeDialog.IClickListener() {
                @Override
                public void clickCancel() {
                    dialog = null;
                    mLayPlayer.dismissView();

                }

                @Override
                public void clickSure() {
                    dialog = null;
                    doSetupPlayer();

                    // The age flags are stored per tag type. A mature tag also records the
                    // logged-in user as having closed the popup.
                    if (liveVM.getUserPostRequest().isMatureTag()) {
                        SpUtil.putBoolean("is_age_18", true);
                        UserBean user = UserUtil.getInstance().getUser();
                        if (user != null) {
                            liveVM.getUserPostRequest().addMaturePopupClosedUser(user.getUsername());
                        }
                    }
                    if (liveVM.getUserPostRequest().isXTag()) {
                        SpUtil.putBoolean("is_age_18_xtag", true);
                    }
                }
            });
            dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());
            // The start watching button agrees to the mature tips and starts playback without
            // going through the dialog.
            startWatchingBtn.setOnClickListener(view -> {
                mActivity.logEvent("click", "click");
                liveVM.getUserPostRequest().agreeMatureTips();
                doSetupPlayer();
            });
        }

    }

    /**
     * While a dialog is held, later calls show nothing. Cancel dismisses it explicitly, clears the
     * field and closes the player view.
     */
    private void showSelectXTagAgeDialog() {
        if (xTagAgeDialog == null) {
            xTagAgeDialog = new SelectXTagAgeDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromChatroom", true);
            xTagAgeDialog.setArguments(bundle);
            xTagAgeDialog.setClickListener(new SelectXTagAgeDialog.IClickListener() {
                @Override
                public void clickCancel() {
                    xTagAgeDialog.dismiss();
                    xTagAgeDialog = null;
                    mLayPlayer.dismissView();

                }

                @Override
                public void clickSure() {
                    xTagAgeDialog = null;
                    doSetupPlayer();
                    SpUtil.putBoolean("is_age_18_xtag", true);
                }
            });
            xTagAgeDialog.show(mActivity.getSupportFragmentManager(), xTagAgeDialog.getTag());
        }
    }
}
