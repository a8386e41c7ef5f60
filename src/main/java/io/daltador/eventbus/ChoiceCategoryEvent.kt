/*
 * Same fields as CategoryEvent, but a distinct type that subscribers can tell apart.
 */
package io.daltador.eventbus

data class ChoiceCategoryEvent(val title: String, val backendID: Int)
