/*
 * Page showing fragment_star that keeps its host as MainActivity and holds an empty TopBean list;
 * item clicks are received but do nothing.
 */
package io.daltador.fragment

import android.view.View
import android.widget.AdapterView
import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.adapter.TopAdapter
import io.daltador.base.BaseFragment
import io.daltador.bean.TopBean

class HappyStarFragment : BaseFragment(), AdapterView.OnItemClickListener {
    private var mainActivity: MainActivity? = null
    private val data: MutableList<TopBean> = ArrayList()
    lateinit var mAdapter: TopAdapter
    override fun initData() {

    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_star
    }

    override fun initView() {
        // The cast throws ClassCastException if the host context is not a MainActivity.
        mainActivity = context as MainActivity
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }
}
