/*
 * Fetches subscription benefit data for a username. Each name passed to requestBenefit switches
 * subBenefitData to a new FlowDataSource, which runs the GraphQL query, keeps only the first
 * response, and exposes its data as LiveData.
 */
package io.daltador.sub.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.SubBenefitQuery
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import kotlinx.coroutines.flow.first

class QuerySubBenefitRequest : BaseRequest() {

    private val subBenefitQueryParams = MutableLiveData<String>()

    /**
     * switchMap drops the previous source when a new name arrives. The query only runs while
     * subBenefitData has an active observer.
     */
    val subBenefitData: LiveData<Resource<SubBenefitQuery.Data>> = subBenefitQueryParams.switchMap {
        FlowDataSource(callApi = {
            val query = SubBenefitQuery.builder().username(it).build()
            httpClient.query(query).toFlow().first()
        }, processResponse = {
            it.data
        }).dataSource.asLiveData()
    }

    fun requestBenefit(userName: String) {
        subBenefitQueryParams.value = userName
    }
}
