/*
 * Pages through a user's videos with a GraphQL query and deletes past broadcasts with a mutation,
 * exposing both results as LiveData. Each value set on usernameParam makes switchMap run a new
 * query from the current username and pageInfo cursor. The response handler appends the videos to
 * replayList, republishes that list and stores the next cursor. refresh clears the cursor so the
 * next result replaces the list, while loadMore keeps it so results append.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.PastbroadcastDeleteMutation
import go.daltador.UserVideosQuery
import go.daltador.fragment.PageInfoFragment
import go.daltador.fragment.UserVideoFragment

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchProfileCenterVideosRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    var pageInfo: PageInfoFragment? = null
        private set
    private val usernameParam = MutableLiveData<String?>()
    /**
     * After reset this is null, and the query reads it with !!, so setUserName must be called
     * before the next refresh or loadMore.
     */
    var username: String? = ""
        private set
    private val replayList = mutableListOf<UserVideoFragment>()
    /**
     * The LiveData always holds this same list instance, so observers see its later changes in
     * place.
     */
    private val _replayListLV = MutableLiveData<List<UserVideoFragment>>(replayList)
    val replayListLV: LiveData<List<UserVideoFragment>> = _replayListLV
    private val deleteParam = MutableLiveData<String>()
    val replayRsp: LiveData<Resource<UserVideosQuery.Data>>
    val deleteParamData: LiveData<Resource<PastbroadcastDeleteMutation.Data>>

    fun deletReplay(permlink: String) {
        deleteParam.value = permlink
    }

    fun setUserName(username: String?) {
        this.username = username
        refresh()
    }

    fun refresh() {
        // A null cursor makes the query start from the first page and makes processResponse clear
        // replayList before adding.
        pageInfo = null
        usernameParam.value = username
    }

    fun loadMore() {
        // Re-emitting the same username re-runs switchMap; the cursor is kept, so the next 20
        // videos follow the last ones.
        usernameParam.value = username
    }

    fun reset() {
        username = null
        replayList.clear()
        pageInfo = null
        _replayListLV.value = replayList
    }

    init {
        replayRsp = usernameParam.switchMap {
            FlowDataSource(
                {
                    val query = UserVideosQuery.builder().username(username!!).first(20).after(pageInfo?.endCursor()).build()

                    httpClient.query(query).toFlow().first()
                },
                processResponse = { response ->
                    val list = response.data?.user()?.videos()?.list()
                    if (list != null) {
                        val videos = list.map { i -> i.fragments().userVideoFragment() }
                        // No page info means the first page was loaded, so older results are dropped
                        if (pageInfo == null) {
                            replayList.clear()
                        }
                        replayList.addAll(videos)
                    }
                    _replayListLV.postValue(replayList)
                    pageInfo = response.data?.user()?.videos()?.pageInfo()?.fragments()?.pageInfoFragment()
                    response.data
                }
            ).dataSource.asLiveData()
        }
        deleteParamData = deleteParam.switchMap {
            FlowDataSource(
                {
                    val mutationDelet = PastbroadcastDeleteMutation.builder().permlink(it).build()
                    httpClient.mutate(mutationDelet).toFlow()
                        .first()
                },
                processResponse = { response -> response.data }
            ).dataSource.asLiveData()
        }
    }
}
