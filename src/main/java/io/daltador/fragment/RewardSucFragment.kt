/*
 * Centered dialog that shows the integer from the "reward" argument and closes on any tap on its
 * root layout.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.daltador.R
import io.daltador.base.CenterDialog
import io.daltador.databinding.FragmentRewardSucBinding

class RewardSucFragment : CenterDialog(), View.OnClickListener {

   var mBindingDialog : FragmentRewardSucBinding? = null
   override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRewardSucBinding {
      mBindingDialog = FragmentRewardSucBinding.inflate(inflater, container, false)
      return mBindingDialog!!
   }

    override fun initData() {
    }

    override fun initView() {
        // Arguments are required here, and getInt yields 0 when the key is absent.
        val reward = arguments!!.getInt("reward")
        mBindingDialog!!.amountTxt.setText(reward.toString())

        mBindingDialog!!.rootLayout.setOnClickListener(this)
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_reward_suc
    }

    override fun onClick(v: View) {
        // Allowing state loss keeps a tap made after state save from throwing.
        dismissAllowingStateLoss()
    }
}
