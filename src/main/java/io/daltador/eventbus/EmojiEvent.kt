/*
 * Value holding one emoji string; data-class equality compares that string.
 */
package io.daltador.eventbus

data class EmojiEvent(val emoji: String)
