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

        // Builds the subscription client once per process; returns null when the user is not logged in.
        fun getSocketClient(context: Context): ApolloClient? {
            val loginToken = UserUtil.getInstance().getLoginToken(context)
            if (loginToken != null) {
                // The client is cached for the process, so its Authorization parameter stays the
                // token read at first build.
                if (socketClient == null) {
                    // One OkHttpClient is shared by HTTP requests and the websocket transport.
                    val okHttpClient: OkHttpClient = OkHttpClient.Builder().retryOnConnectionFailure(true).build()
                    val subscriptionConnectionParams = SubscriptionConnectionParams()
                    subscriptionConnectionParams.put("Authorization", UserUtil.getInstance().getLoginToken(context))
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
