/*
 * Until the first requestBanCheck nothing is queried; each call makes switchMap build a fresh
 * FlowDataSource that runs IsBlockedRegionQuery once and emits the first response's data through
 * banData as a Resource. banData and its last value are shared by every observer in the process.
 */
package io.daltador.common.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.IsBlockedRegionQuery

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.vo.Resource

import kotlinx.coroutines.flow.first

/**
 * One shared check whether the server blocks the region the app is used from. Being one object for
 * the whole process, it builds its client at each check, so the check goes to the current server.
 */
object BanRegionCheckRequest : BaseRequest() {

    private val checkParam = MutableLiveData<Any?>()

    val banData: LiveData<Resource<IsBlockedRegionQuery.Data>> = Transformations.switchMap(checkParam) {
        FlowDataSource({
            createClient().query(IsBlockedRegionQuery.builder().build()).toFlow().first()
        }, processResponse = { it.data }).dataSource.asLiveData()
    }

    fun requestBanCheck() {
        // This uses setValue, so requestBanCheck must be called on the main thread.
        checkParam.value = null
    }
}
