/*
 * Registers this device's Firebase Cloud Messaging token with the GraphQL backend, and on logout
 * deregisters it and clears the local session. Registration asks Firebase for the current token
 * asynchronously, stores it locally, and sends it with the app locale in a mutation that has no
 * callback. The second variant also saves the given id in the user store. Deregistration reads the
 * stored token back. When the server call succeeds or fails, or at once when no token is stored,
 * it clears the login token, user, Facebook session and Flutter login state, then posts a refresh
 * event.
 */
package io.daltador.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.ConfigurationCompat;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.facebook.login.LoginManager;
import com.google.firebase.messaging.FirebaseMessaging;

import go.daltador.DeregisterDeviceMutation;
import go.daltador.RegisterDeviceMutation;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.LogUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;

import java.util.Locale;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class FirebaseUtil {

    private static FirebaseUtil instance;
    /**
     * Main-looper handler, so deregistration callbacks run where they may finish the activity and
     * show a toast.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static FirebaseUtil getInstance() {
        if (null == instance) {
            instance = new FirebaseUtil();
        }

        return instance;
    }

    public void registerToken(final Context context) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // If the token fetch fails, nothing is stored or sent.
                    if (!task.isSuccessful()) {
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();

                    LogUtil.d("Firebase token received");

                    Utils.setFirebaseToken(context, token);

                    // Sends the first locale of the current configuration, as Locale.toString, for
                    // example en_US.
                    Locale appLocale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
                    RegisterDeviceMutation mutation = RegisterDeviceMutation.builder().token(token).locale(appLocale.toString()).build();
                    // No callback is passed, so nothing here reacts to the outcome of the
                    // mutation.
                    ApiClient.getApolloClient(context).mutate(mutation).enqueue(null);
                });
    }

    public void registerToken(final Context context, String fbId) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();

                    Utils.setFirebaseToken(context, token);

                    Locale appLocale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);

                    RegisterDeviceMutation mutation = RegisterDeviceMutation.builder().token(token).locale(appLocale.toString()).build();
                    ApiClient.getApolloClient(context).mutate(mutation).enqueue(null);

                    // The id is saved only after a token arrives and the mutation is enqueued; a
                    // failed fetch leaves it unsaved.
                    UserUtil.getInstance().setFirebase(context, fbId);
                });
    }

    public void deregisterToken(Activity context, boolean isDelete) {
        ApolloCall.Callback registerFCMCallback = new ApolloCall.Callback<DeregisterDeviceMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<DeregisterDeviceMutation.Data> response) {
                // When deleting an account, the activity is finished and a toast is shown before
                // the session is cleared.
                if (isDelete) {
                    context.finish();
                    MyToastUtil.showLongToast(context.getString(R.string.account_deleted));
                }
                UserUtil.getInstance().clearLoginToken(context);
                UserUtil.getInstance().clearUser();
                LoginManager.getInstance().logOut();
                DaltaDorApp.invokeFlutterMethod("onLoginStateChanged", false);
                EventBus.getDefault().post(new RefreshEvent());
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // A server that cannot be reached keeps the push token, but the user is logged out as
                // on success, whose steps read no answer.
                e.printStackTrace();
                onResponse(null);
            }
        };

        // ApolloCallback delivers both onResponse and onFailure through uiHandler, so finish and
        // the toast run on the main thread.
        ApolloCallback<DeregisterDeviceMutation.Data> apolloCallback = new ApolloCallback<>(registerFCMCallback, uiHandler);

        String token = Utils.getFirebaseToken(context);
        // With no stored token there is nothing to deregister, so the session is cleared at once
        // and no toast is shown, even when deleting.
        if (null != token) {
            DeregisterDeviceMutation mutation = DeregisterDeviceMutation.builder().token(token).build();
            ApiClient.getApolloClient(context).mutate(mutation).enqueue(apolloCallback);
        } else {
            if (isDelete) {
                context.finish();
            }
            // The login token, the user, the Facebook session and the Flutter login state are
            // cleared here as well.
            UserUtil.getInstance().clearLoginToken(context);
            UserUtil.getInstance().clearUser();
            LoginManager.getInstance().logOut();
            DaltaDorApp.invokeFlutterMethod("onLoginStateChanged", false);
            EventBus.getDefault().post(new RefreshEvent());
        }
    }
}
