/*
 * Immutable event payload carrying a single boolean enable flag, compared by value.
 */
package io.daltador.eventbus

data class SendChatEnableEvent(val enable: Boolean)
