/*
 * Shows the user's notification messages in a paged, pull-to-refresh list filled by a GraphQL
 * query, and lets the user open a message, mark one or all as read, or swipe to delete. Pages come
 * from getUserSettingsQuery using the cursor in after: a null cursor makes the response replace
 * the list, and a non-null one makes it append. Each response stores the next endCursor or turns
 * off load-more. Tapping an item marks it read both locally and on the server, then routes by
 * message type to an EventBus event, a web page or the home screen. After each change the unread
 * red dot in MainActivity is recomputed from the adapter's items, falling back to the activity's
 * own unread query.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import go.daltador.DeleteMessageMutation;
import go.daltador.GetMessagesByUserQuery;
import go.daltador.MarkAllMessageAsReadMutation;
import go.daltador.MarkMessageAsReadMutation;
import go.daltador.type.NoticeType;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.activity.WebActivity;
import io.daltador.adapter.notifications.MyItemTouchHelperCallback;
import io.daltador.adapter.notifications.NotificationsFragmentAdater;
import io.daltador.base.LazyLoadFragment;
import io.daltador.bean.active.NotificationItemInfo;
import io.daltador.eventbus.OpenProfileCenterEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.RefreshNotificationMsgEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.ScreenUtil;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsFragment extends LazyLoadFragment {
    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mLayRefresh;
    /**
     * Paging cursor for the next query. Null requests the first page and also tells the response
     * handler to replace the list rather than append to it, so every full reload must clear it
     * before calling getUserSettingsQuery. The handler reads it when the response arrives, not
     * when the request is sent.
     */
    String after;
    NotificationsFragmentAdater adapter;

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_notifications;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.markAllAsReadTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.markAllAsReadTv:
                markAllMessageAsRead();
                break;
        }
    }

    /**
     * Scrolls back to offset 0, and repaints, any visible row that the swipe helper left scrolled
     * sideways. This keeps recycled row views from still appearing swiped open after the list
     * changes. Only rows currently attached to the RecyclerView are checked.
     */
    private void closeItems() {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View itemView = recyclerView.getChildAt(i);
            recyclerView.getChildViewHolder(itemView);
            if (itemView.getScrollX() != 0) {
                itemView.scrollTo(0, 0);
                itemView.setBackgroundColor(ContextCompat.getColor(DaltaDorApp.getInstance(), R.color.gray_dark));
            }
        }
    }

    @Override
    protected void initView() {
        // Pull-to-refresh clears the cursor so the first page replaces the list. Load-more is
        // re-enabled because a previous last page may have turned it off, and the activity is
        // asked to recheck its unread state.
        mLayRefresh.setOnRefreshListener(refreshLayout -> {
            after = null;
            mLayRefresh.setEnableLoadMore(true);
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).hasUnreadMessagesQuery();
            }
            getUserSettingsQuery();
        });

        // Load-more keeps the current cursor, so the next page is appended to the list.
        mLayRefresh.setOnLoadMoreListener(refreshLayout -> {
            getUserSettingsQuery();
        });
        // The first page is requested before the adapter is created. This relies on the response
        // being delivered later through uiHandler, after initView has returned.
        getUserSettingsQuery();

        adapter = new NotificationsFragmentAdater();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(recyclerView, ScreenUtil.dp2Px(110)));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The swipe-delete callback looks up the message id at the swiped position. The row is
        // removed from the adapter only after the server confirms the deletion.
        adapter.setClickListener(new NotificationsFragmentAdater.IClickListener() {
            @Override
            public void remove(int postition) {
                deleteMessage(adapter.getData().get(postition).id, postition);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NotificationItemInfo item = (NotificationItemInfo) adapter.getData().get(position);
                // The read state is updated optimistically: the flag is set and the row redrawn at
                // once, while the server mutation runs without being awaited.
                if (!item.isRead) {
                    markMessageAsRead(item.id);
                    item.isRead = true;
                    adapter.notifyItemChanged(position);
                }
                switch (item.messageType) {
                    case LIVE: {
                        EventBus.getDefault().post(new PlayEvent(item.senddisplyname));
                        break;
                    }
                    case USER_FOLLOW: {
                        EventBus.getDefault().post(new OpenProfileCenterEvent(item.sendUsername, item.senddisplyname));
                        break;
                    }
                    case SUBSCRIPTIONS: {
                        EventBus.getDefault().post(new OpenProfileCenterEvent(item.sendUsername, item.senddisplyname));
                        break;
                    }
                    // Gift-subscription-user notices open the profile of the message user.
                    // Donation and gift-subscription-streamer notices open the sender's profile.
                    // Event-reward notices post a PlayEvent with showEarning set. Any other notice
                    // type does nothing.
                    case GIFTS_AND_REWARDS: {
                        if (item.noticeType == NoticeType.DONATION_NOTIFICATION)
                            EventBus.getDefault().post(new OpenProfileCenterEvent(item.sendUsername, item.senddisplyname));
                        else if (item.noticeType == NoticeType.GIFT_SUB_USR_NOTIFICATION) {
                            EventBus.getDefault().post(new OpenProfileCenterEvent(item.messageUsername, item.messageDisplyname));
                        } else if (item.noticeType == NoticeType.GIFT_SUB_STREAMER_NOTIFICATION) {
                            EventBus.getDefault().post(new OpenProfileCenterEvent(item.sendUsername, item.senddisplyname));
                        } else if (item.noticeType == NoticeType.EVENT_REWARD_NOTIFICATION) {
                            PlayEvent playEvent = new PlayEvent(item.messageDisplyname);
                            playEvent.showEarning = true;
                            EventBus.getDefault().post(playEvent);
                        }
                        break;
                    }
                    case WITHDRAW:
                        // A withdrawal notice opens the payment page only when its action is
                        // exactly "1".
                        if (item.action.equals("1")) {
                            jumpToBrowseUrl(AppBusinessUtil.getPaymentUrl(mActivity), "");
                        }
                        break;
                    case PARTNER_STATUS:
                        jumpToBrowseUrl(AppBusinessUtil.getPartnerProgress(mActivity), "");
                        break;
                    case EVENT:
                        // The item's action string is passed through to adsClickJump, together
                        // with a fixed code.
                        AppBusinessUtil.adsClickJump(mActivity, "", item.action, -1008);
                        break;
                    case GENERAL:
                        ((MainActivity) mActivity).goHome();
                        break;
                }
            }
        });
        // The adapter shows this layout whenever it has no items, for example after the first page
        // returns an empty list.
        View notDataView = LayoutInflater.from(mActivity).inflate(R.layout.layout_notification_empty_view, null);
        adapter.setEmptyView(notDataView);
    }

    /**
     * Sets DaltaDorApp.startNew before launching WebActivity with a header and the given title.
     */
    public void jumpToBrowseUrl(String url, String title) {
        DaltaDorApp.startNew = true;
        Intent intent = new Intent(mActivity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("needHeader", true);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered from onCreate to onDestroy, not only while its view exists,
        // so RefreshNotificationMsgEvent is received even when the fragment is not on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads from the first page; the cursor is cleared so the result replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(RefreshNotificationMsgEvent event) {
        after = null;
        getUserSettingsQuery();
    }

    /**
     * Reloads from the first page for outside callers. The null check skips the reload while the
     * views are not bound, because the binding sets mLayRefresh only while a view exists and nulls
     * it again on unbind.
     */
    public void reFreshData() {
        if (mLayRefresh != null) {
            after = null;
            mLayRefresh.setEnableLoadMore(true);
            getUserSettingsQuery();
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).hasUnreadMessagesQuery();
            }
        }
    }

    /**
     * Fetches one page of messages, starting at the cursor in after, and maps each node into a
     * NotificationItemInfo for the adapter.
     */
    private void getUserSettingsQuery() {
        ApolloCallback<GetMessagesByUserQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<GetMessagesByUserQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetMessagesByUserQuery.Data> response) {
                Log.d("main9999", response.toString());
                try {
                    // Both indicators are finished on every response, because one handler serves
                    // both refresh and load-more.
                    mLayRefresh.finishRefresh();
                    mLayRefresh.finishLoadMore();
                    ArrayList<NotificationItemInfo> dataList = new ArrayList<>();
                    for (int i = 0; i < response.getData().getMessagesByUser().list().size(); i++) {
                        GetMessagesByUserQuery.SendUser sendUser = response.getData().getMessagesByUser().list().get(i).sendUser();
                        GetMessagesByUserQuery.MessageUser messageUser = response.getData().getMessagesByUser().list().get(i).messageUser();
                        NotificationItemInfo data = new NotificationItemInfo();
                        data.id = response.getData().getMessagesByUser().list().get(i).id();
                        data.messageType = response.getData().getMessagesByUser().list().get(i).messageType();
                        data.noticeType = response.getData().getMessagesByUser().list().get(i).noticeType();
                        // Gift-subscription-user notices show the message user's avatar, and all
                        // other notices show the sender's. A missing user yields empty strings
                        // rather than null.
                        if (data.noticeType != NoticeType.GIFT_SUB_USR_NOTIFICATION) {
                            data.avatar = sendUser == null ? "" : sendUser.avatar();
                        } else
                            data.avatar = messageUser == null ? "" : messageUser.avatar();
                        data.title = response.getData().getMessagesByUser().list().get(i).title();
                        data.content = response.getData().getMessagesByUser().list().get(i).content();
                        data.sendUsername = sendUser == null ? "" : sendUser.username();
                        data.senddisplyname = sendUser == null ? "" : sendUser.displyname();
                        data.messageUsername = messageUser == null ? "" : messageUser.username();
                        data.messageDisplyname = messageUser == null ? "" : messageUser.displyname();
                        data.isRead = response.getData().getMessagesByUser().list().get(i).isRead();
                        data.createdAt = response.getData().getMessagesByUser().list().get(i).createdAt();
                        data.action = response.getData().getMessagesByUser().list().get(i).action();
                        dataList.add(data);
                    }
                    // Example: the first response arrives with after null and replaces the list.
                    // If hasNextPage is true, after becomes that page's endCursor. The next
                    // load-more sends that cursor and appends its page. When a page reports no
                    // next page, load-more is disabled and after keeps the last cursor.
                    if (after == null) {
                        adapter.setNewInstance(dataList);
                    } else {
                        adapter.addData(dataList);
                    }

                    if (response.getData().getMessagesByUser().pageInfo().fragments().pageInfoFragment().hasNextPage()) {
                        after = response.getData().getMessagesByUser().pageInfo().fragments().pageInfoFragment().endCursor();
                        mLayRefresh.setEnableLoadMore(true);
                    } else {
                        mLayRefresh.setEnableLoadMore(false);
                    }
                } catch (Exception e) {
                    Log.d("main9999", e.toString());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                Log.d("main9999", e.toString());
                // The null check guards against a failure that arrives after the view has been
                // unbound.
                if (mLayRefresh != null) {
                    mLayRefresh.finishRefresh();
                    mLayRefresh.finishLoadMore();
                }
            }
        }, uiHandler);
        GetMessagesByUserQuery query = GetMessagesByUserQuery.builder().after(after).build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback);
    }

    private void markAllMessageAsRead() {
        // The loading dialog is shown here, and both the response and failure callbacks hide it.
        showLoadingDialog();
        ApolloCallback<MarkAllMessageAsReadMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<MarkAllMessageAsReadMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MarkAllMessageAsReadMutation.Data> response) {
                Log.d("main9999", response.toString());
                hideLoadingDialog();
                try {
                    // A server-side error comes back inside the data as err and is shown as a
                    // toast. The local items are then left unchanged.
                    if (response.getData().markAllMessageAsRead().err() != null) {
                        MyToastUtil.showToast(response.getData().markAllMessageAsRead().err().fragments().errorFragment().message());
                    } else {
                        // Every loaded item is flagged read locally. Passing true then turns the
                        // dot off directly, without asking the activity to query again.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            adapter.getData().get(i).isRead = true;
                        }
                        adapter.notifyDataSetChanged();
                        updateNotificationRedDot(true);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
                Log.d("main9999", e.toString());
            }
        }, uiHandler);
        MarkAllMessageAsReadMutation mutation = MarkAllMessageAsReadMutation.builder().build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);
    }

    /**
     * position is the index captured when the row was swiped. On success the item at that index is
     * removed.
     */
    private void deleteMessage(int id, int position) {
        showLoadingDialog();
        ApolloCallback<DeleteMessageMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<DeleteMessageMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<DeleteMessageMutation.Data> response) {
                Log.d("main9999", response.toString());
                hideLoadingDialog();
                try {
                    if (response.getData().deleteMessage().err() != null) {
                        MyToastUtil.showToast(response.getData().deleteMessage().err().fragments().errorFragment().message());
                    } else {
                        adapter.getData().remove(position);
                        // Swiped rows are reset before the full redraw, so the views that get
                        // rebound do not keep their sideways offset.
                        closeItems();
                        adapter.notifyDataSetChanged();
                        updateNotificationRedDot();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
                Log.d("main9999", e.toString());
            }
        }, uiHandler);
        DeleteMessageMutation mutation = DeleteMessageMutation.builder().id(id).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);
    }

    /**
     * Sends a mark-read mutation without a loading dialog, because the caller has already updated
     * the local flag. On success the red dot is recomputed.
     */
    private void markMessageAsRead(int id) {
        ApolloCallback<MarkMessageAsReadMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<MarkMessageAsReadMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MarkMessageAsReadMutation.Data> response) {
                Log.d("main9999", response.toString());
                try {
                    // The getData check covers responses that carry no data. The dot is updated
                    // only when the mutation reports no error.
                    if (response.getData() != null && response.getData().markMessageAsRead().err() == null) {
                        updateNotificationRedDot();
                    }
                } catch (Exception e) {
                    Log.d("main9999", e.toString());

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
                Log.d("main9999", e.toString());
            }
        }, uiHandler);
        MarkMessageAsReadMutation mutation = MarkMessageAsReadMutation.builder().id(id).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);
    }

    /**
     * @param markAllHasRead 是否标记所有消息已读
     */
    private void updateNotificationRedDot(boolean markAllHasRead) {
        // Works only when the fragment is hosted in MainActivity. Any unread loaded item turns the
        // dot on at once. Otherwise, a mark-all turns it off. In other cases, if the activity
        // still reports unread messages, which may sit on pages not yet loaded, the activity's own
        // unread query decides.
        if (mActivity instanceof MainActivity) {
            MainActivity activity = (MainActivity) mActivity;
            boolean hasMessageNotRead = false;
            if (adapter != null) {
                for (NotificationItemInfo d : adapter.getData()) {
                    if (!d.isRead) {
                        hasMessageNotRead = true;
                        break;
                    }
                }
                if (hasMessageNotRead) {
                    activity.initNotificationsRedOvalTV(true);
                    return;
                }
            }
            if (markAllHasRead) {
                activity.initNotificationsRedOvalTV(false);
            } else {
                if (activity.hasUnreadMessages()) {
                    ((MainActivity) mActivity).hasUnreadMessagesQuery();
                }
            }
        }
    }

    /**
     * Recomputes the dot without assuming every message is read.
     */
    private void updateNotificationRedDot() {
        updateNotificationRedDot(false);
    }
}
