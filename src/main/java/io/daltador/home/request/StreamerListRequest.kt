/*
 * Builds paged live-stream, recommendation and category queries over the GraphQL client and
 * exposes each result as LiveData. Each result LiveData is fed by a private trigger LiveData:
 * setting a fresh Any() on it makes switchMap start a new FlowDataSource that runs its query once.
 * The stream query keeps its paging state in after, collects rows in streamersList and publishes
 * whether more pages exist through enableLoadMore. refresh() resets paging and fires all three
 * queries, while loadMore() fires only the stream query with the stored cursor.
 */
package io.daltador.home.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import go.daltador.CategoriesQuery
import go.daltador.ListRecommendationQuery
import go.daltador.StreamsQuery
import go.daltador.fragment.StreamListFragment
import go.daltador.fragment.UserFragment
import go.daltador.type.CategoriesOption
import go.daltador.type.LivestreamSortOrder
import go.daltador.type.LivestreamsOption

import io.daltador.bean.HomeLIstItemBean
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.util.AppSpUtil
import io.daltador.util.LanguageUtil
import io.daltador.util.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

import com.apollographql.apollo.coroutines.toFlow

class StreamerListRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest() {
    /**
     * Paging cursor sent as the stream query's after; null means the first page, which also clears
     * streamersList before new rows are added.
     */
    @JvmField
    var after: String? = null

    /**
     * Read only when a stream query runs, so set it before calling refresh() or loadMore().
     */
    @JvmField
    var categoryId: Int? = null
    private val queryListLV = MutableLiveData<Any>()
    private val queryChannelLikeListLV = MutableLiveData<Any>()

    /**
     * Collects stream rows across pages, e.g. two pages of 20 give up to 40 rows, minus those with
     * blocked creators.
     */
    val streamersList: MutableList<HomeLIstItemBean> = ArrayList()
    val channelStreamersList: MutableList<StreamListFragment> = ArrayList()
    /**
     * Walks the list with an explicit iterator so rows can be removed in place; a row goes when
     * AppSpUtil reports its creator's display name as blocked. Runs only when the Utils flag
     * checked first is true.
     */
    fun filterBlockList() {
        if (Utils.reviewVersion()) {
            try {
                val iterator: MutableIterator<HomeLIstItemBean> = streamersList.iterator()
                while (iterator.hasNext()) {
                    val fragment: UserFragment = iterator.next().streamListFragmen.creator().fragments()
                        .userFragment()
                    if (AppSpUtil.hasContainsBlock(fragment.displayname())) {
                        iterator.remove()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each trigger runs one stream query for 20 rows after the stored cursor, then updates
     * enableLoadMore, the collected list and the cursor before the raw data is emitted.
     */
    val listRsp: LiveData<Resource<StreamsQuery.Data>> = queryListLV.switchMap { x ->
        FlowDataSource(callApi = {
            var order = LivestreamSortOrder.TRENDING
            // Categories -3, -4 and -5 are listed in mixed order
            if (categoryId == -3 || categoryId == -4 || categoryId == -5) {
                order = LivestreamSortOrder.MIX
            }
            httpClient.query(StreamsQuery.builder()
                .input(LivestreamsOption.builder().first(20).after(after)
                    .categoryID(categoryId).showNSFW(Utils.getNSFW())
                    .userLanguageCode(LanguageUtil.getSelectLanguageInfo().selectedLAnguage)
                    .showMatureContent(Utils.showMatureTag())
                    .order(order).build()
                ).build()).toFlow().first().also { rsp ->
                enableLoadMore.postValue(rsp.data?.livestreams()?.pageInfo()?.fragments()
                    ?.pageInfoFragment()?.hasNextPage() == true)
                // Rows are added only when the response carries livestreams; the block filter then
                // runs again over rows from earlier pages too.
                rsp.data?.livestreams()?.apply {
                    if (after == null) {
                        streamersList.clear()
                    }
                    try {
                        streamersList.addAll(
                            list().map {
                                HomeLIstItemBean(it.fragments().streamListFragment(), 0, false)
                            }
                        )
                    } catch (e: Exception) {
                    }
                    filterBlockList()
                    val newList = streamersList.distinctBy {
                        it.streamListFragmen.creator().fragments().userFragment().displayname()
                    }
                }
                // Stored for the next loadMore(); if the response has no page info it becomes
                // null, so the next call starts again at the first page and clears the list.
                after = rsp.data?.livestreams()?.pageInfo()?.fragments()?.pageInfoFragment()
                    ?.endCursor()
            }
        }, processResponse = { it.data }).dataSource.asLiveData()
    }

    /**
     * Always asks for the first 8 trending streams from cursor "0" with no category, and replaces
     * channelStreamersList on every run instead of appending.
     */
    val channelLikelistRsp: LiveData<Resource<ListRecommendationQuery.Data>> =
        queryChannelLikeListLV.switchMap { x ->
            FlowDataSource(callApi = {
                httpClient.query(ListRecommendationQuery.builder()
                    .input(LivestreamsOption.builder().first(8).after("0")
                        .categoryID(null).showNSFW(Utils.getNSFW())
                        .userLanguageCode(LanguageUtil.getSelectLanguageInfo().selectedLAnguage)
                        .showMatureContent(Utils.showMatureTag())
                        .order(LivestreamSortOrder.TRENDING).build()).build()
                ).toFlow().first().also {
                    it.data?.listRecommendation()?.apply {
                        channelStreamersList.clear()
                        channelStreamersList.addAll(list().map { it.fragments().streamListFragment() })
                        if (Utils.reviewVersion()) {
                            try {
                                // Drops every recommended stream whose creator display name is
                                // blocked, under the same Utils flag as filterBlockList.
                                channelStreamersList.removeAll {
                                    AppSpUtil.hasContainsBlock(
                                        it.creator().fragments().userFragment().displayname()
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }, processResponse = { it.data }).dataSource.asLiveData()
        }
    private val categories = MutableLiveData<Any>()

    /**
     * Fetches the first 15 categories with the same NSFW, language and mature-content settings as
     * the stream query; it keeps no local state.
     */
    val categoriesData: LiveData<Resource<CategoriesQuery.Data>> = categories.switchMap { x ->
        FlowDataSource(callApi = {
            httpClient.query(CategoriesQuery.builder().input(CategoriesOption.builder().first(15)
                .showNSFW(Utils.getNSFW())
                .userLanguageCode(LanguageUtil.getSelectLanguageInfo().selectedLAnguage)
                .showMatureContent(Utils.showMatureTag()).build()).build())
                .toFlow().first()
        }, processResponse = { it.data }).dataSource.asLiveData()
    }
    /**
     * Set with postValue inside the stream query so it can be updated from the thread running the
     * request; true only when the page info reports hasNextPage.
     */
    val enableLoadMore = MutableLiveData(false)

    fun setCategoryId(categoryId: Int?) {
        this.categoryId = categoryId
    }

    /**
     * Clearing after before firing makes the next stream result replace streamersList instead of
     * appending. It sets value, so it must be called on the main thread.
     */
    fun refresh() {
        after = null
        queryListLV.value = Any()
        queryChannelLikeListLV.value = Any()
        categories.value = Any()
    }

    /**
     * Reuses the cursor from the last response, so calling it before any result has arrived loads
     * the first page again.
     */
    fun loadMore() {
        queryListLV.value = Any()
    }
}
