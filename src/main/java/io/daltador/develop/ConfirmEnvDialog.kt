package io.daltador.develop

import android.view.LayoutInflater
import android.view.ViewGroup

import io.daltador.R
import io.daltador.base.CenterDialog
import io.daltador.databinding.ConfirmEnvDomainDialogBinding

/**
 * Asks before the service environment is switched, which restarts the app. Only confirm acts;
 * a back press or a touch outside closes the dialog.
 */
class ConfirmEnvDialog : CenterDialog() {

    private var mClickListener: IClickListener? = null
    private var mBindingDialog: ConfirmEnvDomainDialogBinding? = null

    fun setClickListener(clickListener: IClickListener) {
        mClickListener = clickListener
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmEnvDomainDialogBinding {
        mBindingDialog = ConfirmEnvDomainDialogBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initLayoutRes(): Int = R.layout.confirm_env_domain_dialog

    override fun initData() {
    }

    override fun initView() {
        mBindingDialog!!.confirm.setOnClickListener {
            mClickListener?.clickSure()
            dismiss()
        }
    }

    interface IClickListener {
        fun clickSure()
    }

    companion object {
        const val tag = "ConfirmEnvDialog"
    }
}
