/*
 * Exposes onHappyHour to WebView JavaScript: it opens MainActivity with the display name as the
 * displayname extra, then finishes the hosting context, which must be a BaseActivity.
 */
package io.daltador.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import io.daltador.activity.MainActivity;
import io.daltador.base.BaseActivity;

public class JavaInterface {

    private Context context;

    public JavaInterface(Context context) {

        this.context = context;
    }

    @JavascriptInterface
    public void onHappyHour(String displayName) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("displayname", displayName);
        context.startActivity(intent);

        ((BaseActivity)context).finish();
    }

}
