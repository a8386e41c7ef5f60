/*
 * Loads a user's trending center videos in pages of twenty and publishes each page as LiveData of
 * Resource. The paging offsets are mutable state shared between the switchMap lambda and the
 * paging methods. setUserName and refresh zero the offsets before re-posting the name, while
 * loadMore re-posts it unchanged, so its query uses the offsets saved by the previous response.
 * reset clears the name and offsets but posts nothing, so no request starts.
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

class FetchUserPopularVideosRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    internal var videoOffset = 0
    internal var pdOffset = 0
    /**
     * Holds the last response's total count, or 0 when absent; refresh and reset leave it
     * unchanged.
     */
    internal var totlaCount = 0
    internal val usernameParam = MutableLiveData<String?>()
    private var userName: String? = ""

    /**
     * The query reads usernameParam.value rather than the switchMap argument, and a null name
     * throws when the query is built.
     */
    val popularVideos: LiveData<Resource<CenterVideosQuery.Data>> = usernameParam.switchMap {
        FlowDataSource(
            callApi = {
                val query = CenterVideosQuery
                    .builder()
                    .username(usernameParam.value!!)
                    .sortedBy(VideoSortOrder.TRENDING)
                    .videoOffset(videoOffset)
                    .pdOffset(pdOffset)
                    .first(20)
                    .build()
                httpClient.query(query).toFlow().first()
            },
            processResponse = {
                // Remember the paging offsets returned by the server for the next page
                videoOffset = it.data?.user()?.centerVideos()?.videoOffset() ?: 0
                pdOffset = it.data?.user()?.centerVideos()?.pdOffset() ?: 0
                totlaCount = it.data?.user()?.centerVideos()?.totalCount() ?: 0
                it.data
            }
        ).dataSource.asLiveData()
    }

    val username: String?
        get() = userName

    fun setUserName(userName: String?) {
        this.userName = userName
        refresh()
    }

    fun refresh() {
        videoOffset = 0
        pdOffset = 0
        usernameParam.value = userName
    }

    fun loadMore() {
        // If the last response lacked offsets, they fell back to 0, so this request fetches the
        // first page again.
        usernameParam.value = userName
    }

    fun reset() {
        userName = ""
        videoOffset = 0
        pdOffset = 0
    }

}
