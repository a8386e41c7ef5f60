/*
 * Builds the GraphQL client and its HTTP stack. The server URL is chosen from the backup flag when
 * the client is built. Every call then passes through logging, the identity headers, Chucker
 * inspection, and the token and language headers, in that order.
 */
package io.daltador.common.net

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.daltador.Constants.DaltaDorConstant
import io.daltador.DaltaDorApp
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object ApolloClientCreator {
    private const val TIME_OUT = 10
    private const val LONG_TIME_OUT = 30

    /**
     * 构建ApolloClient
     */
    fun createApolloClient(context: Context): ApolloClient {
        // The flag is read only here, at build time, so flipping it later has no effect until a
        // new client is created.
        val host = if (DaltaDorApp.useBackup) {
            "https://graphql.backup.example/"
        } else {
            DaltaDorConstant.BASE_URL
        }
        return ApolloClient.builder()
            .serverUrl(host)
            .okHttpClient(createOkHttpClient(context))
            .build()
    }


    private fun createOkHttpClient(context: Context): OkHttpClient {
        val builder = OkHttpClient.Builder()

        //设置超时
        builder.connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Application interceptors run in the order they are added, so the logger and Chucker see
        // each request before RequestInterceptor adds Authorization and the language header.
        builder.addInterceptor(loggingInterceptor)

        // authorization添加到log中会带来安全问题，因此需要进行屏蔽
        loggingInterceptor.redactHeader("Authorization")

        // 设置agent
        builder.addInterceptor(AgentInterceptor())

        builder.addInterceptor(ChuckerInterceptor(context))

        // 添加token和语言
        builder.addInterceptor(RequestInterceptor())

        return builder.build()
    }


}
