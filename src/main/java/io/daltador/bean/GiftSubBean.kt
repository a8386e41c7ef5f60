/*
 * Immutable pair of a gift-sub count and a price, both Int.
 */
package io.daltador.bean

data class GiftSubBean(val count: Int, val price: Int)
