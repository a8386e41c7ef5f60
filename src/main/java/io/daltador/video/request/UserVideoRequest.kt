/*
 * Fetches one page of a user's videos and exposes it as LiveData. getUserVideo records the after
 * cursor and then pushes the username, and switchMap turns each username into a new FlowDataSource
 * query whose Resource becomes userReplay's value.
 */
package io.daltador.video.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.UserVideosQuery
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class UserVideoRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {

    @JvmField
    var after: String? = null

    private val usernameLV = MutableLiveData<String>()

    /**
     * A new source replaces the previous one on each username. It requests the first 10 videos
     * past the cursor and keeps the first emitted response's data.
     */
    val userReplay: LiveData<Resource<UserVideosQuery.Data>> = usernameLV.switchMap {
            FlowDataSource(
                callApi = {
                    val replayQuery = UserVideosQuery.builder()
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
     * The cursor is stored first since callApi reads after when it runs. The username is set
     * through value, so callers must be on the main thread.
     */
    fun getUserVideo(username: String, after: String? = null) {
        this.after = after
        this.usernameLV.value = username
    }

}
