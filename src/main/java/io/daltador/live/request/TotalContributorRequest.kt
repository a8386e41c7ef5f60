/*
 * Fetches a user's top contributions for one summary rule through an Apollo GraphQL query and
 * exposes them as LiveData. setUserName stores the name and refresh pushes it into usernameParam,
 * which makes switchMap build a new FlowDataSource. That source takes the first response of the
 * query flow, refills the shared contributors list and posts it to _contributorsLV, while the
 * response data reaches contributorsRsp observers.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toFlow

import go.daltador.TotalContributorQuery
import go.daltador.type.ContributionSummaryRule

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class TotalContributorRequest(val rule: ContributionSummaryRule,  lifecycle: CoroutineScope = GlobalScope): BaseRequest(lifecycle){
    private val usernameParam = MutableLiveData<String>()

    private var userName: String? = ""
    /**
     * The same list instance is posted to _contributorsLV and returned by getContributorsList, so
     * later clear and addAll calls change what earlier receivers hold.
     */
    private val contributors: MutableList<TotalContributorQuery.List> = ArrayList()

    private val _contributorsLV: MutableLiveData<List<TotalContributorQuery.List>> =
        MutableLiveData()
    /**
     * Each value set on usernameParam, including the same name again, starts a new query; nothing
     * runs until contributorsRsp has an active observer.
     */
    val contributorsRsp: LiveData<Resource<TotalContributorQuery.Data>> = usernameParam.switchMap{
        FlowDataSource(callApi = {
            val query = TotalContributorQuery.builder().username(userName!!).rule(rule).build()
            val call: ApolloQueryCall<TotalContributorQuery.Data> =
                httpClient.query(query)
            val responseFlow: Flow<Response<TotalContributorQuery.Data>> = call.toFlow()
            responseFlow.first()
        }, processResponse = {
            contributors.clear()
            it.data?.user()?.topContributions()?.list()
                ?.let { list -> contributors.addAll(list) }
            _contributorsLV.postValue(contributors)
            it.data
        }).dataSource.asLiveData()
    }

    fun getContributorsLV(): LiveData<List<TotalContributorQuery.List>> {
        return _contributorsLV
    }

    fun getContributorsList(): List<TotalContributorQuery.List> {
        return contributors
    }

    fun reset() {
        userName = null
        contributors.clear()
        // Uses setValue, unlike postValue in processResponse, so reset must run on the main
        // thread.
        _contributorsLV.value = contributors
    }


    fun getUsername(): String? {
        return userName
    }

    fun setUserName(userName: String?) {
        this.userName = userName
        refresh()
    }

    fun refresh() {
        // Assigning value directly requires the main thread, which also applies to setUserName.
        usernameParam.value = userName
    }
}
