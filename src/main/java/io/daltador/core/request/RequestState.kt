/*
 * Runs a suspending request and publishes its progress. A loading state is posted first, then
 * success or error as a one-shot event, and successful data is also kept in a live value.
 */
package io.daltador.core.request

import androidx.lifecycle.MutableLiveData
import io.daltador.app.wallet.repository.ResponseErrorException
import io.daltador.core.livedata.SingleLiveEvent

class RequestState<T> {
    val responseEvent: MutableLiveData<T?> = MutableLiveData()
    val networkResultEvent: SingleLiveEvent<ApiResult<T?>?> = SingleLiveEvent()
    /**
     * Returns the data or null. A null result, a ResponseErrorException (message and code kept)
     * and any other throwable all become Error events instead of propagating.
     */
    suspend fun fetch(action: suspend () -> T?): T? {
        return try {
            networkResultEvent.postValue(ApiResult.Loading())
            action.invoke()?.apply {
                responseEvent.postValue(this)
                networkResultEvent.postValue(ApiResult.Success(this))
            } ?: run {
                networkResultEvent.postValue(ApiResult.Error("Null data"))
                null
            }
        } catch (e: ResponseErrorException) {
            networkResultEvent.postValue(
                ApiResult.Error(
                    e.message ?: "",
                    e.code
                )
            )
            null
        } catch (e: Throwable) {
            networkResultEvent.postValue(
                ApiResult.Error(
                    throwable = e
                )
            )
            null
        }
    }
}
