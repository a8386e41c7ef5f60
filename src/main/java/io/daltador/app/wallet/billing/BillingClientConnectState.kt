/*
 * Connection state of the billing client; Disconnected may carry the failing BillingResult.
 */
package io.daltador.app.wallet.billing

import com.android.billingclient.api.BillingResult

sealed class BillingClientConnectState {
    object Connected : BillingClientConnectState()
    class Disconnected(val result: BillingResult? = null) : BillingClientConnectState()

}
