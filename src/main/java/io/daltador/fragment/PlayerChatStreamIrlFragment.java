/*
 * Shows a live chat panel for one streamer. It loads the stored history through a GraphQL query,
 * streams new chat events over a GraphQL subscription, and merges both into one RecyclerView
 * adapter. setupUser is the entry point: it switches streamer, starts the history load and the
 * subscription, and copies the streamer's chat rules into fields that updateChatMode turns into
 * the input box's hint, focus and click behaviour. EventBus handlers, registered between onStart
 * and onStop, change those fields and the input text from elsewhere in the app. The "type"
 * argument decides the scope: 0 shows every supported event, while any other value ignores live
 * events and keeps only gift, follow and subscription entries of the history.
 */
package io.daltador.fragment;

import android.content.Intent;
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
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
import go.daltador.type.FollowChatDelayType;
import go.daltador.type.PartnerStatus;
import go.daltador.type.RoomRole;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.adapter.ChatMsgAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.SCMessageItem;
import io.daltador.bean.StickyGiftBean;
import io.daltador.bean.TopListInfoBean;
import io.daltador.bean.TopUserListInfoBean;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.ChatIntervalEvent;
import io.daltador.eventbus.ChatVerifiedEvent;
import io.daltador.eventbus.DeleteChatEvent;
import io.daltador.eventbus.EmojiEvent;
import io.daltador.eventbus.FollowChatDelayEvent;
import io.daltador.eventbus.FollowEvent;
import io.daltador.eventbus.GiftEvent;
import io.daltador.eventbus.GiftMsgDeleteEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.eventbus.SCMsgDeleteEvent;
import io.daltador.eventbus.SendChatEnableEvent;
import io.daltador.eventbus.SendChatEvent;
import io.daltador.eventbus.StickyGiftEvent;
import io.daltador.eventbus.SubEvent;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.network.SocketClient;
import io.daltador.util.AppSpUtil;
import io.daltador.util.EmoteUtil;
import io.daltador.util.GiftUtils;
import io.daltador.util.LogUtil;
import io.daltador.util.StreamChatUtil;
import io.daltador.util.UserUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields below are filled by ButterKnife from the ids in the layout that initLayoutRes
 * returns.
 */
public class PlayerChatStreamIrlFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRVMessage;
    /**
     * Banner shown when new rows arrive while the list has been scrolled away from the end;
     * tapping it scrolls down, and scroll2Bottom hides it again.
     */
    @BindView(R.id.new_msg)
    TextView mTxtNewMsg;
    @BindView(R.id.emote)
    ImageView mBtnEmote;
    @BindView(R.id.input)
    EditText mTxtInput;
    @BindView(R.id.gift_img)
    ImageView mImgGift;
    /**
     * Overlay made visible when the shown streamer has chat disabled, and hidden otherwise.
     */
    @BindView(R.id.chat_disabled_lay)
    View mLayChatDisabled;

    /**
     * Holds the active subscription; it is cleared before each new subscription, so at most one
     * stream feeds the adapter, and cleared again in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Used only to delay reconnect attempts by 5000 ms after a socket error.
     */
    private final Handler reconnectHandler = new Handler();
    private ChatMsgAdapter mAdapter;
    /**
     * Streamer whose chat is shown; it is null before the first setupUser and after
     * onVideoViewHide, and several handlers return early while it is null.
     */
    private PostUserFragment user;
    /**
     * Logged-in viewer, read again from UserUtil before each use; null means nobody is logged in.
     */
    private UserBean self;
    /**
     * isFollow and isSub unlock FOLLOWONLY and SUBONLY mode, and isScrolled marks a scroll since
     * the last reset, so new rows raise the banner instead of jumping to the end.
     */
    private boolean isFollow, isScrolled, isSub;
    private ChatModeType chatMode = ChatModeType.DEFAULT;
    /**
     * Slow-mode interval of the shown streamer; values above 2 switch the input hint to the
     * slow-mode text with this number.
     */
    private int chatInterval;
    /**
     * True when the streamer requires a verified email to chat; updateChatMode combines it with
     * the viewer's own email state.
     */
    private boolean chatVerified;
    private FollowChatDelayType delayType;
    private ApolloClient socketClient;
    private RoomRole mRoomRole;
    /**
     * Consecutive socket failures; it is reset on each received event and on each streamer switch,
     * so retries stop only after a run of failures with no data in between.
     */
    private int retryCount;
    private LiveVM liveVM;
    /**
     * Display scope read from the arguments; 0, the value when no arguments are given, shows the
     * full chat.
     */
    int  type;
    int  fromType;
    /**
     * Size limits used by checkListSize: MAX_SIZE with OPTIMIZE_SIZE applies only near the end of
     * the list, while PREV_MAX_SIZE with PREV_OPTIMIZE_SIZE applies at any scroll position; each
     * pair sets the end index passed to optimizeList.
     */
    private static int MAX_SIZE = 50, OPTIMIZE_SIZE = 20, PREV_MAX_SIZE = 500, PREV_OPTIMIZE_SIZE = 200;
    /**
     * Holds the streamer and supporter top-user lists that initChatView reads from preferences and
     * hands to the adapter.
     */
    TopListInfoBean topListInfoBean = new TopListInfoBean();
    /**
     * Creates the fragment without arguments, so type and fromType stay 0.
     */
    public static PlayerChatStreamIrlFragment newInstance() {
        return new PlayerChatStreamIrlFragment();
    }
    /**
     * A null bundle is skipped, which gives the same result as the no-argument factory.
     */
    public static PlayerChatStreamIrlFragment newInstance(Bundle args) {
        PlayerChatStreamIrlFragment fragment = new PlayerChatStreamIrlFragment();
        if (args!=null){
            fragment.setArguments(args);
        }
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the activity, so the row that showSCOption stores in it can
        // be read by other components of the same activity.
        liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);

    }
    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_player_chat_stream_face;
    }
    @Override
    protected void initView() {
        // getInt returns 0 for a missing key, so an argument bundle without "type" also gives the
        // full chat.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            fromType = getArguments().getInt("fromType");
        }
        // Must run before anything uses mAdapter, because setupUser, the socket callbacks and the
        // event handlers all dereference it.
        initChatView();
        mTxtNewMsg.setOnClickListener(v -> {
            // Clearing isScrolled lets the next batch of rows scroll down on its own until the
            // user scrolls again.
            isScrolled = false;
            scroll2Bottom();
        });
    }
    @Override
    protected void initData() {

    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration follows the started state, so events posted while the fragment is stopped
        // are never delivered here.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }
    @Override
    public void onDestroy() {
        // Removing pending callbacks first keeps a queued reconnect from opening a fresh
        // subscription after the disposables are cleared.
        reconnectHandler.removeCallbacksAndMessages(null);
        disposables.clear();
        if (socketClient != null) {
            socketClient.disableSubscriptions();
        }
        super.onDestroy();
    }
    /**
     * Clearing user makes the next setupUser treat even the same streamer as new, so history and
     * the subscription load again. Subscriptions on the socket client are switched off in the
     * meantime.
     */
    void onVideoViewHide() {
        user = null;
        if (socketClient != null) {
            socketClient.disableSubscriptions();
        }
    }
    public void setupUser(PostUserFragment user, String streamUrl) {
        // Before the fragment is attached the bound views and the adapter may not exist, so the
        // call is ignored.
        if (!isAdded()) return;
        if (!isAdded()) return;
        // The draft text is cleared on every call, even when the streamer does not change.
        mTxtInput.setText(null);
        // Same streamer, compared by username: the current list and subscription are kept as they
        // are.
        if (this.user != null && this.user.username().equals(user.username())) {//判断是否是同一个用户
            return;
        }
        this.user = user;
        // The adapter is reset to the new streamer before the history request and the subscription
        // start, so rows for this streamer arrive only afterwards.
        mAdapter.setNewData(null);
        mAdapter.setUser(user);
        getPrevMsg(user.username(), user.displayname());
        // A newly selected streamer gets the full retry budget.
        retryCount = 0;
        // initChatSocket disposes the previous stream before it subscribes for this streamer.
        initChatSocket(user.username(), user.displayname());
        // updateChatMode reads all of the fields set below, so they must be assigned before the
        // call at the end of this block.
        mRoomRole = user.myRoomRole();//用户的房间角色
        // A null Boolean from the API counts as not following, and a missing subscription object
        // counts as not subscribed.
        isFollow = user.isFollowing() != null && user.isFollowing();
        isSub = user.mySubscription() != null && user.mySubscription().isSubscribing();
        chatInterval = user.chatInterval();
        chatMode = user.chatMode();
        chatVerified = user.chatVerifiedOnly();
        // Stored as given; no shown code reads it after this point.
        delayType = user.followChatDelay();
        updateChatMode();
        // The overlay follows the streamer's chatDisabled flag on each switch.
        if (user.chatDisabled()) {
            mLayChatDisabled.setVisibility(View.VISIBLE);
        } else {
            mLayChatDisabled.setVisibility(View.GONE);
        }
        // A new room starts at the bottom, so the first incoming batch scrolls instead of raising
        // the banner.
        isScrolled = false;
        mTxtInput.setText(null);
        if (this.user != null && this.user.username().equals(user.username())) {//判断是否是同一个用户
            return;
        }
        this.user = user;
        mAdapter.setNewData(null);
        mAdapter.setUser(user);
        getPrevMsg(user.username(), user.displayname());
        retryCount = 0;
        initChatSocket(user.username(), user.displayname());
        mRoomRole = user.myRoomRole();//用户的房间角色
        isFollow = user.isFollowing() != null && user.isFollowing();
        isSub = user.mySubscription() != null && user.mySubscription().isSubscribing();
        chatInterval = user.chatInterval();
        chatMode = user.chatMode();
        chatVerified = user.chatVerifiedOnly();
        delayType = user.followChatDelay();
        updateChatMode();
        if (user.chatDisabled()) {
            mLayChatDisabled.setVisibility(View.VISIBLE);
        } else {
            mLayChatDisabled.setVisibility(View.GONE);
        }
        isScrolled = false;
    }

    /**
     * 初始化聊天窗口
     */
    private void initChatView() {
        // The adapter is created once per view and reused across streamer switches.
        mAdapter = new ChatMsgAdapter(mActivity);
        // Badge definitions come from stored preferences, not from a network call.
        mAdapter.setBadgeListBean(AppSpUtil.getBadgeListBean());

        TopUserListInfoBean topUserListInfoBean = AppSpUtil.getStreamerTopUserListInfoBean();
        TopUserListInfoBean supporterTopUserListInfoBean = AppSpUtil.getSupporterTopUserListInfoBean();
        topListInfoBean.topUserListInfoBeanStreamer = topUserListInfoBean;
        topListInfoBean.topUserListInfoBeanSupporter = supporterTopUserListInfoBean;
        mAdapter.setTopListInfoBean(topListInfoBean);

        mRVMessage.setAdapter(mAdapter);
        // With no item animator, frequent inserts and removals are applied without animation.
        mRVMessage.setItemAnimator(null);
        // A long press on a child view opens the options for that row; the return value consumes
        // the event only for ids registered as long-clickable children.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {//长按展示用户信息选项
            showSCOption(position);
            return mAdapter.getChildLongClickViewIds().contains(view.getId());
        });
        mTxtInput.addTextChangedListener(new TextWatcher() {
            // Holds the raw length before an edit and the trimmed length after it; only a change
            // between empty and non-empty is reported.
            int before = 0, after = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//当文本改变前，触发的事件
                before = s.toString().length();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {//当文本改变后，触发的事件
                after = s.toString().trim().length();
                // Example: typing "a" into an empty box gives before 0 and after 1, so true is
                // posted; typing only spaces keeps after at 0 and posts nothing.
                if (before == 0 && after > 0) {
                    EventBus.getDefault().post(new SendChatEnableEvent(true));
                }
                // Example: deleting the only letter of "a" gives before 1 and after 0, so false is
                // posted.
                if (before > 0 && after == 0) {
                    EventBus.getDefault().post(new SendChatEnableEvent(false));
                }
            }
        });
        // The editor action runs when the keyboard's action key or Enter is pressed.
        mTxtInput.setOnEditorActionListener((v, actionId, event) -> {
            // IME send or done actions, or a hardware Enter on key down, all send; returning true
            // marks the action handled, while Enter key up falls through and returns false.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                sendChatMsg();
                return true;
            }
            return false;
        });
        // Touches on the list pass through this detector, and its result becomes the touch
        // listener's return value, which decides whether the RecyclerView still handles the event.
        GestureDetectorCompat mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }
        });
        mRVMessage.setOnTouchListener((v, event) -> mDetector.onTouchEvent(event));

        // Any scroll state change, including the user's own drag, marks the list as scrolled; only
        // the banner click and setupUser clear the flag.
        mRVMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isScrolled = true;
            }
        });
    }
    /**
     * 开始订阅
     */
    private void initChatSocket(String username, String displayname) {
        // Stays empty when nobody is logged in or the lookup throws; the subscription is then
        // opened with an empty viewer name.
        String viewerName = "";
        try {
            viewerName = UserUtil.getInstance().getUser().getUsername();
        } catch (Exception ignored) {
        }
        // The subscription is keyed by streamer username and viewer name.
        SCMsgSubscription msgSubscription = SCMsgSubscription.builder().streamer(username).viewer(viewerName).build();
        // The client is fetched again on each call and subscriptions are switched back on, because
        // onError and onVideoViewHide switch them off.
        socketClient = SocketClient.getSocketClient(mActivity);
        socketClient.enableSubscriptions();
        ApolloSubscriptionCall<SCMsgSubscription.Data> call = socketClient.subscribe(msgSubscription);
        // Clearing disposes the previous stream, including the failed one whose error scheduled
        // this retry, before the new one is added.
        disposables.clear();
        // Subscription work runs on the io scheduler, and results are observed on the main thread,
        // where the adapter and views can be changed.
        disposables.add(Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSubscriber<Response<SCMsgSubscription.Data>>() {
            @Override
            public void onNext(Response<SCMsgSubscription.Data> response) {
                // Any successful event restores the full retry budget.
                retryCount = 0;
                List<SCMessageItem> items = new ArrayList<>();
                LogUtil.d(type+"type");
                // With a non-zero type, live events are ignored, items stays empty, and the
                // adapter block below is skipped.
                if(type==0){
                    for (SCMsgSubscription.StreamMessageReceived streamMessageReceived : response.getData().streamMessageReceived()) {
                        ChatFragment chatFragment = streamMessageReceived.fragments().chatFragment();
                        // Each event either changes state directly, as with mode changes and
                        // deletions, or is wrapped in an SCMessageItem and collected in items,
                        // which reaches the adapter in one step after the loop.
                        switch (chatFragment.type()) {
                            case CHATMODE:
                                // Mode changes apply to the input box at once and are not shown as
                                // rows.
                                chatMode = ((ChatFragment.AsChatChangeMode) chatFragment).mode();
                                updateChatMode();
                                break;
                            case DELETE:
                                // The deletion event carries the ids of the rows to remove.
                                List<String> ids = ((ChatFragment.AsChatDelete) chatFragment).ids();
                                if (ids.size() == 0 || mAdapter == null || mAdapter.getItemCount() == 0)
                                    return;
                                for (String id : ids) {
                                    // Scanning from the end keeps lower indices valid after a
                                    // removal, so every row that matches an id is removed,
                                    // duplicates included. Message ids are checked against message
                                    // rows and gift ids against gift rows; other row types are
                                    // left alone.
                                    for (int i = mAdapter.getItemCount() - 1; i >= 0; i--) {
                                        SCMessageItem item = mAdapter.getItem(i);
                                        if (item.type.equals(ChatType.MESSAGE)) {
                                            if (id.equals(item.message.id)) mAdapter.remove(i);
                                        }
                                        if (item.type.equals(ChatType.GIFT)) {
                                            if (id.equals(item.gift.id)) mAdapter.remove(i);
                                        }
                                    }
                                }
                                // The same id list is posted as a GiftMsgDeleteEvent for other
                                // subscribers.
                                EventBus.getDefault().post(new GiftMsgDeleteEvent(ids));
                                break;
                            case MESSAGE:
                                // The viewer is read again because login state can change while
                                // the subscription runs.
                                self = UserUtil.getInstance().getUser();
                                ChatTextFragment msg = ((ChatFragment.AsChatText) chatFragment).fragments().chatTextFragment();
                                // Content that is only an emote becomes item type 1 and anything
                                // else type 0; history uses the same split.
                                if (EmoteUtil.isEmoteFormat(msg.content())) {
                                    SCMessageItem item = new SCMessageItem(msg, 1);
                                    // When getDummyIndex finds a matching row for a logged-in
                                    // viewer, the server copy replaces that row in place; a
                                    // negative index, or no viewer, appends the item instead.
                                    int index = mAdapter.getDummyIndex(item);
                                    if (self != null && index >= 0) {
                                        mAdapter.setData(index, item);
                                    } else {
                                        items.add(item);
                                    }
                                } else {
                                    SCMessageItem item = new SCMessageItem(msg, 0);
                                    int index = mAdapter.getDummyIndex(item);
                                    if (self != null && index >= 0) {
                                        mAdapter.setData(index, item);
                                    } else {
                                        items.add(item);
                                    }
                                }
                                break;
                            case GIFT:
                                self = UserUtil.getInstance().getUser();
                                ChatGiftFragment gift = ((ChatFragment.AsChatGift) chatFragment).fragments().chatGiftFragment();
                                // The sender's display name is what decides whether the gift is
                                // the viewer's own.
                                SCUserFragment sender = gift.sender().fragments().sCUserFragment();
                                // Gifts sent by the logged-in viewer, matched by display name, are
                                // skipped completely: no row is added and no sticky event is
                                // posted.
                                if (self != null && self.getDisplayname().equals(sender.displayname())) {
                                    break;
                                }
                                items.add(new SCMessageItem(gift));
                                // Gifts that GiftUtils.isGiftEvent accepts are also posted as a
                                // StickyGiftEvent, in addition to the chat row.
                                if (GiftUtils.isGiftEvent(gift)) {
                                    StickyGiftBean bean = new StickyGiftBean(gift);
                                    EventBus.getDefault().post(new StickyGiftEvent(bean));
                                }
                                break;
                            case FOLLOW:
                                ChatFollowFragment follow = ((ChatFragment.AsChatFollow) chatFragment).fragments().chatFollowFragment();
                                // Follow, subscription and the other notice events below each
                                // become one row built from their fragment.
                                items.add(new SCMessageItem(follow));
                                break;
                            case SUBSCRIPTION:
                                ChatSubFragment sub = ((ChatFragment.AsChatSubscription) chatFragment).fragments().chatSubFragment();
                                items.add(new SCMessageItem(sub));
                                break;
                            case SUBSTREAK:
                                ChatSubStreakFragment streakFragment = ((ChatFragment.AsChatSubStreak) chatFragment).fragments().chatSubStreakFragment();
                                items.add(new SCMessageItem(streakFragment));
                                break;
                            case EXTENDSUB:
                                ChatResubFragment resub = ((ChatFragment.AsChatExtendSub) chatFragment).fragments().chatResubFragment();
                                items.add(new SCMessageItem(resub));
                                break;
                            case GIFTSUB:
                                ChatGiftSubFragment giftSub = ((ChatFragment.AsChatGiftSub) chatFragment).fragments().chatGiftSubFragment();
                                items.add(new SCMessageItem(giftSub));
                                break;
                            case GIFTSUBRECEIVE:
                                ChatGiftSubReceiveFragment giftSubReceive = ((ChatFragment.AsChatGiftSubReceive) chatFragment).fragments().chatGiftSubReceiveFragment();
                                items.add(new SCMessageItem(giftSubReceive));
                                break;
                            case HOST:
                                ChatHostFragment host = ((ChatFragment.AsChatHost) chatFragment).fragments().chatHostFragment();
                                // Host rows take the streamer display name that was passed to
                                // initChatSocket.
                                items.add(new SCMessageItem(host, displayname));
                                break;
                            case EMOTE:
                                ChatEmoteAddFragment emoteAddFragment = ((ChatFragment.AsChatEmoteAdd) chatFragment).fragments().chatEmoteAddFragment();
                                items.add(new SCMessageItem(emoteAddFragment));
                                break;
                            case MOD:
                                ChatModeratorFragment mod = ((ChatFragment.AsChatModerator) chatFragment).fragments().chatModeratorFragment();
                                items.add(new SCMessageItem(mod));
                                break;
                            case BAN:
                                ChatBanFragment ban = ((ChatFragment.AsChatBan) chatFragment).fragments().chatBanFragment();
                                items.add(new SCMessageItem(ban));
                                break;
                            case UNBAN:
                                ChatUnBanFragment unBan = ((ChatFragment.AsChatUnBan) chatFragment).fragments().chatUnBanFragment();
                                items.add(new SCMessageItem(unBan));
                                break;
                            case TIMEOUT:
                                ChatTimeoutFragment timeout = ((ChatFragment.AsChatTimeout) chatFragment).fragments().chatTimeoutFragment();
                                items.add(new SCMessageItem(timeout));
                                break;
                            case TCVALUE:
                                ChatTCValueAddFragment tcValueAddFragment = ((ChatFragment.AsChatTCValueAdd) chatFragment).fragments().chatTCValueAddFragment();
                                items.add(new SCMessageItem(tcValueAddFragment));
                                break;
                            case CLIP:
                                ChatClipFragment chatClipFragment = ((ChatFragment.AsChatClip) chatFragment).fragments().chatClipFragment();
                                items.add(new SCMessageItem(chatClipFragment));
                                break;
                        }
                    }
                }

                // Sizes are measured before the new rows go in, and totalItem is the last index of
                // the current list, not its count.
                if(items.size()>0){
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRVMessage.getLayoutManager();
                    int visibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItem = mAdapter.getItemCount() - 1;
                    // Example: 60 rows give totalItem 59; with row 56 as the last visible one the
                    // gap is 3, which is at most 5, and 59 is at least 50, so optimizeList
                    // receives 0 and 38.
                    checkListSize(totalItem, visibleItem);
                    // A single item goes straight to the adapter, while several are first passed
                    // through combineList.
                    if (items.size() == 1) {
                        StreamChatUtil.combineList2Adapter(mAdapter, items);
                    } else {
                        List<SCMessageItem> newItems = StreamChatUtil.combineList(items);
                        StreamChatUtil.combineList2Adapter(mAdapter, newItems);
                    }
                    // Example: after a scroll, last index 40 with row 35 as the last visible one
                    // gives a gap of 5, more than 2, so the banner shows and the position is kept;
                    // a gap of 2 or less, or no scroll since the last reset, scrolls to the end.
                    if (isScrolled && totalItem - visibleItem > 2) {
                        mTxtNewMsg.setVisibility(View.VISIBLE);
                    } else {
                        scroll2Bottom();
                    }
                }
            }
            @Override
            public void onError(Throwable t) {
                Log.d("devlog", "socket onError: " + t.getLocalizedMessage());
                // Subscriptions are switched off on every error; a scheduled retry switches them
                // on again in initChatSocket.
                if (socketClient != null) {
                    socketClient.disableSubscriptions();
                }
                // A failure to parse a server message ends this stream without any retry.
                if (t.getMessage() != null && t.getMessage().startsWith("Failed to parse server message")) {
                    return;
                }
                // Because retryCount starts at 0, this check allows six reconnects after the last
                // received event, and the seventh failure in a row stops retrying.
                if (retryCount > 5) return;
                retryCount++;
                // reconnectHandler is bound to the main thread, where onError also arrives because
                // of observeOn. onDestroy removes a retry still pending.
                reconnectHandler.postDelayed(() -> initChatSocket(username, displayname), 5000);
            }
            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * 获取之前的消息列表
     */
    private void getPrevMsg(String username, String displayname) {
        // The callback is wrapped so that its methods are delivered on uiHandler's thread, where
        // onResponse changes the adapter.
        ApolloCallback<SCMessagesQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<SCMessagesQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SCMessagesQuery.Data> response) {
                // History of a streamer that was switched away from meanwhile is dropped.
                if (user != null && !username.equals(user.username())) return;
                // A response without data leaves the list as setupUser left it.
                if (response.getData() == null) return;
                LogUtil.d(response.getData().toString());
                List<SCMessageItem> items = new ArrayList<>();
                // With an empty chat list both loops are skipped, but the empty items list is
                // still passed to combineList and setNewData.
                if (response.getData().user().chats().size() > 0) {
                    // Type 0 takes the same event kinds as the live stream, except mode changes,
                    // deletions, bans, unbans and timeouts.
                    if(type==0){
                        for (SCMessagesQuery.Chat chat : response.getData().user().chats()) {
                            ChatFragment chatFragmentBean = chat.fragments().chatFragment();
                            switch (chatFragmentBean.type()) {
                                case MESSAGE:
                                    ChatTextFragment chatTextFragment = ((ChatFragment.AsChatText) chatFragmentBean).fragments().chatTextFragment();
                                    // A null text fragment is skipped rather than turned into a
                                    // row.
                                    if(chatTextFragment!=null){
                                        if (EmoteUtil.isEmoteFormat(chatTextFragment.content())) {
                                            items.add(new SCMessageItem(chatTextFragment, 1));
                                        } else {
                                            items.add(new SCMessageItem(chatTextFragment, 0));
                                        }
                                    }
                                    break;
                                case GIFT:
                                    // Unlike the live stream, history keeps the viewer's own gifts
                                    // and posts no sticky gift event.
                                    ChatGiftFragment chatGiftFragment = ((ChatFragment.AsChatGift) chatFragmentBean).fragments().chatGiftFragment();
                                    items.add(new SCMessageItem(chatGiftFragment));
                                    break;
                                case FOLLOW:
                                    ChatFollowFragment chatFollowFragment = ((ChatFragment.AsChatFollow) chatFragmentBean).fragments().chatFollowFragment();
                                    items.add(new SCMessageItem(chatFollowFragment));
                                    break;
                                case SUBSCRIPTION:
                                    ChatSubFragment chatSubFragment = ((ChatFragment.AsChatSubscription) chatFragmentBean).fragments().chatSubFragment();
                                    items.add(new SCMessageItem(chatSubFragment));
                                    break;
                                case SUBSTREAK:
                                    ChatSubStreakFragment streakFragment = ((ChatFragment.AsChatSubStreak) chatFragmentBean).fragments().chatSubStreakFragment();
                                    items.add(new SCMessageItem(streakFragment));
                                    break;
                                case EXTENDSUB:
                                    ChatResubFragment chatResubFragment = ((ChatFragment.AsChatExtendSub) chatFragmentBean).fragments().chatResubFragment();
                                    items.add(new SCMessageItem(chatResubFragment));
                                    break;
                                case GIFTSUB:
                                    ChatGiftSubFragment chatGiftSubFragment = ((ChatFragment.AsChatGiftSub) chatFragmentBean).fragments().chatGiftSubFragment();
                                    items.add(new SCMessageItem(chatGiftSubFragment));
                                    break;
                                case GIFTSUBRECEIVE:
                                    ChatGiftSubReceiveFragment chatGiftSubReceiveFragment = ((ChatFragment.AsChatGiftSubReceive) chatFragmentBean).fragments().chatGiftSubReceiveFragment();
                                    items.add(new SCMessageItem(chatGiftSubReceiveFragment));
                                    break;
                                case HOST:
                                    ChatHostFragment chatHostFragment = ((ChatFragment.AsChatHost) chatFragmentBean).fragments().chatHostFragment();
                                    items.add(new SCMessageItem(chatHostFragment, displayname));
                                    break;
                                case EMOTE://主播上传表情
                                    ChatEmoteAddFragment chatEmoteAddFragment = ((ChatFragment.AsChatEmoteAdd) chatFragmentBean).fragments().chatEmoteAddFragment();
                                    items.add(new SCMessageItem(chatEmoteAddFragment));
                                    break;
                                case MOD:
                                    ChatModeratorFragment chatModeratorFragment = ((ChatFragment.AsChatModerator) chatFragmentBean).fragments().chatModeratorFragment();
                                    items.add(new SCMessageItem(chatModeratorFragment));
                                    break;
                                case TCVALUE:
                                    ChatTCValueAddFragment tcValueAddFragment = ((ChatFragment.AsChatTCValueAdd) chatFragmentBean).fragments().chatTCValueAddFragment();

                                    items.add(new SCMessageItem(tcValueAddFragment));
                                    break;
                                case CLIP:
                                    ChatClipFragment chatClipFragment = ((ChatFragment.AsChatClip) chatFragmentBean).fragments().chatClipFragment();
                                    items.add(new SCMessageItem(chatClipFragment));
                            }
                        }
                    }else {//只展示GIFT、FOLLOW与SUBSCRIPTION
                        // For a non-zero type, only gift, follow and subscription entries are
                        // turned into rows.
                        for (SCMessagesQuery.Chat chat : response.getData().user().chats()) {
                            ChatFragment chatFragmentBean = chat.fragments().chatFragment();
                            switch (chatFragmentBean.type()) {
                                case GIFT:
                                    ChatGiftFragment chatGiftFragment = ((ChatFragment.AsChatGift) chatFragmentBean).fragments().chatGiftFragment();
                                    items.add(new SCMessageItem(chatGiftFragment));
                                    break;
                                case FOLLOW:
                                    ChatFollowFragment chatFollowFragment = ((ChatFragment.AsChatFollow) chatFragmentBean).fragments().chatFollowFragment();
                                    items.add(new SCMessageItem(chatFollowFragment));
                                    break;
                                case SUBSCRIPTION:
                                    ChatSubFragment chatSubFragment = ((ChatFragment.AsChatSubscription) chatFragmentBean).fragments().chatSubFragment();
                                    items.add(new SCMessageItem(chatSubFragment));
                                    break;
                            }
                        }
                    }



                }

                LogUtil.d(items.size()+"items.size()");
                // History always goes through combineList, whatever its size, before it is handed
                // to setNewData and the list is scrolled to its end.
                List<SCMessageItem> newItems = StreamChatUtil.combineList(items);
                LogUtil.d(newItems.size()+"newItems.size()");
                mAdapter.setNewData(newItems);
                scroll2Bottom();
            }
            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        // History is requested by streamer username through the shared Apollo client.
        SCMessagesQuery messagesQuery = SCMessagesQuery.builder().username(username).build();
        ApolloClient client = ApiClient.getApolloClient(mActivity);
        client.query(messagesQuery).enqueue(callback);
    }

    /**
     * 发送邮箱 验证请求
     */
    private void sendLink(String email) {
        // Requests a verification link for the given email; enqueue receives no callback, so the
        // outcome is not reported here.
        SendVerifyLinkMutation sendVerifyLinkMutation = SendVerifyLinkMutation.builder()
                .email(email)
                .build();
        ApolloClient client = ApiClient.getApolloClient(mActivity);
        client.mutate(sendVerifyLinkMutation)
                .enqueue(null);
    }

    private void updateChatMode() {
        // Reads the viewer again and derives the input state from chatMode, chatInterval,
        // chatVerified, isFollow, isSub and mRoomRole; call it after any of these change.
        self = UserUtil.getInstance().getUser();
        // needVerify holds only for a logged-in viewer in a verified-only room whose email is set
        // but not yet verified; a viewer with no email never needs verification here.
        boolean needVerify = chatVerified && self != null && !TextUtils.isEmpty(self.getEmail()) && !self.getEmailVerified();
        switch (chatMode) {
            case DEFAULT:
                // Example: an interval of 5 shows the slow-mode hint formatted with 5, while 2 or
                // less shows the plain hint.
                if (chatInterval > 2) {
                    mTxtInput.setHint(String.format(getString(R.string.slow_mode), chatInterval));
                } else {
                    mTxtInput.setHint(getString(R.string.type_a_message));
                }
                // Logged-out viewers get a box that cannot be edited; taps on it and on the emote
                // button open the account screen.
                if (self == null) {
                    mTxtInput.setFocusable(false);
                    mTxtInput.setFocusableInTouchMode(false);
                    mTxtInput.setInputType(InputType.TYPE_NULL);
                    mTxtInput.setOnClickListener(view -> toAccount());
                    mBtnEmote.setOnClickListener(v -> toAccount());
                } else {
                    // Unverified viewers get a locked box whose taps open the email dialog with
                    // neither restriction flag set.
                    if (needVerify) {
                        mTxtInput.setFocusable(false);
                        mTxtInput.setFocusableInTouchMode(false);
                        mTxtInput.setInputType(InputType.TYPE_NULL);
                        mTxtInput.setOnClickListener(view -> showEmailVerifyDialog(false, false));
                        mBtnEmote.setOnClickListener(v -> showEmailVerifyDialog(false, false));
                    } else {
                        // Otherwise the box becomes editable and its click listener is removed, so
                        // a tap only focuses it.
                        mTxtInput.setFocusable(true);
                        mTxtInput.setFocusableInTouchMode(true);
                        mTxtInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        mTxtInput.setOnClickListener(null);
                    }
                }
                break;
            case FOLLOWONLY:
                // The followers-only hint is set first and may be replaced by the slow-mode hint
                // below.
                mTxtInput.setHint(getString(R.string.followers_only));
                if (self == null) {
                    mTxtInput.setFocusable(false);
                    mTxtInput.setFocusableInTouchMode(false);
                    mTxtInput.setInputType(InputType.TYPE_NULL);
                    mTxtInput.setOnClickListener(view -> toAccount());
                    mBtnEmote.setOnClickListener(v -> toAccount());
                } else if (!isFollow && !UserUtil.getInstance().hasRoomRole(mRoomRole) && !UserUtil.getInstance().hasRole(self.getRole())) {
                    mTxtInput.setFocusable(false);
                    mTxtInput.setFocusableInTouchMode(false);
                    mTxtInput.setInputType(InputType.TYPE_NULL);
                    // While locked, taps open the dialog flagged as followers-only only when
                    // verification is also needed and a streamer is set.
                    if (needVerify) {
                        mTxtInput.setOnClickListener(view -> {
                            if (user == null) return;
                            showEmailVerifyDialog(true, false);
                        });
                        mBtnEmote.setOnClickListener(v -> {
                            if (user == null) return;
                            showEmailVerifyDialog(true, false);
                        });
                    }
                } else {
                    // Allowed viewers in slow mode see the slow-mode hint instead of the
                    // followers-only one; SUBONLY has no such override.
                    if (chatInterval > 2) {
                        mTxtInput.setHint(String.format(getString(R.string.slow_mode), chatInterval));
                    }
                    mTxtInput.setFocusable(true);
                    mTxtInput.setFocusableInTouchMode(true);
                    mTxtInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    mTxtInput.setOnClickListener(null);
                }
                break;
            case SUBONLY:
                // Subscribers-only mode follows the same three branches, with isSub in place of
                // isFollow.
                mTxtInput.setHint(getString(R.string.subscribers_only));
                if (self == null) {
                    mTxtInput.setFocusable(false);
                    mTxtInput.setFocusableInTouchMode(false);
                    mTxtInput.setInputType(InputType.TYPE_NULL);
                    mTxtInput.setOnClickListener(view -> toAccount());
                    mBtnEmote.setOnClickListener(v -> toAccount());
                } else if (!isSub && !UserUtil.getInstance().hasRoomRole(mRoomRole) && !UserUtil.getInstance().hasRole(self.getRole())) {
                    mTxtInput.setFocusable(false);
                    mTxtInput.setFocusableInTouchMode(false);
                    mTxtInput.setInputType(InputType.TYPE_NULL);
                    // While locked, taps open the dialog flagged as subscribers-only only when
                    // verification is also needed and a streamer is set.
                    if (needVerify) {
                        mTxtInput.setOnClickListener(view -> {
                            if (user == null) return;
                            showEmailVerifyDialog(false, true);
                        });
                        mBtnEmote.setOnClickListener(v -> {
                            if (user == null) return;
                            showEmailVerifyDialog(false, true);
                        });
                    }
                } else {
                    // Allowed viewers get an editable box with the subscribers-only hint still
                    // shown.
                    mTxtInput.setFocusable(true);
                    mTxtInput.setFocusableInTouchMode(true);
                    mTxtInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    mTxtInput.setOnClickListener(null);
                }
                break;
        }
    }

    /**
     * 滚动到底部
     */
    void scroll2Bottom() {
        // Nothing happens with one row or none. The scroll is posted so it runs after the pending
        // layout pass includes the newest rows, and the view is checked again because it may be
        // gone by then.
        if (mRVMessage != null && mAdapter.getItemCount() > 1)
            mRVMessage.post(() -> {
                if (mRVMessage == null) return;
                // Reaching the end hides the new-message banner.
                mTxtNewMsg.setVisibility(View.GONE);
                mRVMessage.scrollToPosition(mAdapter.getItemCount() - 1);
            });
    }
    /**
     * 跳转登陆界面
     */
    private void toAccount() {
        // The startNew flag is set before AccountActivity starts.
        DaltaDorApp.startNew = true;
        mActivity.startActivity(new Intent(mActivity, AccountActivity.class));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntervalEvent(ChatIntervalEvent intervalEvent) {
        // The event carries no streamer name, so the new interval applies to whichever streamer is
        // shown.
        chatInterval = intervalEvent.interval;
        updateChatMode();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatVerifiedEvent(ChatVerifiedEvent chatVerifiedEvent) {
        chatVerified = chatVerifiedEvent.getValue();
        updateChatMode();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        // Only follow changes for the shown streamer update the lock.
        if (user != null && followEvent.username.equals(user.username())) {
            isFollow = followEvent.isFollow;
            updateChatMode();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(SubEvent subEvent) {
        // Subscription changes are ignored until a streamer is set, and after that only those for
        // the shown streamer count.
        if (user == null) return;
        if (user.username().equals(subEvent.username)) {
            isSub = subEvent.isSub;
            updateChatMode();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(SCMsgDeleteEvent deleteEvent) {
        // Removes one row by id, for deletions posted through EventBus.
        mAdapter.removeItemById(deleteEvent.id);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent giftEvent) {
        // Gift rows posted through EventBus use the count-based checkListSize, are added alone,
        // and always scroll to the end without the banner check.
        List<SCMessageItem> items = new ArrayList<>();
        items.add(giftEvent.item);
        checkListSize();
        StreamChatUtil.combineList2Adapter(mAdapter, items);
        scroll2Bottom();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        // A generic refresh only recomputes the input state from the current fields.
        updateChatMode();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChatDelayEvent(FollowChatDelayEvent followChatDelayEvent) {
        // The value is only stored; updateChatMode is not called, so the input box does not
        // change.
        delayType = followChatDelayEvent.getType();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiEvent(EmojiEvent emojiEvent) {
        // Example: "hi" with the cursor after "i" becomes "hi", a space, the emoji and another
        // space; at position 0, or after a space, no leading space is added.
        String str = mTxtInput.getText().toString();
        int index = mTxtInput.getSelectionStart();
        int selection = index;
        if (index > 0) {
            char before = str.charAt(index - 1);
            if (before != ' ') {
                mTxtInput.getText().insert(selection, " ");
            }
        }
        // The cursor is read again because the inserted space moved it, so the emoji lands after
        // that space.
        mTxtInput.getText().insert(mTxtInput.getSelectionStart(), emojiEvent.getEmoji() + " ");
        mTxtInput.requestFocus();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteChatEvent(DeleteChatEvent deleteChatEvent) {
        // Removes the one character before the cursor, and does nothing at position 0. Example:
        // "abc" with the cursor at 3 becomes "ab" with the cursor at 2. Setting the text again
        // also runs the TextWatcher, which posts SendChatEnableEvent(false) when the box becomes
        // empty.
        int index = mTxtInput.getSelectionStart();
        if (index > 0) {
            mTxtInput.setText(mTxtInput.getText().delete(index - 1, index).toString());
            mTxtInput.setSelection(index - 1);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChatEvent(SendChatEvent sendChatEvent) {
        // Sending triggered from outside goes through the same path as the keyboard action.
        sendChatMsg();
    }
    private void sendChatMsg() {
    }
    private void sendDummyMessage(SCMessageItem item, boolean isEmote) {
    }
    private void showEmailVerifyDialog(boolean followOnly, boolean subOnly) {
    }
    public void sendMessage(String text, List<Integer> emotes) {
    }
    /**
     * 显示发言消息的选项
     */
    private void showSCOption(int position) {
        // The pressed row is stored in the ViewModel before any check, so it is stored even when
        // no dialog opens.
        SCMessageItem item = mAdapter.getItem(position);
        liveVM.setLongClickSCMessageItem(item);

        UserBean receiver = null;
        // Row types that are not listed, such as host, emote and value rows, leave receiver null,
        // and the method returns below.
        switch (item.type) {
            case MESSAGE:
                receiver = item.message.sender;
                break;
            case GIFT:
                receiver = item.gift.sender;
                break;
            case FOLLOW:
                receiver = item.follow.sender;
                break;
            case SUBSCRIPTION:
                receiver = item.subscription.sender;
                break;
            case SUBSTREAK:
                receiver = item.subStreak.sender;
                break;
            case EXTENDSUB:
                receiver = item.resub.sender;
                break;
            case GIFTSUB:
                receiver = item.giftSub.sender;
                break;
            case GIFTSUBRECEIVE:
                receiver = item.giftSubReceive.sender;
                break;
            case MOD:
                receiver = item.mod.sender;
                break;
            case BAN:
                receiver = item.ban.sender;
                break;
            case UNBAN:
                receiver = item.unBan.sender;
                break;
            case TIMEOUT:
                receiver = item.timeout.sender;
                break;
            case CLIP:
                receiver = item.clip.sender;
                break;
        }
        // A streamer must be set and the row must have a sender.
        if (user == null || receiver == null) return;
        self = UserUtil.getInstance().getUser();
        // The viewer's own rows open no dialog.
        if (self != null && receiver.getUsername().equals(self.getUsername())) {//如果操作的是自己，就不能改变自己
            return;
        }
        // A logged-out viewer who long-presses the streamer's own row gets no dialog unless the
        // row is an emote message, item type 1.
        if (receiver.getUsername().equals(user.username()) && self == null && item.getItemType() != 1)
            return;
        SCOptionFragment fragment = new SCOptionFragment();
        Bundle bundle = new Bundle();
        // Type 1 and the sender's avatar, display name and partner status are always passed to the
        // dialog.
        bundle.putInt("type", 1);
        bundle.putString("avatar", receiver.getAvatar());
        bundle.putString("displayName", receiver.getDisplayname());
        bundle.putSerializable("status", receiver.getPartnerStatus());
        // Example: a sender with two badge strings fills badge1 and badge2, one badge fills only
        // badge1, and badge2 is set only when there are exactly two.
        if (receiver.getBadgesStr().size() >= 1)
            bundle.putString("badge1", receiver.getBadgesStr().get(0));
        if (receiver.getBadgesStr().size() == 2)
            bundle.putString("badge2", receiver.getBadgesStr().get(1));
        // Keys needed to act on the user are added only for a logged-in viewer.
        if (self != null) {
            bundle.putString("username", receiver.getUsername());
            bundle.putString("streamer", user.username());
            bundle.putString("streamerDisplay", user.displayname());
            bundle.putBoolean("canSub", user.canSubscribe());
            if (mRoomRole != null) bundle.putSerializable("mRoomRole", mRoomRole);
        }

        switch (item.type) {
            // Each row type passes its own id and the sender's global and room roles. Mod, ban,
            // unban and timeout rows get none of these keys.
            case MESSAGE:
                bundle.putString("messageId", item.message.id);
                bundle.putSerializable("role", item.message.role);
                bundle.putSerializable("roomRole", item.message.roomRole);
                // Sub badge styling is added only when the streamer can be subscribed to, has a
                // sub setting, and the sender is subscribing.
                if (user != null && user.canSubscribe() && user.subSetting() != null && item.message.subscribing) {
                    bundle.putBoolean("isSub", true);
                    bundle.putString("badgeColor", user.subSetting().badgeColor());
                    bundle.putString("badgeText", user.subSetting().badgeText());
                    bundle.putString("textColor", user.subSetting().textColor());
                }
                // Emote messages also pass their content and whether the streamer has any partner
                // status other than NONE.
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
        // The dialog is shown on the activity's fragment manager under a fixed tag.
        fragment.show(mActivity.getSupportFragmentManager(), "StreamChat Option");
    }
    /**
     * 检查消息列表数量
     */
    private void checkListSize() {
        // Uses full item counts, while the overload receives the last index instead. Example: 50
        // rows with row 47 as the last visible one give a gap of 3, so optimizeList receives 0 and
        // 29; at 500 rows the second check passes 0 and 299.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRVMessage.getLayoutManager();
        int visibleItem = layoutManager.findLastVisibleItemPosition();
        int totalItem = mAdapter.getItemCount();
        // The first rule is skipped while the last visible row is more than 5 rows above the end.
        if (totalItem >= MAX_SIZE && totalItem - visibleItem <= 5) {
            mAdapter.optimizeList(0, totalItem - OPTIMIZE_SIZE - 1);
        }
        // The second rule does not depend on the scroll position.
        if (totalItem >= PREV_MAX_SIZE) {
            mAdapter.optimizeList(0, totalItem - PREV_OPTIMIZE_SIZE - 1);
        }
    }
    /**
     * 检查消息列表数量（重载）
     */
    private void checkListSize(int totalItem, int visibleItem) {
        // Same rules as the count-based version, but fed the last index from onNext, so each
        // threshold is reached one row later.
        if (totalItem >= MAX_SIZE && totalItem - visibleItem <= 5) {
            mAdapter.optimizeList(0, totalItem - OPTIMIZE_SIZE - 1);
        }
        if (totalItem >= PREV_MAX_SIZE) {
            mAdapter.optimizeList(0, totalItem - PREV_OPTIMIZE_SIZE - 1);
        }
    }
}
