package io.daltador.fragment;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.jzvd.JZUtils;
import com.apollographql.apollo.ApolloClient;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.flyco.roundview.RoundTextView;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import go.daltador.type.TreasureChestState;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.activity.live.dialog.SelectAgeDialog;
import io.daltador.activity.live.dialog.SelectXSunpumpAgeDialog;
import io.daltador.activity.live.dialog.SelectXTagAgeDialog;
import io.daltador.adapter.GiftAdapter;
import io.daltador.adapter.GiftMsgAdapter;
import io.daltador.adapter.TabFragPagerAdapter;
import io.daltador.app.activity.ActivityViewModel;
import io.daltador.app.gift.effect.GiftEffectView;
import io.daltador.bean.ChestBuff;
import io.daltador.bean.ChestGiveaway;
import io.daltador.bean.PlaySource;
import io.daltador.bean.StickyGiftBean;
import io.daltador.bean.TopListInfoBean;
import io.daltador.bean.live.BadgeListBean;
import io.daltador.core.viewmodel.LazyViewModel;
import io.daltador.dialog.BottomItemNoTitleDialog;
import io.daltador.live.view.fragment.PlayerAboutFragment;
import io.daltador.live.view.fragment.PlayerContributorFragment;
import io.daltador.live.view.fragment.PlayerHighlightFragment;
import io.daltador.live.view.fragment.PlayerReplayFragment;
import io.daltador.live.vm.LiveVM;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.SpUtil;
import io.daltador.widget.CustomViewPager;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 播放界面
 */
public class PlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback,
        OnItemClickListener, OnItemLongClickListener {
    @BindView(R.id.player_layout)
    public YouTubeVideoView mLayPlayer;
    @BindView(R.id.player_view)
    public MyPlayer mPlayer;
    @BindView(R.id.player_value_lay)
    View mPlayerLayValue;
    @BindView(R.id.player_value)
    TextView mTxtPlayerValue;

    @BindView(R.id.shadow_layout)
    View mLayShadow;
    @BindView(R.id.player_drag_lay)
    public View mLayPlayerDrag;
    @BindView(R.id.drag_lay)
    View mLayDrag;
    @BindView(R.id.title_lay)
    View mLayTitle;
    @BindView(R.id.info_lay)
    View mLayInfo;

    @BindView(R.id.title_finishTv)
    TextView title_finishTv;

    @BindView(R.id.avatar_info)
    ImageView mImgAvatar;

    @BindView(R.id.name)
    TextView mTxtName;
    @BindView(R.id.verified)
    ImageView mVerified;
    @BindView(R.id.value_lay)
    View mLayValue;
    @BindView(R.id.value)
    TextView mTxtValue;
    @BindView(R.id.follower)
    TextView mTxtFollower;
    @BindView(R.id.host_lay)
    View mLayHost;
    @BindView(R.id.host)
    TextView mTxtHost;
    @BindView(R.id.stream_len)
    TextView mTxtStreamLen;

    @BindView(R.id.incentive_program_player_drag_lay)
    public View mIncentiveProgramLayPlayerDrag;
    @BindView(R.id.ll_incentive_program)
    View mIncentiveProgram;
    @BindView(R.id.iv_incentive_program)
    ImageView mIncentiveProgramIcon;
    @BindView(R.id.iv_incentive_program_text)
    ImageView mIncentiveProgramText;

    @BindView(R.id.content_lay)
    View mLayContent;

    @BindView(R.id.chest_lay)
    View mLayChest;
    @BindView(R.id.chest)
    GifImageView mChest;

    @BindView(R.id.player_chest_lay)
    View mLayPlayerChest;
    @BindView(R.id.player_chest)
    ImageView mPlayerChest;

    @BindView(R.id.rerun_lay)
    View mLayRerun;

    @BindView(R.id.free_sub_lay)
    LinearLayout free_sub_lay;
    @BindView(R.id.free_sub_TV)
    TextView free_sub_TV;
    @BindView(R.id.free_sub_closeIV)
    ImageView free_sub_closeIV;

    @BindView(R.id.follow)
    TextView mBtnFollow;
    @BindView(R.id.follow_lay)
    FrameLayout follow_lay;
    @BindView(R.id.follow_trans_layout)
    View mLayFollowTrans;
    @BindView(R.id.subscribe)
    public TextView mBtnSub;
    @BindView(R.id.sub_cashback)
    View mImgSubCashback;
    @BindView(R.id.visit)
    TextView mBtnVisit;

    @BindView(R.id.view_pager_tab)
    TabLayout mTabLay;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.pager_lay)
    View mLayPager;

    @BindView(R.id.emoji_lay)
    View mLayEmoji;
    @BindView(R.id.emoji_txt)
    TextView mTxtEmoji;
    @BindView(R.id.emoji_channel_nav)
    View mNavEmojiChannel;
    @BindView(R.id.emoji_global_nav)
    View mNavEmojiGlobal;

    @BindView(R.id.update_lay)
    View mLayUpdate;
    @BindView(R.id.update_txt)
    TextView mTxtUpdate;

    @BindView(R.id.player_update_lay)
    View mLayPlayerUpdate;
    @BindView(R.id.player_update_txt)
    TextView mTxtPlayerUpdate;

    @BindView(R.id.recycler_gift)
    RecyclerView mRVGift;
    @BindView(R.id.recycler_gift_msg)
    RecyclerView mRVGiftMsg;


    @BindView(R.id.emote_txt)
    TextView mTxtEmote;
    @BindView(R.id.emote_lay)
    View mLayEmote;
    @BindView(R.id.emote_dialog)
    View mDialogEmote;
    @BindView(R.id.emote_pager)
    CustomViewPager mEmotePager;
    @BindView(R.id.emote_channel_nav)
    View mNavEmoteChannel;
    @BindView(R.id.emote_favor_nav)
    View mNavEmoteFavor;
    @BindView(R.id.emote_global_nav)
    View mNavEmoteGlobal;

    @BindView(R.id.stickerTabTV)
    RoundTextView stickerTabTV;
    @BindView(R.id.emoteTabTV)
    RoundTextView emoteTabTV;


    @BindView(R.id.gift_animation_part)
    public GiftEffectView mGiftAnimationViewPart;
    @BindView(R.id.gift_animation_half)
    public GiftEffectView mGiftAnimationViewHalf;
    @BindView(R.id.gift_animation_full)
    public GiftEffectView mGiftAnimationViewFull;

    @BindView(R.id.avatar_msg)
    ImageView mGiftAvatar;
    @BindView(R.id.name_msg)
    TextView mGiftName;
    @BindView(R.id.verified_msg)
    ImageView mGiftVerified;
    @BindView(R.id.gift_msg_lay)
    View mLayGiftMsg;

    @BindView(R.id.guide_follow)
            TextView mGuideFollow;
    @BindView(R.id.follow_guide_lay)
    View mLayFollowGuide;
    @BindView(R.id.follow_guide_txt)
    TextView mTxtFollowGuide;

    @BindView(R.id.clip_lay)
    View mLayClip;
    @BindView(R.id.clip_thumb)
    ImageView mImgClip;
    @BindView(R.id.clip_progress_bar)
    ProgressBar mClipProgress;
    @BindView(R.id.clip_tip)
    TextView mTxtClip;

    @BindView(R.id.videoContainerLay)
    public FrameLayout videoContainerLay;

    @BindView(R.id.more_action_layout)
    RelativeLayout more_action_layout;
    @BindView(R.id.notificationTV)
    TextView notificationTV;
    @BindView(R.id.cannotViewcloseIV)
    ImageView cannotViewcloseIV;

    @BindView(R.id.ad_layout1)
    RelativeLayout ad_layout1;
    @BindView(R.id.advert_image1)
    Banner advert_image1;
    @BindView(R.id.advert_closeLayout)
    RelativeLayout advert_closeLayout;

    @BindView(R.id.sunpump_icon)
    ImageView sunpump_icon;

    @BindView(R.id.avatar_info2)
    ImageView avatar_info2;

    @BindView(R.id.encrytLayout)
    RelativeLayout encrytLayout;

    RemoteViews remoteViews, remoteViewsSmall;
    Notification notify;

    @BindView(R.id.replay_unvisible_layout)
    RelativeLayout replayUnvisibleLayout;

    @BindView(R.id.followed_iv)
    ImageView followedBtnIv;

    @BindView(R.id.free_month_tag_tv)
    TextView free_month_tag_tv;

    @BindView(R.id.startWatchingBtn)
    public
    Button startWatchingBtn;

    @BindView(R.id.matureTipsLay)
    public
    View matureTipsLay;

    @BindView(R.id.avatarFrameLayout)
    RelativeLayout avatarFrameLayout;
    @BindView(R.id.avatarFrameIv)
    ImageView avatarFrameIv;

    public static final String BUTTON_TAG = "io.daltador.fragment.PlayerFragment.Notification.buttonTag";
    public static final String CHANNEL_ID_PLAYER = "back_player";
    public static final String CHANNEL_LABEL_PLAYER = "background play";
    private static final String COMPOSE_SUFFIX = "-compose.mp4";
    private static int MAX_SIZE = 100;
    private static int OPTIMIZE_SIZE = 50;
    public static final String PLAYER_NEXT = "io.daltador.fragment.PlayerFragment.Notification.next";
    public static final int PLAYER_NOTIFY_ID = -1;
    public static final String PLAYER_PLAY = "io.daltador.fragment.PlayerFragment.Notification.play";
    public static final String PLAYER_PREVIOUS = "io.daltador.fragment.PlayerFragment.Notification.previous";

    private boolean screenChange = false;
    private boolean shouldRestore = false;
    /**
     * The tab fragments are created once with this PlayerFragment and kept for its whole lifetime.
     */
    private final PlayerAboutFragment aboutFragment = new PlayerAboutFragment();
    private final PlayerContributorFragment contributorFragment = PlayerContributorFragment.newInstance();
    private final PlayerHighlightFragment highlightFragment = new PlayerHighlightFragment();
    private final PlayerReplayFragment replayFragment = new PlayerReplayFragment();
    public PlayerChatFragment chatFragment;
    private ChatEmoteFragment emoteFragment;
    private ChatEmojiFragment emojiFragment;


    boolean canSub;
    public boolean isLive;
    public boolean isSubscribing;
    public boolean isFollowing;
    public boolean isHost;
    public boolean isRerun;
    private boolean isMin;
    public boolean claimed;
    private boolean wasLive;
    private boolean keepsize;


    public boolean doFollow = false;

    boolean showFreeSub;

    public boolean isPip = false;
    private String mOutputPath;
    private String coinNeed;
    private GifDrawable chargeDrawable;
    private GifDrawable updateDrawable;
    private Animation updateAnim;
    private ObjectAnimator shakeAnim;

    String redirectLink = "";
    boolean hasSubed = false;

    boolean isHeadsetOn = false;

    boolean blackTheme = false;

    boolean isPIPClose = false;

    String password = "";

    String lastDisplayName = "";

    boolean refreshChatRoom = false;
    boolean lineSwitchOnline = false;

    boolean isReplay = false;

    TopListInfoBean topListInfoBean = new TopListInfoBean();
    BadgeListBean badgeListBean;

    boolean isSelf = false;

    private TabFragPagerAdapter adapter;
    private StreamBaseActivity mActivity;

    @Override
    public boolean isLive() {
        return isLive;
    }

    @Override
    public boolean isRerun() {
        return isRerun;
    }

    @Override
    public boolean isFollowing() {
        return isFollowing;
    }

    @Override
    public boolean isPip() {
        return isPip;
    }

    @Override
    public MyPlayer getmPlayer() {
        return mPlayer;
    }

    @Override
    public TextView getmBtnFollow() {
        return mBtnFollow;
    }

    @Override
    public View getmLayPlayerDrag() {
        return mLayPlayerDrag;
    }

    @Override
    public YouTubeVideoView getmLayPlayer() {
        return mLayPlayer;
    }

    @Override
    public TextView getmBtnSub() {
        return mBtnSub;
    }

    @Override
    public View getmNavEmojiChannel() {
        return mNavEmojiChannel;
    }

    @Override
    public View getmNavEmoteChannel() {
        return mNavEmoteChannel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a StreamBaseActivity; any other host makes this cast throw
        // ClassCastException at attach time.
        mActivity = (StreamBaseActivity) context;
        // Scoped to the activity, so every fragment asking the same activity's provider for LiveVM
        // gets this same instance.
        liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);
    }

    View view;

    private String predisplayname;
    private String clipUrl, clipImgUrl, clipTitle, clipStreamer, clipPermlink;
    private long createdAt;//开始开播的时间
    private PlaySource post;
    private long openThresholdAt;
    boolean bgPlayEnable;
    private int mStartTime, mEndTime;
    private Boolean clipSendChat;
    private int rank;
    private ChestGiveaway giveaway;

    /**
     * 观看主播的时长
     */
    long currentStreamerViewTime = 0L;

    BottomItemNoTitleDialog bottomSingleItemNoTitleDialog;

    StickyGiftBean item;

    private GiftAdapter giftAdapter;
    private GiftMsgAdapter giftMsgAdapter;

    private LiveVM liveVM;
    /**
     * Resolved on first access through requireActivity, which throws IllegalStateException if the
     * fragment is not attached at that moment.
     */
    Lazy<ActivityViewModel> mActivityViewModel = new LazyViewModel<>(ActivityViewModel.class, ()-> requireActivity());

    boolean ad_layout1_show = false;

    SelectAgeDialog dialog;
    SelectXSunpumpAgeDialog selectXSunpumpAgeDialog;
    SelectXTagAgeDialog xTagAgeDialog;
    boolean restAdvert;
    boolean shareChatRoom;
    private ViewTooltip.TooltipView shareToolTip;
    public ViewTooltip.TooltipView tooltip;
    private ApolloClient socketClient;
    PlayerNotificationReceiver mPlayerReceiver;
    private BroadcastReceiver mReceiver;

    /**
     * Before any chest data is set the chest reads as COLLECTING, with value and prize pool both
     * "0".
     */
    private TreasureChestState state = TreasureChestState.COLLECTING;
    private String chestValue = "0";
    private String pricePool = "0";
    public ArrayList<ChestBuff> buffs = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private View.OnClickListener chestListener = view -> {
        mActivity.logEvent("click", "click");
        // Input is hidden only in portrait before the chest detail opens.
        if (isPortrait()) {
            hideInput();
        }
        showChestDetail();
    };

    // Resets the chest icon once the charge animation has finished
    private AnimationListener chargeListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
            // Stopping and clearing the drawable releases the finished GIF, and the null check
            // makes a repeated completion callback harmless.
            if (chargeDrawable != null) {
                chargeDrawable.stop();
                chargeDrawable = null;
            }
            // Both chest icons go back to the closed image together so the two stay in step.
            mChest.setImageResource(R.drawable.chest_close);
            mPlayerChest.setImageResource(R.drawable.chest_close);
        }
    };

    // Resets the chest icon once the update animation has finished
    private AnimationListener updateListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
            // Same release as for the charge animation, so a later update animation never reuses a
            // stopped drawable.
            if (updateDrawable != null) {
                updateDrawable.stop();
                updateDrawable = null;
            }
            mChest.setImageResource(R.drawable.chest_close);
            mPlayerChest.setImageResource(R.drawable.chest_close);
        }
    };

    String userName = "";
    private int retryCount = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, and the
     * runnables posted to it run on that thread.
     */
    private Handler mHandler = new Handler();

    // Shows the system bars in portrait and hides them in landscape
    private Runnable uiRunnable = () -> {
        // Orientation is checked when the runnable runs, not when it is posted, so a delayed post
        // applies the bars for the orientation current at that time.
        if (isPortrait()) {
            JZUtils.showStatusBar(mActivity);
            JZUtils.showSystemUI(mActivity);
        } else {
            JZUtils.hideStatusBar(mActivity);
            JZUtils.hideSystemUI(mActivity);
        }
    };

    public boolean isKeyboardShow = false;
    private boolean isScaled = false;
    private boolean showEmote = false;
    private Runnable happyRunnable = () -> {};
    int replayRetryCount = 0;
    private Handler mTimeHandler = new Handler();

    // Updates the elapsed stream length every second
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // createdAt holds the stream start in epoch milliseconds, so elapsed is the live
            // duration; for 3,725,000 ms hours is 1, minutes 2 and seconds 5, shown as "1:02:05".
            long elapsed = System.currentTimeMillis() - createdAt;
            long hours = TimeUnit.MILLISECONDS.toHours(elapsed);
            // Each unit is subtracted before the next conversion so minutes and seconds stay
            // within 0 to 59; hours are not wrapped, so 26 hours reads "26:00:00".
            long afterHours = elapsed - TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(afterHours);
            long afterMinutes = afterHours - TimeUnit.MINUTES.toMillis(minutes);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(afterMinutes);
            mTxtStreamLen.setText(String.format("%d:%02d:%02d", Long.valueOf(hours),
                    Long.valueOf(minutes), Long.valueOf(seconds)));
            // Reposting keeps the tick going until the runnable is removed from mTimeHandler;
            // posting it again while a chain is pending starts a second chain and the label
            // updates twice a second.
            mTimeHandler.postDelayed(this, 1000L);
        }
    };

    private Handler viewTimeHandler = new Handler();

    // Pauses a rerun for non-subscribers once the allowed viewing time is used up
    private Runnable viewTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter only advances, and the chain only continues, for a rerun watched without
            // a subscription; once either condition fails the runnable stops rescheduling and must
            // be posted again to resume.
            if (isRerun && !isSubscribing) {
                // One increment per tick, so the count is roughly seconds watched; it is not reset
                // here.
                currentStreamerViewTime += 1L;
                // The limit is read from preferences on every tick and defaults to "600", about
                // ten minutes at one tick per second; a stored value that is not an integer makes
                // parseInt throw NumberFormatException.
                if (currentStreamerViewTime
                        >= Integer.parseInt(SpUtil.getString("unsub_rerun_replay_play_time_limit", "600"))) {
                    puasePlayer();
                    // Returning without reposting ends the chain, so the player stays paused and
                    // no further ticks run.
                    return;
                }
                viewTimeHandler.postDelayed(this, 1000L);
            }
        }
    };
}
