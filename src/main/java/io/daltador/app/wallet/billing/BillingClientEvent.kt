/*
 * Billing flow events: an initial None, Purchased, and VerifyIAP. Update carries a BillingResult
 * with a purchase list that can be null.
 */
package io.daltador.app.wallet.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

sealed class BillingClientEvent {
    /**
     * 初始状态
     */
    object None : BillingClientEvent()

    /**
     * 支付后的更新状态
     */

    object Purchased : BillingClientEvent()

    class Update(val result: BillingResult,val purchases: List<Purchase>?) : BillingClientEvent()

    /**
     * 验证订单
     */
    object VerifyIAP : BillingClientEvent()

}
