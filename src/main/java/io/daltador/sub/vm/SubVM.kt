/*
 * Loads gift subscription SKUs for a user: queryGiftSubSku posts userName, and switchMap turns
 * each posted name into a repository query exposed through giftSubSkuData.
 */
package io.daltador.sub.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import go.daltador.GiftSubSkuQuery

import io.daltador.common.vo.Resource
import io.daltador.sub.data.repo.SubRepo
import io.daltador.sub.request.QuerySubBenefitRequest

class SubVM(application: Application) : AndroidViewModel(application) {
    private val repo = SubRepo
    val subBenefitRequest = QuerySubBenefitRequest()
    private val giftSkuQueryParams = MutableLiveData<String>()
    val giftSubSkuData: LiveData<Resource<GiftSubSkuQuery.Data>> = Transformations.switchMap(giftSkuQueryParams) {
        repo.queryGiftSubSku(it)
    }

    /**
     * Must be assigned before queryGiftSubSku, which otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userName: String

    fun queryGiftSubSku() {
        giftSkuQueryParams.postValue(userName)
    }
}
