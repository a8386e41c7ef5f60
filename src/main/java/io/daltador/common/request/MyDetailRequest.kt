/*
 * Each refresh on the main thread makes switchMap swap in a new FlowDataSource that runs
 * MyDetailQuery once and emits the first response's data through myDetailRsp as a Resource.
 * Nothing is queried before the first refresh, and once a newer refresh switches sources, an older
 * fetch no longer reaches observers.
 */
package io.daltador.common.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.MyDetailQuery

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.vo.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class MyDetailRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {

    private val detailParam = MutableLiveData<Any?>()

    /**
     * The signed-in user's profile with its counts, fetched again on each refresh.
     */
    val myDetailRsp: LiveData<Resource<MyDetailQuery.Data>> = Transformations.switchMap(detailParam) {
        FlowDataSource({
            httpClient.query(MyDetailQuery.builder().build()).toFlow().first()
        }, processResponse = { it.data }).dataSource.asLiveData()
    }

    fun refresh() {
        detailParam.value = null
    }
}
