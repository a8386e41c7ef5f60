/*
 * Shows a centered error dialog with a reason taken from the arguments, and closes it when the
 * confirm button is tapped.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.daltador.R
import io.daltador.base.CenterDialog
import io.daltador.databinding.FragmentSubErrBinding

class SubErrFragment : CenterDialog(), View.OnClickListener {
    var mBindingFrag: FragmentSubErrBinding? = null
    private lateinit var reason:String

    override fun initData() {
        // arguments!! throws if there is no bundle; a missing key shows as just "Reason: ".
        reason = arguments!!.getString("reason","")
    }

    override fun initView() {
        mBindingFrag!!.confirmBtn.setOnClickListener(this)
        mBindingFrag!!.subErrTxt.text = "Reason: $reason"
    }

    override fun onClick(v: View) {
        // Only the confirm button is registered with this listener; plain dismiss is used, unlike
        // the state-loss variant in the other dialogs.
        if (v == mBindingFrag!!.confirmBtn) {
            dismiss()
        }
    }

 override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSubErrBinding {
    mBindingFrag = FragmentSubErrBinding.inflate(inflater, container, false)
     return mBindingFrag!!
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_sub_err
    }

}
