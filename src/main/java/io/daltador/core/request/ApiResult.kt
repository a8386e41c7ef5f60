/*
 * Models a request outcome as loading, success with data, or error carrying message, code or
 * cause.
 */
package io.daltador.core.request

sealed class ApiResult<T> {

    data class Success<T>(val data: T) : ApiResult<T>()

    data class Error<T>(
        val message: String = "",
        val code: Int = -1,
        val throwable: Throwable? = null
    ) : ApiResult<T>()

    class Loading<T> : ApiResult<T>()
}
