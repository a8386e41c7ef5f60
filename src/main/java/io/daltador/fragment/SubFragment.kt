/*
 * Drives a subscription purchase screen for one streamer and sits inside a SubPagerFragment parent
 * whose username, display name and views it reads and fills. initView starts a chain of calls:
 * getSubDetail loads the streamer's data and product IDs, querySku then fetches Play Billing
 * product details, and freeSubOfferQuery then decides whether the free-month offer applies. That
 * flag is cached under "show_free_sub" in SpUtil, shown on the button, and read again when
 * launchBilling picks an offer token. Purchase outcomes arrive as EventBus events, which are
 * received only between onStart and onStop.
 */
package io.daltador.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide

import go.daltador.FreeSubOfferQuery
import go.daltador.SubDetailQuery
import go.daltador.type.SubscriptionStatus

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.AccountActivity
import io.daltador.base.BaseFragment
import io.daltador.databinding.FragmentSubNewBinding
import io.daltador.eventbus.FreeSubTagStatusEvent
import io.daltador.eventbus.SubErrEvent
import io.daltador.eventbus.SubEvent
import io.daltador.eventbus.SubSuccessEvent
import io.daltador.network.ApiClient
import io.daltador.util.CampaignUtil
import io.daltador.util.FormatUtil
import io.daltador.util.MyToastUtil
import io.daltador.util.PurchaseUtil
import io.daltador.util.SpUtil
import io.daltador.util.UserUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both this class and the parent pager must be set up in order: initData assigns pagerFragment,
 * which initView and every later step dereferences.
 */
class SubFragment : BaseFragment(), View.OnClickListener {

    /**
     * Play product IDs taken from androidRecurringSubProductIDs in the detail response. The first
     * one is saved as "current_sub_topic", the full list is sent to Play Billing, and the
     * subscribe button does nothing while the list is empty.
     */
    private var skuList: MutableList<String> = mutableListOf()

    /**
     * Source of the streamer's username and display name and of the pager's views such as the
     * avatar and background image.
     */
    private lateinit var pagerFragment: SubPagerFragment

    /**
     * Set only when a non-empty background URL arrives, so it can still be null when handed to the
     * success dialog.
     */
    private var bgUrl: String? = null

    lateinit var mBinding: FragmentSubNewBinding

    /**
     * Latest free-offer flag from freeSubOfferQuery, and the same value is written to SpUtil.
     */
    var showFreeSub = false

    /**
     * First product returned by querySku, and null until that query succeeds. Until then a click
     * launches nothing, and setSubBtnText expects it to be set.
     */
    var productDetails: ProductDetails? = null

    var priceChange = false


    override fun initData() {
        // The 'as' cast throws ClassCastException if this fragment is hosted anywhere other than a
        // SubPagerFragment.
        pagerFragment = parentFragment as SubPagerFragment
    }

    override fun initView() {
        mBinding.subBenefit1Txt.text = String.format(getString(R.string.sub_benefit1), pagerFragment.displayname)
        // The discount label is only ever made visible here, never hidden, so it keeps the
        // layout's default outside the campaign window.
        if (CampaignUtil.isSubDiscountTime()) {
            mBinding.subDiscontTv.visibility = View.VISIBLE
        }

        initTerms()

        // Starts the chain getSubDetail, then querySku, then freeSubOfferQuery, with each step
        // started from the previous one's success callback.
        getSubDetail()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSubNewBinding {
        // The fragment keeps the binding because every other method reaches views through it;
        // false leaves attaching the view to the fragment framework.
        mBinding = FragmentSubNewBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_sub_new
    }


    private fun freeSubOfferQuery(userName: String) {

        // The query is built from the logged-in user's username, so a signed-in user is expected
        // by the time this runs from querySku.
        val freeSubOfferQueryCall = ApiClient.getApolloClient(mActivity).query(
                FreeSubOfferQuery.builder().username(UserUtil.getInstance().user.username).build()
        )

        freeSubOfferQueryCall.enqueue(ApolloCallback(object : ApolloCall.Callback<FreeSubOfferQuery.Data>() {
            override fun onResponse(response: Response<FreeSubOfferQuery.Data>) {
                // Nothing changes unless both the data and freeSubOffer are present, so the button
                // keeps the text it got from the cached flag.
                if (response.data != null) {
                    if (response.data!!.freeSubOffer() != null) {
                        showFreeSub = response.data!!.freeSubOffer()!!.canFree()
                        // This cache is what querySku uses for the first button text and what
                        // launchBilling uses to choose the offer token, so the next screen starts
                        // from this answer.
                        SpUtil.put("show_free_sub", showFreeSub)
                        setSubBtnText(showFreeSub)

                        EventBus.getDefault().post(FreeSubTagStatusEvent(showFreeSub))
                    }
                }
            }

            override fun onFailure(e: ApolloException) {

            }
        }, uiHandler))
    }


    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means the purchase result events
        // below reach this fragment only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        if (v === mBinding.subBtn) {
            DaltaDorApp.startNew = true
            // Without a signed-in user the click opens the account screen instead and no billing
            // flow starts.
            if (UserUtil.getInstance().user == null) {
                DaltaDorApp.startNew = true
                startActivity(Intent(mActivity, AccountActivity::class.java))
            } else {

                if (skuList.size > 0) {
                    // Compares the signed-in user with the streamer shown and stops with a toast
                    // before logging or billing.
                    if (UserUtil.getInstance().user.username == pagerFragment!!.username) {
                        MyToastUtil.showToast(
                                "You cannot subscribe to yourself."
                        )
                        return
                    }
                    mActivity.logEvent(
                            "free_sub_popup_btm_btn_click",
                            "free_sub_popup_btm_btn_click"
                    )

                    // A click that comes before querySku has stored product details does nothing.
                    productDetails?.let {

                        launchBilling(it)

                    }

                }
            }
        }
    }

    private fun setBgImage(url: String?) {
        // A null or empty URL is ignored, so the current background and bgUrl stay as they were.
        if (!TextUtils.isEmpty(url)) {
            bgUrl = url
            Glide.with(mActivity!!).load(url).into(pagerFragment!!.mBindingFrag!!.subBgImg)
        }
    }

    private fun setExBenefit(benefits: List<String?>?) {
        if (benefits != null && !benefits.isEmpty()) {
            mBinding!!.exBenefitLay.visibility = View.VISIBLE
            mBinding!!.benefitNumberTV.text = "7"
            mBinding!!.exBenefitTitle.text = String.format(
                    getString(R.string.ex_benefit), pagerFragment!!.displayname
            )
            val builder = StringBuilder()
            // Each entry is numbered from 1 after a leading newline, so ["A","B"] becomes "\n1.
            // A\n2. B". substring(1) then drops the first newline to give "1. A\n2. B". A null
            // entry prints as "null".
            for ((index, str) in benefits.withIndex()) {
                builder!!.append("\n${index + 1}. $str")
            }
            mBinding!!.exBenefitTxt.text = builder.toString().substring(1)
        } else {
            mBinding!!.exBenefitLay.visibility = View.GONE
            mBinding!!.benefitNumberTV.text = "6"
        }
    }

    private fun setSubStatus(
            mSub: SubDetailQuery.MySubscription?,
            subSetting: SubDetailQuery.SubSetting?,
            androidRecurringSubProductIDs: List<String?>?
    ) {
        // Any subscription status except TERMINATED or CANCELLED counts as active, and then both
        // the button and its layout are hidden.
        if (mSub != null && mSub.status() != SubscriptionStatus.TERMINATED && mSub.status() != SubscriptionStatus.CANCELLED) {
            mBinding.subBtn.visibility = View.GONE
            mBinding.subBtnLayout.visibility = View.GONE
        } else {
            if (androidRecurringSubProductIDs == null || androidRecurringSubProductIDs.isEmpty()) {
                MyToastUtil.showToast(
                        "Sorry, you can't subscribe more streamers in Android platform now, but you can still sub more streamers on other platforms, we will increase the upper limit in next version."
                )
            }

            // With no Android product IDs the button stays hidden after the toast, so the user
            // cannot start a purchase.
            mBinding.subBtn.visibility =
                    if (androidRecurringSubProductIDs != null && !androidRecurringSubProductIDs.isEmpty()) View.VISIBLE else View.GONE
            mBinding.subBtnLayout.visibility =
                    if (androidRecurringSubProductIDs != null && !androidRecurringSubProductIDs.isEmpty()) View.VISIBLE else View.GONE

            // The click listener is attached only in this branch, so when a subscription is active
            // no listener is set.
            mBinding.subBtn.setOnClickListener(this)
        }
    }

    /**
     * Reads avatar, a lateinit set only in getSubDetail's response, so this must run after that
     * response or it throws UninitializedPropertyAccessException.
     */
    private fun showSubSuccessFragment() {
        val subSuccessFragment = SubSuccessFragment()
        val bundle = Bundle()
        bundle.putString("username", pagerFragment!!.username)
        bundle.putString("displayname", pagerFragment!!.displayname)
        bundle.putString("avatar", avatar)
        bundle.putString("bgUrl", bgUrl)
        subSuccessFragment.arguments = bundle
        // Uses the activity's fragment manager, not the pager's, so the dialog is not tied to the
        // pager being dismissed right after.
        subSuccessFragment.show(mActivity.supportFragmentManager, "Sub Success")
    }

    private fun showSubErrFragment(reason: String?) {
        val subErrFragment = SubErrFragment()
        val bundle = Bundle()
        bundle.putString("reason", reason)
        subErrFragment.arguments = bundle
        subErrFragment.show(mActivity.supportFragmentManager, "Sub Err")
    }

    private lateinit var avatar: String

    private fun getSubDetail() {
        val subDetailCall = ApiClient.getApolloClient(mActivity).query(
                SubDetailQuery.builder().username(pagerFragment!!.username).build()
        )
        mActivity.showLoadingDialog()

        subDetailCall.enqueue(ApolloCallback(object : ApolloCall.Callback<SubDetailQuery.Data>() {
            override fun onResponse(response: Response<SubDetailQuery.Data>) {
                // The loading dialog is hidden before the isAdded check, so it closes even when
                // the fragment has already been detached.
                mActivity.hideLoadingDialog()
                // The response can arrive after the fragment leaves its activity, and then no
                // views or the parent are touched.
                if (!isAdded) return
                response.data?.user()?.let {
                    avatar = it.avatar()
                    Glide.with(mActivity!!).load(it.avatar()).into(pagerFragment!!.mBindingFrag!!.avatarImg)
                    it.subSetting()?.let {
                        setBgImage(it.backgroundImage())
                        setExBenefit(it.benefits())
                    }
                    // Button visibility is set from the raw ID list before the IDs are added to
                    // skuList.
                    setSubStatus(it.mySubscription(), it.subSetting(), it.androidRecurringSubProductIDs())
                    skuList.addAll(it.androidRecurringSubProductIDs())
                    if (skuList.size > 0) {
                        SpUtil.putString("current_sub_topic", skuList[0])
                    }

                }
                response.data?.me()

                // Checked outside the user block, so a missing user in the response skips querySku
                // unless earlier IDs are already in the list.
                if (skuList.size > 0) {
                    querySku()
                }
            }

            override fun onFailure(e: ApolloException) {
                mActivity.hideLoadingDialog()
                if (!isAdded) return
                // A failed detail load closes the whole subscription pager rather than showing a
                // partial screen.
                pagerFragment!!.dismiss()
            }
        }, uiHandler))
    }



    private fun querySku() {
        mActivity.showLoadingDialog()
        // Every ID in skuList is requested as a SUBS product in one call.
        val queryProductList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
        for (sku in skuList) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            queryProductList.add(product)
        }
        val params = QueryProductDetailsParams.newBuilder()
                .setProductList(queryProductList)
                .build()

        PurchaseUtil.billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->

            mActivity.hideLoadingDialog()
            // Success needs both an OK code and a non-empty list. Only the first product is kept,
            // even when several IDs were queried.
            if (billingResult!!.responseCode == BillingClient.BillingResponseCode.OK && !productDetailsList.isNullOrEmpty()) {


                productDetails = productDetailsList[0]
                // The cached flag from an earlier check sets the button text at once, and the
                // network check that follows may change it.
                val showFreeSub = SpUtil.get<Boolean>("show_free_sub", false)
                setSubBtnText(showFreeSub)

                freeSubOfferQuery(pagerFragment.username)

            } else {
                // Any other result shows the billing response code and debug message.
                Toast.makeText(
                        mActivity,
                        "${billingResult?.responseCode}: ${billingResult?.debugMessage}",
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Runs through subBtn.post so the views are updated on the UI thread whatever thread the
     * caller is on. productDetails must already be set, which holds because both callers run only
     * after querySku stored it.
     */
    fun setSubBtnText(showFreeSub: Boolean) {
        mBinding!!.subBtn.post {

            // The terms-of-sale link is shown only while the free offer applies.
            mBinding!!.subAgreementLinkTv.visibility = if (showFreeSub) View.VISIBLE else View.GONE
            if (showFreeSub) {

                mBinding!!.subBtn.setText(R.string.one_month_free)

                // The pager's guide text is optional and is filled only when that view exists.
                pagerFragment!!.mBindingFrag!!.subGuideContent?.let {
                    it.text = String.format(
                            getString(R.string.free_subscription_for_one_month_content),
                            leastPricedFormattedPrice(productDetails!!.subscriptionOfferDetails!!)
                    )
                }

            } else {
                mBinding!!.subBtn.text = String.format(
                        getString(R.string.sub_monthly_new),
                        leastPricedFormattedPrice(productDetails!!.subscriptionOfferDetails!!)
                )
            }
        }
    }

    private fun initTerms() {
        val addition = getString(R.string.sub_free_terms)
        // The terms text is placed into the prefix through the format, so it normally appears in
        // the result and can be found by indexOf below.
        val text = String.format(getString(R.string.sub_free_terms_prefix), addition)
        val spannableString = SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DaltaDorApp.startNew = true
                val uri = Uri.parse("https://community.streamsite.example/terms-of-sale/")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            // Draws the link in the app's grey color without an underline instead of the default
            // link style.
            override fun updateDrawState(drawState: TextPaint) {
                drawState.color = ContextCompat.getColor(mActivity, R.color.COLOR_B0AFA6)
                drawState.isUnderlineText = false
                // 去掉下划线

            }
        }
        // If the prefix resource had no placeholder, indexOf would return -1 and setSpan would
        // throw.
        val startColor = text.indexOf(addition)
        spannableString.setSpan(
                clickableSpan,
                startColor,
                startColor + addition.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding!!.subAgreementLinkTv.text = spannableString
        // The text view needs LinkMovementMethod, or the ClickableSpan would not receive taps.
        mBinding!!.subAgreementLinkTv.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun launchBilling(sku: ProductDetails) {
        // Runs on the main dispatcher because the loading dialog and launchBillingFlow both touch
        // the activity UI.
        GlobalScope.launch(Dispatchers.Main) {

            mActivity.showLoadingDialog()

            sku.subscriptionOfferDetails?.let { offers ->
                tag?.let { retrieveEligibleOffers(offerDetails = offers, tag = it.lowercase()) }
            }

            // The encoded streamer username goes into the billing flow as its account identifier.
            val obfuscatedAccountId: String = FormatUtil.encode(pagerFragment.username)

            // The token comes from the cached free-offer flag, so the plan bought matches what the
            // button last showed.
            val productDetailsParamsList =
                    listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(sku)
                                    // For One-time product, "setOfferToken" method shouldn't be called.
                                    // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                                    // for a list of offers that are available to the user


                                    .setOfferToken(leastPricedOfferToken(sku.subscriptionOfferDetails!!, SpUtil.get<Boolean>("show_free_sub", false)))
                                    .build()
                    )
            val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(obfuscatedAccountId)
                    .build()

            val queryPurchasesParams =
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)

            PurchaseUtil.billingClient.launchBillingFlow(mActivity, billingFlowParams)
        }

    }


    /**
     * With isOffer true, it looks only at tagged offers and returns the token of the offer holding
     * the lowest-priced phase. With isOffer false, it looks only at untagged offers and returns
     * the token of the offer holding the highest-priced phase. Example: tagged A has phases [0,
     * 4990000] and untagged B has [4990000]; true gives A and false gives B. It returns "" when no
     * offer fits.
     */
    private fun leastPricedOfferToken(offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>, isOffer: Boolean): String {
        var offerToken = ""
        if (offerDetails.isNotEmpty()) {
            // Sentinels start at the Int extremes, so the first matching phase always replaces
            // them.
            var priceMin = Int.MAX_VALUE
            var priceMax = Int.MIN_VALUE
            offerDetails.forEach { offer ->
                val pricingPhases: MutableList<ProductDetails.PricingPhase> = offer.pricingPhases.pricingPhaseList

                if (isOffer) {
                    if (offer.offerTags.isNotEmpty()) {
                        pricingPhases.forEach { pricingPhase ->
                            Log.d("main8888", "${pricingPhase.priceAmountMicros}priceAmountMicros${offerDetails[0].pricingPhases.pricingPhaseList.size}")
                            if (pricingPhase.priceAmountMicros < priceMin) {
                                priceMin = pricingPhase.priceAmountMicros.toInt()
                                offerToken = offer.offerToken
                            }
                        }
                    }
                } else {
                    if (offer.offerTags.isEmpty()) {
                        pricingPhases.forEach { pricingPhase ->
                            if (pricingPhase.priceAmountMicros > priceMax) {
                                priceMax = pricingPhase.priceAmountMicros.toInt()
                                offerToken = offer.offerToken
                            }
                        }
                    }
                }

            }
        }
        return offerToken
    }


    /**
     * Returns formattedPrice of the highest-priced phase among offers with no tags, which for a
     * single-phase base plan is just its price. Tagged offers are skipped entirely, and "" comes
     * back when every offer is tagged or the list is empty.
     */
    fun leastPricedFormattedPrice(offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>): String {
        var leastPricedFormattedPrice = ""
        if (offerDetails.isNotEmpty()) {
            var priceMax = Int.MIN_VALUE
            offerDetails.forEach { offer ->
                val pricingPhases: MutableList<ProductDetails.PricingPhase> = offer.pricingPhases.pricingPhaseList

                if (offer.offerTags.isEmpty()) {
                    pricingPhases.forEach { pricingPhase ->
                        if (pricingPhase.priceAmountMicros > priceMax) {
                            priceMax = pricingPhase.priceAmountMicros.toInt()
                            leastPricedFormattedPrice = pricingPhase.formattedPrice

                        }
                    }
                }

            }
        }
        return leastPricedFormattedPrice
    }

    /**
     * Keeps the offers whose tag list contains the exact tag string. The match is case-sensitive,
     * and the result is empty when none match.
     */
    fun retrieveEligibleOffers(offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>, tag: String): MutableList<ProductDetails.SubscriptionOfferDetails> {
        val eligibleOffers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
        offerDetails.forEach { offer ->
            if (offer.offerTags.contains(tag)) {
                // An eligible base plan may have multiple offers. Add all the eligible ones for the
                // user to choose from.
                eligibleOffers.add(offer)
            }
        }
        return eligibleOffers

    }


    /**
     * First rebroadcasts the result as a SubEvent, then logs analytics. It shows the success
     * dialog before marking the pager successful and dismissing it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubSuccessEvent(event: SubSuccessEvent) {
        EventBus.getDefault().post(SubEvent(event.streamer, true))
        val bundle = Bundle()
        bundle.putString(
                "title",
                "SubscribeFragment"
        )
        bundle.putString("item_name", event.streamer)
        bundle.putString("eventAction", "subscribe")
        bundle.putString("amount", "$4.99")
        mActivity.logEvent(bundle)
        showSubSuccessFragment()
        pagerFragment!!.subSuccess = true
        pagerFragment!!.dismiss()
    }

    /**
     * This overload takes a SubErrEvent, and EventBus picks the handler by parameter type, so the
     * shared name does no harm. The pager stays open behind the error dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubSuccessEvent(event: SubErrEvent) {
        val bundle = Bundle()
        bundle.putString(
                "title",
                "SubscribeFragment"
        )
        bundle.putString("item_name", "subErr")
        bundle.putString("eventAction", "subscribe")
        bundle.putString("amount", "$4.99")
        mActivity.logEvent(bundle)
        showSubErrFragment(event.reason)
    }

}
