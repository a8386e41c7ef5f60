/*
 * Centered dialog that only inflates fragment_happy_ticket; its data and view hooks are empty.
 */
package io.daltador.fragment

import io.daltador.R
import io.daltador.base.CenterDialog

class HappyTicketFragment : CenterDialog() {
    override fun initData() {

    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_happy_ticket
    }

    override fun initView() {

    }
}
