/*
 * Pairs a result value with a flag telling whether the call succeeded.
 */
package io.daltador.v2.model

data class BaseResult<T>(
    val result: T,
    val success: Boolean
)
