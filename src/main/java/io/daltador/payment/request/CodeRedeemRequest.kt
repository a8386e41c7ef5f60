/*
 * Holds a code and a recaptcha token for redemption; redeem stores both, and the code goes into
 * LiveData.
 */
package io.daltador.payment.request

import androidx.lifecycle.MutableLiveData

import io.daltador.common.request.BaseRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

class CodeRedeemRequest(lifecycle: CoroutineScope = GlobalScope) :
        BaseRequest(lifecycle) {
    private val codeParam = MutableLiveData<String>()
    private var recaptcha: String? = null

    fun redeem(code: String?, recaptcha: String?) {
        // The token is stored before codeParam changes, so it is already in place when the new
        // code value is published.
        this.recaptcha = recaptcha
        codeParam.value = code
    }
}
