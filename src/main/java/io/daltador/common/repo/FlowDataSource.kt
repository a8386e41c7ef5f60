/*
 * Turns a one-time load into a Flow of Resource states: loading first, then success or an error
 * built by onError. The local value is read first, and shouldFetch decides whether the API is
 * called. A fetched response is saved before processResponse maps it. The flow body runs on
 * Dispatchers.IO, with the loading emission and error catch downstream.
 */
package io.daltador.common.repo

import com.apollographql.apollo.exception.ApolloException
import io.daltador.common.vo.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class FlowDataSource<ResponseType, ResultType>(
    callApi: suspend () -> ResponseType,
    loadFromLocal: () -> ResultType? = { null },
    shouldFetch: (ResultType?) -> Boolean = { it == null },
    saveResponse: (ResponseType) -> Unit = {},
    processResponse: suspend (ResponseType) -> ResultType? = { null },
    onError: (response: ResponseType?, error: Throwable) -> Resource<ResultType> =
        { _, error ->
            if (error is ApolloException) {
                // Apollo failures pass their own message through, or an empty one if the message
                // is null.
                Resource.error(error.message ?: "")
            } else {
                // Any other throwable gets this fixed message.
                Resource.error("获取数据失败")
            }
        }) {

    // Emits loading first, then either the local data or the fetched and processed response.
    val dataSource: Flow<Resource<ResultType>> = run {
        flow {
            val localData = loadFromLocal()
            // With the default shouldFetch, a null local value triggers a fetch and a non-null one
            // skips the network.
            if (shouldFetch(localData)) {
                val response = callApi()
                // Saving happens before processing, so a failure in processResponse still leaves
                // the response saved. onError is always given null, not that response.
                saveResponse(response)
                // With the default processResponse, this success carries null data.
                emit(Resource.success<ResultType>(processResponse(response)))
            } else {
                emit(Resource.success<ResultType>(localData))
            }
        }.flowOn(Dispatchers.IO)
            .onStart { emit(Resource.loading<ResultType>()) }
            .catch { e -> emit(onError(null, e)) }
    }

    companion object {
        fun remoteSource() {
        }
    }
}
