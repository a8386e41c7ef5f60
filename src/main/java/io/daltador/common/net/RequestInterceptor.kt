/*
 * Adds the login token and the selected language to each request. Both are read fresh on every
 * call, so a new login or a language change applies to the very next request.
 */
package io.daltador.common.net

import io.daltador.DaltaDorApp
import io.daltador.util.SpUtil
import io.daltador.util.UserUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class RequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val token = UserUtil.getInstance().getLoginToken(DaltaDorApp.getContext())
        val language = SpUtil.getString("selected_language", "")
        // A null or empty value skips the header entirely instead of sending a blank one.
        if (token != null && token.isNotEmpty()) {
            builder.addHeader("Authorization", token)
        }

        if (language != null && language.isNotEmpty()) {
            builder.addHeader("x-daltador-language", language)
        }

        return chain.proceed(builder.build())
    }
}
