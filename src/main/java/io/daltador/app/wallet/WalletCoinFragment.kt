/*
 * Displays the coin balance from the wallet view model and lets the user open the exchange screen
 * or a help article, with every view access null-safe on the binding.
 */
package io.daltador.app.wallet

import go.daltador.MyBalanceQuery
import io.daltador.R
import io.daltador.activity.WebActivity
import io.daltador.app.wallet.viewmodel.MyWalletViewModel
import io.daltador.core.base.BaseBindingFragment
import io.daltador.core.extensions.observerKt
import io.daltador.databinding.FragmentMyCoinBinding
import io.daltador.util.FormatUtil
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WalletCoinFragment : BaseBindingFragment<FragmentMyCoinBinding>(FragmentMyCoinBinding::inflate) {

    private val viewModel: MyWalletViewModel by activityViewModel()

    override fun onViewBindingCreated(binding: FragmentMyCoinBinding?) {

        // A null wallet or balance falls back to "0.0" before formatting, so the label is always
        // filled.
        viewModel.balanceRequest.responseEvent.observerKt(this) { wallet: MyBalanceQuery.Wallet? ->
            binding?.balance?.text = FormatUtil.format(wallet?.balanceCoin() ?: "0.0")
        }

        binding?.confirmExchangeBtn?.setOnClickListener {
            // The exchange screen replaces the container's content and joins the back stack, so
            // Back pops it with the slide_down_dialog exit animation.
            activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.slide_up_dialog, 0, 0, R.anim.slide_down_dialog)
                ?.replace(R.id.container, WalletExchangeFragment.newInstance(), "WalletExchangeFragment")
                ?.addToBackStack("WalletExchangeFragment")
                ?.commit()
        }

        binding?.helpContainer?.setOnClickListener {
            WebActivity.launch(activity, "https://help.example/hc/en-us/articles/360039326011-Diamonds-and-Coins")
        }
    }
}
