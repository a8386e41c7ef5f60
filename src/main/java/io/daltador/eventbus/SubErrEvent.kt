package io.daltador.eventbus

/**
 * A subscription purchase failed, with the message to show.
 */
data class SubErrEvent(val reason: String?)
