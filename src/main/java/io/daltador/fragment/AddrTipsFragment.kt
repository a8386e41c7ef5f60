/*
 * A bottom dialog that shows the fragment_addr_tips layout; its view and data setup are empty, and
 * onStart reads the window's attributes and assigns them back.
 */
package io.daltador.fragment

import io.daltador.R
import io.daltador.base.BottomDialog

class AddrTipsFragment : BottomDialog(){
    override fun initLayoutRes(): Int {
        return R.layout.fragment_addr_tips
    }

    override fun initView() {
    }



    override fun initData() {

    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val attributes = window?.attributes
        window?.attributes = attributes
    }

}
