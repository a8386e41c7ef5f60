/*
 * Defines the network contract used by callers. GraphQL queries and mutations each come in two
 * forms. One returns a LiveData that is filled later with an ApolloResponse holding either data or
 * an error. The other passes results to an Apollo callback supplied by the caller. Avatar upload
 * goes through Retrofit instead of Apollo.
 */
package io.daltador.v2.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import io.daltador.bean.UploadResp
import io.daltador.v2.network.ApolloResponse
import java.io.File

/**
 * 接口请求规范
 */
interface ApolloRepository {

    /**
     * Reports through a Retrofit callback, so failures arrive as a Throwable rather than an
     * ApolloException.
     */
    fun uploadAvatar(avatar: File, callback: retrofit2.Callback<UploadResp>)

    /**
     * The returned LiveData starts empty and receives a single ApolloResponse when the call ends.
     */
    fun <D : Operation.Data, T : Operation.Data, V : Operation.Variables, Q : Query<D, T, V>>
            query(context: Context, query: Q): MutableLiveData<ApolloResponse<T>>

    fun <D : Operation.Data, T : Operation.Data, V : Operation.Variables, Q : Query<D, T, V>>
            query(context: Context, query: Q, callback: ApolloCall.Callback<T>)

    fun <D : Operation.Data, T : Operation.Data, V : Operation.Variables, M : Mutation<D, T, V>>
            mutation(context: Context, mutation: M): MutableLiveData<ApolloResponse<T>>

    fun <D : Operation.Data, T : Operation.Data, V : Operation.Variables, M : Mutation<D, T, V>>
            mutation(context: Context, mutation: M, callback: ApolloCall.Callback<T>)
}
