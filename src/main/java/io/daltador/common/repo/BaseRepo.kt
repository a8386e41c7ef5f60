/*
 * Gives repositories a shared Apollo client and a helper that runs a suspending GraphQL call
 * through FlowDataSource and exposes the result as lifecycle-aware LiveData.
 */
package io.daltador.common.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import io.daltador.DaltaDorApp
import io.daltador.common.vo.Resource
import io.daltador.network.ApiClient

abstract class BaseRepo {

    protected fun createClient(): ApolloClient {
        return ApiClient.getApolloClient(DaltaDorApp.getContext())
    }

    /**
     * Only the data payload of each Apollo response is kept. noinline is required because block is
     * captured inside another lambda rather than called in place.
     */
    inline fun <reified T> remoteSource(noinline block: suspend () -> Response<T>): LiveData<Resource<T>> = FlowDataSource(callApi = {
        block.invoke()
    }, processResponse = {
        it.data
    }).dataSource.asLiveData()

}
