/*
 * Sells gift subscriptions for a channel through Google Play Billing: packs of 1, 5, 10, 20 or 50,
 * or a single one when a named receiver is set. When the view is set up, it reads the streamer and
 * receiver from the parent SubPagerFragment and selects the 1-pack. It then runs a GraphQL check
 * that either reveals the buy button or shows an error, and it watches the view model for gift
 * product IDs, which become Play product details sorted by price and shown as prices. Tapping buy
 * maps the selected amount to a position in that sorted list and starts billing. A
 * GiftSubSendEvent that arrives between onStart and onStop logs analytics, opens the success
 * dialog and dismisses the pager.
 */
package io.daltador.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import go.daltador.ValidateChannelQuery
import go.daltador.ValidateReceiverQuery
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.AccountActivity
import io.daltador.app.pip.PIPManager
import io.daltador.base.BaseFragment
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentGiftSubBinding
import io.daltador.eventbus.GiftSubSendEvent
import io.daltador.network.ApiClient
import io.daltador.sub.vm.SubVM
import io.daltador.util.CampaignUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.FormatUtil
import io.daltador.util.LogUtil
import io.daltador.util.PurchaseUtil
import io.daltador.util.UserUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class GiftSubFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in initData from the parent fragment; initView reads receiver, username and
     * receiverDisplay from it, so initData has to run first.
     */
    private lateinit var pagerFragment: SubPagerFragment
    private lateinit var mBinding: FragmentGiftSubBinding
    /**
     * Currently selected pack size, one of 1, 5, 10, 20 or 50; it also goes into the success
     * dialog arguments and the analytics bundle.
     */
    var selAmount = 1
    /**
     * Assigned only when the view model emits a SUCCESS response that contains a user;
     * showGiftSubSuccessFragment reads it.
     */
    private lateinit var avatar: String
    private var bgUrl: String? = null
    /**
     * Play product details appended by the price query and kept in ascending price order;
     * positions 0 to 4 are treated as the 1, 5, 10, 20 and 50 packs.
     */
    private val skuDetails = mutableListOf<ProductDetails>()
    /**
     * Set from outside; while it is null, observeData registers nothing, so no prices load and
     * skuDetails stays empty.
     */
    var vm: SubVM? = null
    /**
     * Injected through Koin; picture-in-picture is switched off just before billing is relaunched
     * and switched back on in onDestroyView.
     */
    internal val pipManager: PIPManager by inject()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGiftSubBinding {
        // The binding is kept in mBinding because every other method reaches the views through it.
        mBinding = FragmentGiftSubBinding.inflate(layoutInflater, container, false)
        return mBinding
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_gift_sub
    }

    override fun initData() {
        // The cast throws a ClassCastException unless this fragment is hosted as a child of
        // SubPagerFragment.
        pagerFragment = parentFragment as SubPagerFragment
    }

    override fun initView() {

        // Each pack label is built from the same format string, filled in with its amount.
        mBinding.giftSub1Txt.text = String.format(getString(R.string.gift_num_sub), 1)
        mBinding.giftSub5Txt.text = String.format(getString(R.string.gift_num_sub), 5)
        mBinding.giftSub10Txt.text = String.format(getString(R.string.gift_num_sub), 10)
        mBinding.giftSub20Txt.text = String.format(getString(R.string.gift_num_sub), 20)
        mBinding.giftSub50Txt.text = String.format(getString(R.string.gift_num_sub), 50)

        mBinding.giftSub1Lay.setOnClickListener(this)

        // During the subscription discount campaign, the discount tag on every pack and the
        // general discount note are made visible; otherwise they keep their layout visibility.
        if (CampaignUtil.isSubDiscountTime()) {
            mBinding.subDiscontTag1TV.setVisibility(View.VISIBLE)
            mBinding.subDiscontTag5TV.setVisibility(View.VISIBLE)
            mBinding.subDiscontTag10TV.setVisibility(View.VISIBLE)
            mBinding.subDiscontTag20TV.setVisibility(View.VISIBLE)
            mBinding.subDiscontTag50TV.setVisibility(View.VISIBLE)
            mBinding.giftSubDiscontTv.setVisibility(View.VISIBLE)
        }

        // A gift to a single receiver only allows one subscription
        if (pagerFragment.receiver.isNullOrBlank()) {
            // These listeners are attached only when there is no receiver, so in a receiver gift
            // the larger packs cannot be tapped and selAmount stays 1.
            mBinding.giftSub5Lay.setOnClickListener(this)
            mBinding.giftSub10Lay.setOnClickListener(this)
            mBinding.giftSub20Lay.setOnClickListener(this)
            mBinding.giftSub50Lay.setOnClickListener(this)
        }

        // Starts with the 1-pack highlighted and the texts filled in, before any validation result
        // or price arrives.
        setSelection(1)

        // This branch tests only for null, so a blank but non-null receiver still takes the
        // receiver check, while the listener setup above treats it as no receiver.
        if (pagerFragment.receiver != null) {
            validReceiver()
        } else {
            validChannel()
        }

        observeData()
    }

    private fun observeData() {
        // The observer is bound to this fragment's lifecycle; only SUCCESS is handled, and every
        // other status leaves the screen unchanged.
        vm?.giftSubSkuData?.observe(
            this,
            Observer { data ->
                when (data.status) {
                    Status.SUCCESS -> {
                        LogUtil.d(data.data.toString())
                        data.data?.let { response ->
                            response.user()?.apply {
                                // The fragment field needs the qualified this because inside apply
                                // the receiver is the user object, which has its own avatar();
                                // bgUrl below resolves to the fragment field.
                                this@GiftSubFragment.avatar = avatar()
                                bgUrl = subSetting()?.backgroundImage()
                            }

                            val skuList = ArrayList<QueryProductDetailsParams.Product>()
                            // The product ID list is unwrapped with !!, so a response without it
                            // throws here.
                            for (sku in response.androidGiftSubProductID()!!) {
                                val skuInApp =
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(sku)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()
                                skuList.add(skuInApp)
                            }

                            val queryProductDetailsParams =
                                QueryProductDetailsParams.newBuilder()
                                    .setProductList(
                                        skuList
                                    )
                                    .build()
                            // The product IDs are queried as in-app products; prices reach the
                            // views only when the response code is OK and the list is non-empty.
                            PurchaseUtil.billingClient
                                .queryProductDetailsAsync(
                                    queryProductDetailsParams
                                ) { billingResult, skuDetailsList ->
                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        if (skuDetailsList.isNullOrEmpty()) {
                                            // No products returned, nothing to show.
                                        } else {
                                            // Ascending micros order puts the cheapest product
                                            // first, e.g. 990000, 4950000, 9900000 land at
                                            // positions 0, 1 and 2 for the 1, 5 and 10 packs; a
                                            // product with no one-time offer sorts before all
                                            // priced ones.
                                            this.skuDetails.addAll(skuDetailsList.sortedBy { it.oneTimePurchaseOfferDetails?.priceAmountMicros })
                                            if (mActivity != null) {
                                                // View updates are posted through runOnUiThread so
                                                // that they run on the main thread whatever thread
                                                // the billing callback uses.
                                                mActivity.runOnUiThread {
                                                    // With fewer than five products, a get past the end
                                                    // throws and is swallowed; for example, three
                                                    // products fill the 1, 5 and 10 prices and leave the
                                                    // 20 and 50 prices unchanged.
                                                    try {
                                                        if (mBinding.giftSub1PriceTxt != null) {
                                                            mBinding.giftSub1PriceTxt.text =
                                                                this.skuDetails.get(0).oneTimePurchaseOfferDetails?.formattedPrice
                                                            mBinding.giftSub5PriceTxt.text =
                                                                this.skuDetails.get(1).oneTimePurchaseOfferDetails?.formattedPrice
                                                            mBinding.giftSub10PriceTxt.text =
                                                                this.skuDetails.get(2).oneTimePurchaseOfferDetails?.formattedPrice
                                                            mBinding.giftSub20PriceTxt.text =
                                                                this.skuDetails.get(3).oneTimePurchaseOfferDetails?.formattedPrice
                                                            mBinding.giftSub50PriceTxt.text =
                                                                this.skuDetails.get(4).oneTimePurchaseOfferDetails?.formattedPrice
                                                        }
                                                    } catch (e: Exception) {
                                                        // Ignored.
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                        }
                    }
                    else -> {}
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so a GiftSubSendEvent posted while the
        // fragment is stopped is not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dispatches on which view was clicked; the pack layouts only change the selection, and only
     * giftSubBtn starts a purchase.
     */
    override fun onClick(v: View) {

        when (v) {
            mBinding.giftSub1Lay -> {
                setSelection(1)
            }
            mBinding.giftSub5Lay -> {
                setSelection(5)
            }
            mBinding.giftSub10Lay -> {
                setSelection(10)
            }
            mBinding.giftSub20Lay -> {
                setSelection(20)
            }
            mBinding.giftSub50Lay -> {
                setSelection(50)
            }
            mBinding.giftSubBtn -> {
                DaltaDorApp.startNew = true
                // A user who is not signed in is sent to AccountActivity, and no purchase starts.
                if (UserUtil.getInstance().getUser() == null) {
                    startActivity(Intent(mActivity, AccountActivity::class.java))
                } else {
                    // If prices have not loaded yet, tapping buy does nothing.
                    if (skuDetails.isNotEmpty()) {
                        // Products are sorted by price, matching the amount order
                        val idx = when (selAmount) {
                            5 -> 1
                            10 -> 2
                            20 -> 3
                            50 -> 4
                            else -> 0
                        }
                        // For example, selAmount 20 gives index 3, the fourth-cheapest product.
                        launchBilling(skuDetails[idx])
                    }
                }
            }
        }
    }

    /**
     * Paints all five packs as unselected with the btn_gray__solid background and gray_light text,
     * so that setSelection has to highlight only one.
     */
    private fun resetSelection() {
        mBinding.giftSub1Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn_gray__solid))
        mBinding.giftSub1Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light))

        mBinding.giftSub5Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn_gray__solid))
        mBinding.giftSub5Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light))

        mBinding.giftSub10Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn_gray__solid))
        mBinding.giftSub10Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light))

        mBinding.giftSub20Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn_gray__solid))
        mBinding.giftSub20Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light))

        mBinding.giftSub50Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn_gray__solid))
        mBinding.giftSub50Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light))
    }

    private fun setSelection(s: Int) {
        resetSelection()
        selAmount = s


        // A receiver gift shows the receiver's display name, while a channel gift shows the chosen
        // amount.
        mBinding.giftSubContent.text = if (!pagerFragment.receiver.isNullOrBlank()) {
            String.format(getString(R.string.gift_sub_receiver), pagerFragment.receiverDisplay)
        } else {
            String.format(getString(R.string.gift_sub_room), s)
        }

        // The buy button label repeats the amount, e.g. the format filled in with 10 after the
        // 10-pack is tapped.
        mBinding.giftSubBtn.text = String.format(getString(R.string.gift_num_sub), s)



        // Highlights the chosen pack with btn__gray_solid and light text; an amount outside the
        // five leaves every pack unselected.
        when (selAmount) {
            1 -> {
                mBinding.giftSub1Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn__gray_solid))
                mBinding.giftSub1Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.light))
            }
            5 -> {
                mBinding.giftSub5Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn__gray_solid))
                mBinding.giftSub5Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.light))
            }
            10 -> {
                mBinding.giftSub10Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn__gray_solid))
                mBinding.giftSub10Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.light))
            }
            20 -> {
                mBinding.giftSub20Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn__gray_solid))
                mBinding.giftSub20Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.light))
            }
            50 -> {
                mBinding.giftSub50Lay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn__gray_solid))
                mBinding.giftSub50Txt.setTextColor(ContextCompat.getColor(mActivity, R.color.light))
            }
        }
    }

    /**
     * Builds the success dialog from the pager's display names, the selected amount and the avatar
     * and background fetched with the product IDs.
     */
    private fun showGiftSubSuccessFragment() {
        val fr = GiftSubSendSucFragment()
        val bdl = Bundle()
        bdl.putString("displayname", pagerFragment.displayname)
        bdl.putInt("amount", selAmount)
        bdl.putString("avatar", avatar)
        bdl.putString("bgUrl", bgUrl)
        bdl.putString("receiverDisplay", pagerFragment.receiverDisplay)
        fr.arguments = bdl
        // The dialog goes on the activity's fragment manager, so it does not belong to the pager
        // that onGiftSubSucEvent dismisses right after.
        fr.show(mActivity.supportFragmentManager, "GiftSub Success")

    }

    /**
     * Asks the server whether the receiver may be gifted a subscription on this streamer's
     * channel. If so, it shows the buy button and attaches its click listener; if not, it hides
     * the button and shows the returned error.
     */
    private fun validReceiver() {
        val validCallback = object : ApolloCall.Callback<ValidateReceiverQuery.Data>() {
            override fun onResponse(response: Response<ValidateReceiverQuery.Data>) {
                // The response can arrive after the fragment has been detached, when mBinding and
                // mActivity are no longer usable for display, so it returns early.
                if (isAdded.not()) {
                    return
                }
                response.data?.run {
                    receiverCanGetGiftSubscription()?.let {
                        val can = it.can()
                        if (can) {
                            mBinding.giftSubBtn.visibility = View.VISIBLE
                            mBinding.giftSubBtnLayout.visibility = View.VISIBLE
                            mBinding.errorTxt.visibility = View.GONE
                            // This is where giftSubBtn gets its click listener, so buying is
                            // possible only after the check passes.
                            mBinding.giftSubBtn.setOnClickListener(this@GiftSubFragment)
                        } else {
                            mBinding.giftSubBtn.visibility = View.GONE
                            mBinding.giftSubBtnLayout.visibility = View.GONE
                            // When no error object is returned, the button stays hidden and
                            // errorTxt keeps its previous visibility and text.
                            it.err()?.let { error ->
                                error.fragments().errorFragment().let {
                                    mBinding.errorTxt.visibility = View.VISIBLE
                                    mBinding.errorTxt.text =
                                        ErrorUtil.getErrorMsg(mActivity, it)
                                }
                            }
                        }
                    }
                }
            }

            // A failed request changes nothing, so the button keeps whatever visibility the layout
            // gave it.
            override fun onFailure(e: ApolloException) {
            }
        }

        // The receiver can be unwrapped with !! because initView calls this only when it is
        // non-null.
        val builder = ValidateReceiverQuery.builder()
            .streamer(pagerFragment.username)
            .receiver(pagerFragment.receiver!!)
            .build()
        // ApolloCallback delivers the result through uiHandler, so the view changes in onResponse
        // run on that handler's thread.
        ApiClient.getApolloClient(mActivity)
            .query(builder).enqueue(ApolloCallback(validCallback, uiHandler))
    }

    /**
     * Same flow as validReceiver, but it asks only whether the streamer's channel can receive gift
     * subscriptions.
     */
    private fun validChannel() {
        val validCallback = object : ApolloCall.Callback<ValidateChannelQuery.Data>() {
            override fun onResponse(response: Response<ValidateChannelQuery.Data>) {
                if (isAdded.not()) {
                    return
                }
                response.data?.run {
                    channelCanBeGiftSubscription()?.let {
                        val can = it.can()
                        if (can) {
                            mBinding.giftSubBtn.visibility = View.VISIBLE
                            mBinding.giftSubBtnLayout.visibility = View.VISIBLE
                            mBinding.errorTxt.visibility = View.GONE
                            mBinding.giftSubBtn.setOnClickListener(this@GiftSubFragment)
                        } else {
                            mBinding.giftSubBtn.visibility = View.GONE
                            mBinding.giftSubBtnLayout.visibility = View.GONE
                            it.err()?.let { error ->
                                error.fragments().errorFragment().let {
                                    mBinding.errorTxt.visibility = View.VISIBLE
                                    mBinding.errorTxt.text =
                                        ErrorUtil.getErrorMsg(mActivity, it)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
            }
        }

        val builder = ValidateChannelQuery.builder()
            .streamer(pagerFragment.username)
            .build()
        ApiClient.getApolloClient(mActivity)
            .query(builder).enqueue(ApolloCallback(validCallback, uiHandler))
    }

    /**
     * Shows a loading dialog and launches billing for the chosen product right away. In parallel,
     * a coroutine fetches the owned in-app purchases and consumes each one; every successful
     * consumption turns off picture-in-picture and launches the same flow again, so two owned
     * purchases can lead to up to two more launches.
     */
    private fun launchBilling(sku: ProductDetails) {
        mActivity.showLoadingDialog()
        // The streamer's username, passed through FormatUtil.encode, is attached to the purchase
        // as its account identifier.
        val userId = FormatUtil.encode(pagerFragment.username)
        val purchaseParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(sku)
                        .build()
                )
            )
            .setObfuscatedAccountId(userId)
            .build()
        // Only the builder is kept here; it is built inside the coroutine when the purchases are
        // queried.
        val queryPurchaseParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)

        PurchaseUtil.billingClient.launchBillingFlow(mActivity, purchaseParams)
        // Consume pending purchases, then start the billing flow again
        GlobalScope.launch(Dispatchers.Main) {
            // queryPurchasesAsync is the suspending billing-ktx extension, so the loop runs only
            // after the owned purchases are known, and the list is unwrapped with !!.
            val purchases = PurchaseUtil.billingClient
                .queryPurchasesAsync(queryPurchaseParams.build()).purchasesList!!
            for (purchase in purchases) {
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // Consumption is asynchronous per purchase; its result is handled in the callback,
                // and only an OK result triggers the relaunch.
                PurchaseUtil.billingClient.consumeAsync(consumeParams) { billingResult, _: String ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            pipManager.setPipEnabled(false)
                            PurchaseUtil.billingClient.launchBillingFlow(requireActivity(), purchaseParams)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores picture-in-picture that launchBilling may have turned off.
        pipManager.setPipEnabled(true)
    }

    /**
     * Runs on the main thread after a gift is sent. It logs an analytics event whose eventValue
     * and value are both the selected amount, opens the success dialog and closes the pager, so
     * selAmount has to still hold the purchased pack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftSubSucEvent(event: GiftSubSendEvent) {
        val bdl = Bundle()
        bdl.putString(
            "title",
            "GiftSubFragment"
        )
        bdl.putString("item_name", event.streamer)
        bdl.putString("eventAction", "gift_sub")
        bdl.putInt("eventValue", selAmount)
        bdl.putInt("value", selAmount)
        mActivity.logEvent(bdl)
        showGiftSubSuccessFragment()
        pagerFragment.dismiss()
    }

}
