/*
 * Immutable event payload holding the canClaim boolean, compared by value.
 */
package io.daltador.eventbus

data class RewardEvent(val canClaim: Boolean)
