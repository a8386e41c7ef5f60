/*
 * Turns Apollo GraphQL calls into LiveData of Resource by running them through FlowDataSource and
 * converting its flow with asLiveData. Each instance holds one ApolloClient built at construction.
 */
package io.daltador.common.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import io.daltador.DaltaDorApp
import io.daltador.common.net.ApolloClientCreator
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

open class BaseRequest(val lifecycle: CoroutineScope = GlobalScope) {

    /**
     * Built in the constructor, so the app context from DaltaDorApp must already be available
     * whenever a request object is created.
     */
    val httpClient: ApolloClient = createClient()

    open fun onCleared(lifecycle: CoroutineScope) {

    }

    protected fun createClient(): ApolloClient {
        return ApolloClientCreator.createApolloClient(DaltaDorApp.getContext())
    }

    inline fun <reified T> remoteSource(
        crossinline block: suspend () -> Response<T>
    ): LiveData<Resource<T>> {
        // The response's data field is passed on unmapped as the result.
        return FlowDataSource(
            callApi = { block() },
            processResponse = { it.data }
        ).dataSource.asLiveData()
    }


    /**
     * Unlike the overload above, process receives the whole Response and may return null.
     */
    inline fun <reified T, reified VO> remoteSource(
        crossinline api: suspend () -> Response<T>,
        crossinline process: suspend (Response<T>) -> VO?
    ): LiveData<Resource<VO>> {
        return FlowDataSource(
            callApi = { api() },
            processResponse = { process(it) }
        ).dataSource.asLiveData()
    }


}
