/*
 * Bottom dialog for donating, with a tabbed pager holding a gift tab and, only when a receiver
 * address was passed, a crypto tab. It copies its arguments into fields, forwards the relevant
 * ones to each child fragment's own arguments, and builds the tab strip from the adapter's titles.
 * Two extra buttons close the dialog and then open either the emote panel or the text input on the
 * host MainActivity's player fragment.
 */
package io.daltador.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.adapter.TabFragPagerAdapter
import io.daltador.base.BottomDialog
import io.daltador.databinding.FragmentDonateBinding

/**
 * 打赏Fragment
 */
class DonateFragment : BottomDialog(), View.OnClickListener {
    /**
     * Resolved on first use; the dialog must be hosted by MainActivity or the cast throws.
     */
    private val playerFragment: PlayerFragment by lazy { (mActivity as MainActivity).playerFragment }
    private var username: String? = null
    private var displayname: String? = null
    private var permlink: String? = null
    private var bttAddr: String? = null
    private var roomRole: String? = null
    private var isSub = false
    private var isChatFragment = true

    var mBindingDialog: FragmentDonateBinding? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDonateBinding? {
        mBindingDialog = FragmentDonateBinding.inflate(inflater, container, false)
        return mBindingDialog

    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_donate
    }

    override fun initData() {
        username = arguments?.getString("username")
        displayname = arguments?.getString("displayname")
        permlink = arguments?.getString("permlink")
        bttAddr = arguments?.getString("btt_addr")
        roomRole = arguments?.getString("roomRole")
        isSub = arguments?.getBoolean("isSub", false) ?: false
        // If no arguments bundle exists this becomes false; with a bundle that lacks the key it
        // defaults to true.
        isChatFragment = arguments?.getBoolean("isChatFragment", true) ?: false

    }

    override fun initView() {
        // The titles array and the fragments added below are chosen by the same blank check, so
        // tab count and page count stay equal: one without an address, two with one.
        val titles = if (bttAddr.isNullOrBlank()) arrayOf(
            mActivity.getString(R.string.Gift)
        ) else arrayOf(
            mActivity.getString(R.string.Gift),
            mActivity.getString(R.string.Crypto)
        )
        val pagerAdapter = TabFragPagerAdapter(childFragmentManager, titles)
        DonateGiftFragment().apply {
            arguments = Bundle().apply {
                putString("username", username)
                putString("displayname", displayname)
                putString("permlink", permlink)
                putBoolean("isChatFragment", isChatFragment)
                // The role key is left out entirely when absent instead of being stored as null.
                if (roomRole != null) {
                    putString("roomRole", roomRole)
                }
                putBoolean("isSub", isSub)
            }
            pagerAdapter.addFragment(this)
        }
        if (!bttAddr.isNullOrBlank()) {
            DonateCryptoFragment().apply {
                arguments = Bundle().apply {
                    putString("btt_addr", bttAddr)
                }
                pagerAdapter.addFragment(this)
            }
        }

        mBindingDialog!!.viewPager.adapter = pagerAdapter

        // Tabs are recreated from the adapter here, so custom views must be applied afterwards in
        // the loop.
        mBindingDialog!!.viewPagerTab.setupWithViewPager(mBindingDialog!!.viewPager)
        for (i in 0 until pagerAdapter.count) {
            val tab = mBindingDialog!!.viewPagerTab.getTabAt(i)
            tab?.setCustomView(R.layout.tab_text)
            tab?.text = pagerAdapter.getPageTitle(i)
        }
        mBindingDialog!!.emoteNav.setOnClickListener(this)
        mBindingDialog!!.keyboardNav.setOnClickListener(this)
        mBindingDialog!!.emojiTextLayout.visibility = if (isChatFragment) View.VISIBLE else View.GONE

    }

    override fun onClick(v: View) {
        when (v.id) {
            (R.id.emote_nav) -> {
                dismiss()
                // The click is posted to the emote button's queue so it runs after the dismissal
                // call.
                playerFragment.chatFragment?.mBtnEmote?.post {
                    playerFragment.chatFragment?.mBtnEmote?.performClick()
                }
            }
            (R.id.keyboard_nav) -> {
                dismiss()
                // Shows the input 100 ms later, after the dialog dismissal has been requested.
                playerFragment.mLayPlayer.postDelayed({
                    playerFragment.showInput()
                }, 100)

            }
        }

    }


}
