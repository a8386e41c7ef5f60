/*
 * Shows a centered dialog from fragment_sub_cashback that reads no arguments and closes when its
 * root layout is tapped.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import io.daltador.R
import io.daltador.base.CenterDialog
import io.daltador.databinding.FragmentSubCashbackBinding

class SubCashbackFragment : CenterDialog() {
    var mBindingDialog:FragmentSubCashbackBinding? = null

    override fun initData() {
    }

    override fun initView() {
        // Any tap on the root closes the dialog, even after the state has been saved.
        mBindingDialog!!.rootLayout.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSubCashbackBinding {
        mBindingDialog = FragmentSubCashbackBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_sub_cashback
    }
}
