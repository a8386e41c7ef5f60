/*
 * Centered dialog that inflates its binding, keeps it in mBindingFrag and wires the close icon to
 * dismiss; initView dereferences the stored binding, so it relies on getViewBinding having run
 * first.
 */
package io.daltador.payment.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import io.daltador.R
import io.daltador.base.CenterDialog
import io.daltador.databinding.DialogRedeemSucceedBinding
import io.daltador.payment.vm.LemonsVM

class RedeemSucceedDialog : CenterDialog() {
    private val vm: LemonsVM by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRedeemSucceedBinding {
        // Storing the binding in a field lets initView reach closeIV after inflation.
        mBindingFrag = DialogRedeemSucceedBinding.inflate(inflater, container, false)
        return mBindingFrag!!
    }

    var mBindingFrag: DialogRedeemSucceedBinding? = null

    override fun initView() {
        mBindingFrag!!.closeIV.setOnClickListener { dismiss() }
    }

    override fun initData() {
    }

    override fun initLayoutRes(): Int {
        return R.layout.dialog_redeem_succeed
    }
}
