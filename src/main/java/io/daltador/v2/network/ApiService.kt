/*
 * Declares Retrofit endpoints, each returning a Call that is enqueued or executed later. Paths are
 * relative, so they resolve against the base URL of the Retrofit instance that creates the
 * service.
 */
package io.daltador.v2.network

import io.daltador.bean.IPResp
import io.daltador.bean.UploadResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {

    @Headers("User-Agent: java-ipapi-client")
    @GET("json/?key=YOUR_API_KEY")
    fun getGeoIP(): Call<IPResp>

    @POST("stream-stats")
    fun sendStats(@Body body: RequestBody): Call<Void>

    /**
     * Expects a multipart body. ApolloRepositoryImpl builds one with a single avatar form part.
     */
    @POST("avatar")
    fun uploadAvatar(@Body body: RequestBody): Call<UploadResp>

}
