/*
 * Shows a dialog with a list of winners and a header that depends on whether the signed-in user is
 * the one named by the "displayname" argument. The header shows the total sent, "no claimer", the
 * viewer's own reward or "not winner". onAttach stores the host as MainActivity. onCreate and
 * onStart both read its isPortrait, so onAttach must run first. In portrait the dialog is a
 * wrapped, centred window; in landscape it is a full-height panel at the end edge, a third of the
 * screen wide. A configuration change closes it instead of re-laying it out.
 */
package io.daltador.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import io.daltador.bean.WinnerBean
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.adapter.WinnerAdapter
import io.daltador.util.FormatUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.UserUtil
import io.daltador.widget.NonScrollListView

class WinnerDetailFragment : androidx.fragment.app.DialogFragment() {
    private lateinit var mActivity: MainActivity
    private lateinit var mAdapter: WinnerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if any other activity hosts this fragment.
        this.mActivity = context as MainActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is fixed once at creation, so a rotation is handled by dismissing the dialog
        // in onConfigurationChanged, not by restyling it.
        if (mActivity.isPortrait) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Bottom)
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_END)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_winner, container, false)
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val rootLayout = requireView().findViewById<FrameLayout>(R.id.root_layout)
        // A tap on the root layout that no child consumes closes the dialog. Allowing state loss
        // avoids an exception when the activity has already saved its state.
        rootLayout.setOnClickListener { dismissAllowingStateLoss() }
        // A missing "winners" list becomes empty, which sends the owner to the no-claimer branch.
        val winners = arguments!!.getParcelableArrayList<WinnerBean>("winners") ?: ArrayList()
        mAdapter = WinnerAdapter(activity!!, winners)
        val list = requireView().findViewById<NonScrollListView>(R.id.list_winner)
        list.adapter = mAdapter

        val displayName = arguments!!.getString("displayname")
        val userUtil = UserUtil.getInstance()
        val user = userUtil.user
        // A null user falls through to the viewer branch, as does a display name that does not
        // match.
        if (user != null && user.displayname == displayName) {
            // For example, with three winners the header reads the giveaway-sent text and the
            // value is "total_value" run through formatChest, with the balance icon.
            if (winners.size > 0) {
                val total = arguments!!.getString("total_value")
                val name = requireView().findViewById<TextView>(R.id.txt_name)
                name.text = getString(R.string.giveaway_sent)
                val value = requireView().findViewById<TextView>(R.id.txt_value)
                value.text = FormatUtil.formatChest(total)
                requireView().findViewById<TextView>(R.id.txt_value).textSize = 20f
                requireView().findViewById<TextView>(R.id.txt_value).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_balance, 0, 0, 0)
            } else {
                val value = requireView().findViewById<TextView>(R.id.txt_value)
                value.text = getString(R.string.no_claimer)
                requireView().findViewById<TextView>(R.id.txt_value).textSize = 14f
                requireView().findViewById<TextView>(R.id.txt_value).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else {
            val name = requireView().findViewById<TextView>(R.id.txt_name)
            name.text = getString(R.string.From) + " " + displayName
            val amountString = arguments!!.getString("reward", "0")
            val amount = amountString.toDouble()
            // For example, "0" shows the not-winner text at 14sp with no icons, while "12.5" shows
            // the formatted amount at 20sp.
            if (amount > 0) {
                requireView().findViewById<TextView>(R.id.txt_value).textSize = 20f
                // When "hasTicket" is absent it reads as false. When it is true, " +" is appended
                // and a ticket icon goes on the right, after the balance icon.
                if (arguments!!.getBoolean("hasTicket")) {
                    val value = requireView().findViewById<TextView>(R.id.txt_value)
                    value.text = FormatUtil.formatChest(amountString) + " +"
                    requireView().findViewById<TextView>(R.id.txt_value).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_balance, 0, R.drawable.ic_happy_ticket_large, 0)
                } else {
                    val value = requireView().findViewById<TextView>(R.id.txt_value)
                    value.text = FormatUtil.formatChest(amountString)
                    requireView().findViewById<TextView>(R.id.txt_value).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_balance, 0, 0, 0)
                }
            } else {
                val value = requireView().findViewById<TextView>(R.id.txt_value)
                value.text = getString(R.string.not_winner)
                requireView().findViewById<TextView>(R.id.txt_value).textSize = 14f
                requireView().findViewById<TextView>(R.id.txt_value).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            }

        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        // The fullscreen flag keeps the status bar hidden while the dialog is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val params = window.attributes
        if (mActivity.isPortrait) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
        } else {
            // For example, on a 1920px-wide screen the panel is 640px wide and full height.
            window.setLayout(ScreenUtil.getWidth(mActivity) / 3, WindowManager.LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.END
        }
        // With no dim, the activity behind stays at full brightness.
        params.dimAmount = 0.0f
        window.attributes = params
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissAllowingStateLoss()
    }

}
