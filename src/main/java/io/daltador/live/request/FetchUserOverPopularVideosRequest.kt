/*
 * Fetches a user's center videos sorted by trending, twenty per request, and exposes each result
 * as LiveData. Each value posted to usernameParam makes switchMap build a new FlowDataSource that
 * queries with the current offsets. The response handler then stores the server's next offsets and
 * total count. setUserName and refresh start again from offset zero, while loadMore keeps the
 * stored offsets to fetch the following page.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.CenterVideosQuery
import go.daltador.type.VideoSortOrder
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchUserOverPopularVideosRequest(lifecycle: CoroutineScope = GlobalScope) :
    BaseRequest(lifecycle) {
    /**
     * Paging cursors for the next query. Each response overwrites them, and a response that lacks
     * them sets them to 0.
     */
    private var videoOffset: Int = 0
    private var pdOffset: Int = 0
    private var totlaCount: Int = 0
    private val usernameParam = MutableLiveData<String?>()
    private var userName: String? = ""

    val popularVideos: LiveData<Resource<CenterVideosQuery.Data>> =
        usernameParam.switchMap {
            FlowDataSource(
                callApi = {
                    val query = CenterVideosQuery.builder()
                        .username(usernameParam.value!!)
                        .sortedBy(VideoSortOrder.TRENDING)
                        .videoOffset(videoOffset)
                        .pdOffset(pdOffset)
                        .first(20)
                        .build()
                    val call = httpClient.query(query)
                    call.toFlow().first()
                }, processResponse = {
                    videoOffset = it.data?.user()?.centerVideos()?.videoOffset() ?: 0
                    pdOffset = it.data?.user()?.centerVideos()?.pdOffset() ?: 0
                    totlaCount = it.data?.user()?.centerVideos()?.totalCount() ?: 0
                    it.data
                }
            ).dataSource.asLiveData()
        }

    fun getUsername(): String? = userName

    fun setUserName(userName: String?) {
        this.userName = userName
        refresh()
    }

    fun refresh() {
        videoOffset = 0
        pdOffset = 0
        usernameParam.value = userName
    }

    /**
     * The offsets are left alone here, so this request returns the page after the last response.
     */
    fun loadMore() {
        usernameParam.value = userName
    }

    /**
     * Only local state is cleared. Nothing is posted, so no request runs until setUserName or
     * refresh is called.
     */
    fun reset() {
        userName = ""
        videoOffset = 0
        pdOffset = 0
    }
}
