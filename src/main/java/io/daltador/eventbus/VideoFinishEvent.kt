/*
 * Immutable single-integer value; data class equality compares instances by that one integer.
 */
package io.daltador.eventbus

data class VideoFinishEvent(val value: Int)
