/*
 * Page that inflates fragment_giveaway and keeps its host as MainActivity; it loads no data.
 */
package io.daltador.fragment

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.base.BaseFragment

class HappyGiveawayFragment : BaseFragment() {
    private var mainActivity: MainActivity? = null
    override fun initData() {

    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_giveaway
    }

    override fun initView() {
        mainActivity = context as MainActivity
    }
}
