/*
 * Nothing is fetched until refresh sets the trigger; switchMap then builds a new FlowDataSource
 * that runs MyBalanceQuery once, keeps only the data of its first response, and feeds balanceRsp
 * as a Resource.
 */
package io.daltador.common.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.MyBalanceQuery

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.vo.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class BalanceRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {

    private val balanceParam = MutableLiveData<Any?>()

    /**
     * The signed-in user's wallet, fetched again on each refresh.
     */
    val balanceRsp: LiveData<Resource<MyBalanceQuery.Data>> = Transformations.switchMap(balanceParam) {
        FlowDataSource({
            httpClient.query(MyBalanceQuery.builder().build()).toFlow().first()
        }, processResponse = { it.data }).dataSource.asLiveData()
    }

    fun refresh() {
        // Call on the main thread, as setValue requires; each assignment, though always null,
        // starts a new fetch.
        balanceParam.value = null
    }
}
