/*
 * Runs the stream player screen: the video player, the streamer info bar, the
 * chat/about/replay/contributor tabs, the emoji and emote picker, sticky gifts, the treasure chest
 * and the background-play notification. A PlayEvent resets the per-stream state and hands the
 * display name to LiveVM. The user-post observer registered in initData then calls
 * setUserPostData, which replaces post and runs setInfo, setupPlayer, setChest and setGiftSub in
 * that order. setupPlayer puts mature content behind age dialogs before doSetupPlayer picks a
 * playlist address, and DownloadFileTask fetches it off the main thread and hands it to the
 * player. Fields such as post, isLive, isRerun, isSubscribing and the chest state are shared by
 * many handlers, and the lifecycle callbacks pause, restart or release playback and clear the
 * timers and subscriptions a stream started.
 */
package io.daltador.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.NavigationUtils;
import com.aliyun.svideosdk.editor.AliyunIComposeCallBack;
import com.aliyun.svideosdk.editor.AliyunIVodCompose;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.flyco.roundview.RoundTextView;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tencent.qgame.animplayer.util.ScaleType;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import go.daltador.AddClipMutation;
import go.daltador.AddMaturePopupClosedUserMutation;
import go.daltador.AdvertisesInfoQuery;
import go.daltador.BenefitQuery;
import go.daltador.ChestMsgSubscription;
import go.daltador.GenerateUrlMutation;
import go.daltador.GetPurchaseLemonDiscountChristmasQuery;
import go.daltador.GetPurchaseLemonDiscountQuery;
import go.daltador.LastGiveawayQuery;
import go.daltador.ListRecommendationQuery;
import go.daltador.PwdCheckQuery;
import go.daltador.ReplayAddClipMutation;
import go.daltador.SuperchatQuery;
import go.daltador.UpdateFolloweeNotificationSettingMutation;
import go.daltador.UserChestQuery;
import go.daltador.UserPostQuery;
import go.daltador.fragment.ChestFragment;
import go.daltador.fragment.ChestMsgFragment;
import go.daltador.fragment.ErrorFragment;
import go.daltador.fragment.GiveawayFragment;
import go.daltador.fragment.PostUserFragment;
import go.daltador.fragment.TCGiveawayStartedFragment;
import go.daltador.fragment.UserFragment;
import go.daltador.type.AdvertiseType;
import go.daltador.type.AdvertisesInfo;
import go.daltador.type.BanStatus;
import go.daltador.type.DonationType;
import go.daltador.type.IncrType;
import go.daltador.type.LivestreamSortOrder;
import go.daltador.type.LivestreamsOption;
import go.daltador.type.PartnerStatus;
import go.daltador.type.SearchBenefitReq;
import go.daltador.type.TreasureChestMessageType;
import go.daltador.type.TreasureChestState;
import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.ActiveWebActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.activity.live.dialog.SelectAgeDialog;
import io.daltador.activity.live.dialog.SelectXSunpumpAgeDialog;
import io.daltador.activity.live.dialog.SelectXTagAgeDialog;
import io.daltador.activity.transformer.CustomAlphaPageTransformer;
import io.daltador.adapter.AdvertResourceAdapter;
import io.daltador.adapter.GiftAdapter;
import io.daltador.adapter.GiftMsgAdapter;
import io.daltador.adapter.TabFragPagerAdapter;
import io.daltador.app.activity.ActivityViewModel;
import io.daltador.app.cloudflare.CLoudFlareDialog;
import io.daltador.app.gift.GiftShopChargeFragment;
import io.daltador.app.gift.GiftShopFragment;
import io.daltador.app.gift.effect.GiftEffectView;
import io.daltador.app.share.StreamShareFragment;
import io.daltador.app.utils.EventUtils;
import io.daltador.bean.AdvertInfoBean;
import io.daltador.bean.ChestBuff;
import io.daltador.bean.ChestGiveaway;
import io.daltador.bean.EmojiLevel;
import io.daltador.bean.GiftMsgBean;
import io.daltador.bean.PlaySource;
import io.daltador.bean.StickyGiftBean;
import io.daltador.bean.TopListInfoBean;
import io.daltador.bean.TopUserListInfoBean;
import io.daltador.bean.UserBean;
import io.daltador.bean.WinnerBean;
import io.daltador.bean.active.TopListAvatarFrameInfo;
import io.daltador.bean.live.BadgeListBean;
import io.daltador.bean.live.PwdCheckInfo;
import io.daltador.common.vo.Resource;
import io.daltador.core.extensions.FragmentExtKt;
import io.daltador.core.viewmodel.LazyViewModel;
import io.daltador.dialog.BottomItemNoTitleDialog;
import io.daltador.eventbus.ChestEvent;
import io.daltador.eventbus.FollowEvent;
import io.daltador.eventbus.FreeSubTagStatusEvent;
import io.daltador.eventbus.GiftMsgDeleteEvent;
import io.daltador.eventbus.GiftSubReceiveEvent;
import io.daltador.eventbus.OpenProfileCenterEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.PlayNextStramEvent;
import io.daltador.eventbus.RankListEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.eventbus.ScreenRotateEvent;
import io.daltador.eventbus.StickyGiftEvent;
import io.daltador.eventbus.StreamChatEvent;
import io.daltador.eventbus.SubEvent;
import io.daltador.eventbus.VideoComposeEvent;
import io.daltador.eventbus.VideoPublishEvent;
import io.daltador.live.view.fragment.PlayerAboutFragment;
import io.daltador.live.view.fragment.PlayerContributorFragment;
import io.daltador.live.view.fragment.PlayerHighlightFragment;
import io.daltador.live.view.fragment.PlayerReplayFragment;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.network.ChestSocketClient;
import io.daltador.network.ProgressRequestBody;
import io.daltador.player.JZMediaExo;
import io.daltador.player.JZMediaExoWithMedia3;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.setting.Setting;
import io.daltador.util.ActionUtil;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.AppSpUtil;
import io.daltador.util.DateUtils;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.KeyboardUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.M3u8Parser;
import io.daltador.util.PrefUtil;
import io.daltador.util.ScreenRotateUtils;
import io.daltador.util.ScreenUtil;
import io.daltador.util.ShareUtil;
import io.daltador.util.SoftKeyBoardListener;
import io.daltador.util.SpUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;
import io.daltador.util.notification.NotifyColorHelper;
import io.daltador.widget.CustomViewPager;
import io.daltador.widget.GlideApp;
import io.daltador.widget.video.ComposeFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import javax.annotation.Nonnull;

import kotlin.Lazy;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 播放界面
 */
public class PlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback,
        OnItemClickListener, OnItemLongClickListener {
    /**
     * Draggable container of the player that can be shrunk and restored. initView registers this
     * fragment as its Callback, so hiding, minimizing and maximizing arrive in onVideoViewHide,
     * onVideoViewMin and onVideoViewMax.
     */
    @BindView(R.id.player_layout)
    public YouTubeVideoView mLayPlayer;
    /**
     * The video player. Its state field is compared with 5 and STATE_PLAYING all through this
     * class, and a performClick on its startButton toggles it: the code clicks when it wants to
     * pause a playing player and also when it wants to start a stopped one.
     */
    @BindView(R.id.player_view)
    public MyPlayer mPlayer;
    /**
     * Chest value badge drawn over the player in landscape. setChestValue shows it and mLayValue
     * only to the streamer and makes both INVISIBLE for everyone else.
     */
    @BindView(R.id.player_value_lay)
    View mPlayerLayValue;
    @BindView(R.id.player_value)
    TextView mTxtPlayerValue;

    /**
     * showGuide reads these layout params and hands them to mLayFollowTrans, while showGiftMsg
     * resizes this view to the size of the chat page before the gift message panel slides up.
     */
    @BindView(R.id.shadow_layout)
    View mLayShadow;
    /**
     * Landscape treasure-chest entry. playChargeAnim and playUpdateAnim animate it only while it
     * is VISIBLE, and updateLayout hides it in both orientations.
     */
    @BindView(R.id.player_drag_lay)
    public View mLayPlayerDrag;
    /**
     * Portrait treasure-chest entry. updateLayout shows it only for a live stream in portrait, and
     * the chest fetch makes it visible once the chest state has loaded.
     */
    @BindView(R.id.drag_lay)
    View mLayDrag;
    @BindView(R.id.title_lay)
    View mLayTitle;
    /**
     * Streamer info bar under the player. It is shown only on the chat and about tabs, hidden
     * while the keyboard is up in portrait, and hidden in landscape.
     */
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

    /**
     * Incentive-program entry on the player. updateLayout shows it in portrait and hides it in
     * landscape and in picture-in-picture.
     */
    @BindView(R.id.incentive_program_player_drag_lay)
    public View mIncentiveProgramLayPlayerDrag;
    /**
     * Incentive-program badge. Its visibility follows ActivityViewModel.hasIncentiveProgram each
     * time the activity info response arrives, and it is hidden again whenever the stream is reset
     * or the view is torn down.
     */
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

    /**
     * Rerun marker. initInfo hides it for each new stream and setInfo shows it when the loaded
     * post is a rerun.
     */
    @BindView(R.id.rerun_lay)
    View mLayRerun;

    /**
     * Free-subscription banner. It appears only when showFreeSub is true, canSub is true and the
     * user has not closed it; closing it stores closed_free_sub_banner so it stays hidden for
     * later streams as well.
     */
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
    /**
     * Subscribe button under the player. ActionUtil sets its text and state, and updateBtnWidth
     * may widen it to match the free-month tag placed above it.
     */
    @BindView(R.id.subscribe)
    public TextView mBtnSub;
    /**
     * Subscription cashback marker. It is shown only when a logged-in user has getSubCashbacked
     * equal to false, and it is hidden for guests, for the streamer and when the value is null.
     */
    @BindView(R.id.sub_cashback)
    View mImgSubCashback;
    @BindView(R.id.visit)
    TextView mBtnVisit;

    @BindView(R.id.view_pager_tab)
    TabLayout mTabLay;
    /**
     * Holds the four tabs built in initViewPager. Their order fixes the page indexes used
     * elsewhere: chat 0, about 1, replay 2, top contributors 3.
     */
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.pager_lay)
    View mLayPager;

    /**
     * Emoji half of the emoji/emote switch. Its LinearLayout weight and that of mLayEmote are
     * animated against each other so that they always add up to 1.
     */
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
    /**
     * Picker pager with page 0 holding emojiFragment and page 1 emoteFragment. Swiping is
     * disabled, so only the tab buttons change the page.
     */
    @BindView(R.id.emote_pager)
    CustomViewPager mEmotePager;
    @BindView(R.id.emote_channel_nav)
    View mNavEmoteChannel;
    @BindView(R.id.emote_favor_nav)
    View mNavEmoteFavor;
    @BindView(R.id.emote_global_nav)
    View mNavEmoteGlobal;
    public View mImgDelete;

    @BindView(R.id.stickerTabTV)
    RoundTextView stickerTabTV;
    @BindView(R.id.emoteTabTV)
    RoundTextView emoteTabTV;


    /**
     * The three gift effect views are registered with mAnimationController under keys 3, 2 and 1
     * in initView. The partial view fits the effect inside, while the half and full views crop it
     * to fill the view.
     */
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

    /**
     * Password overlay. Each PlayEvent hides it and the pwdCheck observer shows it again when the
     * server reports the password as not valid.
     */
    @BindView(R.id.encrytLayout)
    RelativeLayout encrytLayout;

    /**
     * Large and small layouts of the background-play notification. updateRemoteViewInfo,
     * updateRemoteViewInfo2 and changePlayState write into both, and each of them checks
     * remoteViews for null first.
     */
    RemoteViews remoteViews, remoteViewsSmall;
    Notification notify;

    /**
     * Overlay that blocks a rerun once a non-subscriber has used up the allowed viewing time.
     * puasePlayer uses its VISIBLE state as a guard, so the pause and the subscribe sheet happen
     * only once per block.
     */
    @BindView(R.id.replay_unvisible_layout)
    RelativeLayout replayUnvisibleLayout;

    @BindView(R.id.followed_iv)
    ImageView followedBtnIv;

    /**
     * FREE tag shown next to the subscribe button when a free month is offered. updateBtnWidth
     * compares its measured width with the button's width.
     */
    @BindView(R.id.free_month_tag_tv)
    TextView free_month_tag_tv;

    @BindView(R.id.startWatchingBtn)
    public
    Button startWatchingBtn;

    /**
     * Mature-content notice placed over the player. doSetupPlayer hides it as soon as playback
     * setup is allowed to go ahead.
     */
    @BindView(R.id.matureTipsLay)
    public
    View matureTipsLay;

    /**
     * Wrapper around the avatar used when the streamer has a top-list frame. initAvatarFrame
     * switches between it and the plain mImgAvatar.
     */
    @BindView(R.id.avatarFrameLayout)
    RelativeLayout avatarFrameLayout;
    @BindView(R.id.avatarFrameIv)
    ImageView avatarFrameIv;

    public static final String BUTTON_TAG = "io.daltador.fragment.PlayerFragment.Notification.buttonTag";
    public static final String CHANNEL_ID_PLAYER = "back_player";
    public static final String CHANNEL_LABEL_PLAYER = "background play";
    private static final String COMPOSE_SUFFIX = "-compose.mp4";
    /**
     * checkListSize trims the sticky gift list once it holds this many items.
     */
    private static int MAX_SIZE = 100;
    /**
     * Used in checkListSize to work out the end index passed to optimizeList when the list is
     * trimmed.
     */
    private static int OPTIMIZE_SIZE = 50;
    public static final String PLAYER_NEXT = "io.daltador.fragment.PlayerFragment.Notification.next";
    /**
     * Id of the background-play notification. The notify and cancel calls in this class pass the
     * literal -1, which is the same value.
     */
    public static final int PLAYER_NOTIFY_ID = -1;
    public static final String PLAYER_PLAY = "io.daltador.fragment.PlayerFragment.Notification.play";
    public static final String PLAYER_PREVIOUS = "io.daltador.fragment.PlayerFragment.Notification.previous";

    /**
     * Set by onConfigurationChanged so that the keyboard callback caused by the rotation is
     * ignored. The next keyboard show or hide event clears it again.
     */
    private boolean screenChange = false;
    /**
     * Set by onStop when it removes the keyboard listener; onStart then registers the saved
     * keyBoardListener again and clears the flag.
     */
    private boolean shouldRestore = false;
    /**
     * The tab fragments are created once per PlayerFragment instance and reused for every stream.
     * initViewPager adds them to the pager.
     */
    private final PlayerAboutFragment aboutFragment = new PlayerAboutFragment();
    private final PlayerContributorFragment contributorFragment = PlayerContributorFragment.newInstance();
    private final PlayerHighlightFragment highlightFragment = new PlayerHighlightFragment();
    private final PlayerReplayFragment replayFragment = new PlayerReplayFragment();
    /**
     * Created in initViewPager. Many handlers call it without a null check, so initViewPager must
     * have run before any stream event arrives.
     */
    public PlayerChatFragment chatFragment;
    private ChatEmoteFragment emoteFragment;
    private ChatEmojiFragment emojiFragment;


    /**
     * Copied from canSubscribe in setInfo. initFreeSubStatus and updateLayout hide the free-sub
     * banner and tag whenever it is false.
     */
    boolean canSub;
    public boolean isLive;
    public boolean isSubscribing;
    public boolean isFollowing;
    public boolean isHost;
    public boolean isRerun;
    /**
     * Set when the player is minimized while not already at the minimum ratio. onKeyboardChanged
     * reads it once to skip growing the video back after the keyboard closes.
     */
    private boolean isMin;
    /**
     * Whether the viewer has claimed the current giveaway. It is taken from the chest query or
     * reset when a giveaway starts, and READYTOCOLLECT uses it to decide whether to fetch the
     * winners.
     */
    public boolean claimed;
    /**
     * Set in setUserPostData when the post being replaced was live. Together with predisplayname
     * it lets setInfo show the rerun tip when the same streamer switches from live to rerun.
     */
    private boolean wasLive;
    /**
     * Set by onStart just before it re-posts a PlayEvent for the current stream. onPlayEvent reads
     * and clears it so that this re-post does not force the player back to full size.
     */
    private boolean keepsize;


    /**
     * Set when a guest taps follow in the follow guide and is sent to log in. On the next setInfo
     * for a streamer they do not yet follow, the follow is sent and the flag is cleared.
     */
    public boolean doFollow = false;
    public boolean showPlayPDP;

    /**
     * Whether the free-month offer applies to this stream. It is stored both here and under
     * show_free_sub, and updateBtnWidth reads the stored copy.
     */
    boolean showFreeSub;

    /**
     * Kept in sync by onPictureInPictureModeChanged. While it is true the keyboard handlers, the
     * chest dialogs and the chest entry stay quiet.
     */
    public boolean isPip = false;
    /**
     * Path of the composed clip in the cache directory. composeVideo writes it and uploadClip
     * reads the file from it.
     */
    private String mOutputPath;
    private String coinNeed;
    /**
     * GIFs currently playing on the chest icons. The animation listeners stop them and drop the
     * references, and recycleDrawable frees any still held when the view is destroyed.
     */
    private GifDrawable chargeDrawable;
    private GifDrawable updateDrawable;
    private Animation updateAnim;
    private ObjectAnimator shakeAnim;

    String redirectLink = "";
    boolean hasSubed = false;

    /**
     * Last headset plug state seen by PlayerNotificationReceiver. It makes sure only a real change
     * between plugged and unplugged toggles playback, not repeated broadcasts of the same state.
     */
    boolean isHeadsetOn = false;

    /**
     * True when the notification background is not close to dark. changePlayState then picks the
     * black play and pause icons and updateRemoteViewInfo uses black text.
     */
    boolean blackTheme = false;

    /**
     * Set by onStop when background play is on and cleared in onResume. A picture-in-picture
     * change toggles a state-5 player only while it is set.
     */
    boolean isPIPClose = false;

    /**
     * Stream password from the last PlayEvent, or empty. doSetupPlayer adds it to the playlist
     * address as a pwd query parameter.
     */
    String password = "";

    /**
     * Display name of the previous PlayEvent. Switching to a different name hides the rerun block
     * overlay and clears lineSwitchOnline.
     */
    String lastDisplayName = "";

    /**
     * Copied from each PlayEvent. When either is true the SunPump icon is not fetched again, and
     * refreshChatRoom also skips the mature-content dialogs in setupPlayer.
     */
    boolean refreshChatRoom = false;
    boolean lineSwitchOnline = false;

    /**
     * Chooses whether replayAddClip or addClip receives the verification token after a clip is
     * published.
     */
    boolean isReplay = false;

    /**
     * Streamer and supporter top lists read from preferences. initAvatarFrame uses them to find
     * the streamer's avatar frame.
     */
    TopListInfoBean topListInfoBean = new TopListInfoBean();
    BadgeListBean badgeListBean;

    /**
     * Whether the viewer is the streamer. setupPlayer works it out and passes it to the picker
     * fragments, where it counts like a subscription for emotes.
     */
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

    /**
     * The host must be a StreamBaseActivity. ViewModelProvider with requireActivity returns the
     * activity-scoped LiveVM, so this fragment and any other fragment of the same activity share
     * one instance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (StreamBaseActivity) context;
        liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);
    }

    /**
     * Last tapped sticky gift view. The superchat observer anchors the gift tooltip to it when the
     * gift has no superchat messages.
     */
    View view;

    private String predisplayname;
    private String clipUrl, clipImgUrl, clipTitle, clipStreamer, clipPermlink;
    private long createdAt;//开始开播的时间
    /**
     * Source of the stream being shown. onVideoViewHide sets it to null, and most handlers return
     * early or skip work while it is null.
     */
    private PlaySource post;
    /**
     * Time of the next giveaway threshold, passed to the streamer's chest dialog. The chest query
     * and GIVEAWAYEND messages update it.
     */
    private long openThresholdAt;
    /**
     * Read by onStart, onResume, onPause, onStop, changePlayState and the picture-in-picture
     * handler to decide whether playback should go on after the screen is left.
     */
    boolean bgPlayEnable;
    /**
     * Clip start and end values from the compose or publish event. addClip and replayAddClip send
     * them unchanged.
     */
    private int mStartTime, mEndTime;
    private Boolean clipSendChat;
    private int rank;
    /**
     * Giveaway in progress, if any. GIVEAWAYSTARTED and the chest query set it and GIVEAWAYEND
     * sets it to null; showChestDetail passes it on only in the CLAIMING state.
     */
    private ChestGiveaway giveaway;

    /**
     * 观看主播的时长
     */
    long currentStreamerViewTime = 0L;

    BottomItemNoTitleDialog bottomSingleItemNoTitleDialog;

    /**
     * Sticky gift tapped last. The superchat observer needs it to build the gift message panel or
     * the tooltip.
     */
    StickyGiftBean item;

    private GiftAdapter giftAdapter;
    private GiftMsgAdapter giftMsgAdapter;

    private LiveVM liveVM;
    /**
     * Resolved on first use from the activity's ViewModelProvider, so the incentive-program state
     * is shared with the activity.
     */
    Lazy<ActivityViewModel> mActivityViewModel = new LazyViewModel<>(ActivityViewModel.class, ()-> requireActivity());

    /**
     * Remembers whether the channel banner had ads, so updateLayout can show it again after
     * returning from landscape, where it is hidden.
     */
    boolean ad_layout1_show = false;

    /**
     * Non-null while the age dialog is open. A second call to showSelectAgeDialog during that time
     * goes straight to doSetupPlayer instead of opening another dialog.
     */
    SelectAgeDialog dialog;
    SelectXSunpumpAgeDialog selectXSunpumpAgeDialog;
    SelectXTagAgeDialog xTagAgeDialog;
    /**
     * Set when a new ad list arrives and cleared once the last banner page is shown, so each ad's
     * exposure is reported during the first pass only.
     */
    boolean restAdvert;
    /**
     * One-shot request from a PlayEvent to open the share sheet once the user post has loaded. It
     * is cleared on success and on error.
     */
    boolean shareChatRoom;
    private ViewTooltip.TooltipView shareToolTip;
    public ViewTooltip.TooltipView tooltip;
    /**
     * Socket client behind the chest subscription. initChestSocket disables the previous client's
     * subscriptions before it takes a new one.
     */
    private ApolloClient socketClient;
    PlayerNotificationReceiver mPlayerReceiver;
    private BroadcastReceiver mReceiver;

    /**
     * Treasure chest state. CLAIMING makes setChestValue show pricePool, while any other state
     * shows chestValue.
     */
    private TreasureChestState state = TreasureChestState.COLLECTING;
    /**
     * Chest amounts are kept as strings and formatted by FormatUtil.formatChest. VALUEUPDATED
     * compares them by parsing with Double.valueOf.
     */
    private String chestValue = "0";
    private String pricePool = "0";
    /**
     * Chest buffs passed to the chest dialogs. The chest query appends to this list, and only
     * initChest clears it.
     */
    public ArrayList<ChestBuff> buffs = new ArrayList<>();
    /**
     * Holds the chest subscription. initInfo, onStop, onVideoViewHide and initChestSocket each
     * clear it, which cancels the socket listener.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared by the portrait and landscape chest entries. In portrait it hides the keyboard and
     * picker first so the chest dialog is not covered.
     */
    private View.OnClickListener chestListener = view -> {
        mActivity.logEvent("click", "click");
        if (isPortrait()) {
            hideInput();
        }
        showChestDetail();
    };

    // Resets the chest icon once the charge animation has finished
    private AnimationListener chargeListener = new AnimationListener() {
        // The drawable is stopped and dropped so the next charge loads a fresh GIF. Both icons are
        // reset because either one may have been playing.
        @Override
        public void onAnimationCompleted(int loopNumber) {
            if (chargeDrawable != null) {
                chargeDrawable.stop();
                chargeDrawable = null;
            }
            mChest.setImageResource(R.drawable.chest_close);
            mPlayerChest.setImageResource(R.drawable.chest_close);
        }
    };

    // Resets the chest icon once the update animation has finished
    private AnimationListener updateListener = new AnimationListener() {
        // Same clean-up as the charge listener, but for the GIF started by playUpdateAnim.
        @Override
        public void onAnimationCompleted(int loopNumber) {
            if (updateDrawable != null) {
                updateDrawable.stop();
                updateDrawable = null;
            }
            mChest.setImageResource(R.drawable.chest_close);
            mPlayerChest.setImageResource(R.drawable.chest_close);
        }
    };

    /**
     * Streamer whose chest messages initChestSocket subscribes to. setChest sets it before opening
     * the socket.
     */
    String userName = "";
    /**
     * Reconnect attempts since the last good chest message. onNext resets it to 0, and onError
     * stops scheduling reconnects once it passes 100000.
     */
    private int retryCount = 0;
    /**
     * Runs uiRunnable and the delayed share tip. updateLayout removes any pending uiRunnable
     * before posting a new one, so only the last orientation change applies.
     */
    private Handler mHandler = new Handler();

    // Shows the system bars in portrait and hides them in landscape
    private Runnable uiRunnable = () -> {
        // Posted 300 ms after each layout change, so the system bars follow the final orientation
        // rather than an intermediate one.
        if (isPortrait()) {
            JZUtils.showStatusBar(mActivity);
            JZUtils.showSystemUI(mActivity);
        } else {
            JZUtils.hideStatusBar(mActivity);
            JZUtils.hideSystemUI(mActivity);
        }
    };

    /**
     * True while the soft keyboard is open. onBackPressed closes the input first when it is set,
     * and showEmote uses it to decide whether to wait for the keyboard to close.
     */
    public boolean isKeyboardShow = false;
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardListener;
    /**
     * Set when the keyboard shrinks the portrait video. Only then does the keyboard closing grow
     * it back to 16:9.
     */
    private boolean isScaled = false;
    /**
     * Set by showEmote when the keyboard must close first. keyBoardHide then opens the picker
     * instead of restoring the layout.
     */
    private boolean showEmote = false;
    private Runnable happyRunnable = () -> {};
    /**
     * Clip submission attempts that failed. It is reset to 0 on each publish event, and because
     * retries are allowed while it stays below 4, a clip is tried at most four times.
     */
    int replayRetryCount = 0;
    /**
     * Drives mTimeRunnable, the live duration counter. It is cleared on every stream reset and
     * whenever the view is hidden.
     */
    private Handler mTimeHandler = new Handler();

    // Updates the elapsed stream length every second
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: 3,723,000 ms elapsed gives 1 hour, with 123,000 ms left for 2 minutes and
            // 3,000 ms left for 3 seconds, so the label reads 1:02:03.
            long elapsed = System.currentTimeMillis() - createdAt;
            long hours = TimeUnit.MILLISECONDS.toHours(elapsed);
            long afterHours = elapsed - TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(afterHours);
            long afterMinutes = afterHours - TimeUnit.MINUTES.toMillis(minutes);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(afterMinutes);
            mTxtStreamLen.setText(String.format("%d:%02d:%02d", Long.valueOf(hours),
                    Long.valueOf(minutes), Long.valueOf(seconds)));
            // Posts itself again every second until a reset removes the callback.
            mTimeHandler.postDelayed(this, 1000L);
        }
    };

    private Handler viewTimeHandler = new Handler();

    // Pauses a rerun for non-subscribers once the allowed viewing time is used up
    private Runnable viewTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts only for a rerun watched by a non-subscriber. Subscribing stops the counter
            // on the next tick because this check fails and nothing is posted again.
            if (isRerun && !isSubscribing) {
                currentStreamerViewTime += 1L;
                // The limit is stored as a string and parsed on every tick; with the default of
                // 600 and one tick per second, playback is blocked after 600 seconds.
                if (currentStreamerViewTime
                        >= Integer.parseInt(SpUtil.getString("unsub_rerun_replay_play_time_limit", "600"))) {
                    // Stops counting here without posting again; puasePlayer shows the overlay and
                    // pauses.
                    puasePlayer();
                    return;
                }
                viewTimeHandler.postDelayed(this, 1000L);
            }
        }
    };


    /**
     * 初始化 Observers
     */
    @Override
    protected void initData() {
        // Each observer is bound to this fragment's lifecycle. This one reacts to the user-post
        // query and starts most of the follow-up queries that depend on the streamer.
        liveVM.getUserPostRequest().getUserPostData().observe(this, new Observer<Resource<UserPostQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserPostQuery.Data> dataResource) {
                switch (dataResource.getStatus()) {
                    case SUCCESS:
                        // 当UserPost查询成功，且Post信息有效时，根据Resource中的数据来更新主播的信息
                        if (liveVM.getUserPostRequest().hasCorrectPostinfo()) {
                            // setUserPostData may have closed the player, but the follow-up
                            // queries below still read userPost(), so they run only when it is
                            // present.
                            if (liveVM.getUserPostRequest().userPost() != null) {
                                setUserPostData(dataResource.getData());
                                // A non-subscriber on a rerun gets the subscription hint, and the
                                // stored viewing time decides whether the overlay is removed and
                                // playback allowed. When the allowance is already used up, canPlay
                                // is not set here and the overlay stays.
                                if (isRerun && !isSubscribing) {
                                    mPlayer.setSubhintLayoutVisible(View.VISIBLE, true);
                                    currentStreamerViewTime = AppBusinessUtil.saveStartViewTime(mActivity, liveVM.getUserPostRequest().userPost().username());
                                    if (currentStreamerViewTime < Integer.parseInt(SpUtil.getString("unsub_rerun_replay_play_time_limit", "600"))) {
                                        replayUnvisibleLayout.setVisibility(View.GONE);
                                        mPlayer.canPlay = true;
                                    }
                                } else {
                                    currentStreamerViewTime = 0;
                                    mPlayer.canPlay = true;
                                    replayUnvisibleLayout.setVisibility(View.GONE);
                                }
                                // 当数据更新成功后，查询是否被禁言
                                String streamerId = liveVM.getUserPostRequest().userPost().username();
                                // Logged-in viewers get the streamer flag, subscription flag and
                                // ban lookup for this channel, while guests get all three flags
                                // set to false without a query.
                                if (UserUtil.getInstance().getUser() != null) {
                                    chatFragment.setIsStreamer(streamerId.equals(UserUtil.getInstance().getUser().getUsername()));
                                    chatFragment.setIsSubed(isSubscribing);
                                    liveVM.getUserPostRequest().queryIsUserBaned(streamerId);
                                } else {
                                    chatFragment.setIsStreamer(false);
                                    chatFragment.setIsSubed(false);
                                    chatFragment.setIsBanned(false);
                                }
                                // Asks for the channel banner and the pause ad of this streamer
                                // only; the advert observer below picks the channel_banner entries
                                // out of the result.
                                List<String> adPosition = new ArrayList();
                                adPosition.add("channel_banner");
                                adPosition.add("live_pause");
                                AdvertisesInfo advertisesInfo = AdvertisesInfo.builder().positions(adPosition)
                                        .accessType(AdvertiseType.CHANNEL).accessVal(streamerId).build();
                                liveVM.getAdvertRequest().fetchAdvertInfo(advertisesInfo);
                                // 查询高光
                                liveVM.getUserHighLightRequest().setUserName(streamerId);
                                // 查询当前流的贡献者。
                                if (post != null) {
                                    // Stream contributors use the post's permlink only for a
                                    // rerun; for a live stream an empty permlink is passed.
                                    liveVM.getStreamContributors().setUserName(streamerId, isRerun ? post.permlink : "", isRerun);
                                }
                                liveVM.getMonthContributors().setUserName(streamerId);
                                liveVM.getAllTimeContributors().setUserName(streamerId);
                                liveVM.getReplayRequest().setUserName(streamerId);
                                if (!lineSwitchOnline && !refreshChatRoom)
                                    liveVM.getSunpumpTokenRequest().setUserName(streamerId);//拉取SunPump入口图标
                                // Free-sub availability depends on the logged-in user, so a guest
                                // skips the query and always gets the offer shown.
                                if (UserUtil.getInstance().getUser() != null) {
                                    liveVM.getFetchFreeSubRequest().setUserName(UserUtil.getInstance().getUser().getUsername());//拉取免费订阅购买按钮（需要登录）
                                } else {
                                    showFreeSub = true;
                                    SpUtil.put("show_free_sub", showFreeSub);
                                    initFreeSubStatus(showFreeSub);
                                }
                            }
                        }
                        // Notification settings exist only for followed streamers, so
                        // non-followers get the toggle hidden.
                        if (liveVM.isFollowing()) {
                            liveVM.getStreamerNotificationRequest().queryNotificationStatus(dataResource.getData().userByDisplayName().fragments().postUserFragment().username());
                        } else {
                            notificationTV.setVisibility(View.GONE);
                        }
                        // One-shot: the share sheet opens once after the post arrives and the flag
                        // is cleared.
                        if (shareChatRoom) {
                            showShareDialog();
                            shareChatRoom = false;
                        }
                        break;
                    case ERROR:
                        shareChatRoom = false;
                        notificationTV.setVisibility(View.GONE);
                        break;
                    case LOADING:
                        notificationTV.setVisibility(View.GONE);
                        break;
                }
            }
        });
        liveVM.getStreamerNotificationRequest().getNotificationSettingState().observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                // The toggle's visibility depends on the follow state at the moment each result
                // arrives, not only on successful results.
                if (liveVM.isFollowing()) {
                    notificationTV.setVisibility(View.VISIBLE);
                } else {
                    notificationTV.setVisibility(View.GONE);
                }
                switch (booleanResource.getStatus()) {
                    case SUCCESS:
                        // Bright text with the "on" bell when notifications are on, grey text with
                        // the "off" bell otherwise.
                        if (booleanResource.getData()) {
                            notificationTV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                            notificationTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification_on, 0, 0, 0);
                        } else {
                            notificationTV.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_light));
                            notificationTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification_off, 0, 0, 0);
                        }
                        break;
                }
            }
        });
        liveVM.getStreamerNotificationRequest().getNotificationSetResult().observe(this, new Observer<Resource<UpdateFolloweeNotificationSettingMutation.Data>>() {
            @Override
            public void onChanged(Resource<UpdateFolloweeNotificationSettingMutation.Data> booleanResource) {
                switch (booleanResource.getStatus()) {
                    case SUCCESS:
                        // A success response can still carry an error fragment; only a clean
                        // result causes the status to be read again, the other case shows the
                        // error as a toast.
                        if (booleanResource.getData().updateFolloweeNotificationSetting().err() == null) {
                            liveVM.getStreamerNotificationRequest().refreshNotificationStatus();
                        } else {
                            ToastUtils.INSTANCE.show(ErrorUtil.getErrorMsg(getContext(), booleanResource.getData().updateFolloweeNotificationSetting().err().fragments().errorFragment()));
                        }
                        break;
                }
            }
        });
        liveVM.getFetchGetSuperChatRequest().getGetSuperChatData().observe(this, new Observer<Resource<SuperchatQuery.Data>>() {
            @Override
            public void onChanged(Resource<SuperchatQuery.Data> dataResource) {
                switch (dataResource.getStatus()) {
                    case SUCCESS:
                        // item is the gift tapped in onItemClick. A non-empty superchat list opens
                        // the message panel, while an empty or missing list falls back to a small
                        // tooltip on the tapped view.
                        if (item != null) {
                            if (dataResource.getData() != null) {
                                if (dataResource.getData().superchat().size() > 0) {
                                    showGiftMsg(item.user, item.gift, dataResource.getData().superchat());
                                } else {
                                    showGiftTooltip(item, view);
                                }
                            } else {
                                showGiftTooltip(item, view);
                            }

                        }
                        break;
                    case LOADING:
                        break;
                    case ERROR:
                        break;
                }
            }
        });
        // 查询宝箱的状态
        liveVM.getFetchUserChestRequest().getGetSuperChatData().observe(this, new Observer<Resource<UserChestQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserChestQuery.Data> rsp) {
                switch (rsp.getStatus()) {
                    case SUCCESS:
                        // A null user leaves the chest state unchanged and the chest entry hidden.
                        if (rsp.getData().user() != null) {
                            ChestFragment treasureChest = rsp.getData().user().treasureChest().fragments().chestFragment();
                            state = treasureChest.state();
                            chestValue = treasureChest.value();
                            if (treasureChest.nextGiveawayThresholdAt() != null) {
                                openThresholdAt = treasureChest.nextGiveawayThresholdAt();
                            }
                            // Buffs are appended without clearing, so initChest must run before a
                            // new chest query to avoid carrying over buffs from earlier streams.
                            if (treasureChest.buffs().size() > 0) {
                                for (ChestFragment.Buff buff : treasureChest.buffs()) {
                                    buffs.add(new ChestBuff(buff.type(), buff.boost()));
                                }
                            }
                            // Joining while a giveaway is being claimed opens the chest dialog at
                            // once with the prize pool and the viewer's claimed flag.
                            if (state == TreasureChestState.CLAIMING) {
                                if (treasureChest.ongoingGiveaway() != null) {
                                    giveaway = new ChestGiveaway(treasureChest.ongoingGiveaway());
                                    pricePool = giveaway.pricePool;
                                    claimed = giveaway.claimed;
                                    showChestDetail();
                                }
                            }
                            setChestValue();
                            // State and value are updated even in picture-in-picture, but the
                            // chest entry is shown only outside it.
                            if (isPip) return;
                            if (isPortrait()) {
                                mLayDrag.setVisibility(View.VISIBLE);
                            } else {
                                mLayPlayerDrag.setVisibility(View.VISIBLE);
                            }
                            hideChest();
                        }
                        break;
                }
            }
        });

        // 当 Advertise Info Request 收到 Response 时，执行Advertisement UI的更改逻辑
        liveVM.getAdvertRequest().getAdvertData().observe(this, new Observer<Resource<AdvertisesInfoQuery.Data>>() {
            @Override
            public void onChanged(Resource<AdvertisesInfoQuery.Data> dataResource) {
                // 当Response收到的时候，还要根据Response的状态来执行对应逻辑
                if (mPlayer == null) return;
                // The player gets every result, including LOADING and ERROR, so it can set up its
                // own pause ad before the banner is handled.
                mPlayer.initAdvertInfo(dataResource);
                switch (dataResource.getStatus()) {
                    case SUCCESS:
                        try {
                            Log.d("main9999", dataResource.toString());
                            // A new ad list restarts exposure counting for its first pass through
                            // the pages.
                            restAdvert = true;
                            List<AdvertisesInfoQuery.Showmaker> advertList = AppBusinessUtil.getShowmaker(dataResource, "channel_banner");
                            if (advertList == null || advertList.size() <= 0) {
                                ad_layout1.setVisibility(View.GONE);
                                ad_layout1_show = false;
                            } else {
                                ad_layout1.setVisibility(View.VISIBLE);
                                ad_layout1_show = true;
                                // 根据Response里面的数据设置给Banner
                                String mobilethumbnailUrl[] = new String[advertList.size()];
                                String redirectLink[] = new String[advertList.size()];
                                String inappLink[] = new String[advertList.size()];
                                int adIds[] = new int[advertList.size()];
                                // Each iteration overwrites stayTime, so the loop time comes from
                                // the last ad in the list.
                                int stayTime = 0;
                                for (int i = 0; i < advertList.size(); i++) {
                                    mobilethumbnailUrl[i] = advertList.get(i).mobilethumbnailUrl();
                                    redirectLink[i] = StringUtil.getString(advertList.get(i).redirectLink());
                                    inappLink[i] = StringUtil.getString(advertList.get(i).inappLink());
                                    // Every ad id is set to 0, so the exposure and click reports
                                    // below all send 0.
                                    adIds[i] = 0;
                                    stayTime = advertList.get(i).stayTime();
                                }

                                List<AdvertInfoBean> Advertlist = new ArrayList<>();
                                for (int i = 0; i < advertList.size(); i++) {
                                    Advertlist.add(new AdvertInfoBean(mobilethumbnailUrl[i], redirectLink[i], inappLink[i]));
                                }

                                //常规设置
                                advert_image1.setAdapter(new AdvertResourceAdapter(Advertlist));
                                advert_image1.setPageTransformer(new CustomAlphaPageTransformer());
                                advert_image1.setScrollTime(1000);
                                advert_image1.setUserInputEnabled(false);
                                // Example: a stay time of 8 gives an 8000 ms loop, and a stay time
                                // of 0 falls back to 15 seconds.
                                advert_image1.setLoopTime((stayTime == 0 ? 15 : stayTime) * 1000L);
                                advert_image1.start();
                                //广告轮播曝光与点击处理
                                advert_image1.addOnPageChangeListener(new OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // With three ads, pages 0, 1 and 2 report an exposure;
                                        // reaching page 2 clears restAdvert, so later loops report
                                        // nothing until a new list arrives.
                                        if (restAdvert) {
                                            AppBusinessUtil.incrExposureOrClicks(getContext(), adIds[position], IncrType.EXPOSURE);
                                        }
                                        if (position == mobilethumbnailUrl.length - 1) {
                                            restAdvert = false;
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                                advert_image1.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        // Marks that the user is leaving through an ad, so onStart
                                        // clears the mark instead of reloading and restarting the
                                        // stream on return.
                                        setFromAds(true);
                                        AppBusinessUtil.adsClickJump(mActivity, redirectLink[position], inappLink[position], adIds[position]);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            ad_layout1.setVisibility(View.GONE);
                            ad_layout1_show = false;
                        }
                        break;
                }
            }
        });
        // 当 Password check Request 收到 Response 时，更新加密遮罩的显示
        liveVM.getUserPostRequest().getPwdCheckData().observe(this, new Observer<Resource<PwdCheckQuery.Data>>() {
            @Override
            public void onChanged(Resource<PwdCheckQuery.Data> dataResource) {
                if (mPlayer == null) return;
                switch (dataResource.getStatus()) {
                    case SUCCESS:
                        try {
                            // Only a confirmed result changes the overlay; a malformed response
                            // leaves it as onPlayEvent set it, which is hidden.
                            boolean valid = dataResource.getData().pwdCheck().valid();
                            encrytLayout.setVisibility(valid ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        });
        // 查询优惠重大活动
        liveVM.getLemonOffRequest().getLemonData().observe(this, new Observer<Resource<GetPurchaseLemonDiscountQuery.Data>>() {
            @Override
            public void onChanged(Resource<GetPurchaseLemonDiscountQuery.Data> data) {
                if (mPlayer == null) return;
                switch (data.getStatus()) {
                    case SUCCESS:
                        try {
                            // The first discount query stores 1 and stops when its discount is
                            // running. Otherwise, or on any failure, the second query runs and
                            // stores 2 or 0, so discountIsBeginning2 ends up as 1, 2 or 0.
                            if (data.getData().GetPurchaseLemonDiscount().DiscountIsBeginning()) {
                                SpUtil.putInt("discountIsBeginning2", 1);
                                return;
                            }
                            liveVM.getLemonOffRequest().fetchLemonOff2();
                        } catch (Exception e) {
                            SpUtil.putInt("discountIsBeginning2", 0);
                            liveVM.getLemonOffRequest().fetchLemonOff2();
                        }
                        break;
                    case ERROR:
                        SpUtil.putInt("discountIsBeginning2", 0);
                        liveVM.getLemonOffRequest().fetchLemonOff2();
                        break;
                }
            }
        });
        // 查询优惠重大活动2
        liveVM.getLemonOffRequest().getLemonData2().observe(this, new Observer<Resource<GetPurchaseLemonDiscountChristmasQuery.Data>>() {
            @Override
            public void onChanged(Resource<GetPurchaseLemonDiscountChristmasQuery.Data> data) {
                if (mPlayer == null) return;
                switch (data.getStatus()) {
                    case SUCCESS:
                        try {
                            // Example: the first query reports no discount and this one reports
                            // one, so the stored value is 2.
                            boolean isBeginning = data.getData().GetPurchaseLemonDiscountChristmas().DiscountIsBeginning();
                            SpUtil.putInt("discountIsBeginning2", isBeginning ? 2 : 0);
                        } catch (Exception e) {
                            SpUtil.putInt("discountIsBeginning2", 0);
                        }
                        break;
                    case ERROR:
                        SpUtil.putInt("discountIsBeginning2", 0);
                        break;
                }
            }
        });
        // 查询复活节qualified状态
        liveVM.getLemonOffRequest().getEasterBenefitData().observe(this, new Observer<Resource<BenefitQuery.Data>>() {
            @Override
            public void onChanged(Resource<BenefitQuery.Data> data) {
                if (mPlayer == null) return;
                switch (data.getStatus()) {
                    case SUCCESS:
                        try {
                            // The flag is kept in preferences because updateLayout reads it again
                            // to show the Easter entry after rotating back to portrait.
                            boolean inProgress = data.getData().benefit().inProgress();
                            SpUtil.putBoolean("easter_isbeginning", inProgress);
                            chatFragment.setEasterInIVVisibility(inProgress);
                        } catch (Exception e) {
                            SpUtil.putBoolean("easter_isbeginning", false);
                            if (chatFragment != null) {
                                chatFragment.setEasterInIVVisibility(false);
                            }
                        }
                        break;
                    case ERROR:
                        SpUtil.putBoolean("easter_isbeginning", false);
                        chatFragment.setEasterInIVVisibility(false);
                        break;
                }
            }
        });
        // 查询18是否关闭
        liveVM.getUserPostRequest().getCheckMaturePopupClosedByUsernameData().observe(this, resource -> {
            if (mPlayer == null) return;
            switch (resource.getStatus()) {
                case SUCCESS:
                    try {
                        // A logged-in user who closed the mature popup before goes straight to
                        // playback. On failure the local is_age_18 flag decides between the age
                        // dialog and playback.
                        boolean closed = resource.getData().checkMaturePopupClosedByUsername().isClosed();
                        if (!closed) {
                            showSelectAgeDialog(false);
                        } else {
                            doSetupPlayer();
                        }
                    } catch (Exception e) {
                        if (!SpUtil.getBoolean("is_age_18", false)) {
                            showSelectAgeDialog(false);
                        } else {
                            doSetupPlayer();
                        }
                    }
                    break;
                case ERROR:
                    if (!SpUtil.getBoolean("is_age_18", false)) {
                        showSelectAgeDialog(false);
                    } else {
                        doSetupPlayer();
                    }
                    break;

            }
        });

        // 查询是否是禁言
        liveVM.getUserPostRequest().getIsUserBannedData().observe(this, resource -> {
            if (mPlayer == null) return;
            switch (resource.getStatus()) {
                case SUCCESS:
                    try {
                        // The chat input rules follow the ban flag; a malformed result leaves the
                        // previous flag in place.
                        boolean isUserBanned = resource.getData().IsUserBanned();
                        chatFragment.setIsBanned(isUserBanned);
                    } catch (Exception e) {

                    }
                    break;
            }
        });
        // 免费订阅按钮服务器后台控制（需要登录，没登录默认true）
        liveVM.getFetchFreeSubRequest().getFreeSubButtonData().observe(this, booleanResource -> {
            if (mPlayer == null) return;
            switch (booleanResource.getStatus()) {
                case SUCCESS:
                    try {
                        // The offer is shown only when the server allows a free month and the
                        // viewer is not already subscribed; any failure hides it.
                        boolean showFreeSub = true;
                        if (booleanResource.getData().freeSubOffer().canFree() && !isSubscribing) {
                            showFreeSub = true;
                        } else {
                            showFreeSub = false;
                        }
                        SpUtil.put("show_free_sub", showFreeSub);
                        initFreeSubStatus(showFreeSub);
                    } catch (Exception e) {
                        SpUtil.put("show_free_sub", false);
                        initFreeSubStatus(false);
                    }
                    break;
                case LOADING:
                    break;
                case ERROR:
                    SpUtil.put("show_free_sub", false);
                    initFreeSubStatus(false);
                    break;
            }
        });
        // SunPumpIcon
        liveVM.getSunpumpTokenRequest().getSunPumpTokensData().observe(this, booleanResource -> {
            if (mPlayer == null) return;
            switch (booleanResource.getStatus()) {
                case SUCCESS:
                    try {
                        // Only the first token's link is used. An empty link hides the icon, and
                        // an empty list throws inside the try, which also hides the icon.
                        String url = booleanResource.getData().getSunPumpTokens().get(0);
                        sunpump_icon.setVisibility(StringUtil.getString(url).isEmpty() ? View.GONE : View.VISIBLE);
                        SpUtil.put("SHOW_SUNPUMP_ICON_URL", StringUtil.getString(url));
                        sunpump_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DaltaDorApp.startNew = true;
                                // Opens the icon's link with an ACTION_VIEW intent, so whichever
                                // app handles that address receives it.
                                Uri dlURI = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, dlURI);
                                mActivity.startActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                        sunpump_icon.setVisibility(View.GONE);
                    }
                    break;
                case ERROR:
                    sunpump_icon.setVisibility(View.GONE);
                    break;
            }
        });
        // The mature-popup-closed result is only logged.
        liveVM.getUserPostRequest().getAddMaturePopupClosedUserData().observe(this, this::onAddMaturePopupClosed);
        mActivityViewModel.getValue().getActivityInfoRequest().getResponseEvent().observe(this, streamBaseBean -> {
            // The incentive entry follows whatever ActivityViewModel reports after each activity
            // info response.
            if (mActivityViewModel.getValue().hasIncentiveProgram()) {
                mIncentiveProgram.setVisibility(View.VISIBLE);
            } else {
                mIncentiveProgram.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The mutation only records that the popup was closed; its answer is logged.
     */
    private void onAddMaturePopupClosed(Resource<AddMaturePopupClosedUserMutation.Data> resource) {
        LogUtil.d("addMaturePopupClosedUser " + resource.getStatus());
    }

    void setGiftEffectVisibility(int val) {
        mAnimationController.setVisibility(val);
    }

    private void initFreeSubStatus(boolean showFreeSub) {
        Log.d("main9999", "initFreeSubStatus");
        // Stores the flag first because updateLayout and the tab listener read this field later.
        this.showFreeSub = showFreeSub;
        try {
            if (showFreeSub==true) {
                // The banner respects an earlier close by the user, while the FREE tag next to the
                // button is shown regardless.
                if(!SpUtil.getBoolean("closed_free_sub_banner", false)) {
                    free_sub_lay.setVisibility(View.VISIBLE);
                }
                free_month_tag_tv.setVisibility(View.VISIBLE);


                // The tag is measured only after layout, so updateBtnWidth runs in a posted task
                // where its width is known.
                free_month_tag_tv.post(()->{
                    updateBtnWidth();
                });

                // A streamer without subscriptions never shows the offer, even when the server
                // marked it as available.
                if(!canSub){
                    free_sub_lay.setVisibility(View.GONE);
                    free_month_tag_tv.setVisibility(View.GONE);
                }
            } else  {
                free_sub_lay.setVisibility(View.GONE);
                free_month_tag_tv.setVisibility(View.GONE);
            }

        } catch (Exception e){

        }
    }


    @Override
    public void updateNotifyStartImage() {
        changePlayState();
    }

    @Override
    protected void initView() {
        // Setting a null listener still marks the banner clickable, so taps on the ad area do not
        // fall through to the views behind it.
        ad_layout1.setOnClickListener(null);
        free_sub_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to log in; a logged-in user gets the subscription sheet for the
                // current streamer, and nothing opens when post is not loaded yet.
                if(UserUtil.getInstance().getUser() == null){
                    DaltaDorApp.startNew = true;
                    startActivity(new Intent(mActivity, AccountActivity.class));
                }else{
                    mActivity.logEvent("banner_free_sub_btn_click","banner_free_sub_btn_click");
                    if(post != null && post.user != null) {
                        SubPagerFragment subPagerFragment = new SubPagerFragment();
                        Bundle args = new Bundle();
                        args.putString("username", post.user.username());
                        args.putString("displayname", post.user.displayname());
                        args.putBoolean("isGuide", false);
                        subPagerFragment.setArguments(args);
                        subPagerFragment.show(mActivity.getSupportFragmentManager(), "Subscribe");
                    }
                }
            }
        });
        // Closing is remembered in preferences, so the banner stays hidden for later streams even
        // when the offer still applies.
        free_sub_closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtil.putBoolean("closed_free_sub_banner", true);
                free_sub_lay.setVisibility(View.GONE);
            }
        });

        title_finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Must be set before any drag gesture, because hide, min and max are reported only through
        // this callback.
        mLayPlayer.setCallback(this);
        MyPlayer.WIFI_TIP_DIALOG_SHOWED = true;

        Jzvd.SAVE_PROGRESS = false;


        /**
         * An event is triggered when the softkeyboard is closed or opened
         */
        SoftKeyBoardListener.setListener(mActivity, keyBoardListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The first keyboard event after a rotation, or any event in picture-in-picture,
                // only clears screenChange and leaves the layout alone.
                if (screenChange || isPip) {
                    screenChange = false;
                } else {
                    isKeyboardShow = true;
                    if (chatFragment != null && chatFragment.mBtnEmote != null) {
                        chatFragment.mBtnEmote.setSelected(false);
                    }
                    // Posted so the picker is hidden after the current layout pass, once the
                    // keyboard has started to take space.
                    mDialogEmote.post(() -> mDialogEmote.setVisibility(View.GONE));
                    onKeyboardChanged(true);
                }
                if (tooltip != null) {
                    tooltip.close();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard while the player is at its minimum size calls goMin again
                // so that the small window keeps its position.
                if (isVisible() && mLayPlayer.getNowStateScale() == mLayPlayer.MIN_RATIO) {
                    mLayPlayer.goMin();
                }
                if (screenChange || isPip) {
                    screenChange = false;
                } else {
                    isKeyboardShow = false;
                    if (showEmote) { // the emote dialog was requested while the keyboard was open
                        showEmote = false;
                        mDialogEmote.post(() -> showEmote());
                    } else {
                        onKeyboardChanged(false);
                    }
                }
            }
        });

        updateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.chest_update);
        // The label layer is shown only while the update animation runs and becomes INVISIBLE when
        // it ends, in both orientations.
        updateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isPortrait()) {
                    mLayUpdate.setVisibility(View.VISIBLE);
                } else {
                    mLayPlayerUpdate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLayUpdate.setVisibility(View.INVISIBLE);
                mLayPlayerUpdate.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayUpdate.setVisibility(View.INVISIBLE);

        // Both chest entries share one listener, so tapping in portrait or landscape opens the
        // same dialog.
        mLayChest.setOnClickListener(chestListener);
        mLayPlayerChest.setOnClickListener(chestListener);

        mIncentiveProgramIcon.setImageResource(EventUtils.getIncentiveProgramIconDrawableRes());
        mIncentiveProgramText.setImageResource(EventUtils.getIncentiveProgramTextDrawableRes());
        mIncentiveProgram.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, ActiveWebActivity.class);
            intent.putExtra("url", AppBusinessUtil.getIncentiveProgrammeUrl(mActivity));
            startActivity(intent);
        });

        // initViewPager creates chatFragment, which later handlers use; initStickyGift creates
        // giftAdapter, which initInfo and the gift events need.
        initViewPager();
        initStickyGift();

        mLayGiftMsg.setOnClickListener(view -> {
            mActivity.logEvent("click", "click");
            hideGiftMsg();
        });

        mLayFollowGuide.setOnClickListener(view -> { // follow guide
            mActivity.logEvent("click", "click");
            hideGuide();
        });

        // Even with a null listener, setOnClickListener marks the view clickable, so taps on the
        // picker are consumed and do not reach the chat below it.
        mDialogEmote.setOnClickListener(null);

        // more Action
        more_action_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share sheet needs the loaded post; before the post arrives the tap is only
                // logged.
                if (post != null) {
                    StreamShareFragment.newInstance(post.user.username(), post.user.displayname(), post.category).show(getChildFragmentManager(), "ShareFragment");
                }
                mActivity.logEvent("click", "click more action");
            }
        });

        notificationTV.setOnClickListener(view -> {
            mActivity.logEvent("click", "click changeNotificationState");
            liveVM.getStreamerNotificationRequest().changeNotificationState();
        });

        advert_closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.logEvent("click", "click");
                ad_layout1.setVisibility(View.GONE);
                ad_layout1_show = false;
            }
        });

        // Keys 3, 2 and 1 tell mAnimationController which view plays an effect. Partial effects
        // fit inside their view, while half and full effects crop to fill it.
        mGiftAnimationViewPart.setScaleType(ScaleType.FIT_CENTER);
        mAnimationController.addAnimView(3, mGiftAnimationViewPart);
        mGiftAnimationViewHalf.setScaleType(ScaleType.CENTER_CROP);
        mAnimationController.addAnimView(2, mGiftAnimationViewHalf);
        mGiftAnimationViewFull.setScaleType(ScaleType.CENTER_CROP);
        mAnimationController.addAnimView(1, mGiftAnimationViewFull);
        // Visibility follows the user's gift-effect setting now and again on each change reported
        // by LiveVM.
        setGiftEffectVisibility(Setting.User.getEnableGiftEffect() ? View.VISIBLE : View.GONE);
        liveVM.getEnableGiftEffectEvent().observe(getViewLifecycleOwner(), unit -> setGiftEffectVisibility(Setting.User.getEnableGiftEffect() ? View.VISIBLE : View.GONE));
    }


    private void puasePlayer() {
        // Runs on the UI thread because it changes views and the player; the overlay check at the
        // start makes repeated calls do nothing.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(replayUnvisibleLayout.getVisibility() == View.VISIBLE){
                    return;
                }
                replayUnvisibleLayout.setVisibility(View.VISIBLE);
                // Leaves fullscreen first (screen 1), so the overlay and the subscribe sheet
                // appear in the normal layout.
                if(mPlayer.screen == 1){
                    Jzvd.backPress();
                }
                if (mPlayer.state == 5) {
                    mPlayer.startButton.performClick();
                }
                mPlayer.canPlay = false;

                // Saves the end of viewing so the used time counts toward the limit next time; it
                // expects post to be set.
                AppBusinessUtil.saveEndViewTime(mActivity,post.user.username());
                if(UserUtil.getInstance().getUser() != null){
                    clickSubBtn();
                }
            }
        });

    }

    public void clickSubBtn(){
        // Guests are sent to log in instead of seeing the subscription sheet; the sheet itself
        // expects post to be loaded.
        if(UserUtil.getInstance().getUser() == null){
            DaltaDorApp.startNew = true;
            startActivity(new Intent(mActivity, AccountActivity.class));
            return;
        }
        if(mPlayer.screen == 1){
            Jzvd.backPress();
        }
        SubPagerFragment subPagerFragment = new SubPagerFragment();
        Bundle args = new Bundle();
        args.putString("username", post.user.username());
        args.putString("displayname", post.user.displayname());
        args.putBoolean("isGuide", false);
        subPagerFragment.setArguments(args);
        subPagerFragment.show(mActivity.getSupportFragmentManager(), "Subscribe");
    }

    /**
     * get data
     */
    private void userPostInfo(String displayname) {
        // Loads the post for a display name and passes it to setUserPostData2. Callbacks run on
        // uiHandler, and failures or exceptions are dropped, so nothing changes on error.
        ApolloCall.Callback<UserPostQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<UserPostQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UserPostQuery.Data> response) {
                try {
                    setUserPostData2(response.getData());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);
        UserPostQuery userstreamquery = UserPostQuery.builder().displayname(displayname).build();
        ApiClient.getApolloClient(mActivity).query(userstreamquery).enqueue(callback);

    }
    
    private void initViewPager() {
        // The titles must match the order of the addFragment calls below, because the pager pairs
        // them by index.
        String[] titles = new String[]{
                mActivity.getString(R.string.chat),
                mActivity.getString(R.string.about),
                mActivity.getString(R.string.replay),
                mActivity.getString(R.string.top_contributors),
        };
        adapter = new TabFragPagerAdapter(getChildFragmentManager(), titles);

        chatFragment = PlayerChatFragment.newInstance();

        adapter.addFragment(chatFragment);
        adapter.addFragment(aboutFragment);
        adapter.addFragment(replayFragment);
        adapter.addFragment(contributorFragment);

        mViewPager.setAdapter(adapter);
        // A limit of 6 is above the four pages, so every tab stays alive while switching and chat
        // keeps its state.
        mViewPager.setOffscreenPageLimit(6);
        mTabLay.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int pos) {
                hideInput();
                // The info bar and free-sub banner belong to the chat and about tabs only, while
                // sticky gifts appear on the chat tab alone.
                if (pos == 0 || pos == 1) {
                    mLayInfo.setVisibility(View.VISIBLE);
                    if (showFreeSub && !SpUtil.getBoolean("closed_free_sub_banner", false)) {
                        free_sub_lay.setVisibility(View.VISIBLE);
                    } else {
                        free_sub_lay.setVisibility(View.GONE);
                    }
                } else {
                    mLayInfo.setVisibility(View.GONE);
                    free_sub_lay.setVisibility(View.GONE);
                }

                if (pos == 0) {
                    if (giftAdapter != null && giftAdapter.getData().size() > 0) {
                        mRVGift.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRVGift.setVisibility(View.GONE);
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

        // The first child of the TabLayout is the strip that holds the tab views. The replay tab
        // gets weight 2, so with four tabs it takes 2/5 of the width and each other tab 1/5.
        ViewGroup slidingTabStrip = (ViewGroup) mTabLay.getChildAt(0);

        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLay.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_text);
                tab.setText(adapter.getPageTitle(i));
            }
            View tabView = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            if (i == 2) {
                layoutParams.weight = 2;
            } else {
                layoutParams.weight = 1;
            }
            tabView.setLayoutParams(layoutParams);
        }

        // input bar
        mEmotePager.post(() -> {
            if (!isAdded()) {
                return;
            }

            mTxtEmoji.setSelected(true);
            mTxtEmoji.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mTxtEmoji.isSelected()) {
                    mTxtEmoji.setSelected(true);
                    mTxtEmote.setSelected(false);
                    mEmotePager.setCurrentItem(0, true);

                    // Over 200 ms the emoji weight goes from 0 to 1 and the emote weight from 1 to
                    // 0. Their sum stays 1, so the row width never changes during the swap.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                    valueAnimator.setDuration(200);
                    valueAnimator.addUpdateListener(animation -> {
                        float val = (float) animation.getAnimatedValue();

                        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mLayEmoji.getLayoutParams();
                        lp1.weight = val;
                        mLayEmoji.setLayoutParams(lp1);
                        
                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mLayEmote.getLayoutParams();
                        lp2.weight = 1 - val;
                        mLayEmote.setLayoutParams(lp2);
                    });
                    valueAnimator.start();
                }
            });

            emoteTabTV.setSelected(true);
            // The Emote tab shows page 0 and the Sticker tab page 1; the tapped tab gets white
            // text on the dark background and the other is greyed out.
            emoteTabTV.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!emoteTabTV.isSelected()) {
                    emoteTabTV.setSelected(true);
                    stickerTabTV.setSelected(false);

                    emoteTabTV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    emoteTabTV.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.COLOR_2C2F33));

                    stickerTabTV.setTextColor(ContextCompat.getColor(mActivity, R.color.COLOR_979BA1));
                    stickerTabTV.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));

                    mEmotePager.setCurrentItem(0, true);
                }
            });

            stickerTabTV.setSelected(false);
            stickerTabTV.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!stickerTabTV.isSelected()) {
                    emoteTabTV.setSelected(false);
                    stickerTabTV.setSelected(true);

                    stickerTabTV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    stickerTabTV.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.COLOR_2C2F33));

                    emoteTabTV.setTextColor(ContextCompat.getColor(mActivity, R.color.COLOR_979BA1));
                    emoteTabTV.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));

                    mEmotePager.setCurrentItem(1, true);
                }
            });

            mTxtEmote.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mTxtEmote.isSelected()) {
                    mTxtEmote.setSelected(true);
                    mTxtEmoji.setSelected(false);
                    mEmotePager.setCurrentItem(1, true);

                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                    valueAnimator.setDuration(200);
                    valueAnimator.addUpdateListener(animation -> {
                        float val = (float) animation.getAnimatedValue();

                        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mLayEmote.getLayoutParams();
                        lp1.weight = val;
                        mLayEmote.setLayoutParams(lp1);
                        
                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mLayEmoji.getLayoutParams();
                        lp2.weight = 1 - val;
                        mLayEmoji.setLayoutParams(lp2);
                    });
                    valueAnimator.start();
                }
            });

            // Selecting a section scrolls the open fragment to it; the selected flags keep exactly
            // one section highlighted in each group.
            mNavEmojiChannel.setSelected(true);
            mNavEmojiChannel.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmojiChannel.isSelected()) {
                    mNavEmojiChannel.setSelected(true);
                    mNavEmojiGlobal.setSelected(false);
                    
                    if (emojiFragment != null) {
                        emojiFragment.scrollTo(EmojiLevel.CHANNEL);
                    }
                }
            });
            mNavEmojiGlobal.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmojiGlobal.isSelected()) {
                    mNavEmojiGlobal.setSelected(true);
                    mNavEmojiChannel.setSelected(false);
                    
                    if (emojiFragment != null) {
                        emojiFragment.scrollTo(EmojiLevel.GLOBAL);
                    }
                }
            });

            mNavEmoteFavor.setSelected(true);
            mNavEmoteFavor.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmoteFavor.isSelected()) {
                    mNavEmoteFavor.setSelected(true);
                    mNavEmoteChannel.setSelected(false);
                    mNavEmoteGlobal.setSelected(false);
                    if (emoteFragment != null) {
                        emoteFragment.scrollTo(EmojiLevel.MINE);
                    }
                }
            });
            mNavEmoteChannel.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmoteChannel.isSelected()) {
                    mNavEmoteChannel.setSelected(true);
                    mNavEmoteFavor.setSelected(false);
                    mNavEmoteGlobal.setSelected(false);
                    if (emoteFragment != null) {
                        emoteFragment.scrollTo(EmojiLevel.CHANNEL);
                    }
                }
            });
            mNavEmoteGlobal.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmoteGlobal.isSelected()) {
                    mNavEmoteGlobal.setSelected(true);
                    mNavEmoteFavor.setSelected(false);
                    mNavEmoteChannel.setSelected(false);
                    if (emoteFragment != null) {
                        emoteFragment.scrollTo(EmojiLevel.GLOBAL);
                    }
                }
            });

            String[] titles2 = new String[]{
                    getString(R.string.Emote),
                    getString(R.string.Sticker),
            };

            // Both picker fragments get the subscription and self flags as they stand when this
            // runs; later changes reach them through setIsSubscribing, setIsSelf and
            // setIsSubscribingRefresh.
            TabFragPagerAdapter adapter2 = new TabFragPagerAdapter(getChildFragmentManager(), titles2);
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("isSubscribing", isSubscribing);
            bundle1.putBoolean("isSelf", isSelf);
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("isSubscribing", isSubscribing);
            bundle2.putBoolean("isSelf", isSelf);
            emoteFragment = ChatEmoteFragment.Companion.newInstance(bundle1);
            emojiFragment = ChatEmojiFragment.Companion.newInstance(bundle2);
            adapter2.addFragment(emojiFragment);
            adapter2.addFragment(emoteFragment);

            mEmotePager.setAdapter(adapter2);
            mEmotePager.setOffscreenPageLimit(2);
            // Pages change only through the tab buttons, since sliding would bypass the
            // selected-state updates above.
            mEmotePager.disableScroll(true);
        });
        
        mLayInfo.setOnClickListener(null);
    }

    private void setUserPostData(UserPostQuery.Data data) {
        LogUtil.d(data.toString());

        // The response may arrive after the fragment was removed; using its resources then would
        // fail.
        if (!isAdded()) {
            return;
        }

        if (data.userByDisplayName() != null) {
            LogUtil.d(data.toString());

            PostUserFragment fragment = data.userByDisplayName().fragments().postUserFragment();
            // Suspended and deactivated channels show a dialog and close the player instead of
            // loading the stream.
            if (fragment.banStatus() == BanStatus.ACCOUNT_SUSPENDED) {
                DialogUtil.showDialog(mActivity, getString(R.string.channel_terminated));
                mPlayer.mClose.performClick();
                return;
            }

            if (fragment.deactivated()) {
                DialogUtil.showDialog(mActivity, String.format(getString(R.string.deactivated), liveVM.getUserPostRequest().getUserPostDisplayName()));
                mPlayer.mClose.performClick();
                return;
            }

            // Remembers the live streamer that is being replaced, so setInfo can tell when the
            // same streamer has switched to a rerun.
            if (post != null && isLive) {
                wasLive = true;
                predisplayname = post.user.displayname();
            }
            post = new PlaySource(fragment);
            // The three flags come from separate fields and more than one may be true.
            // doSetupPlayer checks live, then host, then rerun, so the first match wins.
            isLive = (fragment.livestream() != null);
            isHost = (fragment.hostingLivestream() != null);
            isRerun = (fragment.rerun() != null);
            // setInfo must run before setupPlayer because it works out isSubscribing and
            // isFollowing, which setupPlayer hands to the picker and the chat.
            setInfo();
            setupPlayer();
            setChest();
            setGiftSub();
        } else {
            DialogUtil.showDialog(mActivity, getString(R.string.not_found));
            mPlayer.mClose.performClick();
        }

        // Activity info is fetched again for every loaded stream, so the incentive badge matches
        // the current stream.
        mActivityViewModel.getValue().fetchActivityInfo();
    }


    /**
     * Builds the playlist name from the username plus ".m3u8", so username "abc" becomes
     * "abc.m3u8". The host depends on DaltaDorApp.useBackup.
     */
    private void setUserPostData2(UserPostQuery.Data data) {
        PostUserFragment fragment = data.userByDisplayName().fragments().postUserFragment();
        // post is replaced before the task starts because onPostExecute reads the streamer name,
        // title and thumbnail from it.
        post = new PlaySource(fragment);

        if (DaltaDorApp.useBackup) {
            new DownloadFileTask(this, "https://live.video-host.example/hls/live/" + post.user.username() + ".m3u8").execute();
        } else {
            new DownloadFileTask(this, DaltaDorConstant.STREAM_URL + post.user.username() + ".m3u8").execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so stream events reach the fragment while it
        // lives even when its view is hidden.
        EventBus.getDefault().register(this);

        initNotificationChannelSys();
        mPlayerReceiver = new PlayerNotificationReceiver();
        // Headset plugging and Bluetooth changes are routed to PlayerNotificationReceiver, which
        // pauses or resumes playback according to the background-play setting.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.registerReceiver(mPlayerReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mActivity.registerReceiver(mPlayerReceiver, filter);
        }
    }

    private void fetchRecommend() {
        ApolloCallback<ListRecommendationQuery.Data> call = new ApolloCallback<>(new ApolloCall.Callback<ListRecommendationQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ListRecommendationQuery.Data> response) {
                // Picks a random stream from the trending list and plays it. Results arriving
                // after the fragment was removed, empty data or an empty list do nothing.
                if (!isAdded()) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }

                try {
                    if (response.getData().listRecommendation().list().size() == 0) {
                        return;
                    }

                    // pick a random recommended stream to play next
                    Random r = new Random();
                    // nextInt(size) gives an index from 0 to size - 1, so with 12 entries any of
                    // them may be chosen.
                    int i = r.nextInt(response.getData().listRecommendation().list().size());
                    String displayName = response.getData().listRecommendation().list().get(i).fragments().streamListFragment().creator().fragments().userFragment().displayname();

                    userPostInfo(displayName);
                    EventBus.getDefault().post(new PlayEvent(displayName, true));
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);

        // Asks for up to 50 trending streams from the start of the list in any category, using the
        // user's NSFW and mature settings.
        LivestreamsOption option = LivestreamsOption.builder()
                .first(50)
                .after("0")
                .categoryID(null)
                .showNSFW(Utils.getNSFW())
                .userLanguageCode("en")
                .showMatureContent(Utils.showMatureTag())
                .order(LivestreamSortOrder.TRENDING)
                .build();
        ListRecommendationQuery query = ListRecommendationQuery.builder().input(option).build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(call);
    }

    private void updateRemoteViewInfo() {
        if(remoteViews!=null&&post!=null) {
            // Dark text is chosen for light notification backgrounds and light text for dark ones,
            // so the title and name stay readable.
            blackTheme= !NotifyColorHelper.getInstance().isBkgCloseToDark();
            if (blackTheme) {
                remoteViews.setTextColor(R.id.contentTV, ContextCompat.getColor(mActivity, R.color.black));
                remoteViews.setTextColor(R.id.nameTV, ContextCompat.getColor(mActivity, R.color.black));
                remoteViewsSmall.setTextColor(R.id.contentTV, ContextCompat.getColor(mActivity, R.color.black));
                remoteViewsSmall.setTextColor(R.id.nameTV, ContextCompat.getColor(mActivity, R.color.black));
            } else {
                remoteViews.setTextColor(R.id.contentTV, ContextCompat.getColor(mActivity, R.color.white));
                remoteViews.setTextColor(R.id.nameTV, ContextCompat.getColor(mActivity, R.color.white));
                remoteViewsSmall.setTextColor(R.id.contentTV, ContextCompat.getColor(mActivity, R.color.white));
                remoteViewsSmall.setTextColor(R.id.nameTV, ContextCompat.getColor(mActivity, R.color.white));
            }

            // The cover is loaded at large thumbnail size and written into the large layout when
            // Glide delivers the bitmap; text is set right away.
            Glide.with(DaltaDorApp.getContext())
                    .asBitmap()
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            remoteViews.setImageViewBitmap(R.id.coverImg, resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            remoteViews.setTextViewText(R.id.contentTV, post.title);
            remoteViews.setTextViewText(R.id.nameTV, post.user.displayname());

            remoteViewsSmall.setTextViewText(R.id.contentTV, post.title);
            remoteViewsSmall.setTextViewText(R.id.nameTV, post.user.displayname());

        }
    }

    private void updateRemoteViewInfo2(String iconURL, String title, String displayname) {
        // Same as updateRemoteViewInfo but with the given cover, title and name, and it posts the
        // notification under id -1 so the change shows at once.
        if(remoteViews!=null&& post!=null) {
            Glide.with(DaltaDorApp.getContext())
                    .asBitmap()
                    .load(ImageUtil.SIHResize(iconURL, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            remoteViews.setImageViewBitmap(R.id.coverImg, resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            remoteViews.setTextViewText(R.id.contentTV, title);
            remoteViews.setTextViewText(R.id.nameTV, displayname);

            remoteViewsSmall.setTextViewText(R.id.contentTV, title);
            remoteViewsSmall.setTextViewText(R.id.nameTV, displayname);
            getManager().notify(-1, notify);
        }
    }

    public void initNotificationChannelSys() {
        // Channels exist only from Android O on. This one is high importance, visible on the lock
        // screen and silent, so play-state updates make no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<NotificationChannel> channels = new ArrayList<>();
            String name = "background play";
            NotificationChannel notificationChannel1 = new NotificationChannel("back_player", name, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel1.setSound(null, null);
            channels.add(notificationChannel1);
            getManager().createNotificationChannels(channels);
        }
    }

    /**
     * Returns the system notification manager used for the background play notification.
     */
    public NotificationManager getManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return (NotificationManager) DaltaDorApp.getContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        } else {
            return (NotificationManager) DaltaDorApp.getContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        }
    }

    private void changePlayState(){
        try {
            // The button shows pause while playing and play otherwise, in the colour chosen by
            // blackTheme. The notification is updated only when background play is on, and any
            // failure is ignored.
            if (remoteViews != null && mPlayer != null) {
                if (mPlayer.state == mPlayer.STATE_PLAYING) {
                    remoteViews.setImageViewResource(R.id.iv_btn_play, blackTheme ? R.drawable.remoteviews_pause_icon_black : R.drawable.remoteviews_pause_icon_white);
                    remoteViewsSmall.setImageViewResource(R.id.iv_btn_play, blackTheme ? R.drawable.remoteviews_pause_icon_black : R.drawable.remoteviews_pause_icon_white);
                } else {
                    remoteViews.setImageViewResource(R.id.iv_btn_play, blackTheme ? R.drawable.remoteviews_play_icon_black : R.drawable.remoteviews_play_icon_white);
                    remoteViewsSmall.setImageViewResource(R.id.iv_btn_play, blackTheme ? R.drawable.remoteviews_play_icon_black : R.drawable.remoteviews_play_icon_white);
                }
                if (bgPlayEnable) {
                    getManager().notify(-1, notify);
                }
            }
        }catch (Exception ex){

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back to a visible player without background play reloads the stream through a
        // PlayEvent, with keepsize set so the player keeps its current size. A return from an ad
        // only clears the ad mark.
        if(mLayPlayer.getVisibility() == View.VISIBLE && !bgPlayEnable) {
            if(!isFromAds()) {
                if(post!=null) {
                        keepsize = true;
                        if(TextUtils.isEmpty(password)) {
                            EventBus.getDefault().post(new PlayEvent(post.user.displayname(), true));
                        }else{
                            EventBus.getDefault().post(new PlayEvent(post.user.displayname(), password,true));
                        }
                }
                if(mPlayer.state!=mPlayer.STATE_PLAYING) {
                    mPlayer.startButton.performClick();
                }
            }else{
                setFromAds(false);
            }

        }
        // Registers the keyboard listener again when onStop removed it.
        if (shouldRestore) {
            shouldRestore = false;
            SoftKeyBoardListener.setListener(mActivity, keyBoardListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isPIPClose = false;
        // Restarts a stopped player on return unless no stream is loaded, the pause ad is showing,
        // or background play kept it running.
        if (post!=null && mPlayer.state != mPlayer.STATE_PLAYING && !mPlayer.isAdvertVisible() && !bgPlayEnable) {
            mPlayer.startButton.performClick();
        }
    }

    private boolean connetedAudio(){
        // Wired output is found in the output device list from Android M on, or through
        // isWiredHeadsetOn before that. Bluetooth counts only when the adapter is on and A2DP is
        // active.
        boolean hasWiredAudioOutput = false;
        boolean hasBluetooth = false;
        if (Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
            AudioManager audioManager = (AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE);
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for(AudioDeviceInfo deviceInfo : devices) {
                if(deviceInfo.getType()==AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.getType()==AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    hasWiredAudioOutput = true;
                    break;
                }
            }
        }else{
            hasWiredAudioOutput = ((AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn()?true:false;
        }
        //Bluetooth check
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(mBluetoothAdapter!=null && mBluetoothAdapter.isEnabled()) {
            hasBluetooth = ((AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE)).isBluetoothA2dpOn()?true:false;
        }
        return hasWiredAudioOutput ||  hasBluetooth;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With background play and setting "1", a stream playing through the speaker is paused
        // when leaving; with headphones it keeps going.
        if(mPlayer.state == mPlayer.STATE_PLAYING && bgPlayEnable && !connetedAudio() && SpUtil.getString("background_play_setting","3").equals("1")) {
            mPlayer.startButton.performClick();
            return;
        }
        // Without background play and outside picture-in-picture, leaving the screen pauses
        // playback.
        if (mPlayer.state == mPlayer.STATE_PLAYING && !bgPlayEnable && !isPip) {
            mPlayer.startButton.performClick();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The rerun allowance stops counting while the screen is not visible, and the used time is
        // saved.
        viewTimeHandler.removeCallbacks(viewTimeRunnable);
        if(isRerun && !isSubscribing){
            if(post!=null)
            AppBusinessUtil.saveEndViewTime(mActivity,post.user.username());
        }

        // Without background play everything tied to the stream is stopped and the watch time is
        // logged; with it, only isPIPClose is set so picture-in-picture handling knows the screen
        // was left.
        if (!bgPlayEnable) {
            SoftKeyBoardListener.setListener(mActivity,null);
            mPlayer.mHandler.removeCallbacks(mPlayer.runnable);
            mTimeHandler.removeCallbacks(mTimeRunnable);
            shouldRestore = true;
            disposables.clear();
            Jzvd.releaseAllVideos();
            // startTime above 0 means a session was timed; the watch time sent is in whole
            // seconds.
            if (mPlayer.startTime > 0)
            mPlayer.sendLog((System.currentTimeMillis() - mPlayer.startTime) / (1000));
        } else {
            isPIPClose = true;
        }
    }

    @Override
    public void onDestroyView() {
        // Frees the chest GIFs, unregisters the receiver registered in onCreate and removes the
        // background-play notification.
        recycleDrawable();
        mActivity.unregisterReceiver(mPlayerReceiver);
        getManager().cancel(-1);
        mIncentiveProgram.setVisibility(View.GONE);
        super.onDestroyView();
    }
    public void cancelBackgroundNotice() {
        // Removes the notification and pauses a playing player; errors are ignored so callers need
        // no checks.
        try {
            getManager().cancel(-1);
            if (mPlayer != null && mPlayer.state == mPlayer.STATE_PLAYING) {
                mPlayer.startButton.performClick();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public boolean onBackPressed() {
        // Back first closes the keyboard or picker. Next, a full-size player is minimized in
        // portrait or rotated back in landscape. Only otherwise does the host handle back.
        if (mDialogEmote.getVisibility() == View.VISIBLE || isKeyboardShow) {
            hideInput();
            return true;
        } else {
            if (isVisible() && mLayPlayer.getNowStateScale() == 1.0F) {
                if(mActivity.isPortrait()) {
                    minYoutubeView();
                }else{
                    JZUtils.setRequestedOrientation(mActivity,  Jzvd.NORMAL_ORIENTATION);
                }
                return true;
            } else {
                return false;
            }

        }

    }

    @Override
    public void onVideoViewHide() {
        // Hiding the player ends the session: the rerun time is saved, playback is released,
        // timers and the chest socket are stopped, and post becomes null so later events are
        // ignored.
        if(isRerun && !isSubscribing){
           if(post!=null)
            AppBusinessUtil.saveEndViewTime(mActivity,post.user.username());
        }
        getView().setVisibility(View.GONE);
        mIncentiveProgram.setVisibility(View.GONE);

        Jzvd.releaseAllVideos();
        getManager().cancel(-1);
        post = null;
        disposables.clear();
        mPlayer.mHandler.removeCallbacks(mPlayer.runnable);
        mTimeHandler.removeCallbacks(mTimeRunnable);
        viewTimeHandler.removeCallbacks(viewTimeRunnable);
        chatFragment.onVideoViewHide();
        if (mPlayer.startTime > 0)
            mPlayer.sendLog((System.currentTimeMillis() - mPlayer.startTime) / (1000));
        ScreenRotateUtils.Companion.getInstance(mActivity).stop();
        mAnimationController.removeAndStopEffect();
    }

    @Override
    public void onVideoViewMin() {
        // Input is closed only when the player was not already at its minimum size; the gift shop
        // dialogs are closed because they belong to the full player.
        if(mLayPlayer.getNowStateScale()!= mLayPlayer.MIN_RATIO) {
            isMin = true;
            hideInput();
        }
        showCannotViewcloseIV();
        chatFragment.onVideoViewMin();
        ScreenRotateUtils.Companion.getInstance(mActivity).stop();
        dismissDialogForPlayerOnly();

    }

    @Override
    public void onVideoViewMax() {

        // Restarts automatic rotation, which minimizing stopped.
        cannotViewcloseIV.setVisibility(View.GONE);
        isMin = false;
        ScreenRotateUtils.Companion.getInstance(mActivity).start(mActivity);

    }

    public void showCannotViewcloseIV() {
        try {
            cannotViewcloseIV.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent event) {

        if(getActivity()!=null){
            ((MainActivity) getActivity()).hideVerifyEmailLayout();
        }
        // Per-stream flags are reset first, so the free-sub offer and the SunPump icon stay hidden
        // until the new stream's queries answer.
        shareChatRoom = event.shareChatRoom;
        refreshChatRoom = event.refresh;
        lineSwitchOnline = event.lineSwitchOnline;
        showFreeSub = false;
        SpUtil.put("show_free_sub",showFreeSub);
        SpUtil.put("SHOW_SUNPUMP_ICON_URL","");
        // A different streamer clears the rerun block overlay and drops lineSwitchOnline.
        if (!lastDisplayName.equals(event.displayname)) {
            replayUnvisibleLayout.setVisibility(View.GONE);
            lineSwitchOnline = false;
        }
        lastDisplayName = event.displayname;
        if(mPlayer!=null){
            mPlayer.hasAdvert = false;
            mPlayer.hideAdvert();
        }
        TopUserListInfoBean streamerTopUserListInfoBean = AppSpUtil.getStreamerTopUserListInfoBean();
        TopUserListInfoBean supporterTopUserListInfoBean = AppSpUtil.getSupporterTopUserListInfoBean();
        topListInfoBean.topUserListInfoBeanStreamer = streamerTopUserListInfoBean;
        topListInfoBean.topUserListInfoBeanSupporter = supporterTopUserListInfoBean;
        this.chatFragment.setTopListInfoBean(topListInfoBean);

        // The password is checked on the server before loading; the overlay stays hidden until
        // that check says otherwise.
        this.password = StringUtil.getString(event.pwd);

        encrytLayout.setVisibility(View.GONE);

        //获取视频密码鉴权信息tag
        PwdCheckInfo pwdCheckInfo = new PwdCheckInfo(password, event.displayname);
        liveVM.getUserPostRequest().fetchPwdCheckInfo(pwdCheckInfo);

        //获取lemonOff数据
        liveVM.getLemonOffRequest().fetchLemonOff();


        SearchBenefitReq searchBenefitReq = SearchBenefitReq.builder()
                .name("EasterDay")
                .build();
        liveVM.getLemonOffRequest().fetchEasterBenefitOff(searchBenefitReq);

        LogUtil.d(""+event.displayname);
        //如果聊天Fragment存在的话
        if (this.chatFragment != null) {
            this.chatFragment.setPassword(password);
            // The cached badge list is loaded from preferences on first use and reused for later
            // streams.
            if(badgeListBean!=null) {
                this.chatFragment.setBadgeListBean(badgeListBean);
            }else{
                badgeListBean = AppSpUtil.getBadgeListBean();
                this.chatFragment.setBadgeListBean(badgeListBean);
            }

        }


        // Watch time of the previous stream is logged before its state is cleared.
        if (mPlayer.startTime > 0)
            mPlayer.sendLog((System.currentTimeMillis() - mPlayer.startTime) / (1000));



        // initInfo and initChest clear the previous stream's views, state and timers before LiveVM
        // gets the new name.
        initInfo();
        initChest();
        liveVM.setDisplayName(event.displayname);

        if (!isVisible())
            getView().setVisibility(View.VISIBLE);

        if (mLayPlayer.getVisibility() == View.INVISIBLE) {
            mLayPlayer.show();
        }
        // keepsize is set only by the re-post from onStart, so the player keeps its current size
        // then; any other event maximizes a loaded player.
        if (keepsize) {
            keepsize = false;
        } else {
            if(post!=null)
            if(mLayPlayer.getNowStateScale()!= 1.0F) {
                mLayPlayer.goMax();
            }
        }

        // Opens the last tab, which is top contributors.
        if(event.showEarning){
            mViewPager.setCurrentItem(adapter.getCount()-1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(StreamChatEvent event) {
        // The names say height but widths are read, since in landscape the player and chat sit
        // side by side. A player that fills the screen together with the status bar and navigation
        // bar is treated as full width.
        int screenWidth = ScreenUtil.getWidth(mActivity);
        int playerHeight = mPlayer.getWidth();
        int pagerHeight = mLayPager.getWidth();
        int statusBarHeight = JZUtils.getStatusBarHeight(mActivity);
        int navigationBarHeight = JZUtils.getNavigationBarHeight(mActivity);
        // Example: player 2260, status bar 80, no navigation bar on a 2340 screen adds up to 2340,
        // so the player counts as full and the chat is opened again.
        if (playerHeight + statusBarHeight + (NavigationUtils.INSTANCE.hasNavigationBar(mActivity) ? navigationBarHeight : 0) == screenWidth) {
            playerHeight = screenWidth;
        }
        // A player narrower than the screen is widened to full width; a full-width player is
        // shrunk to leave room for the chat.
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
            // After logout both follow buttons and the subscription buttons go back to the guest
            // state; a logged-in user's state is loaded again through ActionUtil.updateUser.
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
        setChestValue();
    }

    public void updateBtnWidth() {
        // 动态调整
        try {
            Log.d("main9999", "updateBtnWidth");
            // Both views go back to wrap_content first so that stale widths from a previous
            // streamer do not affect the measurement.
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
                // Posted to measure after layout. Example: button 180 px and tag 220 px widens the
                // button to 220 and tells the player to match; a narrower tag leaves the button
                // alone.
                mBtnSub.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("main9999", "onGlobalLayout");
                        int btnWidth = mBtnSub.getWidth();
                        int freeWidth = free_month_tag_tv.getWidth();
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
        // Only events for the streamer being shown update the buttons and refresh the notification
        // toggle.
        if (post != null && post.user.username().equals(event.username)) {

            if (liveVM != null) {
                liveVM.getUserPostRequest().setFollowingState(event.isFollow);
                liveVM.getStreamerNotificationRequest().refreshNotificationStatus();
            }
            isFollowing = event.isFollow;

            ActionUtil.getInstance().setFollow(mActivity, mBtnFollow, event.isFollow, post.user.username(),
                    post.user.displayname(), post.user.avatar(), mBtnSub, isSubscribing, followedBtnIv);
            ActionUtil.getInstance().setFollow(mActivity, mPlayer.mBtnFollow, event.isFollow, post.user.username(),
                    post.user.displayname(), post.user.avatar(), mPlayer.mBtnSub, isSubscribing, mPlayer.followedIvTop);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(SubEvent event) {
        // Only events for the streamer being shown are handled. A new subscription lifts the rerun
        // block and hides the free offer.
        if (post != null && post.user.username().equals(event.username)) {

            isSubscribing = event.isSub;
            refreshChatList(event.isSub);
            if (event.isSub) {

                mPlayer.canPlay = true;
                replayUnvisibleLayout.setVisibility(View.GONE);
                SpUtil.putBoolean("show_free_sub", false);
                initFreeSubStatus(false);
                mActivity.logEvent("free_sub_success", "free_sub_success");

                // The first subscription ever recorded on this device runs setupPlayer again, and
                // the flag makes sure this happens once.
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

            // Cashback is shown only when the user's flag is explicitly false.
            if (user != null && user.getSubCashbacked() != null && !user.getSubCashbacked()) {
                mImgSubCashback.setVisibility(View.VISIBLE);
            } else {
                mImgSubCashback.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickGiftEvent(StickyGiftEvent event) {
        if (giftAdapter == null) {
            return;
        }

        // An existing copy of the gift is removed before it is put at the front, so each gift
        // appears once and the newest comes first.
        if (event.gift != null) {
            int position = giftAdapter.getItemPosition(event.gift);
            if (position >= 0) {
                giftAdapter.remove(position);
            }
            checkListSize();
            giftAdapter.addData(0, event.gift);
            scrollToLeft();
            // New gifts appear only on the chat tab; on other tabs the list fills quietly.
            if (mViewPager.getCurrentItem() == 0)
                mRVGift.setVisibility(View.VISIBLE);
        } else {
            if (giftAdapter.getData().size() <= 0) {
                mRVGift.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMsgDeleteEvent(GiftMsgDeleteEvent event) {
        // Deletions matter only while the panel is open; matching superchat ids are removed from
        // the adapter.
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
        // A successful gift sub shows the success sheet with the channel badge; a failure, or a
        // missing post, shows the failure sheet.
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
        if (event.getEnable()) {
            ScreenRotateUtils.Companion.getInstance(mActivity).start(mActivity);
        } else {
            ScreenRotateUtils.Companion.getInstance(mActivity).stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoComposeEvent(VideoComposeEvent event) {
        // The clip details are kept in fields because the upload and the final clip submission
        // happen later in other callbacks.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPublishEvent(VideoPublishEvent event) {
        // A published clip skips composing and uploading; after 500 ms the loading dialog closes
        // and verification starts.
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

    private void setupPlayer() {

        // 直播间初始化
        isSelf = false;
        // Mature content pauses a playing player first. SunPump, mature-tag and X-tag content each
        // get their own dialog, and a chat refresh skips them.
        if (liveVM.getUserPostRequest().showMatureTips()) {// if mature
            if (mPlayer.state == 5) {
                mPlayer.startButton.performClick();
            }
            if (liveVM.getUserPostRequest().isSunpump() && !refreshChatRoom) {
                showSunpumpeDialog();
            } else if (liveVM.getUserPostRequest().isMatureTag() && !liveVM.getUserPostRequest().isXTag() && !refreshChatRoom) {
                // A logged-in viewer's earlier close of the mature popup is checked on the server,
                // while guests use the local is_age_18 flag.
                UserBean user = UserUtil.getInstance().getUser();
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

        // Clicks reset the picker to its default sections, channel emojis and favourite emotes, on
        // every new stream.
        mNavEmojiChannel.performClick();
        mNavEmoteFavor.performClick();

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
            // The streamer can use their own emotes, so isSelf counts as subscribing here.
            emoteFragment.setIsSubscribing(isSelf || isSubscribing);
            emoteFragment.resetChannel(post.user);
            emoteFragment.resetScroll();
        }
        // The chat needs this fragment, the streamer and the permlink; it is set up even while an
        // age dialog is still open.
        chatFragment.setupUser(this, post.user, post.permlink);
    }

    private void showSelectAgeDialog(boolean xTag) {
        // A dialog already open means the user is being asked, so a repeated call starts playback
        // instead of stacking another dialog.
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
                    // Cancelling closes the player view without playing.
                    dialog = null;
                    mLayPlayer.dismissView();

                }

                @Override
                public void clickSure() {
                    dialog = null;
                    doSetupPlayer();

                    // Confirming stores the answer locally and, for logged-in users, on the server
                    // so the popup is skipped next time.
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
            // The in-player Start button also accepts the notice and starts playback without the
            // dialog.
            startWatchingBtn.setOnClickListener(view -> {
                mActivity.logEvent("click", "click");
                liveVM.getUserPostRequest().agreeMatureTips();
                doSetupPlayer();
            });
        }

    }

    private void showSelectXTagAgeDialog() {
        // Only one X-tag dialog is shown at a time; cancelling closes the player view, confirming
        // starts playback and stores is_age_18_xtag.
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



    private void showSunpumpeDialog() {
        // Same as the X-tag dialog but for SunPump content, and it stores the same is_age_18_xtag
        // flag.
        if (selectXSunpumpAgeDialog == null) {
            selectXSunpumpAgeDialog = new SelectXSunpumpAgeDialog();
            Bundle b = new Bundle();
            b.putBoolean("fromChatroom", true);
            selectXSunpumpAgeDialog.setArguments(b);
            selectXSunpumpAgeDialog.setClickListener(new SelectXSunpumpAgeDialog.IClickListener() {
                @Override
                public void clickCancel() {
                    selectXSunpumpAgeDialog.dismiss();
                    selectXSunpumpAgeDialog = null;
                    mLayPlayer.dismissView();
                }

                @Override
                public void clickSure() {
                    selectXSunpumpAgeDialog = null;
                    doSetupPlayer();
                    SpUtil.putBoolean("is_age_18_xtag", true);
                }

            });

            selectXSunpumpAgeDialog.show(mActivity.getSupportFragmentManager(), selectXSunpumpAgeDialog.getTag());
        }
    }


    private void doSetupPlayer() {
        // Playback needs valid post info and a loaded post; otherwise setup waits for another
        // call.
        if (!liveVM.getUserPostRequest().hasCorrectPostinfo()) {
            return;
        }
        if (post == null) {
            return;
        }
        matureTipsLay.setVisibility(View.GONE);
        mPlayer.setPostInfo( post, liveVM.getUserPostRequest().isXTag());
        String s = "";
        // Example: password "abc" gives the suffix "?pwd=abc", added after the .m3u8 name.
        if (!TextUtils.isEmpty(password)) {
            s = "?pwd=" + password;
        }

        // Live and hosted streams fetch a playlist for the streamer or the hosted user, a rerun
        // fetches its playback address, and anything else sets up an empty source.
        if (isLive) {
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(mPlayer.posterImageView);
            // DaltaDorApp.useBackup switches only the server. Path and suffix stay the same as with
            // STREAM_URL.
            if (DaltaDorApp.useBackup) {
                new DownloadFileTask(this, "https://backup-stream.example/hls/live/" + post.user.username() + ".m3u8" + s).execute();
            } else {
                new DownloadFileTask(this, DaltaDorConstant.STREAM_URL + post.user.username() + ".m3u8" + s).execute();
            }
            // In portrait the chest and incentive entries are shown for a live stream.
            if (isPortrait()) {
                mLayDrag.setVisibility(View.VISIBLE);
                mIncentiveProgramLayPlayerDrag.setVisibility(View.VISIBLE);
            }

        } else if (isHost) {
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(mPlayer.posterImageView);
            if (DaltaDorApp.useBackup) {
                new DownloadFileTask(this, "https://backup-stream.example/hls/live/" + post.hostUsername + ".m3u8" + s).execute();
            } else {
                new DownloadFileTask(this, DaltaDorConstant.STREAM_URL + post.hostUsername + ".m3u8" + s).execute();
            }
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
        } else if (isRerun) {
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(mPlayer.posterImageView);
            new DownloadFileTask(this, post.playbackUrl).execute();
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
        } else {
            Log.d("main9990",post.thumbnailUrl );
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_XLARGE))
                    .into(mPlayer.posterImageView);
            // With no stream to play, an empty source is set and a player not in state 5 is
            // clicked.
            mPlayer.setUp("", "", 0, getBgPlayEnable() ? JZMediaExoWithMedia3.class : JZMediaExo.class);
            if (mPlayer.state != 5) {
                mPlayer.startButton.performClick();
            }
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
        }
        // Content tags are added to the category text shown on the player.
        if (liveVM.getUserPostRequest().isMatureTag()) {
            mPlayer.mTxtCategory.append(" · Mature-Tag");
        }
        if (liveVM.getUserPostRequest().isXTag()) {
            mPlayer.mTxtCategory.append(" · X-Tag");
        }

        hideChest();
    }


    private void initInfo() {
        // Clears every per-stream value and timer so nothing from the previous streamer shows
        // while the new one loads.
        isFollowing = false;
        liveVM.getUserPostRequest().setFollowingState(false);
        isSubscribing = false;
        mImgAvatar.setImageResource(R.drawable.holder_avatar);
        mVerified.setVisibility(View.GONE);
        mTxtName.setText(null);
        mTxtStreamLen.setVisibility(View.GONE);
        mLayHost.setVisibility(View.GONE);
        mLayRerun.setVisibility(View.GONE);
        mRVGift.setVisibility(View.GONE);
        giftAdapter.setNewData(null);
        disposables.clear();
        mPlayer.mHandler.removeCallbacks(mPlayer.runnable);
        mTimeHandler.removeCallbacks(mTimeRunnable);
        viewTimeHandler.removeCallbacks(viewTimeRunnable);

        mIncentiveProgram.setVisibility(View.GONE);
        mAnimationController.removeAndStopEffect();

        mBtnSub.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankListEvent(RankListEvent rankListEvent) {
        // Updates the top lists from preferences and redraws the avatar frame for the current
        // streamer.
        TopUserListInfoBean streamerTopUserListInfoBean = AppSpUtil.getStreamerTopUserListInfoBean();
        TopUserListInfoBean supporterTopUserListInfoBean = AppSpUtil.getSupporterTopUserListInfoBean();
        topListInfoBean.topUserListInfoBeanStreamer = streamerTopUserListInfoBean;
        topListInfoBean.topUserListInfoBeanSupporter = supporterTopUserListInfoBean;
        initAvatarFrame();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playNextStream(PlayNextStramEvent playNextStramEvent) {
        // Ignores quick repeated requests, so one tap loads one recommendation.
        if (isFastClick()) {
            return;
        }
        fetchRecommend();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFreeSubTagStatus(FreeSubTagStatusEvent event) {
        // Applies the free-sub visibility sent by another screen.
        initFreeSubStatus(event.showFreeSub);
    }


    private void initAvatarFrame() {
        try {
            // A frame resId of 0 means no frame: the plain avatar is shown. Otherwise the framed
            // avatar is shown and tapping it shows the list tooltip. Errors, such as a missing
            // post, are ignored.
            TopListAvatarFrameInfo avatarFrameInfo = AppSpUtil.getAvatarFrameByUsername(post.user.username(), topListInfoBean);
            avatarFrameLayout.setVisibility(avatarFrameInfo.resId == 0 ? View.GONE : View.VISIBLE);
            mImgAvatar.setVisibility(avatarFrameInfo.resId == 0 ? View.VISIBLE : View.GONE);

            if (avatarFrameInfo.resId != 0) {
                avatarFrameIv.setImageResource(avatarFrameInfo.resId);
                GlideApp.with(mActivity)
                        .load(ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(avatar_info2);
                avatarFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppBusinessUtil.showToolTips(
                                avatarFrameLayout,
                                avatarFrameInfo.isStreamer,
                                mActivity
                        );
                    }
                });

            } else {
                GlideApp.with(mActivity)
                        .load(ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mImgAvatar);
            }
        } catch (Exception e) {
        }

    }

    @SuppressLint("SetTextI18n")
    private void setInfo() {
        // Stores the current streamer's username in preferences, then fills the info bar.
        SpUtil.putString("current_streamer_name", post.user.username());

        initAvatarFrame();


        GlideApp.with(mActivity)
                .load(ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(mImgAvatar);
        mImgAvatar.setOnClickListener(view -> {
            if (post != null) {
                onBackPressed();
                EventBus.getDefault().post(new OpenProfileCenterEvent(post.user.username(), post.user.displayname()));
            }
        });
        mTxtName.setOnClickListener(view -> {
            if (post != null) {
                onBackPressed();
                EventBus.getDefault().post(new OpenProfileCenterEvent(post.user.username(), post.user.displayname()));
            }
        });
        // Global partners get the globe mark, verified and suspended global partners get the
        // verified mark, everyone else gets none.
        if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            mVerified.setVisibility(View.VISIBLE);
            mVerified.setImageResource(R.drawable.ic_global);
        } else if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED || post.user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            mVerified.setVisibility(View.VISIBLE);
            mVerified.setImageResource(R.drawable.ic_verified);
        } else {
            mVerified.setVisibility(View.GONE);
            mVerified.setImageDrawable(null);
        }
        mTxtName.setText(post.user.displayname());
        mTxtFollower.setText(AppBusinessUtil.getFollowerText(mActivity, post.user.followers().totalCount()));
        UserBean myUser = UserUtil.getInstance().getUser();
        Log.d("main9999", "liveVM.getUserPostRequest().canSubscribe():" + liveVM.getUserPostRequest().canSubscribe());
        // The streamer watching their own stream gets no follow button; viewers get follow state
        // from the post and a follow guide.
        if (myUser != null && myUser.getUsername().equals(post.user.username())) {
            follow_lay.setVisibility(View.GONE);
        } else {
            isFollowing = post.user.isFollowing() != null && post.user.isFollowing();
            if (liveVM.getUserPostRequest().canSubscribe() && (myUser == null || !myUser.getUsername().equals(post.user.username()))) {
                isSubscribing = post.user.mySubscription() != null && post.user.mySubscription().isSubscribing();
            }

            ActionUtil.getInstance().setFollow(
                    mActivity, mBtnFollow, post.user.isFollowing(),
                    post.user.username(), post.user.displayname(), post.user.avatar(), mBtnSub, isSubscribing, followedBtnIv);

            follow_lay.setVisibility(View.VISIBLE);
            showGuide();
            // A follow the guest asked for before logging in is sent now, once, if the user is not
            // already following.
            if (doFollow) {
                doFollow = false;
                if (myUser != null && !isFollowing) {
                    ActionUtil.getInstance().followUser(mActivity, post.user.username());
                }
            }
        }

        // When the streamer takes subscriptions, the streamer sees the self subscription view and
        // viewers see the subscribe button, possibly a cashback mark and a sub-streak sheet.
        if (liveVM.getUserPostRequest().canSubscribe()) {
            canSub = true;
            if (myUser != null && myUser.getUsername().equals(post.user.username())) {
                ActionUtil.getInstance().setSelfSub(mActivity, mBtnSub, isSubscribing, post.user.username(), post.user.displayname());
                mImgSubCashback.setVisibility(View.GONE);
            } else {
                isSubscribing = post.user.mySubscription() != null && post.user.mySubscription().isSubscribing();
                ActionUtil.getInstance().setSub(mActivity, mBtnSub, isSubscribing, post.user.username(), post.user.displayname(), isFollowing);
                updateBtnWidth();
                mPlayer.updateBtnWidth();
                mBtnSub.setVisibility(View.VISIBLE);
                if (post.user.mySubscription() != null && post.user.mySubscription().canCheerStreak()) {
                    showSubStreakFragment();
                }

                if (myUser == null || myUser.getSubCashbacked() == null || myUser.getSubCashbacked()) {
                    mImgSubCashback.setVisibility(View.GONE);
                } else {
                    mImgSubCashback.setVisibility(View.VISIBLE);
                }
            }
        } else {
            canSub = false;
            mBtnSub.setVisibility(View.GONE);
            mImgSubCashback.setVisibility(View.GONE);
        }

        long time = Long.parseLong(post.user.lastStreamedAt());
        // A live stream shows a running duration and its recent donations as sticky gifts; host
        // and rerun show time since the last stream and their own markers.
        if (isLive) {
            setCurStreamAt(post.createdAt);

            if (post.user.recentDonations().size() > 0) {
                List<StickyGiftBean> list = new ArrayList<>();
                for (PostUserFragment.RecentDonation recentDonation : post.user.recentDonations()) {
                    list.add(new StickyGiftBean(recentDonation.fragments().donationFragment()));
                }
                giftAdapter.setNewData(list);
                if (mViewPager.getCurrentItem() == 0) {
                    mRVGift.setVisibility(View.VISIBLE);
                }
            }
        } else if (isHost) {
            setLastStreamAt(time);
            mLayHost.setVisibility(View.VISIBLE);
            mTxtHost.setText(String.format(getString(R.string.Hosting), post.hostDisplayname));
            mBtnVisit.setOnClickListener(view -> {
                mActivity.logEvent("click", "click");
                EventBus.getDefault().post(new PlayEvent(post.hostDisplayname, true));
            });
        } else if (isRerun) {
            // A rerun watched by a non-subscriber starts the allowance counter; any pending tick
            // is removed first so only one runs.
            if (!isSubscribing) {
                viewTimeHandler.removeCallbacks(viewTimeRunnable);
                viewTimeHandler.post(viewTimeRunnable);
            }
            setLastStreamAt(time);
            mLayRerun.setVisibility(View.VISIBLE);
            // The rerun tip appears only when the same streamer was live just before.
            if (!TextUtils.isEmpty(predisplayname) && predisplayname.equals(post.user.displayname()) && wasLive) {
                showRerunTips();
            }
        } else {
            setLastStreamAt(time);
        }

    }

    @SuppressLint("StringFormatInvalid")
    private void setCurStreamAt(long time) {
        // A start time of 0 or less hides the label; otherwise the label is red and the counter
        // restarts.
        if (time > 0) {
            mTxtStreamLen.setVisibility(View.VISIBLE);
            mTxtStreamLen.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn_tran_red_solid));
            mTxtStreamLen.setTextColor(ContextCompat.getColor(mActivity, R.color.light));
            mTxtStreamLen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.point_red_sm, 0, 0, 0);
            createdAt = time;
            mTimeHandler.removeCallbacks(mTimeRunnable);
            mTimeHandler.post(mTimeRunnable);
        } else {
            mTxtStreamLen.setVisibility(View.GONE);
        }
    }

    private void setLastStreamAt(long time) {
        // Shows the time since the last stream in grey, or hides the label when no time is known.
        if (time > 0) {
            mTxtStreamLen.setVisibility(View.VISIBLE);
            mTxtStreamLen.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn_gray__solid));
            mTxtStreamLen.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
            mTxtStreamLen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            String t = DateUtils.formatStreamTimeGap(mActivity, time);
            mTxtStreamLen.setText(getString(R.string.last_live, t));
        } else {
            mTxtStreamLen.setVisibility(View.GONE);
        }
    }

    private void minYoutubeView() {
        // Shrinks the player only from full size and closes any gift tooltip.
        if(mLayPlayer != null && mLayPlayer.nowStateScale == 1f){
            mLayPlayer.goMin();
            if(tooltip != null) tooltip.close();
        }
    }

    public void hide(){
        // Removes the player without animation.
        if(mLayPlayer != null){
            mLayPlayer.dismissViewWithoutAni();
        }
    }

    private void initChest() {
        // Clears chest amounts, buffs and the entries before a new stream.
        chestValue = "0";
        pricePool = "0";
        buffs.clear();
        mLayDrag.setVisibility(View.GONE);
        mLayPlayerDrag.setVisibility(View.GONE);
        setChestValue();
    }

    private void setChest() {
        // Only live streams have a chest; the state query and the socket both use the streamer's
        // username.
        if (isLive) {
            liveVM.getFetchUserChestRequest().fetchUserChest(post.user.username());
            userName = post.user.username();
            initChestSocket();
        }
    }

    private void fetchUserChest(String username) {
        ApolloCallback<UserChestQuery.Data> cb = new ApolloCallback<>(new ApolloCall.Callback<UserChestQuery.Data>() {
            @Override
            public  void onResponse(@Nonnull Response<UserChestQuery.Data> response) {
                if (!isAdded()) return;
                if (response.getData().user() != null) {
                    ChestFragment f = response.getData().user().treasureChest().fragments().chestFragment();

                    state = f.state();
                    chestValue = f.value();
                    if(f.nextGiveawayThresholdAt() != null) {
                        openThresholdAt = f.nextGiveawayThresholdAt();
                    }
                    if (f.buffs().size() > 0) {
                        for (ChestFragment.Buff buff : f.buffs()) {
                            buffs.add(new ChestBuff(buff.type(), buff.boost()));
                        }
                    }
                    if (state == TreasureChestState.CLAIMING) {
                        if (f.ongoingGiveaway() != null) {
                            giveaway = new ChestGiveaway(f.ongoingGiveaway());
                            pricePool = giveaway.pricePool;
                            claimed = giveaway.claimed;
                            showChestDetail();
                        }
                    }
                    setChestValue();
                    if (isPip) return;
                    if (isPortrait()) {
                        mLayDrag.setVisibility(View.VISIBLE);
                    } else {
                        mLayPlayerDrag.setVisibility(View.VISIBLE);
                    }
                    hideChest();
                }
            }
            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        UserBean loggedInUser = UserUtil.getInstance().getUser();
        UserChestQuery query = UserChestQuery.builder()
                .username(username)
                .isLoggedIn(loggedInUser != null)
                .isMe(loggedInUser != null && loggedInUser.getUsername().equals(username))
                .build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(cb);
    }

    public void initChestSocket(){
        // One subscription at a time: the previous client stops its subscriptions and the
        // disposables are cleared before subscribing again.
        ChestMsgSubscription subscription = ChestMsgSubscription.builder().streamer(userName).build();
        if (socketClient != null) {
            socketClient.disableSubscriptions();
        }
        socketClient = ChestSocketClient.getSocketClient(mActivity);
        socketClient.enableSubscriptions();
        ApolloSubscriptionCall<ChestMsgSubscription.Data> subscriptionCall = socketClient.subscribe(subscription);
        disposables.clear();
        // Messages are received on the io scheduler and handled on the main thread because they
        // update views.
        disposables.add(Rx2Apollo.from(subscriptionCall)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Response<ChestMsgSubscription.Data>>() {
                    @Override
                    public void onNext(Response<ChestMsgSubscription.Data> response) {
                        retryCount = 0;
                        ChestMsgFragment f = response.getData().treasureChestMessageReceived().fragments().chestMsgFragment();
                        switch (f.type()) {
                            // A started giveaway opens the chest, shows the prize pool, marks the
                            // viewer unclaimed, opens the dialog and tells other screens.
                            case GIVEAWAYSTARTED:
                                ChestMsgFragment.AsTreasureChestGiveawayStarted chestGiveaway = (ChestMsgFragment.AsTreasureChestGiveawayStarted) f;
                                TCGiveawayStartedFragment giveawayStartedFragment = chestGiveaway.fragments().tCGiveawayStartedFragment();
                                state = TreasureChestState.CLAIMING;
                                mChest.setImageResource(R.drawable.chest_open);
                                mPlayerChest.setImageResource(R.drawable.chest_open);
                                chestValue = "0";
                                pricePool = giveawayStartedFragment.pricePool();
                                setChestValue();
                                giveaway = new ChestGiveaway(giveawayStartedFragment);
                                claimed = false;
                                showChestDetail();
                                EventBus.getDefault().post(new ChestEvent(TreasureChestMessageType.GIVEAWAYSTARTED, giveaway));
                                break;

                            case VALUEUPDATED:
                                ChestMsgFragment.AsTreasureChestValueUpdated valueUpdated = (ChestMsgFragment.AsTreasureChestValueUpdated) f;
                                String newValue = valueUpdated.value();
                                // Example: going from 0 to 250000 gives 2.5, which the cast cuts
                                // to 2, so playUpdateAnim(2) runs; smaller gains play nothing.
                                int diff = (int)((Double.valueOf(newValue) - Double.valueOf(chestValue)) / 100000);
                                if (diff > 0) {
                                    playUpdateAnim(diff);
                                }
                                chestValue = newValue;
                                setChestValue();
                                EventBus.getDefault().post(new ChestEvent(TreasureChestMessageType.VALUEUPDATED, chestValue));
                                break;

                            case READYTOCOLLECT:
                                UserBean user = UserUtil.getInstance().getUser();
                                // Claimers and the streamer fetch the winners.
                                if(claimed || (user != null && post != null && user.getUsername().equals(post.user.username()))){
                                    getWinner(pricePool);
                                }
                                pricePool = "0";
                                break;

                            case GIVEAWAYEND:
                                ChestMsgFragment.AsTreasureChestGiveawayEnded giveawayEnded = (ChestMsgFragment.AsTreasureChestGiveawayEnded) f;
                                // The chest closes, the giveaway is dropped and the next threshold
                                // is passed on.
                                openThresholdAt = giveawayEnded.nextGiveawayThresholdAt();
                                state = TreasureChestState.COLLECTING;
                                mChest.setImageResource(R.drawable.chest_close);
                                mPlayerChest.setImageResource(R.drawable.chest_close);
                                giveaway = null;
                                setChestValue();
                                EventBus.getDefault().post(new ChestEvent(TreasureChestMessageType.GIVEAWAYEND, openThresholdAt));
                                break;

                            default:
                                break;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Parse errors are ignored; other errors reconnect after 5 seconds while
                        // retryCount has not passed 100000.
                        if (e.getMessage().startsWith("Failed to parse server message")) {
                            // Invalid messages from the server are ignored.
                        } else {
                            if(retryCount <= 100000){
                                retryCount++;
                                new Handler().postDelayed(() -> {
                                    initChestSocket();
                                }, 5000);
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void showChestDetail() {
        // Opens the chest dialog for the current stream. Picture-in-picture, a missing post or an
        // open chest dialog stop it, so only one dialog exists.
        if (post == null) return;
        if (isPip) return;
        if(mActivity.getSupportFragmentManager().findFragmentByTag("Chest Claim") != null) return;
        if(mActivity.getSupportFragmentManager().findFragmentByTag("Chest Open") != null) return;

        UserBean user = UserUtil.getInstance().getUser();
        Bundle args = new Bundle();
        args.putString("username", post.user.username());
        args.putString("displayname", post.user.displayname());
        args.putSerializable("state", state);
        args.putString("value", chestValue);
        if (buffs.size() > 0) {
            args.putParcelableArrayList("buffs", buffs);
        }
        if (state == TreasureChestState.CLAIMING) {
            if (giveaway != null) {
                args.putParcelable("giveaway", giveaway);
            }
        }
        // The streamer gets ChestStreamerFragment with the next threshold; viewers get
        // ChestViewerFragment with follow and claim state.
        if (user != null && user.getUsername().equals(post.user.username())) {
            ChestStreamerFragment chestOpenFragment = new ChestStreamerFragment();
            args.putLong("openThresholdAt", openThresholdAt);
            chestOpenFragment.setArguments(args);
            // commitAllowingStateLoss lets the dialog be added even when a socket message arrives
            // after the state was saved.
            mActivity.getSupportFragmentManager().beginTransaction().add(chestOpenFragment, "Chest Open").commitAllowingStateLoss();
        } else {
            ChestViewerFragment chestClaimFragment = new ChestViewerFragment();
            args.putBoolean("isFollowing", isFollowing);
            if (state == TreasureChestState.CLAIMING) {
                if (giveaway != null) {
                    args.putBoolean("claimed", claimed);
                }
            }
            chestClaimFragment.setArguments(args);
            mActivity.getSupportFragmentManager().beginTransaction().add(chestClaimFragment, "Chest Claim").commitAllowingStateLoss();
        }
    }

    private void showWinnerDetail(LastGiveawayQuery.TreasureChest treasureChest, String totalValue) {
        if (!isAdded()) return;
        if (post == null) return;
        Bundle args = new Bundle();
        args.putString("displayname", post.user.displayname());
        args.putString("total_value", totalValue);
        // The viewer's own reward is passed only for money rewards.
        if(treasureChest.myLastGiveawayReward() != null){
            GiveawayFragment rewardFragment = treasureChest.myLastGiveawayReward().fragments().giveawayFragment();
            switch (rewardFragment.type()) {
                case MONEY: {
                    GiveawayFragment.AsGiveawayMoneyReward moneyReward = (GiveawayFragment.AsGiveawayMoneyReward) rewardFragment;
                    args.putString("reward", moneyReward.value());
                    args.putBoolean("hasTicket", false);
                    break;
                }
                default:
                    break;
            }
        }
        ArrayList<WinnerBean> winners = new ArrayList<>();
        for(LastGiveawayQuery.LastGiveawayReward reward:treasureChest.lastGiveawayRewards()){
            LastGiveawayQuery.User1 user = reward.user();
            GiveawayFragment rewardFragment = reward.fragments().giveawayFragment();
            WinnerBean winner = null;
            switch (rewardFragment.type()) {
                case MONEY: {
                    GiveawayFragment.AsGiveawayMoneyReward moneyReward = (GiveawayFragment.AsGiveawayMoneyReward) rewardFragment;
                    winner = new WinnerBean(user.avatar(), user.displayname(), moneyReward.value(), false);
                    break;
                }
                default:
                    break;
            }
            winners.add(winner);
        }
        if (winners.size() > 0) {
            args.putParcelableArrayList("winners", winners);
        }
        ChestWinnerFragment winnerFragment = new ChestWinnerFragment();
        winnerFragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().add(winnerFragment, "Winner").commitAllowingStateLoss();
    }

    private void getWinner(String totalValue) {
        // The progress dialog is closed on every outcome, including when no post is loaded.
        if (post == null) {
            DialogUtil.hideProgress(mActivity);
            return;
        }
        ApolloCallback<LastGiveawayQuery.Data> cb = new ApolloCallback<>(new ApolloCall.Callback<LastGiveawayQuery.Data>() {
            @Override
            public  void onResponse(@Nonnull Response<LastGiveawayQuery.Data> response) {
                if (!isAdded()) return;
                DialogUtil.hideProgress(mActivity);
                LastGiveawayQuery.User user = response.getData().user();
                if (user != null) {
                    showWinnerDetail(user.treasureChest(), totalValue);
                }
            }
            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(mActivity);
            }
        }, uiHandler);
        UserBean loggedInUser = UserUtil.getInstance().getUser();
        LastGiveawayQuery query = LastGiveawayQuery.builder()
                .username(post.user.username())
                .isLoggedIn(loggedInUser != null)
                .build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(cb);
    }

    @Override
    public void playChargeAnim() {
        // Any running charge GIF is stopped first; when both entries are visible the field ends up
        // on the landscape drawable.
        if(chargeDrawable != null){
            chargeDrawable.stop();
            chargeDrawable.removeAnimationListener(chargeListener);
        }
        if (mLayDrag.getVisibility() == View.VISIBLE) {
            mChest.setImageResource(R.drawable.chest_charge);
            chargeDrawable = (GifDrawable) mChest.getDrawable();
            chargeDrawable.removeAnimationListener(chargeListener);
            chargeDrawable.addAnimationListener(chargeListener);
            chargeDrawable.start();
        }
        if (mLayPlayerDrag.getVisibility() == View.VISIBLE) {
            mPlayerChest.setImageResource(R.drawable.chest_charge);
            chargeDrawable = (GifDrawable) mPlayerChest.getDrawable();
            chargeDrawable.removeAnimationListener(chargeListener);
            chargeDrawable.addAnimationListener(chargeListener);
            chargeDrawable.start();
        }
    }

    private void playUpdateAnim(int diff) {
        // Plays the value gain on whichever chest entries are visible, using
        // FormatUtil.formatUpdate for the amount.
        if (mLayDrag.getVisibility() == View.VISIBLE) {
            mTxtUpdate.setText("+" + FormatUtil.formatUpdate(diff));
            mLayUpdate.setVisibility(View.VISIBLE);
            mLayUpdate.startAnimation(updateAnim);
            mChest.setImageResource(R.drawable.chest_update);
            updateDrawable = (GifDrawable) mChest.getDrawable();
            updateDrawable.removeAnimationListener(updateListener);
            updateDrawable.addAnimationListener(updateListener);
            updateDrawable.start();
        }
        if (mLayPlayerDrag.getVisibility() == View.VISIBLE) {
            mTxtPlayerUpdate.setText("+" + FormatUtil.formatUpdate(diff));
            mLayPlayerUpdate.setVisibility(View.VISIBLE);
            mLayPlayerUpdate.startAnimation(updateAnim);
            mPlayerChest.setImageResource(R.drawable.chest_update);
            updateDrawable = (GifDrawable) mPlayerChest.getDrawable();
            updateDrawable.removeAnimationListener(updateListener);
            updateDrawable.addAnimationListener(updateListener);
            updateDrawable.start();
        }
    }

    private void setChestValue() {
        String formatValue;
        // During a claim the prize pool is shown instead of the chest value.
        if (state == TreasureChestState.CLAIMING) {
            formatValue = FormatUtil.formatChest(pricePool);
        } else {
            formatValue = FormatUtil.formatChest(chestValue);
        }
        mTxtValue.setText(formatValue);
        mTxtPlayerValue.setText(formatValue);
        // Only the streamer sees the value.
        if(post == null) return;
        UserBean user = UserUtil.getInstance().getUser();
        if (user != null && user.getUsername().equals(post.user.username())) {
            mLayValue.setVisibility(View.VISIBLE);
            mPlayerLayValue.setVisibility(View.VISIBLE);
        } else {
            mLayValue.setVisibility(View.INVISIBLE);
            mPlayerLayValue.setVisibility(View.INVISIBLE);
        }
    }

    private void recycleDrawable() {
        // Recycled GIFs are skipped so no drawable is recycled twice.
        if(chargeDrawable != null && !chargeDrawable.isRecycled()){
            chargeDrawable.recycle();
        }
        if(updateDrawable != null && !updateDrawable.isRecycled()){
            updateDrawable.recycle();
        }
    }

    public PlaySource getPost() {
        return post;
    }

    private YouTubeVideoView getPlayerLayout(){
        return mLayPlayer;
    }

    private void changeVideoContainerLp(int w, int h) {
        ViewGroup.LayoutParams lp = videoContainerLay.getLayoutParams();
        lp.width = w;
        lp.height = h;
        videoContainerLay.setLayoutParams(lp);
    }


    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // The PiP flag is updated before the layout changes so the keyboard and chest handlers see
        // it.
        this.isPip = isInPictureInPictureMode;
        hideInput();
        // With background play, a change after the screen was left toggles a state-5 player;
        // without it, a player not in state 5 is toggled.
        if (bgPlayEnable) {
            if (post != null && mPlayer.state == 5 && isPIPClose) {
                mPlayer.startButton.performClick();
            }
        } else {
            if (post != null && mPlayer.state != 5) {
                mPlayer.startButton.performClick();
            }
        }
        if (isPip) {
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPlayer.dismissView();
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPlayer.dismissView();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
            mLayPager.setLayoutParams(lp);
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction())) {
                        return;
                    }
                    // control_type 1 clicks a player not in state 5 and 2 clicks one in state 5;
                    // other values and other actions are ignored.
                    int controlType = intent.getIntExtra("control_type", 0);
                    switch (controlType) {
                        case 1: {
                            if (mPlayer.state != 5) {
                                mPlayer.startButton.performClick();
                            }
                            break;
                        }
                        case 2: {
                            if (mPlayer.state == 5) {
                                mPlayer.startButton.performClick();
                            }
                            break;
                        }
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"), Context.RECEIVER_EXPORTED);
            } else {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"));
            }

            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, 0);
            mLayPager.setLayoutParams(lp1);
            mActivity.unregisterReceiver(mReceiver);
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction())) {
                        return;
                    }
                    int controlType = intent.getIntExtra("control_type", 0);
                    switch (controlType) {
                        case 1: {
                            if (mPlayer.state != 5) {
                                mPlayer.startButton.performClick();
                            }
                            break;
                        }
                        case 2: {
                            if (mPlayer.state == 5) {
                                mPlayer.startButton.performClick();
                            }
                            break;
                        }
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"), Context.RECEIVER_EXPORTED);
            } else {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"));
            }

            mIncentiveProgramLayPlayerDrag.setVisibility(View.GONE);
            dismissDialogForPlayerOnly();

            // Gift effect sounds are muted in the small window and turned on again in portrait by
            // updateLayout.
            mAnimationController.setMute(true);
        } else {
            // Leaving picture-in-picture restores the layout for the current orientation and drops
            // the media control receiver; failures are only logged.
            updateLayout();

            try {
                mActivity.unregisterReceiver(mReceiver);
                mReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (chatFragment != null) {
            chatFragment.updateGiftHighlight();
        }
    }

    private void dismissDialogForPlayerOnly() {
        if (mActivity != null) {
            // Closes the gift shop and charge dialogs, which need the full player.
            FragmentExtKt.dismissDialogFragment(mActivity.getSupportFragmentManager(), List.of(GiftShopFragment.class, GiftShopChargeFragment.class));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // In picture-in-picture the layout waits for the mode to end; otherwise the rotation
        // closes input and rebuilds the layout.
        if (isPip) {
            // do nothing, waiting for exiting pip
        } else {
            screenChange = true;
            isKeyboardShow = false;
            if (tooltip != null) {
                tooltip.close();
            }
            hideInput();
            updateLayout();
        }
    }

    private void updateLayout() {
        mHandler.removeCallbacks(uiRunnable);
        mHandler.postDelayed(uiRunnable, 300L);
        int screenWidth = ScreenUtil.getWidth(mActivity);
        if (isPortrait()) {
            mPlayer.setScreenNormal();
            if (chatFragment != null && chatFragment.easterInIV != null) {
                boolean show = SpUtil.getBoolean("easter_isbeginning", false);
                chatFragment.easterInIV.setVisibility(show ? View.VISIBLE : View.GONE);
            }
            getPlayerLayout().setOrientation(LinearLayout.VERTICAL);
            // Portrait video is 16:9: width 1080 gives height 607 after integer division.
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth * 9 / 16);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            mLayPager.setLayoutParams(params);
            mPlayer.dismissUnuseView();
            mTabLay.setVisibility(View.VISIBLE);
            if (ad_layout1_show) {
                ad_layout1.setVisibility(View.VISIBLE);
            }
            // The banner returns in portrait only when it applies, was not closed and the streamer
            // takes subscriptions.
            if (showFreeSub && !SpUtil.getBoolean("closed_free_sub_banner", false) && canSub) {
                free_sub_lay.setVisibility(View.VISIBLE);
            }
            mLayInfo.setVisibility(View.VISIBLE);
            if (isLive) {
                mLayDrag.setVisibility(View.VISIBLE);
                mLayPlayerDrag.setVisibility(View.GONE);
            } else {
                mLayDrag.setVisibility(View.GONE);
                mLayPlayerDrag.setVisibility(View.GONE);
            }

            hideChest();

            ViewGroup.LayoutParams layoutParams = mEmotePager.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2Px(220);
            mEmotePager.setLayoutParams(layoutParams);

            mIncentiveProgramLayPlayerDrag.setVisibility(View.VISIBLE);

            mAnimationController.setMute(false);
        } else {
            if (chatFragment != null && chatFragment.easterInIV != null) {
                chatFragment.easterInIV.setVisibility(View.GONE);
            }
            mPlayer.setScreenFullscreen();
            mViewPager.setCurrentItem(0);
            getPlayerLayout().setOrientation(LinearLayout.HORIZONTAL);
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTabLay.setVisibility(View.GONE);
            ad_layout1.setVisibility(View.GONE);
            mLayInfo.setVisibility(View.GONE);
            free_sub_lay.setVisibility(View.GONE);
            // In landscape the chat takes a third of the width, e.g. 780 px on a 2340 px screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 3, -1);
            mLayPager.setLayoutParams(params);
            mPlayer.dismissUnuseView();
            mPlayer.mSwitchChat.setImageResource(R.drawable.ic_chat_open);
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
            mPlayer.mTreasure.setImageResource(R.drawable.ic_treasure_gray);

            ViewGroup.LayoutParams layoutParams = mEmotePager.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2Px(160);
            mEmotePager.setLayoutParams(layoutParams);

            mIncentiveProgramLayPlayerDrag.setVisibility(View.GONE);

            mAnimationController.setMute(true);
        }
    }

    @Override
    public boolean isPortrait() {
        // Returns false when the activity is missing or finishing, so callers then take the
        // landscape branch.
        return mActivity != null && !mActivity.isFinishing() && mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void switchChat(int rawX, int width) {
        int screenWidth = ScreenUtil.getWidth(mActivity);
        int originLen = mLayPager.getWidth();
        int statusBar = JZUtils.getStatusBarHeight(mActivity);
        int nav = JZUtils.getNavigationBarHeight(mActivity);
        // Target widths equal to the full screen or the screen minus chat lose the status bar and
        // navigation bar. Example: 2340 - 780 = 1560, minus an 80 px status bar, gives 1480.
        if (!NavigationUtils.INSTANCE.hasNavigationBar(mActivity)) {
            nav = 0;
        }
        if (width == screenWidth - originLen) {
            width = width - statusBar - nav;
        }
        if (width == screenWidth) {
            width = width - statusBar - nav;
        }

        // Widening the video hides input and shows the open-chat icon; shrinking shows the close
        // icon.
        if (rawX < width) {
            hideInput();
            ((ImageView) mPlayer.findViewById(R.id.chat_switch)).setImageResource(R.drawable.ic_chat_open);
        } else {
            ((ImageView) mPlayer.findViewById(R.id.chat_switch)).setImageResource(R.drawable.ic_chat_close);
        }
        ValueAnimator va = ValueAnimator.ofInt(rawX, width);
        va.addUpdateListener(animation -> {
            int val = (Integer) animation.getAnimatedValue();
            videoContainerLay.getLayoutParams().width = val;
            videoContainerLay.requestLayout();
        });
        va.start();
    }


    private void onKeyboardChanged(boolean isShow) {
        // Keyboard changes after a rotation or in picture-in-picture do not change the layout.
        if (screenChange || isPip) {
            return;
        }
        int width = ScreenUtil.getWidth(mActivity);
        if (isShow) {
            if (!isPortrait()) {
                JZUtils.showStatusBar(mActivity);
                mRVGift.setVisibility(View.GONE);
            } else {
                mLayInfo.setVisibility(View.GONE);
                mRVGift.setVisibility(View.GONE);
                isScaled = true;
                ViewGroup.LayoutParams layoutParams = videoContainerLay.getLayoutParams();
                // In portrait the video shrinks to width × 9 / 20 while typing, e.g. 486 px on a
                // 1080 px screen, over 300 ms.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.height, width * 9 / 20);
                valueAnimator.addUpdateListener(valueAnimator12 -> {
                    layoutParams.height = (Integer) valueAnimator12.getAnimatedValue();
                    videoContainerLay.setLayoutParams(layoutParams);
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();
            }
            if (chatFragment != null) {
                chatFragment.scroll2Bottom();
            }
            if (tooltip != null) {
                tooltip.close();
            }
        } else {
            if (!isPortrait()) {
                JZUtils.hideStatusBar(mActivity);
                if (giftAdapter != null) {
                    if (giftAdapter.getData().size() > 0) {
                        mRVGift.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (mViewPager.getCurrentItem() == 0 || mViewPager.getCurrentItem() == 1) {
                    mLayInfo.setVisibility(View.VISIBLE);
                }
                if (mViewPager.getCurrentItem() == 0) {
                    if (giftAdapter != null) {
                        if (giftAdapter.getData().size() > 0) {
                            mRVGift.setVisibility(View.VISIBLE);
                        }
                    }
                }
                ViewGroup.LayoutParams layoutParams = videoContainerLay.getLayoutParams();
                // The video grows back only if the keyboard shrank it. A minimize during typing
                // skips the growth because the player is already small.
                if (isScaled) {
                    isScaled = false;
                    if (isMin) {
                        isMin = false;
                        return;
                    }
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.height, width * 9 / 16);
                    valueAnimator.addUpdateListener(valueAnimator1 -> {
                        layoutParams.height = (Integer) valueAnimator1.getAnimatedValue();
                        videoContainerLay.setLayoutParams(layoutParams);
                    });
                    valueAnimator.setDuration(300);
                    valueAnimator.start();
                }
            }
        }
    }

    @Override
    void showInput() {
        // Focuses the chat input before asking for the keyboard, so the keyboard attaches to it.
        if (chatFragment != null && chatFragment.mTxtInput != null) {
            chatFragment.mTxtInput.requestFocus();
        }
        KeyboardUtil.showSoftInput(mActivity);
    }

    @Override
    void showEmote() {
        if (chatFragment != null && chatFragment.mBtnEmote != null) {
            chatFragment.mBtnEmote.setSelected(true);
        }
        // With the keyboard open, the picker waits until it closes; keyBoardHide then shows it.
        // Without the keyboard it appears at once.
        if (isKeyboardShow) {
            showEmote = true;
            KeyboardUtil.hideKeyboard(mActivity, getView());
        } else {
            mDialogEmote.setVisibility(View.VISIBLE);
        }
        onKeyboardChanged(true);
    }

    @Override
    public void hideInput() {
        // Closes every input surface and the tips and gift panel attached to it.
        showEmote = false;
        if (chatFragment != null) {
            if (chatFragment.mBtnEmote != null) {
                chatFragment.mBtnEmote.setSelected(false);
            }
            if (chatFragment.mTxtInput != null) {
                chatFragment.mTxtInput.clearFocus();
                KeyboardUtil.hideKeyboard(mActivity, getView());
            }
        }
        if (mDialogEmote != null) {
            mDialogEmote.setVisibility(View.GONE);
        }
        onKeyboardChanged(false);
        hideShareTips();
        hideGiftMsg();
    }


    @Override
    void showSubDialog() {
        // Shown when a non-subscriber picks a subscriber-only emote; Subscribe clicks the
        // subscribe button.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.BlueDialog);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.sub_only_emote));

        builder.setPositiveButton(getString(R.string.subscribe), (dialog, which) -> {
            dialog.dismiss();
            mBtnSub.performClick();
        });

        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        AlertDialog orderDialog = builder.create();
        // Clears the dim so the stream stays visible behind the dialog.
        orderDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (!mActivity.isFinishing()) {
            orderDialog.show();
        }
        orderDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
    }

    private void initStickyGift() {
        // Gift taps open the sender's superchats; long taps on a message open its options.
        giftAdapter = new GiftAdapter();
        mRVGift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(this);

        giftMsgAdapter = new GiftMsgAdapter();
        mRVGiftMsg.setAdapter(giftMsgAdapter);
        giftMsgAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped gift and view are kept for the superchat observer, which shows the result.
        item = giftAdapter.getItem(position);
        this.view = view;
        if (item == null || item.user == null) return;
        liveVM.getFetchGetSuperChatRequest().setFrom(item.user.getUsername());
        liveVM.getFetchGetSuperChatRequest().setTo(post.user.username());
        liveVM.getFetchGetSuperChatRequest().setType(item.gift);
        liveVM.getFetchGetSuperChatRequest().fetchGetSuperChat(item.user.getUsername());
    }

    private void checkListSize() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRVGift.getLayoutManager();
        // Example: 100 items with the first visible at 3 calls optimizeList(0, 49); it runs only
        // when the user is near the start.
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int count = giftAdapter.getItemCount();
        if (count >= MAX_SIZE) {
            if (firstPos <= 5) {
                giftAdapter.optimizeList(0, count - OPTIMIZE_SIZE - 1);
            }
        }
    }


    private void scrollToLeft() {
        // Posted so the scroll happens after the new item has been laid out.
        mRVGift.post(() -> mRVGift.scrollToPosition(0));
    }

    private void showShareTips() {
        ShareUtil.setShareTips(mActivity);
        final View customView = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
        TextView txtTips = customView.findViewById(R.id.tips);
        txtTips.setText(getString(R.string.share_tips));
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_diamond_12);
        txtTips.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // In portrait the tip points at the more-actions button; in landscape the player controls
        // are shown first and it points at the share button.
        if (isPortrait()) {
            shareToolTip = ViewTooltip
                    .on(mActivity, more_action_layout)
                    .autoHide(false, 0)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .position(ViewTooltip.Position.TOP)
                    .customView(customView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.gray_))
                    .show();
            // The tooltip rocks between -1 and 1 degree every 400 ms until hideShareTips cancels
            // it.
            shakeAnim = ObjectAnimator.ofFloat(shareToolTip, "rotation", -1f, 1f);
            shakeAnim.setDuration(400);
            shakeAnim.setRepeatCount(ObjectAnimator.INFINITE);
            shakeAnim.setRepeatMode(ObjectAnimator.REVERSE);
            shakeAnim.start();
        } else {
            if (mPlayer.bottomContainer.getVisibility() == View.VISIBLE) {
                //for toggleUi without delay
                mPlayer.startDismissControlViewTimer();
            } else {
                mPlayer.onClickUiToggle();
            }
            shareToolTip = ViewTooltip
                    .on(this, mPlayer.mBtnShare)
                    .autoHide(false, 0)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(customView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.gray_))
                    .show();
            shakeAnim = ObjectAnimator.ofFloat(shareToolTip, "rotation", -1f, 1f);
            shakeAnim.setDuration(400);
            shakeAnim.setRepeatCount(ObjectAnimator.INFINITE);
            shakeAnim.setRepeatMode(ObjectAnimator.REVERSE);
            shakeAnim.start();
        }
    }

    @Override
    public void hideShareTips() {
        // Stops the shake before closing the tooltip so the animator does not keep a closed view.
        if (shakeAnim != null && shakeAnim.isRunning()) {
            shakeAnim.cancel();
            shakeAnim = null;
        }
        if (shareToolTip != null) {
            shareToolTip.close();
            shareToolTip = null;
        }
    }

    @Override
    public void showShareDialog() {
        if(post==null){
            return;
        }
        hideShareTips();
        hideInput();
        // Only live streams pass a category to the share sheet.
        String category = isLive ? post.category : "";
        StreamShareFragment shareFragment = StreamShareFragment
                .newInstance(post.user.username(), post.user.displayname(), category, "1");
        shareFragment.show(mActivity.getSupportFragmentManager(), "Share");
    }

    @Override
    void checkShare() {
        // After 10 seconds the share tip is shown if ShareUtil allows it and the player is still
        // visible.
        mHandler.postDelayed(() -> {
            if (ShareUtil.getShareTips(mActivity) && isVisible() && chatFragment != null) {
                showShareTips();
            }
        }, 10 * 1000);
    }

    private void showGuide() {
        // The guide is shown once per install, only to non-followers, and not while already
        // showing; the 2-second delay lets the stream settle first.
        if (!PrefUtil.INSTANCE.getFollowGuide(mActivity) || post == null || isFollowing || mLayFollowGuide.getVisibility() != View.GONE) {
            return;
        }
        PrefUtil.INSTANCE.setFollowGuide(mActivity, false);
        ViewGroup.LayoutParams container = mLayShadow.getLayoutParams();
        if (isPortrait()) {
            container.width = ViewGroup.LayoutParams.MATCH_PARENT;
            container.height = mLayPager.getHeight();
        }
        mTxtFollowGuide.setText(String.format(getString(R.string.follow_guide), post.user.displayname()));
        mLayFollowTrans.setLayoutParams(container);
        new Handler().postDelayed(() -> {
            mLayFollowGuide.setVisibility(View.VISIBLE);
            mLayFollowGuide.startAnimation(mActivity.slideUp);
        }, 2000);


        UserBean currUser = UserUtil.getInstance().getUser();
        mGuideFollow.setOnClickListener(view -> {
            mActivity.logEvent("click", "click");
            hideGuide();
            // A guest is sent to log in and the follow is kept for later through doFollow; a
            // logged-in user follows at once.
            if (currUser == null) {
                doFollow = true;
                DaltaDorApp.startNew = true;
                startActivity(new Intent(mActivity, AccountActivity.class));
            } else if (post != null) {
                ActionUtil.getInstance().followUser(mActivity, post.user.username());
            }

            Bundle bundle = new Bundle();
            bundle.putString("title", "FollowGuide");
            if (currUser == null) {
                bundle.putString("item_name", "guest");
            } else {
                bundle.putString("item_name", currUser.getUsername());
            }
            bundle.putString("eventAction", "follow_click");
            mActivity.logEvent(bundle);
        });
    }

    private void hideGuide() {
        if (mLayFollowGuide.getVisibility() == View.VISIBLE) {
            mLayFollowGuide.startAnimation(mActivity.slideDown);
            mLayFollowGuide.setVisibility(View.GONE);
        }
    }

    private void showGiftMsg(UserBean sender, DonationType type, List<SuperchatQuery.Superchat> item) {
        // Does nothing while the panel is open. The shadow is sized to the chat area, and the
        // panel colours follow the gift type.
        if (mLayGiftMsg.getVisibility() == View.GONE) {
            if (chatFragment != null && chatFragment.getView() != null) {
                ViewGroup.LayoutParams container = mLayShadow.getLayoutParams();
                if (isPortrait()) {
                    container.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    container.height = chatFragment.getView().getHeight();
                } else {
                    container.width = chatFragment.getView().getWidth();
                    container.height = chatFragment.getView().getHeight();
                }
                mLayShadow.setLayoutParams(container);
            }

            mLayGiftMsg.setVisibility(View.VISIBLE);
            mLayGiftMsg.startAnimation(mActivity.slideUp);
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(sender.getAvatar(), ImageUtil.SIH_RESIZE_AVATAR_MINI))
                    .placeholder(R.drawable.holder_avatar)
                    .into(mGiftAvatar);


            if (sender.getPartnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                mGiftVerified.setImageResource(R.drawable.ic_global);
                mGiftVerified.setVisibility(View.VISIBLE);
            } else if (sender.getPartnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                mGiftVerified.setImageResource(R.drawable.ic_verified);
                mGiftVerified.setVisibility(View.VISIBLE);
            } else {
                mGiftVerified.setVisibility(View.GONE);
            }
            mGiftName.setText(sender.getDisplayname());

            Drawable dividerDrawable = null;
            switch (type) {
                case NINJAGHINI:
                    mLayTitle.setBackgroundResource(R.drawable.bg_daltador_title);
                    mLayContent.setBackgroundResource(R.drawable.bg_daltador_content);
                    dividerDrawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_daltador);
                    break;
                case NINJET:
                    mLayTitle.setBackgroundResource(R.drawable.bg_blue_title);
                    mLayContent.setBackgroundResource(R.drawable.bg_blue_content);
                    dividerDrawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_blue);
                    break;
            }
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity,
                    DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(dividerDrawable);
            mRVGiftMsg.addItemDecoration(itemDecoration);

            List<GiftMsgBean> bean = new ArrayList<>();
            for (SuperchatQuery.Superchat superchat : item) {
                // Each superchat becomes one row paired with the sender.
                bean.add(new GiftMsgBean(sender, superchat));
            }
            giftMsgAdapter.setNewData(bean);
        }
    }

    private void hideGiftMsg() {
        if (mLayGiftMsg.getVisibility() == View.VISIBLE) {
            mLayGiftMsg.startAnimation(mActivity.slideDown);
            mLayGiftMsg.setVisibility(View.GONE);
        }
    }

    private void showGiftTooltip(StickyGiftBean data, View view) {
        // A small sender tooltip is shown for the two styled gift types and hides itself after
        // 1500 ms.
        final View customView = mActivity.getLayoutInflater().inflate(R.layout.view_gift_sender, null);
        ImageView avatar = customView.findViewById(R.id.avatar);
        ImageView verified = customView.findViewById(R.id.verified);
        TextView name = customView.findViewById(R.id.name);


        GlideApp.with(mActivity)
                .load(ImageUtil.SIHResize(data.user.getAvatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(avatar);
        if (data.user.getPartnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            verified.setImageResource(R.drawable.ic_global);
            verified.setVisibility(View.VISIBLE);
        } else if (data.user.getPartnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            verified.setImageResource(R.drawable.ic_verified);
            verified.setVisibility(View.VISIBLE);
        } else {
            verified.setVisibility(View.GONE);
        }
        name.setText(data.user.getDisplayname());

        if (data.gift == DonationType.NINJAGHINI) {
            tooltip = ViewTooltip
                    .on(mActivity, view)
                    .autoHide(true, 1500)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .arrowWidth(0)
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(customView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.daltador))
                    .show();
        } else if (data.gift == DonationType.NINJET) {
            tooltip = ViewTooltip
                    .on(mActivity, view)
                    .autoHide(true, 1500)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .arrowWidth(0)
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(customView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.blue))
                    .show();
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns false in every case. Tapping one's own message, or tapping with no post loaded,
        // opens nothing.
        GiftMsgBean msg = giftMsgAdapter.getItem(position);
        UserBean user = msg.getUser();
        if (post == null) {
            return false;
        }
        UserBean currUser = UserUtil.getInstance().getUser();
        if (currUser != null && user.getUsername().equals(currUser.getUsername())) {
            return false;
        }

        SCOptionFragment optionFragment = new SCOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", user.getAvatar());
        bundle.putString("displayName", user.getDisplayname());
        bundle.putSerializable("status", user.getPartnerStatus());
        // Up to two badges are passed; moderation fields are added only for logged-in users.
        if (user.getBadgesStr().size() >= 1) {
            bundle.putString("badge1", user.getBadgesStr().get(0));
        }
        if (user.getBadgesStr().size() == 2) {
            bundle.putString("badge2", user.getBadgesStr().get(1));
        }
        bundle.putString("sendUsername", user.getUsername());
        if (currUser != null) {
            bundle.putString("username", user.getUsername());
            bundle.putString("streamer", post.user.username());
            bundle.putBoolean("canSub", post.user.canSubscribe());
            bundle.putString("messageId", msg.getSuperchat().id());
        }
        optionFragment.setArguments(bundle);
        optionFragment.show(mActivity.getSupportFragmentManager(), "StreamChat Option");
        return false;
    }

    private void setGiftSub() {
        // The claim sheet is offered only to viewers who are not the streamer, the gifter or
        // already subscribed.
        if (post.user.ongoingGiftSub() != null) {
            UserFragment gifter = post.user.ongoingGiftSub().gifter().fragments().userFragment();
            UserBean user = UserUtil.getInstance().getUser();
            if (user != null && (user.getUsername().equals(post.user.username()) || user.getUsername().equals(gifter.username()))) {
                return;
            }
            if (isSubscribing) {
                return;
            }
            GiftSubClaimFragment fragment = new GiftSubClaimFragment();
            Bundle bundle = new Bundle();
            bundle.putString("streamer", post.user.username());
            bundle.putString("streamer_display", post.user.displayname());
            bundle.putString("displayname", gifter.displayname());
            bundle.putString("avatar", gifter.avatar());
            bundle.putInt("count", post.user.ongoingGiftSub().count());
            bundle.putString("badgeText", post.user.subSetting().badgeText());
            bundle.putString("badgeColor", post.user.subSetting().badgeColor());
            bundle.putString("textColor", post.user.subSetting().textColor());
            bundle.putBoolean("isFollow", isFollowing);
            fragment.setArguments(bundle);
            fragment.show(mActivity.getSupportFragmentManager(), "Gift Sub Claim");
        }
    }

    @Override
    public void playNextRerun() {
        // Moves to the next rerun source and runs setup again.
        if (isRerun && post != null) {
            post.updateRerunSource();
            setupPlayer();
        }
    }

    private void showRerunTips() {
        UserBean user = UserUtil.getInstance().getUser();
        // Followers get a plain tip; other viewers, except the streamer, get a follow prompt.
        if (isFollowing) {
            DialogUtil.showDialog(mActivity, String.format(getString(R.string.rerun_tips), post.user.displayname()));
        } else if (user == null || !user.getUsername().equals(post.user.username())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle);
            AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            dialog.setMessage(String.format(getString(R.string.rerun_follow_tips), post.user.displayname()));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Later), ((di, i) -> {
                dialog.dismiss();
            }));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.follow), ((di, i) -> {
                mBtnFollow.performClick();
            }));
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }

    private void composeVideo(String cutPath) {
        AliyunIVodCompose mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(mActivity.getApplicationContext());

        // Output goes to the cache directory named after the current time, e.g.
        // 1700000000000-compose.mp4.
        mOutputPath = mActivity.getCacheDir().getAbsolutePath()
                + File.separator
                + System.currentTimeMillis()
                + "-compose.mp4";

        AliyunIComposeCallBack callBack = new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int i) {
                mActivity.runOnUiThread(() -> {
                    mTxtClip.setText(String.valueOf(i));
                    mTxtClip.postDelayed(() ->
                            mTxtClip.setVisibility(View.GONE), 2000);
                });
            }

            @Override
            public void onComposeProgress(int i) {
                // Composing fills the first half of the bar: 100 compose progress shows as 50.
                mActivity.runOnUiThread(() ->
                        mClipProgress.setProgress(i / 2));
            }

            @Override
            public void onComposeCompleted() {
                mActivity.runOnUiThread(() -> {
                    if (mCompose != null) {
                        mCompose.release();
                    }
                    getUploadUrl();
                });
            }
        };
        // A non-zero return means composing did not start, and the code is shown on the clip card.
        int ret = mCompose.compose(cutPath, mOutputPath, callBack);
        if (ret != 0) {
            mTxtClip.setText(String.valueOf(ret));
        }
    }

    private void getUploadUrl() {
        ApolloCallback<GenerateUrlMutation.Data> mutationCallback = new ApolloCallback<>(new ApolloCall.Callback<GenerateUrlMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GenerateUrlMutation.Data> response) {
                if(!isAdded()){
                    return;
                }
                GenerateUrlMutation.ClipPresignURLGenerate result = response.getData().clipPresignURLGenerate();
                if(result.err()!=null){
                    ErrorFragment errorFragment = result.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity,errorFragment);
                } else {
                    if (result.presignURL() != null) {
                        // clipUrl is set on the UI thread before the upload response can be
                        // handled there, so addClip sees it.
                        uploadClip(result.presignURL().url());
                        clipUrl = result.presignURL().videoURL();
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        },uiHandler);
        GenerateUrlMutation mutation = GenerateUrlMutation.builder().streamer(clipStreamer).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(mutationCallback);
    }

    private void uploadClip(String url) {
        // The upload fills the second half of the bar: upload progress 40 shows as 70.
        mClipProgress.setProgress(50);
        File file = new File(mOutputPath);
        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        MediaType mediaType = MediaType.parse("video/*");
        RequestBody fileRb = RequestBody.create(mediaType, file);
        // the first half of the bar is the clip preparation, the second half the upload
        RequestBody requestBodyPrc = new ProgressRequestBody(fileRb, progress -> mClipProgress.setProgress(50 + progress / 2));
        Request request = new Request.Builder().url(url).put(requestBodyPrc).build();
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mActivity.runOnUiThread(() -> {
                    mTxtClip.setText(e.getLocalizedMessage());
                    mLayClip.postDelayed(() -> mLayClip.setVisibility(View.GONE), 2000);
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // A successful PUT closes the clip card and asks for verification.
                if (response.isSuccessful()) {
                    mActivity.runOnUiThread(() -> {
                        mLayClip.setVisibility(View.GONE);
                        if(post!=null){
                            initReCAPTCHA();
                        }
                    });
                } else {
                    mActivity.runOnUiThread(() -> {
                        mTxtClip.setText(response.code() + "");
                        mLayClip.postDelayed(() -> mLayClip.setVisibility(View.GONE),2000);
                    });

                }
            }
        });
    }

    private void initReCAPTCHA() {
        DaltaDorApp.startNew = true;
        CLoudFlareDialog cLoudFlareDialog = new CLoudFlareDialog();
        cLoudFlareDialog.show(mActivity.getSupportFragmentManager(),cLoudFlareDialog.getTag());
        cLoudFlareDialog.setClickListener(new CLoudFlareDialog.IClickListener() {
            @Override
            public void successToken(String token) {
                cLoudFlareDialog.dismiss();
                if(isReplay){
                    replayAddClip(AppBusinessUtil.getCloudflareToken(token));
                } else {
                    addClip(AppBusinessUtil.getCloudflareToken(token));
                }
            }
        });
    }
    private void addClip(String token) {
        ApolloCallback<AddClipMutation.Data> mutationCallback = new ApolloCallback<>(new ApolloCall.Callback<AddClipMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<AddClipMutation.Data> response) {
                if(!isAdded()){
                    return;
                }
                AddClipMutation.ClipAdd result = response.getData().clipAdd();
                // Errors retry verification after 2 seconds while the count stays below 4; after
                // that the error is shown.
                if(result.err()!=null){
                    replayRetryCount++;
                    if(replayRetryCount < 4){
                        mLayPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initReCAPTCHA();
                            }
                        },2000);
                        return;
                    }
                    ErrorFragment errorFragment = result.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity,errorFragment);
                } else {
                    showClipShare(result.id());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                replayRetryCount++;
                if(replayRetryCount < 4){
                    mLayPlayer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initReCAPTCHA();
                        }
                    },2000);
                }
            }
        },uiHandler);
        AddClipMutation mutation = AddClipMutation.builder().streamer(clipStreamer)
                .permlink(clipPermlink).url(clipUrl).thumbnailUrl(clipImgUrl)
                .description(clipTitle).sendChat(clipSendChat).recaptchaToken(token)
                .startTime(mStartTime).endTime(mEndTime).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(mutationCallback);
    }
    private void replayAddClip(String token) {
        ApolloCallback<ReplayAddClipMutation.Data> mutationCallback = new ApolloCallback<>(new ApolloCall.Callback<ReplayAddClipMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ReplayAddClipMutation.Data> response) {
                if (!isAdded()) return;
                ReplayAddClipMutation.ReplayClipAdd result = response.getData().replayClipAdd();
                // Same retry rule as addClip, for replay clips.
                if (result.err() != null) {
                    replayRetryCount++;
                    if (replayRetryCount < 4) {
                        if (mLayPlayer != null) {
                            mLayPlayer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initReCAPTCHA();
                                }
                            }, 2000);
                        }
                        return;
                    }
                    ErrorFragment errorFragment = result.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity,errorFragment);
                } else {
                    showClipShare(result.id());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                replayRetryCount++;
                if (replayRetryCount < 4){
                    mLayPlayer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initReCAPTCHA();
                        }
                    }, 2000);
                }
            }
        }, uiHandler);
        ReplayAddClipMutation replayAddClipMutation = ReplayAddClipMutation.builder()
                .streamer(clipStreamer)
                .permlink(clipPermlink)
                .url(clipUrl)
                .thumbnailUrl(clipImgUrl)
                .description(clipTitle)
                .sendChat(clipSendChat)
                .recaptchaToken(token)
                .startTime(mStartTime)
                .endTime(mEndTime)
                .build();
        ApiClient.getApolloClient(mActivity).mutate(replayAddClipMutation).enqueue(mutationCallback);
    }

    private void showClipShare(String id) {
        // Opens the clip share sheet for the stored clip details; the clipper name is added only
        // for logged-in users.
        if(post!= null) {
            UserBean userBean = UserUtil.getInstance().getUser();
            Bundle argument = new Bundle();
            argument.putString("id", id);
            if (userBean != null) {
                argument.putString("clipper", userBean.getUsername());
            }
            argument.putString("previewURL", clipImgUrl);
            argument.putString("streamer", clipStreamer);
            argument.putString("clipTitle", post.user.displayname());
            ShareClipFragment shareClipFragment = new ShareClipFragment();
            shareClipFragment.setArguments(argument);
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(shareClipFragment, "Clip share").commitAllowingStateLoss();
        }
    }

    private void showSubStreakFragment() {
        // Shows the sub-streak sheet with the streak count; it expects mySubscription to be set.
        Bundle argument = new Bundle();
        SubStreakFragment subStreakFragment = new SubStreakFragment();
        argument.putString("streamer", post.user.username());
        argument.putInt("sub_streak", post.user.mySubscription().subStreak());
        subStreakFragment.setArguments(argument);
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(subStreakFragment, "Sub Streak").commitAllowingStateLoss();
    }

    private boolean getBgPlayEnable() {
        // Returns true in every case, so each setUp here picks JZMediaExoWithMedia3.
        return true;
    }

    private void hideChest() {

    }



    private void initHappyHour(String happyInfo) {

    }

    private void _lambda$initData$5(Resource resource) {

    }

    private void setHappyInfo() {
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_player;
    }

    public void refreshChatList(boolean isVisiableToUser) {
        // Passes the visibility flag to the chat tab.
        chatFragment.refreshChatList(isVisiableToUser);
    }
    class PlayerNotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The button-tag extra is read but does not gate handling, since system audio-route
            // broadcasts never carry it.
            String tag = intent.getStringExtra("io.daltador.fragment.PlayerFragment.Notification.buttonTag");
            String action = intent.getAction();
            // The background-play setting decides handling: only "1" reacts to headset and
            // Bluetooth changes.
            String settingsType = SpUtil.getString("background_play_setting", "3");
            // player state 5 means playing
            if (TextUtils.equals(action, AudioManager.ACTION_HEADSET_PLUG) &&
                    settingsType.equals("1")) {
                if (intent.hasExtra("state")) {
                    // state 0 (unplugged) pauses a state-5 player and state 1 (plugged) starts a
                    // stopped one; isHeadsetOn drops repeats of the same state.
                    if (intent.getIntExtra("state", 2) == 0) {
                        if (isHeadsetOn) {
                            isHeadsetOn = false;
                            if (mPlayer != null && mPlayer.state == 5) {
                                mPlayer.startButton.performClick();
                                changePlayState();
                            }
                        }
                    } else if (intent.getIntExtra("state", 2) == 1) {
                        if (!isHeadsetOn) {
                            isHeadsetOn = true;
                            if (mPlayer != null && mPlayer.state != 5) {
                                mPlayer.startButton.performClick();
                                changePlayState();
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED) &&
                    settingsType.equals("1")) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                // Bluetooth going off pauses a state-5 player; going on starts a stopped one.
                // Other registered actions reach neither branch.
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_DISCONNECTED:
                    case BluetoothAdapter.STATE_DISCONNECTING:
                        if (mPlayer != null && mPlayer.state == 5) {
                            mPlayer.startButton.performClick();
                            changePlayState();
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                    case BluetoothAdapter.STATE_ON:
                    case BluetoothAdapter.STATE_CONNECTING:
                    case BluetoothAdapter.STATE_CONNECTED:
                        if (mPlayer != null && mPlayer.state != 5) {
                            mPlayer.startButton.performClick();
                            changePlayState();
                        }
                        break;

                }
            }
        }

    }

    /**
     * Fetches a playlist off the main thread and sets up the player. The fragment is held weakly
     * so a slow request does not keep it alive.
     */
    private static class DownloadFileTask extends AsyncTask<Void, Void, String> {
        private String urlStr;
        private WeakReference<PlayerFragment> fragmentReference;

        private DownloadFileTask(PlayerFragment playerFragment, String urlStr) {
            fragmentReference = new WeakReference<>(playerFragment);
            this.urlStr = urlStr;
        }

        @Override
        protected String doInBackground(Void... params) {
            String content = null;
            InputStream is = null;
            BufferedReader br = null;
            try {
                URL url = new URL(urlStr);
                HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // A 60-second connect and read timeout; a status of 400 or above returns null.
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(60000);
                if (conn.getResponseCode() >= 400) {
                    return null;
                } else {
                    is = conn.getInputStream();
                }
                br = new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuilder builder = new StringBuilder();
                // Lines are joined with CRLF so the parser gets the full playlist text.
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                    builder.append("\r\n");
                }
                content = builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return content;
        }

        @Override
        protected void onPostExecute(String streamContent) {
            LogUtil.d(streamContent + "result" + urlStr);
            PlayerFragment playerFragment = fragmentReference.get();
            // Does nothing if the fragment, player or post is gone by the time the fetch ends.
            if (playerFragment == null || playerFragment.mPlayer == null || playerFragment.post == null)
                return;

            if (!TextUtils.isEmpty(streamContent)) {
                // A non-empty playlist is parsed into ordered addresses and playback starts from
                // the first; otherwise the address itself is played.
                LinkedHashMap<String, String> urls = M3u8Parser.getInstance().parse(playerFragment.mActivity,streamContent);
                JZDataSource jzDataSource = new JZDataSource(urls, "");
                jzDataSource.currentUrlIndex = 0;
                jzDataSource.disPlayName = playerFragment.post.user.displayname();
                jzDataSource.title = playerFragment.post.title;
                jzDataSource.coverUrl = playerFragment.post.thumbnailUrl;
                jzDataSource.headerMap.put("key", "value");
                playerFragment.mPlayer.setUp(jzDataSource, 0,
                        playerFragment.getBgPlayEnable() ? JZMediaExoWithMedia3.class : JZMediaExo.class);
                SpUtil.putString("cureentM3u8", jzDataSource.getCurrentUrl().toString());
                if (playerFragment.isRerun && playerFragment.post != null) {
                    // A rerun starts at its offset: startSecond 90 seeks to 90000 ms.
                    playerFragment.mPlayer.seekToInAdvance = playerFragment.post.startSecond * 1000;
                }
            } else {
                playerFragment.mPlayer.setUp(urlStr, "",
                        playerFragment.post.user.displayname(), playerFragment.post.thumbnailUrl,
                        0, playerFragment.getBgPlayEnable() ? JZMediaExoWithMedia3.class : JZMediaExo.class);
                SpUtil.putString("cureentM3u8", urlStr);
            }

            // player state 5 means playing
            if(playerFragment.mPlayer.state!=5) {
                playerFragment.mPlayer.startVideo();
            }
            // Reschedules the player's runnable to fire 30 seconds later, removing any earlier
            // one.
            playerFragment.mPlayer.mHandler.removeCallbacks(playerFragment.mPlayer.runnable);
            playerFragment.mPlayer.mHandler.postDelayed(playerFragment.mPlayer.runnable, 30000);
            playerFragment.getBgPlayEnable();
        }

    }
}
