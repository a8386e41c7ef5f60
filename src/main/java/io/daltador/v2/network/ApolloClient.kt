package io.daltador.v2.network

import android.content.Context
import io.daltador.DaltaDorApp
import io.daltador.util.UserUtil
import io.daltador.util.Utils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

object ApolloClient {

    private const val TIME_OUT = 10
    /**
     * Reads get three times the connect and write limit: 10 * 3 = 30 seconds.
     */
    private const val LONG_TIME_OUT = TIME_OUT * 3

    private var httpClient: OkHttpClient? = null
    private var httpClientWithToken: OkHttpClient? = null
    private var clientToken: String? = null

    /**
     * Gets ApolloClient.
     */
    fun getApolloClient(context: Context): com.apollographql.apollo.ApolloClient {
        // The host is chosen on every call, so a change to DaltaDorApp.useBackup applies to the next
        // client built, while the cached OkHttp clients are reused for either host.
        val url: String = if (DaltaDorApp.useBackup) "https://api-backup.example/" else "https://api.example/"
        // The token is read on every call, and the token client is rebuilt whenever the token differs
        // from the one it was built with; a call made while logged out clears it.
        val token = UserUtil.getInstance().getLoginToken(context)
        return if (token != null) {
            // logged in
            if (httpClientWithToken == null || token != clientToken) {
                httpClientWithToken = getOkHttpClient(context, token)
                clientToken = token
            }
            com.apollographql.apollo.ApolloClient.builder().serverUrl(url).okHttpClient(httpClientWithToken!!).build()
        } else {
            // not logged in
            httpClientWithToken = null
            // The anonymous client is never cleared, so it is shared across logins.
            if (httpClient == null) {
                httpClient = getOkHttpClient(context, null)
            }
            com.apollographql.apollo.ApolloClient.builder().serverUrl(url).okHttpClient(httpClient!!).build()
        }
    }

    private fun getOkHttpClient(context: Context, accessToken: String?): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(LONG_TIME_OUT.toLong(), TimeUnit.SECONDS)
        // The agent interceptor is added first, so its headers go on before Authorization; both
        // apply to every request of a logged-in client.
        okHttpClientBuilder.addInterceptor(AgentInterceptor(context))
        if (accessToken != null) {
            okHttpClientBuilder.addInterceptor(RequestInterceptor(accessToken))
        }
        return okHttpClientBuilder.build()
    }

    private class RequestInterceptor(private val accessToken: String) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            // The token is sent as the raw header value, with no scheme prefix.
            requestBuilder.addHeader("Authorization", accessToken)
            return chain.proceed(requestBuilder.build())
        }
    }

    private class AgentInterceptor(private val context: Context) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.addHeader("x-daltador-mtype", "android")
            // The device ID and version are read per request, not cached with the client.
            val deviceId = Utils.getDeviceID()
            requestBuilder.addHeader("x-daltador-mid", deviceId)
            val version = Utils.getVersionCode(context)
            requestBuilder.addHeader("x-daltador-mversion", version!!)
            return chain.proceed(requestBuilder.build())
        }
    }
}
