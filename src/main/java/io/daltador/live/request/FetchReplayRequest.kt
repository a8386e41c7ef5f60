/*
 * Loads a user's past broadcasts ten at a time into a shared list and deletes single broadcasts by
 * permlink. Setting the user name or calling refresh clears the stored cursor, so the next query
 * starts from the first page and its results replace the list; loadMore keeps the cursor, so the
 * results are appended. Each response posts the list and stores the new cursor.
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

class FetchReplayRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    /**
     * Page info from the last response; its end cursor is the after argument of the next query,
     * and null means start over.
     */
    var pageInfo: PageInfoFragment? = null
        private set
    val username: String?
        get() = userName

    private val usernameParam = MutableLiveData<String?>()
    internal var userName: String? = ""
    internal val replayList = mutableListOf<ReplayFragment>()
    /**
     * Starts out holding the same list instance that responses fill.
     */
    internal val _replayListLV = MutableLiveData<List<ReplayFragment>>(replayList)
    val replayListLV: LiveData<List<ReplayFragment>> = _replayListLV
    private val deleteParam = MutableLiveData<String>()

    /**
     * Each value set on usernameParam starts a new query, but only while this LiveData is
     * observed.
     */
    val replayRsp: LiveData<Resource<ReplayQuery.Data>> = usernameParam.switchMap {
        FlowDataSource(
            callApi = {
                val query = ReplayQuery.builder().username(userName!!).first(10)
                    .after(pageInfo?.endCursor()).build()
                httpClient.query(query).toFlow().first()
            },
            processResponse = {
                it.data?.user()?.pastBroadcastsV2()?.list()?.let { list: List<ReplayQuery.List> ->
                    val newList = list.map { it.fragments().replayFragment() }
                    // With no cursor this page is the first, so earlier items are dropped before
                    // the new ones are added.
                    if (pageInfo == null) {
                        // refresh
                        replayList.clear()
                    }
                    replayList.addAll(newList)
                }
                _replayListLV.postValue(replayList)

                pageInfo = it.data?.user()?.pastBroadcastsV2()?.pageInfo()?.fragments()?.pageInfoFragment()

                it.data
            }).dataSource.asLiveData()
    }

    /**
     * Each permlink given to deletReplay starts one delete mutation.
     */
    val deleteParamData: LiveData<Resource<PastbroadcastDeleteMutation.Data>> =
        deleteParam.switchMap {
            FlowDataSource(
                callApi = {
                    val mutation = PastbroadcastDeleteMutation.builder().permlink(it).build()
                    httpClient.mutate(mutation).toFlow().first()
                },
                processResponse = {
                    it.data
                }).dataSource.asLiveData()
        }


    fun deletReplay(permlink: String) {
        deleteParam.value = permlink
    }

    fun setUserName(userName: String?) {
        this.userName = userName
        refresh()
    }

    /**
     * Clearing the cursor first makes the query treat its result as a fresh first page.
     */
    fun refresh() {
        pageInfo = null
        usernameParam.value = userName
    }

    fun loadMore() {
        usernameParam.value = userName
    }

    /**
     * Empties the list without a query and leaves the cursor as it was.
     */
    fun reset() {
        userName = null
        replayList.clear()
        _replayListLV.value = replayList
    }
}
