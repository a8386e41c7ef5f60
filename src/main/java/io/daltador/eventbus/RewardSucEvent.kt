/*
 * Immutable event payload holding the integer reward field, compared by value.
 */
package io.daltador.eventbus

data class RewardSucEvent(val reward: Int)
