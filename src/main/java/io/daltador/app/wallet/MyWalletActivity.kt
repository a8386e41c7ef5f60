/*
 * Shows the wallet screen as two tabs, diamonds and coins, each backed by a fragment through one
 * shared fragment adapter. Pull-to-refresh asks the view model to reload all products, and the
 * refresh spinner stops once the balance request reports any result other than Loading. The action
 * bar offers back navigation and a link to transaction history. When the view is created, a notice
 * dialog about the new wallet may also be shown.
 */
package io.daltador.app.wallet

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.daltador.R
import io.daltador.app.wallet.dialog.NoticeNewWalletDialog
import io.daltador.app.wallet.viewmodel.MyWalletViewModel
import io.daltador.base.BaseBindingActivity
import io.daltador.core.request.ApiResult
import io.daltador.core.view.ITabPage
import io.daltador.core.view.SimpleFragmentAdapter
import io.daltador.databinding.ActivityMyWalletBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * my wallet page.
 *
 */
class MyWalletActivity : BaseBindingActivity<ActivityMyWalletBinding>(ActivityMyWalletBinding::inflate) {
    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyWalletActivity::class.java))
        }
    }

    private val viewModel: MyWalletViewModel by viewModel()

    /**
     * Each page reads its tab title from resources once, at construction, and creates a new
     * fragment instance on each getFragment call.
     */
    private abstract class MyWalletPage : ITabPage {
        class DiamondPage(context: Context) : MyWalletPage() {
            private val tabTitle = context.getString(R.string.general_diamond)
            override fun getTabTitle() = tabTitle
            override fun getFragment(): Fragment
                = WalletDiamondFragment()
        }

        class CoinPage(context: Context) : MyWalletPage() {
            private val tabTitle = context.getString(R.string.wallet_coins)
            override fun getTabTitle() = tabTitle
            override fun getFragment(): Fragment
                = WalletCoinFragment()
        }
    }

    /**
     * Built lazily on first access, so the pages take this activity as their context; the list
     * order sets the tab order, with diamonds first.
     */
    private val fragmentAdapter: SimpleFragmentAdapter<MyWalletPage> by lazy {
        SimpleFragmentAdapter<MyWalletPage>(
            supportFragmentManager,
            mutableListOf(
                MyWalletPage.DiamondPage(this),
                MyWalletPage.CoinPage(this),
            ),
        )
    }

    override fun onViewBindingCreated(binding: ActivityMyWalletBinding) {
        //刷新
        binding.smartRefreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel.refreshAllProduct()
            }
        }
        // Refresh is started through refreshAllProduct but finished on balance request results, so
        // the spinner stops only when that request leaves Loading.
        viewModel.balanceRequest.networkResultEvent.observe(this) {
            if (it !is ApiResult.Loading) {
                binding.smartRefreshLayout.finishRefresh()
            }
        }

        binding.smartRefreshLayout.setEnableHeaderTranslationContent(true)

        //顶部信息
        binding.layoutActionBar.vStartClickArea.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.layoutActionBar.tvActionEnd.apply {
            setText(R.string.transaction_history)
        }
        binding.layoutActionBar.vEndClickArea.setOnClickListener {
            WalletTransactionHistoryActivity.launch(this)
        }
        binding.layoutActionBar.titleTv.setText(R.string.general_wallet)
        //页面
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.disableScroll(true)
        binding.viewPager.adapter = fragmentAdapter

        //tab颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.tabLayout.setEdgeEffectColor(ContextCompat.getColor(this, R.color.white))
        }
        // Unselected tabs are white and the selected tab uses the daltador colour, matching the
        // indicator below.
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

        //通知旧版本的钱包用户变更
        NoticeNewWalletDialog.showDialogIfNeed(supportFragmentManager)

    }
}
