/*
 * Immutable event payload carrying one integer value, compared by value as a data class.
 */
package io.daltador.eventbus

data class RefreshCommentCountEvent(val value: Int)
