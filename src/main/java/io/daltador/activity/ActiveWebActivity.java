/*
 * Shows the web page named by the launching intent's "url" extra in a WebView and bridges that
 * page to native screens. Page scripts call methods on the object exposed as AndroidInterface;
 * these methods open other activities, post EventBus events or report status, and several of them
 * store the page's callback function name in callWebFucName. When a launched screen returns, when
 * the activity resumes, or when an UpdateUserEvent arrives, performCallback runs that function in
 * the page and clears the name. The host of the launch url is compared with pageHost, which is
 * updated at each page start, to decide whether the page gets the login token or the web
 * permissions it requests. On destroy the WebView is torn down, the stay time is logged and
 * cookies are cleared.
 */
package io.daltador.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.GoLIveActivity;
import io.daltador.app.wallet.MyWalletActivity;
import io.daltador.base.BaseActivity;
import io.daltador.bean.active.GoLivestreamBean;
import io.daltador.eventbus.ClosePlayerFragEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.UpdateUserEvent;
import io.daltador.fragment.ProfileEditFragment;
import io.daltador.profile.view.BadgesManagementActivity;
import io.daltador.util.ChoosePhotoFile;
import io.daltador.util.MyToastUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveWebActivity extends BaseActivity {

    WebView webView;
    /**
     * Launch url from the intent. isTrustedHost and getWithTokenUrl read it again after the page
     * has navigated away.
     */
    String url = "";
    /**
     * Wall-clock start in milliseconds. onDestroy subtracts it to log how long the screen stayed
     * open.
     */
    long fortune_wheel_startTime;
    ChoosePhotoFile choosePhotoFile;
    /**
     * File-chooser callback handed over by the WebView. It is kept until the photo result is
     * passed back through onActivityResult.
     */
    private ValueCallback<Uri[]> mUploadCallback;
    private Uri mImageUri;
    private final int REQUEST_CODE = 123;
    /**
     * Name of the page function waiting to be called back. An empty string means nothing is
     * pending, and performCallback resets it to empty.
     */
    String callWebFucName = "";
    int REQUEST_NOtiFY_PERMISSION = 101;
    /**
     * Volatile because onPageStarted writes it on the UI thread while JavascriptInterface methods
     * read it on the WebView's own background thread.
     */
    private volatile String pageHost;


    @Override
    protected void initData() {
        // Paired with unregister in onDestroy. Without it, onPlayEvent never receives
        // UpdateUserEvent.
        EventBus.getDefault().register(this);
        showLoadingDialog();
        webView = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有JavaScript，则webview必须设置支持Javascript
        webSettings.setDomStorageEnabled(true);//设置适应Html5的一些方法
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            // The setter is looked up by reflection. If the lookup or the invoke throws, the error
            // is printed and setup carries on with the remaining settings.
            Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            if (m != null) {
                m.invoke(webView.getSettings(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        choosePhotoFile = new ChoosePhotoFile();
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.w(TAG, "onConsoleMessage " + consoleMessage.messageLevel() + " " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every requested resource only when the origin's host equals the launch
                // url's host. A null origin, or any other host, is denied.
                if (request.getOrigin() != null && isTrustedHost(request.getOrigin().getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Confirms the alert at once without showing a dialog, so a script calling alert()
                // continues immediately.
                result.confirm();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                try {
                    // Returning true obliges the app to answer the callback later. That happens in
                    // onActivityResult, which hands the callback and mImageUri to ChoosePhotoFile.
                    // If takePhoto throws, the default implementation handles the request instead.
                    mUploadCallback = callback;
                    mImageUri = choosePhotoFile.takePhoto(mActivity);
                    return true;
                } catch (Exception e) {
                    LogUtils.e(e);

                }
                return super.onShowFileChooser(webView, callback, fileChooserParams);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The loading dialog is also hidden in onPageFinished, so whichever comes first
                // dismisses it.
                if (newProgress == 100) {
                    hideLoadingDialog();
                }
            }
        });
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs on every navigation start, including in-page links, so token checks follow
                // the page now loading. If the page moves to another host, getAccessToken starts
                // returning "".
                pageHost = url == null ? null : Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingDialog();
            }

            // Load errors are ignored. No error page or message is shown.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

        });
        // Page scripts reach the bridge methods under this name.
        webView.addJavascriptInterface(new JavaScriptInterface(), "AndroidInterface");
        url = getIntent().getStringExtra("url");
        // Seeded from the launch url so that a bridge call made before the first onPageStarted
        // already sees a host. A missing extra leaves it null, which no host check accepts.
        pageHost = url == null ? null : Uri.parse(url).getHost();
        fortune_wheel_startTime = System.currentTimeMillis();
        webView.loadUrl(url);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_active_web;
    }

    @Override
    protected void initView() {

    }

    /**
     * Methods here are invoked by page scripts on a WebView background thread, not the UI thread.
     * Most take a data string and the name of the page function to call back.
     */
    public class JavaScriptInterface {
        @JavascriptInterface
        public String getAccessToken() {
            if (!isTrustedHost(pageHost)) {
                return "";
            }
            // Reached only when the loading page's host equals the launch url's host. Otherwise
            // the page receives an empty string.
            return UserUtil.getInstance().getLoginToken(mActivity);

        }

        @JavascriptInterface
        public void gotoLoginPage(String data, String callbackName) {
            // Opens login only when no user is stored. The result comes back with request code 0,
            // where the launch url is reloaded with the token appended.
            if (!isLogin()) {
                Intent intent = new Intent(mActivity, AccountActivity.class);
                startActivityForResult(intent, 0);
            }
        }

        @JavascriptInterface
        public void gotoHomePage(String data, String callbackName) {
            // Posts ClosePlayerFragEvent before closing this screen.
            EventBus.getDefault().post(new ClosePlayerFragEvent());
            finish();
        }

        @JavascriptInterface
        public void gotoBuyLemonPage(String data, String callbackName) {
            // When logged out nothing happens and no callback fires. When logged in, the wallet
            // result returns with request code 2, which runs the stored callback.
            if (isLogin()) {
                callWebFucName = callbackName;
                DaltaDorApp.startNew = true;
                Intent intent = new Intent(mActivity, MyWalletActivity.class);
                startActivityForResult(intent, 2);
            }
        }

        @JavascriptInterface
        public void gotoLivestreamPage(String data, String callbackName) {
            try {
                // data is JSON with a displayname that may carry a share suffix. Example:
                // "room1?action=share" splits into "room1" and "action=share", giving a PlayEvent
                // for "room1" with shareChatRoom set. The "?" test is made on the raw JSON, not on
                // displayname.
                GoLivestreamBean goLivestreamBean = new Gson().fromJson(data, GoLivestreamBean.class);
                String displayname = goLivestreamBean.displayname;
                if (data.contains("?")) {
                    String[] directorStrings = displayname.split("\\?");
                    if (directorStrings.length == 2) {
                        String room = directorStrings[0];
                        String source = directorStrings[1];
                        String[] share = source.split("=");
                        if (share.length == 2 && "action".equals(share[0])) {//如果是分享，跳转
                            if ("share".equals(share[1])) {
                                PlayEvent playEvent = new PlayEvent(room);
                                playEvent.shareChatRoom = true;
                                EventBus.getDefault().post(playEvent);
                                finish();
                                return;
                            }
                        }
                    }
                }
                // Any other displayname shape is posted unchanged as a plain PlayEvent.
                EventBus.getDefault().post(new PlayEvent(goLivestreamBean.displayname));
                finish();

            } catch (Exception e) {
                // Parse or split errors are shown to the user as a toast with the exception text.
                MyToastUtil.showToast(e.toString());
            }

        }

        @JavascriptInterface
        public void gotoUserProfilePage(String data, String callbackName) {
            try {
                callWebFucName = callbackName;
                // The dialog does not pause this activity. The stored callback fires on the next
                // UpdateUserEvent or onResume.
                ProfileEditFragment profileEditFragment = new ProfileEditFragment();
                profileEditFragment.show(getSupportFragmentManager(), "Edit Profile");
            } catch (Exception e) {
            }

        }

        @JavascriptInterface
        public void getDeviceInfo(String data, String callbackName) {
            try {
                callWebFucName = callbackName;
                // The device type, id and version the app sends its server with each request.
                performCallback("{\"mtype\":\"android\",\"mid\":\"" + Utils.getDeviceID() + "\",\"mversion\":\"" + Utils.getVersionCode(mActivity) + "\"}", callWebFucName);
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void gotoGoLivePage(String data, String callbackName) {
            try {
                callWebFucName = callbackName;
                // Request code 2 makes onActivityResult run the stored callback on return.
                jumpToActivityForResult(GoLIveActivity.class, 2);
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void gotoVerifyEmailPage(String data, String callbackName) {
            try {
                callWebFucName = callbackName;
                jumpToActivityForResult(EmailActivity.class, 2);
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void gotoWearBadgePage(String data, String callbackName) {
            try {
                jumpToActivity(BadgesManagementActivity.class);
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void getNotificationsStatus(String data, String callbackName) {
            try {

                // From API 33 the runtime POST_NOTIFICATIONS permission decides. Earlier versions
                // check the app-level notification switch. The page receives "true" or "false"
                // through the name it passed in.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        performCallback("false", callbackName);
                    } else {
                        performCallback("true", callbackName);
                    }

                } else {
                    boolean isOpened = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
                    if (!isOpened) {
                        performCallback("false", callbackName);
                    } else {
                        performCallback("true", callbackName);
                    }
                }
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void openNotifications(String data, String callbackName) {
            try {
                callWebFucName = callbackName;
                // If notifications are already allowed, the callback runs at once with empty data.
                // Otherwise the permission request or settings screen is posted to the UI thread,
                // because bridge methods run off it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        /*跳转请求权限*/
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                requestPermission(Manifest.permission.POST_NOTIFICATIONS, false);
                            }
                        });

                    } else {
                        performCallback("", callWebFucName);
                    }

                } else {
                    boolean isOpened = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
                    if (!isOpened) {
                        /*跳转开启通知权限*/
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The settings screen returns with REQUEST_NOtiFY_PERMISSION,
                                // where onActivityResult checks the status again.
                                jumpToSetNotify();
                            }
                        });
                    } else {
                        performCallback("", callWebFucName);
                    }
                }
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void closeWebview(String data, String callbackName) {
            finish();
        }

        @JavascriptInterface
        public void openWebview(String data, String callbackName) {
            callWebFucName = callbackName;
            // data is treated as a URI and handed to whatever app handles ACTION_VIEW. The stored
            // callback fires in onResume when the user comes back.
            Uri uri = Uri.parse(data);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape swaps to the fullscreen flag and portrait swaps back. Each case clears the
        // opposing flag first so the two flags are never set together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: { //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE: { //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Requests the orientation opposite to the current one.
     */
    private void fullScreen() {
        //判断当前的屏幕方向
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume. After a request-code-2 return the callback has
        // therefore already fired and been cleared, and this check finds an empty name, so each
        // callback fires once.
        if (!StringUtil.getString(callWebFucName).isEmpty()) {
            performCallback("", callWebFucName);
        }
        webView.onResume();
        // pauseTimers in onPause stops timers for every WebView in the process, so they must be
        // resumed here.
        webView.resumeTimers();

    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();

    }


    @JavascriptInterface
    public void performCallback(String data, String callbackName) {

        // Example: callbackName "onDone" and data "true" give javascript:onDone('true').
        final String call = "javascript:" + callbackName + "('" + data + "')";
        // Posted because loadUrl must run on the UI thread and bridge methods call this from a
        // background thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(call);
            }
        });
        // Cleared right away. The script text was already captured in call, so the posted load is
        // unaffected.
        callWebFucName = "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            EventBus.getDefault().unregister(this);

            if (webView != null) {
                webView.clearCache(true);
                webView.destroy();
                webView = null;
            }

            // Whole seconds since initData. For example, 95,400 ms becomes 95.
            long fortune_wheel_timeConsume = (System.currentTimeMillis() - fortune_wheel_startTime) / 1000;
            Bundle params = new Bundle();
            params.putString("title", "WebActivity");
            params.putString("eventAction", "fortuneGaAverageStayDuration");
            params.putInt("eventValue", (int) fortune_wheel_timeConsume);
            // Exceptions in teardown or logging are swallowed so that cookie clearing below still
            // runs.
            mActivity.logEvent(params);
        } catch (Exception e) {
        }
        // 清除cookies
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so every WebView in the app loses its cookies, not just
        // this page.
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();

    }


    /**
     * Drops any existing query and puts the token in its place. "…/event?id=7" becomes
     * "…/event?authorization=<token>", and a url without "?" just gets the parameter appended.
     */
    private String getWithTokenUrl(String url) {
        if (url.contains("?")) {
            return url.split("\\?")[0] + "?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(this));
        } else {
            return url + "?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Return from login. The page reloads with the token only if a user is now stored, so a
        // cancelled login leaves the page as it was.
        if (requestCode == 0) {
            if (isLogin()) {
                String newUrl = getWithTokenUrl(url);
                webView.loadUrl(newUrl);
            }
        } else if (requestCode == 1) {
            webView.reload();
        } else if (requestCode == 2) {
            performCallback("", callWebFucName);
        } else if (requestCode == 12345) {
            // Passes the photo result along with the stored upload callback and the image Uri.
            choosePhotoFile.takeActivityResult(requestCode, data, mUploadCallback, mImageUri);
        } else if (requestCode == REQUEST_NOtiFY_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission(Manifest.permission.POST_NOTIFICATIONS, true);
            } else {
                boolean isOpened = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
                if (isOpened) {
                    performCallback("", callWebFucName);
                }
            }
        }

    }

    /**
     * A grant runs the pending callback. A permanent denial (no rationale to show) opens
     * notification settings unless the request already came back from there. A plain denial does
     * nothing.
     */
    private void requestPermission(String type, final boolean isPermissionPageRefresh) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(type).subscribe(permission -> {
            if (permission.granted) {
                performCallback("", callWebFucName);
            } else if (!permission.shouldShowRequestPermissionRationale) {
                if (!isPermissionPageRefresh) {
                    jumpToSetNotify();
                }
            }
        });
    }

    private void jumpToSetNotify() {
        Intent mIntent = new Intent();
        try {
            // Both branches use the same action and differ only in the package extra key: API 26+
            // reads the platform extra, older versions read "app_package".
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                mIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                mIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            } else {
                // android 5.0-7.0
                mIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                mIntent.putExtra("app_package", getPackageName());
            }
            startActivityForResult(mIntent, REQUEST_NOtiFY_PERMISSION);
        } catch (Exception e) {
            // 跳转到应用设置界面
            e.printStackTrace();
            // If the notification screen cannot be started, the app's details settings screen
            // opens instead, with the same request code.
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(mIntent, REQUEST_NOtiFY_PERMISSION);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first and closes the screen only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private boolean isLogin() {
        // Logged in means a user object is stored. The token is not checked.
        return UserUtil.getInstance().getUser() != null;
    }

    private boolean isTrustedHost(String host) {
        // Recomputed from the launch url on each call and compared ignoring case, so hosts that
        // differ only in letter case match. A null url or null host never matches.
        String home = url == null ? null : Uri.parse(url).getHost();
        return home != null && home.equalsIgnoreCase(host);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(UpdateUserEvent event) {
        // Runs on the main thread, so a profile change reported by UserUtil's listeners releases
        // any pending page callback, such as the one stored by gotoUserProfilePage.
        performCallback("", callWebFucName);
    }


}
