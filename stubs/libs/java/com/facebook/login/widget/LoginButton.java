// Stand-in for the Facebook SDK (com.facebook.login.widget, facebook-login), a service not reachable here:
// the button is placed in a layout. A click would open the Facebook sign-in screen, which does not
// exist here, so the registered callback is never called and nobody is signed in.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    }
}
