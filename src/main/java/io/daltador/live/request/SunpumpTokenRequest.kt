/*
 * Fetches SunPump tokens for a username through a GraphQL query and exposes the result as
 * LiveData. The username lives in a plain field. usernameParam only triggers switchMap, and the
 * query reads the field rather than the emitted value.
 */
package io.daltador.live.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.GetSunPumpTokensQuery

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class SunpumpTokenRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle){
    private val usernameParam = MutableLiveData<String>()
    private var userName: String? = ""

    val sunPumpTokensData =
        usernameParam.switchMap {
            FlowDataSource(callApi = {
                httpClient.query(GetSunPumpTokensQuery.builder().username(userName!!).build()).toFlow().first()
            }, processResponse = {
                it.data
            }).dataSource.asLiveData()
        }

    fun setUserName(userName: String?) {
        this.userName = userName
        refresh()
    }

    /**
     * Re-emitting the stored name reruns the query even when the name has not changed.
     */
    fun refresh(){
        usernameParam.value = userName
    }
}
