/*
 * Lists the signed-in user's highlights or clips, chosen by the "type" argument, in a paged list
 * with pull-to-refresh and load-more. Both refresh listeners read the data getter, which sends the
 * query for the current type with the current sort order and page?.endCursor as the cursor. page
 * is shared state: a null endCursor means a first-page load that replaces the list, while any
 * other cursor appends. Each response stores a new PageBean and turns load-more off when there is
 * no next page. Tapping an item opens ClipPlayActivity with a copy of the loaded items, and
 * returning from it with request code 0 reloads from the first page.
 */
package io.daltador.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import go.daltador.MeClipQuery
import go.daltador.MeHighlightQuery
import go.daltador.type.ClipSortOrder

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.ClipMgtActivity
import io.daltador.activity.ClipPlayActivity
import io.daltador.adapter.ClipMgtAdapter
import io.daltador.base.BaseFragment
import io.daltador.bean.ClipBean
import io.daltador.bean.PageBean
import io.daltador.databinding.FragmentClipBinding
import io.daltador.network.ApiClient

import java.util.ArrayList

class ClipMeFragment  : BaseFragment(), OnItemClickListener {
    private var mAdapter: ClipMgtAdapter? = null
    private var page: PageBean? = null
    /**
     * Overwritten from the "order" argument in initData; the value given here is used only until
     * then.
     */
    private var order = ClipSortOrder.PICKTIME
    private var type: ClipMgtActivity.MeType = ClipMgtActivity.MeType.ME_CLIP
    lateinit var mBinding : FragmentClipBinding

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClipBinding {
        mBinding = FragmentClipBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initData() {
        val arguments = arguments
        order = ClipSortOrder.safeValueOf(arguments?.getString("order"))
        // A non-null cast, so a missing "type" argument or one of another class throws here.
        type = arguments?.get("type") as ClipMgtActivity.MeType
    }

    override fun initView() {
        mAdapter = ClipMgtAdapter(type)
        mBinding.recyclerClip.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this)

        // Clearing endCursor makes the next fetch request the first page and replace the list.
        // Load-more is re-enabled because the previous last page may have turned it off. Before
        // the first response, page is null, so this clear does nothing and the cursor is already
        // null.
        mBinding.refreshLayout.setOnRefreshListener {
            page?.endCursor = null
            mBinding.refreshLayout.setEnableLoadMore(true)
            // Reading data does not produce a value; its getter starts the fetch for the current
            // type.
            data
        }
        // Load-more reads the same getter; the cursor still held in page makes the response
        // append.
        mBinding.refreshLayout.setOnLoadMoreListener { data }
        // Starts the initial load through the refresh listener above.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Copies the adapter's items into a new ArrayList so the player gets the loaded list as of
        // this tap.
        val listData = ArrayList<ClipBean>()
        if (mAdapter != null) {
            val data = mAdapter!!.data
            if (data != null) {
                for (item in data) {
                    listData.add(item)
                }
            }
        }
        val intent = Intent(mActivity, ClipPlayActivity::class.java)
        // For any other type, no "type" extra is added.
        when(type) {
            ClipMgtActivity.MeType.ME_HIGHLIGHT ->
                intent.putExtra("type", ClipPlayActivity.ClipType.ME_HIGHLIGHT)
            ClipMgtActivity.MeType.ME_CLIP ->
                intent.putExtra("type", ClipPlayActivity.ClipType.ME_CLIP)
            else -> {}
        }

        intent.putExtra("index", position)
        // page and order are passed on so the player can ask for the same query's following pages.
        intent.putExtra("page", page)
        intent.putExtra("order", order)
        intent.putExtra("data", listData)
        DaltaDorApp.startNew = true
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(intent, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code, including a cancelled one, triggers a full reload from the first page.
        if (requestCode == 0) {
            if (mBinding.refreshLayout != null) {
                mBinding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Only stores the order; the list is not reloaded, so the new order applies on the next
     * refresh or load-more.
     */
    fun updateOrder(order: ClipSortOrder) {
        this.order = order
        mAdapter?.data?.size
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_clip
    }

    /**
     * Dispatches to the fetch for the current type and returns Unit.
     */
    private val data: Unit
        get() {
            when(type) {
                ClipMgtActivity.MeType.ME_HIGHLIGHT -> fetchMeHighlight()
                ClipMgtActivity.MeType.ME_CLIP -> fetchMeClip()
                else -> {}
            }
        }

    private fun fetchMeHighlight() {
        val callback = ApolloCallback(object : ApolloCall.Callback<MeHighlightQuery.Data>() {
            override fun onResponse(response: Response<MeHighlightQuery.Data>) {
                // The response can arrive after the fragment is detached; skipping then avoids
                // touching the refresh layout of a removed fragment.
                if (!isAdded) {
                    return
                }
                // Both are finished because the same callback serves refresh and load-more.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                val listData = ArrayList<ClipBean>()
                val data = response.data()
                // Highlights come from the clips field, and fetchMeClip reads clipsMade.
                val clips = data?.me()?.clips()
                val list = clips?.list()
                if (list != null) {
                    for (item in list) {
                        val clipBean = ClipBean(item.fragments().clipFragment())
                        listData.add(clipBean)
                    }
                }
                // A null cursor means this was a first-page request. For example, after a refresh
                // with a null response, listData is empty, the list is cleared and the empty view
                // is shown.
                if (page?.endCursor == null) {
                    if (mAdapter != null) {
                        mAdapter!!.setNewData(listData)
                    }
                    // The empty view is inflated and set again on every first-page load; the
                    // adapter shows it when the list is empty.
                    val emptyView =
                        LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null)
                    if (mAdapter != null) {
                        mAdapter!!.setEmptyView(emptyView)
                    }
                } else {
                    if (mAdapter != null) {
                        mAdapter!!.addData(listData)
                    }
                }
                val pageInfo = clips?.pageInfo()?.fragments()?.pageInfoFragment()
                // Replaces page on every response, so its endCursor becomes the cursor for the
                // next load-more.
                page = PageBean(pageInfo)
                // Load-more stays off until a refresh turns it on again.
                if (!page!!.hasNextPage) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }

            // A failure stops the spinners but leaves the list and page unchanged, so a retry
            // requests the same page.
            override fun onFailure(e: ApolloException) {
                if (!isAdded) {
                    return
                }
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }

        }, uiHandler)
        val query = MeHighlightQuery.builder()
            .order(order)
            .after(page?.endCursor)
            .isLoggedIn(true)
            .build()
        ApiClient.getApolloClient(mActivity)
            .query(query)
            .enqueue(callback)
    }

    /**
     * Same flow as fetchMeHighlight, but for the user's own clips.
     */
    private fun fetchMeClip() {
        val callback = ApolloCallback(object : ApolloCall.Callback<MeClipQuery.Data>() {
            override fun onResponse(response: Response<MeClipQuery.Data>) {
                if (!isAdded) {
                    return
                }
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                val listData = ArrayList<ClipBean>()
                val data = response.data()
                val clips = data?.me()?.clipsMade()
                val list = clips?.list()
                if (list != null) {
                    for (item in list) {
                        val clipBean = ClipBean(item.fragments().clipFragment())
                        listData.add(clipBean)
                    }
                }
                // Same rule as in fetchMeHighlight: a null cursor means replace the list and set
                // the empty view, and any other cursor means append.
                if (page?.endCursor == null) {
                    if (mAdapter != null) {
                        mAdapter!!.setNewData(listData)
                    }
                    val emptyView =
                        LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null)
                    if (mAdapter != null) {
                        mAdapter!!.setEmptyView(emptyView)
                    }
                } else {
                    if (mAdapter != null) {
                        mAdapter!!.addData(listData)
                    }
                }
                val pageInfo = clips?.pageInfo()?.fragments()?.pageInfoFragment()
                page = PageBean(pageInfo)
                // When the server reports no next page, load-more is switched off here and turned
                // on again by the next refresh.
                if (!page!!.hasNextPage) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }

            // As with highlights, a failure only stops the spinners and keeps the current list and
            // cursor.
            override fun onFailure(e: ApolloException) {
                if (!isAdded) {
                    return
                }
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }
        }, uiHandler)
        val query = MeClipQuery.builder()
            .order(order)
            .after(page?.endCursor)
            .isLoggedIn(true)
            .build()
        ApiClient.getApolloClient(mActivity)
            .query(query)
            .enqueue(callback)
    }
}
