/*
 * Fetches the badge resource list with a parameterless GraphQL query each time queryBadge is
 * called, and exposes the response data as a LiveData Resource.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.ListBadgeResourceQuery
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class BadgeRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    /**
     * Serves only as a trigger: the switchMap lambda never reads its value.
     */
    private val queryBadge = MutableLiveData<Any>()

    val badgeData: LiveData<Resource<ListBadgeResourceQuery.Data>> = queryBadge.switchMap {
        FlowDataSource(
            {
                val badgeQuery = ListBadgeResourceQuery.builder().build()
                httpClient
                    .query(badgeQuery)
                    .toFlow()
                    .first()
            },
            processResponse = { response -> response.data }
        ).dataSource.asLiveData()
    }

    fun queryBadge() {
        // A fresh Any on each call makes switchMap build a new data source, so repeated calls
        // rerun the query; MutableLiveData requires this assignment on the main thread.
        queryBadge.value = Any()
    }
}
