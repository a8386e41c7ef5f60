/*
 * Pairs an emote fragment with its level and an optional, mutable streamer name.
 */
package io.daltador.eventbus

import go.daltador.fragment.EmoteFragment
import go.daltador.type.EmoteLevel

data class EmoteAddEvent(
    @JvmField val emote: EmoteFragment,
    @JvmField val level: EmoteLevel,
    @JvmField var streamer: String?
) {

    /**
     * Leaves streamer null.
     */
    constructor(
        emote: EmoteFragment,
        level: EmoteLevel
    ) : this(emote, level, null)


    /**
     * Fixes the level to CHANNEL_LEVEL.
     */
    constructor(
        emote: EmoteFragment,
        streamer: String?
    ) : this(emote, EmoteLevel.CHANNEL_LEVEL, streamer)

}
