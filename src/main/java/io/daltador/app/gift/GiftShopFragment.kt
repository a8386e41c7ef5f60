/*
 * Shows a gift shop dialog that lists gifts in a grid, the diamond balance and a top-up button,
 * sending the chosen gift for the permLink passed to newInstance. Once the binding exists, the
 * adapter is built, the observers are attached, the click listener is set and the shop data is
 * loaded, in that order. The view model is scoped to the activity, so loaded data and balance
 * outlive this dialog. Orientation changes rebuild the corner radii and grid column count through
 * initView.
 */
package io.daltador.app.gift

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager

import io.daltador.app.gift.adapter.GiftShopAdapter
import io.daltador.app.gift.args.GiftShopArgs
import io.daltador.app.gift.model.GiftModel
import io.daltador.app.gift.viewmodel.GiftShopViewModel
import io.daltador.core.args.ArgsCreator
import io.daltador.core.base.BaseBindingDialogFragment
import io.daltador.core.base.DialogParam
import io.daltador.core.base.DialogStyle
import io.daltador.core.error.ErrorCode
import io.daltador.core.extensions.showSingle
import io.daltador.core.recyclerview.selectFirstItem
import io.daltador.core.request.ApiResult
import io.daltador.core.view.dp
import io.daltador.databinding.FragmentGiftShopBinding
import io.daltador.util.FormatUtil

import java.math.BigDecimal

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GiftShopFragment : BaseBindingDialogFragment<FragmentGiftShopBinding>(FragmentGiftShopBinding::inflate) {
    private val viewModel by activityViewModel<GiftShopViewModel>()
    private val args by ArgsCreator<GiftShopArgs>()
    private lateinit var adapter: GiftShopAdapter

    /**
     * Gives two placements: full width and 340dp high at the bottom, or 272dp wide and full height
     * at the end edge.
     */
    override val dialogStyle: DialogStyle get() {
        return DialogStyle.CustomDialogStyle(
            DialogParam(MATCH_PARENT, 340.dp, Gravity.BOTTOM),
            DialogParam(272.dp, MATCH_PARENT, Gravity.END)
        )
    }

    override fun onViewBindingCreated(binding: FragmentGiftShopBinding?) {
        binding ?: return

        // Must run before setupObservers, because the observers read the lateinit adapter.
        setupRecyclerView(binding)
        setupObservers(binding)
        setupClickListeners(binding)

        // Load initial data
        viewModel.loadGiftShopData()
    }

    private fun setupRecyclerView(binding: FragmentGiftShopBinding) {
        // Each tapped gift is sent straight away to the permLink taken from the arguments.
        adapter = GiftShopAdapter { gift ->
            // Handle gift selection and purchase
            viewModel.sendGift(gift, args.permLink)
        }
        binding.giftRecyclerView.adapter = adapter

        initView()
    }

    private fun setupObservers(binding: FragmentGiftShopBinding) {
        // Select the first item of already loaded data
        viewModel.giftShopDataRequest.responseEvent.value?.selectFirstItem()
        // distinctUntilChanged skips a response equal to the one last shown.
        viewModel.giftShopDataRequest.responseEvent.distinctUntilChanged().observe(this) { response ->
            response?.let { newListData ->
                adapter.controller.selectedFirstOrLastSelected(newListData) { newItem, oldItem ->
                    oldItem is GiftModel && oldItem.iconUrl == newItem.iconUrl
                }
                adapter.setList(newListData)
            }
        }

        viewModel.sendGiftRequest.networkResultEvent.observe(this){ res ->
            when (res) {
                is ApiResult.Error -> {
                    // Only error ERR_2108 reloads the shop list; other results are ignored here.
                    if (res.code == ErrorCode.ERR_2108.code) {
                        // reload gift shop data
                        viewModel.loadGiftShopData()
                    }
                }
                else -> {

                }
            }
        }

        viewModel.balanceDiamondEvent.observe(this) { balanceDiamond ->
            binding.balanceText.text = FormatUtil.format((balanceDiamond ?: BigDecimal("0.00")))
        }

        viewModel.giftShopDataRequest.networkResultEvent.observe(this) { result ->
            binding.progressBar.visibility =
                if (result is ApiResult.Loading) View.VISIBLE else View.GONE
        }
    }

    private fun setupClickListeners(binding: FragmentGiftShopBinding) {
       binding.topUpButton.setOnClickListener {
            // Closes the shop before opening the charge dialog.
            dismiss()
            GiftShopChargeFragment.newInstance().showSingle(activity)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initView()
    }

    /**
     * Called after the adapter is set and on every configuration change.
     */
    fun initView(){
        if(isPortrait()){
            binding?.container?.delegate?.setCornerRadius_TL(12.dp)
            binding?.container?.delegate?.setCornerRadius_TR(12.dp)
        }else{
            binding?.container?.delegate?.setCornerRadius_TL(0.dp)
            binding?.container?.delegate?.setCornerRadius_TR(0.dp)
        }

        // Landscape gets 3 columns; any other orientation gets 4.
        binding?.giftRecyclerView?.layoutManager =
            GridLayoutManager(context, if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 4)
    }

    companion object {
        @JvmStatic
        fun newInstance(permLink: String?): GiftShopFragment {
            val fragment = GiftShopFragment()
            // A null permLink is stored as an empty string.
            val args = GiftShopArgs(permLink ?: "")

            fragment.arguments = args.toBundle()
            return fragment
        }
    }
}
