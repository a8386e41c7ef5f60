/*
 * Shows a full-screen dialog for gifting subscriptions. It offers four bundles in a grid, checks
 * the user's fetched balance against the chosen bundle's price, and either sends a gift mutation
 * or offers to open the lemon purchase screen. The balance is queried when the view is built and
 * again on each BalanceEvent, and every response re-runs updateView so the give button matches the
 * current balance. A successful gift posts a SubEvent, logs an analytics bundle and closes the
 * dialog.
 */
package io.daltador.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.content.ContextCompat

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import go.daltador.GiftSubMutation
import go.daltador.MyBalanceQuery
import go.daltador.fragment.ErrorFragment

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.adapter.GiftSubAdapter
import io.daltador.base.FullDialog
import io.daltador.bean.GiftSubBean
import io.daltador.databinding.FragmentGiftSubLemonBinding
import io.daltador.eventbus.BalanceEvent
import io.daltador.eventbus.SubEvent
import io.daltador.network.ApiClient
import io.daltador.payment.view.LemonsActivity
import io.daltador.util.DialogUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.FormatUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftSubLemonFragment : FullDialog(), View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Built in initView; onItemClick and updateView both depend on it, and the adapter holds the
     * current selection.
     */
    lateinit var mAdapter: GiftSubAdapter
    /**
     * Starts at 0.0, so any selection made before the balance query answers takes the
     * insufficient-balance branch, since every price in data is positive.
     */
    var balance = 0.0
    /**
     * Grid positions index straight into this array in updateView and giftSub, and the adapter is
     * built from the same array, so the order here is the display order.
     */
    val data =
        arrayOf<GiftSubBean>(GiftSubBean(1, 298), GiftSubBean(5, 1490), GiftSubBean(10, 2980), GiftSubBean(20, 5960))
    /**
     * Set in getViewBinding and dereferenced with !! everywhere else, so initView and the network
     * callbacks rely on it having been assigned first.
     */
    var mBindingDialog:FragmentGiftSubLemonBinding? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGiftSubLemonBinding {
        mBindingDialog = FragmentGiftSubLemonBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }


    override fun initData() {

    }

    override fun initView() {

        mAdapter = GiftSubAdapter(mActivity, data)
        mBindingDialog!!.gridView.adapter = mAdapter
        mBindingDialog!!.gridView.onItemClickListener = this
        mBindingDialog!!.close.setOnClickListener(this)
        // Until this query answers, balance stays 0.0 and balanceTxt keeps its layout text.
        getBalance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here and unregistration in onDestroy limit BalanceEvent delivery to the
        // fragment's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> dismiss()
        }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_gift_sub_lemon
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The adapter stores the selection, and updateView reads it back through getSelect.
        mAdapter.setSelect(position)
        updateView()
    }

    private fun updateView() {
        val position = mAdapter.getSelect()
        // A value of -1 means no bundle is picked yet. A balance response that arrives before any
        // tap therefore leaves the button and total untouched.
        if (position == -1) {
            return
        }
        mBindingDialog!!.giveBtn.setEnabled(true)

        val price = data[position].price
        mBindingDialog!!.totalTxt.text = price.toString()

        // Example: a raw wallet balance of 50000000 becomes 500.0, which covers position 0 (298)
        // but not position 1 (1490), so the second bundle gets the red text and the purchase
        // prompt.
        if (balance >= price) {
            mBindingDialog!!.balanceTxt.setTextColor(Color.WHITE)
            // The click listener is replaced on every call, so a tap always acts on the latest
            // selection and balance.
            mBindingDialog!!.giveBtn.setOnClickListener {
                giftSub(position)
            }
        } else {
            mBindingDialog!!.balanceTxt.setTextColor(ContextCompat.getColor(mActivity, R.color.red))
            mBindingDialog!!.giveBtn.setOnClickListener {
                // The confirm callback of this dialog sets DaltaDorApp.startNew and then opens
                // LemonsActivity.
                DialogUtil.showDialog(
                    mActivity,
                    mActivity.getString(R.string.insufficient_balance),
                    mActivity.getString(R.string.get_lemon)
                ) { dialog: DialogInterface?, which: Int ->
                    DaltaDorApp.startNew = true
                    mActivity.startActivity(Intent(mActivity, LemonsActivity::class.java))
                }
            }
        }
    }


    private fun getBalance() {
        val callback = ApolloCallback(object : ApolloCall.Callback<MyBalanceQuery.Data>() {
            override fun onResponse(response: Response<MyBalanceQuery.Data>) {
                // The response can arrive after the fragment is detached, and touching the binding
                // or dismissing then would act on a dead view.
                if (!isAdded) return

                val me = response.data()?.me()
                // If the response carries no user data, the dialog closes instead of showing a
                // balance.
                if (me == null) {
                    dismiss()
                    return
                }
                // the wallet reports the balance scaled by 100000
                balance = me.wallet().balance().toDouble() / 100000.0
                // The label formats the raw unscaled wallet value, while the affordability check
                // uses the scaled balance.
                mBindingDialog!!.balanceTxt.text = FormatUtil.format(me.wallet().balance())
                // Re-checks the current selection against the new balance so the colour and button
                // action stay in step.
                updateView()
            }

            override fun onFailure(e: ApolloException) {

            }
        }, uiHandler)

        // The callback is wrapped with uiHandler, so onResponse can touch views directly.
        ApiClient.getApolloClient(mActivity as Context).query(MyBalanceQuery.builder().build())
            .enqueue(callback)
    }


    private fun giftSub(position: Int) {

        // Taken from the fragment arguments; the mutation builder below dereferences it with !!,
        // so a missing "username" throws there.
        var username = arguments!!.getString("username")


        val count = data[position].count

        val callback = ApolloCallback(object : ApolloCall.Callback<GiftSubMutation.Data>() {
            override fun onResponse(response: Response<GiftSubMutation.Data>) {

                DialogUtil.hideProgress(mActivity)

                // The button is re-enabled on both success and server error; the error path keeps
                // the dialog open so the user can try again.
                mBindingDialog!!.giveBtn.isEnabled = true

                // Errors come back inside the payload rather than through onFailure. The error
                // fragment is passed along when present, and otherwise null is passed.
                if (response.data()?.giftSub()?.err() != null) {
                    var errFragment: ErrorFragment? = null
                    if (response.data()?.giftSub()?.err()?.fragments() != null) errFragment =
                        response.data()?.giftSub()?.err()?.fragments()?.errorFragment()
                    ErrorUtil.showError(mActivity, errFragment)
                    return
                }
                // Tells other subscribers that a gift to this streamer went through.
                EventBus.getDefault().post(SubEvent(username, true))
                // The bundle count is reported as both eventValue and value.
                var bundle = Bundle().also {
                    it.putString("title", "GiftSubFragment")
                    it.putString("item_name", username)
                    it.putString("eventAction", "gift_sub")
                    it.putInt("eventValue", count)
                    it.putInt("value", count)
                }
                mActivity.logEvent(bundle)
                dismiss()
            }

            override fun onFailure(e: ApolloException) {
                DialogUtil.hideProgress(mActivity)
                mBindingDialog!!.giveBtn.isEnabled = true
            }
        }, uiHandler)
        // The progress indicator and disabled button block a second submission until either
        // callback undoes them.
        DialogUtil.showProgress(mActivity)
        mBindingDialog!!.giveBtn.isEnabled = false
        var mutation = GiftSubMutation.builder().streamer(username!!).count(count).build()
        ApiClient.getApolloClient(mActivity as Context).mutate(mutation).enqueue(callback)
    }

    /**
     * Delivered on the main thread; the refetch ends in updateView, so a balance top-up
     * immediately re-enables affordable bundles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBalanceEvent(event: BalanceEvent) {
        getBalance()
    }
}
