/*
 * Keeps a stream's chat list in step with the server in two forms: a one-time history load through
 * a GraphQL query (getPrevMsg), and a live GraphQL subscription that keeps adding new messages
 * (initChatSocket). Each path has two overloads, one for the floating window's
 * FloatWindowMsgAdapter and one for StreamIrlActivityFeedAdapter, and each overload handles its
 * own set of chat types. Every path turns each ChatFragment into an SCMessageItem, merges the
 * batch with StreamChatUtil, hands it to the adapter and scrolls to the end. The live overloads
 * share one static subscription slot, client, retry counter and retry handler, so starting either
 * one replaces whatever was running. dispose() tears all of it down.
 */
package io.daltador.activity.live.floatingWindow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.rx2.Rx2Apollo;

import go.daltador.SCMessagesQuery;
import go.daltador.SCMsgSubscription;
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
import go.daltador.fragment.SCUserFragment;

import io.daltador.R;
import io.daltador.activity.live.adapter.StreamIrlActivityFeedAdapter;
import io.daltador.bean.SCMessageItem;
import io.daltador.bean.StickyGiftBean;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.StickyGiftEvent;
import io.daltador.network.ApiClient;
import io.daltador.network.SocketClient;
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

/**
 * Holds only static state, so one live chat subscription exists per process, whichever adapter it
 * feeds.
 */
public class DatasUtils {
    /**
     * Current user, read again from UserUtil each time a MESSAGE or GIFT arrives. It is used to
     * drop the user's own gifts and to gate replacing placeholder text items.
     */
    private static UserBean self;
    /**
     * Counts back-to-back subscription errors. Every onNext sets it back to 0, and onError
     * schedules a retry only while it is at most 5, so one unbroken run of failures gets at most
     * six retries.
     */
    private static int retryCount;

    /**
     * Holds the live subscription. Each initChatSocket clears it before adding a new one, so it
     * never holds more than one.
     */
    private static final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Client from the latest initChatSocket. onError turns off subscriptions on it before it
     * decides whether to retry.
     */
    private static ApolloClient socketClient;
    /**
     * Runs delayed retries on the main looper, the same thread the subscriber's callbacks are
     * observed on.
     */
    private static final Handler retryHandler = new Handler(Looper.getMainLooper());

    /**
     * Ends the live subscription and any retry waiting to start it again. The window or screen that
     * started it calls this as it is destroyed.
     */
    public static void dispose() {
        // The null token removes every pending callback and message on this handler, not just one
        // retry.
        retryHandler.removeCallbacksAndMessages(null);
        disposables.clear();
    }

    /**
     * Starts the live subscription for the floating window. It handles the widest set of types,
     * including text messages, moderation events, clips, emotes and value additions, but not
     * GIFTSUB. Any earlier subscription from either overload is disposed first.
     */
    public static void initChatSocket(String username, Context context, RecyclerView recyclerView, FloatWindowMsgAdapter adapter, String displayname) {
        // If UserUtil has no user or throws, the exception is swallowed and the viewer stays at
        // this initial value, so subscribing never fails because nobody is logged in.
        String uN = "";
        try {
            UserBean userBean = UserUtil.getInstance().getUser();
            uN = userBean.getUsername();
        } catch (Exception ignored) {
        }
        SCMsgSubscription subscription = SCMsgSubscription.builder()
                .streamer(username)
                .viewer(uN)
                .build();
        // Subscriptions are turned back on every time, because an earlier onError may have turned
        // them off on this same client.
        socketClient = SocketClient.getSocketClient(context);
        socketClient.enableSubscriptions();
        ApolloSubscriptionCall<SCMsgSubscription.Data> call = socketClient.subscribe(subscription);

        // Clearing disposes the earlier subscription, so a retry or a call to the other overload
        // never leaves two streams adding to the list.
        disposables.clear();
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // adapter and RecyclerView below are touched only on the UI thread.
        disposables.add(Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Response<SCMsgSubscription.Data>>() {
                    @Override
                    public void onNext(Response<SCMsgSubscription.Data> dataResponse) {
                        // Any successful message resets the retry budget, so a connection that
                        // worked for a while gets six fresh retries after it drops.
                        retryCount = 0;
                        // One response can carry several messages, so they are collected and added
                        // to the adapter as one batch.
                        List<SCMessageItem> itemList = new ArrayList<>();
                        for (SCMsgSubscription.StreamMessageReceived d : dataResponse.getData().streamMessageReceived()) {
                            ChatFragment chatFragment = d.fragments().chatFragment();
                            // Types with no case here, such as GIFTSUB, are skipped without adding
                            // anything.
                            switch (chatFragment.type()) {
                                case TIMEOUT:
                                    ChatFragment.AsChatTimeout timeoutFragment = (ChatFragment.AsChatTimeout) chatFragment;
                                    go.daltador.fragment.ChatTimeoutFragment chatTimeoutFragment = timeoutFragment.fragments().chatTimeoutFragment();
                                    itemList.add(new SCMessageItem(chatTimeoutFragment));
                                    break;
                                case MESSAGE:
                                    // The user is read again on each text message, so a login or
                                    // logout during the stream is seen before the check below.
                                    self = UserUtil.getInstance().getUser();
                                    ChatFragment.AsChatText asChatTextFragment = (ChatFragment.AsChatText) chatFragment;
                                    ChatTextFragment chatTextFragment = asChatTextFragment.fragments().chatTextFragment();
                                    // Content in emote format is wrapped with 1 and all other
                                    // content with 0. Both branches then take the same
                                    // replace-or-append path.
                                    if (EmoteUtil.isEmoteFormat(chatTextFragment.content())) {
                                        SCMessageItem scMessageItem = new SCMessageItem(chatTextFragment, 1);
                                        // getDummyIndex returns an index of at least 0 when the
                                        // adapter already holds a matching item. When a user is
                                        // known, that slot is overwritten in place and nothing is
                                        // appended, so the message is not shown twice.
                                        int dummyItem = adapter.getDummyIndex(scMessageItem);
                                        if (self != null && dummyItem >= 0) {
                                            adapter.setData(dummyItem, scMessageItem);
                                        } else {
                                            itemList.add(scMessageItem);
                                        }
                                    }else {
                                        SCMessageItem scMessageItem = new SCMessageItem(chatTextFragment, 0);
                                        int dummyItem = adapter.getDummyIndex(scMessageItem);
                                        if (self != null && dummyItem >= 0) {
                                            adapter.setData(dummyItem, scMessageItem);
                                        } else {
                                            itemList.add(scMessageItem);
                                        }
                                    }

                                    break;
                                case MOD:
                                    ChatFragment.AsChatModerator modFragment = (ChatFragment.AsChatModerator) chatFragment;
                                    ChatModeratorFragment moderatorFragment = modFragment.fragments().chatModeratorFragment();
                                    itemList.add(new SCMessageItem(moderatorFragment));
                                    break;
                                case FOLLOW:
                                    ChatFragment.AsChatFollow asChatFollow = (ChatFragment.AsChatFollow) chatFragment;
                                    ChatFollowFragment chatFollowFragment = asChatFollow.fragments().chatFollowFragment();
                                    itemList.add(new SCMessageItem(chatFollowFragment));
                                    break;
                                case SUBSCRIPTION:
                                    ChatFragment.AsChatSubscription subFragment = (ChatFragment.AsChatSubscription) chatFragment;
                                    ChatSubFragment chatSubFragment = subFragment.fragments().chatSubFragment();
                                    itemList.add(new SCMessageItem(chatSubFragment));
                                    break;
                                case EXTENDSUB:
                                    ChatFragment.AsChatExtendSub extendSubFragment = (ChatFragment.AsChatExtendSub) chatFragment;
                                    ChatResubFragment chatResubFragment = extendSubFragment.fragments().chatResubFragment();
                                    itemList.add(new SCMessageItem(chatResubFragment));
                                    break;
                                case HOST:
                                    ChatFragment.AsChatHost asChatHost = (ChatFragment.AsChatHost) chatFragment;
                                    ChatHostFragment chatHostFragment = asChatHost.fragments().chatHostFragment();
                                    // Host items also take the streamer's display name, which the
                                    // host fragment alone does not provide.
                                    itemList.add(new SCMessageItem(chatHostFragment, displayname));

                                    break;
                                case BAN:
                                    ChatFragment.AsChatBan asChatBan = (ChatFragment.AsChatBan) chatFragment;
                                    ChatBanFragment chatBanFragment = asChatBan.fragments().chatBanFragment();
                                    itemList.add(new SCMessageItem(chatBanFragment));

                                    break;
                                case UNBAN:
                                    ChatFragment.AsChatUnBan asChatUnBan = (ChatFragment.AsChatUnBan) chatFragment;
                                    ChatUnBanFragment chatUnBanFragment = asChatUnBan.fragments().chatUnBanFragment();
                                    itemList.add(new SCMessageItem(chatUnBanFragment));

                                    break;
                                case SUBSTREAK:
                                    ChatFragment.AsChatSubStreak asChatSubStreak = (ChatFragment.AsChatSubStreak) chatFragment;
                                    ChatSubStreakFragment chatSubStreakFragment = asChatSubStreak.fragments().chatSubStreakFragment();
                                    itemList.add(new SCMessageItem(chatSubStreakFragment));

                                    break;
                                case CLIP:
                                    ChatFragment.AsChatClip asChatClip = (ChatFragment.AsChatClip) chatFragment;
                                    ChatClipFragment chatClipFragment = asChatClip.fragments().chatClipFragment();
                                    itemList.add(new SCMessageItem(chatClipFragment));

                                    break;
                                case GIFTSUBRECEIVE:
                                    ChatFragment.AsChatGiftSubReceive asChatGiftSubReceive = (ChatFragment.AsChatGiftSubReceive) chatFragment;
                                    ChatGiftSubReceiveFragment chatGiftSubReceiveFragment = asChatGiftSubReceive.fragments().chatGiftSubReceiveFragment();
                                    itemList.add(new SCMessageItem(chatGiftSubReceiveFragment));

                                    break;
                                case GIFT:
                                    // The user is read again so the sender check below compares
                                    // against whoever is logged in now.
                                    self = UserUtil.getInstance().getUser();
                                    ChatFragment.AsChatGift asChatGift = (ChatFragment.AsChatGift) chatFragment;
                                    ChatGiftFragment chatGiftFragment = asChatGift.fragments().chatGiftFragment();
                                    SCUserFragment sender = chatGiftFragment.sender().fragments().sCUserFragment();
                                    // Gifts whose sender display name equals the current user's
                                    // are skipped. For example, with the user shown as "A", a gift
                                    // from "A" adds nothing and posts no event, while a gift from
                                    // "B" does both. With no user, every gift is kept.
                                    if (self == null || !self.getDisplayname().equals(sender.displayname())) {
                                        itemList.add(new SCMessageItem(chatGiftFragment));
                                        boolean isGiftEvent = GiftUtils.isGiftEvent(chatGiftFragment);
                                        if (isGiftEvent) {
                                            StickyGiftBean stickyGiftBean = new StickyGiftBean(chatGiftFragment);
                                            // Gifts that GiftUtils marks as events are also posted
                                            // on the default EventBus as a StickyGiftEvent,
                                            // besides being appended to the list.
                                            EventBus.getDefault().post(new StickyGiftEvent(stickyGiftBean));
                                        }
                                    }
                                    break;
                                case EMOTE:
                                    ChatFragment.AsChatEmoteAdd asChatEmoteAdd = (ChatFragment.AsChatEmoteAdd) chatFragment;
                                    ChatEmoteAddFragment chatEmoteAddFragment = asChatEmoteAdd.fragments().chatEmoteAddFragment();
                                    itemList.add(new SCMessageItem(chatEmoteAddFragment));

                                    break;
                                case TCVALUE:
                                    ChatFragment.AsChatTCValueAdd asChatTCValueAdd = (ChatFragment.AsChatTCValueAdd) chatFragment;
                                    ChatTCValueAddFragment chatTCValueAddFragment = asChatTCValueAdd.fragments().chatTCValueAddFragment();
                                    itemList.add(new SCMessageItem(chatTCValueAddFragment));

                                    break;
                            }
                        }
                        // A batch where every message was skipped or merged into a placeholder
                        // leaves the list untouched and does not scroll.
                        if (itemList.size() > 0) {
                            // The last visible position is read before anything is added, so the
                            // trim check sees where the user was looking. The cast needs the
                            // RecyclerView to use a LinearLayoutManager, as getPrevMsg sets up.
                            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            // The last index is passed, not the count. For example, with 60 items
                            // and item 57 visible: 59 is at least 50 and 59 - 57 = 2 is at most 5,
                            // so optimizeList(0, 38) runs before the new items go in.
                            checkListSize(adapter.getItemCount() - 1, lastVisibleItemPosition, adapter);
                            // A single item is passed as is. Several go through combineList first,
                            // so related messages in one batch can be merged before they reach the
                            // adapter.
                            if(itemList.size() == 1) {
                                StreamChatUtil.combineList2Adapter(adapter, itemList);
                            }else{
                                List<SCMessageItem> combineItems = StreamChatUtil.combineList(itemList);
                                StreamChatUtil.combineList2Adapter(adapter, combineItems);
                            }
                            // The list is scrolled after every batch, whatever position the user
                            // had scrolled to.
                            scroll2Bottom(recyclerView, adapter);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Subscriptions are turned off on the shared client first. The retry path
                        // turns them on again when it calls initChatSocket.
                        Log.d("caoye", "socket onError: " + e.getLocalizedMessage());
                        if(socketClient != null)socketClient.disableSubscriptions();
                        // Errors from parsing a server message end the stream with no retry.
                        // Anything else counts toward the retry limit.
                        if(e.getMessage().startsWith("Failed to parse server message")) return;
                        // With the counter at 0 to 5, a retry is scheduled 5000 ms later and the
                        // counter goes up. At 6 nothing is scheduled until some later onNext
                        // resets it.
                        if (retryCount <= 5) {
                            retryCount++;
                            // The retry runs on the main looper, like onError (observeOn), and
                            // dispose() cancels it.
                            retryHandler.postDelayed(() -> initChatSocket(username, context, recyclerView, adapter, displayname), 5000);
                        }
                    }

                    // A normal completion schedules no retry, so the chat stays stopped until
                    // initChatSocket is called again.
                    @Override
                    public void onComplete() {
                    }
                }));
    }
    /**
     * Starts the live subscription for the IRL activity feed. Only follow, subscription,
     * resubscription, host, streak, gift-sub, gift-sub-receive and gift events are shown, and
     * plain text messages are ignored. It shares every static field with the floating-window
     * overload, so calling it disposes that overload's subscription.
     */
    public static void initChatSocket(String username, Context context, RecyclerView recyclerView, StreamIrlActivityFeedAdapter adapter, String displayname) {
        String uN = "";
        try {
            UserBean userBean = UserUtil.getInstance().getUser();
            uN = userBean.getUsername();
        } catch (Exception ignored) {
        }
        SCMsgSubscription subscription = SCMsgSubscription.builder()
                .streamer(username)
                .viewer(uN)
                .build();
        socketClient = SocketClient.getSocketClient(context);
        socketClient.enableSubscriptions();
        ApolloSubscriptionCall<SCMsgSubscription.Data> call = socketClient.subscribe(subscription);

        // Disposes whatever either overload started earlier, so only this feed receives messages
        // afterward.
        disposables.clear();
        disposables.add(Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Response<SCMsgSubscription.Data>>() {
                    @Override
                    public void onNext(Response<SCMsgSubscription.Data> dataResponse) {
                        // Resets the shared counter, the same as the floating-window overload.
                        retryCount = 0;
                        List<SCMessageItem> itemList = new ArrayList<>();
                        for (SCMsgSubscription.StreamMessageReceived d : dataResponse.getData().streamMessageReceived()) {
                            ChatFragment chatFragment = d.fragments().chatFragment();
                            // Unlike the floating-window overload, GIFTSUB is handled here, and
                            // MESSAGE, MOD, BAN, UNBAN, TIMEOUT, CLIP, EMOTE and TCVALUE fall
                            // through and are dropped.
                            switch (chatFragment.type()) {
                                case FOLLOW:
                                    ChatFragment.AsChatFollow asChatFollow = (ChatFragment.AsChatFollow) chatFragment;
                                    ChatFollowFragment chatFollowFragment = asChatFollow.fragments().chatFollowFragment();
                                    itemList.add(new SCMessageItem(chatFollowFragment));
                                    break;
                                case SUBSCRIPTION:
                                    ChatFragment.AsChatSubscription subFragment = (ChatFragment.AsChatSubscription) chatFragment;
                                    ChatSubFragment chatSubFragment = subFragment.fragments().chatSubFragment();
                                    itemList.add(new SCMessageItem(chatSubFragment));
                                    break;
                                case EXTENDSUB:
                                    ChatFragment.AsChatExtendSub extendSubFragment = (ChatFragment.AsChatExtendSub) chatFragment;
                                    ChatResubFragment chatResubFragment = extendSubFragment.fragments().chatResubFragment();
                                    itemList.add(new SCMessageItem(chatResubFragment));
                                    break;
                                case HOST:
                                    ChatFragment.AsChatHost asChatHost = (ChatFragment.AsChatHost) chatFragment;
                                    ChatHostFragment chatHostFragment = asChatHost.fragments().chatHostFragment();
                                    itemList.add(new SCMessageItem(chatHostFragment, displayname));

                                    break;
                                case SUBSTREAK:
                                    ChatFragment.AsChatSubStreak asChatSubStreak = (ChatFragment.AsChatSubStreak) chatFragment;
                                    ChatSubStreakFragment chatSubStreakFragment = asChatSubStreak.fragments().chatSubStreakFragment();
                                    itemList.add(new SCMessageItem(chatSubStreakFragment));

                                    break;
                                case GIFTSUB:
                                    ChatFragment.AsChatGiftSub giftSubFragment = (ChatFragment.AsChatGiftSub) chatFragment;
                                    ChatGiftSubFragment chatGiftSubFragment = giftSubFragment.fragments().chatGiftSubFragment();
                                    itemList.add(new SCMessageItem(chatGiftSubFragment));

                                    break;
                                case GIFTSUBRECEIVE:
                                    ChatFragment.AsChatGiftSubReceive asChatGiftSubReceive = (ChatFragment.AsChatGiftSubReceive) chatFragment;
                                    ChatGiftSubReceiveFragment chatGiftSubReceiveFragment = asChatGiftSubReceive.fragments().chatGiftSubReceiveFragment();
                                    itemList.add(new SCMessageItem(chatGiftSubReceiveFragment));

                                    break;
                                case GIFT:
                                    self = UserUtil.getInstance().getUser();
                                    ChatFragment.AsChatGift asChatGift = (ChatFragment.AsChatGift) chatFragment;
                                    ChatGiftFragment chatGiftFragment = asChatGift.fragments().chatGiftFragment();
                                    SCUserFragment sender = chatGiftFragment.sender().fragments().sCUserFragment();
                                    // Applies the same rule as the floating-window path: the
                                    // current user's own gifts are dropped, and gift events are
                                    // also posted as sticky events.
                                    if (self == null || !self.getDisplayname().equals(sender.displayname())) {
                                        itemList.add(new SCMessageItem(chatGiftFragment));
                                        boolean isGiftEvent = GiftUtils.isGiftEvent(chatGiftFragment);
                                        if (isGiftEvent) {
                                            StickyGiftBean stickyGiftBean = new StickyGiftBean(chatGiftFragment);
                                            EventBus.getDefault().post(new StickyGiftEvent(stickyGiftBean));
                                        }
                                    }
                                    break;
                            }
                        }
                        if (itemList.size() > 0) {
                            // The position is read before the batch is added, and the cast again
                            // needs a LinearLayoutManager on the feed.
                            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            // Trims with the same thresholds as the floating-window path, through
                            // the overload that takes this adapter type.
                            checkListSize(adapter.getItemCount() - 1, lastVisibleItemPosition, adapter);
                            if(itemList.size() == 1) {
                                StreamChatUtil.combineList2Adapter(adapter, itemList);
                            }else{
                                List<SCMessageItem> combineItems = StreamChatUtil.combineList(itemList);
                                StreamChatUtil.combineList2Adapter(adapter, combineItems);
                            }                            scroll2Bottom(recyclerView, adapter);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("caoye", "socket onError: " + e.getLocalizedMessage());
                        if(socketClient != null)socketClient.disableSubscriptions();
                        if(e.getMessage().startsWith("Failed to parse server message")) return;
                        if (retryCount <= 5) {
                            retryCount++;
                            // The retry calls this same overload again, so it keeps feeding
                            // StreamIrlActivityFeedAdapter with the same arguments it was first
                            // given.
                            retryHandler.postDelayed(() -> initChatSocket(username, context, recyclerView, adapter, displayname), 5000);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Trimming near the end of the list starts at 50 items, going by the last index.
     */
    private static int MAX_SIZE = 50;
    /**
     * Above this index the list is trimmed wherever the user has scrolled, so an old position
     * cannot keep the list growing without end.
     */
    private static int PREV_MAX_SIZE = 500;
    /**
     * Sets the upper index of the range removed by the close-to-end trim (last index minus this
     * minus 1).
     */
    private static int OPTIMIZE_SIZE = 20;
    /**
     * Sets the upper index of the range removed by the hard trim, in the same way.
     */
    private static int PREV_OPTIMIZE_SIZE = 200;

    /**
     * Both checks read the listSize passed in, not the count after the first trim. So when both
     * match, for example listSize 500 with item 497 visible, optimizeList(0, 479) runs and then
     * optimizeList(0, 299).
     */
    private static void checkListSize(int listSize, int lastVisible, FloatWindowMsgAdapter adapter) {
        if (listSize >= MAX_SIZE && listSize - lastVisible <= 5) {
            adapter.optimizeList(0, listSize - OPTIMIZE_SIZE - 1);
        }
        // For example, listSize 520 calls optimizeList(0, 319) even if the user is scrolled far
        // up.
        if (listSize >= PREV_MAX_SIZE) {
            adapter.optimizeList(0, listSize - PREV_OPTIMIZE_SIZE - 1);
        }
    }
    /**
     * Same rules as the floating-window overload, for the feed adapter's optimizeList.
     */
    private static void checkListSize(int listSize, int lastVisible, StreamIrlActivityFeedAdapter adapter) {
        if (listSize >= MAX_SIZE && listSize - lastVisible <= 5) {
            adapter.optimizeList(0, listSize - OPTIMIZE_SIZE - 1);
        }
        if (listSize >= PREV_MAX_SIZE) {
            adapter.optimizeList(0, listSize - PREV_OPTIMIZE_SIZE - 1);
        }
    }

    /**
     * Nothing happens unless the adapter holds at least two items. The scroll is posted so it runs
     * after the adapter changes from this pass have been laid out, and the count is read when it
     * runs.
     */
    static void scroll2Bottom(RecyclerView recyclerView, FloatWindowMsgAdapter adapter) {
        if (recyclerView != null && adapter.getItemCount() > 1) {
            recyclerView.post(() -> {
                if (recyclerView != null)
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            });

        }
    }
    /**
     * Same as the floating-window overload, for the feed adapter.
     */
    static void scroll2Bottom(RecyclerView recyclerView, StreamIrlActivityFeedAdapter adapter) {
        if (recyclerView != null && adapter.getItemCount() > 1) {
            recyclerView.post(() -> {
                if (recyclerView != null)
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            });

        }
    }

    /**
     * Loads chat history into the IRL feed. It first sets a new LinearLayoutManager and the
     * adapter, then asks for the user's past chats. The result replaces the adapter's contents
     * instead of adding to them, and a failed query leaves the list as it was.
     */
    public static void getPrevMsg(String username, Context context, RecyclerView recyclerView, StreamIrlActivityFeedAdapter adapter, String displayname) {
        // Setting the layout manager here is what lets initChatSocket later cast it to
        // LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // ApolloCallback sends the callbacks through the main-looper handler given below, so
        // onResponse may change the adapter directly.
        ApolloCallback<SCMessagesQuery.Data> apolloCallback = new ApolloCallback<>(new ApolloCall.Callback<SCMessagesQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SCMessagesQuery.Data> response) {
                // A response with no data returns early and leaves the adapter as it was.
                if (response.getData() == null) return;
                List<SCMessageItem> items = new ArrayList<>();
                // An empty chat list skips the loop, but still reaches setNewData with an empty
                // list, which replaces whatever the adapter held.
                if(response.getData().user().chats().size() > 0) {
                    for (SCMessagesQuery.Chat chat : response.getData().user().chats()) {
                        ChatFragment chatFragment = chat.fragments().chatFragment();
                        // Uses the same type set as the live feed, GIFTSUB included, so history
                        // and live updates show the same kinds of events.
                        switch (chatFragment.type()) {
                            case FOLLOW:
                                ChatFragment.AsChatFollow asChatFollow = (ChatFragment.AsChatFollow) chatFragment;
                                ChatFollowFragment chatFollowFragment = asChatFollow.fragments().chatFollowFragment();
                                items.add(new SCMessageItem(chatFollowFragment));
                                break;
                            case SUBSCRIPTION:
                                ChatFragment.AsChatSubscription subFragment = (ChatFragment.AsChatSubscription) chatFragment;
                                ChatSubFragment chatSubFragment = subFragment.fragments().chatSubFragment();
                                items.add(new SCMessageItem(chatSubFragment));
                                break;
                            case EXTENDSUB:
                                ChatFragment.AsChatExtendSub extendSubFragment = (ChatFragment.AsChatExtendSub) chatFragment;
                                ChatResubFragment chatResubFragment = extendSubFragment.fragments().chatResubFragment();
                                items.add(new SCMessageItem(chatResubFragment));
                                break;
                            case HOST:
                                ChatFragment.AsChatHost asChatHost = (ChatFragment.AsChatHost) chatFragment;
                                ChatHostFragment chatHostFragment = asChatHost.fragments().chatHostFragment();
                                items.add(new SCMessageItem(chatHostFragment, displayname));
                                break;
                            case SUBSTREAK:
                                ChatFragment.AsChatSubStreak asChatSubStreak = (ChatFragment.AsChatSubStreak) chatFragment;
                                ChatSubStreakFragment chatSubStreakFragment = asChatSubStreak.fragments().chatSubStreakFragment();
                                items.add(new SCMessageItem(chatSubStreakFragment));

                                break;
                            case GIFTSUB:
                                ChatFragment.AsChatGiftSub giftSubFragment = (ChatFragment.AsChatGiftSub) chatFragment;
                                ChatGiftSubFragment chatGiftSubFragment = giftSubFragment.fragments().chatGiftSubFragment();
                                items.add(new SCMessageItem(chatGiftSubFragment));

                                break;
                            case GIFTSUBRECEIVE:
                                ChatFragment.AsChatGiftSubReceive asChatGiftSubReceive = (ChatFragment.AsChatGiftSubReceive) chatFragment;
                                ChatGiftSubReceiveFragment chatGiftSubReceiveFragment = asChatGiftSubReceive.fragments().chatGiftSubReceiveFragment();
                                items.add(new SCMessageItem(chatGiftSubReceiveFragment));

                                break;
                            case GIFT:
                                // History gifts follow the live rule: the current user's own gifts
                                // are dropped, and gift events from others are also posted as
                                // sticky events.
                                self = UserUtil.getInstance().getUser();
                                ChatFragment.AsChatGift asChatGift = (ChatFragment.AsChatGift) chatFragment;
                                ChatGiftFragment chatGiftFragment = asChatGift.fragments().chatGiftFragment();
                                SCUserFragment sender = chatGiftFragment.sender().fragments().sCUserFragment();
                                if (self == null || !self.getDisplayname().equals(sender.displayname())) {
                                    items.add(new SCMessageItem(chatGiftFragment));
                                    boolean isGiftEvent = GiftUtils.isGiftEvent(chatGiftFragment);
                                    if (isGiftEvent) {
                                        StickyGiftBean stickyGiftBean = new StickyGiftBean(chatGiftFragment);
                                        EventBus.getDefault().post(new StickyGiftEvent(stickyGiftBean));
                                    }
                                }
                                break;
                        }
                    }
                }
                LogUtil.d(items.size() + "items.size()");
                // All history goes through combineList, even a single item, unlike the live path,
                // which skips it for one item.
                List<SCMessageItem> newItems = StreamChatUtil.combineList(items);
                LogUtil.d(newItems.size() + "newItems.size()");
                // Replaces the adapter's data instead of adding to it, so calling this again
                // reloads the history from scratch.
                adapter.setNewData(newItems);
                scroll2Bottom(recyclerView, adapter);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, new Handler(Looper.getMainLooper()));
        SCMessagesQuery messagesQuery = SCMessagesQuery.builder().username(username).build();
        // The query goes to the normal API client, not the socket client that carries
        // subscriptions.
        ApiClient.getApolloClient(context).query(messagesQuery).enqueue(apolloCallback);
    }
    /**
     * Loads chat history into the floating window with the widest type set: text, moderation,
     * emotes, value additions, clips and gifts. It also sets up the empty view and a vertically
     * scrollable layout before asking for data.
     */
    public static void getPrevMsg(String username, Context context, RecyclerView recyclerView, FloatWindowMsgAdapter adapter, String displayname) {
        // Vertical scrolling always returns true.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // The empty view is inflated with no parent, so the layout's own size settings apply only
        // once the adapter attaches it.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.stream_float_no_data, null));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        ApolloCallback<SCMessagesQuery.Data> apolloCallback = new ApolloCallback<>(new ApolloCall.Callback<SCMessagesQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SCMessagesQuery.Data> response) {
                if (response.getData() == null) return;
                List<SCMessageItem> items = new ArrayList<>();
                // Writes the whole response to the log on every load.
                LogUtil.d(response.toString()+"irl");
                if(response.getData().user().chats().size() > 0) {
                    for (SCMessagesQuery.Chat chat : response.getData().user().chats()) {
                        ChatFragment chatFragment = chat.fragments().chatFragment();
                        switch (chatFragment.type()) {
                            case MESSAGE:
                                ChatFragment.AsChatText asChatTextFragment = (ChatFragment.AsChatText) chatFragment;
                                ChatTextFragment chatTextFragment = asChatTextFragment.fragments().chatTextFragment();
                                // A missing text fragment is skipped, so a text entry with no body
                                // adds nothing.
                                if (chatTextFragment != null) {
                                    // Emote-format content is wrapped with 1 and other content
                                    // with 0, matching the live floating-window path. Here,
                                    // though, no placeholder is looked up, since the list is
                                    // replaced as a whole.
                                    if (EmoteUtil.isEmoteFormat(chatTextFragment.content())) {
                                        items.add(new SCMessageItem(chatTextFragment, 1));
                                    } else {
                                        items.add(new SCMessageItem(chatTextFragment, 0));
                                    }
                                }
                                break;
                            case FOLLOW:
                                ChatFragment.AsChatFollow asChatFollow = (ChatFragment.AsChatFollow) chatFragment;
                                ChatFollowFragment chatFollowFragment = asChatFollow.fragments().chatFollowFragment();
                                items.add(new SCMessageItem(chatFollowFragment));
                                break;
                            case SUBSCRIPTION:
                                ChatFragment.AsChatSubscription subFragment = (ChatFragment.AsChatSubscription) chatFragment;
                                ChatSubFragment chatSubFragment = subFragment.fragments().chatSubFragment();
                                items.add(new SCMessageItem(chatSubFragment));
                                break;
                            case EXTENDSUB:
                                ChatFragment.AsChatExtendSub extendSubFragment = (ChatFragment.AsChatExtendSub) chatFragment;
                                ChatResubFragment chatResubFragment = extendSubFragment.fragments().chatResubFragment();
                                items.add(new SCMessageItem(chatResubFragment));
                                break;
                            case HOST:
                                ChatFragment.AsChatHost asChatHost = (ChatFragment.AsChatHost) chatFragment;
                                ChatHostFragment chatHostFragment = asChatHost.fragments().chatHostFragment();
                                items.add(new SCMessageItem(chatHostFragment, displayname));
                                break;
                            case SUBSTREAK:
                                ChatFragment.AsChatSubStreak asChatSubStreak = (ChatFragment.AsChatSubStreak) chatFragment;
                                ChatSubStreakFragment chatSubStreakFragment = asChatSubStreak.fragments().chatSubStreakFragment();
                                items.add(new SCMessageItem(chatSubStreakFragment));

                                break;
                            case GIFTSUB:
                                ChatFragment.AsChatGiftSub giftSubFragment = (ChatFragment.AsChatGiftSub) chatFragment;
                                ChatGiftSubFragment chatGiftSubFragment = giftSubFragment.fragments().chatGiftSubFragment();
                                items.add(new SCMessageItem(chatGiftSubFragment));

                                break;
                            case GIFTSUBRECEIVE:
                                ChatFragment.AsChatGiftSubReceive asChatGiftSubReceive = (ChatFragment.AsChatGiftSubReceive) chatFragment;
                                ChatGiftSubReceiveFragment chatGiftSubReceiveFragment = asChatGiftSubReceive.fragments().chatGiftSubReceiveFragment();
                                items.add(new SCMessageItem(chatGiftSubReceiveFragment));

                                break;
                            case MOD:
                                ChatFragment.AsChatModerator modFragment = (ChatFragment.AsChatModerator) chatFragment;
                                ChatModeratorFragment moderatorFragment = modFragment.fragments().chatModeratorFragment();
                                items.add(new SCMessageItem(moderatorFragment));

                                break;
                            case EMOTE:
                                ChatFragment.AsChatEmoteAdd asChatEmoteAdd = (ChatFragment.AsChatEmoteAdd) chatFragment;
                                ChatEmoteAddFragment chatEmoteAddFragment = asChatEmoteAdd.fragments().chatEmoteAddFragment();
                                items.add(new SCMessageItem(chatEmoteAddFragment));

                                break;
                            // Unlike every other gift case in this class, history gifts here are
                            // all kept, the current user's included, and no sticky gift event is
                            // posted.
                            case GIFT:
                                ChatFragment.AsChatGift asChatGift = (ChatFragment.AsChatGift) chatFragment;
                                ChatGiftFragment chatGiftFragment = asChatGift.fragments().chatGiftFragment();
                                items.add(new SCMessageItem(chatGiftFragment));
                                break;
                            case TCVALUE:
                                ChatFragment.AsChatTCValueAdd asChatTCValueAdd = (ChatFragment.AsChatTCValueAdd) chatFragment;
                                ChatTCValueAddFragment chatTCValueAddFragment = asChatTCValueAdd.fragments().chatTCValueAddFragment();
                                items.add(new SCMessageItem(chatTCValueAddFragment));

                                break;
                            case CLIP:
                                ChatFragment.AsChatClip asChatClip = (ChatFragment.AsChatClip) chatFragment;
                                ChatClipFragment chatClipFragment = asChatClip.fragments().chatClipFragment();
                                items.add(new SCMessageItem(chatClipFragment));

                                break;
                        }
                    }
                }
                LogUtil.d(items.size() + "items.size()");
                // Merges the whole history before it is shown, as the IRL overload does.
                List<SCMessageItem> newItems = StreamChatUtil.combineList(items);
                LogUtil.d(newItems.size() + "newItems.size()");
                // The history replaces the floating window's contents. If the history is empty,
                // the empty view set above is what the user sees.
                adapter.setNewData(newItems);
                scroll2Bottom(recyclerView, adapter);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, new Handler(Looper.getMainLooper()));
        SCMessagesQuery messagesQuery = SCMessagesQuery.builder().username(username).build();
        // Runs the query without blocking. Results come back through the main-thread callback
        // above, and a failed query does nothing.
        ApiClient.getApolloClient(context).query(messagesQuery).enqueue(apolloCallback);
    }
}
