/*
 * Shows a dialog with the streamer's avatar and a short list of report entries passed in through
 * the arguments. initView loads the resized avatar with Glide. It then gathers the "follow", "sub"
 * and "sub_aniv" parcelables in that order, skipping any that are absent, and hands them to
 * ReportAdapter. A click on the close button dismisses the dialog.
 */
package io.daltador.fragment

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.daltador.R
import io.daltador.adapter.ReportAdapter
import io.daltador.base.CenterDialog
import io.daltador.bean.ReportItem
import io.daltador.databinding.FragmentDailyReportBinding
import io.daltador.util.ImageUtil
import io.daltador.widget.GlideApp

class ReportFragment : CenterDialog(), View.OnClickListener {

    /**
     * Assigned in getViewBinding and dereferenced with !! in initView.
     */
    var mBindingDialog: FragmentDailyReportBinding? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDailyReportBinding {
        return FragmentDailyReportBinding.inflate(inflater, container, false).also {
            mBindingDialog = it
        }
    }

    override fun initData() {

    }

    override fun initView() {
        mBindingDialog!!.close.setOnClickListener(this)

        // The "avatar" argument is resized to the large avatar size, and holder_avatar shows while
        // the image loads.
        GlideApp.with(mActivity)
            .load(
                ImageUtil.SIHResize(
                    arguments!!.getString(
                        "avatar"
                    ), ImageUtil.SIH_RESIZE_AVATAR_LARGE
                )
            )
            .placeholder(R.drawable.holder_avatar)
            .into(mBindingDialog!!.avatarImg)

        val reports = mutableListOf<ReportItem>()
        val follow =
            arguments!!.getParcelable<ReportItem>("follow")
        val sub =
            arguments!!.getParcelable<ReportItem>("sub")
        val aniv =
            arguments!!.getParcelable<ReportItem>("sub_aniv")

        // Rows always appear in the order follow, sub, anniversary, and missing entries are
        // skipped. For example, passing only "sub" gives a one-row list.
        follow?.let {
            reports.add(it)
        }
        sub?.let {
            reports.add(it)
        }
        aniv?.let {
            reports.add(it)
        }
        mBindingDialog!!.listReport.adapter = ReportAdapter(mActivity, reports)
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_daily_report
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // A dim amount of 0.8 darkens the screen behind this dialog, unlike the undimmed
        // channel-report dialog.
        val wlp = window?.attributes.apply {
            this?.dimAmount = 0.8f
        }
        window?.attributes = wlp
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissAllowingStateLoss()
    }

    /**
     * Only the close button registers this listener, so every call dismisses.
     */
    override fun onClick(v: View?) {
        dismissAllowingStateLoss()
    }

}
