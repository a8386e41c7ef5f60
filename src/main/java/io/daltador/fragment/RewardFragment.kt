/*
 * Shows a seven-day reward grid in a centered dialog and lets a signed-in user claim today's
 * reward through a GraphQL mutation. The arguments give the last claimed day and whether today can
 * be claimed. initData builds the beans and the lateinit adapter, which initView then attaches to
 * the grid, so initData must run first. A tap either opens the account screen when no user is
 * stored, or claims the reward if the tapped item is ready. A successful claim closes the dialog
 * and posts RewardSucEvent with the scaled amount. EventBus registration lasts from onCreate to
 * onDestroy.
 */
package io.daltador.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import go.daltador.ClaimDailyRewardMutation
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.AccountActivity
import io.daltador.adapter.DailyRewardAdapter
import io.daltador.base.CenterDialog
import io.daltador.bean.DailyRewardBean
import io.daltador.bean.UserBean
import io.daltador.databinding.FragmentRewardBinding
import io.daltador.eventbus.RewardEvent
import io.daltador.eventbus.RewardSucEvent
import io.daltador.network.ApiClient
import io.daltador.util.DialogUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.UserUtil
import org.greenrobot.eventbus.EventBus

class RewardFragment : CenterDialog(), OnItemClickListener {

    /**
     * Read again from UserUtil on every tap, so sign-in state at tap time decides the outcome.
     */
    private var self: UserBean? = null
    /**
     * The defaults 0 and true apply when there are no arguments or the keys are absent.
     */
    private var latestClaimDay = 0
    private var canClaimToday = true

    /**
     * Set only in initData, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DailyRewardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the fragment gets events only while it exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    var mBindingDialog: FragmentRewardBinding? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRewardBinding {
        // The binding is kept so that initView and the callbacks can reach views, and their !!
        // calls rely on this having run.
        mBindingDialog = FragmentRewardBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initData() {

        arguments?.let {
            latestClaimDay = it.getInt("latestClaimDay", 0)
            canClaimToday = arguments!!.getBoolean("canClaimToday", true)
        }

        // All seven days start DISABLED with value 1, and the stored progress is passed to the
        // adapter through setMyStatus.
        val beans = arrayListOf(
            DailyRewardBean(1, 1, DailyRewardBean.Status.DISABLED),
            DailyRewardBean(2, 1, DailyRewardBean.Status.DISABLED),
            DailyRewardBean(3, 1, DailyRewardBean.Status.DISABLED),
            DailyRewardBean(4, 1, DailyRewardBean.Status.DISABLED),
            DailyRewardBean(5, 1, DailyRewardBean.Status.DISABLED),
            DailyRewardBean(6, 1, DailyRewardBean.Status.DISABLED),
            DailyRewardBean(7, 1, DailyRewardBean.Status.DISABLED)
        )
        adapter = DailyRewardAdapter(beans)
        adapter.setOnItemClickListener(this)
        adapter.setMyStatus(latestClaimDay, canClaimToday)
    }

    override fun initView() {
        // Three columns per row.
        val gridLayoutManager = GridLayoutManager(mActivity, 3)
        mBindingDialog!!.recyclerReward.adapter = adapter
        mBindingDialog!!.recyclerReward.layoutManager = gridLayoutManager
        // The seventh day spans the whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            // Positions 0 to 5 take one span each and fill two rows of three, while position 6
            // takes all three spans and gets a row to itself.
            override fun getSpanSize(position: Int): Int {
                return if (position == 6) {
                    3
                } else {
                    1
                }
            }
        }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_reward
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        self = UserUtil.getInstance().user
        if (self == null) {
            toAccount()
            return
        }

        // The adapter holds only the DailyRewardBean items built in initData, and a tap on an item
        // in any other status does nothing.
        val myItem: DailyRewardBean = adapter.getItem(position) as DailyRewardBean
        if (myItem.status == DailyRewardBean.Status.READY_TO_CHECK) {
            claimReward()
        }
    }

    private fun fakeMyReward() {
        adapter.setMyStatus(2, true)
        EventBus.getDefault().post(RewardEvent(false))
    }

    private fun claimReward() {
        val callback = ApolloCallback(object : ApolloCall.Callback<ClaimDailyRewardMutation.Data>() {
            override fun onResponse(response: Response<ClaimDailyRewardMutation.Data>) {
                // The response can arrive after the dialog is gone, and using mActivity then would
                // fail.
                if (!isAdded) {
                    return
                }
                // The progress shown before the enqueue is hidden before either outcome is
                // handled.
                DialogUtil.hideProgress(mActivity)
                val data = response.data?.dailyRewardClaim()
                // A server-side error in the payload is shown and the dialog stays open.
                if (data?.err() != null) {
                    ErrorUtil.showError(mActivity, data.err()!!.fragments().errorFragment())
                    return
                }
                data?.reward()?.let {
                    // Integer division truncates, so 250000 becomes 2 and anything below 100000
                    // becomes 0.
                    val intValue = (it.toInt() / 100000)
                    // Allowing state loss avoids an exception when the response lands after the
                    // host has saved its state.
                    dismissAllowingStateLoss()
                    EventBus.getDefault().post(RewardSucEvent(intValue))
                }

            }

            // A transport failure only hides the progress, which leaves the dialog open so the
            // user can tap again.
            override fun onFailure(e: ApolloException) {
                if (!isAdded) {
                    return
                }
                DialogUtil.hideProgress(mActivity)
            }
        }, uiHandler)

        // The callbacks are delivered through uiHandler, so the view work in them runs on that
        // handler's thread.
        DialogUtil.showProgress(mActivity)
        val mutation: ClaimDailyRewardMutation = ClaimDailyRewardMutation.builder().build()
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback)
    }

    private fun toAccount() {
        DaltaDorApp.startNew = true
        mActivity.startActivity(Intent(mActivity, AccountActivity::class.java))
    }
}
