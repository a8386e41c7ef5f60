/*
 * Declares the Retrofit endpoints the app calls: a stream statistics upload, a geo-IP lookup, and
 * avatar and thumbnail uploads that send a raw request body.
 */
package io.daltador.network;

import io.daltador.bean.UploadResp;
import io.daltador.common.data.models.IpApiRsp;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * upload stream stats
     */
    @POST("stream-stats")
    Call<Void> sendStats(@Body RequestBody params);

    /**
     * The path is relative to the Retrofit base URL, and the fixed User-Agent header applies only
     * to this call.
     */
    @GET("json/?key=YOUR_IPAPI_KEY")
    @Headers({
            "User-Agent: java-ipapi-client"
    })
    Call<IpApiRsp> getGeoIp();

    @POST("avatar")
    Call<UploadResp> uploadAvatar(@Body RequestBody body);


    @POST("thumbnail")
    Call<UploadResp> uploadThumbnail(@Body RequestBody body);
}
