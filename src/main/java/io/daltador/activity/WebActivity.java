/*
 * Shows a web page in a view tree built in code and guards the page's JavaScript bridge by host.
 * getViewBinding makes the optional title bar and the WebView, so it must run before initView,
 * which configures and loads the page. The WebViewClient records each starting page's host in
 * pageHost, and the bridge method checks that host with isTrustedHost before it forwards a call.
 * shouldOverrideUrlLoading picks out the sign-in redirect, and back presses walk the page history
 * before they close the screen.
 */
package io.daltador.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.base.BaseActivity;
import io.daltador.databinding.ActivityActiveWebBinding;
import io.daltador.databinding.LayoutTitleBinding;
import io.daltador.util.JavaInterface;

/**
 * In-app web page for the "url" extra, under a title bar when "needHeader" is set ("title").
 * A third-party sign-in that comes back to REDIRECT_URL with a code is handed to MainActivity as
 * the "uri" extra, which finishes the log-in, and this page closes. The bridge answers only a page
 * on the host of the "url" extra.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    /**
     * Written on the UI thread by onPageStarted and read by the bridge, which WebView calls on its
     * own background thread; volatile lets the bridge see the latest page.
     */
    private volatile String pageHost;

    public static void launch(Activity activity, String url) {
        DaltaDorApp.startNew = true;
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBinding() {
        // The title bar is added only when "needHeader" is set, and the WebView is always added
        // below it; the returned binding's root is this layout.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getIntent().getBooleanExtra("needHeader", false)) {
            LayoutTitleBinding title = LayoutTitleBinding.inflate(getLayoutInflater(), root, true);
            title.titleTv.setText(getIntent().getStringExtra("title"));
            title.titleFinishTv.setOnClickListener(v -> onBackPressed());
        }
        // initView uses this field, so getViewBinding must have run first.
        webView = ActivityActiveWebBinding.inflate(getLayoutInflater(), root, true).webview;
        return () -> root;
    }

    @Override
    protected int initLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JavaInterface(this) {
            @JavascriptInterface
            @Override
            public void onHappyHour(String displayName) {
                // A call is forwarded only when the page that started last is on the same host as
                // the "url" extra; otherwise it is dropped without a reply.
                if (isTrustedHost(pageHost)) {
                    super.onHappyHour(displayName);
                }
            }
        }, "AndroidInterface");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A null URL gives a null host, which isTrustedHost rejects.
                pageHost = url == null ? null : Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Both conditions are needed: REDIRECT_URL + "?code=abc" goes to MainActivity,
                // while a redirect with no code or an empty one returns false and loads in the
                // page.
                if (url.startsWith(DaltaDorConstant.REDIRECT_URL) && !TextUtils.isEmpty(Uri.parse(url).getQueryParameter("code"))) {
                    Intent intent = new Intent(WebActivity.this, MainActivity.class);
                    intent.putExtra("uri", url);
                    // These flags clear the activities above an existing MainActivity and reuse it
                    // instead of stacking a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                    // Returning true stops the WebView from loading the redirect itself.
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingDialog();
            }
        });
        // The dialog is shown before the first load and hidden in onPageFinished.
        showLoadingDialog();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private boolean isTrustedHost(String host) {
        String url = getIntent().getStringExtra("url");
        String home = url == null ? null : Uri.parse(url).getHost();
        return home != null && home.equalsIgnoreCase(host);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page first, and only closes the screen when there is no page
        // history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
