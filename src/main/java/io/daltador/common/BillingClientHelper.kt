/*
 * Keeps one shared Play Billing client for the whole app, built lazily from the application
 * context with this object as its purchase listener. getClient suspends its caller until that
 * client is connected: it returns at once when the client is ready, or else starts a connection
 * and resumes with the client or an exception. Purchase update callbacks reach onPurchasesUpdated.
 */
package io.daltador.common

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.daltador.DaltaDorApp
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object BillingClientHelper : PurchasesUpdatedListener {
    private val clientState = 2
    /**
     * Built on first access, not when the object loads, so the application context must be
     * available by then.
     */
    val client by lazy {
        BillingClient.newBuilder(DaltaDorApp.getContext())
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    /** Returns the billing client, connecting it first when it is not ready yet. */
    private suspend fun getClient(): BillingClient {
        if (client.isReady) {
            return client
        }
        // The coroutine stays suspended until one of the two listener callbacks below resumes it.
        return suspendCoroutine {
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        it.resume(client)
                    } else {
                        // The message is the numeric response code, then " : ", then the client's
                        // debug message.
                        it.resumeWithException(Exception(result.responseCode.toString() + " : " + result.debugMessage))
                    }

                }

                // A disconnect before setup finishes fails the waiting caller rather than
                // retrying.
                override fun onBillingServiceDisconnected() {
                    it.resumeWithException(Exception("BillingServiceDisconnected"))
                }

            })
        }
    }

    // Purchase updates are not handled here.
    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
    }

}
