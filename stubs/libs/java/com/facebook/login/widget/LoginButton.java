// Stand-in for the Facebook SDK (com.facebook.login.widget, facebook-login), a service not reachable here.
// A click opens the installed Facebook app's log-in screen for a result; its answer goes to the
// callback through CallbackManager. Without that app (the SDK would fall back to a web log-in,
// which is not reachable here) the callback gets an error.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set through super, so a later setOnClickListener call replaces the log-in click, whereas
        // the SDK's button still logs in and then calls the app's listener too.
        super.setOnClickListener(v -> logIn());
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        callbackManager.registerLoginCallback(callback);
    }

    private void logIn() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = (Activity) context;
        Intent intent = new Intent().setClassName("com.facebook.katana", "com.facebook.katana.ProxyAuth");
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            if (callback != null) {
                callback.onError(new FacebookException("Facebook app not installed; web log-in not reachable"));
            }
            return;
        }
        activity.startActivityForResult(intent, CallbackManager.LOGIN_REQUEST_CODE);
    }
}
