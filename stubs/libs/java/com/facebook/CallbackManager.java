// Stand-in for the Facebook SDK (com.facebook, facebook-core), a service not reachable here: hands the
// result of the Facebook log-in screen (request code 0xface) to the registered callback. Only
// that screen signs anybody in: RESULT_OK with an "access_token" extra is a log-in, RESULT_CANCELED
// a cancel, anything else an error.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

/**
 * A class here, while the SDK's CallbackManager is an interface whose Factory returns an
 * implementation.
 */
public final class CallbackManager {
    /** The request code the SDK starts its log-in screen with. */
    public static final int LOGIN_REQUEST_CODE = 0xface;

    private FacebookCallback<LoginResult> loginCallback;

    private CallbackManager() {
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** Used by LoginButton.registerCallback. */
    public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_OK && token != null) {
            loginCallback.onSuccess(new LoginResult(new AccessToken(token)));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
        } else {
            loginCallback.onError(new FacebookException("Log-in failed"));
        }
        return true;
    }
}
