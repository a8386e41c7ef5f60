/*
 * Turns fetch calls into category data exposed as LiveData, through two independent pipelines: a
 * category list and a text search. Each fetch method posts a value into a private MutableLiveData.
 * The matching public LiveData uses switchMap to build a FlowDataSource, which sends one Apollo
 * query and maps the response to its data. Nothing is queried until that LiveData is observed.
 */
package io.daltador.home.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.CategoriesQuery
import go.daltador.DashboardCategorySearchQuery
import go.daltador.type.CategoriesOption
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.util.LanguageUtil
import io.daltador.util.LogUtil
import io.daltador.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchCategoryRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    /**
     * Holds the requested page size; only changes to it drive categoryData.
     */
    private val categoryParams = MutableLiveData<Int>()

    fun fetchCategory(first: Int = 50) {
        // postValue delivers on the main thread later, so if several calls land before then, only
        // the last size is queried.
        categoryParams.postValue(first)
    }

    /**
     * Content and language settings are read when the query is built, so a setting change applies
     * only on the next fetch; after(null) always asks for the first page.
     */
    val categoryData: LiveData<Resource<CategoriesQuery.Data>> = categoryParams.switchMap { first ->
        FlowDataSource(
            callApi = {
                val query = CategoriesQuery.builder()
                    .input(
                        CategoriesOption.builder()
                            .first(first)
                            .showNSFW(Utils.getNSFW())
                            .userLanguageCode(LanguageUtil.getSelectLanguageInfo().selectedLAnguage)
                            .showMatureContent(Utils.showMatureTag())
                            .after(null)
                            .languageID(null)
                            .build()
                    ).build()

                httpClient.query(query).toFlow().first()
            },
            processResponse = {
                it.data
            }
        ).dataSource.asLiveData()
    }


    private val categoryText = MutableLiveData<String>()

    fun fetchSearchCategory(text:String){
        categoryText.postValue(text)
    }

    /**
     * Works like categoryData but is keyed by the search text; each posted text builds a fresh
     * FlowDataSource in place of the previous one.
     */
    val categorySearchData: LiveData<Resource<DashboardCategorySearchQuery.Data>> = categoryText.switchMap { text ->
        FlowDataSource(
            callApi = {
                val query=DashboardCategorySearchQuery.builder().text(text).build()

                LogUtil.d(text)

                httpClient.query(query).toFlow().first()
            },
            processResponse = {
                it.data
            }
        ).dataSource.asLiveData()
    }

}
