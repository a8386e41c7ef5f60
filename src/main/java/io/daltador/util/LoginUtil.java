/*
 * Sends social-login and two-factor login mutations through the Apollo client and turns each
 * response into either navigation or a stored session. Each login method shows a progress dialog,
 * enqueues its mutation, and hides the dialog in both callbacks, which run on the main thread
 * through uiHandler. A response error goes to handleError; otherwise the social logins pass
 * through handleLoginInfo, which opens WalletActivity when the response has no me object and else
 * calls onLoginSuccess, while the two-factor login calls onLoginSuccess directly. The referrer
 * helpers keep a single string in the login_pref preferences file.
 */
package io.daltador.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.FbLoginMutation;
import go.daltador.GoogleLoginMutation;
import go.daltador.TwitchLoginMutation;
import go.daltador.TwoFALoginMutation;
import go.daltador.fragment.ErrorFragment;
import go.daltador.fragment.LoginResp;
import go.daltador.fragment.MeFragment;

import io.daltador.DaltaDorApp;
import io.daltador.activity.AuthActivity;
import io.daltador.activity.WalletActivity;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.FinishEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.eventbus.UserBeanEvent;
import io.daltador.network.ApiClient;
import io.daltador.notification.FirebaseUtil;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {
    /**
     * Created on the first getInstance call and then handed to every later caller.
     */
    private static LoginUtil instance;
    /**
     * Bound to the main looper so ApolloCallback delivers onResponse and onFailure on the UI
     * thread, where the dialog calls and startActivity happen.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public static LoginUtil getInstance() {
        if (instance == null) {
            instance = new LoginUtil();
        }
        return instance;
    }

    /**
     * The context is used for the progress dialog, the Apollo client and, after the response, any
     * activity start.
     */
    public void fbLogin(final Context context, String code) {
        ApolloCallback<FbLoginMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<FbLoginMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<FbLoginMutation.Data> response) {
                DialogUtil.hideProgress(context);
                // Both the data and the loginWithFacebook field are checked; when either is null
                // the dialog is hidden and nothing else happens.
                if (response.getData() != null && response.getData().loginWithFacebook() != null) {
                    LoginResp loginResp = response.getData().loginWithFacebook().fragments().loginResp();
                    // handleError returns true once it has either opened AuthActivity or shown the
                    // error, so no session is stored and no wallet screen opens.
                    if (handleError(context, loginResp)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The bundle, with its state entry, reaches WalletActivity only when
                    // handleLoginInfo finds no me object; otherwise it is dropped.
                    bundle.putString("state", "facebook");
                    handleLoginInfo(context, loginResp, bundle);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // A network or parse failure only hides the dialog; nothing is shown to the user.
                DialogUtil.hideProgress(context);
            }
        }, uiHandler);
        // The dialog is shown before the call is enqueued, so each callback path has a dialog to
        // hide.
        DialogUtil.showProgress(context);
        FbLoginMutation fbLoginMutation = FbLoginMutation.builder().code(code).build();
        ApiClient.getApolloClient(context).mutate(fbLoginMutation).enqueue(callback);
    }

    public void googleLogin(final Context context, String code) {
        ApolloCallback<GoogleLoginMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<GoogleLoginMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GoogleLoginMutation.Data> response) {
                DialogUtil.hideProgress(context);
                if (response.getData() != null) {
                    LoginResp loginResp = response.getData().loginWithGoogle().fragments().loginResp();
                    if (handleError(context, loginResp)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The Google login is labelled youtube in the bundle's state entry.
                    bundle.putString("state", "youtube");
                    handleLoginInfo(context, loginResp, bundle);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(context);
            }
        }, uiHandler);
        DialogUtil.showProgress(context);
        GoogleLoginMutation loginMutation = GoogleLoginMutation.builder().code(code).build();
        ApiClient.getApolloClient(context).mutate(loginMutation).enqueue(callback);
    }

    public void twitchLogin(final Context context, String code) {
        ApolloCallback<TwitchLoginMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<TwitchLoginMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<TwitchLoginMutation.Data> response) {
                DialogUtil.hideProgress(context);
                if (response.getData() != null) {
                    LoginResp loginResp = response.getData().loginWithTwitch().fragments().loginResp();
                    if (handleError(context, loginResp)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Example: a Twitch response with no me object opens WalletActivity with state
                    // twitch and the access token.
                    bundle.putString("state", "twitch");
                    handleLoginInfo(context, loginResp, bundle);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(context);
            }
        }, uiHandler);
        DialogUtil.showProgress(context);
        TwitchLoginMutation loginMutation = TwitchLoginMutation.builder().code(code).build();
        ApiClient.getApolloClient(context).mutate(loginMutation).enqueue(callback);
    }

    /**
     * Second step after handleError sees code 7101: token is the twofactorToken that toAuth passed
     * to AuthActivity, and code is sent with it.
     */
    public void TwoFALogin(final Context context, String token, String code) {
        ApolloCallback<TwoFALoginMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<TwoFALoginMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<TwoFALoginMutation.Data> response) {
                DialogUtil.hideProgress(context);
                if (response.getData() == null) {
                    return;
                }
                LoginResp loginResp = response.getData().loginWithTwoFactor().fragments().loginResp();
                if (handleError(context, loginResp)) {
                    return;
                }
                // Unlike the social logins, there is no WalletActivity branch here; a response
                // without an error goes straight to onLoginSuccess.
                onLoginSuccess(context, loginResp);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(context);
            }
        }, uiHandler);
        DialogUtil.showProgress(context);
        TwoFALoginMutation loginMutation = TwoFALoginMutation.builder()
                .token(token)
                .code(code)
                .build();
        ApiClient.getApolloClient(context).mutate(loginMutation).enqueue(callback);
    }

    /**
     * Returns true when the response carries err. Code 7101 opens AuthActivity with the response's
     * twofactorToken so the login can be finished through TwoFALogin; any other code is shown by
     * ErrorUtil.showError.
     */
    private boolean handleError(Context context, LoginResp loginResp) {
        if (loginResp.err() != null) {
            ErrorFragment errorFragment = loginResp.err().fragments().errorFragment();
            if (errorFragment.code() == 7101) {
                toAuth(context, loginResp.twofactorToken());
            } else {
                ErrorUtil.showError(context, errorFragment);
            }
            return true;
        }
        return false;
    }

    private boolean handleError(Context context, LoginResp loginResp, String url) {
        if (loginResp.err() != null) {
            ErrorFragment errorFragment = loginResp.err().fragments().errorFragment();
            if (errorFragment.code() == 7101) {
                toAuth(context, loginResp.twofactorToken());
            } else {
                ErrorUtil.showError(context, errorFragment);
            }
            return true;
        }
        return false;
    }

    /**
     * Public so other code can pass a LoginResp it already holds. A null me puts the access token
     * into the given bundle and opens WalletActivity; a present me completes the login.
     */
    public void handleLoginInfo(Context context, LoginResp loginResp, Bundle bundle) {
        String accessToken = loginResp.accessToken();
        if (loginResp.me() == null) {
            bundle.putString("accessToken", accessToken);
            toWallet(context, bundle);
        } else {
            onLoginSuccess(context, loginResp);
        }
    }

    private void onLoginSuccess(Context context, LoginResp loginResp) {
        // The stored user is replaced only when the private section has an email, but the login
        // token below is saved in every case.
        MeFragment meFragment = loginResp.me().fragments().meFragment();
        if (meFragment.private_() != null && meFragment.private_().email() != null) {
            UserUtil.getInstance().setUser(new UserBean(meFragment));
        }
        UserUtil.getInstance().setLoginToken(context, loginResp.accessToken());
        // The three events are posted after the token is saved, so subscribers reacting to them
        // can already read the new token.
        EventBus.getDefault().post(new FinishEvent());
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new UserBeanEvent());
        // Tells the Flutter side that the login state is now true.
        DaltaDorApp.invokeFlutterMethod("onLoginStateChanged", true);
        // Registers the push token under the username as the last step, after all local state is
        // updated.
        FirebaseUtil.getInstance().registerToken(context, meFragment.username());
    }

    private void toWallet(Context context, Bundle bundle) {
        // startNew is set before each launch of WalletActivity or AuthActivity.
        DaltaDorApp.startNew = true;
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void toAuth(Context context, String token) {
        DaltaDorApp.startNew = true;
        Intent intent = new Intent(context, AuthActivity.class);
        // The two-factor token travels to AuthActivity in the token extra.
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    public void setReferrer(Context context, String referrer) {
        // All three referrer methods share the login_pref file and the referrer key.
        SharedPreferences preferences = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("referrer", referrer);
        // apply writes to disk in the background, but the in-memory value is updated at once, so a
        // getReferrer call right after sees it.
        editor.apply();
    }

    public String getReferrer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Returns null when nothing was stored or after clearReferrer.
        return preferences.getString("referrer", null);
    }

    public void clearReferrer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        preferences.edit()
                .remove("referrer")
                .apply();
    }
}
