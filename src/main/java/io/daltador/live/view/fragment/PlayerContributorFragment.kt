/*
 * Shows a three-page contributor pager (stream, month, all) with a tab row and a send-gift button,
 * driven by the activity-scoped LiveVM and EventBus. When the user post data loads, the stream tab
 * is shown and selected if that user has a livestream or rerun; otherwise it is hidden and the
 * month page is selected. Tab clicks and the observer both go through setSelected, which keeps the
 * tab highlight and pager page in step. The fragment listens for HideDonateGiftEvent only between
 * onStart and onStop.
 */
package io.daltador.live.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import butterknife.OnClick
import io.daltador.R
import io.daltador.adapter.ContributorPagerAdapter
import io.daltador.base.BaseFragment
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentPlayerContributorBinding
import io.daltador.eventbus.HideDonateGiftEvent
import io.daltador.eventbus.OpenDonateGiftFrag
import io.daltador.live.vm.LiveVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerContributorFragment : BaseFragment() {
    private lateinit var mBinding: FragmentPlayerContributorBinding


    /**
     * Scoped to the host activity, so this fragment reads the same LiveVM instance as the other
     * fragments of that activity.
     */
    private val vm: LiveVM by activityViewModels()

    //the three pages shown in the contributor pager
    val fragment1: ContributorStreamFragment = ContributorStreamFragment.newInstance()
    val fragment2: ContributorMonthFragment = ContributorMonthFragment.newInstance()
    val fragment3: ContributorAllFragment = ContributorAllFragment.newInstance()

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment PlayerContributorFragment.
         */
        @JvmStatic
        fun newInstance(): PlayerContributorFragment {
            return PlayerContributorFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPlayerContributorBinding {
        mBinding = FragmentPlayerContributorBinding.inflate(layoutInflater, container, false)

        return mBinding
    }

    override fun initData() {
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_player_contributor
    }

    override fun initView() {
        // Built on childFragmentManager so the pages belong to this fragment; the add order fixes
        // page indexes as stream 0, month 1, all 2.
        val adapter = ContributorPagerAdapter(childFragmentManager)
        adapter.addFragment(fragment1)
        adapter.addFragment(fragment2)
        adapter.addFragment(fragment3)
        mBinding.viewPager.disableScroll(true)
        mBinding.viewPager.setAdapter(adapter)
        // With three pages, a limit of 3 keeps every page attached, so switching tabs does not
        // rebuild them.
        mBinding.viewPager.setOffscreenPageLimit(3)

        // Only SUCCESS results change the UI; loading or error results leave the current tab and
        // stream visibility as they were.
        vm.userPostRequest.userPostData.observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    // A user with a livestream or a rerun gets the stream tab shown and selected,
                    // and a user with neither gets it hidden with the month tab selected. For
                    // example, livestream null but rerun present still selects page 0.
                    if (it?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream() != null) {
                        setSelected(0)
                        mBinding.stream.visibility = View.VISIBLE
                    } else if (it?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.rerun() != null) {
                        setSelected(0)
                        mBinding.stream.visibility = View.VISIBLE
                    } else {
                        setSelected(1)
                        mBinding.stream.visibility = View.GONE
                    }
                }
                else -> {}
            }
        })
    }

    @OnClick(
        //tab views switch the page to 0, 1 or 2; sendLemonTV opens the gift panel
        R.id.stream,
        R.id.month,
        R.id.all,
        R.id.sendLemonTV
    )

    /**
     * Handles all four ids bound by the annotation above; tab ids map straight to setSelected
     * indexes.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.stream -> {
                setSelected(0)
            }
            R.id.month -> {
                setSelected(1)
            }
            R.id.all -> {
                setSelected(2)
            }
            R.id.sendLemonTV -> {
                // Only posts the request; whichever subscriber handles OpenDonateGiftFrag opens
                // the panel.
                EventBus.getDefault().post(OpenDonateGiftFrag())
            }
        }
    }

    /**
     * Any index other than 0, 1 or 2 changes nothing, neither tab highlight nor page.
     */
    private fun setSelected(index: Int) {
        when (index) {   //marks the chosen tab and shows its page
            0 -> {
                mBinding.stream.isSelected = true
                mBinding.month.isSelected = false
                mBinding.all.isSelected = false
                mBinding.viewPager.setCurrentItem(0)
            }
            1 -> {
                mBinding.stream.isSelected = false
                mBinding.month.isSelected = true
                mBinding.all.isSelected = false
                mBinding.viewPager.setCurrentItem(1)
            }
            2 -> {
                mBinding.stream.isSelected = false
                mBinding.month.isSelected = false
                mBinding.all.isSelected = true
                mBinding.viewPager.setCurrentItem(2)
            }
        }
    }

    //This function is used to hide or show the send lemon layout.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideDonateGiftEvent(event: HideDonateGiftEvent?) {
        // A null event or a false flag shows the layout, so only an explicit true hides it.
        mBinding.sendLemonLayout?.visibility = if (event?.shouildHide == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events arrive only while the
        // fragment is started and the binding exists.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
