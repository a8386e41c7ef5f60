/*
 * Data class holding one nullable reason string, compared and hashed by value.
 */
package io.daltador.sub.data.model.bean

data class CancelSubsReason(val reason: String?)
