/*
 * Holds one emoji list tagged with its level, streamer and user avatar.
 */
package io.daltador.bean

data class EmojiBean(
    val level: EmojiLevel,
    val streamer: String,
    val userAvatar: String,
    val emojis: List<String>,
)
