/*
 * Shows a centered dialog with a system message taken from the "message" argument, over a heavily
 * dimmed background. A click on the close control closes the dialog, and so does any configuration
 * change, such as a rotation.
 */
package io.daltador.fragment

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.daltador.R
import io.daltador.base.CenterDialog
import io.daltador.databinding.FragmentSysMsgBinding

class SysMsgFragment : CenterDialog(), View.OnClickListener {
    var mBindingFrag: FragmentSysMsgBinding? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSysMsgBinding {
        return FragmentSysMsgBinding.inflate(inflater, container, false).also { mBindingFrag = it }
    }

    override fun initData() {
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_sys_msg
    }

    override fun initView() {
        mBindingFrag!!.close.setOnClickListener(this)
        // The arguments or the key may be absent; the null then reaches the TextView, which shows
        // no text.
        val msg = arguments?.getString("message")
        mBindingFrag!!.msgTxt.text = msg
    }

    override fun onStart() {
        super.onStart()
        // Darken the content behind the dialog
        val attributes = dialog?.window?.attributes
        // dimAmount runs from 0 (no dimming) to 1 (fully dark). It is set in onStart because the
        // dialog window is needed, and its attributes are reassigned so the change takes effect.
        attributes?.dimAmount = 0.8f
        dialog?.window?.attributes = attributes
    }

    /**
     * The dialog closes on any configuration change, such as rotation, instead of being laid out
     * again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissAllowingStateLoss()
    }

    /**
     * Only the close view is given this listener in initView, so every call comes from that view.
     */
    override fun onClick(v: View?) {
        dismissAllowingStateLoss()
    }
}
