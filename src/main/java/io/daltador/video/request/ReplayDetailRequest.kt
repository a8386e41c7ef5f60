/*
 * Fetches replay and video details over GraphQL, each started by posting a permlink into its own
 * private MutableLiveData. A switchMap turns each posted permlink into a new FlowDataSource query
 * and exposes its Resource stream as LiveData. The two pipelines are independent and share only
 * the httpClient from BaseRequest.
 */
package io.daltador.video.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.ReplayDetailQuery
import go.daltador.VideoDetailQuery

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class ReplayDetailRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    private val permlink = MutableLiveData<String>()
    private val videoPermlink = MutableLiveData<String>()

    val replayDetail: LiveData<Resource<ReplayDetailQuery.Data>> = Transformations.switchMap(permlink) {
        FlowDataSource({
            val query = ReplayDetailQuery.builder().permlink(it).build()
            // first() takes only the first response the Apollo flow emits, then stops collecting.
            httpClient.query(query).toFlow().first()
        }, processResponse = { it -> it.data }).dataSource.asLiveData()
    }

    val videoDetail: LiveData<Resource<VideoDetailQuery.Data>> = Transformations.switchMap(videoPermlink) {
        FlowDataSource({
            val query = VideoDetailQuery.builder().permlink(it).build()
            httpClient.query(query).toFlow().first()
        }, processResponse = { it -> it.data }).dataSource.asLiveData()
    }


    /**
     * Uses setValue, so it must run on the main thread. Posting the same link again still re-runs
     * the query, and a new link replaces the previous source.
     */
    fun getReplayDetail(link: String) {
        this.permlink.value = link
    }

    fun getVideoDetail(link: String) {
        this.videoPermlink.value = link
    }
}
