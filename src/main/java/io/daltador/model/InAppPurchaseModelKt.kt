/*
 * Maps a billing product to the list model; formattedPrice stays null when the product has no
 * one-time offer.
 */
package io.daltador.model

import com.android.billingclient.api.ProductDetails

fun ProductDetails.toModel(): InAppPurchaseModel {
    return InAppPurchaseModel(
        formattedPrice = this.oneTimePurchaseOfferDetails?.formattedPrice,
        productDescription = this.description,
        productDetails = this,
    )
}
