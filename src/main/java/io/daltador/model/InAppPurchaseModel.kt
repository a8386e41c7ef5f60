/*
 * Pairs a product's display price and description with its billing details and a reassignable
 * discount, and can be selected in a list through isSelected.
 */
package io.daltador.model

import com.android.billingclient.api.ProductDetails
import io.daltador.core.recyclerview.SelectableItem

data class InAppPurchaseModel(
    val formattedPrice: String? = "",
    val productDescription: String? = "",
    val productDetails: ProductDetails? = null,
    val discountProductDetails: ProductDetails? = null,
    var discount: Discount = Discount.None,
) : SelectableItem {
    override var isSelected: Boolean = false
}
