/*
 * Shows a bottom-anchored dialog with two tabs, subscribe and gift subscription, for the streamer
 * named in the arguments, and handles Play Billing purchase results for it. initData must run
 * before initView, because initView reads username, displayname and the flags it sets. initView
 * builds the pager and creates the billing client, which is stored in the shared
 * PurchaseUtil.billingClient with this fragment as its purchase listener. Once billing connects,
 * the SubVM shared with GiftSubFragment queries the gift SKU, and an error result closes the
 * dialog. On dismiss, the dialog reports how long it was open and whether a subscription
 * succeeded.
 */
package io.daltador.fragment

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import io.daltador.R
import io.daltador.adapter.TabFragPagerAdapter
import io.daltador.app.pip.PIPManager
import io.daltador.base.BaseDialog
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentSubPagerNewBinding
import io.daltador.sub.vm.SubVM
import io.daltador.util.AppBusinessUtil
import io.daltador.util.DialogUtil
import io.daltador.util.PurchaseUtil
import io.daltador.util.ScreenRotateUtils
import io.daltador.util.ScreenUtil
import io.daltador.util.SpUtil
import io.daltador.util.UserUtil

import org.koin.android.ext.android.inject

class SubPagerFragment : BaseDialog(), View.OnClickListener, PurchasesUpdatedListener {
    /**
     * onPurchasesUpdated re-enables picture-in-picture on every billing callback, whatever the
     * result code.
     */
    private val pipManager:PIPManager by inject()
    lateinit var username: String
    lateinit var displayname: String
    /**
     * Substring matched against the first product id of each purchased item to tell gift
     * subscriptions from regular ones.
     */
    private val GIFT_SUB_ID = "giftsubscription"
    /**
     * Read from the arguments and used only to pick the starting tab; onPurchasesUpdated declares
     * its own local flag of the same name.
     */
    private var isGiftSub: Boolean = false
    /**
     * Assigned in initView; onPurchasesUpdated reads selAmount from it, so gift purchases depend
     * on initView having built the pager.
     */
    private lateinit var giftSubFrag: GiftSubFragment
    var mBindingFrag: FragmentSubPagerNewBinding? = null
    var receiver: String? = null
    var receiverDisplay: String? = null
    val vm: SubVM by viewModels()
    private var isGuide: Boolean = false
    /**
     * Epoch seconds taken in initData, paired with end_time in onDismiss.
     */
    private var start_time: Long = 0
    /**
     * Public and only read in this class, where it is passed to AddFreeSub on dismiss.
     */
    var subSuccess = false
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the bottom dialog style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Dialog_Bottom)
    }

    override fun onStart() {
        super.onStart()
        val width = ScreenUtil.getWidth()
        val height = ScreenUtil.getHeight()
        // Example: on a 1080 by 2340 screen, 1080 * 9 / 16 truncates to 607, so if dp2Px(24) gives
        // 72 the height is 2340 - 607 - 72 = 1661 px.
        val window = dialog?.window
        // Bottom sheet height leaves room for a 16:9 area above it
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height - width * 9 / 16 - ScreenUtil.dp2Px(24)
        )
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change closes the dialog instead of rebuilding it for the new layout.
        dismissAllowingStateLoss()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSubPagerNewBinding =
        FragmentSubPagerNewBinding.inflate(inflater, container, false).also { mBindingFrag = it }

    override fun initData() {
        // The !! operators make a missing username, missing displayname or absent arguments bundle
        // throw here.
        username = arguments?.getString("username")!!
        displayname = arguments?.getString("displayname")!!
        receiver = arguments?.getString("receiver", null)
        receiverDisplay = arguments?.getString("receiverDisplay", null)
        isGiftSub = arguments?.getBoolean("isGiftSub", false)!!
        isGuide = arguments?.getBoolean("isGuide", false)!!
        // Gives the view model the streamer name that later queries use.
        vm.userName = username
        start_time = System.currentTimeMillis() / 1000
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Resumes the screen rotation handling that initView stops.
        ScreenRotateUtils.getInstance(mActivity).start(mActivity)
        val end_time = System.currentTimeMillis() / 1000
        // Times are whole seconds as strings; opened at 1000 and closed at 1045 sends "1000" and
        // "1045".
        AppBusinessUtil.AddFreeSub(mActivity, username,start_time.toString(), end_time.toString(), subSuccess)
        super.onDismiss(dialog)
    }

    override fun initView() {
        ScreenRotateUtils.getInstance(mActivity).stop()
        mBindingFrag!!.displayNameTxt.text = String.format(getString(R.string.Support), displayname)
        mBindingFrag!!.subGuideTitle.visibility = if (isGuide) View.VISIBLE else View.GONE
        // The free-sub flag changes only the title text; its visibility still follows isGuide.
        if (SpUtil.getBoolean("show_free_sub", false))
            mBindingFrag!!.subGuideTitle.text = getString(R.string.free_subscription_for_one_month)
        mBindingFrag!!.subGuideContent.visibility = if (isGuide) View.VISIBLE else View.GONE
        mBindingFrag!!.displayNameTxt.visibility = if (isGuide) View.GONE else View.VISIBLE



        mBindingFrag!!.closeTV.setOnClickListener { dismiss() }

        // With no logged-in user the dialog closes before the pager, listeners or billing client
        // are created.
        if (UserUtil.getInstance().getUser()==null){
            dismissAllowingStateLoss()
            return;
        }

        // Hides the tab row when the viewer is the streamer.
        if (UserUtil.getInstance().getUser().username == username) {
            mBindingFrag!!.subLayout.visibility = View.GONE
        }

        val titles = arrayOf(
            getString(R.string.subscribe),
            getString(R.string.gift_sub)
        )
        val adapter = TabFragPagerAdapter(childFragmentManager, titles)
        val firstFrag = SubFragment()
        // Hands over this dialog's SubVM so both fragments work from the same gift SKU data.
        giftSubFrag = GiftSubFragment().apply {
            vm = this@SubPagerFragment.vm
        }
        adapter.addFragment(firstFrag)
        adapter.addFragment(giftSubFrag)
        // Swiping is turned off, so pages change only through subTxt and giftSubTxt calling
        // setSelected.
        mBindingFrag!!.viewPager.disableScroll(true)
        mBindingFrag!!.viewPager.setAdapter(adapter)
        mBindingFrag!!.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Logs a cash_in event naming the tab that became current.
            override fun onPageSelected(position: Int) {
               if (position == 0){
                   mActivity.logEvent("cash_in", "Sub")
               }else{
                   mActivity.logEvent("cash_in", "giftSub")

               }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        if (isGiftSub)
            setSelected(1)
        else
            setSelected(0)

        mBindingFrag!!.subTxt.setOnClickListener(this)
        mBindingFrag!!.giftSubTxt.setOnClickListener(this)
        initClient()
        observeData()
        mActivity.logEvent("cash_in", "Sub")
    }

    private fun observeData() {
        // Observed with this fragment as lifecycle owner; null resources are skipped and only
        // ERROR acts.
        vm.giftSubSkuData.observe(this) {
            val resource = it ?: return@observe
            when (resource.status) {
                Status.ERROR -> {
                    dismiss()
                }
                else -> {

                }
            }
        }
    }


    override fun onClick(v: View) {
        if (v == mBindingFrag!!.subTxt) {
            setSelected(0)
        } else if (v == mBindingFrag!!.giftSubTxt) {
            setSelected(1)
        }
    }

    override fun initLayoutRes(): Int = R.layout.fragment_sub_pager_new


    override fun onDestroy() {
        super.onDestroy()
        // Ends the shared client that initClient created.
        if (PurchaseUtil.billingClient != null)
            PurchaseUtil.billingClient!!.endConnection()

    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        pipManager.setPipEnabled(true)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK result with no purchases only hides the loading dialog and shows a toast.
            if (list == null || list.isEmpty()) {
                mActivity.hideLoadingDialog()
                Toast.makeText(mActivity, "onPurchasesUpdated", Toast.LENGTH_SHORT).show()
            } else {
                // The whole batch counts as a gift if any purchased item's first product id
                // contains GIFT_SUB_ID, e.g. a product id "x_giftsubscription_5" makes it true.
                var isGiftSub = false
                for (data in list) {
                    if (data.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val skuData =
                            data.products[0].contains(GIFT_SUB_ID)
                        if (skuData) {
                            isGiftSub = true
                        }
                    }
                }
                // Validation runs only when the stored current streamer matches this dialog's
                // username; otherwise nothing further happens.
                val currentStreamerName = SpUtil.getString("current_streamer_name", "")
                if (isGiftSub) {
                    if (currentStreamerName == username) {
                        // Passes the whole purchase list with the amount chosen on the gift tab.
                        PurchaseUtil.validateGiftSub(
                            mActivity,
                            username,
                            receiver,
                            giftSubFrag.selAmount, list
                        )
                        mActivity.logEvent("in_app_lemon_sub_buy", "giftSub")
                    }
                } else {
                    if (currentStreamerName == username) {
                        PurchaseUtil.validateSub(
                            mActivity,
                            username,
                            list,
                            SpUtil.getString("current_sub_topic", "")
                        )
                        mActivity.logEvent("in_app_lemon_sub_buy", "Sub")
                    }
                }
            }
        } else {
            mActivity.hideLoadingDialog()
            // A user cancel is silent; any other code is shown through the iap_err format with its
            // numeric value.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED)
                DialogUtil.showDialog(
                    mActivity,
                    String.format(mActivity.getString(R.string.iap_err), billingResult.responseCode)
                )
        }
    }

    /**
     * Index 0 selects subscribe and 1 selects gift; any other value changes nothing.
     */
    private fun setSelected(i: Int) {
        when (i) {
            0 -> {
                mBindingFrag!!.subTxt.isSelected = true
                mBindingFrag!!.giftSubTxt.isSelected = false
                mBindingFrag!!.viewPager.setCurrentItem(0)
            }
            1 -> {
                mBindingFrag!!.subTxt.isSelected = false
                mBindingFrag!!.giftSubTxt.isSelected = true
                mBindingFrag!!.viewPager.setCurrentItem(1)
            }
        }
    }

    private fun initClient() {
        // Pending purchases are enabled and this fragment receives purchase updates; the client is
        // kept in PurchaseUtil so onDestroy and other code reach the same instance.
        PurchaseUtil.billingClient = BillingClient.newBuilder(mActivity)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        PurchaseUtil.billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The gift SKU is queried only after a successful setup; any other setup
                    // result closes the dialog.
                    vm.queryGiftSubSku()
                } else {
                    dismissAllowingStateLoss()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects with this same listener on each disconnect, so the retry repeats for
                // as long as disconnects happen.
                PurchaseUtil.billingClient?.startConnection(this)
            }
        })
    }
}
