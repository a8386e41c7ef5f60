/*
 * Holds a result, a success flag and an exception, which cannot be null.
 */
package io.daltador.v2.model

data class ExceptionResult<T, E : Exception>(
    val result: T,
    val success: Boolean,
    val exception: E
)
