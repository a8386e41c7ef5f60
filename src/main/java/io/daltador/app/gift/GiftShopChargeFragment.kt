/*
 * Shows a bottom-sheet dialog where the user picks a diamond product and buys it through Google
 * Play Billing, alongside the current wallet balance. Products and balance come from the
 * activity-scoped wallet view model, and the adapter callback keeps the price panel and purchase
 * button in step with the selection. The purchase button turns picture-in-picture off, builds
 * billing flow params carrying the encoded username as the account ID, and hands them to the
 * billing manager. A VerifyIAP billing event dismisses the dialog; tearing down the view turns
 * picture-in-picture back on, and any dismissal asks the gift view model to fetch the balance
 * again.
 */
package io.daltador.app.gift

import android.content.DialogInterface
import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import io.daltador.R
import io.daltador.app.gift.viewmodel.GiftShopViewModel
import io.daltador.app.pip.PIPManager
import io.daltador.app.wallet.adapter.DiamondProductAdapter
import io.daltador.app.wallet.billing.BillingClientEvent
import io.daltador.app.wallet.billing.BillingManager
import io.daltador.app.wallet.viewmodel.MyWalletViewModel
import io.daltador.core.base.BaseBindingDialogFragment
import io.daltador.core.base.DialogParam
import io.daltador.core.base.DialogStyle
import io.daltador.core.extensions.observerKt
import io.daltador.core.recyclerview.selectFirstItem
import io.daltador.core.request.ApiResult
import io.daltador.core.view.getDp
import io.daltador.databinding.FragmentGiftDiamondRechargeBinding
import io.daltador.model.InAppPurchaseModel
import io.daltador.util.FormatUtil
import io.daltador.util.ToastUtils
import io.daltador.util.UserUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GiftShopChargeFragment : BaseBindingDialogFragment<FragmentGiftDiamondRechargeBinding>(FragmentGiftDiamondRechargeBinding::inflate) {

    private val viewModel: MyWalletViewModel by activityViewModel()
    private val giftViewModel: GiftShopViewModel by activityViewModel()
    private val billingManager: BillingManager by inject()
    private val pipManager: PIPManager by inject()
    /**
     * Runs with the tapped product and the selection controller; the container is hidden when
     * nothing is selected, but the price and description text are still set from the tapped data.
     */
    private val adapter: DiamondProductAdapter = DiamondProductAdapter { data, controller ->
        val hasItem = controller.hasSelectedItem()
        binding?.productContainer?.setVisibility(if (hasItem) View.VISIBLE else View.GONE)
        binding?.productPriceTv?.text = "Total: " + data.formattedPrice
        binding?.productDescriptionTv?.text = data.productDescription
        binding?.btnProductPurchase?.isEnabled = controller.hasSelectedItem()
    }

    /**
     * Both entries are full width and pinned to the bottom; they differ only in height, 340dp
     * versus 223dp.
     */
    override val dialogStyle: DialogStyle get() = DialogStyle.CustomDialogStyle(
        DialogParam(ViewGroup.LayoutParams.MATCH_PARENT, getDp(340), Gravity.BOTTOM),
        DialogParam(ViewGroup.LayoutParams.MATCH_PARENT, getDp(223), Gravity.BOTTOM),
    )

    override fun onViewBindingCreated(binding: FragmentGiftDiamondRechargeBinding?) {
        // Starts loading products; the results reach productEvent and productErrorEvent, which are
        // observed below.
        viewModel.refreshAllProduct()

        binding?.btnProductPurchase?.setOnClickListener {
            // Only the first selected InAppPurchaseModel is bought; with no such selection the
            // click does nothing, and picture-in-picture is left as it was.
            adapter.controller.getSelectedItem().filterIsInstance<InAppPurchaseModel>().firstOrNull()?.let { iapModel ->
                pipManager.setPipEnabled(false)
                iapModel.productDetails?.let { productDetails ->
                    UserUtil.getInstance().user?.let { user ->
                        val encodedId = FormatUtil.encode(user.username)
                        val productDetailsParamsList = listOf(ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
                        val flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .setObfuscatedAccountId(encodedId)
                            .build()
                        val result = billingManager.launchBillingFlow(requireActivity(), flowParams)
                        Log.d(BillingManager.TAG, "Step[2] launchBillingFlow result=$result")
                        // An ITEM_ALREADY_OWNED result is passed to the billing manager with the
                        // product ID; every other response code is only logged here.
                        if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                            billingManager.handleItemAlreadyOwned(productDetails.productId)
                        }
                    }
                }
            }
        }

        viewModel.balanceRequest.responseEvent.observerKt(this) {
            // A null response is shown as "0.0", run through the same formatter as a real balance.
            binding?.balance?.text = FormatUtil.format(it?.balance() ?: "0.0")
        }

        viewModel.balanceRequest.networkResultEvent.observerKt(this) { resultEvent ->
            binding?.progressBar?.isVisible = resultEvent is ApiResult.Loading
        }

        // Only VerifyIAP closes the dialog; all other billing events are ignored by this screen.
        billingManager.billingEventLiveData.observerKt(this) { event ->
            if (event is BillingClientEvent.VerifyIAP) {
                dismiss()
            }
        }
        viewModel.productEvent.value?.selectFirstItem()
        viewModel.productEvent.observerKt(this) { products ->
            // Keep the previous selection if the same product is still listed
            adapter.controller.selectedFirstOrLastSelected(products) { oldItem, newItem ->
                newItem is InAppPurchaseModel && oldItem.productDetails?.productId == newItem.productDetails?.productId
            }
            adapter.setList(products)
        }

        viewModel.productErrorEvent.observerKt(this) {
            ToastUtils.show(getString(R.string.somethin_went_wrong))
        }

        binding?.let {
            it.recyclerView.adapter = adapter
            // The grid uses 6 columns in landscape and 3 otherwise.
            it.recyclerView.layoutManager = GridLayoutManager(
                context,
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 3
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The column count is fixed when a GridLayoutManager is built, so a new one is attached on
        // every configuration change.
        binding?.recyclerView?.layoutManager = GridLayoutManager(
            context,
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 3
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pipManager.setPipEnabled(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether or not a purchase went through.
        giftViewModel.fetchBalance()
    }

    companion object {

        @JvmStatic
        fun newInstance() = GiftShopChargeFragment()
    }
}
