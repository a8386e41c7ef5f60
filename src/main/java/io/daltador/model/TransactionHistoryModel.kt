/*
 * Holds one transaction-history row; only date lacks a default.
 */
package io.daltador.model

import go.daltador.type.TransactionDirection

data class TransactionHistoryModel(
    val amount: String = "",
    val date: Long ,
    val transactionType: String? = "",
    val direction: TransactionDirection? = null,
)
