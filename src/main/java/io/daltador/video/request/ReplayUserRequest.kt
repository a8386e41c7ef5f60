/*
 * Fetches a replay user's data by username over GraphQL. getReplayUser stores the name in a
 * private MutableLiveData, and switchMap turns each stored name into a new FlowDataSource query
 * whose Resource stream is exposed through replayUser.
 */
package io.daltador.video.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.ReplayUserQuery

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class ReplayUserRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    private val replayUserName = MutableLiveData<String>()
    val replayUser: LiveData<Resource<ReplayUserQuery.Data>> = Transformations.switchMap(replayUserName) {
        FlowDataSource({
            val query = ReplayUserQuery.builder().username(it).build()
            httpClient.query(query).toFlow().first()
        }, processResponse = { it -> it.data }).dataSource.asLiveData()
    }

    /**
     * Must be called on the main thread because it uses setValue; the query runs only while
     * replayUser has an active observer.
     */
    fun getReplayUser(username: String) {
        replayUserName.value = username
    }
}
