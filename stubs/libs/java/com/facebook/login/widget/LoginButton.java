// Stand-in for the Facebook SDK (com.facebook.login.widget, facebook-login), a service not reachable here:
// the button is placed in a layout; nothing in the app uses it to sign in.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
