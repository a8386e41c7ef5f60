package io.daltador.fragment;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import go.daltador.AdvertisesInfoQuery;
import go.daltador.BenefitQuery;
import go.daltador.GetPurchaseLemonDiscountChristmasQuery;
import go.daltador.GetPurchaseLemonDiscountQuery;
import go.daltador.PwdCheckQuery;
import go.daltador.SuperchatQuery;
import go.daltador.UpdateFolloweeNotificationSettingMutation;
import go.daltador.UserChestQuery;
import go.daltador.UserPostQuery;
import go.daltador.fragment.ChestFragment;
import go.daltador.type.AdvertiseType;
import go.daltador.type.AdvertisesInfo;
import go.daltador.type.IncrType;
import go.daltador.type.TreasureChestState;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.activity.transformer.CustomAlphaPageTransformer;
import io.daltador.adapter.AdvertResourceAdapter;
import io.daltador.app.activity.ActivityViewModel;
import io.daltador.bean.AdvertInfoBean;
import io.daltador.bean.ChestBuff;
import io.daltador.bean.ChestGiveaway;
import io.daltador.bean.PlaySource;
import io.daltador.bean.StickyGiftBean;
import io.daltador.common.vo.Resource;
import io.daltador.core.viewmodel.LazyViewModel;
import io.daltador.live.vm.LiveVM;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * The player screen of a stream. It wires LiveVM and activity view-model responses to the player,
 * chat, banner ads, chest and notification views.
 */
public class PlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback, OnItemClickListener, OnItemLongClickListener {
    @BindView(R.id.player_view)
    public MyPlayer mPlayer;
    @BindView(R.id.replay_unvisible_layout)
    RelativeLayout replayUnvisibleLayout;
    @BindView(R.id.ad_layout1)
    RelativeLayout ad_layout1;
    @BindView(R.id.advert_image1)
    Banner advert_image1;
    @BindView(R.id.encrytLayout)
    RelativeLayout encrytLayout;
    Lazy<ActivityViewModel> mActivityViewModel = new LazyViewModel<>(ActivityViewModel.class, () -> requireActivity());
    @BindView(R.id.ll_incentive_program)
    View mIncentiveProgram;
    @BindView(R.id.drag_lay)
    View mLayDrag;
    @BindView(R.id.player_drag_lay)
    public View mLayPlayerDrag;
    @BindView(R.id.sunpump_icon)
    ImageView sunpump_icon;
    long currentStreamerViewTime = 0;
    boolean ad_layout1_show = false;
    String redirectLink = "";
    public boolean claimed;
    boolean shareChatRoom;
    boolean restAdvert;
    boolean showFreeSub;
    @BindView(R.id.notificationTV)
    TextView notificationTV;
    private PlaySource post;
    boolean refreshChatRoom = false;
    boolean lineSwitchOnline = false;
    private LiveVM liveVM;
    private StreamBaseActivity mActivity;
    public PlayerChatFragment chatFragment;
    private ChestGiveaway giveaway;
    public boolean isFollowing;
    public boolean isRerun;
    public boolean isSubscribing;
    StickyGiftBean item;
    View view;
    private long openThresholdAt;
    private TreasureChestState state = TreasureChestState.COLLECTING;
    /**
     * chestValue and pricePool hold "0" until the first chest response arrives.
     */
    private String chestValue = "0";
    private String pricePool = "0";
    public ArrayList<ChestBuff> buffs = new ArrayList<>();
    public boolean isPip = false;

    /**
     * 初始化 Observers
     */
    @Override
    protected void initData() {
        liveVM.getUserPostRequest().getUserPostData().observe(this, new Observer<Resource<UserPostQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserPostQuery.Data> dataResource) {
                switch (dataResource.getStatus()) {
                    case SUCCESS:
                        // 当UserPost查询成功，且Post信息有效时，根据Resource中的数据来更新主播的信息
                        if (liveVM.getUserPostRequest().hasCorrectPostinfo()) {
                            if (liveVM.getUserPostRequest().userPost() != null) {
                                setUserPostData(dataResource.getData());
                                // A rerun watched without a subscription shows the subscribe hint
                                // and is time-limited. Live streams and subscribers reset the
                                // counter and can always play.
                                if (isRerun && !isSubscribing) {
                                    mPlayer.setSubhintLayoutVisible(View.VISIBLE, true);
                                    currentStreamerViewTime = AppBusinessUtil.saveStartViewTime(mActivity, liveVM.getUserPostRequest().userPost().username());
                                    // The limit is stored as a string preference, default "600",
                                    // and is parsed on every success. A stored value that is not
                                    // an integer makes parseInt throw. Once the saved view time
                                    // reaches the limit, canPlay and the overlay are left as they
                                    // were.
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
                                // The ban check runs only for a logged-in user. A logged-out
                                // viewer has the streamer, subscriber and banned flags all set to
                                // false.
                                if (UserUtil.getInstance().getUser() != null) {
                                    chatFragment.setIsStreamer(streamerId.equals(UserUtil.getInstance().getUser().getUsername()));
                                    chatFragment.setIsSubed(isSubscribing);
                                    liveVM.getUserPostRequest().queryIsUserBaned(streamerId);
                                } else {
                                    chatFragment.setIsStreamer(false);
                                    chatFragment.setIsSubed(false);
                                    chatFragment.setIsBanned(false);
                                }
                                // One request covers both the channel banner and the pause ad for
                                // this streamer. The banner observer filters out "channel_banner",
                                // and the player receives the whole response.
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
                                    // The permlink is passed only for reruns; live streams send an
                                    // empty string. The call is skipped while post is null.
                                    liveVM.getStreamContributors().setUserName(streamerId, isRerun ? post.permlink : "", isRerun);
                                }
                                liveVM.getMonthContributors().setUserName(streamerId);
                                liveVM.getAllTimeContributors().setUserName(streamerId);
                                liveVM.getReplayRequest().setUserName(streamerId);
                                // The SunPump icon is fetched only on a first load, not when the
                                // line is switched or the chat room is refreshed.
                                if (!lineSwitchOnline && !refreshChatRoom)
                                    liveVM.getSunpumpTokenRequest().setUserName(streamerId);//拉取SunPump入口图标
                                // A logged-in user's free-sub button waits for the server answer
                                // handled by the free-sub observer. A logged-out user gets the
                                // button shown at once and stored as true.
                                if (UserUtil.getInstance().getUser() != null) {
                                    liveVM.getFetchFreeSubRequest().setUserName(UserUtil.getInstance().getUser().getUsername());//拉取免费订阅购买按钮（需要登录）
                                } else {
                                    showFreeSub = true;
                                    SpUtil.put("show_free_sub", showFreeSub);
                                    initFreeSubStatus(showFreeSub);
                                }
                            }
                        }
                        // This runs on every SUCCESS, even when the post info check above failed.
                        // The username is taken from the display-name user in the response.
                        if (liveVM.isFollowing()) {
                            liveVM.getStreamerNotificationRequest().queryNotificationStatus(dataResource.getData().userByDisplayName().fragments().postUserFragment().username());
                        } else {
                            notificationTV.setVisibility(View.GONE);
                        }
                        // The share dialog waits until post data has loaded. The flag is cleared
                        // after showing it, or on error, so it opens at most once per request.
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
                // Visibility follows only the follow state. Text color and icon change only on
                // SUCCESS, so other statuses keep the last look.
                if (liveVM.isFollowing()) {
                    notificationTV.setVisibility(View.VISIBLE);
                } else {
                    notificationTV.setVisibility(View.GONE);
                }
                switch (booleanResource.getStatus()) {
                    case SUCCESS:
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
                        // A null err means the mutation succeeded. Refreshing re-reads the status,
                        // and the notification-state observer then redraws the text.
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
                        if (item != null) {
                            if (dataResource.getData() != null) {
                                // A non-empty superchat list shows the gift message. An empty list
                                // or null data shows a tooltip for item anchored at view. Nothing
                                // happens while item is null.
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
                        // A null nextGiveawayThresholdAt keeps the previous openThresholdAt. The
                        // giveaway, pricePool and claimed change only in CLAIMING state with an
                        // ongoing giveaway, so otherwise they keep earlier values.
                        if (rsp.getData().user() != null) {
                            ChestFragment treasureChest = rsp.getData().user().treasureChest().fragments().chestFragment();
                            state = treasureChest.state();
                            chestValue = treasureChest.value();
                            if (treasureChest.nextGiveawayThresholdAt() != null) {
                                openThresholdAt = treasureChest.nextGiveawayThresholdAt();
                            }
                            if (treasureChest.buffs().size() > 0) {
                                // Buffs are appended to the existing list on every chest response,
                                // without clearing it first.
                                for (ChestFragment.Buff buff : treasureChest.buffs()) {
                                    buffs.add(new ChestBuff(buff.type(), buff.boost()));
                                }
                            }
                            if (state == TreasureChestState.CLAIMING) {
                                if (treasureChest.ongoingGiveaway() != null) {
                                    giveaway = new ChestGiveaway(treasureChest.ongoingGiveaway());
                                    pricePool = giveaway.pricePool;
                                    claimed = giveaway.claimed;
                                    showChestDetail();
                                }
                            }
                            setChestValue();
                            // In picture-in-picture mode, the drag layouts are not shown and
                            // hideChest is not called. The chest value is still updated just
                            // above.
                            if (isPip) return;
                            // Which drag handle becomes visible depends on orientation: mLayDrag
                            // in portrait, mLayPlayerDrag otherwise.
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
                // The player gets every status, including LOADING and ERROR, before the banner is
                // handled.
                mPlayer.initAdvertInfo(dataResource);
                switch (dataResource.getStatus()) {
                    case SUCCESS:
                        try {
                            Log.d("main9999", dataResource.toString());
                            restAdvert = true;
                            List<AdvertisesInfoQuery.Showmaker> advertList = AppBusinessUtil.getShowmaker(dataResource, "channel_banner");
                            // ad_layout1_show mirrors the banner layout's visibility. Any
                            // exception while building the banner also hides it.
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
                                int stayTime = 0;
                                for (int i = 0; i < advertList.size(); i++) {
                                    mobilethumbnailUrl[i] = advertList.get(i).mobilethumbnailUrl();
                                    redirectLink[i] = StringUtil.getString(advertList.get(i).redirectLink());
                                    inappLink[i] = StringUtil.getString(advertList.get(i).inappLink());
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
                                // Loop time is in milliseconds. A stayTime of 0 falls back to 15
                                // seconds (15000 ms), and a stayTime of 8 gives 8000 ms. The loop
                                // above overwrites stayTime on every pass, so the value that
                                // reaches here is the last entry's.
                                advert_image1.setLoopTime((stayTime == 0 ? 15 : stayTime) * 1000L);
                                advert_image1.start();
                                //广告轮播曝光与点击处理
                                advert_image1.addOnPageChangeListener(new OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // Exposure is counted only while restAdvert is true. It is
                                        // set on each successful ad response and cleared once the
                                        // last page is selected. With 3 banners, pages 0, 1 and 2
                                        // are each reported once, and later loops report nothing
                                        // until the next response.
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
                            boolean valid = dataResource.getData().pwdCheck().valid();
                            // The encryption overlay is hidden only for a valid password. An
                            // unreadable response leaves the visibility unchanged.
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
                            // The discountIsBeginning2 preference encodes which discount is
                            // running: 1 when this first discount is running, in which case the
                            // second query is skipped; 2 when the second one is running; 0 when
                            // neither is. Any other outcome of this query (inactive, unreadable
                            // response or error) falls through to the second query, which has the
                            // final say.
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
                            boolean isBeginning = data.getData().GetPurchaseLemonDiscountChristmas().DiscountIsBeginning();
                            // This overwrites whatever the first discount query stored: 2 when
                            // this discount is running, otherwise 0.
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
                            boolean inProgress = data.getData().benefit().inProgress();
                            // The easter flag is stored before the chat icon is updated. Any
                            // failure stores false.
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
                        // The age dialog is shown unless the server reports the popup as closed.
                        // If the response cannot be read, or the request fails, the locally stored
                        // is_age_18 flag decides instead. The player is set up only on the branch
                        // that shows no dialog.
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
                        // An unreadable response leaves the chat fragment's ban flag at its
                        // previous value.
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
                        boolean showFreeSub = true;
                        // The button is shown only when the server allows a free sub and the user
                        // is not already subscribing. Any failure hides it. The result is written
                        // to "show_free_sub" before the UI is updated.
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
                        // Only the first token URL is used. An empty URL hides the icon, and an
                        // empty list throws here, which also ends with the icon hidden. The click
                        // opens the URL with ACTION_VIEW, so the handling app is chosen by the
                        // system.
                        String url = booleanResource.getData().getSunPumpTokens().get(0);
                        sunpump_icon.setVisibility(StringUtil.getString(url).isEmpty() ? View.GONE : View.VISIBLE);
                        SpUtil.put("SHOW_SUNPUMP_ICON_URL", StringUtil.getString(url));
                        sunpump_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DaltaDorApp.startNew = true;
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
        liveVM.getUserPostRequest().getAddMaturePopupClosedUserData().observe(this, this::onAddMaturePopupClosed);
        mActivityViewModel.getValue().getActivityInfoRequest().getResponseEvent().observe(this, streamBaseBean -> {
            // The incentive program entry is shown or hidden again on every activity-info response
            // event.
            if (mActivityViewModel.getValue().hasIncentiveProgram()) {
                mIncentiveProgram.setVisibility(View.VISIBLE);
            } else {
                mIncentiveProgram.setVisibility(View.GONE);
            }
        });
    }

}
