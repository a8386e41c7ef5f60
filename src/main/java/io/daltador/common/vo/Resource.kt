/*
 * None of the factories sets code, so it stays null unless the constructor is called directly;
 * succeed looks only at status, so a success can still carry null data.
 */
package io.daltador.common.vo

/**
 * A loaded value with its status; message and code describe an error.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?, val code: Int? = null) {

    fun succeed(): Boolean = status == Status.SUCCESS

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
