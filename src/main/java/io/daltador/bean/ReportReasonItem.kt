/*
 * Pairs a reason's display text and value with a mutable selection flag.
 */
package io.daltador.bean

data class ReportReasonItem (
    val text: String,
    val reason: String,
    var selected: Boolean = false
)
