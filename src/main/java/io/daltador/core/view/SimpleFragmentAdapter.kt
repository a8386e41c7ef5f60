/*
 * Pager adapter that takes its tabs from a list of ITabPage items, asking each for its fragment
 * and title. setPageList swaps the list and calls notifyDataSetChanged; putData replaces one entry
 * in place without notifying.
 */
package io.daltador.core.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SimpleFragmentAdapter<T : ITabPage>(fm: FragmentManager, pageList: List<T>) : FragmentStatePagerAdapter(fm) {

    private var pageList: List<T> = pageList

    fun setPageList(pageList: List<T>) {
        this.pageList = pageList
        notifyDataSetChanged()
    }

    /**
     * Matches by equals(), so a new instance equal to an existing entry replaces it at the first
     * matching index; if no entry is equal, nothing changes.
     */
    fun putData(page: T) {
        if (!pageList.contains(page)) {
            return
        }
        this.pageList = pageList.toMutableList().apply {
            set(indexOf(page), page)
        }
    }

    fun getTabPage(position: Int) = pageList[position]

    override fun getItem(position: Int): Fragment {
        return getTabPage(position).getFragment()
    }

    override fun getCount(): Int {
        return pageList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pageList[position].getTabTitle()
    }

    /**
     * POSITION_NONE makes ViewPager drop and rebuild every page on each notifyDataSetChanged, so a
     * list passed to setPageList is shown in full.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    fun indexOf(t: T): Int {
        return pageList.indexOf(t)
    }

}
