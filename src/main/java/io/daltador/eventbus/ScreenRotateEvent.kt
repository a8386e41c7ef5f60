/*
 * Immutable event payload with one boolean enable flag, compared by value.
 */
package io.daltador.eventbus

data class ScreenRotateEvent(val enable: Boolean)
