/*
 * Loads a user's newest videos page by page, 20 per query, sorted by NEW, and exposes the result
 * as LiveData. Each value written to usernameParam makes switchMap build a new FlowDataSource
 * around queryRemote. Its processResponse callback saves the server's videoOffset and pdOffset for
 * the next page. refresh zeroes the offsets before writing the name, so it starts from the first
 * page. loadMore writes the name with the saved offsets. reset clears the name and offsets without
 * emitting anything.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.CenterVideosQuery
import go.daltador.type.VideoSortOrder
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchUserRecentVideosRequest(lifecycle: CoroutineScope = GlobalScope) :
    BaseRequest(lifecycle) {

    /**
     * Each write restarts the switchMap chain, even when the same name is written again;
     * queryRemote also reads the name from here.
     */
    private val usernameParam = MutableLiveData<String>()
    /**
     * Starts as an empty string, not null; after reset it is null, so refresh and loadMore do
     * nothing until setUserName is called.
     */
    private var userName: String? = ""

    private var videoOffset = 0
    private var pdOffset = 0
    private var totlaCount = 0
    val username: String?
        get() = userName

    val popularVideos: LiveData<Resource<CenterVideosQuery.Data?>> =
        usernameParam.switchMap {
            FlowDataSource(::queryRemote,
                processResponse = {
                    // Keep the paging offsets returned by the server for the next page
                    videoOffset = it.data?.user()?.centerVideos()?.videoOffset() ?: 0
                    pdOffset = it.data?.user()?.centerVideos()?.pdOffset() ?: 0
                    totlaCount = it.data?.user()?.centerVideos()?.totalCount() ?: 0
                    it.data
                }).dataSource.asLiveData()
        }

    private suspend fun queryRemote(): Response<CenterVideosQuery.Data> {
        // The value is always set before switchMap runs, so the non-null assertion holds on this
        // path; offsets are zero after refresh, or are those of the last response after loadMore.
        val centerVideosQuery = CenterVideosQuery.builder().username(usernameParam.value!!)
            .sortedBy(VideoSortOrder.NEW)
            .videoOffset(videoOffset)
            .pdOffset(pdOffset)
            .first(20)
            .build()

        return httpClient.query(centerVideosQuery).toFlow().first()
    }

    fun setUserName(userName: String?) {
        this.userName = userName
        refresh()
    }

    /**
     * The offsets are cleared even when userName is null and no query is triggered.
     */
    fun refresh() {
        videoOffset = 0
        pdOffset = 0
        usernameParam.value = userName ?: return
    }

    fun loadMore() {
        // Leaves the offsets as the previous response set them, so the next query continues from
        // there.
        usernameParam.value = userName ?: return
    }

    /**
     * usernameParam is untouched, so popularVideos keeps showing its last result.
     */
    fun reset() {
        userName = null
        videoOffset = 0
        pdOffset = 0
    }
}
