/*
 * Shows a user's panels in a RecyclerView, fed by the userPanelData LiveData of a LiveVM shared
 * with the host activity. initView attaches the adapter and this fragment as its child-click
 * listener, while initData observes the results. Both dereference mBindingFrag with !!, so
 * getViewBinding must have run first.
 */
package io.daltador.live.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import go.daltador.UserPanelQuery
import go.daltador.fragment.PanelFragment
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.WebActivity
import io.daltador.adapter.PanelAdapter
import io.daltador.base.BaseFragment
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentPlayerAboutBinding
import io.daltador.live.vm.LiveVM

class PlayerAboutFragment : BaseFragment(), OnItemChildClickListener {


    var mBindingFrag: FragmentPlayerAboutBinding? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlayerAboutBinding {
        mBindingFrag = FragmentPlayerAboutBinding.inflate(inflater, container, false)
        return mBindingFrag!!
    }


    val mAdapter: PanelAdapter = PanelAdapter()

    override fun initLayoutRes(): Int {
        return R.layout.fragment_player_about
    }

    val liveVM: LiveVM by activityViewModels()

    override fun initData() {
        liveVM.userPanelRequest.userPanelData.observe(this, { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    val userPanel: UserPanelQuery.UserByDisplayName? =
                        res.data?.userByDisplayName()
                    // A successful result with no user changes nothing, so the placeholder and
                    // list keep their previous state.
                    if (userPanel != null) {
                        // This branch shows the placeholder without updating the adapter, so the
                        // adapter keeps whatever list it last held.
                        if (userPanel.panels().size == 0) { //暂无面板
                            mBindingFrag!!.placeHolder.visibility = View.VISIBLE
                        } else {
                            mBindingFrag!!.placeHolder.visibility = View.GONE
                            val panels: MutableList<PanelFragment> =
                                java.util.ArrayList<PanelFragment>()
                            // Each panel is unwrapped to its PanelFragment, so three panels give a
                            // three-item list in the same order.
                            for (panel in userPanel.panels()) {
                                panels.add(panel.fragments().panelFragment())
                            }
                            mAdapter.setList(panels)
                        }
                    }
                }
                // ERROR and LOADING both empty the list but leave the placeholder's visibility
                // unchanged.
                Status.ERROR -> {
                    mAdapter.setList(null)
                }
                Status.LOADING -> {
                    mAdapter.setList(null)
                }
            }
        })
    }

    override fun initView() {
        mAdapter.setOnItemChildClickListener(this)
        mBindingFrag!!.recyclerPanel.adapter = mAdapter
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: PanelFragment? = mAdapter.getItem(position)
        // isNullOrBlank is true for a null item or link, so only a non-blank URL opens
        // WebActivity.
        if (!item?.imageLinkURL().isNullOrBlank()) {
            DaltaDorApp.startNew = true
            val intent = Intent(mActivity, WebActivity::class.java)
            // WebActivity receives the link under the "url" extra key.
            intent.putExtra("url", item?.imageLinkURL())
            startActivity(intent)
        }
    }
}
