/*
 * Shows the all-time contributor list held by the activity's LiveVM in a pull-to-refresh layout.
 * Because the request comes from activityViewModels, its data outlives this fragment. Pulling down
 * calls refresh, which re-queries with the stored username. The contributorsRsp observer only ends
 * the refresh spinner, while the list arrives through getContributorsLV and is rendered by
 * ContributionUtil.
 */
package io.daltador.live.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import io.daltador.R
import io.daltador.base.BaseFragment
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentContributorBinding
import io.daltador.live.request.TotalContributorRequest
import io.daltador.live.vm.LiveVM
import io.daltador.util.ContributionUtil

class ContributorAllFragment: BaseFragment() {

    private lateinit var mBinding: FragmentContributorBinding

    private val vm: LiveVM by activityViewModels()

    /**
     * Lazy, so the shared view model is first read once the fragment is attached.
     */
    private val contributorRequest: TotalContributorRequest by lazy {
        vm.allTimeContributors
    }

    companion object {
        fun newInstance(): ContributorAllFragment {
            return ContributorAllFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContributorBinding {
        mBinding = FragmentContributorBinding.inflate(layoutInflater, container, false)
        return mBinding
    }

    override fun initView() {
        mBinding.refreshLayout.setOnRefreshListener { contributorRequest.refresh() }
        // Only pull-to-refresh is offered, since the request has no paging.
        mBinding.refreshLayout.setEnableLoadMore(false)
        bindVM()
    }

    private fun bindVM() {
        // Observing contributorsRsp also activates its switchMap, so the query can run; loading
        // states are ignored.
        contributorRequest.contributorsRsp.observe(this) {
            when (it.status) {
                Status.SUCCESS -> mBinding.refreshLayout.finishRefresh()
                Status.ERROR -> mBinding.refreshLayout.finishRefresh()
                else -> {}
            }
        }
        contributorRequest.getContributorsLV().observe(this) {
            ContributionUtil.getInstance().setContributor(mActivity, mRootView, it)
        }
    }

    override fun initData() {
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_contributor
    }


}
