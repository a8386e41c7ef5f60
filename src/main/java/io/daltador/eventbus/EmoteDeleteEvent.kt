package io.daltador.eventbus

import go.daltador.type.EmoteLevel

/**
 * Equal when both name and level match.
 */
data class EmoteDeleteEvent(val name: String, val level: EmoteLevel)
