/*
 * Fetches one page of replay data for a username and exposes it as LiveData. getUserReplay stores
 * the cursor in after, then sets usernameLV, which makes switchMap build a new FlowDataSource
 * whose result feeds userReplay.
 */
package io.daltador.video.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.ReplayQuery
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class UserReplayRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {

    @JvmField
    var after: String? = null

    private val usernameLV = MutableLiveData<String>()
    /**
     * Each new username swaps in a fresh source. The query asks for 10 items after the cursor,
     * keeps only the first response the Apollo flow emits and passes on its data.
     */
    val userReplay: LiveData<Resource<ReplayQuery.Data>> = usernameLV.switchMap {
            FlowDataSource(
                callApi = {
                    val replayQuery = ReplayQuery.builder()
                            .username(it)
                            .after(after)
                            .first(10)
                            .build()
                    httpClient.query(replayQuery).toFlow().first()
                },
                processResponse = { response ->
                    response.data
                }
            ).dataSource.asLiveData()
        }

    /**
     * after is set before the username because callApi reads the field itself, not a copy. The
     * value assignment means this must run on the main thread.
     */
    fun getUserReplay(username: String, after: String? = null) {
        this.after = after
        this.usernameLV.value = username
    }

}
