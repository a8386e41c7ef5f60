/*
 * Diamond version of the history list: it fetches pages through the shared view model and observes
 * diamondTransactionPageController, treating a missing page response as having no more pages.
 */
package io.daltador.app.wallet

import androidx.lifecycle.LiveData
import io.daltador.model.TransactionHistoryModel

class WalletTransactionHistoryDiamondFragment : WalletTransactionHistoryBaseFragment() {
    override fun fetchTransactions(refresh: Boolean) {
        viewModel.fetchDiamondTransactions(refresh)
    }

    override fun getTransactionHistoryLiveData(): LiveData<List<TransactionHistoryModel>> {
        return viewModel.diamondTransactionPageController.pageDateEvent as LiveData<List<TransactionHistoryModel>>
    }

    override fun hadMorePage(): Boolean {
        return viewModel.diamondTransactionPageController.pageResponse?.hasMore ?: false
    }
}
