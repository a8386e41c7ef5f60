/*
 * Implements the repository by fetching an Apollo client from ApolloClient on every query or
 * mutation, so the current login token and host apply to each call. Every call is enqueued
 * asynchronously and wrapped in ApolloCallback with a main-looper handler, so callbacks run on the
 * UI thread. The LiveData variants turn each outcome into an ApolloResponse and post it. The
 * callback variants pass the caller's callback straight through. Avatar uploads skip Apollo and
 * use a Retrofit ApiService that is built on first use.
 */
package io.daltador.v2.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.daltador.bean.UploadResp
import io.daltador.v2.network.ApiService
import io.daltador.v2.network.ApolloClient
import io.daltador.v2.network.ApolloResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

class ApolloRepositoryImpl : ApolloRepository {

    /**
     * This main-thread handler is given to every ApolloCallback, which dispatches callback
     * invocations through it.
     */
    private var uiHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Built on the first upload. Retrofit rejects a base URL that does not end in a slash, and the
     * relative "avatar" path resolves against it.
     */
    private val httpService: ApiService by lazy {
        Retrofit.Builder().baseUrl("https://upload.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }

    override fun <D : Operation.Data, T : Operation.Data, V : Operation.Variables, Q : Query<D, T, V>>
            query(context: Context, query: Q): MutableLiveData<ApolloResponse<T>> {
        // A new LiveData is made for each call, so results from different calls never mix. It is
        // returned before the request finishes.
        val data = MutableLiveData<ApolloResponse<T>>()
        ApolloClient.getApolloClient(context).query(query)
            .enqueue(ApolloCallback(object : ApolloCall.Callback<T>() {
                override fun onFailure(e: ApolloException) {
                    // Data is null here, so observers tell a failure from a success by checking
                    // the error field.
                    data.postValue(ApolloResponse(null, e))
                }

                override fun onResponse(response: Response<T>) {
                    // response.data() can be null, for example when the server returns only
                    // GraphQL errors. Those errors are not carried over, so observers then get an
                    // ApolloResponse with both fields null.
                    data.postValue(ApolloResponse(response.data(), null))
                }

            }, uiHandler))
        return data
    }

    override fun <D : Operation.Data, T : Operation.Data, V : Operation.Variables, Q : Query<D, T, V>>
            query(context: Context, query: Q, callback: ApolloCall.Callback<T>) {
        // No LiveData is created here. The caller's callback runs on the main thread through the
        // handler wrapper.
        ApolloClient.getApolloClient(context).query(query).enqueue(ApolloCallback(callback, uiHandler))
    }

    override fun <D : Operation.Data, T : Operation.Data, V : Operation.Variables, M : Mutation<D, T, V>>
            mutation(context: Context, mutation: M): MutableLiveData<ApolloResponse<T>> {
        val data = MutableLiveData<ApolloResponse<T>>()
        // Mirrors the LiveData query method, differing only in calling mutate.
        ApolloClient.getApolloClient(context).mutate(mutation)
            .enqueue(ApolloCallback(object : ApolloCall.Callback<T>() {
                override fun onFailure(e: ApolloException) {
                    data.postValue(ApolloResponse(null, e))
                }

                override fun onResponse(response: Response<T>) {
                    // The same null-data case as in the query version applies here.
                    data.postValue(ApolloResponse(response.data(), null))
                }

            }, uiHandler))
        return data
    }

    override fun <D : Operation.Data, T : Operation.Data, V : Operation.Variables, M : Mutation<D, T, V>>
            mutation(context: Context, mutation: M, callback: ApolloCall.Callback<T>) {
        ApolloClient.getApolloClient(context).mutate(mutation).enqueue(ApolloCallback(callback, uiHandler))
    }

    override fun uploadAvatar(avatar: File, callback: retrofit2.Callback<UploadResp>) {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "avatar", avatar.name, avatar.asRequestBody(
                    "image/*".toMediaTypeOrNull()
                )
            )
            .build()
        // Retrofit on Android delivers the callback on the main thread. This client adds none of
        // the Apollo interceptors' headers, so no token or device headers are sent.
        httpService.uploadAvatar(requestBody).enqueue(callback)
    }
}
