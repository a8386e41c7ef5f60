/*
 * Shows a two-tab screen of diamond and coin transaction history, each tab backed by its own
 * fragment. The activity lazily builds a fragment adapter from two sealed page objects. In
 * onViewBindingCreated it links the tab layout to the view pager, attaches the adapter and colours
 * the tabs. Each page reads its title from resources when built and creates a new fragment from
 * getFragment. Callers open the screen through launch.
 */
package io.daltador.app.wallet

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.daltador.R
import io.daltador.base.BaseBindingActivity
import io.daltador.core.view.ITabPage
import io.daltador.core.view.SimpleFragmentAdapter
import io.daltador.databinding.ActivityWalletTransactionHistoryBinding

class WalletTransactionHistoryActivity : BaseBindingActivity<ActivityWalletTransactionHistoryBinding>(
    ActivityWalletTransactionHistoryBinding::inflate
) {

    /**
     * Lazy, so supportFragmentManager and this as a Context are ready when onViewBindingCreated
     * first reads it; pages are listed diamond first, then coin.
     */
    private val fragmentAdapter by lazy {
        SimpleFragmentAdapter(
            supportFragmentManager,
            mutableListOf(
                WalletHistoryPage.DiamondPage(this),
                WalletHistoryPage.CoinPage(this)
            )
        )
    }

    override fun onViewBindingCreated(binding: ActivityWalletTransactionHistoryBinding) {
        binding.layoutActionBar.vStartClickArea.setOnClickListener { onBackPressed() }
        binding.layoutActionBar.tvActionEnd.isVisible = false
        binding.layoutActionBar.titleTv.setText(R.string.transaction_history)

        // TabLayout watches the pager for adapter changes, so tabs fill in once the adapter is set
        // on the next line.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.disableScroll(true)
        // Guarded by SDK level because this shadow property is missing on older platforms.
        if (Build.VERSION.SDK_INT >= 29) {
            binding.tabLayout.outlineSpotShadowColor = ContextCompat.getColor(this, R.color.white)
        }
        // First colour is for unselected tabs (white), second for the selected tab.
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.daltador)
        )
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                this,
                R.color.daltador
            )
        )
    }

    private sealed class WalletHistoryPage : ITabPage {

        class DiamondPage(context: Context) : WalletHistoryPage() {
            /**
             * Resolved once when the page is built, using that context's resources.
             */
            private val tabTitle: String = context.getString(R.string.general_diamond)
            override fun getTabTitle() = tabTitle

            /**
             * Each call returns a fresh fragment instance.
             */
            override fun getFragment(): Fragment {
                return WalletTransactionHistoryDiamondFragment()
            }
        }

        class CoinPage(context: Context) : WalletHistoryPage() {
            private val tabTitle: String = context.getString(R.string.wallet_coins)
            override fun getTabTitle() = tabTitle

            override fun getFragment(): Fragment {
                return WalletTransactionHistoryCoinFragment()
            }
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, WalletTransactionHistoryActivity::class.java))
        }
    }
}
