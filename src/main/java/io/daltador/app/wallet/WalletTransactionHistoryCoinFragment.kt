/*
 * Coin version of the history list: it fetches pages through the shared view model and observes
 * coinTransactionPageController, treating a missing page response as having no more pages.
 */
package io.daltador.app.wallet

import androidx.lifecycle.LiveData
import io.daltador.model.TransactionHistoryModel

class WalletTransactionHistoryCoinFragment : WalletTransactionHistoryBaseFragment() {
    override fun fetchTransactions(refresh: Boolean) {
        viewModel.fetchCoinTransactions(refresh)
    }

    override fun getTransactionHistoryLiveData(): LiveData<List<TransactionHistoryModel>> {
        return viewModel.coinTransactionPageController.pageDateEvent as LiveData<List<TransactionHistoryModel>>
    }

    override fun hadMorePage(): Boolean {
        return viewModel.coinTransactionPageController.pageResponse?.hasMore ?: false
    }
}
