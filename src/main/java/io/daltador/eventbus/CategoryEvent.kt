/*
 * Immutable value that pairs a category title with its backend integer ID.
 */
package io.daltador.eventbus

data class CategoryEvent(val title: String, val backendID: Int)
