/*
 * Redeem-code screen built as a BaseFragment subclass, overriding its layout, data and view setup
 * hooks.
 */
package io.daltador.payment.view.fragment

import io.daltador.base.BaseFragment

class CodeRedeemFragment : BaseFragment() {
    override fun initLayoutRes(): Int {
        TODO("Not yet implemented")
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        TODO("Not yet implemented")
    }
}
