/*
 * Wraps an Apollo GraphQL client in suspend functions that each build one query or mutation, await
 * it on the IO dispatcher and return the response data or a field of it. Absent data becomes null,
 * except in the first-purchase check, which falls back to false. Only the currency exchange
 * inspects its payload for a server error and raises it as ResponseErrorException.
 */
package io.daltador.app.wallet.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await

import go.daltador.ExchangeCurrencyMutation
import go.daltador.GetPurchaseLemonDiscountQuery
import go.daltador.IsFirstLemonPurchaseQuery
import go.daltador.MyBalanceQuery
import go.daltador.TransactionsByCurrencyQuery
import go.daltador.type.Currency
import go.daltador.type.ExchangeCurrencyInput

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletRepository(val client: ApolloClient) {

    suspend fun fetchBalance(): MyBalanceQuery.Wallet? = withContext(Dispatchers.IO) {
        return@withContext client.query(MyBalanceQuery.builder().build()).await().data?.me()?.wallet()
    }

    /**
     * Returns false both when the server answers false and when the data or the field is absent.
     */
    suspend fun fetchIsFirestBuy(userName: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext client.query(IsFirstLemonPurchaseQuery.builder().username(userName).build())
                .await().data?.IsFirstLemonPurchase()?.isFirstLemonPurchase ?: false
    }

    suspend fun fetchProducts(): GetPurchaseLemonDiscountQuery.Data? = withContext(Dispatchers.IO) {
        return@withContext client.query(GetPurchaseLemonDiscountQuery.builder().build())
                .await().data
    }

    /**
     * Always converts from COIN to LEMON; only the amount varies between calls.
     */
    suspend fun exchangeCurrency(amount: String): ExchangeCurrencyMutation.Data? = withContext(Dispatchers.IO) {
        return@withContext client.mutate(ExchangeCurrencyMutation.builder()
                .exchangeInput(ExchangeCurrencyInput.builder()
                        .fromCurrency(Currency.COIN)
                        .toCurrency(Currency.LEMON)
                        .amount(amount)
                        .build()).build())
                .await().data.also {
                    // Throws ResponseErrorException when the payload carries an ErrorFragment;
                    // null data leaves nothing to check, so null is returned.
                    it?.exchangeCurrency().throwErrorFragmentIfNeed()
                }
    }

    /**
     * Requests 20 items per call, with after forwarded as the pagination cursor and defaulting to
     * null.
     */
    suspend fun fetchTransactionsByCurrency(userName: String, currency: Currency, after: String? = null): TransactionsByCurrencyQuery.Data? = withContext(Dispatchers.IO) {
        return@withContext client.query(TransactionsByCurrencyQuery.builder()
                .username(userName)
                .first(20)
                .currency(currency)
                .after(after)
                .build())
                .await().data
    }

}
