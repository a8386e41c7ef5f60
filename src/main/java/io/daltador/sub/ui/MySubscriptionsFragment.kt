/*
 * Shows the user's subscriptions in a full-screen dialog backed by MySubscriptionVM. initView
 * connects the list and the pull-to-refresh and load-more callbacks to vm.refresh and vm.loadMore,
 * then starts an automatic refresh. initData observes the view model's LiveData to stop the
 * spinners, rebind rows, enable load-more from page info and show errors. A cancel tap goes to
 * vm.subItemClick; a non-null cancelItem then opens a bottom sheet sharing the view model, and a
 * succeeded cancelRsp reloads the list.
 */
package io.daltador.sub.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import go.daltador.MySubscriptionsQuery
import go.daltador.type.SubPlatform
import go.daltador.type.SubType
import go.daltador.type.SubscriptionStatus
import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.base.FullDialog
import io.daltador.common.vo.Status
import io.daltador.databinding.ActivityMySubscriptionsBinding
import io.daltador.eventbus.PlayEvent
import io.daltador.sub.vm.MySubscriptionVM
import io.daltador.util.FormatUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.toast
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class MySubscriptionsFragment : FullDialog() {
    private val vm: MySubscriptionVM by viewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityMySubscriptionsBinding {
        // Kept in mBindingDialog so initView, initData and the observers can reach the views.
        mBindingDialog = ActivityMySubscriptionsBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    /**
     * Binds one subscription per row, showing the streamer's avatar, name, follower count, charge
     * or end date, and a cancel button.
     */
    val adapter: BaseQuickAdapter<MySubscriptionsQuery.List, BaseViewHolder> =
        object :
            BaseQuickAdapter<MySubscriptionsQuery.List, BaseViewHolder>(R.layout.my_subscriptions_item) {
            override fun convert(helper: BaseViewHolder, item: MySubscriptionsQuery.List) {
                val fragment = item.streamer().fragments().userConnectFragment()
                val avatar = helper.getView<CircleImageView>(R.id.streamerAvatar)
                Glide.with(avatar).load(fragment.avatar()).into(avatar)
                // A non-null livestream gives a 2dp red border; the else branch resets the width
                // to 0 so a recycled row does not keep a border from an earlier live streamer.
                if (item.streamer().fragments().userConnectFragment().livestream() != null) {
                    avatar.borderColor = resources.getColor(R.color.red)
                    avatar.borderWidth = ScreenUtil.dp2Px(2)
                } else {
                    avatar.borderWidth = 0
                }
                helper.setText(R.id.streamerDisplayName, fragment.displayname())
                    .setText(
                        R.id.streamerFollowers,
                        getString(R.string._followers) + ": " + fragment.followers().totalCount()
                    )
                    .setText(R.id.nextChargeTime, getNextChargeTime(item))
                    .setVisible(R.id.cancelSubBtn, canCancelSub(item))
                // The click only hands the item to the view model; the bottom sheet opens later
                // through the cancelItem observer.
                helper.getView<TextView>(R.id.cancelSubBtn).setOnClickListener {
                    vm.subItemClick(item)
                }
            }

            // ONCE subscriptions show an end date of subscribedAt plus month() months, so 10 March
            // with 3 months gives 10 June. Other types show lastBilledDate plus one month. If
            // nextBillingAt is non-zero and status is not ACTIVE, that date is worded as an end
            // date; otherwise it is worded as the next charge. Calendar clamps month overflow, so
            // 31 January becomes 28 or 29 February.
            fun getNextChargeTime(item: MySubscriptionsQuery.List): String {
                val instance = Calendar.getInstance()
                if (item.subType() == SubType.ONCE) {
                    // For ONCE items, subscribedAt must be non-null or !! throws.
                    instance.timeInMillis = item.subscribedAt()!!
                    instance.add(Calendar.MONTH, item.month())
                    return String.format(
                        getString(R.string.end_on_time),
                        FormatUtil.formatDate(instance.timeInMillis)
                    )
                }
                if (item.nextBillingAt() != null && item.nextBillingAt() != 0L) {
                    return if (item.status() == SubscriptionStatus.ACTIVE) {
                        instance.timeInMillis = item.lastBilledDate()!!
                        instance.add(Calendar.MONTH, 1)
                        String.format(
                            getString(R.string.next_time_charge_in),
                            FormatUtil.formatDate(instance.timeInMillis)
                        )
                    } else {
                        instance.timeInMillis = item.lastBilledDate()!!
                        instance.add(Calendar.MONTH, 1)
                        String.format(
                            getString(R.string.end_on_time),
                            FormatUtil.formatDate(instance.timeInMillis)
                        )
                    }
                }
                instance.timeInMillis = item.lastBilledDate()!!
                instance.add(Calendar.MONTH, 1)
                return String.format(
                    getString(R.string.next_time_charge_in),
                    FormatUtil.formatDate(instance.timeInMillis)
                )
            }

            // The cancel button appears only for ACTIVE subscriptions whose platform is ANDROID.
            private fun canCancelSub(subItem: MySubscriptionsQuery.List): Boolean {
                return subItem.status() == SubscriptionStatus.ACTIVE && subItem.platform() == SubPlatform.ANDROID
            }
        }

    override fun initData() {

        vm.mySubs.observe(this, {
            if (it.status == Status.SUCCESS) {
                // Any null in the safe-call chain makes the comparison false, so load-more stays
                // off unless hasNextPage is true.
                mBindingDialog!!.smartRefreshLayout.setEnableLoadMore(it.data?.me()?.private_()?.subscribing()?.pageInfo()?.fragments()?.pageInfoFragment()?.hasNextPage() == true)
            } else if (it.status == Status.ERROR) {
                toast(this@MySubscriptionsFragment, it.message)
            }
        })

        vm.subsListListData.observe(this, {
            // Both spinners are finished on every list update, since the same emission follows a
            // refresh or a load-more.
            mBindingDialog!!.smartRefreshLayout.finishLoadMore()
            mBindingDialog!!.smartRefreshLayout.finishRefresh()
            // The list is replaced with a fresh mutable copy of vm.subList.
            adapter.setNewInstance(vm.subList.toMutableList())
            // The no-data view is inflated again on each emission; the adapter shows it only when
            // the list is empty.
            val inflate: View = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null)
            adapter.setEmptyView(inflate)
        })

        //点击 取消订阅
        vm.cancelItem.observe(this, {
            if (it != null) {
                expandBottomSheet()
            }
        })

        vm.cancelRsp.observe(this, {
            // Only a succeeded response resets the view model's cancel state and reloads the list
            // through vm.refresh.
            if (it != null && it.succeed()) {
                vm.resetCancel()
                vm.refresh()
            }
        })
    }

    override fun initView() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Posts the tapped row's streamer display name on the default EventBus.
            EventBus.getDefault().post(PlayEvent(item.streamer().fragments().userConnectFragment().displayname()))
        }
        mBindingDialog!!.recyclerview.adapter = adapter
        mBindingDialog!!.smartRefreshLayout.setOnRefreshListener {
            vm.refresh()
        }
        mBindingDialog!!.smartRefreshLayout.setOnLoadMoreListener {
            vm.loadMore()
        }
        // autoRefresh fires the refresh listener above, so the first load goes through vm.refresh.
        mBindingDialog!!.smartRefreshLayout.autoRefresh()
        mBindingDialog!!.back.setOnClickListener {
            activity?.onBackPressed()
        }
        mBindingDialog!!.titleTV.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Casts the host to MainActivity to set a dark status bar before the view is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (mActivity as MainActivity).setStatusBar(R.color.gray_dark)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Sets the status bar back to its other colour when the view is torn down.
     */
    override fun onDestroyView() {
        (mActivity as MainActivity).setStatusBar(R.color.COLOR_F8D041)
        super.onDestroyView()
    }

    private fun expandBottomSheet() {
        // The sheet gets this fragment's view model, so its cancel action produces the cancelRsp
        // observed in initData; childFragmentManager ties the sheet to this fragment.
        MySubscriptionsBottomSheet().run {
            this.vm = this@MySubscriptionsFragment.vm
            show(this@MySubscriptionsFragment.childFragmentManager, "my_subs_bottom_sheet")
        }
    }

    /**
     * Null until getViewBinding runs; the !! accesses rely on it being set by then.
     */
    var mBindingDialog: ActivityMySubscriptionsBinding? = null

    override fun initLayoutRes(): Int {
        return R.layout.activity_my_subscriptions
    }
}
