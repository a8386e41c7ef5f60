/*
 * Builds one growing list from successive page fetches, passing each fetch the cursor from the
 * previous response and posting the combined list through LiveData.
 */
package io.daltador.core.page

import androidx.lifecycle.MutableLiveData

class PageController<T, E>(val transforms: (action: T) -> ResponsePageModel<T, E>?)  {

    val pageDateEvent = MutableLiveData<MutableList<E>>()

    var pageResponse: ResponsePageModel<T, E>? = null

    suspend fun page(refresh: Boolean = false, action: suspend (String?) -> T) {
        val list = pageDateEvent.value ?: arrayListOf<E>()
        if (refresh) {
            pageResponse = null
            list.clear()
        }
        // A null pageResponse, after a refresh or a null result from transforms, sends a null
        // cursor.
        val response = transforms(action(pageResponse?.hasCursor))
        response?.let {
            list.addAll(it.data?: emptyList())
        }
        pageResponse = response
        pageDateEvent.postValue(list)
    }
}
