/*
 * A centered dialog that shows a reward amount taken from the "reward" argument and closes on a
 * tap anywhere on its root layout.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.daltador.R
import io.daltador.base.CenterDialog
import io.daltador.databinding.FragmentAdsSucBinding

class AdsSucFragment : CenterDialog(), View.OnClickListener {

    var mBindingDialog: FragmentAdsSucBinding? = null


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAdsSucBinding {
        mBindingDialog = FragmentAdsSucBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initLayoutRes() = R.layout.fragment_ads_suc


    override fun initView() {
        // The !! on arguments means the dialog must be created with an arguments bundle, even if
        // it lacks "reward".
        val reward = arguments!!.getString("reward")
        if (reward != null ){
            // The reward string is parsed as a float and divided by 100000, so "250000" shows as
            // 2.5.
            mBindingDialog!!.amountTxt.text = (reward.toFloat()/100000).toString()
            mBindingDialog!!.rootLayout.setOnClickListener(this)
        }else{
            // Without a reward the dialog closes at once and no click listener is attached.
            dismissAllowingStateLoss()
        }



    }

    override fun initData() {

    }

    override fun onClick(v: View) {
        dismissAllowingStateLoss()

    }


}
