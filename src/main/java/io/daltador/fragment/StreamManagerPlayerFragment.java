/*
 * Runs a live-stream screen whose back action ends the broadcast. It plays the channel named by
 * the "displayname" argument and hosts chat and activity-feed pages, an emoji and sticker picker,
 * a sticky gift strip, a treasure chest display and clip composing and uploading. Data enters
 * through LiveVM LiveData observers registered in initData. A successful user-post load runs
 * setUserPostData, which builds the PlaySource and then calls setupPlayer, setChest, setInfo and
 * setGiftSub in that order. The player URL is resolved by DownloadFileTask, which fetches an HLS
 * playlist. Chest fields are updated both by a query observer and by a GraphQL subscription.
 * EventBus handlers, registered in onCreate and unregistered in onDestroy, react to follow,
 * subscription, gift, clip and rotation events. onStop tears down timers, subscriptions and
 * playback, and onStart re-attaches the keyboard listener.
 */
package io.daltador.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.aliyun.svideosdk.editor.AliyunIComposeCallBack;
import com.aliyun.svideosdk.editor.AliyunIVodCompose;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.flyco.roundview.RoundTextView;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import go.daltador.AddClipMutation;
import go.daltador.ChestMsgSubscription;
import go.daltador.GenerateUrlMutation;
import go.daltador.LastGiveawayQuery;
import go.daltador.SuperchatQuery;
import go.daltador.UpdateFolloweeNotificationSettingMutation;
import go.daltador.UserChestQuery;
import go.daltador.UserPostLiveTimeQuery;
import go.daltador.UserPostQuery;
import go.daltador.fragment.ChestFragment;
import go.daltador.fragment.ChestMsgFragment;
import go.daltador.fragment.ErrorFragment;
import go.daltador.fragment.GiveawayFragment;
import go.daltador.fragment.PostUserFragment;
import go.daltador.fragment.TCGiveawayStartedFragment;
import go.daltador.fragment.UserFragment;
import go.daltador.type.BanStatus;
import go.daltador.type.DonationType;
import go.daltador.type.PartnerStatus;
import go.daltador.type.TreasureChestMessageType;
import go.daltador.type.TreasureChestState;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.live.GoLIveActivity;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.activity.live.StreamSetupActivity;
import io.daltador.activity.live.dialog.CommonNoticeDialog;
import io.daltador.activity.live.floatingWindow.SuspendwindowService;
import io.daltador.activity.live.floatingWindow.Utils;
import io.daltador.activity.live.floatingWindow.ViewModleFloatingWindow;
import io.daltador.adapter.GiftAdapter;
import io.daltador.adapter.GiftMsgAdapter;
import io.daltador.adapter.TabFragPagerAdapter;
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
import io.daltador.bean.live.BadgeListBean;
import io.daltador.common.vo.Resource;
import io.daltador.eventbus.ChestEvent;
import io.daltador.eventbus.FloatCloseEvent;
import io.daltador.eventbus.FollowEvent;
import io.daltador.eventbus.GiftMsgDeleteEvent;
import io.daltador.eventbus.GiftSubReceiveEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.eventbus.ScreenRotateEvent;
import io.daltador.eventbus.StickyGiftEvent;
import io.daltador.eventbus.StopLiveEvent;
import io.daltador.eventbus.StreamChatEvent;
import io.daltador.eventbus.StreamManagerPlayEvent;
import io.daltador.eventbus.SubEvent;
import io.daltador.eventbus.VideoComposeEvent;
import io.daltador.eventbus.VideoPublishEvent;
import io.daltador.eventbus.ViewsChangeEvent;
import io.daltador.live.view.fragment.PlayerContributorFragment;
import io.daltador.live.view.fragment.PlayerHighlightFragment;
import io.daltador.live.view.fragment.PlayerReplayFragment;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.network.ChestSocketClient;
import io.daltador.network.ProgressRequestBody;
import io.daltador.player.JZMediaExo;
import io.daltador.player.JZMediaExo2;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.ActionUtil;
import io.daltador.util.ActivityManager;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.AppSpUtil;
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
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;
import io.daltador.widget.CustomViewPager;
import io.daltador.widget.GlideApp;
import io.daltador.widget.video.ComposeFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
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
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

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
 * Implements the YouTubeVideoView callbacks so that dragging the player to its hidden, minimised
 * or maximised state reaches onVideoViewHide, onVideoViewMin and onVideoViewMax. It also
 * implements the adapter click listeners: a tap on the sticky gift strip goes to onItemClick, and
 * a long press in the gift message list goes to onItemLongClick.
 */
public class StreamManagerPlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback
        , OnItemClickListener, OnItemLongClickListener {

    /**
     * Obtained with the activity as owner in onAttach, so every fragment of the same activity that
     * asks for LiveVM shares this instance and its requests.
     */
    private LiveVM liveVM;

    /**
     * Set by casting the attach context, so the host activity must be a StreamBaseActivity or
     * onAttach throws ClassCastException. Every dialog, service start and fragment transaction
     * here goes through it.
     */
    private StreamBaseActivity mActivity;
    /**
     * Holds the client currently carrying the chest subscription. initChestSocket disables its
     * subscriptions before replacing it, so an older client stops delivering chest messages.
     */
    private ApolloClient socketClient;
    /**
     * Stays null until setUserPostData succeeds and is reset to null in onVideoViewHide. Many
     * handlers return early on null, so clearing it also silences late callbacks and events.
     */
    private PlaySource post;
    /**
     * Display name of the post that was live just before the current one was loaded. setInfo
     * compares it with the new post to decide whether to show the rerun tip.
     */
    private String predisplayname;
    private int rank;
    private String coinNeed;

    /**
     * Appended to the current time in milliseconds to name the composed clip in the cache
     * directory, giving a path such as cacheDir/<millis>-compose.mp4 that is unique per compose
     * call.
     */
    private static final String COMPOSE_SUFFIX = "-compose.mp4";

    /**
     * Sticky gift count at which the list gets trimmed
     */
    private static int MAX_SIZE = 100;

    /**
     * Sticky gift count used when trimming the list
     */
    private static int OPTIMIZE_SIZE = 50;

    /**
     * Shows a single 0 to 100 bar for the whole clip pipeline: composing fills 0 to 50 (progress /
     * 2) and uploading fills 50 to 100 (progress / 2 + 50).
     */
    @BindView(R.id.clip_progress_bar)
    ProgressBar mClipProgress;
    @BindView(R.id.clip_lay)
    View mLayClip;
    @BindView(R.id.clip_thumb)
    ImageView mImgClip;
    @BindView(R.id.clip_tip)
    TextView mTxtClip;

    /**
     * Holds two pages, chat at index 0 and the activity feed at index 1. Several visibility rules
     * test for index 0, because the sticky gift strip belongs only to the chat page.
     */
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.view_pager_tab)
    TabLayout mTabLay;

    @BindView(R.id.pager_lay)
    View mLayPager;
    @BindView(R.id.content_lay)
    View mLayContent;
    @BindView(R.id.title_lay)
    View mLayTitle;
    @BindView(R.id.sub_cashback)
    View mImgSubCashback;

    /**
     * Chest overlay used in portrait. Its visibility, together with mLayPlayerDrag for landscape,
     * decides which chest image the charge and update animations run on.
     */
    @BindView(R.id.drag_lay)
    View mLayDrag;
    @BindView(R.id.update_lay)
    View mLayUpdate;
    @BindView(R.id.update_txt)
    TextView mTxtUpdate;
    @BindView(R.id.value_lay)
    View mLayValue;
    @BindView(R.id.value)
    TextView mTxtValue;
    @BindView(R.id.chest_lay)
    View mLayChest;
    @BindView(R.id.chest)
    GifImageView mChest;

    /**
     * Chest overlay drawn over the player in landscape. updateLayout hides it in both
     * orientations, and only the chest query and the live setup show it again.
     */
    @BindView(R.id.player_drag_lay)
    public View mLayPlayerDrag;
    @BindView(R.id.player_update_lay)
    View mLayPlayerUpdate;
    @BindView(R.id.player_update_txt)
    TextView mTxtPlayerUpdate;
    @BindView(R.id.player_value_lay)
    View mPlayerLayValue;
    @BindView(R.id.player_value)
    TextView mTxtPlayerValue;
    @BindView(R.id.player_chest_lay)
    View mLayPlayerChest;
    @BindView(R.id.player_chest)
    ImageView mPlayerChest;
    @BindView(R.id.rerun_lay)
    View mLayRerun;

    @BindView(R.id.host)
    TextView mTxtHost;
    @BindView(R.id.host_lay)
    View mLayHost;
    @BindView(R.id.visit)
    TextView mBtnVisit;

    @BindView(R.id.info_lay)
    View mLayInfo;

    @BindView(R.id.avatar_info)
    ImageView mImgAvatar;
    @BindView(R.id.name)
    TextView mTxtName;
    @BindView(R.id.verified)
    ImageView mVerified;
    @BindView(R.id.follower)
    TextView mTxtFollower;
    @BindView(R.id.follow)
    TextView mBtnFollow;
    @BindView(R.id.subscribe)
    public TextView mBtnSub;
    @BindView(R.id.guide_follow)
    TextView mGuideFollow;
    @BindView(R.id.follow_trans_layout)
    View mLayFollowTrans;
    @BindView(R.id.shadow_layout)
    View mLayShadow;
    @BindView(R.id.recycler_gift)
    RecyclerView mRVGift;

    @BindView(R.id.gift_msg_lay)
    View mLayGiftMsg;
    @BindView(R.id.avatar_msg)
    ImageView mGiftAvatar;
    @BindView(R.id.verified_msg)
    ImageView mGiftVerified;
    @BindView(R.id.name_msg)
    TextView mGiftName;
    @BindView(R.id.recycler_gift_msg)
    RecyclerView mRVGiftMsg;

    @BindView(R.id.emote_dialog)
    View mDialogEmote;
    @BindView(R.id.emote_lay)
    View mLayEmote;
    @BindView(R.id.emote_txt)
    TextView mTxtEmote;
    @BindView(R.id.emoji_lay)
    View mLayEmoji;
    @BindView(R.id.emoji_txt)
    TextView mTxtEmoji;
    @BindView(R.id.emote_pager)
    CustomViewPager mEmotePager;
    @BindView(R.id.follow_guide_lay)
    View mLayFollowGuide;
    @BindView(R.id.follow_guide_txt)
    TextView mTxtFollowGuide;
    @BindView(R.id.stream_len)
    TextView mTxtStreamLen;

    @BindView(R.id.emote_channel_nav)
    View mNavEmoteChannel;
    @BindView(R.id.emote_favor_nav)
    View mNavEmoteFavor;
    @BindView(R.id.emote_global_nav)
    View mNavEmoteGlobal;
    @BindView(R.id.emoji_channel_nav)
    View mNavEmojiChannel;
    @BindView(R.id.emoji_global_nav)
    View mNavEmojiGlobal;

    /**
     * The draggable player container. Its scale is 1f when maximised and MIN_RATIO when minimised,
     * and several keyboard and tooltip rules read that scale.
     */
    @BindView(R.id.player_layout)
    public YouTubeVideoView mLayPlayer;
    @BindView(R.id.player_view)
    public MyPlayer mPlayer;

    /**
     * Mature-content gate that setupPlayer shows before playback. It is hidden only once
     * doSetupPlayer passes the post-info check.
     */
    @BindView(R.id.matureTipsLay)
    public View matureTipsLay;
    @BindView(R.id.startWatchingBtn)
    public Button startWatchingBtn;
    @BindView(R.id.videoContainerLay)
    public FrameLayout videoContainerLay;
    @BindView(R.id.stickerTabTV)
    RoundTextView stickerTabTV;
    @BindView(R.id.emoteTabTV)
    RoundTextView emoteTabTV;
    @BindView(R.id.floatIcon)
    ImageView floatIcon;
    @BindView(R.id.notificationTV)
    TextView notificationTV;

    /**
     * Info panel that initially occupies the player's slot. changeVideoContainerLp and switchChat
     * always resize it together with videoContainerLay, so the two views can swap in the same
     * space.
     */
    @BindView(R.id.headInfoLayout)
    public LinearLayout headInfoLayout;
    @BindView(R.id.title2Layout)
    RelativeLayout title2Layout;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.avatar_imgIv)
    ImageView avatar_imgIv;
    @BindView(R.id.stream_lenthTv)
    TextView stream_lenthTv;
    @BindView(R.id._viewsTv)
    TextView _viewsTv;
    @BindView(R.id._followersTv)
    TextView _followersTv;
    @BindView(R.id._subsTv)
    TextView _subsTv;

    /**
     * The last tapped sticky gift and its view. They are kept because the superchat result arrives
     * later through a LiveData observer, which needs the gift's sender and type and an anchor for
     * the tooltip.
     */
    StickyGiftBean item;
    View view;
    /**
     * Filled in setupPlayer from the streamer and supporter top lists saved in preferences, then
     * handed to the chat fragment.
     */
    TopListInfoBean topListInfoBean = new TopListInfoBean();
    private ObjectAnimator shakeAnim;
    private ViewTooltip.TooltipView shareToolTip;
    private Runnable happyRunnable = () -> {};

    /**
     * Shared by the portrait and landscape chest overlays. Input is hidden first only in portrait,
     * where the keyboard and emote panel share the screen with the chest dialog.
     */
    private View.OnClickListener chestListener = view -> {
        if (isPortrait()) {
            hideInput();
        }
        showChestDetail();
    };

    /**
     * These overrides expose state and views to BasePlayerFragment, which reads them through these
     * getters rather than through the bound fields.
     */
    @Override
    public boolean isLive() {
        return isLive;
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
        this.mActivity = (StreamBaseActivity) context;
        // ViewModelProvider(requireActivity()) scopes LiveVM to the activity, so it survives this
        // fragment's view being recreated and is shared with sibling fragments.
        liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);
    }

    /**
     * Registers every LiveData observer with the fragment as lifecycle owner, so callbacks stop
     * after destruction. The user-post observer here is what eventually drives setUserPostData
     * once setDisplayName triggers a load.
     */
    @Override
    protected void initData() {
        // On SUCCESS, isLive is set to true before anything else. The username is pushed into the
        // highlight, contributor, replay and month or all-time requests only when the post info is
        // complete and userPost() is non-null. The notification toggle is shown, and its state
        // queried, only while the viewer follows the channel.
        liveVM.getUserPostRequest().getUserPostData().observe(this, new Observer<Resource<UserPostQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserPostQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        isLive = true;
                        if (liveVM.getUserPostRequest().hasCorrectPostinfo()
                                && liveVM.getUserPostRequest().userPost() != null) {
                            setUserPostData(resource.getData());
                            String username = liveVM.getUserPostRequest().userPost().username();
                            liveVM.getUserHighLightRequest().setUserName(username);
                            liveVM.getStreamContributors().setUserName(username, "", false);
                            liveVM.getMonthContributors().setUserName(username);
                            liveVM.getAllTimeContributors().setUserName(username);
                            liveVM.getReplayRequest().setUserName(username);
                        }
                        if (liveVM.isFollowing()) {
                            notificationTV.setVisibility(View.VISIBLE);
                            liveVM.getStreamerNotificationRequest().queryNotificationStatus(
                                    resource.getData().userByDisplayName().fragments().postUserFragment().username());
                        } else {
                            notificationTV.setVisibility(View.GONE);
                        }
                        break;
                    // A failed or still-loading post hides the notification toggle, because there
                    // is no follow state to act on yet.
                    case ERROR:
                    case LOADING:
                        notificationTV.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Toggle visibility is re-derived from the following state on every emission whatever its
        // status. Colour and icon change only on SUCCESS: true gives white text with the "on"
        // bell, false gives light grey with the "off" bell.
        liveVM.getStreamerNotificationRequest().getNotificationSettingState().observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> resource) {
                if (liveVM.isFollowing()) {
                    notificationTV.setVisibility(View.VISIBLE);
                } else {
                    notificationTV.setVisibility(View.GONE);
                }
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (resource.getData()) {
                            notificationTV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                            notificationTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification_on, 0, 0, 0);
                        } else {
                            notificationTV.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_light));
                            notificationTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification_off, 0, 0, 0);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Result of the toggle mutation. With no err the status is queried again, so the bell
        // observer above repaints from the server value. Otherwise the server error is shown as a
        // toast.
        liveVM.getStreamerNotificationRequest().getNotificationSetResult().observe(this, new Observer<Resource<UpdateFolloweeNotificationSettingMutation.Data>>() {
            @Override
            public void onChanged(Resource<UpdateFolloweeNotificationSettingMutation.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (resource.getData().updateFolloweeNotificationSetting().err() == null) {
                            liveVM.getStreamerNotificationRequest().refreshNotificationStatus();
                        } else {
                            ToastUtils.INSTANCE.show(ErrorUtil.getErrorMsg(getContext(),
                                    resource.getData().updateFolloweeNotificationSetting().err().fragments().errorFragment()));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Answers the request started in onItemClick. A non-empty superchat list opens the gift
        // message panel for the saved sender and gift type. Otherwise only a small sender tooltip
        // is anchored to the tapped view. Nothing happens if no item was tapped.
        liveVM.getFetchGetSuperChatRequest().getGetSuperChatData().observe(this, new Observer<Resource<SuperchatQuery.Data>>() {
            @Override
            public void onChanged(Resource<SuperchatQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (item != null) {
                            if (resource.getData() != null && resource.getData().superchat().size() > 0) {
                                showGiftMsg(item.user, item.gift, resource.getData().superchat());
                            } else {
                                showGiftTooltip(item, view);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Copies the chest query into the shared chest fields. Buffs are appended, not replaced,
        // so initChest must clear them before a new channel loads. A CLAIMING chest with an
        // ongoing giveaway opens the chest dialog straight away.
        liveVM.getFetchUserChestRequest().getGetSuperChatData().observe(this, new Observer<Resource<UserChestQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserChestQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (resource.getData().user() != null) {
                            ChestFragment fragment = resource.getData().user().treasureChest().fragments().chestFragment();
                            state = fragment.state();
                            chestValue = fragment.value();
                            if (fragment.nextGiveawayThresholdAt() != null) {
                                openThresholdAt = fragment.nextGiveawayThresholdAt();
                            }
                            if (fragment.buffs().size() > 0) {
                                for (ChestFragment.Buff buff : fragment.buffs()) {
                                    buffs.add(new ChestBuff(buff.type(), buff.boost()));
                                }
                            }
                            if (state == TreasureChestState.CLAIMING && fragment.ongoingGiveaway() != null) {
                                giveaway = new ChestGiveaway(fragment.ongoingGiveaway());
                                pricePool = giveaway.pricePool;
                                claimed = giveaway.claimed;
                                showChestDetail();
                            }
                            setChestValue();
                            // In picture-in-picture the value text is still refreshed, but the
                            // overlays stay hidden because the window is too small for them.
                            if (isPip) {
                                return;
                            }
                            if (isPortrait()) {
                                mLayDrag.setVisibility(View.VISIBLE);
                            } else {
                                mLayPlayerDrag.setVisibility(View.VISIBLE);
                            }
                            hideChest();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Receives the live-time query that interval() triggers every 10 seconds and restarts the
        // stream timer from the returned createdAt. Any exception from the null chain, such as no
        // livestream, is swallowed, so the timer keeps its previous start.
        liveVM.getUserPostRequest().getUserPostDataLiveTime().observe(this, new Observer<Resource<UserPostLiveTimeQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserPostLiveTimeQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        try {
                            setCurStreamAt(resource.getData().userByDisplayName()
                                    .livestream().fragments().streamFragment().createdAt());
                        } catch (Exception e) {
                            // ignored
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * clickright2Tv switches back to the info panel and hides the player, while liveLayout does
     * the opposite. The two finish buttons and clickrightTv all go through the stop-broadcast
     * confirmation. setupLayout opens the setup screen with fromLiveing = 1.
     */
    @OnClick({R.id.clickright2Tv, R.id.clickrightTv, R.id.liveLayout, R.id.setupLayout, R.id.title_finishTv, R.id.title_finish2Tv, R.id.floatLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clickright2Tv:
                headInfoLayout.setVisibility(View.VISIBLE);
                title2Layout.setVisibility(View.GONE);
                this.mPlayer.setVisibility(View.GONE);
                break;
            case R.id.title_finishTv:
            case R.id.title_finish2Tv:
            case R.id.clickrightTv:
                clickBack();
                break;
            case R.id.liveLayout:
                headInfoLayout.setVisibility(View.GONE);
                title2Layout.setVisibility(View.VISIBLE);
                this.mPlayer.setVisibility(View.VISIBLE);
                break;
            case R.id.setupLayout:
                Bundle bundle = new Bundle();
                bundle.putInt("fromLiveing", 1);
                jumpToActivity(StreamSetupActivity.class, bundle);
                break;
            case R.id.floatLayout:
                LogUtil.d("Utils.checkSuspendedWindowPermission(mActivity))");
                // Toggles the floating window only when overlay permission is granted. The icon
                // shows close_float_icon after closing and float_icon after opening.
                if (Utils.checkSuspendedWindowPermission(mActivity)) {
                    LogUtil.d("checkSuspendedWindowPermission");
                    // A null LiveData value, before anything was ever posted, counts as "not
                    // shown", so the first tap opens the window.
                    if (ViewModleFloatingWindow.INSTANCE.isShowSuspendWindow().getValue() != null && ViewModleFloatingWindow.INSTANCE.isShowSuspendWindow().getValue()) {
                        floatIcon.setImageResource(R.drawable.close_float_icon);
                        closeAllSuspendWindow();
                    } else {
                        // postValue delivers on the main looper later, so the value is not yet
                        // updated when the next line runs.
                        ViewModleFloatingWindow.INSTANCE.isShowSuspendWindow().postValue(true);
                        floatIcon.setImageResource(R.drawable.float_icon);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before stopping. On "stop" it logs the manual close, closes the
     * floating window, drops the go-live and setup activities from ActivityManager's stack, posts
     * StopLiveEvent for subscribers, then finishes the host activity and dismisses the dialog.
     */
    private void clickBack() {
        mCommonNoticeDialog = CommonNoticeDialog.createDialog(getString(R.string.screen_broadcasting),
                getString(R.string.stop_the_ive_broadcast_in_daltaDor), getString(R.string.cancel), getString(R.string.stop), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.logEvent("mobile_stream_close_manual", "android");
                        closeAllSuspendWindow();
                        ActivityManager.getInstance().remove(GoLIveActivity.class);
                        ActivityManager.getInstance().remove(StreamSetupActivity.class);
                        EventBus.getDefault().post(new StopLiveEvent());
                        mActivity.finish();
                        mCommonNoticeDialog.dismiss();
                    }
                });

        mCommonNoticeDialog.show(mActivity.getSupportFragmentManager(), mCommonNoticeDialog.getTag());
    }

    private void closeAllSuspendWindow() {
        ViewModleFloatingWindow.INSTANCE.isShowSuspendWindow().postValue(false);
    }

    /**
     * Kept in a field so the dialog's own click listener can dismiss it after finishing the
     * activity.
     */
    private CommonNoticeDialog mCommonNoticeDialog;

    /**
     * Set by onConfigurationChanged. The next keyboard show or hide callback, which the rotation
     * itself causes, then only resets this flag instead of resizing the layout.
     */
    private boolean screenChange = false;

    /**
     * Set in onStop when the keyboard listener is detached. onStart uses it to re-attach the same
     * listener exactly once.
     */
    private boolean shouldRestore = false;

    private final PlayerContributorFragment contributorFragment = PlayerContributorFragment.newInstance();
    private final PlayerHighlightFragment highlightFragment = new PlayerHighlightFragment();
    private final PlayerReplayFragment replayFragment = new PlayerReplayFragment();
    /**
     * Starts with the info panel shown and the player hidden. Jzvd.SAVE_PROGRESS = false stops the
     * library from storing playback position. Marking the Wi-Fi tip as already shown keeps the
     * player from raising its mobile-data dialog.
     */
    @Override
    protected void initView() {
        mLayInfo.setVisibility(View.GONE);
        headInfoLayout.setVisibility(View.VISIBLE);
        title2Layout.setVisibility(View.GONE);
        this.mPlayer.setVisibility(View.GONE);
        mLayPlayer.setCallback(this);
        Jzvd.SAVE_PROGRESS = false;
        MyPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        stream_lenthTv.setTextColor(ContextCompat.getColor(mActivity, R.color.light));
        // The listener is kept in keyBoardListener so onStart can attach the same instance again
        // after onStop removed it.
        SoftKeyBoardListener.setListener(mActivity, keyBoardListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Outside rotation and picture-in-picture, a rising keyboard deselects the emote
                // button, hides the emote panel on the next frame and compacts the layout. During
                // rotation the callback only consumes the screenChange flag.
                if (!screenChange && !isPip) {
                    isKeyboardShow = true;
                    if (chatFragment != null && chatFragment.mBtnEmote != null) {
                        chatFragment.mBtnEmote.setSelected(false);
                    }
                    mDialogEmote.post(() -> {
                        mDialogEmote.setVisibility(View.GONE);
                    });
                    onKeyboardChanged(true);
                } else {
                    screenChange = false;
                }
                if (tooltip != null) {
                    tooltip.close();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // If the player is minimised while the keyboard closes, goMin runs again so the
                // small player is placed for the restored window height.
                if (isVisible() && mLayPlayer.getNowStateScale() == mLayPlayer.MIN_RATIO) {
                    mLayPlayer.goMin();
                }

                if (!screenChange && !isPip) {
                    isKeyboardShow = false;
                    // showEmote is true only when showEmote() closed the keyboard in order to open
                    // the emote panel. The panel is opened here, after the keyboard is gone,
                    // instead of restoring the full layout.
                    if (showEmote) {
                        showEmote = false;
                        mDialogEmote.post(() -> {
                            showEmote();
                        });
                    } else {
                        onKeyboardChanged(false);
                    }
                } else {
                    screenChange = false;
                }
            }
        });
        // Shows the "+value" label of the current orientation when the animation starts. At the
        // end it hides both labels, whichever one was used.
        updateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.chest_update);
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

        mLayChest.setOnClickListener(chestListener);
        mLayPlayerChest.setOnClickListener(chestListener);
        initViewPager();
        initStickyGift();
        mLayGiftMsg.setOnClickListener(view -> {
            hideGiftMsg();
        });
        mLayFollowGuide.setOnClickListener(view -> {
            hideGuide();
        });

        mDialogEmote.setOnClickListener(null);

        notificationTV.setOnClickListener(view -> {
            liveVM.getStreamerNotificationRequest().changeNotificationState();
        });

        // getArguments() must be set and carry "displayname". It names the channel whose post
        // LiveVM loads and which the polling below refreshes.
        String displayname=getArguments().getString("displayname");
        // Reports the time watched in the previous session in whole seconds before this one
        // starts, for example 95,400 ms is sent as 95.
        if (mPlayer.startTime > 0) {
            long duration = System.currentTimeMillis() - mPlayer.startTime;
            mPlayer.sendLog(duration / 1000);
        }
        // initInfo and initChest reset the UI and chest fields before setDisplayName starts a new
        // load, so stale values from an earlier channel are never shown with the new post.
        // initStickyGift has to run first because initInfo clears giftAdapter.
        initInfo();
        initChest();
        liveVM.setDisplayName(displayname);
        // Makes the root view visible again after onVideoViewHide set it to GONE.
        if (!isVisible()) {
            getView().setVisibility(View.VISIBLE);
        }

        if (mLayPlayer.getVisibility() == View.INVISIBLE) {
            mLayPlayer.show();
        }
        if (keepsize) {
            keepsize = false;
        } else if (post != null && mLayPlayer.getNowStateScale() != 1f) {
            mLayPlayer.goMax();
        }


        // Starts polling the live time every 10 seconds and schedules a single re-send of the
        // display name after 20 seconds.
        interval(10,displayname);
        timer(20,displayname);
    }
    /**
     * Emits once after min seconds on the main thread and passes the display name to LiveVM again.
     * The subscription is not stored anywhere.
     */
    public void timer(long min,String displayname){


        Observable.timer(min, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        liveVM.setDisplayName(displayname);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    private Disposable intervalDisposable;

    /**
     * Observable.interval first emits after min seconds and then every min seconds. onSubscribe
     * disposes any earlier chain, so repeated calls keep a single poller, and onDestroyView
     * disposes the current one.
     */
    public void interval(long min,String displayname){


        Observable.interval(min, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (intervalDisposable != null) {
                            intervalDisposable.dispose();
                        }
                        intervalDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        liveVM.getUserPostRequest().fetchUserPostLiveTime(displayname);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Builds the chat and activity-feed pages. Both are PlayerChatFragment, told apart by the
     * "fromType" and "type" bundle keys. An offscreen limit of 5 keeps both pages alive while
     * switching.
     */
    private void initViewPager() {
        String[] titles = {mActivity.getString(R.string.chat),
                mActivity.getString(R.string.activity_feed)};
        adapter = new TabFragPagerAdapter(getChildFragmentManager(), titles);
        Bundle pageBundle = new Bundle();
        pageBundle.putInt("type", 1);
        Bundle chatBundle = new Bundle();
        chatBundle.putInt("fromType", 1);
        chatFragment = PlayerChatFragment.newInstance(chatBundle);
        feedFragment = PlayerChatFragment.newInstance(pageBundle);
        adapter.addFragment(chatFragment);
        adapter.addFragment(feedFragment);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(5);
        mTabLay.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                hideInput();
                switch (position) {
                    case 0:
                    case 1:
                        mLayInfo.setVisibility(View.GONE);
                        break;
                    default:
                        mLayInfo.setVisibility(View.GONE);
                        break;
                }
                switch (position) {
                    case 0:
                        if (giftAdapter != null && giftAdapter.getData().size() > 0) {
                            mRVGift.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        mRVGift.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The TabLayout's first child is the strip holding one view per tab, and each tab gets the
        // custom text layout. With two pages, i takes only the values 0 and 1, so both tabs get
        // weight 1 and share the width equally.
        ViewGroup tabStrip = (ViewGroup) mTabLay.getChildAt(0);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLay.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_text);
                tab.setText(adapter.getPageTitle(i));
            }
            View tabView = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) tabView.getLayoutParams();
            switch (i) {
                case 2:
                    layoutParams.weight = 2;
                    break;
                default:
                    layoutParams.weight = 1;
                    break;
            }
            tabView.setLayoutParams(layoutParams);
        }
        // Posted so it runs after the first layout pass. The isAdded check skips it when the
        // fragment was detached before the message ran.
        mEmotePager.post(() -> {
            if (!isAdded()) {
                return;
            }
            mTxtEmoji.setSelected(true);
            // Animates the two section weights from 0 to 1 over 200 ms in opposite directions.
            // Their sum stays 1, so the selected section grows into the space the other gives up.
            mTxtEmoji.setOnClickListener(view -> {
                if (!mTxtEmoji.isSelected()) {
                    mTxtEmoji.setSelected(true);
                    mTxtEmote.setSelected(false);
                    mEmotePager.setCurrentItem(0, true);

                    ValueAnimator emoteAnim = ValueAnimator.ofFloat(0, 1);
                    emoteAnim.setDuration(200);
                    emoteAnim.addUpdateListener(animation -> {
                        float value = (float) animation.getAnimatedValue();
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayEmoji.getLayoutParams();
                        lp.weight = value;
                        mLayEmoji.setLayoutParams(lp);

                        lp = (LinearLayout.LayoutParams) mLayEmote.getLayoutParams();
                        lp.weight = 1 - value;
                        mLayEmote.setLayoutParams(lp);

                    });
                    emoteAnim.start();
                }
            });
            // The emote and sticker tabs swap text and background colours and move the picker to
            // page 0 or 1. A tap on the tab that is already selected does nothing.
            emoteTabTV.setSelected(true);
            emoteTabTV.setOnClickListener(view -> {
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
            stickerTabTV.setOnClickListener(view -> {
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

            mTxtEmote.setOnClickListener(view -> {
                if (!mTxtEmote.isSelected()) {
                    mTxtEmote.setSelected(true);
                    mTxtEmoji.setSelected(false);
                    mEmotePager.setCurrentItem(1, true);

                    ValueAnimator emoteAnim = ValueAnimator.ofFloat(0, 1);
                    emoteAnim.setDuration(200);
                    emoteAnim.addUpdateListener(animation -> {
                        float value = (float) animation.getAnimatedValue();
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayEmote.getLayoutParams();
                        lp.weight = value;
                        mLayEmote.setLayoutParams(lp);

                        lp = (LinearLayout.LayoutParams) mLayEmoji.getLayoutParams();
                        lp.weight = 1 - value;
                        mLayEmoji.setLayoutParams(lp);
                    });
                    emoteAnim.start();
                }
            });

            // The nav buttons act as radio groups: selecting one clears its siblings and scrolls
            // the matching fragment to the channel, favourite or global section. A tap on the
            // selected button does nothing.
            mNavEmojiChannel.setSelected(true);
            mNavEmojiChannel.setOnClickListener(view -> {
                if (!mNavEmojiChannel.isSelected()) {
                    mNavEmojiChannel.setSelected(true);
                    mNavEmojiGlobal.setSelected(false);
                    if (emojiFragment != null) {
                        emojiFragment.scrollTo(EmojiLevel.CHANNEL);
                    }
                }
            });
            mNavEmojiGlobal.setOnClickListener(view -> {
                if (!mNavEmojiGlobal.isSelected()) {
                    mNavEmojiGlobal.setSelected(true);
                    mNavEmojiChannel.setSelected(false);
                    if (emojiFragment != null) {
                        emojiFragment.scrollTo(EmojiLevel.GLOBAL);
                    }
                }
            });


            mNavEmoteFavor.setSelected(true);
            mNavEmoteFavor.setOnClickListener(view -> {
                if (!mNavEmoteFavor.isSelected()) {
                    mNavEmoteFavor.setSelected(true);
                    mNavEmoteChannel.setSelected(false);
                    mNavEmoteGlobal.setSelected(false);
                    if (emoteFragment != null) {
                        emoteFragment.scrollTo(EmojiLevel.MINE);
                    }
                }
            });
            mNavEmoteChannel.setOnClickListener(view -> {
                if (!mNavEmoteChannel.isSelected()) {
                    mNavEmoteChannel.setSelected(true);
                    mNavEmoteFavor.setSelected(false);
                    mNavEmoteGlobal.setSelected(false);
                    if (emoteFragment != null) {
                        emoteFragment.scrollTo(EmojiLevel.CHANNEL);
                    }
                }
            });
            mNavEmoteGlobal.setOnClickListener(view -> {
                if (!mNavEmoteGlobal.isSelected()) {
                    mNavEmoteGlobal.setSelected(true);
                    mNavEmoteFavor.setSelected(false);
                    mNavEmoteChannel.setSelected(false);
                    if (emoteFragment != null) {
                        emoteFragment.scrollTo(EmojiLevel.GLOBAL);
                    }
                }
            });

            String[] emoteTitles = {
                    getString(R.string.Emote),
                    getString(R.string.Sticker)
            };
            // Reassigns the adapter field to the picker's adapter. The chat pager keeps the
            // adapter it was given, but from here on the field refers to the picker pages.
            adapter = new TabFragPagerAdapter(getChildFragmentManager(), emoteTitles);
            Bundle bl = new Bundle();
            bl.putInt("fromType", 1);
            emojiFragment = ChatEmojiFragment.Companion.newInstance(bl);
            emoteFragment = new ChatEmoteFragment();
            adapter.addFragment(emojiFragment);
            adapter.addFragment(emoteFragment);
            mEmotePager.setAdapter(adapter);
            mEmotePager.setOffscreenPageLimit(2);
            // With swiping disabled, picker pages change only through the tabs above, which keeps
            // tab selection and page in step.
            mEmotePager.disableScroll(true);
        });
        mLayInfo.setOnClickListener(null);
    }

    /**
     * Returns if the fragment is no longer added. A suspended or deactivated channel, or a missing
     * user, shows a dialog and closes the player through its close button. Otherwise the new
     * PlaySource is built and the player, chest, info and gift-sub prompt are set up in that
     * order, because each step reads post.
     */
    private void setUserPostData(UserPostQuery.Data data){
        if (!isAdded()) {
            return;
        }
        if (data.userByDisplayName() != null) {
            PostUserFragment user = data.userByDisplayName().fragments().postUserFragment();
            if (user.banStatus() == BanStatus.ACCOUNT_SUSPENDED) {
                DialogUtil.showDialog(mActivity, getString(R.string.channel_terminated));
                mPlayer.mClose.performClick();
                return;
            }

            if (user.deactivated()) {
                DialogUtil.showDialog(mActivity, String.format(
                        getString(R.string.deactivated),
                        liveVM.getUserPostRequest().getUserPostDisplayName()));
                mPlayer.mClose.performClick();
                return;
            }

            // Remembers that a live post was replaced, together with its display name. setInfo
            // then offers the rerun tip when the same channel continues as a rerun.
            if (post != null && isLive) {
                wasLive = true;
                predisplayname = post.user.displayname();
            }
            post = new PlaySource(user);
            isLive = true;
            setupPlayer();
            setChest();
            setInfo();
            setGiftSub();
        } else {
            DialogUtil.showDialog(mActivity, getString(R.string.not_found));
            mPlayer.mClose.performClick();
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.stream_manager_fragment_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shouldRestore) {
            shouldRestore = false;
            SoftKeyBoardListener.setListener(mActivity, keyBoardListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // startButton toggles playback in Jzvd, so clicking it only when not playing resumes the
        // stream. post must be set, which avoids starting an empty player.
        if (post != null && mPlayer.state != Jzvd.STATE_PLAYING) {
            mPlayer.startButton.performClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same toggle to pause, clicking only while playing so a paused player is not
        // started again.
        if (mPlayer.state == Jzvd.STATE_PLAYING) {
            mPlayer.startButton.performClick();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the keyboard listener, stops the player's delayed runnable and the stream
        // clock, drops the chest subscription, releases every Jzvd video and reports the watched
        // seconds. shouldRestore lets onStart undo the listener change.
        SoftKeyBoardListener.setListener(mActivity, null);
        mPlayer.mHandler.removeCallbacks(mPlayer.runnable);
        mTimeHandler.removeCallbacks(mTimeRunnable);
        shouldRestore = true;
        disposables.clear();
        Jzvd.releaseAllVideos();
        if (mPlayer.startTime > 0) {
            long duration = System.currentTimeMillis() - mPlayer.startTime;
            mPlayer.sendLog(duration / 1000);
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the 10-second live-time poller and recycles the chest GIF drawables along with the
        // view.
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
        recycleDrawable();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * While the emote panel is open or the keyboard is up, back only closes input. Otherwise it
     * opens the stop-broadcast confirmation. Either way the event is consumed whenever the panel
     * view is bound.
     */
    @Override
    public boolean onBackPressed() {
        if (mDialogEmote != null) {
            if (mDialogEmote.getVisibility() == View.VISIBLE || isKeyboardShow) {
                hideInput();
                return true;
            }
            clickBack();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Called when the player is dragged away. Besides hiding the view and releasing playback, it
     * clears post so pending handlers return early, stops timers and the chest subscription, tells
     * the chat fragment, logs the watch time and stops rotation sensing.
     */
    @Override
    public void onVideoViewHide() {
        getView().setVisibility(View.GONE);
        Jzvd.releaseAllVideos();
        post = null;
        disposables.clear();
        mPlayer.mHandler.removeCallbacks(mPlayer.runnable);
        mTimeHandler.removeCallbacks(mTimeRunnable);
        chatFragment.onVideoViewHide();
        if (mPlayer.startTime > 0) {
            long duration = System.currentTimeMillis() - mPlayer.startTime;
            mPlayer.sendLog(duration / 1000);
        }

        ScreenRotateUtils.Companion.getInstance(mActivity).stop();

    }

    /**
     * isMin is set only when the player was not already minimised. onKeyboardChanged reads it to
     * skip restoring the 16:9 height after the keyboard closes.
     */
    @Override
    public void onVideoViewMin() {
        if (mLayPlayer.getNowStateScale() != mLayPlayer.MIN_RATIO) {
            isMin = true;
            hideInput();
        }
        ScreenRotateUtils.Companion.getInstance(mActivity).stop();
    }

    @Override
    public void onVideoViewMax() {
        isMin = false;
        ScreenRotateUtils.Companion.getInstance(mActivity).start(mActivity);
    }

    /**
     * Opens or closes the landscape chat. If the player is narrower than the screen, it widens to
     * full width; otherwise it shrinks by the pager width. For example, a screen 2,340 px wide
     * with a 780 px pager animates from 2,340 to 1,560.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(StreamChatEvent event) {
        int width = ScreenUtil.getWidth(mActivity);
        int playerWidth = mPlayer.getWidth();
        int pagerWidth = mLayPager.getWidth();
        if (playerWidth < width) {
            switchChat(playerWidth, width);
        } else {
            switchChat(width, width - pagerWidth);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(FloatCloseEvent event) {
        if (event.close) {
            floatIcon.setImageResource(R.drawable.close_float_icon);
        }
    }


    /**
     * After a session change, a logged-out viewer loses the cashback badge while a logged-in one
     * has the streamer's user data refreshed. The chest value is refreshed either way, because its
     * visibility depends on who is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        UserBean user = UserUtil.getInstance().getUser();
        if (post != null) {
            if (user == null) {
                mImgSubCashback.setVisibility(View.GONE);
            } else {
                ActionUtil.getInstance().updateUser(mActivity, post.user.displayname());
            }
        }
        setChestValue();
    }

    public boolean isFollowing;

    /**
     * Acts only for the channel being played. It updates the VM's following state, re-queries the
     * notification bell and keeps isFollowing for the chest and gift-sub dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        if (post != null && post.user.username().equals(event.username)) {
            if (liveVM != null) {
                liveVM.getUserPostRequest().setFollowingState(event.isFollow);
                liveVM.getStreamerNotificationRequest().refreshNotificationStatus();
            }
            isFollowing=event.isFollow;

        }
    }

    public boolean isSubscribing;

    /**
     * For the current channel, it records the subscription and shows the cashback badge only when
     * the logged-in user has getSubCashbacked() explicitly false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(SubEvent event) {
        if (post != null && post.user.username().equals(event.username)) {
            isSubscribing = event.isSub;
            UserBean user = UserUtil.getInstance().getUser();
            if (user != null && user.getSubCashbacked() != null && !user.getSubCashbacked()) {
                mImgSubCashback.setVisibility(View.VISIBLE);
            } else {
                mImgSubCashback.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A gift already in the strip is removed and then re-inserted at the front, so each gift
     * appears once and the newest is first. checkListSize runs before the insert. A null gift acts
     * only as a request to hide an empty strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickGiftEvent(StickyGiftEvent event) {
        if (giftAdapter != null) {
            if (event.gift != null) {
                int pos = giftAdapter.getItemPosition(event.gift);
                if (pos >= 0) {
                    giftAdapter.remove(pos);
                }
                checkListSize();
                giftAdapter.addData(0, event.gift);
                scrollToLeft();
                if (mViewPager.getCurrentItem() == 0) {
                    mRVGift.setVisibility(View.VISIBLE);
                }
            } else if (giftAdapter.getData().size() <= 0) {
                mRVGift.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes gift messages whose superchat id appears in the event, but only while the message
     * panel is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMsgDeleteEvent(GiftMsgDeleteEvent event) {
        if (mLayGiftMsg.getVisibility() == View.VISIBLE) {
            for (String id :
                    event.getIds()) {
                for (int i = 0; i < giftMsgAdapter.getData().size(); i++) {
                    if (id.equals(giftMsgAdapter.getItem(i).getSuperchat().id())) {
                        giftMsgAdapter.remove(i);
                    }
                }
            }
        }
    }


    /**
     * A success shows the claim-success sheet, styled with the channel's badge text and colours. A
     * failure, or a success with no post loaded, shows the failure sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSubEvent(GiftSubReceiveEvent event) {
        if (event.isSuccess() && post != null) {
            GiftSubSucFragment fragment = new GiftSubSucFragment();
            Bundle bundle = new Bundle();
            bundle.putString("username", post.user.username());
            bundle.putString("displayname", post.user.displayname());
            bundle.putString("badgeText", post.user.subSetting().badgeText());
            bundle.putString("badgeColor", post.user.subSetting().badgeColor());
            bundle.putString("textColor", post.user.subSetting().textColor());
            fragment.setArguments(bundle);
            fragment.show(mActivity.getSupportFragmentManager(), "Gift Sub Success");
        } else {
            GiftSubFailFragment fragment = new GiftSubFailFragment();
            fragment.show(mActivity.getSupportFragmentManager(), "Gift Sub Fail");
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

    /**
     * Clip metadata shared by the compose and publish handlers and read later by the asynchronous
     * upload chain. A new event arriving before addClip runs overwrites them.
     */
    private String clipStreamer;
    private String clipPermlink;
    private String clipUrl;
    private String clipImgUrl;
    private String clipTitle;
    private Boolean clipSendChat;
    private String mOutputPath;

    /**
     * Local compose path: shows the clip progress panel with the thumbnail, then composes. The
     * upload URL, upload and addClip follow from the compose callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoComposeEvent(VideoComposeEvent event) {
        clipStreamer = event.getStreamer();
        clipPermlink = event.getPermlink();
        clipImgUrl = event.getImgUrl();
        clipTitle = event.getTitle();
        clipSendChat = event.getSendChat();
        mLayClip.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(clipImgUrl).placeholder(R.color.gray_light).into(mImgClip);
        composeVideo(event.getConfig());
    }

    /**
     * Publish path for a clip that already has a URL, so it goes straight to addClip without
     * composing or uploading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPublishEvent(VideoPublishEvent event) {
        clipStreamer = event.getStreamer();
        clipPermlink = event.getPermlink();
        clipUrl = event.getUrl();
        clipImgUrl = event.getImgUrl();
        clipTitle = event.getTitle();
        clipSendChat = event.getSendChat();
        addClip();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void viewsChangeEvent(ViewsChangeEvent event) {
        _viewsTv.setText("" + event.viewCount);
    }

    /**
     * With the mature gate pending, playback pauses and starts only after the viewer agrees.
     * Either way the pickers are reset for the new channel, the floating-window service is started
     * with the channel names, and both chat pages receive the channel, badge data and top lists.
     */
    private void setupPlayer() {
        if (liveVM.getUserPostRequest().showMatureTips()) {
            if (mPlayer.state == Jzvd.STATE_PLAYING) {
                mPlayer.startButton.performClick();
            }
            matureTipsLay.setVisibility(View.VISIBLE);
            startWatchingBtn.setOnClickListener(view -> {
                liveVM.getUserPostRequest().agreeMatureTips();
                doSetupPlayer();
            });
        } else {
            doSetupPlayer();
        }

        // These clicks act only when the button is not already selected, so they reset the pickers
        // to channel and favourites only after the user had moved elsewhere.
        mNavEmojiChannel.performClick();
        mNavEmoteFavor.performClick();
        if (emojiFragment != null) {
            emojiFragment.resetChannel(post.user);
            emojiFragment.resetScroll();
        }
        if (emoteFragment != null) {
            emoteFragment.setIsSubscribing(true);
            emoteFragment.resetChannel(post.user);
            emoteFragment.resetScroll();
        }
            mActivity.startService(new Intent(mActivity, SuspendwindowService.class)
                    .putExtra("userName", post.user.username())
                    .putExtra("displayname", post.user.displayname())
            );
        BadgeListBean badgeListBean=AppSpUtil.getBadgeListBean();
        TopUserListInfoBean streamerTopUserListInfoBean=AppSpUtil.getStreamerTopUserListInfoBean();
        TopUserListInfoBean supporterTopUserListInfoBean=AppSpUtil.getSupporterTopUserListInfoBean();
            topListInfoBean.topUserListInfoBeanStreamer=streamerTopUserListInfoBean;
            topListInfoBean.topUserListInfoBeanSupporter=supporterTopUserListInfoBean;
            chatFragment.setBadgeListBean(badgeListBean);
            chatFragment.setTopListInfoBean(topListInfoBean);
            chatFragment.setupUser(this, post.user,post.permlink);
            feedFragment.setupUser(this, post.user,post.permlink);
    }
    /**
     * Gives the player container and the info panel the same size, so switching between them does
     * not shift the layout.
     */
    private void changeVideoContainerLp(int width, int height) {
        ViewGroup.LayoutParams lp = videoContainerLay.getLayoutParams();
        lp.width = width;
        lp.height = height;
        videoContainerLay.setLayoutParams(lp);
        ViewGroup.LayoutParams lp1 = headInfoLayout.getLayoutParams();
        lp1.width = width;
        lp1.height = height;
        headInfoLayout.setLayoutParams(lp1);
    }
    /**
     * Chooses the source by mode. Live plays the channel's own playlist, host plays the hosted
     * channel's, and rerun plays playbackUrl. Any other mode sets up an empty source.
     * DaltaDorApp.useBackup picks the backup host. Returns early, leaving the mature gate visible, if
     * the post info is incomplete.
     */
    private void doSetupPlayer() {
        if (!liveVM.getUserPostRequest().hasCorrectPostinfo()) {
            return;
        }
        matureTipsLay.setVisibility(View.GONE);
        // Each source branch sets a large poster from the thumbnail before the playlist arrives.
        // Live and host both request "<username>.m3u8", taken from the channel or from the hosted
        // channel.
        mPlayer.setPostInfo(post,false);
        if (isLive) {
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(mPlayer.posterImageView);
            if (DaltaDorApp.useBackup) {
                new DownloadFileTask(this, "https://live.daltador.io/hls/live/" + post.user.username() + ".m3u8").execute();
            } else {
                new DownloadFileTask(this, DaltaDorConstant.STREAM_URL + post.user.username() + ".m3u8").execute();
            }
            // Only a live post can show the chest overlay, and only in portrait. Hosted, rerun and
            // empty sources hide both overlays.
            if (isPortrait()) {
                mLayDrag.setVisibility(View.VISIBLE);
            }
        } else if (isHost) {
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(mPlayer.posterImageView);
            if (DaltaDorApp.useBackup) {
                new DownloadFileTask(this, "https://live.daltador.io/hls/live/" + post.hostUsername + ".m3u8").execute();
            } else {
                new DownloadFileTask(this, DaltaDorConstant.STREAM_URL + post.hostUsername + ".m3u8").execute();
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
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_XLARGE))
                    .into(mPlayer.posterImageView);
            // Sets up an empty source and then starts the player if it is not already playing.
            mPlayer.setUp("", "", 0, JZMediaExo.class);
            if (mPlayer.state != Jzvd.STATE_PLAYING) {
                mPlayer.startButton.performClick();
            }
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
        }

        // The mature and X tags are appended to the category text as suffixes.
        if (liveVM.getUserPostRequest().isMatureTag()) {
            mPlayer.mTxtCategory.append(" · Mature-Tag");
        }
        if (liveVM.getUserPostRequest().isXTag()) {
            mPlayer.mTxtCategory.append(" · X-Tag");
        }

        hideChest();
    }



  /**
   * isLive, isHost and isRerun are tested in that order in doSetupPlayer and setInfo, so live
   * takes precedence when more than one is set. isLive starts out true.
   */
  private boolean wasLive;
  public boolean isLive = true;
    /**
     * Set when a guest taps the follow guide. The next setInfo call clears it and follows the
     * channel once, if the viewer is then logged in and not yet following.
     */
    public boolean doFollow = false;
   public boolean isHost;
    public boolean isRerun;
    /**
     * Resets follow and subscription state, placeholders and banners before a new channel loads.
     * It empties the gift strip and stops the chest subscription, the player runnable and the
     * stream clock so nothing from the previous channel keeps updating.
     */
    private void initInfo() {
        isFollowing = false;
        liveVM.getUserPostRequest().setFollowingState(false);
        isSubscribing = false;
        mImgAvatar.setImageResource(R.drawable.holder_avatar);
        avatar_imgIv.setImageResource(R.drawable.holder_avatar);
        mVerified.setVisibility(View.GONE);
        mTxtName.setText(null);
        nameTv.setText(null);
        mTxtStreamLen.setVisibility(View.GONE);
        mLayHost.setVisibility(View.GONE);
        mLayRerun.setVisibility(View.GONE);
        mRVGift.setVisibility(View.GONE);
        giftAdapter.setNewData(null);
        disposables.clear();
        mPlayer.mHandler.removeCallbacks(mPlayer.runnable);
        mTimeHandler.removeCallbacks(mTimeRunnable);
    }

    /**
     * GLOBAL_PARTNER shows the globe badge, while a suspended global partner and a verified
     * partner both show the verified badge. The follow button is hidden on the viewer's own
     * channel; otherwise the follow guide may appear and a pending doFollow is carried out.
     */
    private void setInfo() {
        GlideApp.with(mActivity)
                .load(ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(mImgAvatar);
        GlideApp.with(mActivity)
                .load(ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(avatar_imgIv);
        if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            mVerified.setVisibility(View.VISIBLE);
            mVerified.setImageResource(R.drawable.ic_global);
        } else if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED ||
                post.user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            mVerified.setVisibility(View.VISIBLE);
            mVerified.setImageResource(R.drawable.ic_verified);
        } else {
            mVerified.setVisibility(View.GONE);
            mVerified.setImageDrawable(null);
        }
        mTxtName.setText(post.user.displayname());
        nameTv.setText(post.user.displayname());
        mTxtFollower.setText(AppBusinessUtil.getFollowerText(mActivity, post.user.followers().totalCount()));
        // The header counters show raw numbers, while mTxtFollower uses the formatted follower
        // text. Subscribers show as "0" when the private data is absent.
        _followersTv.setText(post.user.followers().totalCount()+"");
        _viewsTv.setText(post.watchingCount+"");
        if(post.user.private_()!=null&&post.user.private_().subscribers()!=null){
            _subsTv.setText(post.user.private_().subscribers().totalCount()+"");
        }else {
            _subsTv.setText("0");
        }
        UserBean user = UserUtil.getInstance().getUser();
        if (user != null && user.getUsername().equals(post.user.username())) {
            mBtnFollow.setVisibility(View.GONE);
        } else {
            isFollowing = post.user.isFollowing() != null && post.user.isFollowing();
            showGuide();
            if (doFollow) {
                doFollow = false;
                if (user != null && !isFollowing) {
                    ActionUtil.getInstance().followUser(mActivity, post.user.username());
                }
            }
        }

        // The subscribe button is hidden on the viewer's own channel and whenever subscribing is
        // not allowed. Otherwise it is shown, and an available cheer streak opens the streak
        // sheet.
        if (liveVM.getUserPostRequest().canSubscribe()) {
            if (user != null && user.getUsername().equals(post.user.username())) {
                mBtnSub.setVisibility(View.GONE);
                mImgSubCashback.setVisibility(View.GONE);
            } else {
                isSubscribing = post.user.mySubscription() != null && post.user.mySubscription().isSubscribing();
                mBtnSub.setVisibility(View.VISIBLE);
                if (post.user.mySubscription() != null && post.user.mySubscription().canCheerStreak()) {
                    showSubStreakFragment();
                }

                if (user != null && user.getSubCashbacked() != null && !user.getSubCashbacked()) {
                    mImgSubCashback.setVisibility(View.VISIBLE);
                } else {
                    mImgSubCashback.setVisibility(View.GONE);
                }
            }
        } else {
            mBtnSub.setVisibility(View.GONE);
            mImgSubCashback.setVisibility(View.GONE);
        }

        // lastStreamedAt must be a numeric string, or Long.parseLong throws NumberFormatException
        // before any of the branches below run.
        long lastStreamedAt = Long.parseLong(post.user.lastStreamedAt());
        if (isLive) {
            setCurStreamAt(post.createdAt);
            // A live post seeds the sticky gift strip with the channel's recent donations, shown
            // only while the chat page is current.
            if (post.user.recentDonations().size() > 0) {
                List<StickyGiftBean> list = new ArrayList<>();
                for (PostUserFragment.RecentDonation superchat :
                        post.user.recentDonations()) {
                    list.add(new StickyGiftBean(superchat.fragments().donationFragment()));
                }
                giftAdapter.setNewData(list);
                if (mViewPager.getCurrentItem() == 0) {
                    mRVGift.setVisibility(View.VISIBLE);
                }
            }
        } else if (isHost) {
            setLastStreamAt(lastStreamedAt);
            mLayHost.setVisibility(View.VISIBLE);
            // The host banner names the hosted channel. "Visit" posts a StreamManagerPlayEvent
            // carrying that name for its subscribers.
            mTxtHost.setText(String.format(getString(R.string.Hosting), post.hostDisplayname));
            mBtnVisit.setOnClickListener(view -> {
                EventBus.getDefault().post(new StreamManagerPlayEvent(post.hostDisplayname));
            });
        } else if (isRerun) {
            setLastStreamAt(lastStreamedAt);
            mLayRerun.setVisibility(View.VISIBLE);
            // The rerun tip appears only when the previous post of this same channel was live,
            // which setUserPostData recorded in wasLive and predisplayname.
            if (!TextUtils.isEmpty(predisplayname) &&
                    predisplayname.equals(post.user.displayname()) && wasLive) {
                showRerunTips();
            }
        } else {
            setLastStreamAt(lastStreamedAt);
        }
    }

    Disposable disposable;

    private void setHappyInfo() {
    }

    private void initHappyHour(String nextHour) {

    }

    /**
     * Stream start in epoch milliseconds. mTimeRunnable subtracts it from the current time every
     * second.
     */
    private long createdAt;
    /**
     * Non-positive values are ignored, so the clock keeps its last start. Removing the runnable
     * before posting it keeps a single one-second tick chain however often the start is refreshed.
     */
    private void setCurStreamAt(long createdAt) {
        if (createdAt > 0) {
            mTxtStreamLen.setVisibility(View.VISIBLE);
            mTxtStreamLen.setBackground(ContextCompat.getDrawable(mActivity,
                    R.drawable.btn_tran_red_solid));
            mTxtStreamLen.setTextColor(ContextCompat.getColor(mActivity, R.color.light));
            mTxtStreamLen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.point_red_sm,
                    0, 0, 0);
            stream_lenthTv.setVisibility(View.VISIBLE);
            stream_lenthTv.setTextColor(ContextCompat.getColor(mActivity, R.color.light));
            stream_lenthTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.point_red_sm,
                    0, 0, 0);
            this.createdAt = createdAt;
            mTimeHandler.removeCallbacks(mTimeRunnable);
            mTimeHandler.post(mTimeRunnable);
        }
    }

    private void setLastStreamAt(long lastStreamAt) {

    }

    /**
     * Created with no looper argument, so it uses the looper of the thread building the fragment,
     * and the clock updates run there.
     */
    private Handler mTimeHandler = new Handler();
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Splits the elapsed time into hours, minutes and seconds. For example, 3,725,000 ms
            // gives 1 hour, 2 minutes and 5 seconds, shown as "1:02:05". The runnable reposts
            // itself every second until removed.
            long dur = System.currentTimeMillis() - createdAt;
            long hours = TimeUnit.MILLISECONDS.toHours(dur);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(dur - TimeUnit.HOURS.toMillis(hours));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(dur - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
            mTxtStreamLen.setText(String.format("%d:%02d:%02d", hours, minutes, seconds));
            stream_lenthTv.setText(String.format("%d:%02d:%02d", hours, minutes, seconds));
            mTimeHandler.postDelayed(this, 1000);
        }
    };

    private boolean keepsize;

    /**
     * Minimises only from full scale 1.0 and closes an open gift tooltip, which would otherwise
     * stay anchored to a view that moved.
     */
    private void minYoutubeView() {
        if (mLayPlayer != null && mLayPlayer.nowStateScale == 1.0f) {
            mLayPlayer.goMin();
            if (tooltip != null) {
                tooltip.close();
            }
        }
    }

    /**
     * Chest amounts are kept as numeric strings and formatted by FormatUtil. While the state is
     * CLAIMING the prize pool is displayed; otherwise chestValue is.
     */
    private TreasureChestState state = TreasureChestState.COLLECTING;
    private ChestGiveaway giveaway;
    private String chestValue = "0";
    private String pricePool = "0";
    private long openThresholdAt;
    public ArrayList<ChestBuff> buffs = new ArrayList<>();
    /**
     * Holds the chest socket subscription. It is cleared by initInfo, initChestSocket, onStop and
     * onVideoViewHide, so at most the latest subscription stays active.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Whether the viewer claimed the current giveaway. On READYTOCOLLECT it decides whether the
     * winner list is fetched.
     */
    public boolean claimed;

    /**
     * Resets amounts and buffs and hides both overlays. state and giveaway keep their values until
     * the next chest query or socket message.
     */
    private void initChest() {
        chestValue = "0";
        pricePool = "0";
        buffs.clear();
        mLayDrag.setVisibility(View.GONE);
        mLayPlayerDrag.setVisibility(View.GONE);
        setChestValue();
    }

    /**
     * Loads the current chest through the VM and opens the socket for live changes to it.
     */
    private void setChest() {
        liveVM.getFetchUserChestRequest().fetchUserChest(post.user.username());
        initChestSocket(post.user.username());
    }

    /**
     * Fetches the chest directly through Apollo and applies the same field updates as the chest
     * observer in initData. Responses are delivered through uiHandler, and the isAdded check drops
     * results that arrive after detach.
     */
    private void fetchUserChest(String username) {
        ApolloCallback<UserChestQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<UserChestQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UserChestQuery.Data> response) {
                if (!isAdded()) {
                    return;
                }

                if (response.getData().user() != null) {
                    ChestFragment fragment = response.getData().user()
                            .treasureChest().fragments().chestFragment();
                    state = fragment.state();
                    chestValue = fragment.value();
                    if (fragment.nextGiveawayThresholdAt() != null) {
                        openThresholdAt = fragment.nextGiveawayThresholdAt();
                    }
                    if (fragment.buffs().size() > 0) {
                        for (ChestFragment.Buff buff : fragment.buffs()) {
                            buffs.add(new ChestBuff(buff.type(), buff.boost()));
                        }
                    }

                    if (state == TreasureChestState.CLAIMING && fragment.ongoingGiveaway() != null) {
                        giveaway = new ChestGiveaway(fragment.ongoingGiveaway());
                        pricePool = giveaway.pricePool;
                        claimed = giveaway.claimed;
                        showChestDetail();
                    }

                    setChestValue();

                    if (isPip) {
                        return;
                    }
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
        UserBean user = UserUtil.getInstance().getUser();
        UserChestQuery query = UserChestQuery.builder()
                .username(username)
                .isLoggedIn(user != null)
                .isMe(user != null && user.getUsername().equals(username))
                .build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback);
    }

    /**
     * Only one chest subscription stays active: any earlier client's subscriptions are disabled
     * and the earlier Rx subscription is cleared. Messages are received on the io scheduler and
     * handled on the main thread, where views are touched.
     */
    private void initChestSocket(String username) {
        ChestMsgSubscription subscription = ChestMsgSubscription.builder().streamer(username).build();
        if (socketClient != null) {
            socketClient.disableSubscriptions();
        }
        socketClient = ChestSocketClient.getSocketClient(mActivity);
        socketClient.enableSubscriptions();
        ApolloSubscriptionCall<ChestMsgSubscription.Data> call = socketClient.subscribe(subscription);
        disposables.clear();
        disposables.add(Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Response<ChestMsgSubscription.Data>>() {
                    @Override
                    public void onNext(Response<ChestMsgSubscription.Data> response) {
                        // Any message resets the reconnect counter, so later errors get their full
                        // set of retries again.
                        retryCount = 0;
                        ChestMsgFragment msg = response.getData().treasureChestMessageReceived().fragments().chestMsgFragment();
                        switch (msg.type()) {
                            // Winners are fetched when the viewer claimed, or when the viewer is
                            // the streamer, because && binds tighter than ||. The old pool is
                            // passed before pricePool is reset to "0".
                            case READYTOCOLLECT: {
                                UserBean user = UserUtil.getInstance().getUser();
                                if (claimed || user != null && post != null
                                        && user.getUsername().equals(post.user.username())) {
                                    getWinner(pricePool);
                                }
                                pricePool = "0";
                                break;
                            }
                            // Closes the chest, clears the giveaway and posts the next threshold
                            // to other listeners.
                            case GIVEAWAYEND:
                                openThresholdAt = ((ChestMsgFragment.AsTreasureChestGiveawayEnded) msg).nextGiveawayThresholdAt();
                                state = TreasureChestState.COLLECTING;
                                mChest.setImageResource(R.drawable.chest_close);
                                mPlayerChest.setImageResource(R.drawable.chest_close);
                                giveaway = null;
                                setChestValue();
                                EventBus.getDefault().post(new ChestEvent(TreasureChestMessageType.GIVEAWAYEND, openThresholdAt));
                                break;
                            // The gain is counted in whole units of 100,000. For example, going
                            // from "200000" to "550000" gives 350,000 / 100,000 = 3.5, truncated
                            // to 3, so "+3" animates. A gain under 100,000 truncates to 0 and
                            // shows no animation.
                            case VALUEUPDATED: {
                                String value = ((ChestMsgFragment.AsTreasureChestValueUpdated) msg).value();
                                int diff = (int) ((Double.valueOf(value) - Double.valueOf(chestValue)) / 100000.0);
                                if (diff > 0) {
                                    playUpdateAnim(diff);
                                }
                                chestValue = value;
                                setChestValue();
                                EventBus.getDefault().post(new ChestEvent(TreasureChestMessageType.VALUEUPDATED, chestValue));
                                break;
                            }
                            // Opens the chest, moves the displayed amount to the prize pool,
                            // resets the claim flag, opens the chest dialog and forwards the
                            // giveaway to other listeners.
                            case GIVEAWAYSTARTED: {
                                TCGiveawayStartedFragment started = ((ChestMsgFragment.AsTreasureChestGiveawayStarted) msg)
                                        .fragments().tCGiveawayStartedFragment();
                                state = TreasureChestState.CLAIMING;
                                mChest.setImageResource(R.drawable.chest_open);
                                mPlayerChest.setImageResource(R.drawable.chest_open);
                                chestValue = "0";
                                pricePool = started.pricePool();
                                setChestValue();
                                giveaway = new ChestGiveaway(started);
                                claimed = false;
                                showChestDetail();
                                EventBus.getDefault().post(new ChestEvent(TreasureChestMessageType.GIVEAWAYSTARTED, giveaway));
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors whose message starts with the parse-failure text end handling
                        // without a retry. Otherwise a reconnect is scheduled 5 seconds later
                        // while retryCount is at most 5, which allows up to six tries in a row.
                        if (e.getMessage().startsWith("Failed to parse server message")) {
                            return;
                        }
                        if (retryCount <= 5) {
                            retryCount++;
                            new Handler().postDelayed(() -> initChestSocket(username), 5000);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Opens at most one chest dialog: nothing is added while either tag is present, and nothing is
     * added in picture-in-picture or without a post. The streamer gets the streamer sheet with the
     * next threshold, and viewers get the viewer sheet with follow and claim state.
     * commitAllowingStateLoss lets this run even after state is saved.
     */
    private void showChestDetail() {
        if (post != null && !isPip
                && mActivity.getSupportFragmentManager().findFragmentByTag("Chest Claim") == null
                && mActivity.getSupportFragmentManager().findFragmentByTag("Chest Open") == null) {
            UserBean user = UserUtil.getInstance().getUser();
            Bundle bundle = new Bundle();
            bundle.putString("username", post.user.username());
            bundle.putString("displayname", post.user.displayname());
            bundle.putSerializable("state", state);
            bundle.putString("value", chestValue);
            if (buffs.size() > 0) {
                bundle.putParcelableArrayList("buffs", buffs);
            }
            if (state == TreasureChestState.CLAIMING && giveaway != null) {
                bundle.putParcelable("giveaway", giveaway);
            }
            if (user != null && user.getUsername().equals(post.user.username())) {
                ChestStreamerFragment fragment = new ChestStreamerFragment();
                bundle.putLong("openThresholdAt", openThresholdAt);
                fragment.setArguments(bundle);
                mActivity.getSupportFragmentManager().beginTransaction()
                        .add(fragment, "Chest Open").commitAllowingStateLoss();
            } else {
                ChestViewerFragment fragment = new ChestViewerFragment();
                bundle.putBoolean("isFollowing", isFollowing);
                if (state == TreasureChestState.CLAIMING && giveaway != null) {
                    bundle.putBoolean("claimed", claimed);
                }
                fragment.setArguments(bundle);
                mActivity.getSupportFragmentManager().beginTransaction()
                        .add(fragment, "Chest Claim").commitAllowingStateLoss();
            }
        }
    }

    /**
     * Only money rewards are turned into WinnerBean entries. Any other reward type adds a null
     * entry to the list. The viewer's own money reward is passed separately as "reward", with
     * hasTicket set to false.
     */
    private void showWinnerDetail(LastGiveawayQuery.TreasureChest chest, String totalValue) {
        if (isAdded() && post != null) {
            Bundle bundle = new Bundle();
            bundle.putString("displayname", post.user.displayname());
            bundle.putString("total_value", totalValue);
            if (chest.myLastGiveawayReward() != null) {
                GiveawayFragment reward = chest.myLastGiveawayReward().fragments().giveawayFragment();
                switch (reward.type()) {
                    case MONEY:
                        bundle.putString("reward", ((GiveawayFragment.AsGiveawayMoneyReward) reward).value());
                        bundle.putBoolean("hasTicket", false);
                        break;
                    default:
                        break;
                }
            }
            ArrayList winners = new ArrayList<>();
            for (LastGiveawayQuery.LastGiveawayReward lastReward : chest.lastGiveawayRewards()) {
                LastGiveawayQuery.User1 winner = lastReward.user();
                GiveawayFragment reward = lastReward.fragments().giveawayFragment();
                WinnerBean bean;
                switch (reward.type()) {
                    case MONEY:
                        bean = new WinnerBean(winner.avatar(), winner.displayname(),
                                ((GiveawayFragment.AsGiveawayMoneyReward) reward).value(), false);
                        break;
                    default:
                        bean = null;
                        break;
                }
                winners.add(bean);
            }
            if (winners.size() > 0) {
                bundle.putParcelableArrayList("winners", winners);
            }
            ChestWinnerFragment fragment = new ChestWinnerFragment();
            fragment.setArguments(bundle);
            mActivity.getSupportFragmentManager().beginTransaction().add(fragment, "Winner").commitAllowingStateLoss();
        }
    }

    /**
     * Hides the progress dialog on every path, including when no post is loaded. pricePool is
     * received as a parameter because the caller resets the field straight after calling.
     */
    private void getWinner(String pricePool) {
        if (post == null) {
            DialogUtil.hideProgress(mActivity);
            return;
        }
        ApolloCallback<LastGiveawayQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<LastGiveawayQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<LastGiveawayQuery.Data> response) {
                if (!isAdded()) {
                    return;
                }
                DialogUtil.hideProgress(mActivity);
                LastGiveawayQuery.User streamer = response.getData().user();
                if (streamer != null) {
                    showWinnerDetail(streamer.treasureChest(), pricePool);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(mActivity);
            }
        }, uiHandler);
        UserBean user = UserUtil.getInstance().getUser();
        LastGiveawayQuery query = LastGiveawayQuery.builder()
                .username(post.user.username())
                .isLoggedIn(user != null)
                .build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback);
    }

    private int retryCount = 0;
    public boolean isPip = false;
    private Handler mHandler = new Handler();
    /**
     * Portrait shows the status bar and system UI, while landscape hides both for immersive
     * viewing. updateLayout removes any pending copy before posting a new one 300 ms later, so
     * only the latest orientation applies.
     */
    private Runnable uiRunnable = () -> {
        if (isPortrait()) {
            JZUtils.showStatusBar(mActivity);
            JZUtils.showSystemUI(mActivity);
        } else {
            JZUtils.hideStatusBar(mActivity);
            JZUtils.hideSystemUI(mActivity);
        }
    };

    public PlayerChatFragment chatFragment, feedFragment;
    private TabFragPagerAdapter adapter;
    private GiftAdapter giftAdapter;
    private GiftMsgAdapter giftMsgAdapter;
    private ChatEmojiFragment emojiFragment;
    private ChatEmoteFragment emoteFragment;

    public boolean isKeyboardShow = false;
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardListener;
    /**
     * isScaled records that the keyboard shrank the player in portrait, so the height is restored
     * once when it closes. isMin skips that restore when the player was minimised in the meantime.
     */
    private boolean isScaled = false, isMin = false;
    private boolean showEmote = false;


    /**
     * Entering picture-in-picture resumes playback, collapses the pager to 0 by 0 and registers a
     * "media_control" receiver. Its control_type 1 plays and 2 pauses, each only when needed.
     * Leaving restores the layout and unregisters the receiver, catching the exception
     * unregisterReceiver throws when none is registered.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        isPip = isInPictureInPictureMode;
        hideInput();
        if (post != null && mPlayer.state != Jzvd.STATE_PLAYING) {
            mPlayer.startButton.performClick();
        }
        if (isPip) {
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPlayer.dismissView();
            LinearLayout.LayoutParams lpP = new LinearLayout.LayoutParams(0, 0);
            mLayPager.setLayoutParams(lpP);
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null
                            || !"media_control".equals(intent.getAction())) {
                        return;
                    }
                    int controlType = intent.getIntExtra("control_type", 0);
                    switch (controlType) {
                        case 1:
                            if (mPlayer.state != Jzvd.STATE_PLAYING) {
                                mPlayer.startButton.performClick();
                            }
                            break;
                        case 2:
                            if (mPlayer.state == Jzvd.STATE_PLAYING) {
                                mPlayer.startButton.performClick();
                            }
                        default:
                            break;
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"), Context.RECEIVER_EXPORTED);
            } else {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"));
            }
        } else {
            updateLayout();
            try {
                mActivity.unregisterReceiver(mReceiver);
                mReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private BroadcastReceiver mReceiver;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes during picture-in-picture are ignored. Otherwise screenChange is
        // set so the keyboard callback caused by rotation is ignored once, and the layout is
        // rebuilt for the new orientation.
        if (isPip) {
            return;
        }
        screenChange = true;
        isKeyboardShow = false;
        if (tooltip != null) {
            tooltip.close();
        }
        hideInput();
        updateLayout();
    }

    /**
     * Portrait uses a 16:9 player, for example 1080 wide gives 1080 * 9 / 16 = 607 tall, with the
     * pager filling the rest and a 220 dp picker. Landscape goes fullscreen on the chat page, with
     * the pager taking a third of the width (2340 gives 780) and a 160 dp picker.
     */
    private void updateLayout() {
        mHandler.removeCallbacks(uiRunnable);
        mHandler.postDelayed(uiRunnable, 300);
        int width = ScreenUtil.getWidth(mActivity);
        if (isPortrait()) {
            mPlayer.setScreenNormal();
            getPlayerLayout().setOrientation(LinearLayout.VERTICAL);
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16);
            LinearLayout.LayoutParams lpP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayPager.setLayoutParams(lpP);
            mPlayer.dismissUnuseView();
            mTabLay.setVisibility(View.VISIBLE);
            mLayInfo.setVisibility(View.GONE);
            if (isLive) {
                mLayDrag.setVisibility(View.VISIBLE);
                mLayPlayerDrag.setVisibility(View.GONE);
            } else {
                mLayDrag.setVisibility(View.GONE);
                mLayPlayerDrag.setVisibility(View.GONE);
            }
            hideChest();

            ViewGroup.LayoutParams lpE = mEmotePager.getLayoutParams();
            lpE.height = ScreenUtil.dp2Px(220);
            mEmotePager.setLayoutParams(lpE);
        } else {
            mPlayer.setScreenFullscreen();
            mViewPager.setCurrentItem(0);
            getPlayerLayout().setOrientation(LinearLayout.HORIZONTAL);
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTabLay.setVisibility(View.GONE);
            mLayInfo.setVisibility(View.GONE);
            LinearLayout.LayoutParams lpP = new LinearLayout.LayoutParams(width / 3,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mLayPager.setLayoutParams(lpP);
            mPlayer.dismissUnuseView();
            mPlayer.mSwitchChat.setImageResource(R.drawable.ic_chat_open);
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
            mPlayer.mTreasure.setImageResource(R.drawable.ic_treasure_gray);

            ViewGroup.LayoutParams lpE = mEmotePager.getLayoutParams();
            lpE.height = ScreenUtil.dp2Px(160);
            mEmotePager.setLayoutParams(lpE);
        }
    }

    @Override
    public boolean isPortrait() {
        // Reports false when the activity is missing or finishing, so callers take their landscape
        // branch in those cases.
        return mActivity != null && !mActivity.isFinishing() && mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * start < end means the video is widening, so chat is closing: input is hidden and the switch
     * shows the open-chat icon. Both the container and the info panel are animated to the same
     * width.
     */
    @Override
    public void switchChat(int start, int end) {
        if (start < end) {
            hideInput();
            ImageView mSwitch = mPlayer.findViewById(R.id.chat_switch);
            mSwitch.setImageResource(R.drawable.ic_chat_open);
        } else {
            ImageView mSwitch = mPlayer.findViewById(R.id.chat_switch);
            mSwitch.setImageResource(R.drawable.ic_chat_close);
        }
        ValueAnimator screenAnim = ValueAnimator.ofInt(start, end);

        screenAnim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            videoContainerLay.getLayoutParams().width = value;
            videoContainerLay.requestLayout();

            headInfoLayout.getLayoutParams().width = value;
            headInfoLayout.requestLayout();
        });
        screenAnim.start();
    }


    /**
     * In portrait an opening keyboard shrinks the player from its current height to width * 9 /
     * 20, for example from 607 to 486 at 1080 wide, over 300 ms. Closing restores width * 9 / 16
     * unless the player was minimised. In landscape only the status bar and gift strip change.
     * Both directions do nothing during rotation or picture-in-picture.
     */
    private void onKeyboardChanged(boolean open) {
        if (screenChange || isPip) {
            return;
        }
        int width = ScreenUtil.getWidth(mActivity);
        if (open) {
            if (!isPortrait()) {
                JZUtils.showStatusBar(mActivity);
                mRVGift.setVisibility(View.GONE);
            } else {
                mLayInfo.setVisibility(View.GONE);
                mRVGift.setVisibility(View.GONE);
                isScaled = true;
                ViewGroup.LayoutParams lp = videoContainerLay.getLayoutParams();
                ValueAnimator keyAnim = ValueAnimator.ofInt(lp.height, width * 9 / 20);
                keyAnim.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    lp.height = value;
                    videoContainerLay.setLayoutParams(lp);
                });
                keyAnim.setDuration(300);
                keyAnim.start();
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
                if (giftAdapter != null && giftAdapter.getData().size() > 0) {
                    mRVGift.setVisibility(View.VISIBLE);
                }
            } else {
                if (mViewPager.getCurrentItem() == 0 || mViewPager.getCurrentItem() == 1) {
                    mLayInfo.setVisibility(View.GONE);
                }
                if (mViewPager.getCurrentItem() == 0) {
                    if (giftAdapter != null && giftAdapter.getData().size() > 0) {
                        mRVGift.setVisibility(View.VISIBLE);
                    }
                }
                ViewGroup.LayoutParams lp = videoContainerLay.getLayoutParams();
                if (isScaled) {
                    isScaled = false;
                    if (isMin) {
                        isMin = false;
                    } else {
                        ValueAnimator keyAnim = ValueAnimator.ofInt(lp.height, width * 9 / 16);
                        keyAnim.addUpdateListener(animation -> {
                            int value = (int) animation.getAnimatedValue();
                            lp.height = value;
                            videoContainerLay.setLayoutParams(lp);
                        });
                        keyAnim.setDuration(300);
                        keyAnim.start();
                    }
                }
            }
        }

    }

    @Override
    void showInput() {
        if (chatFragment != null && chatFragment.mTxtInput != null) {
            chatFragment.mTxtInput.requestFocus();
        }
        KeyboardUtil.showSoftInput(mActivity);
    }

    /**
     * With the keyboard open, opening is deferred: showEmote is set and the keyboard is closed,
     * then keyBoardHide opens the panel. onKeyboardChanged(true) runs in both cases so the player
     * shrinks as it would for the keyboard.
     */
    @Override
    void showEmote() {
        if (chatFragment != null && chatFragment.mBtnEmote != null) {
            chatFragment.mBtnEmote.setSelected(true);
        }

        if (isKeyboardShow) {
            showEmote = true;
            KeyboardUtil.hideKeyboard(mActivity, getView());
        } else {
            mDialogEmote.setVisibility(View.VISIBLE);
        }
        onKeyboardChanged(true);
    }

    /**
     * Called from page changes, rotation, picture-in-picture, chest taps and back. Each step
     * checks for missing views. It closes the keyboard, the emote panel, the share tip and the
     * gift message panel, and restores the layout.
     */
    @Override
    public void hideInput() {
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
        // The positive button reuses the subscribe button's click handler, so subscribing follows
        // the same flow as tapping it directly. The background dim is cleared so the stream stays
        // fully visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.BlueDialog);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.sub_only_emote));
        builder.setPositiveButton(getString(R.string.subscribe), (dialog, which) -> {
            dialog.dismiss();
            mBtnSub.performClick();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog mSubDialog = builder.create();
        mSubDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (!mActivity.isFinishing()) {
            mSubDialog.show();
        }
        mSubDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mActivity, R.color.blue));

    }

    private Animation updateAnim;
    private GifDrawable updateDrawable;
    private GifDrawable chargeDrawable;
    /**
     * When the charge or update GIF finishes, the drawable reference is stopped and released and
     * both chest images return to the closed chest.
     */
    private AnimationListener chargeListener = new AnimationListener() {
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
    private AnimationListener updateListener = new AnimationListener() {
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
     * The most recent gift-sender tooltip. It is closed when the keyboard rises, on rotation and
     * when the player is minimised.
     */
    public ViewTooltip.TooltipView tooltip;

    /**
     * speed is in kb/s. Values above 1024 are integer-divided into Mb/s, for example 2500 gives
     * "2Mb/s", while exactly 1024 still reads "1024kb/s". Any exception, such as speedTv not yet
     * bound, falls back to "0kb/s" when the view exists.
     */
    public void setNetSpeed(int speed) {
        try {
            String quality = "";
            if (speed >1024) {
                quality = speed / 1024 + "Mb/s";
            } else {
                quality = speed + "kb/s";
            }
            speedTv.setText(quality);
        }catch (Exception e){
            if(speedTv!=null)speedTv.setText("0kb/s");
        }
    }
    @BindView(R.id.speedTv)
    TextView speedTv;
    public String getNetSpeed(Context context) {
        if(context==null)return "0Kb/s";
        // When per-uid counters are unsupported the reading is 0; otherwise total received bytes
        // across the device are used. The rate is the change in KB times 1000 over the elapsed ms,
        // for example 512 KB over 500 ms gives 1024, or "1024kb/s". The first call compares
        // against zero baselines.
        long nowTotalRxBytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid)==TrafficStats.UNSUPPORTED?0:(TrafficStats.getTotalRxBytes()/1024);//转为KB
        long nowTimeStamp = System.currentTimeMillis();
        long diffTimeStamp = nowTimeStamp - lastTimeStamp;
        if (diffTimeStamp == 0) {
            return "0Kb/s";
        }
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / diffTimeStamp);//毫秒转换
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        String curspeed = "";
        curspeed = speed > 1024 ? speed / 1024 + "Mb/s" : speed + "kb/s";
        return curspeed;
    }
    long lastTimeStamp = 0;
    long lastTotalRxBytes = 0;

    /**
     * Stops and detaches any earlier charge GIF, then plays the charge GIF on each visible
     * overlay. If both overlays were visible, chargeDrawable would end up holding the landscape
     * one.
     */
    @Override
    public void playChargeAnim() {
        if (chargeDrawable != null) {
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

    /**
     * Shows "+value" over the visible overlay, runs the fade animation and plays the update GIF
     * once. updateListener returns the chest to the closed image afterwards.
     */
    private void playUpdateAnim(int value) {
        if (mLayDrag.getVisibility() == View.VISIBLE) {
            mTxtUpdate.setText("+" + FormatUtil.formatUpdate(value));
            mLayUpdate.setVisibility(View.VISIBLE);
            mLayUpdate.startAnimation(updateAnim);
            mChest.setImageResource(R.drawable.chest_update);
            updateDrawable = (GifDrawable) mChest.getDrawable();
            updateDrawable.removeAnimationListener(updateListener);
            updateDrawable.addAnimationListener(updateListener);
            updateDrawable.start();
        }
        if (mLayPlayerDrag.getVisibility() == View.VISIBLE) {
            mTxtPlayerUpdate.setText("+" + FormatUtil.formatUpdate(value));
            mLayPlayerUpdate.setVisibility(View.VISIBLE);
            mLayPlayerUpdate.startAnimation(updateAnim);
            mPlayerChest.setImageResource(R.drawable.chest_update);
            updateDrawable = (GifDrawable) mPlayerChest.getDrawable();
            updateDrawable.removeAnimationListener(updateListener);
            updateDrawable.addAnimationListener(updateListener);
            updateDrawable.start();
        }
    }

    /**
     * The label text is always refreshed. With a post loaded, the value is visible only to the
     * channel's own user; others get INVISIBLE, which keeps the layout space.
     */
    private void setChestValue() {
        String value = "";
        if (state == TreasureChestState.CLAIMING) {
            value = FormatUtil.formatChest(pricePool);
        } else {
            value = FormatUtil.formatChest(chestValue);
        }
        mTxtValue.setText(value);
        mTxtPlayerValue.setText(value);

        if (post == null) {
            return;
        }

        UserBean user = UserUtil.getInstance().getUser();
        if (user != null && user.getUsername().equals(post.user.username())) {
            mLayValue.setVisibility(View.VISIBLE);
            mPlayerLayValue.setVisibility(View.VISIBLE);
        } else {
            mLayValue.setVisibility(View.INVISIBLE);
            mPlayerLayValue.setVisibility(View.INVISIBLE);
        }
    }

    private void hideChest() {

    }

    /**
     * Recycles GIFs still held when the view is destroyed. The isRecycled checks prevent recycling
     * one twice.
     */
    private void recycleDrawable() {
        if (chargeDrawable != null && !chargeDrawable.isRecycled()) {
            chargeDrawable.recycle();
        }
        if (updateDrawable != null && !updateDrawable.isRecycled()) {
            updateDrawable.recycle();
        }
    }

    /**
     * Must run before initInfo, which clears giftAdapter. initView calls them in that order.
     */
    private void initStickyGift() {
        giftAdapter = new GiftAdapter();
        mRVGift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(this);
        giftMsgAdapter = new GiftMsgAdapter();
        mRVGiftMsg.setAdapter(giftMsgAdapter);
        giftMsgAdapter.setOnItemLongClickListener(this);
    }

    /**
     * Remembers the tapped gift and its view, then asks for the sender's superchats to this
     * channel for that gift type. post must be set. The answer arrives through the superchat
     * observer in initData.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StickyGiftBean item = giftAdapter.getItem(position);
        this.item = item;
        this.view = view;
        if (item != null && item.user != null) {
            liveVM.getFetchGetSuperChatRequest().setFrom(this.item.user.getUsername());
            liveVM.getFetchGetSuperChatRequest().setTo(post.user.username());
            liveVM.getFetchGetSuperChatRequest().setType(this.item.gift);
            liveVM.getFetchGetSuperChatRequest().fetchGetSuperChat(this.item.user.getUsername());
        }
    }

    /**
     * Trims only when the strip holds at least MAX_SIZE items and the first visible item is within
     * the first six positions. For example, with 100 items and item 3 first visible, optimizeList
     * receives 0 and 49.
     */
    private void checkListSize() {
        int firstVisible = ((LinearLayoutManager) mRVGift.getLayoutManager()).findFirstVisibleItemPosition();
        int count = giftAdapter.getItemCount();
        if (count >= MAX_SIZE && firstVisible <= 5) {
            giftAdapter.optimizeList(0, count - OPTIMIZE_SIZE - 1);
        }
    }

    /**
     * Posted so the scroll happens after the inserted item has been laid out.
     */
    private void scrollToLeft() {
        mRVGift.post(() -> mRVGift.scrollToPosition(0));
    }

    /**
     * Marks the tip as shown through ShareUtil, but draws it only in landscape. It keeps the
     * player controls visible so the share button anchor exists, and rocks the tooltip between -1°
     * and 1° every 400 ms until hideShareTips cancels it.
     */
    private void showShareTips() {
        ShareUtil.setShareTips(mActivity);
        View tipsView = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
        TextView tips = tipsView.findViewById(R.id.tips);
        tips.setText(getString(R.string.share_tips));
        tips.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(mActivity, R.drawable.ic_diamond_12), null);
        if (!isPortrait()) {
            if (mPlayer.bottomContainer.getVisibility() == View.VISIBLE) {
                mPlayer.startDismissControlViewTimer();
            } else {
                mPlayer.onClickUiToggle();
            }
            shareToolTip = ViewTooltip.on(this, mPlayer.mBtnShare)
                    .autoHide(false, 0)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(tipsView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.gray_))
                    .show();
            shakeAnim = ObjectAnimator.ofFloat(shareToolTip, "rotation", -1f, 1f);
            shakeAnim.setDuration(400);
            shakeAnim.setRepeatCount(ValueAnimator.INFINITE);
            shakeAnim.setRepeatMode(ValueAnimator.REVERSE);
            shakeAnim.start();
        }
    }

    @Override
    public void hideShareTips() {
        if (shakeAnim != null && shakeAnim.isRunning()) {
            shakeAnim.cancel();
            shakeAnim = null;
        }
        if (shareToolTip != null) {
            shareToolTip.close();
            shareToolTip = null;
        }
    }

    /**
     * Needs a loaded post. The category is passed only for live posts.
     */
    @Override
    public void showShareDialog() {
        if (post == null) {
            return;
        }
        hideShareTips();
        hideInput();
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("username", post.user.username());
        bundle.putString("displayname", post.user.displayname());
        LogUtil.d(post.user.username());
        LogUtil.d(post.user.displayname());
        if (isLive) {
            bundle.putString("category", post.category);
        }
        LogUtil.d(post.category);
        fragment.setArguments(bundle);
        fragment.show(mActivity.getSupportFragmentManager(), "Share");
    }

    /**
     * Checks 10 seconds later whether the tip is still due and the fragment still visible with
     * chat ready.
     */
    @Override
    void checkShare() {
        mHandler.postDelayed(() -> {
            if (ShareUtil.getShareTips(mActivity) && isVisible() && chatFragment != null) {
                showShareTips();
            }
        }, 10000);
    }

    /**
     * Shown once, since the preference is turned off immediately. In portrait the shadow matches
     * the pager height, and the guide slides in 2 seconds later. A guest tap sets doFollow and
     * opens the account screen, so setInfo can follow after login. Every tap is logged as
     * "follow_click".
     */
    private void showGuide() {
        if (PrefUtil.INSTANCE.getFollowGuide(mActivity) && post != null && !isFollowing
                && mLayFollowGuide.getVisibility() == View.GONE) {
            PrefUtil.INSTANCE.setFollowGuide(mActivity, false);
            ViewGroup.LayoutParams lp = mLayShadow.getLayoutParams();
            if (isPortrait()) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = mLayPager.getHeight();
            }
            mTxtFollowGuide.setText(String.format(getString(R.string.follow_guide), post.user.displayname()));
            mLayFollowTrans.setLayoutParams(lp);
            new Handler().postDelayed(() -> {
                mLayFollowGuide.setVisibility(View.VISIBLE);
                mLayFollowGuide.startAnimation(mActivity.slideUp);
            }, 2000);
            // Captured when the guide is set up, so the tap handler uses whoever was logged in at
            // that moment.
            UserBean user = UserUtil.getInstance().getUser();
            mGuideFollow.setOnClickListener(view -> {
                hideGuide();
                if (user == null) {
                    doFollow = true;
                    DaltaDorApp.startNew = true;
                    startActivity(new Intent(mActivity, AccountActivity.class));
                } else if (post != null) {
                    ActionUtil.getInstance().followUser(mActivity, post.user.username());
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "FollowGuide");
                if (user == null) {
                    bundle.putString("item_name", "guest");
                } else {
                    bundle.putString("item_name", user.getUsername());
                }
                bundle.putString("eventAction", "follow_click");
                mActivity.logEvent(bundle);
            });
        }
    }

    private void hideGuide() {
        if (mLayFollowGuide.getVisibility() == View.VISIBLE) {
            mLayFollowGuide.startAnimation(mActivity.slideDown);
            mLayFollowGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the panel is already visible. The shadow is sized to the chat page, the
     * sender's badge is set and the title, content and divider are themed by gift type; other
     * types get no divider drawable. Each superchat becomes one GiftMsgBean row.
     */
    private void showGiftMsg(UserBean sender, DonationType type, List<SuperchatQuery.Superchat> superchats) {
        if (mLayGiftMsg.getVisibility() == View.GONE) {
            if (chatFragment != null && chatFragment.getView() != null) {
                ViewGroup.LayoutParams lp = mLayShadow.getLayoutParams();
                if (isPortrait()) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = chatFragment.getView().getHeight();
                } else {
                    lp.width = chatFragment.getView().getWidth();
                    lp.height = chatFragment.getView().getHeight();
                }
                mLayShadow.setLayoutParams(lp);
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
            Drawable divider;
            switch (type) {
                case NINJAGHINI:
                    mLayTitle.setBackgroundResource(R.drawable.bg_daltador_title);
                    mLayContent.setBackgroundResource(R.drawable.bg_daltador_content);
                    divider = ContextCompat.getDrawable(mActivity, R.drawable.divider_daltador);
                    break;
                case NINJET:
                    mLayTitle.setBackgroundResource(R.drawable.bg_blue_title);
                    mLayContent.setBackgroundResource(R.drawable.bg_blue_content);
                    divider = ContextCompat.getDrawable(mActivity, R.drawable.divider_blue);
                    break;
                default:
                    divider = null;
                    break;
            }
            DividerItemDecoration decoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(divider);
            mRVGiftMsg.addItemDecoration(decoration);
            List<GiftMsgBean> list = new ArrayList<>();
            for (SuperchatQuery.Superchat superchat : superchats) {
                list.add(new GiftMsgBean(sender, superchat));
            }
            giftMsgAdapter.setNewData(list);
        }
    }

    private void hideGiftMsg() {
        if (mLayGiftMsg.getVisibility() == View.VISIBLE) {
            mLayGiftMsg.startAnimation(mActivity.slideDown);
            mLayGiftMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a sender card and anchors a tooltip below the tapped gift that hides after 1500 ms.
     * Only the two handled gift types produce a tooltip, each in its own colour.
     */
    private void showGiftTooltip(StickyGiftBean bean, View anchor) {
        View senderView = mActivity.getLayoutInflater().inflate(R.layout.view_gift_sender, null);
        ImageView avatar = senderView.findViewById(R.id.avatar);
        ImageView verified = senderView.findViewById(R.id.verified);
        TextView name = senderView.findViewById(R.id.name);
        GlideApp.with(mActivity)
                .load(ImageUtil.SIHResize(bean.user.getAvatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(avatar);
        if (bean.user.getPartnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            verified.setImageResource(R.drawable.ic_global);
            verified.setVisibility(View.VISIBLE);
        } else if (bean.user.getPartnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            verified.setImageResource(R.drawable.ic_verified);
            verified.setVisibility(View.VISIBLE);
        } else {
            verified.setVisibility(View.GONE);
        }
        name.setText(bean.user.getDisplayname());
        if (bean.gift == DonationType.NINJAGHINI) {
            tooltip = ViewTooltip.on(mActivity, anchor)
                    .autoHide(true, 1500)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .arrowWidth(0)
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(senderView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.daltador))
                    .show();
        } else if (bean.gift == DonationType.NINJET) {
            tooltip = ViewTooltip.on(mActivity, anchor)
                    .autoHide(true, 1500)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .arrowWidth(0)
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(senderView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.blue))
                    .show();
        }
    }

    /**
     * Offers no options for a message sent by the viewer or when no post is loaded. Guests get the
     * option sheet without username, streamer or message id. Up to two badges are passed.
     * Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        GiftMsgBean msg = giftMsgAdapter.getItem(position);
        UserBean sender = msg.getUser();
        if (post == null) {
            return false;
        }
        UserBean me = UserUtil.getInstance().getUser();
        if (me != null && sender.getUsername().equals(me.getUsername())) {
            return false;
        }
        SCOptionFragment fragment = new SCOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", sender.getAvatar());
        bundle.putString("displayName", sender.getDisplayname());
        bundle.putSerializable("status", sender.getPartnerStatus());
        if (sender.getBadgesStr().size() >= 1) {
            bundle.putString("badge1", sender.getBadgesStr().get(0));
        }
        if (sender.getBadgesStr().size() == 2) {
            bundle.putString("badge2", sender.getBadgesStr().get(1));
        }
        if (me != null) {
            bundle.putString("username", sender.getUsername());
            bundle.putString("streamer", post.user.username());
            bundle.putBoolean("canSub", post.user.canSubscribe());
            bundle.putString("messageId", msg.getSuperchat().id());
        }
        fragment.setArguments(bundle);
        fragment.show(mActivity.getSupportFragmentManager(), "StreamChat Option");
        return false;
    }

    /**
     * Offers the claim sheet for an ongoing gift subscription unless the viewer is the streamer or
     * the gifter.
     */
    private void setGiftSub() {
        if (post.user.ongoingGiftSub() != null) {
            UserFragment gifter = post.user.ongoingGiftSub().gifter().fragments().userFragment();
            UserBean user = UserUtil.getInstance().getUser();
            if (user != null && (user.getUsername().equals(post.user.username())
                    || user.getUsername().equals(gifter.username()))) {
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

    /**
     * Moves the rerun to its next source and rebuilds the player, which runs the mature gate check
     * again.
     */
    @Override
    public void playNextRerun() {
        if (isRerun) {
            post.updateRerunSource();
            setupPlayer();
        }
    }

    /**
     * Followers get a plain notice. Non-followers other than the streamer get a follow prompt
     * whose positive button clicks the follow button.
     */
    private void showRerunTips() {
        UserBean user = UserUtil.getInstance().getUser();
        if (isFollowing) {
            DialogUtil.showDialog(mActivity, String.format(getString(R.string.rerun_tips), post.user.displayname()));
        } else if (user == null || !user.getUsername().equals(post.user.username())) {
            AlertDialog dialog = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle).create();
            dialog.setCancelable(true);
            dialog.setMessage(String.format(getString(R.string.rerun_follow_tips), post.user.displayname()));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Later), (di, which) -> dialog.dismiss());
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.follow), (di, which) -> mBtnFollow.performClick());
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * The composed file is written to the cache directory. Progress fills the first half of the
     * bar. An error shows its code and hides the tip after 2 seconds. On completion the composer
     * is released and the upload URL is requested, all on the UI thread because the callbacks
     * arrive elsewhere. A non-zero immediate result is shown as well.
     */
    private void composeVideo(String config) {
        AliyunIVodCompose mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(mActivity.getApplicationContext());
        mOutputPath = mActivity.getCacheDir().getAbsolutePath() + File.separator
                + System.currentTimeMillis() + COMPOSE_SUFFIX;
        AliyunIComposeCallBack composeCallBack = new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                mActivity.runOnUiThread(() -> {
                    mTxtClip.setText(String.valueOf(errorCode));
                    mTxtClip.postDelayed(() -> mTxtClip.setVisibility(View.GONE), 2000);
                });
            }

            @Override
            public void onComposeProgress(int progress) {
                mActivity.runOnUiThread(() -> mClipProgress.setProgress(progress / 2));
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
        int result = mCompose.compose(config, mOutputPath, composeCallBack);
        if (result != 0) {
            mTxtClip.setText(String.valueOf(result));
        }
    }

    /**
     * A returned err is shown and stops the chain. Otherwise the upload starts and clipUrl is set
     * to the video URL. addClip runs only after the upload response is posted to the UI thread, so
     * clipUrl is set before it is read.
     */
    private void getUploadUrl() {
        ApolloCallback<GenerateUrlMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<GenerateUrlMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GenerateUrlMutation.Data> response) {
                if (!isAdded()) {
                    return;
                }
                GenerateUrlMutation.ClipPresignURLGenerate generate = response.getData().clipPresignURLGenerate();
                if (generate.err() != null) {
                    ErrorFragment error = generate.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, error);
                    return;
                }
                if (generate.presignURL() != null) {
                    uploadClip(generate.presignURL().url());
                    clipUrl = generate.presignURL().videoURL();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);
        GenerateUrlMutation mutation = GenerateUrlMutation.builder().streamer(clipStreamer).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);
    }

    /**
     * PUTs the raw file with upload progress mapped into the second half of the bar, for example
     * 40 gives 70. OkHttp calls back on its own thread, so every view change goes through
     * runOnUiThread. Success hides the panel and registers the clip; an HTTP error or network
     * failure shows its code or message and hides the panel after 2 seconds.
     */
    private void uploadClip(String uploadUrl) {
        mClipProgress.setProgress(50);
        File file = new File(mOutputPath);
        OkHttpClient client = new OkHttpClient.Builder().build();
        RequestBody body = RequestBody.create(MediaType.parse("video/*"), file);
        ProgressRequestBody progressBody = new ProgressRequestBody(body, progress -> mClipProgress.setProgress(progress / 2 + 50));
        FirebasePerfOkHttpClient.enqueue(client.newCall(new Request.Builder().url(uploadUrl).put(progressBody).build()), new Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (response.isSuccessful()) {
                    mActivity.runOnUiThread(() -> {
                        mLayClip.setVisibility(View.GONE);
                        addClip();
                    });
                } else {
                    mActivity.runOnUiThread(() -> {
                        mTxtClip.setText(String.valueOf(response.code()));
                        mLayClip.postDelayed(() -> mLayClip.setVisibility(View.GONE), 2000);
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mActivity.runOnUiThread(() -> {
                    mTxtClip.setText(e.getLocalizedMessage());
                    mLayClip.postDelayed(() -> mLayClip.setVisibility(View.GONE), 2000);
                });
            }
        });
    }

    /**
     * Registers the clip with its streamer, permlink, URL, thumbnail, description and chat flag. A
     * returned err is shown, and the share sheet then opens with add.id().
     */
    private void addClip() {
        ApolloCallback<AddClipMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<AddClipMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<AddClipMutation.Data> response) {
                if (!isAdded()) {
                    return;
                }
                AddClipMutation.ClipAdd add = response.getData().clipAdd();
                if (add.err() != null) {
                    ErrorFragment error = add.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, error);
                }
                showClipShare(add.id());
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);
        AddClipMutation mutation = AddClipMutation.builder()
                .streamer(clipStreamer)
                .permlink(clipPermlink)
                .url(clipUrl)
                .thumbnailUrl(clipImgUrl)
                .description(clipTitle)
                .sendChat(clipSendChat)
                .build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);
    }

    /**
     * The clipper is added only for a logged-in user. The preview and streamer come from the
     * shared clip fields.
     */
    private void showClipShare(String id) {
        UserBean user = UserUtil.getInstance().getUser();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        if (user != null) {
            bundle.putString("clipper", user.getUsername());
        }
        bundle.putString("previewURL", clipImgUrl);
        bundle.putString("streamer", clipStreamer);
        ShareClipFragment fragment = new ShareClipFragment();
        fragment.setArguments(bundle);
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, "Clip share").commitAllowingStateLoss();
    }

    /**
     * Requires mySubscription to be non-null, which setInfo checks before calling.
     */
    private void showSubStreakFragment() {
        Bundle bundle = new Bundle();
        SubStreakFragment fragment = new SubStreakFragment();
        bundle.putString("streamer", post.user.username());
        bundle.putInt("sub_streak", post.user.mySubscription().subStreak());
        fragment.setArguments(bundle);
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, "Sub Streak").commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStreamManagerPlayEvent(StreamManagerPlayEvent event) {
    }



    public PlaySource getPost() {
        return post;
    }

    private YouTubeVideoView getPlayerLayout() {
        return mLayPlayer;
    }

    /**
     * Holds the fragment through a WeakReference, so a pending download does not keep a destroyed
     * fragment alive. doInBackground returns the playlist text or null.
     */
    private static class DownloadFileTask extends AsyncTask<Void, Void, String> {
        private WeakReference<StreamManagerPlayerFragment> fragmentReference;
        private String urlStr;

        private DownloadFileTask(StreamManagerPlayerFragment fragment, String urlStr) {
            fragmentReference = new WeakReference<>(fragment);
            this.urlStr = urlStr;
        }

        @Override
        protected String doInBackground(Void... voids) {
            InputStream inputStream = null;
            BufferedReader reader = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urlStr).openConnection());
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(60000);
                // Any status of 400 or more, or any exception, yields null. onPostExecute then
                // falls back to handing the raw URL to the player.
                if (connection.getResponseCode() >= 400) {
                    return null;
                }
                inputStream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                String line;
                // Rejoins the lines with CRLF so the parser receives the playlist line by line as
                // served.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\r\n");
                }
                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            LogUtil.d(result + "result" + urlStr);
            // onPostExecute runs on the main thread and does nothing if the fragment is gone or no
            // longer has a player or post. A non-empty playlist is parsed into an ordered map and
            // played from its first entry. Reruns seek to startSecond * 1000 ms. Playback starts
            // if needed, and the player's runnable is rescheduled for 30 seconds later.
            StreamManagerPlayerFragment fragment = fragmentReference.get();
            if (fragment != null && fragment.mPlayer != null && fragment.post != null) {
                if (!TextUtils.isEmpty(result)) {
                    LinkedHashMap<String, String> map = M3u8Parser.getInstance().parse(fragment.mActivity, result);
                    JZDataSource source = new JZDataSource(map, "");
                    source.currentUrlIndex = 0;
                    source.headerMap.put("key", "value");
                    source.coverUrl = fragment.post.thumbnailUrl;
                    fragment.mPlayer.setUp(source, 0, JZMediaExo2.class);
                    if (fragment.isRerun && fragment.post != null) {
                        fragment.mPlayer.seekToInAdvance = fragment.post.startSecond * 1000;
                    }
                } else {
                    fragment.mPlayer.setUp(urlStr, "", fragment.post.user.displayname(), fragment.post.thumbnailUrl, 0, JZMediaExo2.class);
                }
                if (fragment.mPlayer.state != Jzvd.STATE_PLAYING) {
                    fragment.mPlayer.startVideo();
                }
                fragment.mPlayer.mHandler.removeCallbacks(fragment.mPlayer.runnable);
                fragment.mPlayer.mHandler.postDelayed(fragment.mPlayer.runnable, 30000);
            }
        }
    }

}
