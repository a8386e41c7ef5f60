/*
 * Value wrapping a single flag; two instances are equal when their flags match.
 */
package io.daltador.eventbus

data class ChatVerifiedEvent(val value: Boolean)
