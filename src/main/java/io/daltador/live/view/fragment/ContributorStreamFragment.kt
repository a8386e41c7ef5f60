/*
 * Shows the stream contributor list for the live screen, reading vm.streamContributors from the
 * activity-scoped LiveVM on every access rather than caching it. Pull-to-refresh asks that request
 * to refresh, and load-more is off, so the list is never paged here. bindVM must run after the
 * binding exists: response status only ends the refresh animation, and each emitted list is drawn
 * into the root view by ContributionUtil.setStreamContributor.
 */
package io.daltador.live.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import io.daltador.R
import io.daltador.base.BaseFragment
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentContributorBinding
import io.daltador.live.vm.LiveVM
import io.daltador.util.ContributionUtil

class ContributorStreamFragment : BaseFragment() {
    private val vm: LiveVM by activityViewModels()
    private lateinit var mBinding: FragmentContributorBinding

    companion object {
        fun newInstance(): ContributorStreamFragment {
            return ContributorStreamFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentContributorBinding {
        mBinding = FragmentContributorBinding.inflate(layoutInflater, container, false)
        return mBinding
    }

    override fun initView() {
        mBinding.refreshLayout.setOnRefreshListener {
            vm.streamContributors.refresh()
        }
        // Only refresh is offered; no listener for loading further pages is set.
        mBinding.refreshLayout.setEnableLoadMore(false)
        bindVM()
    }

    override fun initData() {

    }

    private fun bindVM() {
        vm.streamContributors.contributorsRsp.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    mBinding.refreshLayout.finishRefresh()
                }
                Status.ERROR -> {
                    mBinding.refreshLayout.finishRefresh()

                }
                else -> {
                }
            }
        }

        // Runs on every emission, passing true as the last argument.
        vm.streamContributors.contributorsLV.observe(this) {
            ContributionUtil.getInstance().setStreamContributor(
                mActivity,
                mRootView,
                it,
                true
            )
        }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_contributor
    }

}
