/*
 * Loads a user's highlight clips page by page, accumulating them in highlightList and republishing
 * that list through highlightListLV. Each assignment to usernameParam makes the switchMap run one
 * query, passing pageInfo's end cursor as the after argument. The response handler appends the new
 * clips, first clearing the list when pageInfo is null, and then stores the returned page info for
 * the next call. refresh clears pageInfo so the next query starts from the first page, while
 * loadMore keeps it to fetch the following page.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.UserHighlightQuery
import go.daltador.fragment.ClipFragment
import go.daltador.fragment.PageInfoFragment
import go.daltador.type.ClipSortOrder
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.util.UserUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchUserHighlightRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    /**
     * Holds the page info from the last response; null means the next query requests the first
     * page.
     */
    var pageInfo: PageInfoFragment? = null
        private set
    private val usernameParam = MutableLiveData<String>()
    private var userName: String? = ""
    private val highlightList: MutableList<ClipFragment> = mutableListOf()
    /**
     * Starts out holding the same list instance that later pages are added to, so observers get
     * that one object each time.
     */
    private val _highlightListLV = MutableLiveData<List<ClipFragment>>(highlightList)
    val highlightListLV: LiveData<List<ClipFragment>> = _highlightListLV
    val highlightRsp: LiveData<Resource<UserHighlightQuery.Data>> = usernameParam.switchMap {
            FlowDataSource<Response<UserHighlightQuery.Data>, UserHighlightQuery.Data>(
                callApi = {
                    val query =
                        UserHighlightQuery.builder().username(usernameParam.value!!)
                            .order(ClipSortOrder.CREATEDAT).after(pageInfo?.endCursor())
                            .isLoggedIn(UserUtil.getInstance().user != null)
                            .build()
                    val call = httpClient.query(query)
                    call.toFlow().first()
                },
                processResponse = { response ->
                    val data = response.data
                    //整合所有数据
                    data?.user()?.clips()?.let { highlight ->

                        highlight.list()?.map {
                            it.fragments().clipFragment()
                        }?.let { datas ->
                            // no page cursor means this is the first page, so drop the old items
                            if (pageInfo == null) {
                                highlightList.clear()
                            }
                            // The null check above reads pageInfo before this response's page info
                            // replaces it, so only a refresh or the first load clears the old
                            // clips.
                            highlightList.addAll(datas)
                        }
                    }
                    _highlightListLV.postValue(highlightList)
                    pageInfo = response.data?.user()?.clips()?.pageInfo()?.fragments()?.pageInfoFragment()
                    response.data
                }).dataSource.asLiveData()
    }


    fun getUsername(): String? {
        return userName
    }

    /**
     * Setting a name also restarts paging, because refresh clears the cursor before triggering the
     * query.
     */
    fun setUserName(userName: String?) {
        this.userName = userName
        refresh()
    }

    fun refresh() {
        pageInfo = null
        usernameParam.value = userName
    }

    /**
     * pageInfo is left unchanged, so the query continues from the last end cursor. Setting the
     * same name again still triggers the switchMap, because MutableLiveData emits every
     * assignment.
     */
    fun loadMore() {
        usernameParam.value = userName
    }


    /**
     * Clears the name and the list, but leaves pageInfo and usernameParam as they were. Because it
     * uses value rather than postValue, it must be called on the main thread.
     */
    fun reset() {
        userName = null
        highlightList.clear()
        _highlightListLV.value = highlightList
    }


}
