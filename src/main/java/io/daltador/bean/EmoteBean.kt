/*
 * Pairs an emoji level with a list of emote fragments that can be changed or replaced.
 */
package io.daltador.bean

import go.daltador.fragment.EmoteFragment

data class EmoteBean(
    val level: EmojiLevel,
    var emotes: MutableList<EmoteFragment>,
)
