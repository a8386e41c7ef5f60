/*
 * Four emoji levels that tag both EmojiBean and EmoteBean lists.
 */
package io.daltador.bean

enum class EmojiLevel {
    GLOBAL, MINE, SUBBED, CHANNEL
}
