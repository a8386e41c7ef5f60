/*
 * Immutable event payload naming a streamer, compared by value as a data class.
 */
package io.daltador.eventbus

data class GiftSubSendEvent (val streamer: String)
