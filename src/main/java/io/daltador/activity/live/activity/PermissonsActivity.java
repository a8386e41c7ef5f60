/*
 * Gates entry to stream setup behind the permissions a stream type needs: games (type 0) need
 * microphone, overlay and notification access, and IRL (type 1) needs microphone and camera. Each
 * row's tap either requests its permission at runtime through RxPermissions or opens a system
 * settings screen. A runtime grant, and a return from either settings screen started for a result,
 * lead to setLayoutStatus. It re-reads the grants, greys out and disables granted rows, and once
 * every required row is disabled it opens StreamSetupActivity and finishes. initView reads type,
 * so initData must run first; if everything is already granted, the first setLayoutStatus call
 * moves straight on.
 */
package io.daltador.activity.live.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.daltador.R;
import io.daltador.activity.live.StreamSetupActivity;
import io.daltador.activity.live.floatingWindow.Utils;
import io.daltador.base.BaseActivity;

public class PermissonsActivity extends BaseActivity {

    @BindView(R.id.bottomLayout1)
    LinearLayout bottomLayout1;
    @BindView(R.id.bottomLayout2)
    LinearLayout bottomLayout2;
    @BindView(R.id.bottomLayout3)
    LinearLayout bottomLayout3;
    @BindView(R.id.bottomTv1)
    TextView bottomTv1;
    @BindView(R.id.bottomTv2)
    TextView bottomTv2;
    @BindView(R.id.bottomTv3)
    TextView bottomTv3;
    @BindView(R.id.permissionsDetailTv)
    TextView permissionsDetailTv;

    @BindView(R.id.titleTv)
    TextView titleTv;
    int type;//0游戏 1IRL
    /**
     * Decides the liveType passed on: an empty title gives 0, any text gives 1.
     */
    String streamTitle;
    String displayname;
    String userName;
    /**
     * The two request codes let onActivityResult tell the notification settings return apart from
     * the overlay settings return.
     */
    int REQUEST_NOtiFY_PERMISSION = 101;
    private int REQUEST_FLOAT_PERMISSION = 1;
    boolean sunPumpWhitelist;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_permissons;
    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced without a check, so the launching intent must carry extras;
        // keys that are missing fall back to the defaults given.
        type = getIntent().getExtras().getInt("type", 0);
        streamTitle = getIntent().getExtras().getString("streamTitle", "");
        displayname = getIntent().getExtras().getString("displayname", "");
        userName = getIntent().getExtras().getString("userName", "");
        sunPumpWhitelist = getIntent().getExtras().getBoolean("sunPumpWhitelist", false);
        permissionsDetailTv.setText(getString(type == 0 ? R.string.permissions_microphone_overlays_notification : R.string.permissions_microphone_camera));
        //直播类型游戏直播需要开启悬浮窗，通知
        bottomLayout3.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        titleTv.setText(getString(type == 0 ? R.string.stream_games : R.string.stream_irl));
        setLayoutStatus();
    }

    @OnClick({R.id.title_finishTv, R.id.bottomLayout1, R.id.bottomLayout2, R.id.bottomLayout3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishTv://返回
                onBackPressed();
                break;
            case R.id.bottomLayout1://麦克风
                // Runtime request; a permanent denial sends the user to this app's details screen
                // (requestType 0).
                requestPermission(Manifest.permission.RECORD_AUDIO, 0);
                break;
            case R.id.bottomLayout2://游戏直播悬浮窗，IRL摄像头
                if (type == 0) {
                    requestSettingCanDrawOverlays();
                } else {
                    requestPermission(Manifest.permission.CAMERA, 0);
                }
                break;
            case R.id.bottomLayout3://进入到系统设置中开启通知权限
                // requestType 1 sends a permanent denial to the notification settings screen
                // instead of app details.
                requestPermission(Manifest.permission.POST_NOTIFICATIONS, 1);
                break;
            default:
                break;
        }
    }

    //requestType 0跳转应用 1 跳转通知
    private void requestPermission(String str, int requestType) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested name; with a single name, one branch
        // below runs for each request.
        rxPermissions.requestEach(str).subscribe(permission -> {
            if (permission.granted) {
                // Any permission other than CAMERA, including notifications, is logged under the
                // microphone event name.
                mActivity.logEvent(str.equals(Manifest.permission.CAMERA) ? "mobile_stream_enable_cam" : "mobile_stream_enable_mic", "yes");
                setLayoutStatus();
            } else if (permission.shouldShowRequestPermissionRationale) {
                mActivity.logEvent(str.equals(Manifest.permission.CAMERA) ? "mobile_stream_enable_cam" : "mobile_stream_enable_mic", "no");
            } else {
                mActivity.logEvent(str.equals(Manifest.permission.CAMERA) ? "mobile_stream_enable_cam" : "mobile_stream_enable_mic", "no");
                if (requestType == 0) {
                    jumpToSetUi();
                } else {
                    jumpToSetNotify();
                }
            }
        });
    }

    /**
     * 跳转到本应用设置界面
     */
    private void jumpToSetUi() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Started without a request code, so coming back from this screen does not refresh the
        // rows through onActivityResult.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 跳转通知设置
     */
    private void jumpToSetNotify() {
        Intent intent = new Intent();

        try {
            // Only the extra's key differs between the branches; the action string is the same in
            // both.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            } else {
                // android 8.0以下
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", getPackageName());
            }
            startActivityForResult(intent, REQUEST_NOtiFY_PERMISSION);
        } catch (Exception e) {
            // 抛出异常 跳转至应用详情界面
            e.printStackTrace();
            // Any exception from starting the first screen lands here. The same intent is reused,
            // so the notification extra stays alongside the new action and data.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_NOtiFY_PERMISSION);
        }
    }

    private void requestSettingCanDrawOverlays() {
        // From API 26 the overlay screen opens without a package URI, and on 23–25 it targets this
        // app. Below 23 nothing is started and no result arrives, so this path does not refresh
        // the row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(intent, REQUEST_FLOAT_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_FLOAT_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is ignored; the grant is checked again directly instead.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FLOAT_PERMISSION) {
            if (Utils.commonROMPermissionCheck(mActivity)) {
                mActivity.logEvent("mobile_stream_enable_ovl", "yes");
            } else {
                mActivity.logEvent("mobile_stream_enable_ovl", "no");
            }
            setLayoutStatus();
        }
        if (requestCode == REQUEST_NOtiFY_PERMISSION) {
            setLayoutStatus();
        }
    }

    /**
     * All three rows are updated before the enabled check below, because that check reads their
     * enabled state.
     */
    private void setLayoutStatus() {
        if (type == 0) {
            setStatus(bottomTv1, bottomLayout1, Manifest.permission.RECORD_AUDIO, getString(R.string.enable_microphone), 1);
            setStatus(bottomTv2, bottomLayout2, Manifest.permission.SYSTEM_ALERT_WINDOW, getString(R.string.enable_overlays), 0);
            setStatus(bottomTv3, bottomLayout3, Manifest.permission.POST_NOTIFICATIONS, getString(R.string.enable_notification), 2);
        } else {
            setStatus(bottomTv1, bottomLayout1, Manifest.permission.RECORD_AUDIO, getString(R.string.enable_microphone), 1);
            setStatus(bottomTv2, bottomLayout2, Manifest.permission.CAMERA, getString(R.string.enable_camera), 1);
            setStatus(bottomTv3, bottomLayout3, Manifest.permission.POST_NOTIFICATIONS, getString(R.string.enable_notification), 2);
        }
        // A row is disabled only when setStatus found its grant, and nothing here enables it
        // again, so this test means every required grant is held. For type 1 the hidden
        // notification row is skipped: for example, IRL with microphone and camera granted moves
        // on even if notifications are off.
        if (!bottomLayout1.isEnabled() && !bottomLayout2.isEnabled() && (type == 1 || !bottomLayout3.isEnabled())) {
            if (TextUtils.isEmpty(streamTitle))
                jumpToGoLive(0);
            else
                jumpToGoLive(1);
        }
    }

    /**
     * Passes liveType as "type" and this screen's stream type as "goType", along with the
     * whitelist flag. It then finishes, so going back from setup does not return here.
     */
    private void jumpToGoLive(int liveType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", liveType);
        bundle.putInt("goType", type);
        bundle.putBoolean("sunPumpWhitelist", sunPumpWhitelist);
        jumpToActivity(StreamSetupActivity.class, bundle);
        finish();
    }

    /**
     * @param state 0悬浮窗 1麦克风/摄像头 2通知
     */
    private void setStatus(TextView textView, LinearLayout layout, String str, String name, int state) {
        textView.setText(name);
        if (state == 0) {
            if (Utils.commonROMPermissionCheck(mActivity)) {
                layout.setEnabled(false);
                layout.setBackgroundResource(R.drawable.soild_2f2d1c_5dp_corners);
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
            } else {
                layout.setBackgroundResource(R.drawable.soild_ffd300_5dp_corners);
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            }
        } else if (state == 1) {
            if (PermissionChecker.checkSelfPermission(mActivity, str) == PackageManager.PERMISSION_GRANTED) {
                layout.setEnabled(false);
                layout.setBackgroundResource(R.drawable.soild_2f2d1c_5dp_corners);
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
            } else {
                layout.setBackgroundResource(R.drawable.soild_ffd300_5dp_corners);
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            }
        } else {
            // Notifications need a runtime grant only from API 33; on older systems the app-level
            // enabled switch is checked instead.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    layout.setEnabled(false);
                    layout.setBackgroundResource(R.drawable.soild_2f2d1c_5dp_corners);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
                } else {
                    layout.setBackgroundResource(R.drawable.soild_ffd300_5dp_corners);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                }

            } else {
                if (NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                    layout.setEnabled(false);
                    layout.setBackgroundResource(R.drawable.soild_2f2d1c_5dp_corners);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
                } else {
                    layout.setBackgroundResource(R.drawable.soild_ffd300_5dp_corners);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                }
            }
        }
    }
}
