/*
 * Shows a dialog where the user picks one of eight reasons to report a streamer's channel and
 * sends that choice as a GraphQL mutation. initView builds the reason list, makes a list tap
 * select one reason and enable the submit button, and routes both buttons to onClick. onClick
 * either dismisses or calls submitReason. submitReason reads the streamer name from the arguments,
 * builds ReportChannelMutation from the adapter's selection, runs it through the Apollo client on
 * lifecycleScope, shows a toast for the result, then hides the progress indicator and dismisses.
 * mBindingDialog is set in getViewBinding and must exist before initView or onClick run.
 */
package io.daltador.fragment

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.coroutines.toFlow
import com.apollographql.apollo.exception.ApolloException
import go.daltador.ReportChannelMutation
import io.daltador.Constants.DaltaDorConstant
import io.daltador.R
import io.daltador.adapter.ReportReasonAdapter
import io.daltador.base.CenterDialog
import io.daltador.bean.ReportReasonItem
import io.daltador.common.router.DaltaDorRouter
import io.daltador.databinding.FragmentReportChannelBinding
import io.daltador.network.ApiClient
import io.daltador.util.DialogUtil
import io.daltador.util.toast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ReportChannelFragment : CenterDialog(), View.OnClickListener {
    private lateinit var adapter: ReportReasonAdapter

    /**
     * Assigned in getViewBinding and read with !! everywhere, so any access before the view is
     * inflated throws.
     */
    var mBindingDialog: FragmentReportChannelBinding? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReportChannelBinding {
        return FragmentReportChannelBinding.inflate(inflater, container, false).also {
            mBindingDialog = it
        }
    }

    /**
     * Opens the REPORT_URL page through DaltaDorRouter in the given context, apart from the
     * dialog's own list.
     */
    fun goWebReport(context: Context) {
        DaltaDorRouter.openWeb(DaltaDorConstant.REPORT_URL, context)
    }

    override fun initData() {

    }

    override fun initView() {
        // Each item pairs a localized label with a fixed English string and starts unselected, so
        // no reason is chosen when the dialog opens.
        val dataList = mutableListOf<ReportReasonItem>()
        dataList.add(
            ReportReasonItem(
                getString(R.string.report_sexual_content), "Sexual content", false
            )
        )
        dataList.add(
            ReportReasonItem(
                getString(R.string.report_violent), "Violent or repulsive content", false
            )
        )
        dataList.add(
            ReportReasonItem(
                getString(R.string.report_hateful), "Hateful or abusive content", false
            )
        )
        dataList.add(
            ReportReasonItem(
                getString(R.string.report_harmful), "Harmful dangerous acts", false
            )
        )
        dataList.add(
            ReportReasonItem(
                getString(R.string.report_child_abuse), "Child abuse", false
            )
        )
        dataList.add(
            ReportReasonItem(
                getString(R.string.report_copyright), "Infringes my rightst", false
            )
        )
        dataList.add(
            ReportReasonItem(
                getString(R.string.report_terrorism), "Promotes terrorism", false
            )
        )
        dataList.add(
            ReportReasonItem(
                getString(R.string.report_spam), "Spam or misleading", false
            )
        )
        adapter = ReportReasonAdapter(mActivity, dataList)
        mBindingDialog!!.listReason.adapter = adapter
        // adapter.reset() runs before the tapped item is marked, so one reason at a time ends up
        // selected. Submit is enabled only after a tap, so submitReason normally has a selection
        // to send.
        mBindingDialog!!.listReason.setOnItemClickListener { parent, view, position, id ->
            adapter.reset()
            val item = adapter.getItem(position) as ReportReasonItem
            item.selected = true
            adapter.notifyDataSetChanged()
            mBindingDialog!!.subBtn.isEnabled = true
        }

        mBindingDialog!!.cancelBtn.setOnClickListener(this)
        mBindingDialog!!.subBtn.setOnClickListener(this)

    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_report_channel
    }

    /**
     * A dim amount of 0 leaves the screen behind the dialog undarkened. The attributes are
     * assigned back so the window applies the change.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val wlp = window?.attributes.apply {
            this?.dimAmount = 0F
        }
        window?.attributes = wlp
    }

    /**
     * Rotation or any other configuration change closes the dialog rather than rebuilding it.
     * dismissAllowingStateLoss avoids the exception plain dismiss throws after state is saved.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against the two buttons. Any other view does
        // nothing.
        when (v) {
            mBindingDialog!!.cancelBtn -> dismiss()
            mBindingDialog!!.subBtn -> submitReason()
        }
    }

    private fun submitReason() {
        // Prefers the "username" argument, then "streamer", then an empty string. For example,
        // only streamer = "abc" gives "abc".
        val streamer = arguments!!.getString(
            "username",
            arguments!!.getString("streamer", "")
        )
        val selection = adapter.selection

        val reportChannel = ReportChannelMutation
            .builder()
            .username(streamer)
            .reason(selection!!)
            .build()

        // The request runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            DialogUtil.showProgress(context)

            ApiClient.getApolloClient(mActivity)
                .mutate(reportChannel)
                .toFlow()
                .catch { e ->
                    if (e is ApolloException) {
                        toast(e.message ?: getString(R.string.channel_report_failed))
                    } else {
                        toast(R.string.channel_report_failed)
                    }
                }
                .collect { response ->
                    val reportChannelPayload = response.data?.report()
                    // Success needs a non-null report payload with no err. Missing data or a
                    // returned err both count as failure.
                    if (reportChannelPayload != null && reportChannelPayload.err() == null) {
                        toast(R.string.channel_report_succeed)
                    } else {
                        toast(R.string.channel_report_failed)
                    }
                }

            // Runs once collect ends, after success or a caught error, so the progress indicator
            // is always hidden before the dialog closes.
            DialogUtil.hideProgress(context)
            dismiss()
        }
    }
}
