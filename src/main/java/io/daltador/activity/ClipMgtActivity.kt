/*
 * Hosts a two-tab pager of clip lists plus a dropdown popup for choosing their sort order. Each
 * tab holds a ClipMeFragment built with the same starting order and a different MeType. Tapping
 * the tab that is already selected toggles a popup anchored under the tab strip, and picking a row
 * there sets order and pushes it to both fragments. Page changes close the popup, record the new
 * index in mSelected and move the dropdown arrow to that tab. The flow relies on getViewBinding
 * setting mBinding before initView, which builds the pager and the popup.
 */
package io.daltador.activity

import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import go.daltador.type.ClipSortOrder

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.adapter.TabFragPagerAdapter
import io.daltador.base.BaseActivity
import io.daltador.databinding.ActivityClipMgtBinding
import io.daltador.fragment.ClipMeFragment
import io.daltador.util.UserUtil

class ClipMgtActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned only inside getViewBinding, so initView and every click handler need that call to
     * have run first.
     */
    private lateinit var mBinding: ActivityClipMgtBinding
    /**
     * Tab 0 fragment, built with MeType.ME_HIGHLIGHT; fragment2 is tab 1 with MeType.ME_CLIP. Both
     * are kept as fields so updateOrder can reach each one.
     */
    private lateinit var fragment1: ClipMeFragment
    private lateinit var fragment2: ClipMeFragment

    /**
     * Current sort order; CREATEDAT is what both fragments receive at creation and what showPopup
     * marks until a popup row changes it.
     */
    private var order: ClipSortOrder = ClipSortOrder.CREATEDAT
    /**
     * Index of the page last passed to onPageSelected; a tab tap whose index matches it toggles
     * the popup instead of switching pages.
     */
    private var mSelected = 0

    /**
     * Popup row labels, with index 0 to 2 matching CREATEDAT, UPVOTES and VIEWS; bound in
     * initPopup and read in showPopup.
     */
    private lateinit var orderTxt0: TextView
    private lateinit var orderTxt1: TextView
    private lateinit var orderTxt2: TextView

    /**
     * Per-row indicator views in the same 0 to 2 order; showPopup makes only the current order's
     * one visible.
     */
    private lateinit var orderImg0: View
    private lateinit var orderImg1: View
    private lateinit var orderImg2: View

    /**
     * Created in initPopup, so it is null until initView has run.
     */
    private var pw: PopupWindow? = null

    /**
     * Passed as the "type" argument to tell the two ClipMeFragment instances apart.
     */
    enum class MeType { ME_HIGHLIGHT, ME_CLIP }

    override fun initData() {
        // Closes the screen when UserUtil has no user.
        if (UserUtil.getInstance().user == null) {
            finish()
        }
    }

    override fun getViewBinding(): ActivityClipMgtBinding = ActivityClipMgtBinding.inflate(layoutInflater)
        .also { mBinding = it }

    override fun initView() {
        mBinding.backBtn.setOnClickListener(this)
        mBinding.adsImage.setOnClickListener(this)

        initPager()
        initPopup()
    }

    /**
     * Serves both the popup rows and the toolbar views, since all of them register this activity
     * as their listener. Each row sets order, sends it to both fragments and then closes the
     * popup.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.lay0 -> {
                order = ClipSortOrder.CREATEDAT; updateOrder(); hidePopup()
            }
            R.id.lay1 -> {
                order = ClipSortOrder.UPVOTES; updateOrder(); hidePopup()
            }
            R.id.lay2 -> {
                order = ClipSortOrder.VIEWS; updateOrder(); hidePopup()
            }
            R.id.back_btn -> finish()
            R.id.ads_image -> {
                browseUrl("https://forms.example/clip-survey")
            }
        }
    }

    /**
     * Sets DaltaDorApp.startNew before launching WebActivity with the address in the "url" extra.
     */
    private fun browseUrl(url: String) {
        DaltaDorApp.startNew = true

        val intent = Intent(mActivity, WebActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun initPager() {
        // Titles and fragments are added in the same order, so ss[0] titles fragment1 and ss[1]
        // titles fragment2.
        val ss = arrayOf(getString(R.string.clips_of_me), getString(R.string.clip_by_me))
        val adapter = TabFragPagerAdapter(supportFragmentManager, ss)

        fragment1 = ClipMeFragment()
        val args1 = Bundle()
        args1.putString("order", order.rawValue())
        args1.putSerializable("type", MeType.ME_HIGHLIGHT)
        fragment1.arguments = args1

        fragment2 = ClipMeFragment()
        val args2 = Bundle()
        args2.putString("order", order.rawValue())
        args2.putSerializable("type", MeType.ME_CLIP)
        fragment2.arguments = args2

        adapter.addFragment(fragment1)
        adapter.addFragment(fragment2)

        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // setupWithViewPager creates the tabs first, so the custom tab_highlight views are
        // attached afterwards, each with a listener that chooses between toggling the popup and
        // switching pages.
        adapter.count.let {
            for (i in 0 until it) {
                mBinding.tabLayout.getTabAt(i)?.run {
                    setCustomView(R.layout.tab_highlight)
                    text = adapter.getPageTitle(i)
                    // Tapping the selected tab toggles the sort popup, other tabs switch pages
                    customView?.setOnClickListener {
                        if (i == mSelected) {
                            togglePopup()
                        } else {
                            mBinding.viewPager.setCurrentItem(i, true)
                        }
                    }
                }
            }
        }

        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            /**
             * Example: moving to page 1 closes any open popup, sets mSelected to 1, makes tab 1's
             * dropdown VISIBLE and tab 0's INVISIBLE, which hides the arrow but keeps its space so
             * the tab width does not change.
             */
            override fun onPageSelected(position: Int) {
                hidePopup()
                mSelected = position
                adapter.count.let {
                    for (i in 0 until it) {
                        mBinding.tabLayout.getTabAt(i)?.customView?.run {
                            findViewById<ImageView>(R.id.dropdown)?.also { dd ->
                                if (position == i) {
                                    dd.visibility = View.VISIBLE
                                } else {
                                    dd.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }.also { onPageSelected ->
            mBinding.viewPager.addOnPageChangeListener(onPageSelected)

            // Adding the listener does not report the page already shown, so page 0 is fed in by
            // hand once the pager's queued work has run, setting mSelected and the first tab's
            // arrow.
            mBinding.viewPager.post {
                onPageSelected.onPageSelected(0)
            }
        }
    }

    private fun initPopup() {
        // Inflated with no parent, since the view lives only inside the PopupWindow.
        val view = layoutInflater.inflate(R.layout.popup_clip_order, null)
        val lay0 = view.findViewById<View>(R.id.lay0)
        val lay1 = view.findViewById<View>(R.id.lay1)
        val lay2 = view.findViewById<View>(R.id.lay2)

        lay0.setOnClickListener(this)
        lay1.setOnClickListener(this)
        lay2.setOnClickListener(this)

        orderTxt0 = view.findViewById(R.id.txt0)
        orderTxt1 = view.findViewById(R.id.txt1)
        orderTxt2 = view.findViewById(R.id.txt2)

        orderImg0 = view.findViewById(R.id.img0)
        orderImg1 = view.findViewById(R.id.img1)
        orderImg2 = view.findViewById(R.id.img2)

        // Full width and as tall as its rows, with a background drawable set explicitly.
        pw = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        pw?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.gray_dark)))
        pw?.elevation = 20f
    }

    /**
     * Shows the popup when it is closed or not yet created, and closes it when it is showing.
     */
    private fun togglePopup() {
        pw?.let {
            if (it.isShowing.not()) showPopup() else hidePopup()
        } ?: showPopup()
    }

    private fun showPopup() {
        // Anchored below the tab strip; then only the current order's row gets the selected label
        // and the visible indicator, and the other two indicators are GONE.
        pw?.showAsDropDown(mBinding.tabLayout)
        when (order) {
            ClipSortOrder.CREATEDAT -> {
                orderTxt0.isSelected = true
                orderImg0.visibility = View.VISIBLE

                orderTxt1.isSelected = false
                orderImg1.visibility = View.GONE

                orderTxt2.isSelected = false
                orderImg2.visibility = View.GONE
            }
            ClipSortOrder.UPVOTES -> {
                orderTxt0.isSelected = false
                orderImg0.visibility = View.GONE

                orderTxt1.isSelected = true
                orderImg1.visibility = View.VISIBLE

                orderTxt2.isSelected = false
                orderImg2.visibility = View.GONE
            }
            ClipSortOrder.VIEWS -> {
                orderTxt0.isSelected = false
                orderImg0.visibility = View.GONE

                orderTxt1.isSelected = false
                orderImg1.visibility = View.GONE

                orderTxt2.isSelected = true
                orderImg2.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    private fun hidePopup() {
        pw?.dismiss()
    }

    private fun updateOrder() {
        // Both fragments get the new order, not only the visible one, so switching tabs keeps the
        // same sort.
        fragment1.updateOrder(order)
        fragment2.updateOrder(order)
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_clip_mgt
    }
}
