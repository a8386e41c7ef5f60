/*
 * View model holding the payment screens' request objects, each built on viewModelScope, the
 * coroutine scope cancelled when this view model is cleared.
 */
package io.daltador.payment.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.daltador.common.request.BalanceRequest
import io.daltador.home.request.FetchLemonOffRequest
import io.daltador.payment.request.CodeRedeemRequest
import io.daltador.payment.request.ProductsQueryRequest

class LemonsVM(application: Application) : AndroidViewModel(application) {
    val productsQueryRequest = ProductsQueryRequest(viewModelScope)
    val balanceRequest = BalanceRequest(viewModelScope)
    val codeRedeemRequest = CodeRedeemRequest(viewModelScope)
    val lemonOffRequest = FetchLemonOffRequest(viewModelScope)


    /**
     * Reloads products and balance together; the redeem and lemon-off requests are not touched
     * here.
     */
    fun refresh(){
        productsQueryRequest.refreshProducts()
        balanceRequest.refresh()
    }
}
