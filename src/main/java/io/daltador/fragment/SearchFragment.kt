/*
 * Runs a text search against a GraphQL backend and shows the results in two lists: channels (plain
 * users, reruns and livestreams) and live categories. initView wires up the search box, both
 * adapters and a no-data view. Pressing the keyboard's search action stores the trimmed text in
 * keyword, clears both lists and calls search. search enqueues SearchQuery, and the response,
 * delivered through uiHandler, is turned into adapter data and section-title visibility. Tapping
 * an item posts an EventBus event: PlayEvent for a channel, or CategoryEvent for a category.
 * keyword is lateinit, so it must be assigned before search builds the query.
 */
package io.daltador.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import go.daltador.SearchQuery
import go.daltador.fragment.CategoryFragment
import go.daltador.fragment.SearchUserFragment
import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.adapter.SearchCategoryAdapter
import io.daltador.adapter.SearchChannelAdapter
import io.daltador.base.BaseFragment
import io.daltador.bean.SearchChannelBean
import io.daltador.databinding.FragmentSearchBinding
import io.daltador.eventbus.CategoryEvent
import io.daltador.eventbus.PlayEvent
import io.daltador.network.ApiClient
import io.daltador.util.KeyboardUtil
import org.greenrobot.eventbus.EventBus

/**
 * 搜索
 **/
class SearchFragment : BaseFragment(), View.OnClickListener, OnItemClickListener {

    /**
     * Assigned in getViewBinding, so every view access in initView and search relies on that
     * having run first.
     */
    lateinit var mBinding: FragmentSearchBinding
    private lateinit var mChannelAdapter: SearchChannelAdapter
    private lateinit var mCategoryAdapter: SearchCategoryAdapter
    /**
     * Set as the channel adapter's empty view only when both result lists come back empty; tapping
     * it runs search again with the last keyword.
     */
    private lateinit var mViewNodata: View
    /**
     * Holds the last submitted query, trimmed; search reads it when the query is built, not when
     * the response arrives.
     */
    private lateinit var keyword: String

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchBinding {
        mBinding = FragmentSearchBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView() {

        mBinding.backBtn.setOnClickListener(this)

        // Inflated against the channel list's parent so its layout params fit, but not attached;
        // the adapter attaches it when it becomes the empty view.
        mViewNodata = layoutInflater.inflate(
            R.layout.layout_no_data,
            mBinding.recyclerChannel.parent as ViewGroup, false
        )
        mViewNodata.setOnClickListener {
            search()
            KeyboardUtil.hideSoftInput(mActivity)
        }

        // The keyboard is forced open only if the search field actually took focus, so the user
        // can type at once.
        if (mBinding.searchView.requestFocus()) {
            val systemService = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
            (systemService as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }

        // Only the search action is consumed (returns true); other editor actions return false and
        // get default handling. Blank input is consumed but sends no query.
        mBinding.searchView.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                keyword = mBinding.searchView.editableText.toString().trim()
                if (keyword.isNotBlank()) {
                    // Both lists are cleared before the request, so old results are not shown next
                    // to a new keyword while it loads.
                    mChannelAdapter.setNewData(null)
                    mCategoryAdapter.setNewData(null)
                    search()
                    KeyboardUtil.hideSoftInput(mActivity)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // This one decoration instance is added to both lists, so they share the same divider. The
        // !! throws if the drawable cannot be loaded.
        val decoration = DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider)!!)

        // Turns off the list's own nested scrolling.
        mBinding.recyclerChannel.isNestedScrollingEnabled = false
        mChannelAdapter = SearchChannelAdapter()
        mBinding.recyclerChannel.adapter = mChannelAdapter
        mBinding.recyclerChannel.addItemDecoration(decoration)
        mChannelAdapter.setOnItemClickListener(this)

        mBinding.recyclerCategory.isNestedScrollingEnabled = false
        mCategoryAdapter = SearchCategoryAdapter()
        mBinding.recyclerCategory.adapter = mCategoryAdapter
        mBinding.recyclerCategory.addItemDecoration(decoration)
        mCategoryAdapter.setOnItemClickListener(this)
    }

    /**
     * Hides the keyboard whenever the fragment stops being in front.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftInput(mActivity)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> {
                mActivity.onBackPressed()
            }
        }
    }

    /**
     * The adapter type decides what a tap means. A channel posts PlayEvent with the user's display
     * name. A category goes back first and then posts CategoryEvent with its title and backend ID.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KeyboardUtil.hideSoftInput(mActivity)
        if (adapter is SearchChannelAdapter) {
            // A null channel item finishes the current activity and starts MainActivity instead of
            // posting an event.
            if (adapter.getItem(position) == null && mActivity != null) {
                mActivity.finish()
                startActivity(Intent(mActivity, MainActivity::class.java))
                return
            }
            val item = adapter.getItem(position)!!
            val user = item.user
            EventBus.getDefault().post(PlayEvent(user.displayname()))
        } else if (adapter is SearchCategoryAdapter) {
            mActivity.onBackPressed()
            val item = adapter.getItem(position)!!
            EventBus.getDefault().post(CategoryEvent(item.title(), item.backendID()))
        }
    }

    private fun search() {
        val callback = ApolloCallback(object : ApolloCall.Callback<SearchQuery.Data>() {
            override fun onFailure(e: ApolloException) {

            }

            override fun onResponse(response: Response<SearchQuery.Data>) {
                // A response that arrives after the fragment is detached is dropped, because its
                // views and adapters are no longer on screen.
                if (!isAdded) {
                    return
                }
                // With null data the lists stay as they were: empty after a search-box submit, or
                // unchanged after a no-data tap.
                if (response.data() == null) {
                    return
                }

                val channelList = ArrayList<SearchChannelBean>()
                val categoryList = ArrayList<CategoryFragment>()
                val search = response.data()!!.search()
                // Null entries are skipped. A type name other than User or Livestream adds
                // nothing.
                if (search.allUsers().list().size > 0) {
                    search.allUsers().list().forEach {
                        if (it != null) {
                            val userSearchFragment = it.fragments().searchUserFragment()
                            // the concrete fragment type follows the GraphQL __typename
                            when (it.__typename()) {
                                "User" -> {
                                    // A user without a rerun becomes a plain entry. A user with a
                                    // rerun takes the category title from the first rerun entry's
                                    // past broadcast, with flags (false, true). If the past
                                    // broadcast or its category is null, the title is null.
                                    val asUser = userSearchFragment as SearchUserFragment.AsUser
                                    // return@forEach skips only this user when it has no user
                                    // fragment.
                                    val userSearch = asUser.fragments().userSearchFragment()
                                        ?: return@forEach
                                    if (asUser.rerun() == null) {
                                        channelList.add(
                                            SearchChannelBean(
                                                userSearch
                                            )
                                        )
                                    } else {
                                        val user = asUser.rerun()!!
                                        // Requires at least one entry; an empty list throws
                                        // IndexOutOfBoundsException.
                                        val entry = user.entries()[0]
                                        val pastbroadcast = entry.pastbroadcast()
                                        val category = pastbroadcast?.category()
                                        channelList.add(
                                            SearchChannelBean(
                                                userSearch, category?.title(),
                                                false, true
                                            )
                                        )
                                    }
                                }
                                "Livestream" -> {
                                    // A livestream uses its creator's user fragment and the live
                                    // category title, with flags (true, false), the opposite of
                                    // the rerun case.
                                    val livestream = userSearchFragment as SearchUserFragment.AsLivestream
                                    val userSearch = livestream.creator().fragments().userSearchFragment()
                                    channelList.add(
                                        SearchChannelBean(
                                            userSearch,
                                            livestream.category().title(),
                                            true, false
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                if (search.liveCategories().list().size > 0) {
                    search.liveCategories().list().forEach {
                        if (it != null) {
                            categoryList.add(it.fragments().categoryFragment())
                        }
                    }
                }
                // When both lists are empty, both titles are hidden, both lists are cleared, and
                // the no-data view is shown only in the channel list.
                if (channelList.size == 0 && categoryList.size == 0) {
                    mBinding.channelTitle.visibility = View.GONE
                    mChannelAdapter.setNewInstance(null)
                    mChannelAdapter.setEmptyView(mViewNodata)

                    mBinding.categoryTitle.visibility = View.GONE
                    mCategoryAdapter.setNewInstance(null)
                    return
                }
                // Otherwise each section is shown or hidden on its own. For example, 3 channels
                // and 0 categories gives a visible channel title with 3 rows, while the category
                // title is hidden and its list is cleared.
                if (channelList.size > 0) {
                    mBinding.channelTitle.visibility = View.VISIBLE
                    mChannelAdapter.setNewData(channelList)
                } else {
                    mBinding.channelTitle.visibility = View.GONE
                    mChannelAdapter.setNewData(null)
                }
                if (categoryList.size > 0) {
                    mBinding.categoryTitle.visibility = View.VISIBLE
                    mCategoryAdapter.setNewData(categoryList)
                } else {
                    mBinding.categoryTitle.visibility = View.GONE
                    mCategoryAdapter.setNewData(null)
                }
            }
        }, uiHandler)
        // The callback runs through uiHandler, so onResponse touches views on that handler's
        // thread.
        ApiClient.getApolloClient(mActivity).query(SearchQuery.builder().text(keyword).build())
            .enqueue(callback)
    }

    override fun initData() {

    }

    /**
     * This is the fragment_search layout, the one FragmentSearchBinding inflates in
     * getViewBinding.
     */
    override fun initLayoutRes(): Int {
        return R.layout.fragment_search
    }

}
