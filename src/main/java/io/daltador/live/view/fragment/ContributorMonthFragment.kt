/*
 * Shows a contributor list for the live screen from the monthContributors request held by the
 * activity-scoped LiveVM, so it works on the same request object as the hosting activity's view
 * model. initView wires pull-to-refresh to that request, turns off load-more, then subscribes to
 * two LiveData streams. The response stream only ends the refresh animation, while the list stream
 * hands each emitted list to ContributionUtil, which draws it into the root view.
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

class ContributorMonthFragment : BaseFragment() {
    private val vm: LiveVM by activityViewModels()
    private lateinit var mBinding: FragmentContributorBinding
    /**
     * Resolved on first use in initView, after the fragment is attached, because reading an
     * activityViewModels property before attach throws.
     */
    private val contributorsRequest: TotalContributorRequest by lazy {
        vm.monthContributors
    }

    companion object {
        fun newInstance(): ContributorMonthFragment {
            return ContributorMonthFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentContributorBinding {
        // Kept so initView and bindVM can reach refreshLayout; if this does not run before them,
        // the lateinit read throws.
        mBinding = FragmentContributorBinding.inflate(layoutInflater, container, false)
        return mBinding
    }

    override fun initView() {
        mBinding.refreshLayout.setOnRefreshListener {
            contributorsRequest.refresh()
        }
        mBinding.refreshLayout.setEnableLoadMore(false)
        bindVM()
    }

    override fun initData() {
    }

    private fun bindVM() {

        // SUCCESS and ERROR both stop the spinner; any other status leaves it running.
        contributorsRequest.contributorsRsp.observe(this) {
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



        contributorsRequest.getContributorsLV().observe(this) {
            ContributionUtil.getInstance().setContributor(
                mActivity,
                mRootView,
                it
            )
        }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_contributor
    }

}
