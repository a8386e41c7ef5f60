/*
 * Loads a user panel for a display name through a GraphQL query and publishes the outcome as
 * LiveData of Resource. Each fetchUserPanel call posts a name, and switchMap then wraps a new
 * query in a FlowDataSource that takes the first response from the flow and unwraps its data.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.UserPanelQuery
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchUserPanelRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {

    private val postUserDisplayName = MutableLiveData<String?>()

    /**
     * The switchMap only runs while userPanelData has an active observer, and a null name throws
     * at it!! when the query is built.
     */
    val userPanelData: LiveData<Resource<UserPanelQuery.Data>> = postUserDisplayName.switchMap {
        FlowDataSource(
            callApi = {
                val query = UserPanelQuery
                    .builder()
                    .displayname(it!!)
                    .build()
                httpClient.query(query).toFlow().first()
            },
            processResponse = { it.data }
        ).dataSource.asLiveData()
    }

    fun fetchUserPanel(displayName: String?) {
        // Uses setValue, so it must be called on the main thread.
        postUserDisplayName.value = displayName
    }
}
