package io.daltador.eventbus

/**
 * The clip with this id was deleted.
 */
data class ClipDeleteEvent(val id: String)
