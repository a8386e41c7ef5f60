/*
 * Stamps each outgoing request with three identity headers (platform type, device ID and app
 * version name), then passes the rebuilt request on down the chain.
 */
package io.daltador.common.net

import io.daltador.util.Utils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AgentInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // 添加Agent
        val agentName = "android"
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers ends up sending both values.
        builder.addHeader("x-daltador-mtype", agentName)
        val mid = Utils.getDeviceID()
        builder.addHeader("x-daltador-mid", mid)
        val version = Utils.getVersionName()
        builder.addHeader("x-daltador-mversion", version)
        return chain.proceed(builder.build())
    }

}
