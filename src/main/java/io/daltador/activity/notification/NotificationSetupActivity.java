/*
 * An activity that only shows the activity_notification_setup layout; its view and data setup
 * hooks are empty.
 */
package io.daltador.activity.notification;

import io.daltador.R;
import io.daltador.base.BaseActivity;

/**
 * 通知界面
 */
public class NotificationSetupActivity extends BaseActivity {
    @Override
    protected int initLayoutId() {
        return R.layout.activity_notification_setup;
    }



    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
