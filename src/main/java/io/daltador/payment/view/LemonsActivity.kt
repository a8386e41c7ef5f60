/*
 * Hosts a recharge screen with a tabbed pager and runs Google Play Billing for it. Setup creates
 * the billing client, stores it on PurchaseUtil and connects; once the connection is ready, the
 * view model's product list is refreshed. Purchase results return to onPurchasesUpdated. That
 * method validates the purchases, notifies the first fragment and refreshes the balance. A
 * main-thread EventBus handler refreshes the balance whenever a BalanceEvent arrives.
 */
package io.daltador.payment.view

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.tabs.TabLayoutMediator
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.databinding.ActivityLemonsBinding
import io.daltador.eventbus.BalanceEvent
import io.daltador.payment.view.fragment.RechargeFragment
import io.daltador.payment.vm.LemonsVM
import io.daltador.util.DialogUtil
import io.daltador.util.PurchaseUtil
import io.daltador.util.SpUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LemonsActivity : BaseActivity(), PurchasesUpdatedListener, View.OnClickListener {
    private lateinit var mBinding: ActivityLemonsBinding

    val vm: LemonsVM by viewModels()

    /**
     * The pager's item count comes from this list, and index 0 receives purchase-success calls.
     */
    internal val fragments = listOf( RechargeFragment.newInstance())

    private val titles by lazy { listOf(getString(R.string.recharge), getString(R.string.code_redeem)) }

    override fun getViewBinding(): ActivityLemonsBinding {
        mBinding = ActivityLemonsBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initLayoutId(): Int = R.layout.activity_lemons

    override fun initData() {
        // Reading the delegate creates the view model before initClient's billing callback uses
        // it.
        vm
        initClient()
        mBinding.backBtn.setOnClickListener(this)
    }

    override fun initView() {
        mBinding.titleLayout.titleTv.setText(R.string.recharge)
        mBinding.titleLayout.titleFinishTv.setOnClickListener { onBackPressed() }
        logEvent("cash_in", "lemon")
        // The tab count follows fragments.size, and each tab takes its label from titles at the
        // same position.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, pos -> tab.text = titles[pos] }
                .attach()

    }

    private fun initClient() {
        // Because this activity is the listener, every purchase result from this client goes to
        // onPurchasesUpdated.
        PurchaseUtil.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        PurchaseUtil.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // Reconnects with the same listener, so a successful reconnect refreshes the
                // products again.
                PurchaseUtil.billingClient.startConnection(this)
            }

            override fun onBillingSetupFinished(result: BillingResult) {
                // Products are loaded only after a successful setup; any other response code does
                // nothing here.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    vm.productsQueryRequest.refreshProducts()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        PurchaseUtil.billingClient?.endConnection()
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK result with no purchases only clears the progress UI and returns early,
            // skipping the balance refresh below.
            if (purchases.isNullOrEmpty()) {
                DialogUtil.hideProgress(this)
                hideLoadingDialog()
                return
            }
            logEvent("in_app_lemon_sub_buy", "lemon")
            logEvent("cash_in_success", "lemon")
            PurchaseUtil.validatePurchase(this, purchases)
            fragments[0].purchaseSuccess(true)
            SpUtil.putBoolean("prfile_red_dot_first_buy_lemons",true)

        } else {
            DialogUtil.hideProgress(this)
            hideLoadingDialog()
            // A user cancel closes silently; any other code is shown, formatted into the iap_err
            // string.
            if (result.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                DialogUtil.showDialog(this, String.format(getString(R.string.iap_err), result.responseCode))
            }
        }

        if (mBinding.tabLayout != null) {
            // The balance is refreshed now and again after 3000 ms.
            mBinding.tabLayout.postDelayed({
                if (mBinding.tabLayout != null) {
                    vm.balanceRequest.refresh()
                }
            }, 3000)
        }
        vm.balanceRequest.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBalanceEvent(event: BalanceEvent) {
        vm.balanceRequest.refresh()
    }

    /**
     * Every click is treated as back, since backBtn is the only view registered.
     */
    override fun onClick(v: View?) {
        this.onBackPressed()
    }
}
