/*
 * Shows a paged, pull-to-refresh list of wallet transactions, with subclasses supplying the list
 * LiveData to observe, how to fetch a page and whether more pages remain. onViewBindingCreated
 * wires the adapter, the divider and the refresh and load-more listeners, then observes the
 * LiveData and starts the first fetch. Each emission ends both loading animations, sets load-more
 * from hadMorePage(), toggles the empty placeholder and replaces the adapter's list. The view
 * model is activity-scoped, so every subclass shares one MyWalletViewModel.
 */
package io.daltador.app.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import go.daltador.type.TransactionDirection
import io.daltador.R
import io.daltador.app.wallet.viewmodel.MyWalletViewModel
import io.daltador.core.base.BaseBindingFragment
import io.daltador.core.recyclerview.BaseViewBindingHolder
import io.daltador.databinding.FragmentTransactionWalletHistoryBinding
import io.daltador.databinding.ItemTransactionHistoryBinding
import io.daltador.model.TransactionHistoryModel
import io.daltador.util.FormatUtil
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class WalletTransactionHistoryBaseFragment :
    BaseBindingFragment<FragmentTransactionWalletHistoryBinding>(FragmentTransactionWalletHistoryBinding::inflate) {
    protected val viewModel: MyWalletViewModel by activityViewModel()
    private val adapter = object : BaseQuickAdapter<TransactionHistoryModel, TransactionViewHolder>(
        R.layout.item_transaction_history
    ) {
        // Created once per adapter and reused for every row; item.date goes through Date(long), so
        // it is read as epoch milliseconds.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
            return TransactionViewHolder(
                ItemTransactionHistoryBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun convert(holder: TransactionViewHolder, item: TransactionHistoryModel) {
            holder.binding.apply {
                tvDate.text = simpleDateFormat.format(Date(item.date))
                tvDescription.text = item.transactionType
                // Uses the same IN test as the sign below, so colour and sign always agree.
                tvAmount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.direction == TransactionDirection.IN) R.color.daltador else R.color.white
                    )
                )
                // Only IN gets "+" and the daltador colour; every other direction gets "-" and white.
                tvAmount.text = "${if (item.direction == TransactionDirection.IN) "+" else "-"}${FormatUtil.format(item.amount)}"

            }

        }
    }

    override fun onViewBindingCreated(binding: FragmentTransactionWalletHistoryBinding?) {
        binding?.apply {
            recyclerView.adapter = adapter

            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // apply is inline, so this return leaves onViewBindingCreated itself: with a null
            // context or drawable, none of the later listener, observer or first-fetch setup runs.
            decoration.setDrawable(ContextCompat.getDrawable(context ?: return, R.drawable.divider) ?: return)
            recyclerView.addItemDecoration(decoration)

            blockChainTv.text = viewModel.userName
            refreshLayout.setOnRefreshListener {
                // Pull-to-refresh turns load-more back on before fetching, because an earlier
                // emission may have disabled it when no pages remained.
                refreshLayout.setEnableLoadMore(true)
                fetchTransactions(true)
            }
            refreshLayout.setOnLoadMoreListener {
                fetchTransactions(false)
            }
            refreshLayout.setEnableLoadMore(true)
        }
        getTransactionHistoryLiveData().observe(viewLifecycleOwner) {
            // placeholder only shows for a delivered empty list, not for null
            binding?.layoutNoDataPlaceHold?.noDataContainer?.visibility =
                if (it != null && it.isEmpty()) View.VISIBLE else View.GONE
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            // A false hadMorePage(), including the subclasses' false default before any page
            // response exists, stops further load-more calls.
            binding?.refreshLayout?.setEnableLoadMore(hadMorePage())
            // setList replaces every shown row with the emitted list, so each emission must hold
            // all loaded rows, not only the newest page.
            adapter.setList(it)
        }
        // The first load uses refresh=true, the same call a pull-to-refresh makes.
        fetchTransactions(true)
    }

    abstract fun hadMorePage(): Boolean
    abstract fun fetchTransactions(refresh: Boolean)

    abstract fun getTransactionHistoryLiveData(): LiveData<List<TransactionHistoryModel>>

    class TransactionViewHolder(vb: ItemTransactionHistoryBinding) :
        BaseViewBindingHolder<ItemTransactionHistoryBinding>(vb)
}
