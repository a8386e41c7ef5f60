/*
 * Shows one switch row per notification type and keeps the rows in step with the server's
 * settings. initView builds five rows from the parallel name, des and messageType arrays, all off,
 * then queries the user's settings and fills the switches from the reply. Turning a switch sends a
 * mutation for that one type and rolls the row back if it fails, while the open-all button sends a
 * mutation that turns every row on. After each change the open-all layout is shown only while
 * every switch is off, and leaving the screen posts an event so other screens can refresh.
 */
package io.daltador.activity.notification;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import go.daltador.EnableAllNotificationsMutation;
import go.daltador.GetUserSettingsQuery;
import go.daltador.UpdateNotificationSettingMutation;
import go.daltador.type.MessageType;

import io.daltador.R;
import io.daltador.base.BaseActivity;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.eventbus.RefreshNotificationMsgEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.MyToastUtil;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知界面
 */
public class NotificationActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.openAllNotificationsLayout)
    LinearLayout openAllNotificationsLayout;

    NotificationAdapter notificationAdapter;

    String[] name;
    String[] des;
    /**
     * Order must match name, des and the rows in list: the adapter indexes this array by row
     * position, so toggling row 2 sends SUBSCRIPTIONS.
     */
    MessageType[] messageType = new MessageType[]{
            MessageType.USER_FOLLOW,
            MessageType.GIFTS_AND_REWARDS,
            MessageType.SUBSCRIPTIONS,
            MessageType.WITHDRAW,
            MessageType.PARTNER_STATUS
    };


    /**
     * Rows backing the adapter; the settings callbacks write select into entries 0 to 4 by index,
     * so it must hold five rows in messageType order.
     */
    ArrayList<SelectItemInfo> list = new ArrayList<>();


    @Override
    protected int initLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initView() {
        // Built here rather than as a field initializer because getString needs the activity's
        // context, which is only attached after construction.
        name = new String[]{
                getString(R.string.user_follow),
                getString(R.string.gifts_and_rewards),
                getString(R.string.subscriptions),
                getString(R.string.withdraw),
                getString(R.string.partner_status)
        };
        des = new String[]{
                getString(R.string.receive_an_alert_when_someone_new_follows_your_channel),
                getString(R.string.when_you_receive_gifts_and_reward),
                getString(R.string.get_the_latest_updates_and_announcements_from_channels_subscribed),
                getString(R.string.track_status_of_your_withdrawal_requests),
                getString(R.string.be_informed_of_updates_or_changes_to_your_partner_status)
        };
        titleTv.setText(getString(R.string.notifications));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row starts off until getUserSettingsQuery answers; name and des must have the same
        // length or this loop fails.
        for (int i = 0; i < name.length; i++) {
            SelectItemInfo selectItemInfo = new SelectItemInfo();
            selectItemInfo.name = name[i];
            selectItemInfo.extra1 = des[i];
            selectItemInfo.select = false;
            list.add(selectItemInfo);
        }
        notificationAdapter = new NotificationAdapter();
        // The callbacks below change entries of list and then call notifyDataSetChanged to redraw
        // the rows.
        notificationAdapter.setNewInstance(list);
        recyclerView.setAdapter(notificationAdapter);

        //获取通知设置
        getUserSettingsQuery();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_finishTv, R.id.openAllNotificationsTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishTv:
                onBackPressed();
                break;
            case R.id.openAllNotificationsTV:
                enableAllNotifications();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before finishing so other screens can reload notification state; the title's back
        // button also goes through here, so both ways out post it.
        EventBus.getDefault().post(new RefreshNotificationMsgEvent());
        super.onBackPressed();
    }

    public class NotificationAdapter extends BaseQuickAdapter<SelectItemInfo, BaseViewHolder> {

        public NotificationAdapter() {
            // Starts with an empty list; initView replaces it with list through setNewInstance.
            super(R.layout.notification_swtich_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectItemInfo item) {
            // The divider is hidden only on the last row: with five names, rows 0 to 3 show it and
            // row 4 does not.
            helper.setVisible(R.id.lineView, helper.getAdapterPosition() == name.length - 1 ? false : true);
            helper.setText(R.id.nameTv, item.name);
            helper.setText(R.id.descriptionTv, item.extra1);
            Switch switch_item = helper.getView(R.id.switch_item);
            // 先移除旧监听，避免绑定数据时触发设置请求
            switch_item.setOnCheckedChangeListener(null);
            switch_item.setChecked(item.select);

            switch_item.setOnCheckedChangeListener((compoundButton, b) -> {
                // select takes the new value before the request is sent; the callbacks restore the
                // opposite value if the update fails.
                item.select = b;
                showLoadingDialog();
                // The adapter position picks both the type to send and the row to roll back, e.g.
                // toggling row 3 sends WITHDRAW with position 3.
                updateNotificationSetting(messageType[helper.getAdapterPosition()], b,helper.getAdapterPosition());
            });

        }
    }

    private void getUserSettingsQuery() {

        ApolloCallback<GetUserSettingsQuery.Data> callback =
                new ApolloCallback<GetUserSettingsQuery.Data>(new ApolloCall.Callback<GetUserSettingsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetUserSettingsQuery.Data> response) {
                        // If the screen is closing or the reply has no data, the rows keep their
                        // initial off state.
                        if (NotificationActivity.this.isFinishing() || response.getData() == null) return;

                        // A missing settings object is treated as every type being off.
                        if (response.getData().getUserMessagesSettings() == null) {
                            list.get(0).select = false;
                            list.get(1).select = false;
                            list.get(2).select = false;
                            list.get(3).select = false;
                            list.get(4).select = false;
                        } else {
                            // Each field goes into the row at the same index as its type in
                            // messageType.
                            list.get(0).select = response.getData().getUserMessagesSettings().userFollow();
                            list.get(1).select = response.getData().getUserMessagesSettings().giftsRewards();
                            list.get(2).select = response.getData().getUserMessagesSettings().subscriptions();
                            list.get(3).select = response.getData().getUserMessagesSettings().withdraw();
                            list.get(4).select = response.getData().getUserMessagesSettings().partnerStatus();
                        }
                        // Rebinding redraws the switches; convert clears the listener before
                        // setChecked, so this does not send update requests.
                        notificationAdapter.notifyDataSetChanged();
                        updateOpenAllNotificationsLayout();

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                    }
                }, uiHandler);

        GetUserSettingsQuery query = GetUserSettingsQuery.builder().build();
        // Callbacks are delivered through uiHandler, so list and the views are changed on that
        // handler's thread.
        ApiClient.getApolloClient(this).query(query).enqueue(callback);
    }

    /**
     * Shows the open-all layout only when no row is on: five rows all off give VISIBLE, any single
     * row on gives GONE, and an empty list also gives VISIBLE.
     */
    private void updateOpenAllNotificationsLayout() {
        boolean highVisibility = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).select) {
                highVisibility = false;
                break;
            }
        }
        openAllNotificationsLayout.setVisibility(highVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * high is the new switch value and position the row it came from; the switch listener shows
     * the loading dialog, and every callback path hides it.
     */
    private void updateNotificationSetting(MessageType type, boolean high,int position) {

        ApolloCallback<UpdateNotificationSettingMutation.Data> callback =
                new ApolloCallback<UpdateNotificationSettingMutation.Data>(new ApolloCall.Callback<UpdateNotificationSettingMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<UpdateNotificationSettingMutation.Data> response) {
                        // Hidden before the finishing check so the dialog is dismissed even when
                        // the screen is closing.
                        hideLoadingDialog();
                        if (NotificationActivity.this.isFinishing()) return;
                        // A missing payload and an err field both count as failure; the server's
                        // message is shown only when a payload exists.
                        if(response.getData() == null || response.getData().updateNotificationSetting().err()!=null){
                            if (response.getData() != null) {
                                MyToastUtil.showToast(response.getData().updateNotificationSetting().err().fragments().errorFragment().message());
                            }
                            // Undoes the change made in the switch listener so the switch shows
                            // its earlier state again.
                            list.get(position).select = !high;
                            notificationAdapter.notifyDataSetChanged();
                            updateOpenAllNotificationsLayout();
                        }else {
                            // On success the row already holds the new value, so only the open-all
                            // layout needs updating.
                            updateOpenAllNotificationsLayout();
                        }
                    }
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // The request failed, so the row goes back to the state it had before
                        // the click.
                        hideLoadingDialog();
                        if (NotificationActivity.this.isFinishing()) return;
                        list.get(position).select = !high;
                        notificationAdapter.notifyDataSetChanged();
                        updateOpenAllNotificationsLayout();
                    }
                }, uiHandler);

        // field picks which notification type changes and isEnabled gives its new state.
        UpdateNotificationSettingMutation query = UpdateNotificationSettingMutation.builder().
                field(type).isEnabled(high).build();
        ApiClient.getApolloClient(this).mutate(query).enqueue(callback);
    }

    /**
     * Turns on every notification type with one mutation; the rows change only after the server
     * reports success.
     */
    private void enableAllNotifications() {
        showLoadingDialog();
        ApolloCallback<EnableAllNotificationsMutation.Data> callback =
                new ApolloCallback<EnableAllNotificationsMutation.Data>(new ApolloCall.Callback<EnableAllNotificationsMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<EnableAllNotificationsMutation.Data> response) {
                        hideLoadingDialog();
                        if (NotificationActivity.this.isFinishing()) return;
                        // On error the rows stay as they were and only the server's message, if
                        // any, is shown.
                        if(response.getData() == null || response.getData().enableAllNotifications().err()!=null){
                            if (response.getData() != null) {
                                MyToastUtil.showToast(response.getData().enableAllNotifications().err().fragments().errorFragment().message());
                            }
                        }else {
                            //全部打开成功
                            for (int i = 0; i < list.size(); i++) {
                                // Every row is switched on, which hides the open-all layout in the
                                // next step.
                                list.get(i).select = true;
                            }
                            notificationAdapter.notifyDataSetChanged();
                            updateOpenAllNotificationsLayout();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // A request failure only dismisses the loading dialog; no row is changed.
                        hideLoadingDialog();
                    }
                }, uiHandler);

        EnableAllNotificationsMutation query = EnableAllNotificationsMutation.builder().build();
        ApiClient.getApolloClient(this).mutate(query).enqueue(callback);
    }
}
