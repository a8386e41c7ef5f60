package io.daltador.eventbus

import go.daltador.type.EmoteLevel

/**
 * Equal when both name and level match.
 */
data class EmoteDeleteEvent(@JvmField val name: String?, @JvmField val level: EmoteLevel?) {
    /**
     * Set only by the one-argument constructor: true puts the emote grids into delete mode, false
     * takes them out of it.
     */
    @JvmField
    var deleteMode = false

    constructor(deleteMode: Boolean) : this(null, null) {
        this.deleteMode = deleteMode
    }
}
