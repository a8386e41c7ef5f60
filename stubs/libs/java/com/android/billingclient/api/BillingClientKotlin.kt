// Stand-in for Google Play Billing KTX 7.x (com.android.billingclient.api), a service not reachable
// here: the suspending forms of the BillingClient queries and their results.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCoroutine { cont ->
        queryProductDetailsAsync(params) { billingResult, list -> cont.resume(ProductDetailsResult(billingResult, list)) }
    }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCoroutine { cont ->
        queryPurchasesAsync(params) { billingResult, list -> cont.resume(PurchasesResult(billingResult, list)) }
    }
