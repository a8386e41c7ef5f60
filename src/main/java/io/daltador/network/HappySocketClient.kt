package io.daltador.network

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.SubscriptionConnectionParams
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import io.daltador.DaltaDorApp
import io.daltador.util.UserUtil
import okhttp3.OkHttpClient

class HappySocketClient {

    companion object {
        /**
         * Both URLs are fixed when the companion is first loaded, so later changes to
         * DaltaDorApp.useBackup do not switch them.
         */
        private val socket_url = if (DaltaDorApp.useBackup) "wss://stream.backup.example/" else "wss://stream.primary.example/"
        private val url = if (DaltaDorApp.useBackup) "https://api.backup.example/" else "https://api.primary.example/"

        private var socketClient: ApolloClient? = null
        private var socketToken: String? = null

        // Builds the subscription client once per process; returns null when the user is not logged in.
        fun getSocketClient(context: Context): ApolloClient? {
            val loginToken = UserUtil.getInstance().getLoginToken(context)
            if (loginToken != null) {
                // The client is cached for the process and rebuilt when the login token changes,
                // so its Authorization parameter matches the current token.
                if (socketClient == null || socketToken != loginToken) {
                    // One OkHttpClient is shared by HTTP requests and the websocket transport.
                    val okHttpClient: OkHttpClient = OkHttpClient.Builder().retryOnConnectionFailure(true).build()
                    val subscriptionConnectionParams = SubscriptionConnectionParams()
                    subscriptionConnectionParams.put("Authorization", UserUtil.getInstance().getLoginToken(context))
                    socketToken = loginToken
                    socketClient = ApolloClient.builder().serverUrl(url)
                            .okHttpClient(okHttpClient)
                            .subscriptionConnectionParams(subscriptionConnectionParams)
                            .subscriptionTransportFactory(
                                    WebSocketSubscriptionTransport
                                            .Factory(socket_url, okHttpClient)
                            )
                            .build()
                }
                return socketClient
            }
            return null
        }
    }

}
