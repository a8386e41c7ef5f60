package io.daltador.eventbus

/**
 * The clip with this id was shared.
 */
data class ClipShareEvent(val id: String)
