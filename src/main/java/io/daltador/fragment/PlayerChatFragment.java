/*
 * Runs the chat panel beside a stream player: it loads past chat over a GraphQL query, streams new
 * chat over a GraphQL subscription, and renders both through one ChatMsgAdapter. setupUser is the
 * entry point that binds a streamer, resets the list, starts getPrevMsg and initChatSocket, and
 * copies room state (follow, sub, role, mode, interval, verification) into fields. updateChatMode
 * turns those fields into input focus, hints and click handlers, and it is re-run whenever an
 * EventBus handler or a socket message changes one of them. Outgoing messages show an optimistic
 * dummy item first, which a socket echo or a failed mutation later replaces or removes. The parent
 * must be a BasePlayerFragment, which supplies the input, animation and layout hooks.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.rx2.Rx2Apollo;

import go.daltador.SCMessagesQuery;
import go.daltador.SCMsgSubscription;
import go.daltador.SendSCMsgMutation;
import go.daltador.SendVerifyLinkMutation;
import go.daltador.fragment.ChatBanFragment;
import go.daltador.fragment.ChatClipFragment;
import go.daltador.fragment.ChatEmoteAddFragment;
import go.daltador.fragment.ChatFollowFragment;
import go.daltador.fragment.ChatFragment;
import go.daltador.fragment.ChatGiftFragment;
import go.daltador.fragment.ChatGiftSubFragment;
import go.daltador.fragment.ChatGiftSubReceiveFragment;
import go.daltador.fragment.ChatHostFragment;
import go.daltador.fragment.ChatModeratorFragment;
import go.daltador.fragment.ChatResubFragment;
import go.daltador.fragment.ChatSubFragment;
import go.daltador.fragment.ChatSubStreakFragment;
import go.daltador.fragment.ChatTCValueAddFragment;
import go.daltador.fragment.ChatTextFragment;
import go.daltador.fragment.ChatTimeoutFragment;
import go.daltador.fragment.ChatUnBanFragment;
import go.daltador.fragment.PostUserFragment;
import go.daltador.fragment.SCUserFragment;
import go.daltador.type.ChatModeType;
import go.daltador.type.ChatType;
import go.daltador.type.DonationType;
import go.daltador.type.EmoteLevel;
import go.daltador.type.FollowChatDelayType;
import go.daltador.type.PartnerStatus;
import go.daltador.type.RoomRole;
import go.daltador.type.SendStreamchatMessageInput;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.live.dialog.VerifyEmailCenterDialog;
import io.daltador.adapter.ChatMsgAdapter;
import io.daltador.app.gift.GiftShopChargeFragment;
import io.daltador.app.gift.GiftShopFragment;
import io.daltador.app.gift.model.GiftEffectModel;
import io.daltador.app.gift.model.GiftSenderData;
import io.daltador.app.gift.repository.SendGiftResult;
import io.daltador.app.gift.view.GiftSenderHighlightView;
import io.daltador.app.gift.viewmodel.GiftShopViewModel;
import io.daltador.base.BaseFragment;
import io.daltador.bean.SCMessageItem;
import io.daltador.bean.StickyGiftBean;
import io.daltador.bean.TopListInfoBean;
import io.daltador.bean.UserBean;
import io.daltador.bean.live.BadgeListBean;
import io.daltador.core.error.ErrorCode;
import io.daltador.core.extensions.FragmentExtKt;
import io.daltador.core.request.ApiResult;
import io.daltador.dialog.EasterDialog;
import io.daltador.eventbus.ChatIntervalEvent;
import io.daltador.eventbus.ChatVerifiedEvent;
import io.daltador.eventbus.DeleteChatEvent;
import io.daltador.eventbus.EmojiEvent;
import io.daltador.eventbus.FollowChatDelayEvent;
import io.daltador.eventbus.FollowEvent;
import io.daltador.eventbus.GiftEvent;
import io.daltador.eventbus.GiftMsgDeleteEvent;
import io.daltador.eventbus.HideDonateGiftEvent;
import io.daltador.eventbus.OpenDonateGiftFrag;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.eventbus.SCMsgDeleteEvent;
import io.daltador.eventbus.SendChatEnableEvent;
import io.daltador.eventbus.SendChatEvent;
import io.daltador.eventbus.SendChatEventLive;
import io.daltador.eventbus.ShieldUserEvent;
import io.daltador.eventbus.StickyGiftEvent;
import io.daltador.eventbus.SubEvent;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.network.SocketClient;
import io.daltador.util.DialogUtil;
import io.daltador.util.EmoteUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.GiftUtils;
import io.daltador.util.LogUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.StreamChatUtil;
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.android.compat.ViewModelCompat;

/**
 * Gift buttons, the gift-sender highlight and the chat input all depend on both playerFragment and
 * user. As a result, most UI paths quietly do nothing until initData and setupUser have both run.
 */
public class PlayerChatFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRVMessage;
    @BindView(R.id.new_msg)
    TextView mTxtNewMsg;
    @BindView(R.id.input)
    EditText mTxtInput;
    @BindView(R.id.emote)
    ImageView mBtnEmote;
    @BindView(R.id.gift_img)
    ImageView mImgGift;
    @BindView(R.id.gift_lemon_img)
    ImageView mLemonGift;
    @BindView(R.id.chat_disabled_lay)
    View mLayChatDisabled;
    /**
     * This single view is moved between the portrait container below and a landscape container
     * owned by the player, so its parent changes at run time. updateGiftHighlight is the only
     * place that reparents it, and onDestroy releases it.
     */
    @BindView(R.id.gift_sender_highlight)
    public GiftSenderHighlightView mGiftSenderHighlightView;
    @BindView(R.id.gift_sender_highlight_container_portrait)
    public FrameLayout mGiftSenderHighlightViewContainerPortrait;

    /**
     * Created in initChatView. The public setters below check it for null, so calling them before
     * the view exists has no effect rather than failing.
     */
    public ChatMsgAdapter mAdapter;

    @BindView(R.id.easterInIV)
    public ImageView easterInIV;
    /**
     * Holds at most the current chat subscription. initChatSocket clears it before adding a new
     * one, and onDestroy clears it so no socket callback reaches a destroyed fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Carries the delayed reconnect runnables posted from the subscription's onError. onDestroy
     * removes all of them, so no reconnect fires after teardown.
     */
    private final Handler reconnectHandler = new Handler();

    /**
     * Set to true by any scroll state change of the list. It is cleared only by tapping the
     * new-message banner and by setupUser. While true, incoming batches can show the banner
     * instead of jumping to the bottom.
     */
    private boolean isScrolled;
    private BasePlayerFragment playerFragment;

    /**
     * Slow-mode interval from the room. Values above 2 switch the input hint to the formatted
     * slow_mode text, while 0 to 2 keep the plain hint.
     */
    private int chatInterval;
    private boolean chatVerified;
    /**
     * Counts consecutive subscription failures. It is reset by setupUser and by every received
     * batch, and onError reads it to cap reconnects.
     */
    private int retryCount;
    /**
     * Passed to ErrorUtil.showError when a send fails. It is updated by setupUser and by
     * FollowChatDelayEvent.
     */
    private FollowChatDelayType delayType;
    public boolean isBanned;

    /**
     * List-size thresholds used by both checkListSize overloads. For example, with 60 items the
     * adapter is handed the range 0 to 60 − 20 − 1 = 39; with 500 items the range is 0 to 500 −
     * 200 − 1 = 299.
     */
    private static int MAX_SIZE = 50;
    private static int OPTIMIZE_SIZE = 20;
    private static int PREV_MAX_SIZE = 500;
    private static int PREV_OPTIMIZE_SIZE = 200;
    /**
     * Both are read from the arguments in initView. Without arguments, or without these keys, each
     * stays 0, and 0 selects the full socket and history handling paths below.
     */
    int type, fromType;
    private ApolloClient socketClient;
    private GiftShopViewModel mGiftShopViewModel;
    /**
     * Shared cache of the signed-in user. Many methods re-read it from UserUtil before use, and
     * showEmailVerifyDialog relies on the value left by the last updateChatMode.
     */
    private UserBean self;
    private boolean isSub;
    /**
     * Null until setupUser. Every send and dummy item substitutes RoomRole.MODERATOR for null, so
     * the optimistic item and the mutation carry the same role.
     */
    private RoomRole mRoomRole;
    private boolean isFollow;
    private ChatModeType chatMode = ChatModeType.DEFAULT;
    /**
     * Profile of the streamer whose chat is shown. It is null before setupUser and after
     * onVideoViewHide, and setupUser compares it with the incoming profile to decide whether to
     * reload.
     */
    private PostUserFragment user;
    private LiveVM liveVM;
    /**
     * permlink identifies the target of gift sends and the gift shop. password is sent as pwd with
     * every chat mutation and is set through setPassword.
     */
    String permlink = "", password = "";
    /**
     * Written wherever gift-button visibility is decided. updateChatMode reads it so that
     * unbanning never reveals gift buttons that the live and orientation checks hid.
     */
    boolean isShowGift = true;
    int retryCountHttp = 0;
    EasterDialog easterDialog;

    public PlayerChatFragment() {
    }

    public static PlayerChatFragment newInstance() {
        return new PlayerChatFragment();
    }

    /**
     * A null bundle leaves the arguments unset, so type and fromType both stay 0.
     */
    public static PlayerChatFragment newInstance(Bundle bundle) {
        PlayerChatFragment fragment = new PlayerChatFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_player_chat;
    }

    /**
     * The view models are scoped to the activity, so balance and gift shop data are shared with
     * any other fragment that asks the same activity. Both fetches start immediately, and the
     * observers use this fragment as lifecycle owner, so results stop arriving once it is
     * destroyed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);
        mGiftShopViewModel = ViewModelCompat
            .getViewModel(requireActivity(), GiftShopViewModel.class);
        mGiftShopViewModel.fetchBalance();
        mGiftShopViewModel.loadGiftShopData();
        //投送礼物结果
        mGiftShopViewModel.getSendGiftRequest().getNetworkResultEvent()
            .observe(this, result -> {
                // Only error results are handled. ERR_1302 opens the charge sheet, ERR_1306 shows
                // a fixed toast, and every other code is mapped to a message through ErrorUtil.
                // Successful results are ignored here.
                if (result instanceof ApiResult.Error) {
                    ApiResult.Error<SendGiftResult> error = (ApiResult.Error) result;
                    if (error.getCode() == ErrorCode.ERR_1302.getCode()) {
                        FragmentExtKt.showSingle(GiftShopChargeFragment.newInstance(),
                            mActivity);
                        return;
                    }
                    if (error.getCode() == ErrorCode.ERR_1306.getCode()) {
                        ToastUtils.INSTANCE.show(R.string.err_1306);
                        return;
                    }
                    ToastUtils.INSTANCE.show(ErrorUtil.getErrorMsg(getContext(), error.getCode()));
                }
            });
        //余额不足提示
        mGiftShopViewModel.getBalanceDiamondErrorEvent()
            .observe(this, it -> {
                // Any balance error event, regardless of its payload, opens the charge sheet.
                // showSingle is used here just as on the ERR_1302 path.
                FragmentExtKt
                    .showSingle(GiftShopChargeFragment.newInstance(), mActivity);
            });
    }

    @Override
    protected void initData() {
        // The cast throws ClassCastException if this fragment is hosted by anything other than a
        // BasePlayerFragment.
        playerFragment = (BasePlayerFragment) getParentFragment();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            fromType = getArguments().getInt("fromType");
        }

        initChatView();

        // Tapping the banner clears isScrolled, so later batches scroll to the bottom again until
        // the user scrolls by hand.
        mTxtNewMsg.setOnClickListener(view -> {
            isScrolled = false;
            scroll2Bottom();
        });
        easterInIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned instance is kept so hideEasterDialog can dismiss it later.
                easterDialog = EasterDialog.getInstance(mActivity.getSupportFragmentManager());
            }
        });
    }

    /**
     * Any exception is swallowed. This includes the NullPointerException raised when the easter
     * image was never tapped and easterDialog is still null.
     */
    public void hideEasterDialog() {
        try {
            easterDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop. Every @Subscribe handler below therefore
        // runs only while the fragment is started, and events posted while it is stopped are not
        // received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Pending reconnects are cancelled before the disposable is cleared. Otherwise a queued
        // runnable could call initChatSocket after teardown and open a new subscription.
        reconnectHandler.removeCallbacksAndMessages(null);
        disposables.clear();
        if (socketClient != null) {
            socketClient.disableSubscriptions();
        }
        if (mGiftSenderHighlightView != null) {
            mGiftSenderHighlightView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Gift buttons stay hidden in landscape. In portrait they are shown only for a live stream
        // that allows donation and only when fromType is 0. If portrait but not live, or donation
        // is not allowed, the current visibility is left as it is.
        if (playerFragment.isPortrait()) {
            if ((playerFragment.isLive() && liveVM.getUserPostRequest()
                .canDonation())) {

                if (fromType == 0) {
                    mImgGift.setVisibility(View.VISIBLE);
                    mLemonGift.setVisibility(View.VISIBLE);
                    isShowGift = true;
                } else {
                    mImgGift.setVisibility(View.GONE);
                    mLemonGift.setVisibility(View.GONE);
                    isShowGift = false;
                }

            }
        } else {
            mImgGift.setVisibility(View.GONE);
            mLemonGift.setVisibility(View.GONE);
            isShowGift = false;
        }

        updateGiftHighlight();
    }

    /**
     * Returns early until the view, the highlight view and playerFragment all exist. The view is
     * detached from its current parent before every add, because addView throws
     * IllegalStateException for a child that already has a parent.
     */
    void updateGiftHighlight() {
        if (mGiftSenderHighlightView == null || playerFragment == null || getView() == null) {
            return;
        }
        if (playerFragment.isPortrait()) {
            if (mGiftSenderHighlightView.getParent() != null) {
                ((ViewGroup) mGiftSenderHighlightView.getParent())
                    .removeView(mGiftSenderHighlightView);
            }
            if (mGiftSenderHighlightViewContainerPortrait != null
                && mGiftSenderHighlightView.getParent() == null) {
                mGiftSenderHighlightViewContainerPortrait.addView(mGiftSenderHighlightView);
            }
        } else {
            if (mGiftSenderHighlightView.getParent() != null) {
                ((ViewGroup) mGiftSenderHighlightView.getParent())
                    .removeView(mGiftSenderHighlightView);
            }

            FrameLayout mGiftSenderHighlightContainerLandscape = playerFragment
                .getmPlayer().mGiftSenderHighlightContainerLandscape;
            if (mGiftSenderHighlightContainerLandscape != null
                && mGiftSenderHighlightView.getParent() == null) {
                mGiftSenderHighlightContainerLandscape.addView(mGiftSenderHighlightView);
            }
        }
        // Visibility is decided after reparenting. The highlight is hidden whenever
        // playerFragment.isPip() is true, in either orientation.
        if (playerFragment.isPip()) {
            mGiftSenderHighlightView.setVisibility(View.GONE);
        } else {
            mGiftSenderHighlightView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing user makes the next setupUser treat any streamer as new, so history reloads and the
     * socket is rejoined even for the same username.
     */
    void onVideoViewHide() {
        user = null;
        if (socketClient != null) {
            socketClient.disableSubscriptions();
        }
    }

    public void setBadgeListBean(BadgeListBean list) {
        if (mAdapter != null) {
            mAdapter.setBadgeListBean(list);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row so that existing messages redraw with the new
     * subscription state. The isSub field is updated only when the adapter exists.
     */
    public void refreshChatList(boolean isSub) {
        if (mAdapter != null) {
            this.isSub = isSub;
            mAdapter.setIsSub(isSub);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setIsStreamer(boolean isStreamer) {
        if (mAdapter != null) {
            mAdapter.setIsStreamer(isStreamer);
        }
    }

    public void setIsSubed(boolean isSub) {
        if (mAdapter != null) {
            mAdapter.setIsSub(isSub);
        }

    }

    /**
     * Stores the flag, persists it under a fixed preference key, and broadcasts
     * HideDonateGiftEvent. It then re-runs updateChatMode, which hides the emote and gift buttons
     * and locks the input while banned.
     */
    public void setIsBanned(boolean isBanned) {
        this.isBanned = isBanned;
        SpUtil.putBoolean("is_banned_current_room", isBanned);
        EventBus.getDefault().post(new HideDonateGiftEvent(isBanned));
        updateChatMode();
    }

    public void setTopListInfoBean(TopListInfoBean list) {
        if (mAdapter != null) {
            mAdapter.setTopListInfoBean(list);
        }
    }

    void setEasterInIVVisibility(boolean b) {
        if (easterInIV != null) {
            easterInIV.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing until the fragment is added. Gift visibility, permlink and the view model's
     * user are refreshed on every call. If the username matches the previous user, it returns
     * before reloading, so the list, socket and room state are kept. For example, re-selecting
     * streamer A keeps A's chat, while switching from A to B clears the list and reconnects.
     */
    void setupUser(BasePlayerFragment playerFragment, PostUserFragment user, String permlink) {
        if (!isAdded()) {
            return;
        }
        // The input is cleared even when the same streamer is set again, because this happens
        // before the early return.
        mTxtInput.setText(null);

        this.playerFragment = playerFragment;
        LogUtil.d(this.playerFragment.isLive() + "");
        LogUtil.d(liveVM.getUserPostRequest().canDonation() + "");
        // This check accepts live or rerun streams, whereas onConfigurationChanged checks only
        // isLive. The fromType test then decides between showing and hiding both gift buttons.
        if ((playerFragment.isLive() || playerFragment.isRerun())
            && liveVM.getUserPostRequest()
            .canDonation()) {
            if (fromType == 0) {
                mImgGift.setVisibility(View.VISIBLE);
                mLemonGift.setVisibility(View.VISIBLE);
                isShowGift = true;
            } else {
                mImgGift.setVisibility(View.GONE);
                mLemonGift.setVisibility(View.GONE);
                isShowGift = false;
            }
        } else {
            mImgGift.setVisibility(View.GONE);
            mLemonGift.setVisibility(View.GONE);
            isShowGift = false;
        }

        this.permlink = permlink;
        PostUserFragment preUser = this.user;
        this.user = user;
        // The view model receives the new profile before the same-username check, so gift sends
        // always target the most recent profile object.
        mGiftShopViewModel.setPostUser(user);
        if (preUser != null && preUser.username().equals(user.username())) {
            return;
        }
        // The list is emptied before history is requested, so no rows from the previous streamer
        // stay visible while the query is pending.
        mAdapter.setNewData(null);
        mAdapter.setUser(user);
        getPrevMsg(user.username(), user.displayname());
        // The retry budget is reset before subscribing, so a streamer switch gets a full set of
        // reconnect attempts.
        retryCount = 0;
        initChatSocket(user.username(), user.displayname());

        mRoomRole = user.myRoomRole();
        // isFollowing and mySubscription are nullable, and a null value is treated as not
        // following or not subscribed.
        isFollow = user.isFollowing() != null && user.isFollowing();
        isSub = user.mySubscription() != null && user.mySubscription().isSubscribing();
        chatInterval = user.chatInterval();
        chatMode = user.chatMode();
        chatVerified = user.chatVerifiedOnly();
        delayType = user.followChatDelay();
        updateChatMode();

        // The disabled overlay reflects only the profile's chatDisabled flag. Nothing else in this
        // class changes it.
        if (user.chatDisabled()) {
            mLayChatDisabled.setVisibility(View.VISIBLE);
        } else {
            mLayChatDisabled.setVisibility(View.GONE);
        }

        isScrolled = false;
        // Both lemon buttons, this panel's and the one on the player view, call the same
        // sendLemonGift. The listeners are replaced each time a new streamer is bound.
        mLemonGift.setOnClickListener(view -> sendLemonGift());
        mImgGift.setOnClickListener(view -> {
            openDonateGiftFrag();
        });

        playerFragment.getmPlayer().mLemonGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLemonGift();
            }
        });
    }

    /**
     * Signed-out users are sent to the account screen. Otherwise the gift shop opens only when
     * both user and permlink are set, and showSingle is used just as for the charge sheet.
     */
    private void openDonateGiftFrag() {
        if (UserUtil.getInstance().getUser() == null) {
            toAccount();
            return;
        }
        if (user!=null&&this.permlink != null) {
            FragmentExtKt.showSingle(
                GiftShopFragment.newInstance(permlink), getActivity());
        }
    }

    /**
     * Sends a lemon gift for the current permlink through the shared view model. The outcome
     * arrives through the sendGift observer registered in onCreate.
     */
    private void sendLemonGift() {
        if (UserUtil.getInstance().getUser() == null) {
            toAccount();
            return;
        }
        mGiftShopViewModel.sendGift(DonationType.LEMON, permlink);
    }

    private void initChatView() {
        // A LinearLayoutManager is created here only when type is 1. For other types the list
        // keeps whatever manager it already has, yet checkListSize and the socket handler cast it
        // to LinearLayoutManager.
        if (type == 1) {
            mRVMessage.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        mAdapter = new ChatMsgAdapter(mActivity);
        mRVMessage.setAdapter(mAdapter);
        // With no item animator, in-place changes such as replacing a dummy message or removing
        // deleted items redraw without change animations.
        mRVMessage.setItemAnimator(null);

        // The option sheet opens for every long-click. The return value consumes the event only
        // when the clicked child's id is among the adapter's registered long-click ids.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            showSCOption(position);

            return mAdapter.getChildLongClickViewIds().contains(view.getId());
        });

        // Posts SendChatEnableEvent only when the text crosses between empty and non-empty. The
        // before length is untrimmed and the after length is trimmed. Typing "a" into an empty box
        // gives 0 then 1, which posts true. Typing a space gives 0 then 0, which posts nothing.
        // Deleting the last "a" gives 1 then 0, which posts false.
        mTxtInput.addTextChangedListener(new TextWatcher() {
            int before = 0, after = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString().length();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                after = s.toString().trim().length();
                if (before == 0 && after > 0) {
                    EventBus.getDefault().post(new SendChatEnableEvent(true));
                }
                if (before > 0 && after == 0) {
                    EventBus.getDefault().post(new SendChatEnableEvent(false));
                }
            }
        });
        // The send action, the done action, or an Enter key-down all log an analytics event chosen
        // by fromType and then send. Returning true consumes the action so the IME does not handle
        // it further.
        mTxtInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null
                && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && event.getAction() == KeyEvent.ACTION_DOWN) {
                mActivity.logEvent(fromType == 1 ? "mobile_stream_message_add" : "mobile_watch_message_add", "");
                sendChatMsg();
                return true;
            }
            return false;
        });

        // A touch on the list hides the input panel through onDown. SimpleOnGestureListener.onDown
        // returns false, so the touch listener does not consume the event and the list still
        // scrolls.
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                playerFragment.hideInput();
                return super.onDown(e);
            }
        };
        final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(), gestureListener);

        mRVMessage.setOnTouchListener((view, motionEvent) -> detector.onTouchEvent(motionEvent));
        mRVMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                isScrolled = true;
            }
        });

    }

    /**
     * When no one is signed in, getUser() throws inside the try and the viewer name stays empty.
     * The socket client comes from SocketClient, and subscriptions are re-enabled because onError
     * and onVideoViewHide disable them. Clearing the disposables before adding keeps exactly one
     * active subscription; work runs on the io scheduler and results arrive on the main thread.
     */
    private void initChatSocket(String streamer, String streamerDisplay) {
        String username = "";
        try {
            username = UserUtil.getInstance().getUser().getUsername();
        } catch (Exception e) {
        }
        SCMsgSubscription sub = SCMsgSubscription.builder().streamer(streamer).viewer(username).build();
        socketClient = SocketClient.getSocketClient(mActivity);
        socketClient.enableSubscriptions();
        ApolloSubscriptionCall<SCMsgSubscription.Data> joinSub = socketClient.subscribe(sub);
        disposables.clear();
        disposables.add(Rx2Apollo.from(joinSub)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSubscriber<Response<SCMsgSubscription.Data>>() {
                @Override
                public void onNext(Response<SCMsgSubscription.Data> response) {
                    // Any batch that arrives proves the connection works, so the reconnect counter
                    // starts over from 0.
                    retryCount = 0;
                    List<SCMessageItem> items = new ArrayList<>();
                    LogUtil.d(response.toString());
                    // When type is 0, every chat kind listed below is handled, including room
                    // state changes. The else branch handles only gift, follow and
                    // subscription-related kinds and host notices.
                    if (type == 0) {

                        for (SCMsgSubscription.StreamMessageReceived node : response.getData().streamMessageReceived()) {
                            ChatFragment c = node.fragments().chatFragment();
                            switch (c.type()) {
                                // Neither LIVE nor OFFLINE adds a list item. When user is set and
                                // fromType is 0, each posts a PlayEvent for the streamer's display
                                // name: LIVE with lineSwitchOnline false and OFFLINE with
                                // lineSwitchOnline true.
                                case LIVE:
                                    if (user != null && fromType == 0) {
                                        PlayEvent liveEvent = new PlayEvent(user.displayname());
                                        liveEvent.lineSwitchOnline = false;
                                        EventBus.getDefault().post(liveEvent);
                                    }
                                    break;

                                case OFFLINE:
                                    if (user != null && fromType == 0) {
                                        PlayEvent offlineEvent = new PlayEvent(user.displayname());
                                        offlineEvent.lineSwitchOnline = true;
                                        EventBus.getDefault().post(offlineEvent);
                                    }
                                    break;

                                case TCVALUE:
                                    ChatTCValueAddFragment tcValue = ((ChatFragment.AsChatTCValueAdd) c)
                                        .fragments().chatTCValueAddFragment();
                                    items.add(new SCMessageItem(tcValue));
                                    break;

                                // A mode change from the room replaces chatMode and immediately
                                // re-gates the input through updateChatMode.
                                case CHATMODE:
                                    chatMode = ((ChatFragment.AsChatChangeMode) c).mode();
                                    updateChatMode();
                                    break;

                                // For each deleted id, the adapter is scanned from the last index
                                // down, so a removal never shifts an index that is still to be
                                // visited. Both MESSAGE and GIFT rows are matched by id. For
                                // example, ids ["x"] with row 7 matching removes row 7, and then
                                // GiftMsgDeleteEvent carries the same ids to other listeners.
                                case DELETE:
                                    List<String> ids = ((ChatFragment.AsChatDelete) c).ids();
                                    if (ids.size() != 0 && mAdapter != null && mAdapter.getItemCount() != 0) {
                                        for (String id : ids) {
                                            for (int i = mAdapter.getItemCount() - 1; i >= 0; i--) {
                                                SCMessageItem item = mAdapter.getItem(i);
                                                if (item.type.equals(ChatType.MESSAGE))
                                                    if (id.equals(item.message.id)) {
                                                        mAdapter.remove(i);
                                                    }
                                                if (item.type.equals(ChatType.GIFT))
                                                    if (id.equals(item.gift.id)) {
                                                        mAdapter.remove(i);
                                                    }

                                            }
                                        }

                                        EventBus.getDefault().post(new GiftMsgDeleteEvent(ids));
                                        break;
                                    }
                                    return;
                                // An incoming text becomes an emote item (item type 1) or a plain
                                // item (item type 0). getDummyIndex looks for the matching
                                // optimistic item added by sendMessage. When a user is signed in
                                // and a match exists, the row is replaced in place; otherwise the
                                // item is appended with the rest of the batch.
                                case MESSAGE:
                                    self = UserUtil.getInstance().getUser();
                                    ChatTextFragment text = ((ChatFragment.AsChatText) c).fragments()
                                        .chatTextFragment();
                                    if (EmoteUtil.isEmoteFormat(text.content())) {
                                        SCMessageItem item = new SCMessageItem(text, 1);
                                        int itemIndex = mAdapter.getDummyIndex(item);
                                        if (self == null || itemIndex < 0) {
                                            items.add(item);
                                        } else {
                                            mAdapter.setData(itemIndex, item);
                                        }

                                    } else {
                                        SCMessageItem item = new SCMessageItem(text, 0);

                                        int itemIndex = mAdapter.getDummyIndex(item);
                                        if (self == null || itemIndex < 0) {
                                            items.add(item);
                                        } else {
                                            mAdapter.setData(itemIndex, item);
                                        }
                                    }
                                    break;

                                case GIFT:
                                    self = UserUtil.getInstance().getUser();
                                    ChatGiftFragment giftFragment = ((ChatFragment.AsChatGift) c).fragments()
                                        .chatGiftFragment();

                                    LogUtil.d(giftFragment.toString());

                                    SCUserFragment scUserFragment = giftFragment.sender().fragments().sCUserFragment();
                                    // Gifts whose sender display name equals the signed-in user's
                                    // are not shown from the socket. Only that gift is skipped;
                                    // the rest of the batch is kept.
                                    // Gifts passed in through onGiftEvent are added on a separate
                                    // path.
                                    if (self != null && self.getDisplayname().equals(scUserFragment.displayname())) {
                                        break;
                                    }

                                    items.add(new SCMessageItem(giftFragment));

                                    // A gift that GiftUtils treats as an event is also broadcast
                                    // as a sticky gift. Every gift shown on this path also starts
                                    // an animation in the player and a sender highlight in this
                                    // panel.
                                    if (GiftUtils.isGiftEvent(giftFragment)) {
                                        StickyGiftBean giftBean = new StickyGiftBean(giftFragment);

                                        EventBus.getDefault().post(new StickyGiftEvent(giftBean));
                                    }

                                    playerFragment.mAnimationController.addGiftEffect(GiftEffectModel
                                        .from(new SCMessageItem.GiftBean(giftFragment)));

                                    //通知礼物发送者信息
                                    mGiftSenderHighlightView
                                        .addGiftSenderHighlight(GiftSenderData.toGiftSenderData(
                                            new SCMessageItem.GiftBean(giftFragment)));

                                    break;

                                case FOLLOW:
                                    ChatFollowFragment followFragment = ((ChatFragment.AsChatFollow) c)
                                            .fragments().chatFollowFragment();
                                    items.add(new SCMessageItem(followFragment));
                                    break;

                                case SUBSCRIPTION:
                                    ChatSubFragment subFragment = ((ChatFragment.AsChatSubscription) c)
                                            .fragments().chatSubFragment();
                                    items.add(new SCMessageItem(subFragment));
                                    break;

                                case SUBSTREAK:
                                    ChatSubStreakFragment subStreakFragment = ((ChatFragment.AsChatSubStreak) c)
                                        .fragments().chatSubStreakFragment();
                                    items.add(new SCMessageItem(subStreakFragment));
                                    break;

                                case EXTENDSUB:
                                    ChatResubFragment resubFragment = ((ChatFragment.AsChatExtendSub) c)
                                            .fragments().chatResubFragment();
                                    items.add(new SCMessageItem(resubFragment));
                                    break;

                                // The GIFTSUB row is added first. With no receiver, a claim sheet
                                // opens for a viewer who is not the streamer, not the gift's
                                // sender and not already subscribed. With a receiver that equals
                                // the viewer's display name, a SubEvent is posted, which this
                                // fragment's own onSubEvent receives, setting isSub and re-gating
                                // the input.
                                case GIFTSUB:
                                    ChatGiftSubFragment giftSubFragment = ((ChatFragment.AsChatGiftSub) c)
                                            .fragments().chatGiftSubFragment();
                                    self = UserUtil.getInstance().getUser();
                                    items.add(new SCMessageItem(giftSubFragment));
                                    if (giftSubFragment.receiver() == null) {
                                        if (user == null || user.subSetting() == null) {
                                            items.clear();
                                            return;
                                        }

                                        SCUserFragment sender = giftSubFragment.sender().fragments().sCUserFragment();
                                        // Show Claim Free Sub if not user or streamer
                                        if (self == null || !(self.getUsername().equals(user.username()) || self.getUsername().equals(sender.username()))) {
                                            // Is my sub?
                                            if (isSub) {
                                                items.clear();
                                                return;
                                            }
                                            // The claim sheet is added with no container and
                                            // tagged "Gift Sub Claim". Its bundle carries the
                                            // streamer, the sender, the count, the streamer's
                                            // badge styling and the follow state from
                                            // playerFragment. commitAllowingStateLoss lets the
                                            // commit go through even after the activity has saved
                                            // its state.
                                            GiftSubClaimFragment fragment = new GiftSubClaimFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("streamer", user.username());
                                            bundle.putString("streamer_display", user.displayname());
                                            bundle.putString("displayname", sender.displayname());
                                            bundle.putString("avatar", sender.avatar());
                                            bundle.putInt("count", giftSubFragment.count());
                                            bundle.putString("badgeText", user.subSetting().badgeText());
                                            bundle.putString("badgeColor", user.subSetting().badgeColor());
                                            bundle.putString("textColor", user.subSetting().textColor());
                                            bundle.putBoolean("isFollow", playerFragment.isFollowing());
                                            fragment.setArguments(bundle);
                                            FragmentManager manager = mActivity.getSupportFragmentManager();
                                            FragmentTransaction ft = manager.beginTransaction();
                                            ft.add(fragment, "Gift Sub Claim");
                                            ft.commitAllowingStateLoss();
                                        }
                                    } else {
                                        if (self != null && self.getDisplayname().equals(giftSubFragment.receiver())) {
                                            EventBus.getDefault().post(new SubEvent(user.username(), true));
                                        }
                                    }

                                    break;

                                case GIFTSUBRECEIVE:
                                    ChatGiftSubReceiveFragment subReceiveFragment = ((ChatFragment.AsChatGiftSubReceive) c)
                                            .fragments().chatGiftSubReceiveFragment();
                                    items.add(new SCMessageItem(subReceiveFragment));
                                    break;

                                // Host notices are built with streamerDisplay, the display name
                                // that was captured when this subscription was created.
                                case HOST:
                                    ChatHostFragment hostFragment = ((ChatFragment.AsChatHost) c)
                                            .fragments().chatHostFragment();
                                    items.add(new SCMessageItem(hostFragment, streamerDisplay));
                                    break;

                                case EMOTE:
                                    ChatEmoteAddFragment emoteFragment = ((ChatFragment.AsChatEmoteAdd) c)
                                        .fragments().chatEmoteAddFragment();
                                    items.add(new SCMessageItem(emoteFragment));
                                    break;

                                case MOD:
                                    ChatModeratorFragment modFragment = ((ChatFragment.AsChatModerator) c)
                                            .fragments().chatModeratorFragment();
                                    items.add(new SCMessageItem(modFragment));
                                    break;

                                // The row is always added. The ban flag changes only when the
                                // signed-in username equals the username in the message's sender
                                // field, and the UNBAN case below mirrors this with false.
                                case BAN:
                                    ChatBanFragment banFragment = ((ChatFragment.AsChatBan) c)
                                            .fragments().chatBanFragment();
                                    items.add(new SCMessageItem(banFragment));

                                    if (UserUtil.getInstance().getUser() != null && UserUtil.getInstance().getUser().getUsername()
                                        .equals(banFragment.sender().fragments().sCUserFragment().username())) {
                                        setIsBanned(true);
                                    }
                                    break;

                                case UNBAN:
                                    ChatUnBanFragment unBanFragment = ((ChatFragment.AsChatUnBan) c)
                                            .fragments().chatUnBanFragment();
                                    items.add(new SCMessageItem(unBanFragment));

                                    if (UserUtil.getInstance().getUser() != null && UserUtil.getInstance().getUser().getUsername()
                                        .equals(unBanFragment.sender().fragments().sCUserFragment().username())) {
                                        setIsBanned(false);
                                    }
                                    break;

                                case TIMEOUT:
                                    ChatTimeoutFragment timeoutFragment = ((ChatFragment.AsChatTimeout) c)
                                            .fragments().chatTimeoutFragment();
                                    items.add(new SCMessageItem(timeoutFragment));
                                    break;

                                case CLIP:
                                    ChatClipFragment clipFragment = ((ChatFragment.AsChatClip) c)
                                        .fragments().chatClipFragment();
                                    items.add(new SCMessageItem(clipFragment));
                                    break;
                            }
                        }

                    } else {
                        for (SCMsgSubscription.StreamMessageReceived node : response.getData().streamMessageReceived()) {
                            ChatFragment c = node.fragments().chatFragment();
                            switch (c.type()) {

                                case GIFT:
                                    self = UserUtil.getInstance().getUser();
                                    ChatGiftFragment giftFragment = ((ChatFragment.AsChatGift) c).fragments()
                                            .chatGiftFragment();

                                    SCUserFragment scUserFragment = giftFragment.sender().fragments().sCUserFragment();
                                    if (self != null && self.getDisplayname().equals(scUserFragment.displayname())) {
                                        break;
                                    }
                                    items.add(new SCMessageItem(giftFragment));

                                    if (GiftUtils.isGiftEvent(giftFragment)) {

                                        StickyGiftBean giftBean = new StickyGiftBean(giftFragment);

                                        EventBus.getDefault().post(new StickyGiftEvent(giftBean));
                                    }
                                    break;

                                case FOLLOW:
                                    ChatFollowFragment followFragment = ((ChatFragment.AsChatFollow) c)
                                            .fragments().chatFollowFragment();
                                    items.add(new SCMessageItem(followFragment));
                                    break;

                                case SUBSCRIPTION:
                                    ChatSubFragment subFragment = ((ChatFragment.AsChatSubscription) c)
                                            .fragments().chatSubFragment();
                                    items.add(new SCMessageItem(subFragment));
                                    break;

                                case SUBSTREAK:
                                    ChatSubStreakFragment subStreakFragment = ((ChatFragment.AsChatSubStreak) c)
                                        .fragments().chatSubStreakFragment();
                                    items.add(new SCMessageItem(subStreakFragment));
                                    break;

                                case EXTENDSUB:
                                    ChatResubFragment resubFragment = ((ChatFragment.AsChatExtendSub) c)
                                            .fragments().chatResubFragment();
                                    items.add(new SCMessageItem(resubFragment));
                                    break;

                                case GIFTSUB:
                                    ChatGiftSubFragment giftSubFragment = ((ChatFragment.AsChatGiftSub) c)
                                            .fragments().chatGiftSubFragment();
                                    self = UserUtil.getInstance().getUser();
                                    items.add(new SCMessageItem(giftSubFragment));
                                    if (giftSubFragment.receiver() == null) {
                                        if (user == null || user.subSetting() == null) {
                                            items.clear();
                                            return;
                                        }

                                        SCUserFragment sender = giftSubFragment.sender().fragments().sCUserFragment();
                                        // Show Claim Free Sub if not user or streamer
                                        if (self == null || !(self.getUsername().equals(user.username()) || self.getUsername().equals(sender.username()))) {
                                            GiftSubClaimFragment fragment = new GiftSubClaimFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("streamer", user.username());
                                            bundle.putString("streamer_display", user.displayname());
                                            bundle.putString("displayname", sender.displayname());
                                            bundle.putString("avatar", sender.avatar());
                                            bundle.putInt("count", giftSubFragment.count());
                                            bundle.putString("badgeText", user.subSetting().badgeText());
                                            bundle.putString("badgeColor", user.subSetting().badgeColor());
                                            bundle.putString("textColor", user.subSetting().textColor());
                                            bundle.putBoolean("isFollow", playerFragment.isFollowing());
                                            fragment.setArguments(bundle);
                                            FragmentManager manager = mActivity.getSupportFragmentManager();
                                            FragmentTransaction ft = manager.beginTransaction();
                                            ft.add(fragment, "Gift Sub Claim");
                                            ft.commitAllowingStateLoss();
                                        }
                                    } else {
                                        if (self != null && self.getDisplayname().equals(giftSubFragment.receiver())) {
                                            EventBus.getDefault().post(new SubEvent(user.username(), true));
                                        }
                                    }

                                    break;

                                case GIFTSUBRECEIVE:
                                    ChatGiftSubReceiveFragment subReceiveFragment = ((ChatFragment.AsChatGiftSubReceive) c)
                                            .fragments().chatGiftSubReceiveFragment();
                                    items.add(new SCMessageItem(subReceiveFragment));
                                    break;

                                case HOST:
                                    ChatHostFragment hostFragment = ((ChatFragment.AsChatHost) c)
                                            .fragments().chatHostFragment();
                                    items.add(new SCMessageItem(hostFragment, streamerDisplay));
                                    break;
                            }
                        }
                    }
                    // The last visible position and the last index are measured before the batch
                    // is added, and the size check uses these pre-insert values. A single item
                    // goes straight to the adapter, while larger batches are merged by combineList
                    // first.
                    if (items.size() > 0) {
                        int lastVisiblePos = ((LinearLayoutManager)
                            mRVMessage.getLayoutManager()).findLastVisibleItemPosition();
                        int itemCount = mAdapter.getItemCount() - 1;
                        checkListSize(itemCount, lastVisiblePos);
                        if (items.size() == 1) {
                            StreamChatUtil.combineList2Adapter(mAdapter, items);
                        } else {
                            List<SCMessageItem> newItems = StreamChatUtil.combineList(items);
                            StreamChatUtil.combineList2Adapter(mAdapter, newItems);

                        }

                        // If the user has scrolled and more than two rows lie below the viewport,
                        // the banner is shown instead of moving the list. For example, a last
                        // index of 40 with row 35 visible gives 5, so the banner appears; row 39
                        // visible gives 1, so the list scrolls.
                        if (isScrolled && itemCount - lastVisiblePos > 2) {
                            mTxtNewMsg.setVisibility(View.VISIBLE);
                        } else {
                            scroll2Bottom();
                        }
                    }
                }

                // Every error disables subscriptions on the shared client. A message that starts
                // with the parse-failure text stops here without a retry. Otherwise a reconnect is
                // queued after 5000 ms while retryCount is at most 5, so counts 0 through 5 allow
                // six attempts before the counter reaches 6.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (socketClient != null) {
                        socketClient.disableSubscriptions();
                    }
                    if (e.getMessage().startsWith("Failed to parse server message")) {
                        return;
                    }
                    if (retryCount <= 5) {
                        retryCount++;
                        reconnectHandler.postDelayed(() -> initChatSocket(streamer, streamerDisplay), 5000);
                    }
                }

                @Override
                public void onComplete() {
                }
            }));
    }

    /**
     * The callback is wrapped in ApolloCallback with uiHandler, so onResponse runs on that
     * handler's thread. Tapping "try again" calls this method again with the same streamer, which
     * lets the user retry a failed load as often as needed.
     */
    private void getPrevMsg(String streamer, String streamerDisplay) {
        Log.d("main9999", streamer + "username");
        ApolloCallback<SCMessagesQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<SCMessagesQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SCMessagesQuery.Data> response) {
                // History of a streamer that was switched away from meanwhile is dropped.
                if (user != null && !streamer.equals(user.username())) return;
                // An error response replaces the list content with an inflated error view whose
                // retry button re-queries. Setting the adapter again makes the list show that
                // view.
                if (response.hasErrors()) {
                    View view = getLayoutInflater().inflate(R.layout.layout_err_data, (ViewGroup) mRVMessage.getParent(), false);
                    TextView tryAgainTV = view.findViewById(R.id.tryAgainTV);
                    tryAgainTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPrevMsg(streamer, streamerDisplay);
                        }
                    });

                    mAdapter.setEmptyView(view);
                    mRVMessage.setAdapter(mAdapter);
                    return;
                }
                Log.d("main9999", response.toString());
                retryCountHttp = 0;
                LogUtil.d(response.toString());
                List<SCMessageItem> items = new ArrayList<>();
                // If the history is empty, items stays empty, and setNewData below still replaces
                // the list with an empty result.
                if (response.getData().user().chats().size() > 0) {

                    // History for type 0 covers text, gift, follow, subscription-related, host,
                    // emote, moderator, clip and value-add records, and skips text records whose
                    // fragment is null. Live, offline, mode, delete, ban, unban and timeout
                    // records are ignored. For other types, only gifts, follows and subscriptions
                    // are loaded.
                    if (type == 0) {
                        for (SCMessagesQuery.Chat chat : response.getData().user().chats()) {
                            ChatFragment c = chat.fragments().chatFragment();
                            switch (c.type()) {
                                case MESSAGE:
                                    ChatTextFragment text = ((ChatFragment.AsChatText) c).fragments().chatTextFragment();
                                    if (text != null) {
                                        if (EmoteUtil.isEmoteFormat(text.content())) {
                                            items.add(new SCMessageItem(text, 1));
                                        } else {
                                            items.add(new SCMessageItem(text, 0));
                                        }
                                    }
                                    break;

                                case GIFT:
                                    ChatGiftFragment giftFragment = ((ChatFragment.AsChatGift) c).fragments()
                                            .chatGiftFragment();
                                    items.add(new SCMessageItem(giftFragment));
                                    break;

                                case FOLLOW:
                                    ChatFollowFragment followFragment = ((ChatFragment.AsChatFollow) c)
                                            .fragments().chatFollowFragment();
                                    items.add(new SCMessageItem(followFragment));
                                    break;

                                case SUBSCRIPTION:
                                    ChatSubFragment subFragment = ((ChatFragment.AsChatSubscription) c)
                                            .fragments().chatSubFragment();
                                    items.add(new SCMessageItem(subFragment));
                                    break;

                                case SUBSTREAK:
                                    ChatSubStreakFragment subStreakFragment = ((ChatFragment.AsChatSubStreak) c)
                                        .fragments().chatSubStreakFragment();
                                    items.add(new SCMessageItem(subStreakFragment));
                                    break;

                                case EXTENDSUB:
                                    ChatResubFragment resubFragment = ((ChatFragment.AsChatExtendSub) c)
                                            .fragments().chatResubFragment();
                                    items.add(new SCMessageItem(resubFragment));
                                    break;

                                case GIFTSUB:
                                    ChatGiftSubFragment giftSubFragment = ((ChatFragment.AsChatGiftSub) c)
                                            .fragments().chatGiftSubFragment();
                                    items.add(new SCMessageItem(giftSubFragment));
                                    break;

                                case GIFTSUBRECEIVE:
                                    ChatGiftSubReceiveFragment subReceiveFragment = ((ChatFragment.AsChatGiftSubReceive) c)
                                            .fragments().chatGiftSubReceiveFragment();
                                    items.add(new SCMessageItem(subReceiveFragment));
                                    break;

                                case HOST:
                                    ChatHostFragment hostFragment = ((ChatFragment.AsChatHost) c)
                                            .fragments().chatHostFragment();
                                    items.add(new SCMessageItem(hostFragment, streamerDisplay));
                                    break;

                                case EMOTE:
                                    ChatEmoteAddFragment emoteFragment = ((ChatFragment.AsChatEmoteAdd) c)
                                        .fragments().chatEmoteAddFragment();
                                    items.add(new SCMessageItem(emoteFragment));
                                    break;

                                case MOD:
                                    ChatModeratorFragment modFragment = ((ChatFragment.AsChatModerator) c)
                                            .fragments().chatModeratorFragment();
                                    items.add(new SCMessageItem(modFragment));
                                    break;

                                case CLIP:
                                    ChatClipFragment clipFragment = ((ChatFragment.AsChatClip) c)
                                        .fragments().chatClipFragment();
                                    items.add(new SCMessageItem(clipFragment));
                                    break;

                                case TCVALUE:
                                    ChatTCValueAddFragment tcValue = ((ChatFragment.AsChatTCValueAdd) c)
                                        .fragments().chatTCValueAddFragment();
                                    items.add(new SCMessageItem(tcValue));

                                    break;

                            }
                        }
                    } else {
                        for (SCMessagesQuery.Chat chat : response.getData().user().chats()) {
                            ChatFragment c = chat.fragments().chatFragment();
                            switch (c.type()) {
                                case GIFT:
                                    ChatGiftFragment giftFragment = ((ChatFragment.AsChatGift) c).fragments()
                                            .chatGiftFragment();
                                    items.add(new SCMessageItem(giftFragment));
                                    break;

                                case FOLLOW:
                                    ChatFollowFragment followFragment = ((ChatFragment.AsChatFollow) c)
                                            .fragments().chatFollowFragment();
                                    items.add(new SCMessageItem(followFragment));
                                    break;

                                case SUBSCRIPTION:
                                    ChatSubFragment subFragment = ((ChatFragment.AsChatSubscription) c)
                                            .fragments().chatSubFragment();
                                    items.add(new SCMessageItem(subFragment));
                                    break;
                            }
                        }
                    }
                }
                LogUtil.d(items.size() + "items.size()");
                List<SCMessageItem> newItems = StreamChatUtil.combineList(items);
                LogUtil.d(newItems.size() + "newItems.size()");
                // setNewData replaces the whole list, not appends to it, so history always starts
                // a fresh list. The error view is then removed in case an earlier failure had set
                // it.
                mAdapter.setNewData(newItems);

                mAdapter.removeEmptyView();
                scroll2Bottom();
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // Failure handling is moved onto the UI thread and skipped once the fragment is
                // detached. It shows the same retry view as the error-response path.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        View view = getLayoutInflater().inflate(R.layout.layout_err_data, (ViewGroup) mRVMessage.getParent(), false);
                        TextView tryAgainTV = view.findViewById(R.id.tryAgainTV);
                        tryAgainTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPrevMsg(streamer, streamerDisplay);
                            }
                        });

                        mAdapter.setEmptyView(view);
                        mRVMessage.setAdapter(mAdapter);
                    }
                });
                if (e.getMessage().startsWith("Failed to parse server message")) {
                    return;
                }
            }
        }, uiHandler);

        SCMessagesQuery sc = SCMessagesQuery.builder().username(streamer).build();
        ApiClient.getApolloClient(mActivity).query(sc).enqueue(callback);
    }

    /**
     * Sends nothing without a bound streamer or a signed-in user. VIP-level emotes open the
     * subscribe dialog for viewers who are neither subscribers nor the room owner. A dummy item is
     * shown before the mutation is sent, and the input is cleared only for non-emote text. An
     * emote dummy carries null emojis, although the mutation always sends the parsed list.
     */
    public void sendMessage(String txt, final List<Integer> emojis) {
        LogUtil.d(txt + "msg");
        if (user == null) return;
        if ((self = UserUtil.getInstance().getUser()) == null) return;

        if (EmoteUtil.getEmoteLevel(txt) == EmoteLevel.VIP_LEVEL && mRoomRole != RoomRole.OWNER && !isSub) {
            playerFragment.showSubDialog();
            return;
        }

        // Send dummy message for update UI
        SCMessageItem dummyItem;
        if (EmoteUtil.isEmoteFormat(txt)) {
            dummyItem = new SCMessageItem(self, mRoomRole == null ? RoomRole.MODERATOR : mRoomRole, isSub,
                txt, null, 1);
            sendDummyMessage(dummyItem, false);
        } else {
            dummyItem = new SCMessageItem(self, mRoomRole == null ? RoomRole.MODERATOR : mRoomRole, isSub,
                txt, emojis, 0);
            sendDummyMessage(dummyItem, true);
        }

        ApolloCallback<SendSCMsgMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<SendSCMsgMutation.Data>() {

            @Override
            public void onResponse(@Nonnull Response<SendSCMsgMutation.Data> response) {
                LogUtil.d(response.toString());
                // The fragment can be detached before the network replies, so nothing touches the
                // views after that. A missing data payload is ignored, and the dummy item is left
                // in place.
                if (!isAdded()) return;
                if (response.getData() == null) return;
                SendSCMsgMutation.SendStreamchatMessage sc = response.getData().sendStreamchatMessage();
                // A server-side error removes the optimistic item and shows the error with the
                // current delayType. On success the dummy stays until the socket echo replaces it
                // through getDummyIndex.
                if (sc.err() != null) {
                    mAdapter.removeDummyItem(dummyItem);
                    ErrorUtil.showError(mActivity, sc.err().fragments().errorFragment(), delayType);

                    return;
                }
                playerFragment.playChargeAnim();

                // An analytics bundle is logged only after the server accepts the message.
                // item_name is included only while a streamer is still bound.
                Bundle bundle = new Bundle();
                bundle.putString("title", "PlayerFragment");
                bundle.putString("item_category", "chatroom");
                if (user != null) {
                    bundle.putString("item_name", user.username());
                }
                bundle.putString("eventAction", "chat_in_chatroom");
                mActivity.logEvent(bundle);

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // A transport failure removes the optimistic item and shows the exception message.
                // String.valueOf turns a null message into the text "null" instead of throwing.
                if (!isAdded()) return;
                mAdapter.removeDummyItem(dummyItem);
                ToastUtils.INSTANCE.show(String.valueOf(e.getMessage()));
            }
        }, uiHandler);

        SendSCMsgMutation mutation = SendSCMsgMutation
                .builder()
                .input(
                    SendStreamchatMessageInput.builder().streamer(user.username())
                        .message(txt).pwd(password)
                            .roomRole(mRoomRole == null ? RoomRole.MODERATOR : mRoomRole)
                            .subscribing(isSub)
                            .emojis(emojis)
                            .build())
                .build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);
    }

    /**
     * Requests a verification link for the given email. No callback is passed, so the result is
     * not observed.
     */
    private void sendLink(String email) {

        SendVerifyLinkMutation mutation = SendVerifyLinkMutation
            .builder()
            .email(email)
            .build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(null);

    }

    /**
     * Returns early until the views are bound. needEmailVerified holds only for a room that
     * requires verification, a signed-in user with a non-empty email, and an email that is not yet
     * verified. A user with no email on record is never asked to verify.
     */
    private void updateChatMode() {
        if (mBtnEmote == null || mImgGift == null) {
            return;
        }
        self = UserUtil.getInstance().getUser();
        boolean needEmailVerified = false;
        if (chatVerified && self != null && !TextUtils.isEmpty(self.getEmail()) && !self.getEmailVerified()) {
            needEmailVerified = true;
        }

        // A ban hides the emote button and both gift buttons. isShowGift keeps the gift buttons
        // hidden even when there is no ban.
        mBtnEmote.setVisibility(isBanned ? View.GONE : View.VISIBLE);
        if (isShowGift) {
            mImgGift.setVisibility(isBanned ? View.GONE : View.VISIBLE);
            mLemonGift.setVisibility(isBanned ? View.GONE : View.VISIBLE);
        } else {
            mImgGift.setVisibility(View.GONE);
            mLemonGift.setVisibility(View.GONE);
        }
        // A ban overrides every chat mode: the hint shows the ban message, the input cannot take
        // focus, and the emote button's click does nothing.
        if (isBanned) {
            mTxtInput.setHint(getString(R.string.err_6001));
            mTxtInput.setFocusable(false);
            mTxtInput.setFocusableInTouchMode(false);
            mTxtInput.setInputType(InputType.TYPE_CLASS_TEXT);
            mTxtInput.setOnClickListener(null);
            mBtnEmote.setOnClickListener(view1 -> {
            });
        } else {
            switch (chatMode) {
                case DEFAULT:
                    // A slow-mode interval above 2 goes into the hint through String.format. For
                    // example, 5 produces the slow_mode text with 5 in it, while 2 or 0 keeps the
                    // plain hint.
                    if (chatInterval > 2) {
                        mTxtInput.setHint(String.format(getString(R.string.slow_mode), chatInterval));
                    } else {
                        mTxtInput.setHint(getString(R.string.type_a_message));
                    }
                    // In DEFAULT mode the checks run in order: signed out, then unverified email,
                    // then open input. TYPE_NULL together with disabled focus keeps the soft
                    // keyboard closed, so clicks go to the handlers set here instead.
                    if (self == null) {
                        mTxtInput.setFocusable(false);
                        mTxtInput.setFocusableInTouchMode(false);
                        mTxtInput.setInputType(InputType.TYPE_NULL);
                        mTxtInput.setOnClickListener(view -> toAccount());
                        mBtnEmote.setOnClickListener(view -> toAccount());
                    } else if (needEmailVerified) {
                        mTxtInput.setFocusable(false);
                        mTxtInput.setFocusableInTouchMode(false);
                        mTxtInput.setInputType(InputType.TYPE_NULL);
                        mTxtInput.setOnClickListener(view -> showEmailVerifyDialog(false, false));
                        mBtnEmote.setOnClickListener(view -> showEmailVerifyDialog(false, false));
                    } else {
                        mTxtInput.setFocusable(true);
                        mTxtInput.setFocusableInTouchMode(true);
                        mTxtInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        mTxtInput.setOnClickListener(null);
                        mBtnEmote.setOnClickListener(view -> {
                            // The emote button toggles between the emote panel and the keyboard.
                            // Its selected state, kept by the player, decides which one opens.
                            if (mBtnEmote.isSelected()) {
                                playerFragment.showInput();
                            } else {
                                playerFragment.showEmote();
                            }
                        });
                    }
                    break;

                // In this mode the email check is consulted only for users who are not followers,
                // not room-role holders and not role holders. A follower with an unverified email
                // gets an open input here.
                case FOLLOWONLY:
                    mTxtInput.setHint(getString(R.string.followers_only));
                    if (self == null) {
                        mTxtInput.setFocusable(false);
                        mTxtInput.setFocusableInTouchMode(false);
                        mTxtInput.setInputType(InputType.TYPE_NULL);
                        mTxtInput.setOnClickListener(view -> toAccount());
                        mBtnEmote.setOnClickListener(view -> toAccount());
                    } else if (isFollow || UserUtil.getInstance().hasRoomRole(mRoomRole) || UserUtil.getInstance().hasRole(self.getRole())) {
                        if (chatInterval > 2) {
                            mTxtInput.setHint(String.format(getString(R.string.slow_mode), chatInterval));
                        }
                        mTxtInput.setFocusable(true);
                        mTxtInput.setFocusableInTouchMode(true);
                        mTxtInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        mTxtInput.setOnClickListener(null);
                        mBtnEmote.setOnClickListener(view -> {
                            if (mBtnEmote.isSelected()) {
                                playerFragment.showInput();
                            } else {
                                playerFragment.showEmote();
                            }
                        });
                    } else {
                        mTxtInput.setFocusable(false);
                        mTxtInput.setFocusableInTouchMode(false);
                        mTxtInput.setInputType(InputType.TYPE_NULL);
                        if (needEmailVerified) {
                            mTxtInput.setOnClickListener(view -> {
                                if (user == null) {
                                    return;
                                }
                                showEmailVerifyDialog(true, false);
                            });
                            mBtnEmote.setOnClickListener(view -> {
                                if (user == null) {
                                    return;
                                }
                                showEmailVerifyDialog(true, false);
                            });
                        } else {
                            mTxtInput.setOnClickListener(view -> {
                                if (user == null) {
                                    return;
                                }
                                // The dialog's confirm action clicks the player's follow button.
                                // The follow outcome then returns through onFollowEvent, which
                                // re-gates the input.
                                DialogUtil.showDialog(
                                        mActivity,
                                        String.format(getString(R.string.followers_only_tips), user.displayname()),
                                        getString(R.string.follow_now),
                                        (dialogInterface, i) -> playerFragment.getmPlayer().mBtnFollow.performClick());
                            });
                            mBtnEmote.setOnClickListener(view -> {
                                if (user == null) {
                                    return;
                                }
                                DialogUtil.showDialog(
                                        mActivity,
                                        String.format(getString(R.string.followers_only_tips), user.displayname()),
                                        getString(R.string.follow_now),
                                        (dialogInterface, i) -> playerFragment.getmPlayer().mBtnFollow.performClick());
                            });
                        }
                    }

                    break;

                // This mirrors FOLLOWONLY but tests isSub and never shows the slow-mode hint. Its
                // dialog action clicks the player's subscribe button.
                case SUBONLY:
                    mTxtInput.setHint(getString(R.string.subscribers_only));
                    if (self == null) {
                        mTxtInput.setFocusable(false);
                        mTxtInput.setFocusableInTouchMode(false);
                        mTxtInput.setInputType(InputType.TYPE_NULL);
                        mTxtInput.setOnClickListener(view -> toAccount());
                        mBtnEmote.setOnClickListener(view -> toAccount());
                    } else if (isSub || UserUtil.getInstance().hasRoomRole(mRoomRole) || UserUtil.getInstance().hasRole(self.getRole())) {
                        mTxtInput.setFocusable(true);
                        mTxtInput.setFocusableInTouchMode(true);
                        mTxtInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        mTxtInput.setOnClickListener(null);
                        mBtnEmote.setOnClickListener(view -> {
                            if (mBtnEmote.isSelected()) {
                                playerFragment.showInput();
                            } else {
                                playerFragment.showEmote();
                            }
                        });
                    } else {
                        mTxtInput.setFocusable(false);
                        mTxtInput.setFocusableInTouchMode(false);
                        mTxtInput.setInputType(InputType.TYPE_NULL);
                        if (needEmailVerified) {
                            mTxtInput.setOnClickListener(view -> {
                                if (user == null) {
                                    return;
                                }
                                showEmailVerifyDialog(false, true);
                            });
                            mBtnEmote.setOnClickListener(view -> {
                                if (user == null) {
                                    return;
                                }
                                showEmailVerifyDialog(false, true);
                            });
                        } else {
                            mTxtInput.setOnClickListener(view -> {
                                if (user == null) {
                                    return;
                                }
                                DialogUtil.showDialog(
                                        mActivity,
                                        String.format(getString(R.string.subscribers_only_tips), user.displayname()),
                                        getString(R.string.subscribe_now),
                                        (dialogInterface, i) -> playerFragment.getmPlayer().mBtnSub.performClick());
                            });
                            mBtnEmote.setOnClickListener(view -> {
                                if (user == null) {
                                    return;
                                }
                                DialogUtil.showDialog(
                                        mActivity,
                                        String.format(getString(R.string.subscribers_only_tips), user.displayname()),
                                        getString(R.string.subscribe_now),
                                        (dialogInterface, i) -> playerFragment.getmPlayer().mBtnSub.performClick());
                            });
                        }
                    }

                    break;
            }
        }
    }

    /**
     * With one or zero items, nothing scrolls. The scroll is posted so it runs after the adapter's
     * pending layout. The view is checked again inside the runnable because it can be gone by
     * then.
     */
    void scroll2Bottom() {
        if (mRVMessage != null && mAdapter.getItemCount() > 1) {
            mRVMessage.post(() -> {
                if (mRVMessage != null) {
                    mTxtNewMsg.setVisibility(View.GONE);
                    mRVMessage.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            });
        }
    }

    /**
     * Marks DaltaDorApp.startNew before launching the account screen. Every signed-out action in
     * this class goes through here.
     */
    private void toAccount() {
        // DaltaDorApp.startNew is set before the account screen opens.
        DaltaDorApp.startNew = true;
        mActivity.startActivity(new Intent(mActivity, AccountActivity.class));
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Whitespace-only text is ignored and the input keeps its content. The same follow and
     * subscription gate as updateChatMode is applied again here, because the send can also be
     * triggered by EventBus or by the IME.
     */
    private void sendChatMsg() {
        final String txt = mTxtInput.getEditableText().toString();
        if (TextUtils.isEmpty(txt.trim())) return;

        if ((self = UserUtil.getInstance().getUser()) == null) {
            toAccount();
            return;
        }

        List<Integer> emojis = EmoteUtil.getEmojiList(txt);

        switch (chatMode) {
            case DEFAULT:
                sendMessage(txt, emojis);
                break;

            // This dialog clicks playerFragment.getmBtnFollow(), whereas updateChatMode reaches
            // the follow button through getmPlayer().
            case FOLLOWONLY:
                if (!isFollow && !UserUtil.getInstance().hasRoomRole(mRoomRole) && !UserUtil.getInstance().hasRole(self.getRole())) {
                    DialogUtil.showDialog(mActivity,
                            String.format(getString(R.string.followers_only_tips), user.displayname()),
                            getString(R.string.follow_now),
                            (dialogInterface, i) -> playerFragment.getmBtnFollow().performClick());
                } else {
                    sendMessage(txt, emojis);
                }
                break;

            case SUBONLY:
                if (!isSub && !UserUtil.getInstance().hasRoomRole(mRoomRole) && !UserUtil.getInstance().hasRole(self.getRole())) {
                    DialogUtil.showDialog(mActivity,
                            String.format(getString(R.string.subscribers_only_tips), user.displayname()),
                            getString(R.string.subscribe_now),
                            (dialogInterface, i) -> playerFragment.getmPlayer().mBtnSub.performClick());
                } else {
                    sendMessage(txt, emojis);
                }
                break;
        }
    }

    /**
     * A new interval affects only the hint, because updateChatMode re-derives it from
     * chatInterval.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntervalEvent(ChatIntervalEvent event) {
        chatInterval = event.interval;
        updateChatMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openDonateGiftEvent(OpenDonateGiftFrag openDonateGiftFrag) {
        openDonateGiftFrag();
    }

    /**
     * Removes rows whose sender display name equals the shielded name. It iterates the adapter's
     * data list directly with Iterator.remove. Row kinds without a case here, such as moderator,
     * ban and timeout notices, are kept. Any exception stops the scan, and the list is redrawn
     * regardless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShieldEvent(ShieldUserEvent event) {
        try {
            Iterator<SCMessageItem> iterator = mAdapter.getData().iterator();
            UserBean senderBean;
            while (iterator.hasNext()) {
                SCMessageItem item = iterator.next();
                switch (item.type) {
                    case MESSAGE:
                        senderBean = item.message.sender;
                        break;

                    case GIFT:
                        senderBean = item.gift.sender;
                        break;

                    case FOLLOW:
                        senderBean = item.follow.sender;
                        break;

                    case SUBSCRIPTION:
                        senderBean = item.subscription.sender;
                        break;

                    case SUBSTREAK:
                        senderBean = item.subStreak.sender;
                        break;

                    case EXTENDSUB:
                        senderBean = item.resub.sender;
                        break;

                    case GIFTSUB:
                        senderBean = item.giftSub.sender;
                        break;

                    case GIFTSUBRECEIVE:
                        senderBean = item.giftSubReceive.sender;
                        break;

                    case HOST:
                        senderBean = item.host.sender;
                        break;

                    case CLIP:
                        senderBean = item.clip.sender;
                        break;

                    default:
                        senderBean = null;
                        break;
                }

                if (senderBean != null && senderBean.getDisplayname().equals(event.userName)) {
                    iterator.remove();
                }
            }
        } catch (Exception ignored) {
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatVerifiedEvent(ChatVerifiedEvent event) {
        chatVerified = event.getValue();
        updateChatMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // Follow changes for other streamers are ignored, so the gate reacts only to the streamer
        // currently shown.
        if (user != null && event.username.equals(user.username())) {
            isFollow = event.isFollow;
            updateChatMode();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(SubEvent event) {
        // The same filter applies here. This handler also receives the SubEvent that this class
        // posts itself when the viewer receives a gifted sub.
        if (user != null)
            if (user.username().equals(event.username)) {
                isSub = event.isSub;
                updateChatMode();
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(SCMsgDeleteEvent event) {
        // Deletes posted through EventBus remove a row by id through the adapter, separately from
        // socket DELETE messages.
        mAdapter.removeItemById(event.id);
    }

    /**
     * Appends a locally produced gift item. The socket path skips gifts whose sender is the
     * signed-in user. The size check runs before insertion, and the same animation and highlight
     * as socket gifts follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent event) {
        List<SCMessageItem> items = new ArrayList<>();
        items.add(event.item);
        checkListSize();
        StreamChatUtil.combineList2Adapter(mAdapter, items);
        scroll2Bottom();

        playerFragment.mAnimationController.addGiftEffect(GiftEffectModel.from(event.item.gift));
        mGiftSenderHighlightView
            .addGiftSenderHighlight(GiftSenderData.toGiftSenderData(event.item.gift));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        updateChatMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChatDelayEvent(FollowChatDelayEvent event) {
        delayType = event.getType();
    }

    /**
     * Ensures the emoji starts after a space, then inserts it with a trailing space at the cursor.
     * The cursor is read again because the first insert moves it. For example, "hi" with the
     * cursor at 2 becomes "hi " and then "hi E ", where E is the emoji.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiEvent(EmojiEvent event) {
        String curStr = mTxtInput.getText().toString();
        int idx = mTxtInput.getSelectionStart();

        if (idx > 0 && curStr.charAt(idx - 1) != ' ') {
            mTxtInput.getText().insert(idx, " ");
        }

        mTxtInput.getText().insert(mTxtInput.getSelectionStart(), event.getEmoji() + " ");
        mTxtInput.requestFocus();
    }

    /**
     * Deletes one character before the cursor and restores the cursor one position left. For
     * example, "abc" at 3 becomes "ab" at 2. At position 0 nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteChatEvent(DeleteChatEvent event) {
        int idx = mTxtInput.getSelectionStart();
        if (idx > 0) {
            mTxtInput.setText(mTxtInput.getText().delete(idx - 1, idx).toString());
            mTxtInput.setSelection(idx - 1);
        }
    }

    /**
     * The two overloads differ only in the event class. fromType 0 answers SendChatEvent and
     * fromType 1 answers SendChatEventLive, so a single post never sends twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChatEvent(SendChatEvent event) {
        if (fromType == 0)
            sendChatMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChatEvent(SendChatEventLive event) {
        if (fromType == 1)
            sendChatMsg();
    }

    /**
     * Hides the input and publishes the pressed item to liveVM before any checks run. The sheet is
     * not shown without a bound streamer, when the row has no sender, or when the sender is the
     * signed-in user. A signed-out viewer pressing the streamer's own non-emote row also gets
     * nothing.
     */
    private void showSCOption(int position) {
        playerFragment.hideInput();

        SCMessageItem item = mAdapter.getItem(position);
        liveVM.setLongClickSCMessageItem(item);
        UserBean senderBean;
        switch (item.type) {
            case MESSAGE:
                senderBean = item.message.sender;
                break;

            case GIFT:
                senderBean = item.gift.sender;
                break;

            case FOLLOW:
                senderBean = item.follow.sender;
                break;

            case SUBSCRIPTION:
                senderBean = item.subscription.sender;
                break;

            case SUBSTREAK:
                senderBean = item.subStreak.sender;
                break;

            case EXTENDSUB:
                senderBean = item.resub.sender;
                break;

            case GIFTSUB:
                senderBean = item.giftSub.sender;
                break;

            case GIFTSUBRECEIVE:
                senderBean = item.giftSubReceive.sender;
                break;

            case MOD:
                senderBean = item.mod.sender;
                break;

            case BAN:
                senderBean = item.ban.sender;
                break;

            case UNBAN:
                senderBean = item.unBan.sender;
                break;

            case TIMEOUT:
                senderBean = item.timeout.sender;
                break;

            case CLIP:
                senderBean = item.clip.sender;
                break;

            default:
                senderBean = null;
                break;
        }

        if (user == null || senderBean == null) return;
        if ((self = UserUtil.getInstance().getUser()) != null && senderBean.getUsername().equals(self.getUsername())) {
            return;
        }

        if (senderBean.getUsername().equals(user.username()) && self == null && item.getItemType() != 1) {
            return;
        }

        SCOptionFragment fragment = new SCOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", fromType);

        bundle.putString("avatar", senderBean.getAvatar());
        bundle.putString("displayName", senderBean.getDisplayname());
        bundle.putSerializable("status", senderBean.getPartnerStatus());
        // badge1 comes from the first badge string. badge2 is set only when the list holds exactly
        // two.
        if (senderBean.getBadgesStr().size() >= 1)
            bundle.putString("badge1", senderBean.getBadgesStr().get(0));
        if (senderBean.getBadgesStr().size() == 2)
            bundle.putString("badge2", senderBean.getBadgesStr().get(1));

        bundle.putString("sendUsername", senderBean.getUsername());
        // The streamer, role and subscription fields are added only for a signed-in viewer.
        // mRoomRole is included only after setupUser has set it.
        if (self != null) {
            bundle.putString("username", senderBean.getUsername());
            bundle.putString("streamer", user.username());
            bundle.putString("streamerDisplay", user.displayname());
            bundle.putBoolean("canSub", user.canSubscribe());
            if (mRoomRole != null) {
                bundle.putSerializable("mRoomRole", mRoomRole);
            }
        }

        // Each row kind supplies its own id, role and room role. The streamer's badge styling is
        // attached only when the streamer can be subscribed to, has sub settings, and the row's
        // sender was subscribing.
        switch (item.type) {
            case MESSAGE:
                bundle.putString("messageId", item.message.id);
                bundle.putSerializable("role", item.message.role);
                bundle.putSerializable("roomRole", item.message.roomRole);
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.message.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                // Emote rows (item type 1) also pass their raw content and whether the streamer's
                // partner status is anything other than NONE.
                if (item.getItemType() == 1) {
                    bundle.putString("emoteContent", item.message.content);
                    if (user.partnerStatus() != PartnerStatus.NONE) {
                        bundle.putBoolean("streamerPartner", true);
                    } else {
                        bundle.putBoolean("streamerPartner", false);
                    }
                }
                break;

            case GIFT:
                bundle.putString("messageId", item.gift.id);
                bundle.putSerializable("role", item.gift.role);
                bundle.putSerializable("roomRole", item.gift.roomRole);
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.gift.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                break;

            case FOLLOW:
                bundle.putString("messageId", item.follow.id);
                bundle.putSerializable("role", item.follow.role);
                bundle.putSerializable("roomRole", item.follow.roomRole);
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.follow.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                break;

            case SUBSCRIPTION:
                bundle.putString("messageId", item.subscription.id);
                bundle.putSerializable("role", item.subscription.role);
                bundle.putSerializable("roomRole", item.subscription.roomRole);
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.subscription.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                break;

            case SUBSTREAK:
                bundle.putString("messageId", item.subStreak.id);
                bundle.putSerializable("role", item.subStreak.role);
                bundle.putSerializable("roomRole", item.subStreak.roomRole);
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.subStreak.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                break;

            case EXTENDSUB:
                bundle.putString("messageId", item.resub.id);
                bundle.putSerializable("role", item.resub.role);
                bundle.putSerializable("roomRole", item.resub.roomRole);
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.resub.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                break;

            case GIFTSUB:
                bundle.putString("messageId", item.giftSub.id);
                bundle.putSerializable("role", item.giftSub.role);
                bundle.putSerializable("roomRole", item.giftSub.roomRole);
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.giftSub.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                break;

            case GIFTSUBRECEIVE:
                bundle.putString("messageId", item.giftSubReceive.id);
                bundle.putSerializable("role", item.giftSubReceive.role);
                bundle.putSerializable("roomRole", item.giftSubReceive.roomRole);
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.giftSubReceive.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                break;

            case CLIP:
                bundle.putString("messageId", item.clip.id);
                bundle.putSerializable("role", item.clip.role);
                bundle.putSerializable("roomRole", item.clip.roomRole);
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.clip.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                break;
        }

        fragment.setArguments(bundle);
        fragment.show(mActivity.getSupportFragmentManager(), "StreamChat Option");
    }

    /**
     * Adds an optimistic row, checking the size before insertion, then scrolls and lets the player
     * run checkShare. clearInput is false for emote sends, so the input is left untouched for
     * them.
     */
    private void sendDummyMessage(SCMessageItem item, boolean clearInput) {
        if (clearInput) {
            mTxtInput.setText("");
        }
        checkListSize();
        mAdapter.addData(item);
        scroll2Bottom();
        playerFragment.checkShare();
    }

    /**
     * Reads the current count itself, while the overload below takes values that the caller has
     * already measured. For example, 60 items with row 57 visible gives 3, which is at most 5, so
     * the range 0 to 39 is passed; at 500 items the range 0 to 299 is passed regardless of scroll.
     */
    private void checkListSize() {
        int lastVisiblePos = ((LinearLayoutManager) mRVMessage.getLayoutManager())
                .findLastVisibleItemPosition();
        int itemCount = mAdapter.getItemCount();
        if (itemCount >= MAX_SIZE && itemCount - lastVisiblePos <= 5) {
            mAdapter.optimizeList(0, itemCount - OPTIMIZE_SIZE - 1);
        }
        if (itemCount >= PREV_MAX_SIZE) {
            mAdapter.optimizeList(0, itemCount - PREV_OPTIMIZE_SIZE - 1);
        }

    }

    /**
     * The socket handler passes the last index, not the count. With 50 items it therefore passes
     * 49, which stays below MAX_SIZE until a 51st item arrives.
     */
    private void checkListSize(int itemCount, int lastVisiblePos) {
        if (itemCount >= MAX_SIZE && itemCount - lastVisiblePos <= 5) {
            mAdapter.optimizeList(0, itemCount - OPTIMIZE_SIZE - 1);
        }
        if (itemCount >= PREV_MAX_SIZE) {
            mAdapter.optimizeList(0, itemCount - PREV_OPTIMIZE_SIZE - 1);
        }
    }

    /**
     * Reads the email from self as last set by updateChatMode or a send. The dialog is shown only
     * while the fragment is added, and the two flags do not change its content.
     */
    private void showEmailVerifyDialog(boolean isFollow, boolean isSub) {
        VerifyEmailCenterDialog dialog = new VerifyEmailCenterDialog();
        Bundle bundle = new Bundle();
        bundle.putString("email", self.getEmail());
        bundle.putString("title", getString(R.string.verify_your_email_to_start_chatting));
        dialog.setArguments(bundle);
        if (isAdded()) {
            dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());
        }
    }

    public void onVideoViewMin() {
    }
}
