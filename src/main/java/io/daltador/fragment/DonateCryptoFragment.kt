/*
 * Holds the donation screen: it reads the "btt_addr" argument into bttAddr and fills the view
 * pager with a single DonateCryptoOtherFragment page.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import io.daltador.R
import io.daltador.adapter.TabFragPagerAdapter
import io.daltador.base.BaseFragment
import io.daltador.databinding.FragmentDonateCryptoBinding

class DonateCryptoFragment : BaseFragment() {

    var bttAddr: String? = null

    lateinit var mBinding: FragmentDonateCryptoBinding

    override fun initData() {
        // bttAddr stays null when there are no arguments or no such key.
        bttAddr = arguments?.getString("btt_addr")
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDonateCryptoBinding {
        mBinding = FragmentDonateCryptoBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_donate_crypto
    }

    override fun initView() {
        val tabFragPagerAdapter = TabFragPagerAdapter(childFragmentManager)
        tabFragPagerAdapter.addFragment(DonateCryptoOtherFragment())

        mBinding.viewPager.adapter = tabFragPagerAdapter
    }
}
