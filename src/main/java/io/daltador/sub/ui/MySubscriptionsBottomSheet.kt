/*
 * Bottom sheet where the user picks a reason for cancelling the subscription held in the shared
 * MySubscriptionVM. onCreateView inflates and keeps the binding. onViewCreated resolves vm, then
 * initData wires observers and initView sets up the reason list and buttons. Selecting a row
 * writes to vm.reason, whose observer redraws every row's checkbox and shows the free-text field
 * for the last reason. Confirming opens the Play Store subscriptions page, passes the reason to
 * vm.cancelSubscription and closes the sheet. A null vm.cancelItem also closes it.
 */
package io.daltador.sub.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import go.daltador.MySubscriptionsQuery
import io.daltador.R
import io.daltador.databinding.FragmentMySubscriptionsBottomSheetBinding
import io.daltador.sub.data.model.bean.CancelSubsReason
import io.daltador.sub.vm.MySubscriptionVM
import io.daltador.util.FormatUtil
import io.daltador.util.ScreenUtil

class MySubscriptionsBottomSheet : BottomSheetDialogFragment() {

    lateinit var mBinding: FragmentMySubscriptionsBottomSheetBinding
    /**
     * Assigned by the caller before onViewCreated; the observers and click handlers read it. A sheet
     * restored after recreation takes the same view model from its parent fragment.
     */
    lateinit var vm: MySubscriptionVM

    /**
     * Rows hold no checked state of their own. Each bind compares the item with vm.reason, so one
     * selection change needs a full redraw.
     */
    private val cancelSubsReasonAdapter = object :
        BaseQuickAdapter<CancelSubsReason, BaseViewHolder>(R.layout.item_cancel_sub_reason, ArrayList()) {
        override fun convert(holder: BaseViewHolder, item: CancelSubsReason) {
            holder.setText(R.id.reasonContent, item.reason)
            holder.getView<CheckBox>(R.id.checkBox).isChecked = vm.reason.value == item
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = getViewBinding(inflater, container).root

    fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMySubscriptionsBottomSheetBinding.inflate(inflater, container, false).also {
            mBinding = it
        }

    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog?.window?.findViewById(R.id.design_bottom_sheet) as View?
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            // The sheet is a fixed screen height minus 44dp. On a 2000px screen at 3x density that
            // is 2000 − 132 = 1868px.
            bottomSheet.layoutParams.height = ScreenUtil.getHeight() - ScreenUtil.dp2Px(44)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fallback only works when the sheet is shown as a child of a fragment, because
        // requireParentFragment throws otherwise.
        if (!::vm.isInitialized) vm = ViewModelProvider(requireParentFragment())[MySubscriptionVM::class.java]
        initData()
        initView()
    }

    private fun initData() {
        // A null item means there is nothing to cancel, for example after the view model clears
        // it, so the sheet closes itself.
        vm.cancelItem.observe(this) {
            if (it == null) {
                dismiss()
            }
        }

        // The last reason lets the user type a custom one
        vm.reason.observe(this) {
            // cancelSubReason must not be empty, since last() throws on an empty list.
            if (it == vm.cancelSubReason.last()) {
                mBinding.otherReasonET.visibility = View.VISIBLE
            } else {
                mBinding.otherReasonET.visibility = View.GONE
            }
            cancelSubsReasonAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            // With skipCollapsed set, the sheet opens fully expanded and skips the collapsed state
            // when dragged down.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        cancelSubsReasonAdapter.setNewData(vm.cancelSubReason)
        // selectReason only updates vm.reason. The observer in initData then redraws the list.
        cancelSubsReasonAdapter.setOnItemClickListener { _, _, i ->
            vm.selectReason(cancelSubsReasonAdapter.getItem(i)!!)
        }
        mBinding.cancelReasonRecyclerView.adapter = cancelSubsReasonAdapter

        setBottomSheetView()
        mBinding.closeBottomSheet.setOnClickListener {
            dismiss()
        }
        mBinding.notNowBtn.setOnClickListener {
            dismiss()
        }
        mBinding.confirmCancelSubBtn.setOnClickListener {
            // If nothing is selected, tapping does nothing.
            val selectedReason = vm.reason.value ?: return@setOnClickListener
            val reason =
                if (vm.reason.value == vm.cancelSubReason.last()) mBinding.otherReasonET.text.toString() else selectedReason.reason ?: ""
            // Empty typed text, or a listed reason whose text is null (which becomes ""), also
            // stops here, so the Play page is not opened.
            if (TextUtils.isEmpty(reason)) return@setOnClickListener
            // Opens the Play page, then records the cancellation and closes the sheet. Cancelling
            // itself happens in the Play Store.
            openGooglePlaySubs()
            vm.cancelSubscription(reason)
            dismiss()
        }
    }

    private fun setBottomSheetView() {
        vm.cancelItem.value?.let { it ->
            mBinding.cancelSubDesc.text =
                getString(R.string.cancel_sub_desc, FormatUtil.formatDate(it.nextBillingAt() ?: 0))
            val username =
                it.streamer().fragments().userConnectFragment().displayname().toString()
            val cancelSubContent =
                SpannableString(getString(R.string.cancel_sub_content, username))
            // Only the first occurrence of the display name inside the formatted string is colored
            // gray.
            val indexOf = cancelSubContent.indexOf(username)
            cancelSubContent.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.gray_light)), indexOf,
                indexOf + username.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.cancelSubContent.text = cancelSubContent
            // The movement method makes clickable spans in the text respond to taps, and the
            // transparent highlight hides the pressed color.
            mBinding.cancelSubContent.movementMethod = LinkMovementMethod.getInstance()
            mBinding.cancelSubContent.setHighlightColor(Color.TRANSPARENT)
        }
        // Without an item, both text views are blanked so no stale text remains.
        if (vm.cancelItem.value == null) {
            mBinding.cancelSubDesc.text = ""
            mBinding.cancelSubContent.text = ""
        }
    }

    private fun openGooglePlaySubs() {
        // The item's topic serves as the Play SKU, with "basic_subscription" used when there is no
        // item or topic.
        val sku = vm.cancelItem.value?.topic() ?: "basic_subscription"
        val url = String.format(
            ("https://play.google.com/store/account/subscriptions"
                    + "?sku=%s"
                    + "&package=%s"),
            sku, context?.packageName
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
