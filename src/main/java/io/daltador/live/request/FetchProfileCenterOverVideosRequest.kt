/*
 * Loads a user's videos from a GraphQL query in pages of 20, exposes the growing list as LiveData,
 * and deletes a past broadcast by permlink. Writing usernameParam, via setUserName, refresh or
 * loadMore, makes switchMap start a new query from the current pageInfo cursor. The response
 * handler replaces or extends replayList, posts it, then stores the next cursor. Deletion follows
 * the same trigger pattern through deleteParam, and reset clears the name, list and cursor.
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

class FetchProfileCenterOverVideosRequest(lifecycle: CoroutineScope = GlobalScope) :
    BaseRequest(lifecycle) {
    /**
     * Works only as a trigger: the switchMap lambda ignores the emitted value and reads userName
     * instead.
     */
    private val usernameParam = MutableLiveData<String>()
    private var userName: String? = ""
    /**
     * The same list instance is posted on every update, so observers receive one mutating object
     * rather than snapshots.
     */
    private val replayList: MutableList<UserVideoFragment> = mutableListOf()
    private val _replayListLV = MutableLiveData<List<UserVideoFragment>>(replayList)
    val replayListLV: LiveData<List<UserVideoFragment>> = _replayListLV

    private val replayRsp =
        usernameParam.switchMap {
            FlowDataSource(callApi = {
                httpClient.query(
                    UserVideosQuery.builder()
                        .username(userName!!)
                        .first(20)
                        .after(pageInfo?.endCursor())
                        .build()
                )
                    .toFlow()
                    .first()
            }, processResponse = { response ->
                response.data?.user()?.videos()?.list()
                    ?.map { it.fragments().userVideoFragment() }?.apply {
                        // a fresh page (no cursor yet) replaces the previously loaded items
                        if (pageInfo == null) {
                            replayList.clear()
                        }
                        replayList.addAll(this)
                    }
                _replayListLV.postValue(replayList)
                pageInfo = response.data?.user()?.videos()?.pageInfo()?.fragments()?.pageInfoFragment()
                response.data
            }).dataSource.asLiveData()
        }

    private val deleteParam = MutableLiveData<String>()

     val deleteParamData =
        deleteParam.switchMap { tag: String ->
            FlowDataSource(callApi = {
                httpClient.mutate(PastbroadcastDeleteMutation.builder().permlink(tag).build())
                    .toFlow().first()
            }, processResponse = { response ->
                response.data
            }).dataSource.asLiveData()
        }
    /**
     * Null means the next query starts from the beginning and the response replaces the list.
     */
    var pageInfo: PageInfoFragment? = null
        private set

    fun getReplayRsp(): LiveData<Resource<UserVideosQuery.Data>> {
        return replayRsp
    }

    fun deletReplay(permlink:String) {
        // These calls use setValue, so they must run on the main thread.
        deleteParam.value = permlink
    }

    fun getUsername(): String? = userName

    fun setUserName(userName: String?) {
        this.userName = userName
        refresh()
    }

    fun refresh() {
        // Clearing the cursor first makes the triggered response clear replayList instead of
        // appending to it.
        pageInfo = null
        usernameParam.value = userName
    }

    fun loadMore() {
        // The cursor is kept, so the next 20 items are appended.
        usernameParam.value = userName
    }

    fun reset(){
        userName = null
        replayList.clear()
        pageInfo = null
        _replayListLV.value = replayList

    }
}
