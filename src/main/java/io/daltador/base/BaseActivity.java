/*
 * Sets the order in which each screen is built: the content view comes from a view binding or a
 * layout id, then views are injected, click tracking is hooked in, shared slide animations are
 * loaded, and the subclass runs initData, initView and finally the status-bar styling. A static
 * counter of started instances tells whether any of these activities is in the foreground. Every
 * resume logs an impression event, and each event from logEvent gets device, user, language,
 * screen and country fields before going to Firebase. Subclasses also share a loading dialog, a
 * double-click guard and navigation helpers.
 */
package io.daltador.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gyf.immersionbar.ImmersionBar;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.WebActivity;
import io.daltador.activity.buriedPoint.HookView;
import io.daltador.bean.UserBean;
import io.daltador.util.LanguageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds subscriptions made by subclasses, and onDestroy disposes all of them at once.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();
    public String TAG = getClass().getSimpleName();

    public BaseActivity mActivity;
    protected ImmersionBar mImmersionBar;
    public FirebaseAnalytics mFirebaseAnalytics;
    public Animation leftOut, leftIn, rightOut, rightIn, slideUp, slideDown;
    /**
     * Static, so every instance shares it: true while at least one of these activities sits
     * between onStart and onStop.
     */
    public static boolean isVisible = false;
    private static int startedCount = 0;

    public boolean isFastClick() {
        return isFastClick(DEFAULT_TIME_MILLS);
    }

    public long DEFAULT_TIME_MILLS = 500;
    private long lastClickTime;

    /**
     * The first call usually returns false, because lastClickTime starts at 0. A refused click
     * does not update lastClickTime. Example with interval 500: a click at 1000 is accepted. A
     * click at 1400 is refused, since 400 <= 500. A click at 1600 is accepted, since 600 > 500,
     * and becomes the new reference time.
     */
    public boolean isFastClick(long interval) {
        boolean isFastClick = false;
        long cur = System.currentTimeMillis();
        if (cur - lastClickTime <= interval) {
            isFastClick = true;
        } else {
            lastClickTime = cur;
        }
        return isFastClick;
    }

    private ViewBinding mBinding;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context through LanguageUtil before anything reads resources, so the
        // activity uses the language that helper picks.
        super.attachBaseContext(LanguageUtil.attachBaseContext(base));
    }

    @Override
    public Resources getResources() {
        // Each fetch of resources reapplies the AutoSize density conversion. When called off the
        // main thread, the conversion is posted to the UI thread, and the resources are returned
        // without waiting for it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AutoSizeCompat.autoConvertDensityOfGlobal(BaseActivity.super.getResources());
                }
            });
        } else {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewBinding();
        getLayoutInflater();
        // A subclass that overrides getViewBinding supplies its own root. Otherwise it must return
        // a layout id from initLayoutId.
        if (mBinding == null)
            setContentView(initLayoutId());
        else
            setContentView(mBinding.getRoot());
        // ButterKnife binds only after setContentView, because the views it looks up must already
        // exist.
        ButterKnife.bind(this);
        mActivity = this;

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics= FirebaseAnalytics.getInstance(this);
        // Hooks run on the first child of the content frame, so the layout must be set before this
        // line.
        HookView.hookViews(getRootView(BaseActivity.this));
        leftOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        leftIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        rightOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        rightIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog);
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down_dialog);
        // initData runs before initView, so view setup can use data prepared here. useImmersion
        // can turn off the status-bar styling that comes last.
        initData();
        initView();
        if (useImmersion()) initImmersionBar();
    }

    public void showLoadingDialog() {
        try {
            if (!this.isFinishing()) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setCancelable(true);
                // The dialog can be cancelled, and a user cancel then clears the field through
                // hideLoadingDialog, so the next show builds a fresh dialog.
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        hideLoadingDialog();
                    }
                });
                // Skipped when the activity is finishing. Any error in showing is printed and
                // swallowed.
                progressDialog.show("");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void hideLoadingDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int initLayoutId();

    protected boolean useImmersion() {
        return true;
    }

    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .statusBarColor(R.color.COLOR_202225)
                .init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Example with two activities: A starts and the count is 1, B starts and it is 2, A stops
        // and it is 1, so isVisible stays true until B stops too.
        startedCount++;
        isVisible = true;
    }

    @Override
    protected void onStop() {
        // The guard keeps the count from going below zero if stops ever outnumber starts.
        if (startedCount > 0) startedCount--;
        isVisible = startedCount > 0;
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The impression event carries the simple class name as both its key and its value,
        // because logEvent(String, String) puts the screen under the event name.
        logEvent("impression", getClass().getSimpleName());

    }

    public View getRootView(Activity context) {
        // Returns the root of the layout set in onCreate, which is the first child of the content
        // frame.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }

    public void logEvent(Bundle params) {
        // The Bundle is changed in place. mFirebaseAnalytics is set in onCreate, so calls must
        // come after that.
        params.putString("cid", Utils.getDeviceID());
        params.putString("hitType", "event");
        UserBean user = UserUtil.getInstance().getUser();
        if (user != null) {
            params.putString("userID", user.getUsername());
        }
        params.putString("userLanguage", Utils.getLanguage());
        params.putString("resolution", ScreenUtil.getDimension(this));
        params.putString("geoID", Locale.getDefault().getCountry());
        // The Firebase event name is read back from the "eventAction" key, so callers must put
        // that key in first.
        mFirebaseAnalytics.logEvent(params.getString("eventAction"), params);
    }

    public void logEvent(String event, String screen) {
        Bundle params = new Bundle();
        // screen must not be null. An empty screen just leaves out the event-name key.
        if (!screen.isEmpty())
            params.putString(event, screen);
        params.putString("eventAction", event);

        // A flag in SpUtil limits each of these two extra device events to once per stored state.
        // Example: the first "get_lemon_click" logs "get_lemon_click_device" and then
        // "get_lemon_click", and later calls log only the second.
        if (event.equals("get_lemon_click")&&!SpUtil.getBoolean("get_lemon_click_flag",false)) {
            Bundle streamValue = new Bundle();
            if (!screen.isEmpty())
                streamValue.putString(event, screen);
            streamValue.putString("eventAction", "get_lemon_click_device");
            logEvent(streamValue);
            SpUtil.putBoolean("get_lemon_click_flag",true);
        }
        if (event.equals("cash_in_success")&&!SpUtil.getBoolean("cash_in_click_flag",false)) {
            Bundle streamValue = new Bundle();
            if (!screen.isEmpty())
                streamValue.putString(event, screen);
            streamValue.putString("eventAction", "cash_in_success_device");
            logEvent(streamValue);
            SpUtil.putBoolean("cash_in_click_flag",true);
        }
        logEvent(params);
    }

    public void clearFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStack is asynchronous, so the count stays fixed during the loop and one pop is
        // queued for each entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }

    public boolean isPortrait() {
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void jumpToActivity(Class<? extends Activity> aClass) {
        startActivity(new Intent(this, aClass));
    }

    public void jumpToActivity(Class<? extends BaseActivity> aClass, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void jumpToActivityAndFinish(Class<? extends BaseActivity> aClass) {
        jumpToActivity(aClass);
        finish();
    }

    public void jumpToActivityAndFinish(Class<? extends BaseActivity> aClass, Bundle bundle) {
        jumpToActivity(aClass, bundle);
        finish();
    }

    public void jumpToActivityForResult(Class<? extends BaseActivity> aClass, int requestCode) {
        startActivityForResult(new Intent(this, aClass), requestCode);
    }

    public void jumpToBrowseUrl(String aUrl) {
        // Raises the app-wide startNew flag before opening WebActivity with the address under the
        // "url" extra.
        DaltaDorApp.startNew = true;
        Intent i = new Intent(mActivity, WebActivity.class);
        i.putExtra("url", aUrl);
        startActivity(i);
    }

    public void jumpToActivityForResult(Class<? extends BaseActivity> aClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, aClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The default null makes onCreate fall back to initLayoutId.
     */
    public ViewBinding getViewBinding(){
        return null;
    }
}
