/*
 * Pages through a user's past broadcasts with a GraphQL query and deletes single broadcasts by
 * permlink. Setting the username LiveData drives each load. Every emission builds a
 * FlowDataSource: its callApi asks for 20 items after the stored cursor, and its processResponse
 * appends the items to a shared list, posts that list and saves the new cursor. refresh clears the
 * cursor so the next page replaces the list, while loadMore keeps it so results are appended.
 * Deletion runs through a separate LiveData, and its result does not change the loaded list.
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
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchProfileCenterReplayRequest(lifecycle: CoroutineScope = GlobalScope) :
    BaseRequest(lifecycle) {

    private val usernameParam = MutableLiveData<String>()
    /**
     * Collects every loaded page; _replayListLV holds and posts this same list instance.
     */
    private val replayList: MutableList<ReplayFragment> = mutableListOf()
    private val _replayListLV =
        MutableLiveData<List<ReplayFragment>>(replayList)
    val replayListLV: LiveData<List<ReplayFragment>> = _replayListLV

    private val deleteParam = MutableLiveData<String>()

    /**
     * Read with !! when a query runs, so it must be non-null before refresh or loadMore triggers a
     * load.
     */
    private var userName: String? = ""

    // Cursor of the last loaded page; null means the next load starts from the first page.
    var pageInfo: PageInfoFragment? = null
        private set
    /**
     * Each value set on usernameParam, even a repeated one, creates a new request, which runs only
     * while this LiveData is observed.
     */
    val replayRsp: LiveData<Resource<ReplayQuery.Data>> =
        usernameParam.switchMap {
            FlowDataSource(
                callApi = {
                    val replayQuery = ReplayQuery.builder().username(userName!!).first(20)
                        .after(pageInfo?.endCursor()).build()
                    httpClient.query(replayQuery).toFlow().first()
                },
                processResponse = { rsp ->
                    rsp.data?.user()?.pastBroadcastsV2()?.list()?.map {
                        it.fragments().replayFragment()
                    }?.let {
                        // A null cursor marks the first page, so earlier pages are dropped before
                        // the new items are added.
                        if (pageInfo == null) {
                            replayList.clear()
                        }
                        replayList.addAll(it)
                    }
                    _replayListLV.postValue(replayList)
                    pageInfo =
                        rsp.data?.user()?.pastBroadcastsV2()?.pageInfo()?.fragments()
                            ?.pageInfoFragment()
                    rsp.data
                }
            ).dataSource.asLiveData()
        }

    val deleteParamData: LiveData<Resource<PastbroadcastDeleteMutation.Data>> =
        deleteParam.switchMap { permlink ->
            FlowDataSource(
                callApi = {
                    val pastbroadcastDeleteMutation =
                        PastbroadcastDeleteMutation.builder().permlink(permlink).build()
                    httpClient.mutate(pastbroadcastDeleteMutation).toFlow().first()
                },
                processResponse = {
                    it.data
                }
            ).dataSource.asLiveData()
        }

    /**
     * Uses setValue, so it must be called on the main thread; the outcome arrives on
     * deleteParamData.
     */
    fun deletReplay(permlink: String) {
        deleteParam.value = permlink
    }

    fun getUsername(): String? {
        return userName
    }

    fun refresh() {
        pageInfo = null
        usernameParam.value = getUsername()
    }

    fun loadMore() {
        usernameParam.value = getUsername()
    }

    fun setUserName(username: String?) {
        this.userName = username
        refresh()
    }

    /**
     * Unlike refresh, this starts no query; observers just receive the now empty list.
     */
    fun reset() {
        userName = null
        replayList.clear()
        pageInfo = null
        _replayListLV.value = replayList
    }

}
