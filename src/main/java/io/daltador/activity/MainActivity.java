/*
 * Runs the app's main screen: a pager of five tab pages switched by a bottom bar, plus a player
 * fragment that can shrink into picture-in-picture. On creation it connects a shared billing
 * client. The view setup step then loads badges and four benefit campaigns, whose LiveData
 * observers (wired in bindData) show or hide draggable campaign entries. handleLogin resolves the
 * stored login token and only then builds the pager, so the page adapter stays null until that
 * request finishes either way. onResume consumes deep links and notification extras from the
 * current intent and clears it. EventBus subscribers, registered in initData and unregistered in
 * onDestroy, react to login refreshes, player closing and profile-center open/close requests.
 */
package io.daltador.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import go.daltador.BenefitQuery;
import go.daltador.DailyReportQuery;
import go.daltador.GetNotifyByTypeAndReadQuery;
import go.daltador.GetPointRankSeasonRewardNotReadEventsQuery;
import go.daltador.GetUsElectionNotReadNotificationQuery;
import go.daltador.HasUnreadMessagesQuery;
import go.daltador.IsBlockedRegionQuery;
import go.daltador.IsFirstThirdLoginQuery;
import go.daltador.ListBadgeResourceQuery;
import go.daltador.MyInfoQuery;
import go.daltador.RankDonationListQuery;
import go.daltador.ReadPointRankSeasonRewardNotifyMutation;
import go.daltador.RefreshEmailQuery;
import go.daltador.SendVerifyLinkMutation;
import go.daltador.UpdateNotifyReadByIdMutation;
import go.daltador.VerifyEmailMutation;
import go.daltador.fragment.DailyReportFragment;
import go.daltador.fragment.MeFragment;
import go.daltador.type.NotifyType;
import go.daltador.type.RankingType;
import go.daltador.type.SearchBenefitReq;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.activity.live.dialog.NewFunNoticeCenterDialog;
import io.daltador.activity.live.dialog.ReceiveApenftCenterDialog;
import io.daltador.activity.live.dialog.ReceiveLemonCenterDialog;
import io.daltador.adapter.CategoryGridAdapter;
import io.daltador.adapter.MainActiviityFragPagerAdapter;
import io.daltador.app.activity.ActivityViewModel;
import io.daltador.app.ad.AdFragment;
import io.daltador.app.ad.DisplayAdvertiseModel;
import io.daltador.app.ad.SplashAdConfigArgs;
import io.daltador.app.event.ChristmasEventDialogFragment;
import io.daltador.app.pip.PIPManager;
import io.daltador.bean.ReportItem;
import io.daltador.bean.UserBean;
import io.daltador.bean.active.ApenftReceiveInfo;
import io.daltador.bean.active.EasterListItemInfo;
import io.daltador.common.vo.Resource;
import io.daltador.core.action.SequenceActionManager;
import io.daltador.core.lifecycle.LifecycleHelper;
import io.daltador.core.viewmodel.LazyViewModel;
import io.daltador.dialog.EasterDialog;
import io.daltador.dialog.LemonDropDialog;
import io.daltador.eventbus.AddFirstLemonPurchaseEvent;
import io.daltador.eventbus.BalanceEvent;
import io.daltador.eventbus.ClosePlayerFragEvent;
import io.daltador.eventbus.CloseProfileCenterEvent;
import io.daltador.eventbus.DaltaDorEvent;
import io.daltador.eventbus.HomeTabCLickEvent;
import io.daltador.eventbus.OpenProfileCenterEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.ProfileCenterRefreshEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.eventbus.RewardSucEvent;
import io.daltador.eventbus.StopLiveEvent;
import io.daltador.eventbus.UserBeanEvent;
import io.daltador.fragment.ConnectFragment;
import io.daltador.fragment.FollowFragment;
import io.daltador.fragment.HomeFragment;
import io.daltador.fragment.NotificationsFragment;
import io.daltador.fragment.PlayerFragment;
import io.daltador.fragment.ProfileFragment;
import io.daltador.fragment.ReportFragment;
import io.daltador.fragment.RewardSucFragment;
import io.daltador.fragment.SearchFragment;
import io.daltador.fragment.SubCashbackFragment;
import io.daltador.fragment.SysMsgFragment;
import io.daltador.home.vm.HomeVM;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.notification.FirebaseUtil;
import io.daltador.popup.MyPopupWindow;
import io.daltador.profile.view.ProfileCenterFragment;
import io.daltador.profile.view.ProfileCenterOverFragment;
import io.daltador.service.Media3PlaybackService;
import io.daltador.sub.ui.MySubscriptionsFragment;
import io.daltador.util.ActionUtil;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.AppSpUtil;
import io.daltador.util.DateUtils;
import io.daltador.util.DialogUtil;
import io.daltador.util.LanguageUtil;
import io.daltador.util.LoginUtil;
import io.daltador.util.PurchaseUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.SpUtils;
import io.daltador.util.StringUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;
import io.daltador.widget.CustomViewPager;
import io.daltador.widget.DraggableFrameLayout;
import io.daltador.widget.GridSpacingItemDecoration;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import kotlin.Lazy;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

/**
 * Serves as the item-click listener for the category grid and as the purchases listener passed
 * through setListener(this) to every billing client it builds.
 */
public class MainActivity extends StreamBaseActivity implements OnItemClickListener, PurchasesUpdatedListener {

    @BindView(R.id.notifications_lottie)
    LottieAnimationView notifications_lottie;
    @BindView(R.id.notifications_text)
    TextView notifications_text;

    /**
     * Created in initData only on Android O and later. minimize and updatePictureInPictureActions
     * share this one builder, so the aspect ratio set by one and the actions set by the other both
     * end up in the params each of them builds.
     */
    private PictureInPictureParams.Builder mPipBuilder;

    /**
     * The broadcast behind the picture-in-picture action uses this action string and carries
     * CONTROL_TYPE_PLAY or CONTROL_TYPE_PAUSE under EXTRA_CONTROL_TYPE, as built in
     * updatePictureInPictureActions.
     */
    public static final String ACTION_MEDIA_CONTROL = "media_control";
    public static final String EXTRA_CONTROL_TYPE = "control_type";
    public static final int REQUEST_PLAY = 1;
    public static final int REQUEST_PAUSE = 2;
    public static final int CONTROL_TYPE_PLAY = 1;
    public static final int CONTROL_TYPE_PAUSE = 2;

    /**
     * Swiping is turned off in setupViewPager, so pages change only through setCurrentItem calls.
     * Index 0 is home, 1 is following, 2 is notifications, 3 is profile and 4 is the
     * profile-center slot, and code throughout this class relies on that order.
     */
    @BindView(R.id.view_pager) CustomViewPager mViewPager;
    @BindView(R.id.fortuneWheelLayout)
    DraggableFrameLayout fortuneWheelLayout;
    @BindView(R.id.closeFortuneWheelTV)
    TextView closeFortuneWheelTV;
    @BindView(R.id.fortuneWheelIv)
    ImageView fortuneWheelIv;

    @BindView(R.id.election_showdown_entraLayout)
    DraggableFrameLayout election_showdown_entraLayout;
    @BindView(R.id.election_showdown_entraIV)
    ImageView election_showdown_entraIV;
    @BindView(R.id.election_showdown_entraTV)
    TextView election_showdown_entraTV;

    @BindView(R.id.all_saints_dayLayout)
    DraggableFrameLayout all_saints_dayLayout;

    @BindView(R.id.beginnerTasksLayout)
    DraggableFrameLayout beginnerTasksLayout;

    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.sendEmailLayout)
    LinearLayout sendEmailLayout;
    @BindView(R.id.sendEmailTV)
    TextView sendEmailTV;
    @BindView(R.id.verifyEmailLayout)
    RelativeLayout verifyEmailLayout;
    @BindView(R.id.emailTtileTV)
    TextView emailTtileTV;

    @BindView(R.id.lemonDropIv)
    ImageView lemonDropIv;

    @BindView(R.id.easterLayout)
    RelativeLayout easterLayout;

    @BindView(R.id.emailHintTV)
    TextView emailHintTV;

    @BindView(R.id.profile_red_ovalTV)
    TextView profile_red_ovalTV;

    @BindView(R.id.notifications_red_ovalTV)
    RoundTextView notifications_red_ovalTV;

    @BindView(R.id.following_layout)
    RelativeLayout following_layout;
    @BindView(R.id.following_lottie)
    LottieAnimationView following_lottie;
    @BindView(R.id.following_text)
    TextView following_text;

    @BindView(R.id.home_layout)
    RelativeLayout home_layout;
    @BindView(R.id.home_lottie)
    LottieAnimationView home_lottie;
    @BindView(R.id.home_text)
    TextView home_text;

    @BindView(R.id.profile_lottie)
    LottieAnimationView profile_lottie;
    @BindView(R.id.profile_text)
    TextView profile_text;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Stays null until setupViewPager runs after the login lookup. onBackPressed, the tab clicks
     * and the profile-center event handlers check it for that reason.
     */
    MainActiviityFragPagerAdapter adapter;
    private HomeFragment homeFragment;
    /**
     * Kept so that opening the notifications tab can call reFreshData on the instance shown in
     * page 2.
     */
    NotificationsFragment notificationsFragment;

    /**
     * Time in milliseconds of the last "press again to exit" toast. A second back press within
     * 2000 ms of it closes the screen.
     */
    private long exitTime;
    /**
     * Epoch milliseconds that bound the windows tested by isPreHappy, isHappyHour and
     * isAfterHappy. They are public, are never assigned in this class and default to 0, so all
     * three checks return false until a caller sets them.
     */
    public long preStartTime;
    public long startTime;
    public long endTime;

    //分类
    @BindView(R.id.recycler_view)
    RecyclerView mRVCategory;
    @BindView(R.id.category_lay)
    View mLayCategory;
    /**
     * Category grid shown in the mLayCategory overlay. A click on position n moves homeFragment's
     * pager to page n (see onItemClick).
     */
    public CategoryGridAdapter mCategoryAdapter;

    /**
     * Koin resolves the manager only on the first getValue(), which happens in onUserLeaveHint
     * after every cheaper picture-in-picture condition has passed.
     */
    private Lazy<PIPManager> mPIPManager = KoinJavaComponent.inject(PIPManager.class);
    private Lazy<ActivityViewModel> mActivityViewModel = new LazyViewModel<>(ActivityViewModel.class,  () -> this);

    private void initAds() {        

    }

    @Override
    protected boolean useImmersion() {
        return false;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The future returned by buildAsync is discarded. The call only opens a connection to the
        // Media3PlaybackService session, and it is skipped when isSamsungAndroid11 is true; on
        // that branch onCreate prepares a notification channel instead.
        if (!AppBusinessUtil.isSamsungAndroid11()) {
            // 获取 MediaController
            new MediaController.Builder(this, new SessionToken(this, new ComponentName(this, Media3PlaybackService.class))).buildAsync();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the chosen language is applied before any setup the
        // base class does.
        AppBusinessUtil.checkLanguage(this);
        super.onCreate(savedInstanceState);

        initClient();

        // Notification channels are required on Android O and later. createNotificationChannel
        // with an id that already exists does not add a second channel, so running this on every
        // creation does no harm.
        if (AppBusinessUtil.isSamsungAndroid11()) {
            // 创建Notification Channel
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel =
                        new NotificationChannel("media3playbackservice_channel_id",
                                "Media3playbackservice Channel",
                                NotificationManager.IMPORTANCE_LOW);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Set to true only by initClient's connection listener. checkPurchase reads it to decide
     * whether PurchaseUtil.billingClient can be reused or a new connection must be made.
     */
    boolean onBillingSetupFinishedOK;
    /**
     * Builds the billing client, stores it in the static PurchaseUtil.billingClient so other
     * classes can use it, and connects. When setup succeeds it looks up two subscription products,
     * compares their prices and stores the result as price_change_flag.
     */
    private void initClient() {
        PurchaseUtil.billingClient = BillingClient.newBuilder(MainActivity.this)
                .enablePendingPurchases()
                .setListener(this).build();
        PurchaseUtil.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    onBillingSetupFinishedOK = true;

                    // Every listed id is requested as a SUBS product. The comparison further down
                    // reads the first two results, so this list needs at least two ids.
                    List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

                    List<String> myList = new ArrayList<>();
                    myList.add("android_sub_topic_10");
                    myList.add("prd_subscription_samplestreamer_p1m");

                    for (String productId : myList) {
                        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build();

                        productList.add(product);
                    }

                    QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

                    // The callback may arrive on a thread other than the main one. It only writes
                    // a preference and touches no views.
                    PurchaseUtil.billingClient.queryProductDetailsAsync(
                            params,
                            (billingResult1, productDetailsList) -> {
                                // When the query is not OK, nothing is written and
                                // price_change_flag keeps whatever value was stored before.
                                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                                    try {
                                        // The flag is true when the price in micros of the first
                                        // pricing phase of the first offer differs between result
                                        // 0 and result 1. For example, 4990000 against 4990000
                                        // stores false. With fewer than two results, no offers or
                                        // null offer details, the chain throws, and the catch
                                        // stores false.
                                        boolean change = productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() !=
                                                productDetailsList.get(1).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                                        SpUtil.putBoolean("price_change_flag", change);
                                    } catch (Exception e) {
                                        SpUtil.putBoolean("price_change_flag", false);
                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Lets pages hide the email banner from outside. Selecting any tab other than home also hides
     * it, in the page listener in setupViewPager.
     */
    public void hideVerifyEmailLayout() {
        verifyEmailLayout.setVisibility(View.GONE);
    }

    LiveVM liveVM;
    HomeVM homeVM;

    @Override
    protected void initData() {
        // Both ViewModels are scoped to this activity, so fragments that ask the activity for them
        // get the same instances. initView reads liveVM, so this method has to run before
        // initView.
        liveVM = new ViewModelProvider(this).get(LiveVM.class);

        // Matched by unregister in onDestroy. Every @Subscribe method below only receives events
        // between those two calls.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPipBuilder = new PictureInPictureParams.Builder();
        }

        initAds();
        // The ban result arrives through the observer registered later in bindData. Because
        // LiveData hands its latest value to a new observer, a result that comes back before
        // bindData runs is still seen.
        liveVM.getBanRegionRequest().requestBanCheck();

        homeVM = new ViewModelProvider(this).get(HomeVM.class);

        // Returning true consumes the long press, so the click handler for lemonDropIv does not
        // run after it and LemonDropDialog stays closed.
        lemonDropIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    /**
     * Repeats initView's four campaign requests and the two unread-reward lookups. The
     * RefreshEvent handler calls it after a login change (any bonus except 111), so the campaign
     * entries and reward dialogs follow the new account. Results reach the observers in bindData.
     */
    public void fetchActive() {
        if (liveVM != null) {
            SearchBenefitReq req = SearchBenefitReq.builder()
                    .name("FortuneWheel")
                    .build();
            liveVM.getLemonOffRequest().fetchBenefitOff(req);

            SearchBenefitReq req1 = SearchBenefitReq.builder()
                    .name("EasterDay")
                    .build();

            liveVM.getLemonOffRequest().fetchEasterBenefitOff(req1);


            SearchBenefitReq req2 = SearchBenefitReq.builder()
                    .name("FestiveSpinParty_2024")
                    .build();

            liveVM.getLemonOffRequest().fetchHalloweenBenefitOff(req2);


            SearchBenefitReq req3 = SearchBenefitReq.builder()
                    .name("Election Showdown")
                    .build();

            liveVM.getLemonOffRequest().fetcheElectionBenefitOff(req3);

            getNotifyByTypeAndReadQuery();
            getUsElectionNotReadNotificationQuery();
        }
    }

    /**
     * Requires initData to have run, because liveVM is used right away. The order of the calls
     * below matters: bindData attaches observers after the requests start, which works because
     * LiveData replays the latest value to new observers.
     */
    @Override
    protected void initView() {
        // Sends the selected language under the method name "onLanguageChanged" through
        // DaltaDorApp.invokeFlutterMethod.
        DaltaDorApp.invokeFlutterMethod("onLanguageChanged", LanguageUtil.getSelectLanguageInfo().selectedLAnguage);
        // Called with false, a signed-out user sees the profile dot until it has once been opened,
        // and a signed-in user never gets it from this call.
        initProfileRedOvalTV(false);
        // Progress 1 is the last frame of the home animation, which marks page 0, the first page
        // shown, as selected.
        home_lottie.setProgress(1);
        liveVM.getBadgeRequest().queryBadge();

        // Each name goes to its own fetch and its own LiveData: "FortuneWheel" drives
        // fortuneWheelLayout, "EasterDay" drives easterLayout, "FestiveSpinParty_2024" drives
        // all_saints_dayLayout and "Election Showdown" drives election_showdown_entraLayout.
        SearchBenefitReq req = SearchBenefitReq.builder()
                .name("FortuneWheel")
                .build();
        liveVM.getLemonOffRequest().fetchBenefitOff(req);

        SearchBenefitReq req1 = SearchBenefitReq.builder()
                .name("EasterDay")
                .build();
        liveVM.getLemonOffRequest().fetchEasterBenefitOff(req1);


        SearchBenefitReq req2 = SearchBenefitReq.builder()
                .name("FestiveSpinParty_2024")
                .build();

        liveVM.getLemonOffRequest().fetchHalloweenBenefitOff(req2);


        SearchBenefitReq req3 = SearchBenefitReq.builder()
                .name("Election Showdown")
                .build();

        liveVM.getLemonOffRequest().fetcheElectionBenefitOff(req3);

        initBtmNav();
        initCategoryLay();
        // handleLogin builds the pager through initViews on every outcome, so the tab pages exist
        // only after this call's network request settles or, with no stored token, right away.
        handleLogin();
        checkReferrer();
        getNotifyByTypeAndReadQuery();
        getUsElectionNotReadNotificationQuery();
        bindData();

        // A 60-second minimum fetch interval means fetchAndActivate calls within 60 s of a
        // successful fetch use cached values. On failure the previously stored hide_x_m_tag and
        // hide_version are left unchanged.
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build());
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            long hide_x_m_tag = mFirebaseRemoteConfig.getLong("hide_x_m_tag");
                            String hide_version = mFirebaseRemoteConfig.getString("hide_version");
                            SpUtils.getInstance().put("hide_x_m_tag", hide_x_m_tag);
                            SpUtils.getInstance().put("hide_version", hide_version);
                        }
                    }
                });

        // Created here but started only from onViewClicked when a verification link is sent. The
        // first tick fires at once with about 60500 ms left, and 60500 / 1000 = 60, so the label
        // starts at "60s". It then counts down once per second until onFinish.
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long l) {
                if (sendEmailTV != null) {
                    sendEmailTV.setText(getString(R.string.resend_in) + " " + l / 1000 + "s");
                }
            }

            // Puts the send button back in its idle state: resend label, enabled layout and text,
            // and the spinner hidden. onViewClicked changed all of these when the countdown
            // started.
            @Override
            public void onFinish() {
                if (sendEmailTV != null) {
                    sendEmailTV.setText(R.string.resend);
                    sendEmailLayout.setEnabled(true);
                    sendEmailTV.setEnabled(true);
                    progress_bar.setVisibility(View.GONE);
                }
            }
        };

        // The first monthly ranking fetch for streamers and for supporters runs 8 s after the view
        // is set up. questRankList's interval does not emit until 10 minutes have passed, so this
        // call fills the gap.
        home_lottie.postDelayed(new Runnable() {
            @Override
            public void run() {
                rankDonationList(RankingType.THIS_MONTH, true);
                rankDonationList(RankingType.THIS_MONTH, false);
            }
        }, 8000);

        questRankList();

        // Runs hasUnreadMessagesQuery through LifecycleHelper.launchWhenStarted, which ties when
        // it runs to this activity's lifecycle.
        LifecycleHelper.launchWhenStarted(this, this::hasUnreadMessagesQuery);
        checkSplashAd();
    }

    /**
     * AdFragment holds a pending ad model in a static. When one is there, showing it is queued in
     * SequenceActionManager under the fragment's priority action, so it takes its turn with the
     * other queued popups instead of covering them.
     */
    private void checkSplashAd() {
        DisplayAdvertiseModel displayAdvertiseModel = AdFragment.getDisplayAdvertiseModel();
        if (displayAdvertiseModel != null) {
            AdFragment adFragment = AdFragment.newInstance(new SplashAdConfigArgs(displayAdvertiseModel.getMobilethumbnailUrl(), displayAdvertiseModel.getRedirectLink(), displayAdvertiseModel.getInappLink(), displayAdvertiseModel.getId(), 3000L, 5000L));
            SequenceActionManager.INSTANCE.enqueue(adFragment.getPriorityAction(), () -> {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // The container is made visible only when the queued action runs. The fragment is
                // added with a back-stack entry, so a back press pops it before onBackPressed's
                // exit logic is reached.
                this.findViewById(R.id.ad_fragment).setVisibility(View.VISIBLE);
                ft.add(R.id.ad_fragment, adFragment, "AdFragment").addToBackStack("AdFragment").commit();
                // Clearing the static model makes the ad appear once. A later checkSplashAd call
                // finds null and skips it.
                AdFragment.setDisplayAdvertiseModel(null);
                return Unit.INSTANCE;
            });
        }

        // Runs whether or not an ad was queued. ChristmasEventDialogFragment makes the decision
        // itself.
        ChristmasEventDialogFragment.shouldShowChristmasEvent(this);
    }

    /**
     * Every observer is bound to this activity's lifecycle. Updates apply only while the activity
     * is at least started and stop on destroy. Loading states other than SUCCESS and ERROR leave
     * the views as they are.
     */
    private void bindData() {
        // A successful badge list is saved through AppSpUtil. On ERROR the previously saved list
        // stays.
        liveVM.getBadgeRequest().getBadgeData().observe(this, new Observer<Resource<ListBadgeResourceQuery.Data>>() {
            @Override
            public void onChanged(Resource<ListBadgeResourceQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        AppSpUtil.putBadgeListBean(resource);
                        break;
                    case ERROR:
                        break;
                }
            }
        });

        // Only SUCCESS is handled. checkBanRegion decides whether to block the screen, and a
        // failed check leaves the user in.
        liveVM.getBanRegionRequest().getBanData().observe(this, new Observer<Resource<IsBlockedRegionQuery.Data>>() {
            @Override
            public void onChanged(Resource<IsBlockedRegionQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        checkBanRegion(resource.getData());
                        break;
                    case ERROR:
                        break;
                }
            }
        });

        liveVM.getLemonOffRequest().getBenefitData().observe(this, new Observer<Resource<BenefitQuery.Data>>() {
            @Override
            public void onChanged(Resource<BenefitQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        // A null anywhere along getData().benefit() throws and ends in the catch,
                        // which hides the entry. So a malformed reply is treated like ERROR and
                        // the entry shows only when inProgress() is true.
                        try {
                            boolean isBeginning = resource.getData().benefit().inProgress();
                            fortuneWheelLayout.setVisibility(isBeginning ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            fortuneWheelLayout.setVisibility(View.GONE);
                        }
                        break;
                    case ERROR:
                        fortuneWheelLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Same visibility rule as the wheel observer, applied to the election entry: it shows only
        // when the benefit reports inProgress().
        liveVM.getLemonOffRequest().getElectionBenefitData().observe(this, new Observer<Resource<BenefitQuery.Data>>() {
            @Override
            public void onChanged(Resource<BenefitQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        try {
                            boolean isBeginning = resource.getData().benefit().inProgress();
                            election_showdown_entraLayout.setVisibility(isBeginning ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            election_showdown_entraLayout.setVisibility(View.GONE);
                        }
                        break;
                    case ERROR:
                        election_showdown_entraLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Besides showing or hiding easterLayout, this observer saves the result under
        // easter_isbeginning. Success stores inProgress(), and an exception or ERROR stores false.
        liveVM.getLemonOffRequest().getEasterBenefitData().observe(this, new Observer<Resource<BenefitQuery.Data>>() {
            @Override
            public void onChanged(Resource<BenefitQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        try {
                            boolean isBeginning = resource.getData().benefit().inProgress();
                            easterLayout.setVisibility(isBeginning ? View.VISIBLE : View.GONE);
                            SpUtil.putBoolean("easter_isbeginning", isBeginning);
                        } catch (Exception e) {
                            easterLayout.setVisibility(View.GONE);
                            SpUtil.putBoolean("easter_isbeginning", false);
                        }
                        break;
                    case ERROR:
                        easterLayout.setVisibility(View.GONE);
                        SpUtil.putBoolean("easter_isbeginning", false);
                        break;
                }
            }
        });

        // Drives all_saints_dayLayout from the "FestiveSpinParty_2024" benefit. On ERROR it also
        // writes false to easter_isbeginning.
        liveVM.getLemonOffRequest().getHalloweenBenefitData().observe(this, new Observer<Resource<BenefitQuery.Data>>() {
            @Override
            public void onChanged(Resource<BenefitQuery.Data> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        try {
                            boolean isBeginning = resource.getData().benefit().inProgress();
                            all_saints_dayLayout.setVisibility(isBeginning ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            all_saints_dayLayout.setVisibility(View.GONE);
                        }
                        break;
                    case ERROR:
                        all_saints_dayLayout.setVisibility(View.GONE);
                        SpUtil.putBoolean("easter_isbeginning", false);
                        break;
                }
            }
        });
    }

    /**
     * When the region is blocked, the server's error message replaces the default text if it is
     * non-empty. The dialog cannot be cancelled, and its only button finishes the activity.
     */
    private void checkBanRegion(IsBlockedRegionQuery.Data data) {
        if (data.isBlockedRegion().blocked()) {
            String message = getString(R.string.baned_region);
            if (!TextUtils.isEmpty(data.isBlockedRegion().err().fragments().errorFragment().message())) {
                message = data.isBlockedRegion().err().fragments().errorFragment().message();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setTitle(getString(R.string.Oops));
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.OK), (dialog, which) -> {
                finish();
            });
            // Showing a dialog for an activity that is already finishing fails with a window token
            // error, so the dialog is skipped in that case.
            if (!isFinishing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Called on every login outcome (success, rejected token, network failure, no token) and by
     * getDailyReport when the session is rejected. Each call builds a new pager adapter.
     */
    private void initViews() {
        setupViewPager();
    }

    /**
     * Handles two kinds of launch. URI data is a deep link in the app's own scheme. Extras come
     * from an auth redirect ("uri") or a tapped notification ("notification_category"). The intent
     * is cleared at the end, so a later onResume finds null and does nothing.
     */
    private void handleIntent() {
        Intent intent = getIntent();

        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();

            if (uri.getScheme().equals("daltador")) {
                //指向用户：daltador://daltador.tv/streamer_username
                if (uri.getAuthority().equals("daltador.tv") || uri.getAuthority().equals("daltador.io")) {
                    // One path segment names a streamer. For example, a path of "/abc?pwd=p&ref=r"
                    // gives streamerName "abc" and pwd "p", and "r" is saved as the referrer. The
                    // segment "cashin" posts a BalanceEvent instead of playing anything.
                    if (uri.getPathSegments().size() == 1) {
                        final String streamerName = uri.getLastPathSegment();
                        final String pwd = uri.getQueryParameter("pwd");

                        // for cashin
                        if (streamerName.equals("cashin")) {
                            EventBus.getDefault().post(new BalanceEvent());
                        } else { // for stream
                            String ref = uri.getQueryParameter("ref");
                            if (!TextUtils.isEmpty(ref)) {
                                LoginUtil.getInstance().setReferrer(MainActivity.this, ref);
                            }
                            try {
                                // When the player's chat adapter is not ready yet, the PlayEvent
                                // is posted after 3 s to give the player time to set up. A missing
                                // player or chat fragment throws and takes the same delayed path
                                // in the catch.
                                if (getPlayerFragment().chatFragment.mAdapter == null) {
                                    home_layout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new PlayEvent(streamerName, pwd));
                                        }
                                    }, 3000);
                                } else {
                                    EventBus.getDefault().post(new PlayEvent(streamerName, pwd));
                                }
                            } catch (Exception e){
                                home_layout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new PlayEvent(streamerName, pwd));
                                    }
                                }, 3000);
                            }

                        }
                    }
                    //指向单个livestream(replay)：daltador://daltador.tv/p/streamer_url
                    else if (uri.getPathSegments().size() == 2) {

                        String ref = uri.getQueryParameter("ref");
                        if (!TextUtils.isEmpty(ref)) {
                            LoginUtil.getInstance().setReferrer(MainActivity.this, ref);
                        }

                        // Two segments: "p" opens a replay, and "s" followed by "verify" confirms
                        // an email with the token query parameter. Any other pair is ignored.
                        List<String> data = uri.getPathSegments();
                        String pathIdentifier = data.get(0);
                        String permlinkInURI = data.get(1);
                        if (pathIdentifier.equals("p")) {
                            DaltaDorApp.startNew = true;

                            // The replay username is the text before the first '+', while the full
                            // segment is passed as the permlink. For example, "abc+123" gives
                            // username "abc" and permlink "abc+123".
                            String streamName = permlinkInURI.split("\\+")[0];
                            Intent replayIntent = new Intent(MainActivity.this, ReplayActivity.class);
                            replayIntent.putExtra("username", streamName);
                            replayIntent.putExtra("permlink", permlinkInURI);
                            startActivity(replayIntent);
                        } else if (pathIdentifier.equals("s") && permlinkInURI.equals("verify")) {
                            String token = uri.getQueryParameter("token");
                            if (!TextUtils.isEmpty(token)) {
                                verifyEmail(token);
                            }
                        }

                    }
                }
            }

        } else {
            // Extras are read only when no URI data is present. The "uri" extra takes priority
            // over a notification category.
            if (intent != null && intent.getExtras() != null) {
                String uri = intent.getStringExtra("uri");
                String category = intent.getStringExtra("notification_category");
                String msgId = intent.getStringExtra("msgid");

                if (!TextUtils.isEmpty(uri)) {
                    // The redirect carries an auth code and a state. The state chooses which
                    // LoginUtil login method receives the code. A missing code or state, or an
                    // unknown state, does nothing.
                    Uri authCodeUri = Uri.parse(uri);
                    final String code = authCodeUri.getQueryParameter("code");
                    final String channel = authCodeUri.getQueryParameter("state");

                    if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(channel)) {
                        switch (channel) {
                            case "twitch":
                                LoginUtil.getInstance().twitchLogin(MainActivity.this, code);
                                break;

                            case "facebook":
                                LoginUtil.getInstance().fbLogin(MainActivity.this, code);
                                break;

                            case "youtube":
                                LoginUtil.getInstance().googleLogin(MainActivity.this, code);
                                break;

                            default:
                                break;
                        }
                    }

                } else if (!TextUtils.isEmpty(category)) {
                    // The click is reported with msgId for every category, before the switch,
                    // including categories that no case handles.
                    AppBusinessUtil.ClickNotification(MainActivity.this, msgId);

                    switch (category) {
                        case "clip_liked":
                        case "clip_donated":
                        case "clip_picked":
                            String clipId = intent.getStringExtra("clipid");
                            DaltaDorApp.startNew = true;
                            Intent clipInfoIntent = new Intent(MainActivity.this, ClipPlayActivity.class);
                            clipInfoIntent.putExtra("type", ClipPlayActivity.ClipType.SINGLE_CLIP);
                            clipInfoIntent.putExtra("clipID", clipId);
                            startActivity(clipInfoIntent);
                            break;

                        case "user":
                        case "go_live":
                        case "go_live_general":
                        case "treasure_chest_open_delay":
                        case "treasure_chest_open":
                            String displayName = intent.getStringExtra("displayname");
                            if (!TextUtils.isEmpty(displayName)) {
                                EventBus.getDefault().post(new PlayEvent(displayName));
                            }
                            break;
                        case "event":
                            try {
                                // A non-empty link opens WebActivity. Otherwise the title is
                                // checked for one event name to log it. A null title throws inside
                                // contains, and the empty catch absorbs it.
                                String contentUrl = intent.getStringExtra("link");
                                String title = intent.getStringExtra("title");
                                if (!TextUtils.isEmpty(contentUrl)) {
                                    DaltaDorApp.startNew = true;
                                    Intent WebActivityIntent = new Intent(MainActivity.this, WebActivity.class);
                                    WebActivityIntent.putExtra("url", contentUrl);
                                    startActivity(WebActivityIntent);
                                } else {
                                    if (title.contains("Easter Donation War")) {
                                        logEvent("easter_donation_war", "easter_donation_war");
                                    }
                                }
                            } catch (Exception e) {

                            }
                            break;

                        case "streamer_daily_report":
                            String username = intent.getStringExtra("username");
                            UserBean user = UserUtil.getInstance().getUser();
                            // The report is fetched only when the notification's username matches
                            // the signed-in user, so a notification meant for another account
                            // shows nothing.
                            if (user != null && user.getUsername().equals(username)) {
                                getDailyReport();
                            }
                            break;

                    }
                }
            }
        }

        // Clearing the intent means a later onResume without a new intent from onNewIntent does
        // not handle the same link or notification a second time.
        setIntent(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // try to refresh intent, otherwise trigger startActivity() twice will still dealing with the same intent in below onResume()
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so links delivered through onNewIntent are handled here. startNew
        // is reset after it, because handleIntent itself may set it when it opens another screen.
        handleIntent();
        // startNew is set before this activity opens one of its own screens. onUserLeaveHint reads
        // it to skip picture-in-picture in that case, and resetting it here re-arms
        // picture-in-picture for the next time the user leaves.
        DaltaDorApp.startNew = false;
        // When the player layout is hidden, the player's background notice is cancelled on resume.
        // onPause applies the same rule.
        if (getPlayerFragment() != null && getPlayerFragment().mLayPlayer != null) {
            if (getPlayerFragment().mLayPlayer.getVisibility() != View.VISIBLE) {
                getPlayerFragment().cancelBackgroundNotice();
            }
        }
    }

    CountDownTimer mCountDownTimer;
    Disposable disposable;

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from writing to views that are being torn down.
        // Disposing ends questRankList's 10-minute polling, which otherwise would keep firing for
        // the life of the process.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (getPlayerFragment() != null) {
            getPlayerFragment().onVideoViewHide();
        }
        // Paired with the register call in initData. It must run before super.onDestroy so no
        // event reaches this instance while it is being destroyed.
        EventBus.getDefault().unregister(this);
        DialogUtil.hideProgress(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Checks run in priority order: the player first, then the category overlay, then the case
        // where the pager is not built yet, and finally the back stack and the double-press exit.
        if (getPlayerFragment().onBackPressed()) {
            return;
        }
        if (mLayCategory.getVisibility() == View.VISIBLE) {
            hideAllCategory();
            return;
        }
        if (mViewPager == null || adapter == null) {
            super.onBackPressed();
            return;
        }

        // With an empty back stack, presses at t=0 and t=1500 ms close the screen (1500 < 2000). A
        // second press at t=2500 ms shows the toast again. On a page holding
        // ProfileCenterFragment, a press closes that view instead of starting the exit countdown.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            long curTime = System.currentTimeMillis();
            if (curTime - exitTime < 2000) {
                super.onBackPressed();
            } else {
                int currentItem = mViewPager.getCurrentItem();
                if (adapter.getItem(currentItem) instanceof ProfileCenterFragment) {
                    EventBus.getDefault().post(new CloseProfileCenterEvent());

                } else {
                    Toast.makeText(this, R.string.double_click_exit, Toast.LENGTH_SHORT).show();
                    exitTime = curTime;
                }
            }
        } else {
            getSupportFragmentManager().popBackStack();

            // After popping an overlay, the background goes back to the tab's color: page 3 gets
            // COLOR_F8D041, anything else gray_dark.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                rootView.setBackgroundResource(mViewPager.getCurrentItem() == 3 ? R.color.COLOR_F8D041:R.color.gray_dark);
            } else {
                rootView.setBackgroundResource(R.color.gray_dark);
            }
        }
    }

    @OnClick({R.id.close, R.id.lemonDropIv, R.id.easterLayout, R.id.closeEasterTV, R.id.home_layout,
            R.id.following_layout, R.id.profile_layout, R.id.closeFortuneWheelTV, R.id.fortuneWheelIv
            , R.id.close_all_saints_dayTV, R.id.close_all_saints_dayIV, R.id.close_beginnerTasksTV
            , R.id.beginnerTasksIV, R.id.election_showdown_entraTV, R.id.election_showdown_entraIV
            , R.id.notifications_layout
    })
    public void onClick(View view) {
        // The ifs are independent checks on the view id. Only one matches per click, so their
        // order has no effect.
        if (view.getId() == R.id.close) {
            hideAllCategory();
        }
        if (view.getId() == R.id.lemonDropIv) {
            LemonDropDialog.getInstance(mActivity.getSupportFragmentManager());
        }

        if (view.getId() == R.id.easterLayout) {
            EasterDialog.getInstance(mActivity.getSupportFragmentManager());
        }

        if (view.getId() == R.id.closeEasterTV) {
            easterLayout.setVisibility(View.GONE);
        }

        if (view.getId() == R.id.closeFortuneWheelTV) {
            fortuneWheelLayout.setVisibility(View.GONE);
        }

        if (view.getId() == R.id.election_showdown_entraTV) {
            election_showdown_entraLayout.setVisibility(View.GONE);
        }

        if (view.getId() == R.id.close_all_saints_dayTV) {
            all_saints_dayLayout.setVisibility(View.GONE);
        }

        if (view.getId() == R.id.close_beginnerTasksTV) {
            beginnerTasksLayout.setVisibility(View.GONE);
        }

        // Every tap logs a click event. The unique-user event is logged only once, guarded by the
        // stored fortune_wheel_users flag.
        if (view.getId() == R.id.fortuneWheelIv) {

            logEvent("fortuneGaClickCount", "fortuneGaClickCount");
            if (!SpUtil.getBoolean("fortune_wheel_users", false)) {
                logEvent("fortuneGaUniqueClickUser", "fortuneGaUniqueClickUser");
                SpUtil.putBoolean("fortune_wheel_users",true);
            }

            DaltaDorApp.startNew = true;
            Intent intent = new Intent(MainActivity.this, ActiveWebActivity.class);
            intent.putExtra("url", AppBusinessUtil.getFortuneWheelUrl(mActivity));
            intent.putExtra("is_fortune_wheel", true);
            startActivity(intent);
        }

        if (view.getId() == R.id.election_showdown_entraIV) {
            logEvent("election_showdown_entry_click", "election_showdown_entry_click");

            DaltaDorApp.startNew = true;
            Intent intent = new Intent(MainActivity.this, ActiveWebActivity.class);
            intent.putExtra("url", AppBusinessUtil.getElectionUrl(mActivity));
            startActivity(intent);
        }


        // Despite its id, this view opens the campaign web page with is_fortune_wheel set;
        // close_all_saints_dayTV is the one that hides the entry.
        if (view.getId() == R.id.close_all_saints_dayIV) {
            DaltaDorApp.startNew = true;
            Intent intent = new Intent(MainActivity.this, ActiveWebActivity.class);
            intent.putExtra("url", AppBusinessUtil.getAllSaintsDaUrl(mActivity));
            intent.putExtra("is_fortune_wheel", true);
            startActivity(intent);
        }

        if (view.getId() == R.id.beginnerTasksIV) {
            DaltaDorApp.startNew = true;
            Intent intent = new Intent(MainActivity.this, ActiveWebActivity.class);
            intent.putExtra("url", AppBusinessUtil.getbeginnerTasksUrl(mActivity));
            startActivity(intent);
        }

        // Switching from another tab resets the other tab animations to frame 0 and recolors the
        // labels. The animation and adapter.revertFragment run even when home is already selected,
        // so a second tap on home also undoes a profile-center swap.
        if (view.getId() == R.id.home_layout) {
            if (mViewPager.getCurrentItem() != 0) {

                mViewPager.setCurrentItem(0);

                profile_lottie.setProgress(0);
                profile_lottie.cancelAnimation();

                following_lottie.setProgress(0);
                following_lottie.cancelAnimation();

                notifications_lottie.setProgress(0);
                notifications_lottie.cancelAnimation();


                mViewPager.setCurrentItem(0);

                home_text.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
                following_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                profile_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                notifications_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
            }
            home_lottie.playAnimation();
            if (adapter != null) {
                adapter.revertFragment();
            }
        }

        if (view.getId() == R.id.following_layout) {
            if (mViewPager.getCurrentItem() != 1) {

                home_lottie.setProgress(0);
                home_lottie.cancelAnimation();

                profile_lottie.setProgress(0);
                profile_lottie.cancelAnimation();

                notifications_lottie.setProgress(0);
                notifications_lottie.cancelAnimation();


                mViewPager.setCurrentItem(1);

                home_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                following_text.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
                profile_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                notifications_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
            }
            following_lottie.playAnimation();
            if (adapter != null) {
                adapter.revertFragment();
            }
        }

        // Profile and notifications require a signed-in user. A guest is sent to AccountActivity
        // and the page does not change. Tapping the current tab only replays its animation.
        if (view.getId() == R.id.profile_layout) {

            if (mViewPager.getCurrentItem() != 3) {

                if (UserUtil.getInstance().getUser() == null) {
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(MainActivity.this, AccountActivity.class);
                    startActivity(intent);
                } else {
                    if (adapter != null) {
                        adapter.revertFragment();
                    }

                    // Opening profile while the dot is visible records that it was seen, so
                    // initProfileRedOvalTV keeps it hidden from then on.
                    if (profile_red_ovalTV.getVisibility() == View.VISIBLE) {
                        SpUtil.putBoolean("prfile_red_dot_first_buy_lemons",true);
                    }
                    profile_red_ovalTV.setVisibility(View.GONE);

                    home_lottie.setProgress(0);
                    home_lottie.cancelAnimation();

                    following_lottie.setProgress(0);
                    following_lottie.cancelAnimation();

                    notifications_lottie.setProgress(0);
                    notifications_lottie.cancelAnimation();


                    mViewPager.setCurrentItem(3);
                    profile_lottie.playAnimation();

                    home_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                    following_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                    profile_text.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
                    notifications_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                }
            } else {
                profile_lottie.playAnimation();
            }
        }

        if (view.getId() == R.id.notifications_layout) {

            if (mViewPager.getCurrentItem() != 2) {

                if (UserUtil.getInstance().getUser() == null) {
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(MainActivity.this, AccountActivity.class);
                    startActivity(intent);
                } else {
                    if (adapter != null) {
                        adapter.revertFragment();
                    }

                    // The list is reloaded before the page is shown, so switching to notifications
                    // always starts with a fresh request.
                    if (notificationsFragment != null) {
                        notificationsFragment.reFreshData();
                    }

                    profile_red_ovalTV.setVisibility(View.GONE);

                    home_lottie.setProgress(0);
                    home_lottie.cancelAnimation();

                    following_lottie.setProgress(0);
                    following_lottie.cancelAnimation();

                    profile_lottie.setProgress(0);
                    profile_lottie.cancelAnimation();


                    mViewPager.setCurrentItem(2);
                    notifications_lottie.playAnimation();

                    home_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                    following_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                    profile_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
                    notifications_text.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
                }
            } else {
                notifications_lottie.playAnimation();
            }
        }

    }

    /**
     * With a stored token, the user lookup decides the session. Every outcome ends in initViews.
     * Without a token the pager is built right away. The daily and per-start analytics at the end
     * run in both cases.
     */
    private void handleLogin() {

        ApolloCallback<MyInfoQuery.Data> myInfoCB = new ApolloCallback<>(new ApolloCall.Callback<MyInfoQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MyInfoQuery.Data> response) {
                Log.d("main9999", "MyInfoQuery received");
                // A null me() means the server did not accept the stored token. The token is
                // cleared and the pager is built for a signed-out user.
                if (response.getData().me() == null) {
                    Toast.makeText(MainActivity.this, R.string.err_1004, Toast.LENGTH_SHORT).show();
                    UserUtil.getInstance().clearLoginToken(MainActivity.this);
                    initViews();
                    return;
                }
                MeFragment meFragment = response.getData().me().fragments().meFragment();
                UserBean user = new UserBean(meFragment);
                UserUtil.getInstance().setUser(user);
                // A successful lookup starts a chain: season-reward events for this username, a
                // token refresh when private data is present, the pager, a RefreshEvent, then the
                // purchase and daily-report checks.
                getPointRankSeasonRewardNotReadEvents(user.getUsername());

                if (meFragment.private_() != null) {
                    UserUtil.getInstance().setLoginToken(MainActivity.this, meFragment.private_().accessToken());
                }
                initViews();

                // Bonus 111 tells the RefreshEvent handler this refresh came from startup. It then
                // skips fetchActive and the first-login banner, since initView has already asked
                // for the campaign data.
                EventBus.getDefault().post(new RefreshEvent(111));
                checkPurchase();
                checkDailyReport();
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                Log.d("main9999", e.toString());
                initViews();
            }
        }, uiHandler);

        if (!TextUtils.isEmpty(UserUtil.getInstance().getLoginToken(this))) {
            logEvent("Active_User","Active_User");
            UserUtil.getInstance().getMyInfo(this, myInfoCB);
        } else {
            initViews();
        }

        // If the stored day is empty or differs from DateUtils.todayFormat(), today's value is
        // stored and first_open is logged. A second launch on the same day matches and logs only
        // app_start.
        if (SpUtil.getString("first_open_time","").isEmpty()
                || !DateUtils.todayFormat().equals(SpUtil.getString("first_open_time",""))) {
            SpUtil.putString("first_open_time",DateUtils.todayFormat());
            logEvent("first_open","first_open");
        }
        logEvent("app_start", "app_start");
    }

    /**
     * A non-null err in the reply shows the failure dialog. Otherwise the success dialog shows and
     * refreshEmail updates the cached user. A network failure shows nothing.
     */
    private void verifyEmail(String token) {
        ApolloCallback<VerifyEmailMutation.Data> verifyEmailCallback = new ApolloCallback<>(new ApolloCall.Callback<VerifyEmailMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<VerifyEmailMutation.Data> response) {
                if (response.getData().verifyEmailLink().err() != null) {
                    DialogUtil.showDialog(MainActivity.this, getString(R.string.email_verify_fail));
                } else {
                    DialogUtil.showDialog(MainActivity.this, getString(R.string.email_verify_success));
                    refreshEmail();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);

        VerifyEmailMutation verifyEmailMutation = VerifyEmailMutation.builder()
                .token(token)
                .build();

        ApiClient.getApolloClient(MainActivity.this)
                .mutate(verifyEmailMutation)
                .enqueue(verifyEmailCallback);
    }

    private void refreshEmail() {
        ApolloCallback<RefreshEmailQuery.Data> refreshEmailCallback = new ApolloCallback<>(new ApolloCall.Callback<RefreshEmailQuery.Data>() {
            @Override
            public void onResponse(Response<RefreshEmailQuery.Data> response) {
                // Only email and emailVerified are copied onto the cached UserBean, which is then
                // saved back with setUser. With no signed-in user or no private data, nothing
                // changes.
                if (response.getData() != null && response.getData().me() != null) {
                    RefreshEmailQuery.Private meFragment = response.getData().me().private_();

                    UserBean user = UserUtil.getInstance().getUser();
                    if (user != null && meFragment != null) {
                        user.setEmail(meFragment.email());
                        user.setEmailVerified(meFragment.emailVerified());
                        UserUtil.getInstance().setUser(user);
                    }

                }

            }

            @Override
            public void onFailure(ApolloException e) {

            }
        }, uiHandler);

        RefreshEmailQuery refreshEmailQuery = RefreshEmailQuery
                .builder()
                .build();

        ApiClient.getApolloClient(MainActivity.this)
                .query(refreshEmailQuery)
                .enqueue(refreshEmailCallback);
    }

    /**
     * Closing the banner also posts UserBeanEvent, which quietly reloads the user's info and token
     * in this activity's handler.
     */
    @OnClick({R.id.closeIv, R.id.sendEmailLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                EventBus.getDefault().post(new UserBeanEvent());
                verifyEmailLayout.setVisibility(View.GONE);
                break;
            case R.id.sendEmailLayout:
                // The comparison is against the literal label isFirstThirdLogin sets for users
                // with no email. That label sends the user to settings instead of sending a link.
                if (sendEmailTV.getText().equals("Complete Profile")) {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(intent);
                    verifyEmailLayout.setVisibility(View.GONE);
                } else {
                    // The button and label stay disabled, and the spinner stays visible, until the
                    // countdown's onFinish, which blocks repeated sends for about a minute.
                    mCountDownTimer.start();
                    sendEmailLayout.setEnabled(false);
                    sendEmailTV.setEnabled(false);
                    progress_bar.setVisibility(View.VISIBLE);

                    // A link is sent only when the cached email is non-empty. The countdown still
                    // runs when it is empty.
                    if (!UserUtil.getInstance().getUser().getEmail().isEmpty()) {
                        sendLink(UserUtil.getInstance().getUser().getEmail());
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Enqueued with no callback, so neither success nor failure is reported back to the UI.
     */
    private void sendLink(String email) {
        SendVerifyLinkMutation sendVerifyLinkMutation = SendVerifyLinkMutation.builder()
                .email(email)
                .build();

        ApiClient.getApolloClient(mActivity)
                .mutate(sendVerifyLinkMutation)
                .enqueue(null);
    }

    /**
     * Page order sets the indices used everywhere else: 0 home, 1 following, 2 notifications, 3
     * profile, 4 profile center. Each call builds a new adapter and new fragments.
     */
    public void setupViewPager() {
        if (mViewPager == null) return;

        adapter = new MainActiviityFragPagerAdapter(getSupportFragmentManager());
        homeFragment = HomeFragment.newInstance();
        FollowFragment followFragment = FollowFragment.newInstance();
        ProfileFragment profileFragment = ProfileFragment.newInstance();
        notificationsFragment = NotificationsFragment.newInstance();

        adapter.addFragment(homeFragment);
        adapter.addFragment(followFragment);
        adapter.addFragment(notificationsFragment);
        adapter.addFragment(profileFragment);
        adapter.addFragment(ProfileCenterFragment.newInstance());

        mViewPager.disableScroll(true);
        mViewPager.setAdapter(adapter);
        // A limit of 4 keeps all four pages beside the current one alive, so switching tabs never
        // recreates a page out of the five.
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Home posts HomeTabCLickEvent. Every other tab hides the email banner. Page 3 uses
            // COLOR_F8D041 as the background. Page 4 has no case and keeps the current background.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        EventBus.getDefault().post(new HomeTabCLickEvent());
                        rootView.setBackgroundResource(R.color.gray_dark);
                        break;
                    case 1:
                        verifyEmailLayout.setVisibility(View.GONE);
                        rootView.setBackgroundResource(R.color.gray_dark);
                        break;
                    case 2:
                        verifyEmailLayout.setVisibility(View.GONE);
                        rootView.setBackgroundResource(R.color.gray_dark);
                        break;
                    case 3:
                        verifyEmailLayout.setVisibility(View.GONE);
                        rootView.setBackgroundResource(R.color.COLOR_F8D041);
                        break;
                }
            }
        });
    }

    @Override
    public void setStatusBar(int resId) {
        rootView.setBackgroundResource(resId);
    }

    /**
     * Page 2 gets COLOR_F8D041, and any other page gets gray_dark.
     */
    @Override
    public void refreshStatusBar() {
        rootView.setBackgroundResource(mViewPager.getCurrentItem() == 2 ? R.color.COLOR_F8D041 : R.color.gray_dark);
    }

    /**
     * Sets the adapter's isReload flag, then notifies the pager so the adapter rebuilds its pages
     * with the flag on. resetIsReload clears the flag afterwards.
     */
    public void refreshMainPage() {
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            if (adapter != null){
                adapter.isReload = true;
            }
        }
        mViewPager.getAdapter().notifyDataSetChanged();

    }

    public void resetIsReload() {
        if (adapter != null){
            adapter.isReload = false;
        }
    }

    /**
     * Looked up by container id on each call. It returns null when no fragment is attached there,
     * so callers that may run before the player exists check for null first.
     */
    @Override
    public PlayerFragment getPlayerFragment() {
        return (PlayerFragment) getSupportFragmentManager().findFragmentById(R.id.player_fragment);
    }

    /**
     * The token is passed to FirebaseUtil only when UserUtil reports it as not yet registered, so
     * repeated calls with the same token do not register it again.
     */
    private void checkFirebase(String token) {
        if (!UserUtil.getInstance().ifRegisterFirebase(this, token))
            FirebaseUtil.getInstance().registerToken(this, token);
    }

    private void checkPurchase() {
        // Also when initClient's connection has not finished yet: a new one checks once it is set up.
        if (PurchaseUtil.billingClient == null || !onBillingSetupFinishedOK) {
            PurchaseUtil.billingClient = BillingClient.newBuilder(MainActivity.this)
                    .enablePendingPurchases()
                    .setListener(this).build();
            // The new client replaces the shared static one. When its setup returns OK,
            // PurchaseUtil.checkPurchase runs against it.
            PurchaseUtil.billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        PurchaseUtil.checkPurchase(MainActivity.this);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        } else {
            if (onBillingSetupFinishedOK) {
                PurchaseUtil.checkPurchase(MainActivity.this);
            }
        }
    }

    /**
     * Reloads the user's info and token in the background. It posts no RefreshEvent and changes no
     * views. Without a stored token it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBeanEvent userBeanEvent) {
        ApolloCallback<MyInfoQuery.Data> myInfoCB = new ApolloCallback<>(new ApolloCall.Callback<MyInfoQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MyInfoQuery.Data> response) {
                if (response.getData().me() == null) {
                    return;
                }
                MeFragment meFragment = response.getData().me().fragments().meFragment();
                UserBean user = new UserBean(meFragment);
                UserUtil.getInstance().setUser(user);
                if (meFragment.private_() != null) {
                    UserUtil.getInstance().setLoginToken(MainActivity.this, meFragment.private_().accessToken());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);

        if (!TextUtils.isEmpty(UserUtil.getInstance().getLoginToken(this))) {
            UserUtil.getInstance().getMyInfo(this, myInfoCB);
        }
    }

    /**
     * Dismisses the player, moves to home and restores home's selected look, the same state
     * initView sets up at start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePlayerFragEvent closePlayerFragEvent) {
        getPlayerFragment().mLayPlayer.dismissView();
        mViewPager.setCurrentItem(0);
        home_lottie.setProgress(1);

        home_text.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
        following_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
        profile_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
    }

    /**
     * Asks the server whether this user's third-party login is their first. If so, it shows the
     * email banner: a verify prompt when an email exists but is unverified, or a complete-profile
     * prompt when there is no email. Any exception in the reply is swallowed and nothing is shown.
     */
    private void isFirstThirdLogin(UserBean user) {
        ApolloCallback<IsFirstThirdLoginQuery.Data> myInfoCB = new ApolloCallback<>(new ApolloCall.Callback<IsFirstThirdLoginQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<IsFirstThirdLoginQuery.Data> response) {
                try {
                    if (response.getData().isFirstThirdLogin().isFirstThirdLogin()) {

                        StringBuilder strHtml = new StringBuilder();
                        // A null emailVerified counts as nothing to verify, so the prompt needs an
                        // explicit false. The address is wrapped in bold monospace tags, which
                        // Html.fromHtml renders.
                        if (!StringUtil.getString(user.getEmail()).isEmpty() && (user.getEmailVerified() != null && !user.getEmailVerified())) {
                            strHtml.append(getString(R.string.please_verify_your_email));
                            strHtml.append(" <b><tt>");
                            strHtml.append(user.getEmail());
                            strHtml.append("</tt></b> ");
                            strHtml.append(getString(R.string.please_verify_your_email_end));
                            emailHintTV.setText(Html.fromHtml(strHtml.toString()));
                            try {
                                // The bottom margin is 8 dp plus the bottom bar's height, so the
                                // banner sits above the bar. For example, with dp2Px(8) = 24 px
                                // and a 168 px bar, it is 192 px. A failed cast leaves the margins
                                // as they were.
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) verifyEmailLayout.getLayoutParams();
                                params.setMargins(ScreenUtil.dp2Px(8), 0,
                                        ScreenUtil.dp2Px(8), ScreenUtil.dp2Px(8) + home_layout.getHeight());
                                verifyEmailLayout.setLayoutParams(params);
                            } catch (Exception e) {

                            }

                            verifyEmailLayout.setVisibility(View.VISIBLE);
                        }

                        // This label text is what onViewClicked compares against to send the user
                        // to settings instead of sending a link.
                        if (StringUtil.getString(user.getEmail()).isEmpty()) {
                            emailHintTV.setText("Please complete your email and password information to keep your account secure.");
                            emailTtileTV.setText("Complete Profile Details");
                            sendEmailTV.setText("Complete Profile");
                            try {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) verifyEmailLayout.getLayoutParams();
                                params.setMargins(ScreenUtil.dp2Px(8), 0,
                                        ScreenUtil.dp2Px(8), ScreenUtil.dp2Px(8) + home_layout.getHeight());
                                verifyEmailLayout.setLayoutParams(params);
                            } catch (Exception e) {

                            }

                            verifyEmailLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);

        IsFirstThirdLoginQuery isFirstThirdLoginQuery = IsFirstThirdLoginQuery
                .builder()
                .username(user.getUsername())
                .build();

        ApiClient.getApolloClient(mActivity)
                .query(isFirstThirdLoginQuery)
                .enqueue(myInfoCB);

    }

    /**
     * Reloads the pager pages, then branches on the cached user. Signed-out: back to home with
     * other tabs reset, and the subscription flag cleared. Signed-in: the point-rank notification
     * check runs and the subscription flag is stored. Campaigns and the first-login banner refresh
     * unless the bonus is 111.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        refreshMainPage();
        UserBean user = UserUtil.getInstance().getUser();
        if (user == null) {
            profile_lottie.setProgress(0);
            profile_lottie.cancelAnimation();

            following_lottie.setProgress(0);
            following_lottie.cancelAnimation();

            mViewPager.setCurrentItem(0);
            home_lottie.setProgress(1);

            home_text.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
            following_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
            profile_text.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));

            hasSubed = false;
            SpUtil.putBoolean("user_hassubed",hasSubed);

        } else {

            liveVM.getUserPostRequest().checkPointRankNotificationShow(user.getUsername());
            hasSubed = user.getHasSubscribed();
            SpUtil.putBoolean("user_hassubed",hasSubed);

            if (refreshEvent.bonus != 111) {
                fetchActive();
                isFirstThirdLogin(user);
            }
        }
    }

    boolean hasSubed = false;
    View contentView;
    MyPopupWindow popupWindow;

    /**
     * A fully transparent background drawable lets touches outside the window dismiss it. Showing
     * is queued in SequenceActionManager under the window's priority action. Each call replaces
     * popupWindow, and showPopWindow shows whichever was built last.
     */
    public void initPopupWindow(View anchorView, String message) {
        try {
            contentView = LayoutInflater.from(this).inflate(R.layout.system_notice_layout, null, false);
            ((TextView) contentView.findViewById(R.id.systemNoticeTv)).setText(message);
            popupWindow = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ColorDrawable colorDrawable = new ColorDrawable(0);
            popupWindow.setBackgroundDrawable(colorDrawable);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            SequenceActionManager.INSTANCE.enqueue(popupWindow.mPriorityAction, () -> {
                showPopWindow(anchorView);
                return Unit.INSTANCE;
            });
        } catch (Exception ignored) {
        }
    }

    boolean isNewFunNoticeDialogShow = false;

    /**
     * Two guards apply. The in-memory flag stops repeats within this instance, and the stored
     * show_new_feature flag stops the dialog from appearing again until app data is cleared. top
     * and right are passed to the dialog for positioning.
     */
    public void showNewFunNoticeDialog(int top, int right) {
        if (isNewFunNoticeDialogShow) {
            return;
        }
        if (SpUtil.getBoolean("show_new_feature", false)) {
            return;
        }
        NewFunNoticeCenterDialog dialog = new NewFunNoticeCenterDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("top", top);
        bundle.putInt("right", right);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
        isNewFunNoticeDialogShow = true;
        SpUtil.putBoolean("show_new_feature", true);
    }

    public void showPopWindow(View anchorView) {
        try {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(anchorView);
            }
        } catch (Exception ignored) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddFirstLemonPurchaseEvent event) {
        AppBusinessUtil.AddFirstLemonPurchase(MainActivity.this, event.username, event.displayname,
                event.startTime, event.endTime, event.lemonAmount, event.usdAmount, event.discountFlag);
    }

    /**
     * commitAllowingStateLoss lets this run even after onSaveInstanceState, at the cost that the
     * added fragment may be dropped if the state is restored. RewardSucEvent, showDailyReport and
     * showSystemMessage add their fragments the same way.
     */
    public void showSubCashback() {
        SubCashbackFragment subCashbackFragment = new SubCashbackFragment();
        getSupportFragmentManager().beginTransaction().add(subCashbackFragment, "Sub Cashback").commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RewardSucEvent rewardSucEvent) {

        Bundle bundle = new Bundle();
        bundle.putInt("reward", rewardSucEvent.getReward());

        RewardSucFragment rewardSucFragment = new RewardSucFragment();
        rewardSucFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(rewardSucFragment, "Reward Suc").commitAllowingStateLoss();
    }

    public boolean isHappy() {
        return isPreHappy() || isHappyHour();
    }

    /**
     * Each window includes its start and excludes its end: [preStartTime, startTime) and
     * [startTime, endTime). isHappy is true in either window.
     */
    public boolean isPreHappy() {
        long now = System.currentTimeMillis();
        return now >= preStartTime && now < startTime;
    }

    public boolean isHappyHour() {
        long now = System.currentTimeMillis();
        return now >= startTime && now < endTime;
    }

    public boolean isAfterHappy() {
        long now = System.currentTimeMillis();
        // Two days is 2*24*60*60*1000 = 172800000 ms, which fits in an int. For example, with now
        // = endTime + one day, the check returns true, and at endTime + 172800000 it returns
        // false.
        return now >= endTime && now < (endTime + 2 * 24 * 60 * 60 * 1000);
    }

    //分类
    private void initCategoryLay() {
        // A four-column grid. Spacing is 2 dp, and the decoration is told not to include outer
        // edges.
        mRVCategory.setLayoutManager(new GridLayoutManager(this, 4));
        mCategoryAdapter = new CategoryGridAdapter();
        mRVCategory.setAdapter(mCategoryAdapter);
        mRVCategory.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtil.dp2Px(2), false));
        mCategoryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        hideAllCategory();
        // When homeFragment or its pager is missing, the activity restarts itself instead of
        // switching pages.
        if (homeFragment != null && homeFragment.mViewPager != null) {
            homeFragment.mViewPager.setCurrentItem(position, true);
        } else {
            finish();
            startActivity(new Intent(MainActivity.this, MainActivity.class));
        }
    }

    public void showAllCategory() {
        mLayCategory.setVisibility(View.VISIBLE);
        mLayCategory.startAnimation(slideUp);
    }

    /**
     * The slide-down animation starts, and the view is set to GONE right after it.
     */
    public void hideAllCategory() {
        mLayCategory.startAnimation(slideDown);
        mLayCategory.setVisibility(View.GONE);
    }

    /**
     * Enters picture-in-picture when the user leaves the app, only if all of these hold: Android O
     * or later, device support, not leaving for this app's own screen, the pop-out setting on, the
     * player visible, a live, host or rerun session, and PIPManager enabled. The first failing
     * check returns.
     */
    @Override
    protected void onUserLeaveHint() {
        if (android.os.Build.VERSION.SDK_INT < 26) {
            return;
        }
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return;
        }
        if (DaltaDorApp.startNew || !Utils.getPopOut(this)) {
            return;
        }

        if (!(getPlayerFragment().mLayPlayer.getVisibility() == View.VISIBLE)) {
            return;
        }

        if (! (getPlayerFragment().isLive || getPlayerFragment().isHost || getPlayerFragment().isRerun) ) {
            return;
        }

        if (!mPIPManager.getValue().isPipEnabled()) {
            return;
        }

        // Before shrinking, the player is brought to its full layout without animation and
        // overlays are removed (fragments, keyboard flag, advert, easter dialog), so the small
        // window shows only video.
        clearFragment();
        getPlayerFragment().isKeyboardShow = false;
        getPlayerFragment().mLayPlayer.goMaxNoAnimation();
        getPlayerFragment().mPlayer.hideAdvert();

        getPlayerFragment().chatFragment.hideEasterDialog();

        minimize();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPlayerFragment() != null && getPlayerFragment().mLayPlayer != null) {
            if (getPlayerFragment().mLayPlayer.getVisibility() != View.VISIBLE) {
                getPlayerFragment().cancelBackgroundNotice();
            }
        }

    }

    /**
     * In landscape, whenever the window regains focus the system bars are hidden again, so
     * playback stays full screen after dialogs or notifications. Nothing happens while the player
     * is hidden.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (getPlayerFragment().mLayPlayer.getVisibility() != View.VISIBLE) {
            return;
        }

        if (!isPortrait() && hasFocus) {
            JZUtils.hideSystemUI(this);
        }
    }

    public void minimize() {
        try {
            Rational aspectRatio = new Rational(16, 9);
            // The first build() result is discarded. setAspectRatio changes the shared builder,
            // and the build on the next call uses the 16:9 ratio.
            mPipBuilder.setAspectRatio(aspectRatio)
                    .build();
            // isPip is set only after entering picture-in-picture returns without throwing. If it
            // throws, the stack trace is printed and the flag stays as it was.
            enterPictureInPictureMode(mPipBuilder.build());
            getPlayerFragment().isPip = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exitPipMode() {
        // 判断当前Activity是否处于画中画模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode()) {
            // Starting this activity with REORDER_TO_FRONT brings the existing instance forward,
            // which leaves picture-in-picture. The new intent has no data or extras, so
            // handleIntent does nothing with it.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    private void initBtmNav() {

    }

    public void updatePictureInPictureActions(int iconId, String title,
                                              int controlType, int requestCode) {
        final ArrayList<RemoteAction> actions = new ArrayList<>();
        // With FLAG_UPDATE_CURRENT, a second call with the same requestCode and action reuses the
        // PendingIntent and replaces its extra. Different request codes keep separate intents.
        // FLAG_IMMUTABLE is added from Android M on.
        final PendingIntent intent =
                PendingIntent.getBroadcast(
                        MainActivity.this,
                        requestCode,
                        new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT
                );
        final Icon icon = Icon.createWithResource(MainActivity.this, iconId);
        actions.add(new RemoteAction(icon, title, title, intent));

        // setActions replaces every earlier action, so the window always shows exactly the one
        // action from the latest call.
        try {
            mPipBuilder.setActions(actions);
            setPictureInPictureParams(mPipBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkReferrer() {
        if (!TextUtils.isEmpty(DaltaDorApp.install_referrer)) {
            final String streamerName = DaltaDorApp.install_referrer;
            // The static referrer is cleared before posting, so the install-referrer stream is
            // opened only once per process, even though initView runs again.
            DaltaDorApp.install_referrer = null;
            EventBus.getDefault().post(new PlayEvent(streamerName));
        }
    }

    /**
     * Skipped for signed-out users. The handleLogin success path calls this after the user has
     * been stored.
     */
    private void checkDailyReport() {
        if (UserUtil.getInstance().getUser() == null) {
            return;
        }
        getDailyReport();
    }

    private void getDailyReport() {
        ApolloCallback<DailyReportQuery.Data> mDailyReportCB =
                new ApolloCallback<>(new ApolloCall.Callback<DailyReportQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<DailyReportQuery.Data> response) {
                        // A null me() is handled like a rejected token in handleLogin: toast,
                        // clear the token and rebuild the pager.
                        DailyReportQuery.Me me = response.getData().me();
                        if (me == null) {
                            Toast.makeText(MainActivity.this, R.string.err_1004, Toast.LENGTH_SHORT).show();
                            UserUtil.getInstance().clearLoginToken(MainActivity.this);
                            initViews();
                            return;
                        }
                        if (me.private_() == null || me.private_().dailyReport() == null) {
                            return;
                        }
                        DailyReportFragment report = me.private_().dailyReport().fragments().dailyReportFragment();
                        // The stored report id makes each report show once. For example, stored
                        // "r1" and a reply of "r1" shows nothing, while "r2" is stored and shown.
                        if (Utils.getReportId(MainActivity.this) == null || !Utils.getReportId(MainActivity.this).equals(report.id())) {
                            Utils.setReportId(MainActivity.this, report.id());

                            List<ReportItem> items = new ArrayList<>();
                            // Only sections with a count above zero are added. With followers 3,
                            // subscribers 0 and anniversaries 0, the report gets only the follow
                            // item. A list with no items still opens the fragment, carrying just
                            // the avatar.
                            if (report.followers().totalCount() > 0) {
                                items.add(new ReportItem(report.followers()));
                            }

                            if (report.subscribers().totalCount() > 0) {
                                items.add(new ReportItem(report.subscribers()));
                            }

                            if (report.subAnniversaries().totalCount() > 0) {
                                items.add(new ReportItem(report.subAnniversaries()));
                            }
                            showDailyReport(items);
                        }

                    }


                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                    }
                }, uiHandler);
        DailyReportQuery dailyReportQuery = DailyReportQuery
                .builder()
                .build();
        ApiClient.getApolloClient(MainActivity.this)
                .query(dailyReportQuery)
                .enqueue(mDailyReportCB);
    }

    private void showDailyReport(List<ReportItem> items) {
        Bundle bundle = new Bundle();
        ReportFragment reportFragment = new ReportFragment();
        bundle.putString("avatar", UserUtil.getInstance().getUser().getAvatar());

        // Each item type goes to its own bundle key ("sub", "follow", "sub_aniv"). A second item
        // of the same type would overwrite the first.
        for (ReportItem item : items) {
            switch (item.getType()) {
                case REPORT_SUB:
                    bundle.putParcelable("sub", item);
                    break;
                case REPORT_FOLLOW:
                    bundle.putParcelable("follow", item);
                    break;
                case REPORT_SUB_ANIV:
                    bundle.putParcelable("sub_aniv", item);
                    break;
            }
        }
        reportFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(reportFragment, "Daily Report").commitAllowingStateLoss();
    }

    private void getNotifyByTypeAndReadQuery() {
        ApolloCallback<GetNotifyByTypeAndReadQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<GetNotifyByTypeAndReadQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetNotifyByTypeAndReadQuery.Data> response) {
                // Replies that arrive while the activity is finishing are dropped, so no dialog is
                // added to a closing fragment manager.
                if (isFinishing()) {
                    return;
                }
                try {
                    for (int i=0; i<response.getData().getNotifyByTypeAndRead().size(); i++) {
                        // Only RANK_LIST_WEEK_REWARD entries with a non-empty lemon value count.
                        // Each one opens its own dialog and is marked read on the server by id. A
                        // throw at any point ends the loop quietly, so later entries are skipped.
                        if (response.getData().getNotifyByTypeAndRead().get(i).notifyType().equals(NotifyType.RANK_LIST_WEEK_REWARD)) {
                            String lemon = response.getData().getNotifyByTypeAndRead().get(i).lemon();
                            String content = response.getData().getNotifyByTypeAndRead().get(i).content();
                            String id = response.getData().getNotifyByTypeAndRead().get(i).id();

                            if (!lemon.isEmpty()) {

                                Bundle bundle = new Bundle();
                                bundle.putString("lemon", lemon);
                                bundle.putString("content", content);
                                ReceiveLemonCenterDialog.getInstance(getSupportFragmentManager(), bundle);

                                updateNotifyReadById(id);
                            }

                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        GetNotifyByTypeAndReadQuery query = GetNotifyByTypeAndReadQuery
                .builder()
                .build();
        ApiClient.getApolloClient(MainActivity.this)
                .query(query)
                .enqueue(callback);
    }

    private void getUsElectionNotReadNotificationQuery() {
        if (UserUtil.getInstance().getUser() == null) {
            return;
        }
        ApolloCallback<GetUsElectionNotReadNotificationQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<GetUsElectionNotReadNotificationQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetUsElectionNotReadNotificationQuery.Data> response) {
                if (isFinishing()) {
                    return;
                }
                try {
                    String lemon = response.getData().getUsElectionNotReadNotification().lemons();
                    String content = response.getData().getUsElectionNotReadNotification().content();
                    // The numeric id is turned into a string for updateNotifyReadById. The content
                    // is passed both as the dialog content and as its title.
                    int id = response.getData().getUsElectionNotReadNotification().id();

                    if (!lemon.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("lemon", lemon);
                        bundle.putString("content", content);
                        bundle.putString("title", content);
                        ReceiveLemonCenterDialog.getInstance(getSupportFragmentManager(), bundle);
                        updateNotifyReadById(id + "");
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        GetUsElectionNotReadNotificationQuery query = GetUsElectionNotReadNotificationQuery
                .builder()
                .username(UserUtil.getInstance().getUser().getUsername())
                .build();
        ApiClient.getApolloClient(MainActivity.this)
                .query(query)
                .enqueue(callback);
    }


    /**
     * Marks one season-reward notification read. The reply is not used.
     */
    private void readPointRankSeasonRewardNotify(int notifyId) {
        ApolloCallback<ReadPointRankSeasonRewardNotifyMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<ReadPointRankSeasonRewardNotifyMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ReadPointRankSeasonRewardNotifyMutation.Data> response) {

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        ReadPointRankSeasonRewardNotifyMutation query = ReadPointRankSeasonRewardNotifyMutation
                .builder()
                .notifyId(notifyId)
                .build();
        ApiClient.getApolloClient(MainActivity.this)
                .mutate(query)
                .enqueue(callback);
    }

    private void getPointRankSeasonRewardNotReadEvents(String userName) {
        ApolloCallback<GetPointRankSeasonRewardNotReadEventsQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<GetPointRankSeasonRewardNotReadEventsQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetPointRankSeasonRewardNotReadEventsQuery.Data> response) {
                if (isFinishing()) {
                    return;
                }
                try {
                    for (int i=0; i<response.getData().getPointRankSeasonRewardNotReadEvents().notifications().size(); i++) {
                        String title = StringUtil.getString(response.getData().getPointRankSeasonRewardNotReadEvents().notifications().get(i).title());
                        String promptContent = StringUtil.getString(response.getData().getPointRankSeasonRewardNotReadEvents().notifications().get(i).promptContent());
                        List<GetPointRankSeasonRewardNotReadEventsQuery.Reward> rewards = response.getData().getPointRankSeasonRewardNotReadEvents().notifications().get(i).rewards();
                        ArrayList<ApenftReceiveInfo> itemInfos = new ArrayList<>();

                        for (int j=0; j<rewards.size(); j++) {
                            itemInfos.add(new ApenftReceiveInfo(rewards.get(j).displayedSymbol(), rewards.get(j).logo(), rewards.get(j).amount()));
                        }

                        // Each notification is marked read before its dialog is shown, so it
                        // counts as read even if the dialog is never seen.
                        int notifyId = response.getData().getPointRankSeasonRewardNotReadEvents().notifications().get(i).notifyId();

                        readPointRankSeasonRewardNotify(notifyId);

                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("promptContent", promptContent);
                        bundle.putSerializable("apenftReceiveInfos", itemInfos);
                        ReceiveApenftCenterDialog activeCenterDialog = ReceiveApenftCenterDialog.getInstance(getSupportFragmentManager(), bundle);
                        // "Check history" opens the point-rank history tab in ActiveWebActivity
                        // and sets startNew so that leaving does not trigger picture-in-picture.
                        activeCenterDialog.setClickListener(new ReceiveApenftCenterDialog.IClickListener() {
                            @Override
                            public void clickCheckHistory() {
                                DaltaDorApp.startNew = true;
                                Intent intent1 = new Intent(MainActivity.this, ActiveWebActivity.class);
                                intent1.putExtra("url", AppBusinessUtil.getPointRankUrlHistoryTab(mActivity));
                                startActivity(intent1);
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        GetPointRankSeasonRewardNotReadEventsQuery query = GetPointRankSeasonRewardNotReadEventsQuery
                .builder()
                .username(userName)
                .build();
        ApiClient.getApolloClient(MainActivity.this)
                .query(query)
                .enqueue(callback);
    }



    /**
     * Marks the notification with this id read. The reply and any failure are ignored.
     */
    private void updateNotifyReadById(String id) {
        ApolloCallback<UpdateNotifyReadByIdMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<UpdateNotifyReadByIdMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateNotifyReadByIdMutation.Data> response) {

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        UpdateNotifyReadByIdMutation query = UpdateNotifyReadByIdMutation
                .builder()
                .id(id)
                .build();
        ApiClient.getApolloClient(MainActivity.this)
                .mutate(query)
                .enqueue(callback);
    }

    private void showSystemMessage(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        SysMsgFragment sysMsgFragment = new SysMsgFragment();
        sysMsgFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(sysMsgFragment, "System Message").commitAllowingStateLoss();
    }

    /**
     * The first emission comes after 600 s, not right away. Observable.interval emits on RxJava's
     * computation scheduler, and each emission only enqueues Apollo requests, whose callbacks go
     * through uiHandler. onDestroy disposes the subscription.
     */
    private void questRankList() {
        disposable = Observable
                .interval(10 * 60, TimeUnit.SECONDS)
                .subscribe(t -> {
                    rankDonationList(RankingType.THIS_MONTH, true);
                    rankDonationList(RankingType.THIS_MONTH, false);
                });
    }

    /**
     * Collects username and rank for each entry. A non-empty list is saved on a new background
     * thread, under the streamer or the supporter key depending on isStreamer. An empty or
     * malformed reply leaves the saved list unchanged.
     */
    public void rankDonationList(RankingType rankingType, boolean isStreamer) {
        ApolloCallback<RankDonationListQuery.Data> mRankDonationListCB = new ApolloCallback<>(
                new ApolloCall.Callback<RankDonationListQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<RankDonationListQuery.Data> response) {

                        try {
                            List<EasterListItemInfo> userInfos = new ArrayList<>();
                            for (int i=0; i<response.getData().rankDonationList().list().size(); i++) {
                                EasterListItemInfo userInfo = new EasterListItemInfo();
                                userInfo.userName = response.getData().rankDonationList().list().get(i).user().username();
                                userInfo.rank = response.getData().rankDonationList().list().get(i).rank();
                                userInfos.add(userInfo);
                            }
                            if (userInfos.size() > 0) {
                                if (isStreamer) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppSpUtil.putStreamerTopUserListBean(userInfos);
                                        }
                                    }).start();
                                } else {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppSpUtil.putSupporterTopUserListBean(userInfos);
                                        }
                                    }).start();
                                }
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        hideLoadingDialog();
                    }
                }, uiHandler);

        RankDonationListQuery rankDonationListQuery = RankDonationListQuery
                .builder()
                .isStreamer(isStreamer)
                .rankingType(rankingType)
                .build();
        ApiClient.getApolloClient(mActivity)
                .query(rankDonationListQuery)
                .enqueue(mRankDonationListCB);
    }


    /**
     * Signed-out: the dot shows unless the seen flag is stored. Signed-in: it shows only when
     * fromUpdate is true and the flag is not stored. For example, a signed-in user with the flag
     * unset sees it for fromUpdate=true and not for false.
     */
    public void initProfileRedOvalTV(boolean fromUpdate) {
        if (UserUtil.getInstance().getUser() == null) {
            if (!SpUtil.getBoolean("prfile_red_dot_first_buy_lemons",false)) {
                profile_red_ovalTV.setVisibility(View.VISIBLE);
            } else {
                profile_red_ovalTV.setVisibility(View.GONE);
            }
        } else {
            if (fromUpdate && !SpUtil.getBoolean("prfile_red_dot_first_buy_lemons",false)) {
                profile_red_ovalTV.setVisibility(View.VISIBLE);
            } else {
                profile_red_ovalTV.setVisibility(View.GONE);
            }

        }


    }

    public void initNotificationsRedOvalTV(boolean isShow) {
        if (isShow) {
            notifications_red_ovalTV.setVisibility(View.VISIBLE);
        } else {
            notifications_red_ovalTV.setVisibility(View.GONE);
        }
    }

    /**
     * The dot's visibility is the only record of unread messages, and a missing view reads as
     * none.
     */
    public boolean hasUnreadMessages() {
        return notifications_red_ovalTV != null &&
                notifications_red_ovalTV.getVisibility() == View.VISIBLE;
    }

    public void goHome() {
        mViewPager.setCurrentItem(0);
    }

    public void hasUnreadMessagesQuery() {
        // With no token the dot is hidden and no request is made. Otherwise the reply's show flag
        // sets the dot, and a parse failure is recorded through Crashlytics.
        if (UserUtil.getInstance().getLoginToken(this) == null) {
            notifications_red_ovalTV.setVisibility(View.GONE);
            return;
        }
        ApolloCallback<HasUnreadMessagesQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<HasUnreadMessagesQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<HasUnreadMessagesQuery.Data> response) {
                try {
                    Log.d("main9990", response.toString());
                    boolean isShow = response.getData().hasUnreadMessages().show();
                    notifications_red_ovalTV.setVisibility(isShow ? View.VISIBLE : View.GONE);
                } catch (Throwable e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                Log.d("main9990", e.toString());
            }
        }, uiHandler);
        HasUnreadMessagesQuery hasUnreadMessagesQuery = HasUnreadMessagesQuery
                .builder()
                .build();
        ApiClient.getApolloClient(MainActivity.this)
                .query(hasUnreadMessagesQuery)
                .enqueue(callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DaltaDorEvent event) {
    }

    /**
     * The mark guide is shown 1 s after a live stream stops, posted on the pager view so it runs
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopLiveEvent stopLiveEvent) {
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActionUtil.getInstance().showMarkGuide(mActivity);
            }
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenProfileCenterEvent openProfileCenterEvent) {
        int position = mViewPager.getCurrentItem();
        if (adapter == null) {
            return;
        }
        boolean havaOtherSub = false;
        boolean havaOverFile = false;
        // An overlay screen counts as open when a ConnectFragment, SearchFragment or
        // MySubscriptionsFragment is attached. It decides whether the profile center opens as an
        // overlay or in place of the current page.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConnectFragment || fragment instanceof SearchFragment || fragment instanceof MySubscriptionsFragment) {
                havaOtherSub = true;
            }
            if (fragment instanceof ProfileCenterOverFragment) {
                havaOverFile = true;
            }
        }
        // Over an overlay screen, an existing ProfileCenterOverFragment is refreshed through an
        // event. Otherwise a new one is added to the container with a back-stack entry that a back
        // press pops.
        if (havaOtherSub) {
            if (havaOverFile) {
                EventBus.getDefault().post(new ProfileCenterRefreshEvent(openProfileCenterEvent.userName, openProfileCenterEvent.displayName));
            } else {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ProfileCenterOverFragment fragment = new ProfileCenterOverFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "sub");
                bundle.putString("userName", openProfileCenterEvent.userName);
                bundle.putString("displayName", openProfileCenterEvent.displayName);
                fragment.setArguments(bundle);
                ft.add(R.id.container,  fragment, "ProfileCenterOverFragment").addToBackStack("ProfileCenterOverFragment").commit();
            }
        } else {
            // 替换成最新的位置
            adapter.replaceFragment(position);

            // After the page is replaced, the refresh event carries the target user's names to the
            // profile center. Reselecting the same index without animation shows the swapped page.
            EventBus.getDefault().post(new ProfileCenterRefreshEvent(openProfileCenterEvent.userName, openProfileCenterEvent.displayName));

            mViewPager.setCurrentItem(position, false);
        }
        rootView.setBackgroundResource(R.color.gray_dark);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseProfileCenterEvent closeProfileCenterEvent) {
        int currentItem = mViewPager.getCurrentItem();
        if (adapter == null) {
            return;
        }
        // Undoes the in-place swap, reselects the same index without animation and restores the
        // tab's background: COLOR_F8D041 on page 3, gray_dark elsewhere.
        adapter.revertFragment();
        mViewPager.setCurrentItem(currentItem, false);
        rootView.setBackgroundResource(mViewPager.getCurrentItem() == 3 ? R.color.COLOR_F8D041 : R.color.gray_dark);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }
}
