/*
 * Centered dialog holding a two-page pager, with the element hunt page backed by
 * HappyGiveawayFragment and the star page backed by HappyStarFragment.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import io.daltador.R
import io.daltador.adapter.TabFragPagerAdapter
import io.daltador.base.CenterDialog
import io.daltador.databinding.FragmentHappyBinding

class HappyFragment  : CenterDialog(){
    /**
     * Set in getViewBinding; initView reads it with !!, so the view must be inflated first.
     */
    var mBindingDialog: FragmentHappyBinding? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHappyBinding {
        mBindingDialog = FragmentHappyBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initData() {
    }


    override fun initLayoutRes(): Int {
        return R.layout.fragment_happy
    }

    override fun initView() {
        val fragments = arrayOf(
            getString(R.string.element_hunt),
            getString(R.string.daltador_star)
        )
        // The titles are listed in the same order as the pages added below.
        val adapter = TabFragPagerAdapter(childFragmentManager, fragments)
        val fragmentGiveaway = HappyGiveawayFragment()
        val fragmentStar = HappyStarFragment()
        adapter.addFragment(fragmentGiveaway)
        adapter.addFragment(fragmentStar)
        mBindingDialog!!.happyPager.adapter = adapter
        mBindingDialog!!.happyPager.disableScroll(true)

    }


}
