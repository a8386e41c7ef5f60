/*
 * Builds and caches two Apollo GraphQL clients that run subscriptions over a WebSocket: one for a
 * logged-in user and one without a login. Each call first picks the server URL from the backup
 * flag. If a login token is stored, the call returns the token client and rebuilds it, with the
 * token as the Authorization connection parameter, whenever the token has changed. Otherwise it
 * drops the token client and returns the anonymous one, which is built the first time it is
 * needed. All four fields are static and shared by every caller.
 */
package io.daltador.network;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.subscription.SubscriptionConnectionParams;
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.util.UserUtil;

import okhttp3.OkHttpClient;

public class ChestSocketClient {

    /**
     * The anonymous client is built once, and this class never resets it.
     */
    private static ApolloClient socketClient;
    private static ApolloClient socketClientWithToken;
    private static String socketClientToken;
    private static OkHttpClient okHttpClient;

    public static ApolloClient getSocketClient(Context context){
        SubscriptionConnectionParams connectionParams = new SubscriptionConnectionParams();

        String urlApi;

        // The URL is chosen on every call, but a cached client keeps the URL it was built with.
        // Flipping useBackup therefore leaves an existing client unchanged.
        if (DaltaDorApp.useBackup) {
            urlApi = "https://api-backup.example/";
        } else {
            urlApi = DaltaDorConstant.BASE_URL;
        }

        if ((UserUtil.getInstance().getLoginToken(context)) != null){
            // Built once per login token. The token is read at build time, so the client is rebuilt
            // when the current login token differs from the one it was built with.
            String loginToken = UserUtil.getInstance().getLoginToken(context);
            // Example: if the stored token changes from A to B, the cached client no longer
            // matches socketClientToken and is rebuilt with B.
            if (socketClientWithToken == null || !loginToken.equals(socketClientToken)) {
                okHttpClient = new okhttp3.OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .build();
                connectionParams.put("Authorization", loginToken);
                socketClientToken = loginToken;
                socketClientWithToken = ApolloClient.builder()
                        .serverUrl(urlApi) // api url
                        .okHttpClient(okHttpClient)
                        .subscriptionConnectionParams(connectionParams)
                        .subscriptionTransportFactory(new WebSocketSubscriptionTransport.Factory(DaltaDorConstant.SOCKET_BASE_URL, okHttpClient))
                        .build();
            }
            return socketClientWithToken;
        }else {
            // Dropping the token client on logout forces a new build, with a new OkHttp client, at
            // the next login, even when the token is the same.
            socketClientWithToken = null;
        }

        if (socketClient == null){
            // This overwrites the okHttpClient field that the token branch may have set, but each
            // Apollo client keeps the OkHttp client it was built with.
            okHttpClient = new okhttp3.OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .build();
            socketClient = ApolloClient.builder()
                    .serverUrl(urlApi) // api url
                    .okHttpClient(okHttpClient)
                    .subscriptionConnectionParams(connectionParams)
                    .subscriptionTransportFactory(new WebSocketSubscriptionTransport.Factory(DaltaDorConstant.SOCKET_BASE_URL, okHttpClient))
                    .build();
        }
        return socketClient;
    }
}
