/*
 * Shows the confirm dialog and, when confirm is tapped, calls the registered listener's clickSure
 * and then closes.
 */
package io.daltador.develop

import io.daltador.core.base.BaseBindingDialogFragment
import io.daltador.databinding.ConfirmEnvDomainDialogBinding

/**
 * Asks before the service environment is switched, which restarts the app. Only confirm acts;
 * a back press or a touch outside closes the dialog. Its base needs no BaseActivity host, as
 * DevelopSettingActivity is a BaseBindingActivity.
 */
class ConfirmEnvDialog :
    BaseBindingDialogFragment<ConfirmEnvDomainDialogBinding>(ConfirmEnvDomainDialogBinding::inflate) {

    /**
     * Optional. With no listener set, confirm only dismisses the dialog.
     */
    private var mClickListener: IClickListener? = null

    fun setClickListener(clickListener: IClickListener) {
        mClickListener = clickListener
    }

    override fun onViewBindingCreated(binding: ConfirmEnvDomainDialogBinding?) {
        super.onViewBindingCreated(binding)
        // If binding is null, no click handler is set. The listener is called before dismiss.
        binding?.confirm?.setOnClickListener {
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
