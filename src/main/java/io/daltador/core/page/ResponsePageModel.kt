/*
 * Holds one page of items and the cursor for fetching the next page.
 */
package io.daltador.core.page

data class ResponsePageModel<T, E>(
    val hasCursor: String? = "",
    val hasMore: Boolean? = false,
    val data: List<E>? = emptyList()
)
