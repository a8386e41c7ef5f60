/*
 * Shows a web view with the challenge page and turns the page's call into a listener callback.
 * initData enables JavaScript and DOM storage, registers a bridge object under the name the page
 * calls, and then loads the page, so the bridge exists before any script runs.
 */
package io.daltador.app.cloudflare;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.R;
import io.daltador.databinding.CloudflareDialogBinding;
import io.daltador.dialog.BaseDialog;

/**
 * The captcha step before a registration or a clip. The challenge page is served by the web host;
 * when the user has solved it, the page calls AndroidInterface.successToken with its JSON result,
 * which is passed on unchanged (AppBusinessUtil.getCloudflareToken reads the token from it).
 */
public class CLoudFlareDialog extends BaseDialog {

    private IClickListener mClickListener;

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cloudflare_dialog;
    }

    @Override
    protected void initArguments() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initData() {
        CloudflareDialogBinding binding = CloudflareDialogBinding.bind(getView());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.addJavascriptInterface(new Object() {
            // Called on the WebView's bridge thread; the listener runs on the main thread.
            @JavascriptInterface
            public void successToken(String result) {
                // isAdded drops a result that arrives after the dialog has been closed; with no
                // listener the result is lost.
                uiHandler.post(() -> {
                    if (mClickListener != null && isAdded()) {
                        mClickListener.successToken(result);
                    }
                });
            }
        }, "AndroidInterface");
        binding.webview.loadUrl(DaltaDorConstant.REDIRECT_URL + "/h5/cloudflare");
    }

    public interface IClickListener {
        /**
         * Receives the page's whole result string, not only the token.
         */
        void successToken(String token);
    }
}
