package io.daltador.common.vo

/**
 * Status of a resource.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
