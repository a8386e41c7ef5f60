/*
 * Models the discount on a purchase option: None has none, General takes a caller rate,
 * FirstMonthDiscount fixes one.
 */
package io.daltador.model

import com.android.billingclient.api.ProductDetails

sealed class Discount(
    val hasDiscount: Boolean = false,
    val discountOffRate: Float = 0f,
    val normalProduct: ProductDetails? = null,
) {
    object None : Discount()
    class General(rate: Float, normalProduct: ProductDetails? = null) :
        Discount(true, rate, normalProduct)
    /**
     * The off-rate here is always 34, whatever product is passed.
     */
    class FirstMonthDiscount(normalProduct: ProductDetails? = null) :
        Discount(true, 34f, normalProduct)

}
