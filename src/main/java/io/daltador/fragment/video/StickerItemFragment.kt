/*
 * Shows one list of emotes as a swipeable set of single-row grid pages, or an empty notice when
 * the list is empty. initView installs a GridPagerAdapter on the pager. setupViewPager later
 * splits the data into slices of EMOTE_LANDSCAPE_NUM, inflates one grid per slice and hands all of
 * them to the adapter in one call. Each grid uses an EmotionPreview for clicks, long clicks and
 * touches, and an EmoteOldGridAdapter at user level to draw its emotes.
 */
package io.daltador.fragment.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import go.daltador.fragment.EmoteFragment
import go.daltador.type.EmoteLevel

import io.daltador.Constants.EmoteConstant
import io.daltador.R
import io.daltador.adapter.EmoteOldGridAdapter
import io.daltador.adapter.GridPagerAdapter
import io.daltador.base.BaseFragment
import io.daltador.databinding.FragmentEmoteOldBinding
import io.daltador.util.EmotionPreview

class StickerItemFragment : BaseFragment() {
    var mBindingFrag: FragmentEmoteOldBinding? = null
    override fun initLayoutRes(): Int {
        return R.layout.fragment_emote_old
    }
    override fun initView() {
        mPagerAdapter = GridPagerAdapter()
        mBindingFrag!!.gridViewPager.adapter = mPagerAdapter

    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmoteOldBinding? {
        mBindingFrag = FragmentEmoteOldBinding.inflate(inflater, container, false)
        return mBindingFrag
    }

    override fun initData() {

    }
    /**
     * Assigned in initView and read by setupViewPager, so calling setupViewPager earlier throws.
     */
    private lateinit var mPagerAdapter: GridPagerAdapter

    fun setupViewPager(data: List<EmoteFragment>) {

        // An empty list shows the empty notice and returns without changing the pager's existing
        // pages.
        if (data.isEmpty()) {
            mBindingFrag!!.emptyTxt.visibility = View.VISIBLE
            mBindingFrag!!.emptyTxt.text = getString(R.string.empty_channel)
            return
        } else {
            mBindingFrag!!.emptyTxt.visibility = View.GONE

        }

        val mGridViews: MutableList<View> = ArrayList()
        val mGridViewModels: MutableList<EmoteOldGridAdapter> = ArrayList()
        // Number of pages, rounded up
        val mCircles = if (data.size % EmoteConstant.EMOTE_LANDSCAPE_NUM == 0) data.size / EmoteConstant.EMOTE_LANDSCAPE_NUM else data.size / EmoteConstant.EMOTE_LANDSCAPE_NUM + 1

        // mCircles is a ceiling division: if the page size were 8, 19 emotes would give 19 / 8 = 2
        // with remainder 3, so 3 pages, the last holding indices 16 to 18.
        for (i in 0 until mCircles) {
            val inflater = LayoutInflater.from(mActivity)
            val contentView = inflater.inflate(R.layout.item_grid, mBindingFrag!!.gridViewPager, false)
            val gridView = contentView.findViewById<GridView>(R.id.grid_view)
            val startIndex: Int = i * EmoteConstant.EMOTE_LANDSCAPE_NUM
            val endIndex = startIndex + EmoteConstant.EMOTE_LANDSCAPE_NUM

            var gridDatas: MutableList<EmoteFragment> = ArrayList()

            var j = startIndex
            // The size check ends the last page early when it is only partly filled.
            while (j < data.size && j < endIndex) {
                gridDatas.add(data[j])
                j++
            }

            // Each page gets its own preview handler over its slice, so grid positions index into
            // gridDatas rather than the full list.
            val emotionPreview = EmotionPreview(
                mActivity,
                this,
                gridDatas
            )
            gridView.onItemClickListener = emotionPreview
            gridView.onItemLongClickListener = emotionPreview
            gridView.setOnTouchListener(emotionPreview)

            val gridViewModel = EmoteOldGridAdapter(mActivity, gridDatas, EmoteLevel.USER_LEVEL)
            // The number of columns equals the page size, so each page lays out its slice as one
            // row.
            gridView.numColumns = EmoteConstant.EMOTE_LANDSCAPE_NUM
            gridView.adapter = gridViewModel
            mGridViews.add(contentView)
            mGridViewModels.add(gridViewModel)
        }
        // All pages are passed in at once after the loop, replacing the pages from any earlier
        // call.
        mPagerAdapter!!.setNewData(mGridViews)

    }

}
