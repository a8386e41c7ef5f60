/*
 * Immutable event payload holding a single boolean value, compared by value.
 */
package io.daltador.eventbus

data class ReplayRefreshEvent(val value: Boolean)
