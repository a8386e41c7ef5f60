/*
 * Shows a paged list of one user's past broadcasts and opens a replay screen when an entry is
 * tapped. onActivityCreated creates the adapter, and setupUser needs it, since setupUser clears
 * the list, resets the page cursor and fetches the first page for the new user. getUserReplay
 * sends the replay query with the current cursor. Its callback replaces the list when the cursor
 * was null and appends to it otherwise, then stores the next cursor or turns load-more off. The
 * cursor and the current user are shared by the refresh and load-more listeners and the query
 * callback.
 */
package io.daltador.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import go.daltador.ReplayQuery
import go.daltador.fragment.PostUserFragment
import go.daltador.fragment.ReplayFragment

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.ReplayActivity
import io.daltador.adapter.ReplayAdapter
import io.daltador.base.BaseFragment
import io.daltador.network.ApiClient

import java.util.ArrayList

class PlayerReplayFragment : BaseFragment(), OnItemClickListener {

    private var playerFragment: PlayerFragment? = null
    /**
     * Marks whose replays are shown. Responses for any other username are dropped.
     */
    var user: PostUserFragment? = null
    lateinit var mAdapter: ReplayAdapter
    /**
     * Paging cursor. Null means the next response is the first page and replaces the list.
     */
    private var after: String? = null

    override fun initData() {
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_player_replay
    }

    override fun initView() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter = ReplayAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_replay).let {
            it.adapter = mAdapter
        }

        mAdapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        // The username and replay id travel as intent extras; a missing user or item puts null
        // extras.
        val intent = Intent(mActivity, ReplayActivity::class.java)
        intent.putExtra("username", user?.username())
        intent.putExtra("id", item?.id())
        DaltaDorApp.startNew = true
        mActivity.startActivity(intent)
    }

    /**
     * Does nothing before the fragment is attached or when the same username is set again, so a
     * repeated call neither clears nor refetches.
     */
    fun setupUser(fragment: PlayerFragment, u: PostUserFragment) {
        if (!isAdded) {
            return
        }
        if (user?.username() == u.username()) {
            return
        }
        playerFragment = fragment
        user = u
        mAdapter.setNewData(null)

        // Resetting the cursor and re-enabling load-more must come before the fetch, because
        // getUserReplay reads the cursor when building the query.
        after = null
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)
        val username = u.username()
        getUserReplay(username)

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).let {
            // Listeners are set again on each new user, so they always capture the latest user. A
            // refresh starts again from the first page.
            it.setOnRefreshListener {
                after = null
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)
                getUserReplay(u.username())
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).let {
            // Load-more keeps the stored cursor, so it asks for the page after the last one
            // received.
            it.setOnLoadMoreListener {
                getUserReplay(u.username())
            }
        }

    }

    private fun getUserReplay(username: String) {
        val callback = object : ApolloCall.Callback<ReplayQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                if (!isAdded) {
                    return
                }

                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()

            }

            override fun onResponse(response: Response<ReplayQuery.Data>) {
                // If the user changed while this request was in flight, the response would mix
                // another user's replays into the list.
                if (!isAdded || username != user?.username()) {
                    return
                }

                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()

                val slist = ArrayList<ReplayFragment>()
                response.data()?.user()?.pastBroadcastsV2()?.list()?.forEach {
                    slist.add(it.fragments().replayFragment())
                }
                // Example: the first call sends after = null and replaces the list. If the page
                // info then has hasNextPage true with cursor c1, after becomes c1, and the
                // load-more response is appended.
                if (after == null) {
                    mAdapter.setNewData(slist)
                } else {
                    mAdapter.addData(slist)
                }

                response.data()?.user()?.pastBroadcastsV2()?.pageInfo()?.run {
                    fragments().pageInfoFragment()?.let {
                        // On the last page load-more is disabled and the cursor stays unchanged,
                        // so a later refresh must reset both.
                        if (!it.hasNextPage()) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
                        } else {
                            after = it.endCursor()
                        }
                    }

                }

            }
        }
        val replayQuery = ReplayQuery.builder()
                .username(username)
                .after(after)
                .build()

        // The Apollo callback wrapper posts results through uiHandler, so the view and adapter are
        // touched on that handler's thread.
        ApiClient.getApolloClient(mActivity).query(replayQuery).enqueue(ApolloCallback(callback, uiHandler))
    }

}
