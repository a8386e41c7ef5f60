/*
 * Shows a store screen of one-time Google Play products, the user's balance and up to three
 * promotion states, and starts a purchase when a row is tapped. onViewCreated registers LiveData
 * observers on the activity-scoped LemonsVM and then asks for the first discount. Each discount
 * result either turns its promotion on and calls vm.refresh, or moves on to the next request:
 * first discount, then second discount, then the first-purchase check. The product response is
 * filtered and sorted into adapter rows, and the adapter's convert reads the lemonOff flags and
 * priceListStr to decide which tags and struck-through prices to show. A tap copies fixed amounts
 * from lemonCountArray and lemonPriceArray by row position and launches billing; purchaseSuccess
 * later posts those values, with a computed discountFlag, on EventBus.
 */
package io.daltador.payment.view.fragment

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.base.BaseFragment
import io.daltador.bean.LemonOffDoneFlagBean
import io.daltador.bean.UserBean
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentRechargeBinding
import io.daltador.eventbus.AddFirstLemonPurchaseEvent
import io.daltador.payment.vm.LemonsVM
import io.daltador.util.DialogUtil
import io.daltador.util.FormatUtil
import io.daltador.util.PurchaseUtil
import io.daltador.util.StringUtil
import io.daltador.util.UserUtil

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * A simple [Fragment] subclass.
 * Use the [RechargeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RechargeFragment : BaseFragment() {

    /**
     * Set in getViewBinding and dereferenced with !! by initView, the observers and the countdown
     * timer, so all of them must run only after the view has been inflated.
     */
    var mBindingFrag: FragmentRechargeBinding? = null

    /**
     * Set by the first discount response; convert, the timer and the product observer all branch
     * on it.
     */
    var lemonOff = false
    /**
     * Set by the second discount response; like lemonOff, it makes product rows come from the
     * discount products.
     */
    var lemonOff2 = false
    /**
     * Set by the first-purchase check. While true, row 1 is swapped for a first-month-free product
     * and purchaseSuccess reports discountFlag "1" or "2".
     */
    var lemonOff3 = false

    /**
     * Seconds since the epoch, recorded in initData and sent as a string in
     * AddFirstLemonPurchaseEvent.
     */
    private var startTime = 0L

    val vm: LemonsVM by activityViewModels()

    var mCountDownTimer: CountDownTimer? = null

    /**
     * Prices in micros of the regular products, sorted the same way as priceListStr.
     */
    var priceList: List<Long?>? = null
    /**
     * Formatted prices of the regular products, sorted by price. convert indexes this list by row
     * position to fill the struck-through original price.
     */
    var priceListStr: List<String?>? = null
    /**
     * Row index of the last tapped product.
     */
    var selectPosition = 0

    /**
     * Binds one ProductDetails per row. The description and price come from the product, but every
     * tag text and visibility depends only on the row position and the promotion flags.
     */
    private val adapter = object : BaseQuickAdapter<ProductDetails, BaseViewHolder>(R.layout.item_recharge_sku) {
        override fun convert(holder: BaseViewHolder, item: ProductDetails) {
            holder.setText(R.id.lino, item.description)
            holder.setText(R.id.usd, item.oneTimePurchaseOfferDetails?.formattedPrice)

            val originPriceTV: TextView = holder.getView(R.id.originPriceTV)
            val lemonoffTagTV: TextView = holder.getView(R.id.lemonoff_tagTV)
            val offTagTV: TextView = holder.getView(R.id.off_tagTV)
            val ivTagIv: ImageView = holder.getView(R.id.first_off_tagIv)

            // Positions 0 and anything above 6 match no branch, so their tag texts are not set
            // here.
            when (holder.absoluteAdapterPosition) {
                1 -> {
                    offTagTV.text = "1% Off"
                }

                2 -> {
                    if (lemonOff) {
                        lemonoffTagTV.text = "10% Off"
                    } else {
                        lemonoffTagTV.text = "10% Off"
                    }
                    offTagTV.text = "3% Off"
                }

                3 -> {
                    if (lemonOff) {
                        lemonoffTagTV.text = "13% Off"
                    } else {
                        lemonoffTagTV.text = "10% Off"
                    }
                    offTagTV.text = "5% Off"
                }

                4 -> {
                    if (lemonOff) {
                        lemonoffTagTV.text = "20% Off"
                    } else {
                        lemonoffTagTV.text = "10% Off"
                    }
                    offTagTV.text = "12% Off"
                }

                5 -> {
                    if (lemonOff) {
                        lemonoffTagTV.text = "20% Off"
                    }
                    offTagTV.text = "15% Off"
                }

                6 -> {
                    offTagTV.text = "15% Off"
                }
            }


            // With a discount active, the original price and the discount tag show on rows 2 and
            // up, except row 5 under lemonOff2. For example, with lemonOff2 set, row 3 shows both
            // views with the orange gradient, while row 5 hides them.
            if (lemonOff || lemonOff2) {
                originPriceTV.visibility = View.VISIBLE
                lemonoffTagTV.visibility = View.VISIBLE
                if (lemonOff) {
                    lemonoffTagTV.setBackgroundResource(R.drawable.gradient_e5006e_f6ac1a_4)
                } else {
                    lemonoffTagTV.setBackgroundResource(R.drawable.gradient_ff6b00_ff6b00_4)
                }
                if ((holder.absoluteAdapterPosition == 0) || (holder.absoluteAdapterPosition == 1)) {
                    originPriceTV.visibility = View.GONE
                    lemonoffTagTV.visibility = View.GONE
                }
                if (lemonOff2) {
                    if (holder.absoluteAdapterPosition == 5) {
                        originPriceTV.visibility = View.GONE
                        lemonoffTagTV.visibility = View.GONE
                    }
                }
            } else {
                originPriceTV.visibility = View.GONE
                lemonoffTagTV.visibility = View.GONE
            }

            // The first-purchase state is applied after the discount block and overrides it: the
            // discount tag is always hidden. Row 1 shows the first-off image and the original
            // price, rows 2 and up show the off tag, and row 0 shows neither.
            if (lemonOff3) {
                lemonoffTagTV.visibility = View.GONE
                if (holder.absoluteAdapterPosition == 0) {
                    offTagTV.visibility = View.GONE
                    ivTagIv.visibility = View.GONE
                    originPriceTV.visibility = View.GONE
                } else if (holder.absoluteAdapterPosition == 1) {
                    offTagTV.visibility = View.GONE
                    ivTagIv.visibility = View.VISIBLE
                    originPriceTV.visibility = View.VISIBLE
                } else {
                    offTagTV.visibility = View.VISIBLE
                    ivTagIv.visibility = View.GONE
                    originPriceTV.visibility = View.GONE
                }
            } else {
                // With no promotion at all, only row 0 hides the off tag, and the first-off image
                // is hidden on every row.
                if (!lemonOff && !lemonOff2) {
                    if (holder.absoluteAdapterPosition == 0) {
                        offTagTV.visibility = View.GONE
                    } else {
                        offTagTV.visibility = View.VISIBLE
                    }
                    ivTagIv.visibility = View.GONE
                }
            }

            // Original price is shown struck through
            originPriceTV.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Row positions are assumed to line up with priceListStr. For example, row 2 shows the
            // third cheapest regular price. If priceListStr is still null, the text is set to
            // null.
            originPriceTV.text = priceListStr?.get(holder.absoluteAdapterPosition)
        }
    }

    /**
     * Filled on tap from lemonCountArray and reported in AddFirstLemonPurchaseEvent.
     */
    var lemonAmount = ""
    /**
     * Filled on tap from lemonPriceArray, or "1.99" for row 1 under the first-purchase offer.
     */
    var usdAmount = ""

    /**
     * "3" is the default. purchaseSuccess sets "1" or "2" only for a successful purchase under
     * lemonOff3.
     */
    var discountFlag = "3"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    /**
     * Cancels the countdown so it stops writing to the binding, then reports
     * purchaseSuccess(false). Because of this, every teardown of the view posts an event with
     * discountFlag "3" when a user is logged in.
     */
    override fun onDestroyView() {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            mCountDownTimer = null
        }
        purchaseSuccess(false)
        super.onDestroyView()
    }

    /**
     * time is in seconds and 500 ms is added to the total. For example, 3600 gives a 3,600,500 ms
     * timer ticking every second. The field holds only the latest timer created, and that is the
     * one onDestroyView cancels.
     */
    fun initCountDownTimer(time: Long) {
        mCountDownTimer = object : CountDownTimer(time * 1000 + 500, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The two labels are updated independently, so whichever promotions are active
                // each show the same remaining time.
                if (lemonOff) {
                    mBindingFrag!!.activeTimeTV?.text =
                        String.format(
                            getString(R.string.ends_in_time),
                            StringUtil.formatLongToTimeStr(millisUntilFinished)
                        )
                }

                if (lemonOff2) {
                    mBindingFrag!!.activeTimeTV2?.text =
                        String.format(
                            "Ends in: %s",
                            StringUtil.formatLongToTimeStr(millisUntilFinished)
                        )
                }
            }

            // On finish, each active label shows zero time using the localized ends_in_time
            // format.
            override fun onFinish() {
                if (lemonOff) {
                    mBindingFrag!!.activeTimeTV?.text =
                        String.format(getString(R.string.ends_in_time), "00:00:00")
                }

                if (lemonOff2) {
                    mBindingFrag!!.activeTimeTV2?.text =
                        String.format(getString(R.string.ends_in_time), "00:00:00")
                }
            }
        }
        mCountDownTimer?.start()
    }


    /**
     * Keeps the inflated binding in mBindingFrag for the rest of the fragment, and also returns it
     * to BaseFragment.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRechargeBinding? {
        mBindingFrag = FragmentRechargeBinding.inflate(inflater, container, false)
        return mBindingFrag
    }

    override fun initData() {
        // Marks when the screen was opened, in whole seconds.
        startTime = (System.currentTimeMillis() / 1000)
    }

    /**
     * Does nothing without a logged-in user. success is false when called from onDestroyView.
     */
    fun purchaseSuccess(success: Boolean) {
        if (UserUtil.getInstance().user != null) {
            val userName = UserUtil.getInstance().user!!.username
            val displayName = UserUtil.getInstance().user!!.displayname
            val date = System.currentTimeMillis() / 1000

            // Under the first-purchase offer, a successful purchase of the "1.99" row gives "1"
            // and any other row gives "2". Every other call gives "3". For example, tapping row 1
            // with lemonOff3 set makes usdAmount "1.99", so the flag becomes "1".
            if (lemonOff3 && success) {
                if (usdAmount == "1.99") {
                    discountFlag = "1"
                } else {
                    discountFlag = "2"
                }
            } else {
                discountFlag = "3"
            }

            // The event is skipped only when the activity exists, success is true and the activity
            // is finishing. All other combinations post it.
            if (mActivity == null || !success || !mActivity.isFinishing) {
                EventBus.getDefault().post(
                    AddFirstLemonPurchaseEvent(userName, displayName, startTime.toString(), date.toString(), lemonAmount, usdAmount, discountFlag)
                )
            }

            // Ends the first-purchase offer locally and refreshes. On the next product response,
            // lemonOff3 is false, so row 1 is no longer replaced.
            if (success) {
                if (lemonOff3) {
                    lemonOff3 = false
                    DialogUtil.showProgress(mActivity)
                    vm.refresh()
                }
            }
        }
    }

    override fun initView() {
        // Reading the delegate creates the activity-scoped LemonsVM before any listener uses it.
        vm
        mBindingFrag!!.recyclerView.adapter = adapter
        mBindingFrag!!.smartRefreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh and the autoRefresh below both show a progress dialog and reload through
        // vm.refresh. The balance observer ends the refresh animation.
        mBindingFrag!!.smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            DialogUtil.showProgress(
                requireContext()
            )
            vm.refresh()
        }
        mBindingFrag!!.smartRefreshLayout.autoRefresh()

        // Handles a product tap; nothing happens unless a user is logged in.
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view1: View?, position: Int ->
            DaltaDorApp.startNew = true

            val me: UserBean? = UserUtil.getInstance().user
            if (me != null) {
                // Amounts come from the fixed arrays by position, not from the tapped product. For
                // example, position 2 records "593" and "9.99".
                lemonAmount = lemonCountArray[position]
                usdAmount = lemonPriceArray[position]
                selectPosition = position
                if (lemonOff3 && position == 1) {
                    usdAmount = "1.99"
                }
                PurchaseUtil.checkPurchase(requireActivity() as BaseActivity)


                DialogUtil.showProgress(requireContext())

                val obfuscatedAccountId = FormatUtil.encode(me?.username)
                val productDetails = baseQuickAdapter.getItem(position) as ProductDetails
                val productDetailsParamsList: MutableList<ProductDetailsParams> = java.util.ArrayList()

                productDetailsParamsList.add(
                    ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )

                val flowParams = BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(obfuscatedAccountId)
                    .build()

                // Kept as a builder and used only when the item is already owned.
                val queryRequest = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)

                // launchBillingFlow returns its BillingResult synchronously. The purchase outcome
                // itself is not handled in this method.
                val responseCode = PurchaseUtil.billingClient!!.launchBillingFlow(requireActivity(), flowParams)

                // Consume purchases the user still owns, then retry the billing flow
                if (responseCode.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    // queryPurchasesAsync is the suspending billing extension. Each owned in-app
                    // purchase is consumed, and the same flow is relaunched once for each consume
                    // that returns OK.
                    GlobalScope.launch(Dispatchers.Main) {
                        PurchaseUtil.billingClient!!.queryPurchasesAsync(queryRequest.build()).purchasesList.forEach {
                            PurchaseUtil.billingClient!!.consumeAsync(
                                ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
                            ) { p0: BillingResult, p1: String ->
                                if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                                    PurchaseUtil.billingClient!!.launchBillingFlow(requireActivity(), flowParams)
                                }

                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. The
     * promotion chain is started only after all of them are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Products are read only on SUCCESS with a billing OK result and a non-null list. LOADING
        // and ERROR only toggle the progress dialog.
        vm.productsQueryRequest.productsRsp.observe(viewLifecycleOwner, { resource ->
            when (resource!!.status) {
                Status.SUCCESS -> {
                    DialogUtil.hideProgress(requireContext())
                    val skuResponse = resource.data
                    if (skuResponse != null) {
                        if (skuResponse.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (skuResponse.productDetailsList != null) {
                                val result = skuResponse.productDetailsList!!.size
                                // get sku list
                                if (lemonOff || lemonOff2) {
                                    val adapterData = skuResponse
                                        .productDetailsList!!.filter {
                                            (it.productId.contains("tv.daltador.linopoints_discount"))
                                        }.toMutableList().apply {
                                            // The comparator compares whole currency units:
                                            // priceAmountMicros / 1,000,000, subtracted and cast
                                            // to Int. For example, 2.99 against 0.99 gives 2 - 0 =
                                            // 2, but 0.99 and 0.49 compare equal.
                                            Collections.sort(this) { s1, s2 ->
                                                (s1.oneTimePurchaseOfferDetails?.priceAmountMicros!! / 1000000 - s2.oneTimePurchaseOfferDetails?.priceAmountMicros!! / 1000000).toInt()
                                            }
                                        }.toMutableList()


                                    // Regular products exclude both the discount products and the
                                    // first-month-free product, and are sorted with the same
                                    // whole-unit comparator.
                                    val tempData = skuResponse
                                        .productDetailsList!!.filter {
                                            (!it.productId.contains("tv.daltador.linopoints_discount") && !it.productId.contains("tv.daltador.linopoints_first_month_free"))
                                        }.toMutableList().apply {
                                            Collections.sort(this) { s1, s2 ->
                                                (s1.oneTimePurchaseOfferDetails?.priceAmountMicros!! / 1000000 - s2.oneTimePurchaseOfferDetails?.priceAmountMicros!! / 1000000).toInt()
                                            }
                                        }.toMutableList()


                                    priceListStr = tempData.map { it.oneTimePurchaseOfferDetails?.formattedPrice }.toMutableList()
                                    priceList = tempData.map { it.oneTimePurchaseOfferDetails?.priceAmountMicros }.toMutableList()

                                    // Row 1 is replaced with the first first-month-free product,
                                    // but only when at least two rows exist and such a product was
                                    // returned. Otherwise the list is used unchanged.
                                    if (lemonOff3) {
                                        val tempData2 = skuResponse
                                            .productDetailsList!!.filter {
                                                (it.productId.contains("tv.daltador.linopoints_first_month_free"))
                                            }
                                        if (adapterData.size >= 2 && tempData2.isNotEmpty()) {
                                            adapterData[1] = tempData2[0]
                                            adapter.setList(adapterData)
                                        } else {
                                            adapter.setList(adapterData)
                                        }
                                    } else {
                                        adapter.setList(adapterData)
                                    }

                                } else {
                                    // With no discount, the regular products serve both as rows
                                    // and as the price source, so each row's struck-through price
                                    // equals its own price.
                                    val adapterData = skuResponse
                                        .productDetailsList!!.filter {
                                            (!it.productId.contains("tv.daltador.linopoints_discount") && !it.productId.contains("tv.daltador.linopoints_first_month_free"))
                                        }.toMutableList().apply {
                                            Collections.sort(this) { s1, s2 ->
                                                (s1.oneTimePurchaseOfferDetails?.priceAmountMicros!! / 1000000 - s2.oneTimePurchaseOfferDetails?.priceAmountMicros!! / 1000000).toInt()
                                            }
                                        }.toMutableList()

                                    priceListStr = adapterData.map { it.oneTimePurchaseOfferDetails?.formattedPrice }.toMutableList()
                                    priceList = adapterData.map { it.oneTimePurchaseOfferDetails?.priceAmountMicros }.toMutableList()
                                    if (lemonOff3) {
                                        val tempData2 = skuResponse
                                            .productDetailsList!!.filter {
                                                (it.productId.contains("tv.daltador.linopoints_first_month_free"))
                                            }
                                        if (adapterData.size >= 2 && tempData2.isNotEmpty()) {
                                            adapterData[1] = tempData2[0]
                                            adapter.setList(adapterData)
                                        } else {
                                            adapter.setList(adapterData)
                                        }
                                    } else {
                                        adapter.setList(adapterData)
                                    }
                                }
                            }
                        }
                    }
                }

                Status.LOADING -> {
                    DialogUtil.showProgress(requireContext())
                }

                Status.ERROR -> {
                    DialogUtil.hideProgress(requireContext())
                }

                else -> {}
            }
        })

        // Ends the pull-to-refresh on success or error. A response without a current user closes
        // the activity. Otherwise the wallet balance is formatted into the balance text.
        vm.balanceRequest.balanceRsp.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    mBindingFrag!!.smartRefreshLayout.finishRefresh()
                    val data = resource.data
                    if (data != null) {
                        val me = data.me()
                        if (me == null) {
                            requireActivity().finish()
                            return@observe
                        }
                        mBindingFrag!!.balance.text = FormatUtil.formatLino(me.wallet().balance())
                    }
                }

                Status.ERROR -> {
                    mBindingFrag!!.smartRefreshLayout.finishRefresh()
                }

                else -> {}
            }
        })

        // First link in the promotion chain. An active discount starts the timer when its end
        // countdown is positive, shows its banner and refreshes. An inactive result, an exception,
        // or an error hides both banners and requests the second discount.
        vm.lemonOffRequest.lemonData.observe(
            viewLifecycleOwner,
            { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        lemonOffDoneFlagBean.lemonoff1Done = true
                        try {
                            val data = resource.data
                            // Any exception here, such as from a !! on missing data, is caught
                            // below and treated as no discount.
                            lemonOff = data!!.GetPurchaseLemonDiscount().DiscountIsBeginning()
                            val endTime = data.GetPurchaseLemonDiscount()?.EndCountdown()
                            if (lemonOff) {
                                if (endTime!! > 0) {
                                    initCountDownTimer(endTime.toLong())
                                }
                            }
                            if (lemonOff) {
                                mBindingFrag!!.lemonOffLayout.visibility = View.VISIBLE
                                vm.refresh()
                            } else {
                                setLemonVis()
                                vm.lemonOffRequest.fetchLemonOff2()
                            }
                        } catch (e: Exception) {
                            lemonOff = false
                            setLemonVis()
                            vm.lemonOffRequest.fetchLemonOff2()
                        }
                    }

                    Status.ERROR -> {
                        lemonOffDoneFlagBean.lemonoff1Done = true
                        lemonOff = false
                        setLemonVis()
                        vm.lemonOffRequest.fetchLemonOff2()
                    }

                    else -> {}
                }
            })

        // Second link in the chain. An active result starts the timer, refreshes and shows the
        // second banner. Otherwise the banners are hidden and the first-purchase check is
        // requested for the current username.
        vm.lemonOffRequest.lemonData2.observe(
            viewLifecycleOwner,
            { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        lemonOffDoneFlagBean.lemonoff2Done = true
                        try {
                            val data = resource.data
                            lemonOff2 = data!!.GetPurchaseLemonDiscountChristmas().DiscountIsBeginning()
                            val endTime = data.GetPurchaseLemonDiscountChristmas()?.EndCountdown()
                            if (lemonOff2) {
                                if (endTime!! > 0) {
                                    initCountDownTimer(endTime.toLong())
                                }
                            }
                            if (lemonOff2) {
                                vm.refresh()
                                mBindingFrag!!.lemonOff2Layout.visibility = View.VISIBLE
                            } else {
                                setLemonVis()
                                // If no user is logged in, this !! throws and the catch below
                                // runs. That branch requests the first-purchase check only when a
                                // user exists.
                                vm.lemonOffRequest.fetchLemonOff3(UserUtil.getInstance().user!!.username)
                            }
                        } catch (e: Exception) {
                            lemonOff2 = false
                            setLemonVis()
                            if (UserUtil.getInstance().user != null) {
                                vm.lemonOffRequest.fetchLemonOff3(UserUtil.getInstance().user!!.username)
                            }
                        }
                    }

                    Status.ERROR -> {
                        lemonOffDoneFlagBean.lemonoff2Done = true
                        lemonOff2 = false
                        setLemonVis()
                        if (UserUtil.getInstance().user != null) {
                            vm.lemonOffRequest.fetchLemonOff3(UserUtil.getInstance().user!!.username)
                        }
                    }

                    else -> {}
                }
            })

        // Last link in the chain. A true first-purchase result refreshes so the product observer
        // can place the first-month-free product in row 1. Any exception or error leaves the offer
        // off.
        vm.lemonOffRequest.lemonData3.observe(
            viewLifecycleOwner,
            { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Records completion in lemonoff2Done, the same flag the second discount
                        // sets.
                        lemonOffDoneFlagBean.lemonoff2Done = true
                        try {
                            val data = resource.data
                            lemonOff3 = data!!.IsFirstLemonPurchase()!!.isFirstLemonPurchase()!!
                            if (lemonOff3) {
                                vm.refresh()
                            }
                        } catch (e: Exception) {
                            lemonOff3 = false
                        }
                    }

                    Status.ERROR -> {
                        lemonOffDoneFlagBean.lemonoff2Done = true
                        lemonOff3 = false
                    }

                    else -> {}
                }
            })




        // Starts the chain; the later requests are issued only from the observers above.
        vm.lemonOffRequest.fetchLemonOff()
    }

    /**
     * Hides both discount banners; no other method in this fragment shows them again after it
     * runs.
     */
    fun setLemonVis() {
        mBindingFrag!!.lemonOffLayout.visibility = View.GONE
        mBindingFrag!!.lemonOff2Layout.visibility = View.GONE
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_recharge
    }

    /**
     * Parallel to lemonPriceArray: six entries, one per row position, used only by the tap
     * handler. For example, index 5 pairs "6773" with "99.99".
     */
    val lemonCountArray = arrayOf("57", "174", "593", "1212", "1962", "6773")
    val lemonPriceArray = arrayOf("0.99", "2.99", "9.99", "19.99", "29.99", "99.99")

    /**
     * Records which promotion requests have answered; the observers set its done fields.
     */
    var lemonOffDoneFlagBean = LemonOffDoneFlagBean()

    companion object {
        @JvmStatic
        fun newInstance(): RechargeFragment {
            val fragment = RechargeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
