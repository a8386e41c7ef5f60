/*
 * Base class for full-window dialogs built on view binding, with analytics helpers. onCreateDialog
 * makes the window transparent and full size. onStart and onConfigurationChanged then resize and
 * set the gravity from dialogStyle's portrait or landscape DialogParam. onCreateView sets the soft
 * input mode and cancel flags, inflates the binding and calls onViewBindingCreated before
 * returning the root; onDestroyView nulls the binding. logEvent(event, value) builds bundles that
 * logEvent(Bundle) fills with device, user, language, resolution and country fields before sending
 * them to FirebaseAnalytics.
 */
package io.daltador.core.base

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import com.google.firebase.analytics.FirebaseAnalytics

import io.daltador.R
import io.daltador.core.base.DialogStyle.CenterDialogStyle
import io.daltador.util.ScreenUtil
import io.daltador.util.SpUtil
import io.daltador.util.UserUtil
import io.daltador.util.Utils

import java.util.Locale

abstract class BaseBindingDialogFragment<VB : ViewBinding>(
    private val inflateViewBinding: (LayoutInflater) -> VB
) : DialogFragment() {

    var binding: VB? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Subclasses override this to place the dialog. The default CenterDialogStyle gives a
     * centered, match-parent window in both orientations.
     */
    open val dialogStyle: DialogStyle = CenterDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.decorView.setBackgroundResource(R.color.transparent)
            window.setBackgroundDrawableResource(R.color.transparent)
            // This full-size layout lasts only until onStart, where adjustDialogPosition applies
            // the style's width, height and gravity.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustDialogPosition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenCustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // SOFT_INPUT_ADJUST_PAN pans the window so a focused field stays above the keyboard
        // instead of resizing the layout.
        dialog?.window!!.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        dialog?.setCancelable(isCancelDialog())
        dialog?.setCanceledOnTouchOutside(isCancelDialog())
        // Unlike the bottom sheet base, the callback runs inside onCreateView, so the root is not
        // yet attached when subclasses configure it.
        binding = inflateViewBinding(layoutInflater)
        onViewBindingCreated(binding)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        adjustDialogPosition()
    }

    private fun adjustDialogPosition() {
        dialog?.window?.apply {
            // In landscape, CustomDialogStyle(portraitParam = BottomDialogParam) falls back to
            // BottomDialogParam. With both params null, the window keeps the match-parent layout
            // from onCreateDialog.
            val dialogParams = when {
                resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> dialogStyle.portraitParam
                else -> dialogStyle.landscapeParam ?: dialogStyle.portraitParam
            }

            // apply is inline, so this return exits adjustDialogPosition itself.
            if (dialogParams == null) return

            setLayout(dialogParams.width, dialogParams.height)
            setGravity(dialogParams.gravity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun isPortrait(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT


    fun logEvent(bundle: Bundle) {
        // With no attached activity, the method returns and nothing is logged.
        val context = activity ?: return
        // These keys are written into the caller's bundle and overwrite any values already under
        // the same names.
        bundle.putString("cid", Utils.getDeviceID())
        bundle.putString("hitType", "event")
        val user = UserUtil.getInstance().user
        if (user != null) {
            bundle.putString("userID", user.username)
        }
        bundle.putString("userLanguage", Utils.getLanguage())
        bundle.putString("resolution", ScreenUtil.getDimension(context))
        bundle.putString("geoID", Locale.getDefault().country)

        // The Firebase event name comes from "eventAction"; if that key is absent, the event is
        // logged as "empty".
        FirebaseAnalytics.getInstance(context).logEvent(bundle.getString("eventAction") ?: "empty", bundle)
    }

    open fun onViewBindingCreated(binding: VB?) {
    }

    /**
     * The value is stored under the event name as its key, and is skipped when empty.
     */
    fun logEvent(event: String, value: String) {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(event, value)
        }
        bundle.putString("eventAction", event)
        // The extra "get_lemon_click_device" event is sent only while the flag read through SpUtil
        // is false, and the flag is then set to true. The main event is still logged on every
        // call.
        if (event == "get_lemon_click" && !SpUtil.getBoolean("get_lemon_click_flag", false)) {
            val bundle2 = Bundle()
            if (!TextUtils.isEmpty(value)) {
                bundle2.putString(event, value)
            }
            bundle2.putString("eventAction", "get_lemon_click_device")
            logEvent(bundle2)
            SpUtil.putBoolean("get_lemon_click_flag", true)
        }
        // The same pattern, except the flag key ("cash_in_click_flag") differs from the event
        // name.
        if (event == "cash_in_success" && !SpUtil.getBoolean("cash_in_click_flag", false)) {
            val bundle2 = Bundle()
            if (!TextUtils.isEmpty(value)) {
                bundle2.putString(event, value)
            }
            bundle2.putString("eventAction", "cash_in_success_device")
            logEvent(bundle2)
            SpUtil.putBoolean("cash_in_click_flag", true)
        }
        // When an extra event is sent, it goes out before this main event.
        logEvent(bundle)

    }

    protected fun isCancelDialog(): Boolean = true

}
