/*
 * Shows the diamond balance and the in-app products that can be bought, and starts a Play Billing
 * purchase for the chosen product. On view creation it asks the activity-scoped view model to
 * reload products. It wires the confirm button to build billing parameters from the adapter's
 * selection. It also observes the balance, loading and product events to update the screen. The
 * adapter's selection callback enables or disables the confirm button.
 */
package io.daltador.app.wallet

import android.util.Log
import androidx.core.view.isVisible
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import io.daltador.R
import io.daltador.app.wallet.adapter.DiamondProductAdapter
import io.daltador.app.wallet.billing.BillingManager
import io.daltador.app.wallet.viewmodel.MyWalletViewModel
import io.daltador.core.base.BaseBindingFragment
import io.daltador.core.recyclerview.selectFirstItem
import io.daltador.core.request.ApiResult
import io.daltador.databinding.FragmentMyDiamondBinding
import io.daltador.model.InAppPurchaseModel
import io.daltador.util.FormatUtil
import io.daltador.util.ToastUtils
import io.daltador.util.UserUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WalletDiamondFragment : BaseBindingFragment<FragmentMyDiamondBinding>(
    FragmentMyDiamondBinding::inflate
) {

    /**
     * Scoped to the activity, so the products and balance are shared with other fragments of the
     * same activity.
     */
    private val viewModel: MyWalletViewModel by activityViewModel()
    private val billingManager: BillingManager by inject()

    /**
     * Runs on each selection change and enables confirm just when some item is selected; the
     * update is skipped when the binding is null.
     */
    private val adapter: DiamondProductAdapter = DiamondProductAdapter { _, selectableController ->
        binding?.confirmBtn?.isEnabled = selectableController.hasSelectedItem()
    }


    override fun onViewBindingCreated(binding: FragmentMyDiamondBinding?) {
        viewModel.refreshAllProduct()

        // set the click listener for confirmBtn using the binding
        binding?.confirmBtn?.setOnClickListener {
            // A missing selected InAppPurchaseModel, product details or logged-in user ends the
            // click without starting a purchase.
            val selectedProduct = adapter.controller.getSelectedItem()
                .filterIsInstance<InAppPurchaseModel>()
                .firstOrNull() ?: return@setOnClickListener

            val productDetails = selectedProduct.productDetails ?: return@setOnClickListener
            val user = UserUtil.getInstance().user ?: return@setOnClickListener
            // The username, encoded by FormatUtil, is attached to the billing flow as the account
            // identifier.
            val obfuscatedAccountId = FormatUtil.encode(user.username)

            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(obfuscatedAccountId)
                .build()

            val billingResult =
                billingManager.launchBillingFlow(requireActivity(), billingFlowParams)
            Log.d(BillingManager.TAG, "Step[2] launchBillingFlow result=$billingResult")
            // When Play reports ITEM_ALREADY_OWNED, the manager is given the product id to handle
            // the existing purchase; other response codes are only logged.
            if(billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)  {
                billingManager.handleItemAlreadyOwned(productDetails.productId)
            }


        }

        // observe the balanceRequest responseEvent
        viewModel.balanceRequest.responseEvent.observe(this, {
            // A null response is shown as "0.0" passed through FormatUtil.
            binding?.balance?.text = FormatUtil.format(it?.balance() ?: "0.0")
        })

        // observe the balanceRequest networkResultEvent
        viewModel.balanceRequest.networkResultEvent.observe(this, {
            // The progress bar is shown while the request is in ApiResult.Loading and hidden for
            // any other result.
            binding?.progressBar?.isVisible = it is ApiResult.Loading
        })

        // Products the view model already holds get their first item selected before the observer
        // below receives them.
        viewModel.productEvent.value?.let {
            it.selectFirstItem()
        }

        // Two items count as the same product when both are InAppPurchaseModel with equal product
        // ids, so the controller can carry the selection over to the reloaded list.
        viewModel.productEvent.observe(this, { products ->
            adapter.controller.selectedFirstOrLastSelected(products) { newItem, oldItem ->
                newItem is InAppPurchaseModel && oldItem is InAppPurchaseModel &&
                        newItem.productDetails?.productId == oldItem.productDetails?.productId
            }
            adapter.setList(products)
        })

        // Every product load error shows the same generic toast.
        viewModel.productErrorEvent.observe(this, {
            ToastUtils.show(getString(R.string.somethin_went_wrong))
        })

        // set the adapter for recyclerView
        binding?.recyclerView?.adapter = adapter
    }
}
