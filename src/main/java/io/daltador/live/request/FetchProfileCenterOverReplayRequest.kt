/*
 * Loads a user's past broadcasts page by page through a GraphQL query and deletes one through a
 * mutation, exposing both as LiveData. Writing to usernameParam makes switchMap start a new
 * FlowDataSource call. The query reads _username and the current pageInfo cursor. refresh clears
 * the cursor so the response replaces replayList, while loadMore keeps it so results are appended.
 * Deletion runs separately, driven by deleteParam.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.PastbroadcastDeleteMutation
import go.daltador.ReplayQuery
import go.daltador.fragment.PageInfoFragment
import go.daltador.fragment.ReplayFragment
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchProfileCenterOverReplayRequest(
    lifecycle: CoroutineScope = GlobalScope
) :
    BaseRequest(lifecycle) {

    /**
     * Acts only as a trigger, since the query reads _username rather than the emitted value.
     */
    private val usernameParam = MutableLiveData<String?>()
    private var _username: String? = ""
    /**
     * End cursor of the last page loaded; null makes the next query fetch from the start.
     */
    var pageInfo: PageInfoFragment? = null
        private set

    /**
     * Pages accumulate here, and the same list instance is what gets posted.
     */
    private val replayList = mutableListOf<ReplayFragment>()
    private val _replayListLV = MutableLiveData<List<ReplayFragment>>(replayList)
    val replayListLV: LiveData<List<ReplayFragment>> = _replayListLV
    /**
     * Each emission asks for 20 items after the stored cursor, so a second call with the first
     * page's cursor set asks for items 21–40.
     */
    val replayRsp = usernameParam.switchMap { username ->
        FlowDataSource(
            callApi = {
                httpClient.query(
                    ReplayQuery.builder()
                        .username(_username!!)
                        .first(20)
                        .after(pageInfo?.endCursor())
                        .build()
                ).toFlow().first()
            },
            processResponse = {
                it.data?.user()?.pastBroadcastsV2()?.list()?.let {
                    val output = it.map {
                        it.fragments().replayFragment()
                    }
                    // No page cursor means this is the first page, so start the list over
                    if (pageInfo == null)
                        replayList.clear()
                    replayList.addAll(output)
                }
                _replayListLV.postValue(replayList)
                pageInfo = it.data?.user()?.pastBroadcastsV2()?.pageInfo()?.fragments()?.pageInfoFragment()
                it.data
            }
        ).dataSource.asLiveData()
    }

    private val deleteParam = MutableLiveData<String>()
    val deleteParamData = deleteParam.switchMap { permlink ->
        FlowDataSource(callApi = {
            httpClient.mutate(
                PastbroadcastDeleteMutation.builder()
                    .permlink(permlink)
                    .build()
            ).toFlow().first()
        },
            processResponse = {
                it.data
            }).dataSource.asLiveData()
    }

    fun deletReplay(permlink: String) {
        deleteParam.value = permlink
    }

    val username: String?
        get() = _username

    fun setUserName(userName: String?) {
        _username = userName
        refresh()
    }

    /**
     * Clearing the cursor before emitting makes the coming response start the list over.
     */
    fun refresh() {
        pageInfo = null
        usernameParam.value = _username
    }

    /**
     * Keeps pageInfo, so results are appended.
     */
    fun loadMore() {
        usernameParam.value = _username
    }

    /**
     * Clears local state without any network call.
     */
    fun reset() {
        _username = null
        replayList.clear()
        pageInfo = null
        _replayListLV.value = replayList
    }
}
