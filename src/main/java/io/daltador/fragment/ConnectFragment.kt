/*
 * Shows a full-screen list of the current user's followers, followed accounts or subscribers,
 * chosen by the "type" argument, and pages through it with a GraphQL cursor. initData turns the
 * argument into type. initView wires the pull-to-refresh layout to loadData and starts a refresh,
 * and loadData sends one of three Apollo queries. Each callback, delivered through uiHandler,
 * fills or extends the adapter and advances the shared after cursor. EventBus follow events update
 * the follow button of matching visible rows, and item taps post a PlayEvent.
 */
package io.daltador.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import go.daltador.FollowerQuery
import go.daltador.FollowingQuery
import go.daltador.MySubscribersQuery
import go.daltador.fragment.UserConnectFragment

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.adapter.ConnectionAdapter
import io.daltador.base.FullDialog
import io.daltador.bean.UserBean
import io.daltador.databinding.FragmentConnectBinding
import io.daltador.eventbus.FollowEvent
import io.daltador.eventbus.PlayEvent
import io.daltador.network.ApiClient
import io.daltador.util.ActionUtil
import io.daltador.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConnectFragment : FullDialog(), View.OnClickListener, OnItemClickListener {

    /**
     * Which of the three lists is shown. It is chosen once in initData, then used by initView for
     * the title and by loadData for the query.
     */
    enum class TYPE {
        FOLLOWER, FOLLOWING, SUB
    }

    lateinit var type: TYPE
    /**
     * Paging cursor sent as the query's after argument. Null means the first page: a refresh
     * resets it, and a response for a null cursor replaces the adapter data instead of appending.
     * Only a response that reports another page stores its endCursor here.
     */
    private var after: String? = null
    var self: UserBean? = null
    lateinit var mAdapter: ConnectionAdapter
    /**
     * Set by getViewBinding. Every later use dereferences it with !!, so it must be set before
     * initView or any callback runs.
     */
    var mBindingDialog: FragmentConnectBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConnectBinding {
        mBindingDialog = FragmentConnectBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initData() {
        self = UserUtil.getInstance().user
        // arguments!! throws if the fragment was created without an arguments bundle.
        val strType = arguments!!.getString("type")
        // dismiss() does not leave this method, so type is still assigned below.
        if (strType.isNullOrBlank()) {
            dismiss()
        }
        // Null, blank or unrecognized values fall to FOLLOWING; for example "subs" gives
        // TYPE.FOLLOWING.
        type = when (strType) {
            "follower" -> TYPE.FOLLOWER
            "following" -> TYPE.FOLLOWING
            "sub" -> TYPE.SUB
            else -> TYPE.FOLLOWING
        }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_connect
    }

    override fun initView() {
        mBindingDialog!!.backBtn.setOnClickListener(this)
        // Reads the lateinit type, so initData must have set it first or this throws
        // UninitializedPropertyAccessException.
        mBindingDialog!!.titleTxt.text = when (type) {
            TYPE.FOLLOWER -> getString(R.string.follower)
            TYPE.FOLLOWING -> getString(R.string.following)
            TYPE.SUB -> getString(R.string.sub)
        }

        mAdapter = ConnectionAdapter()
        mAdapter.setActivity(mActivity)
        mBindingDialog!!.recyclerConnect.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        // A refresh restarts paging. Clearing after makes the response replace the list, and
        // load-more is re-enabled in case an earlier last page switched it off.
        mBindingDialog!!.refreshLayout.setOnRefreshListener {
            if (mBindingDialog!!.refreshLayout != null) {
                after = null
                mBindingDialog!!.refreshLayout.setEnableLoadMore(true)
                loadData()
            }
        }
        mBindingDialog!!.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        // Fires the refresh listener above, so the first page loads without the user pulling.
        mBindingDialog!!.refreshLayout.autoRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy. Registering needs at least one @Subscribe method,
        // here onFollowEvent.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (mActivity as MainActivity).setStatusBar(R.color.gray_dark)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        (mActivity as MainActivity).setStatusBar(R.color.COLOR_F8D041)
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> dismiss()
            else -> {
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A non-null row posts a PlayEvent with its display name. A null row finishes the host
        // activity and starts a new MainActivity.
        val item = mAdapter.getItem(position)
        if (item != null) {
            EventBus.getDefault().post(PlayEvent(item.displayname()))
        } else {
            if (mActivity != null) {
                mActivity!!.finish()
                val intent = Intent(mActivity, MainActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun getFollower() {
        // Wrapping the callback in ApolloCallback with uiHandler delivers onResponse and onFailure
        // through that handler, so they can touch the views.
        val callback = ApolloCallback(object : ApolloCall.Callback<FollowerQuery.Data>() {
            override fun onResponse(response: Response<FollowerQuery.Data>) {
                // The response can arrive after the fragment is detached; returning early avoids
                // using the binding and activity then.
                if (!isAdded) {
                    return
                }
                // Both spinners are stopped, whichever of refresh or load-more started this
                // request.
                mBindingDialog!!.refreshLayout.finishRefresh()
                mBindingDialog!!.refreshLayout.finishLoadMore()
                val list = mutableListOf<UserConnectFragment>()
                val data = response.data()?.me()?.followers()
                // With null data the received page is dropped, and the list and cursor stay as
                // they were.
                if (data != null) {
                    val items = data.list()
                    // Null entries are skipped, so a page can add fewer rows than it lists.
                    for (item in items) {
                        if (item != null) {
                            val userConnectFragment = item.fragments().userConnectFragment()
                            list.add(userConnectFragment)
                        }
                    }
                    // Example: the first page, with after == null, replaces the data with rows A
                    // and B and sets the empty view. If its endCursor is c1, the next load-more
                    // sends after=c1 and appends its rows.
                    if (after == null) {
                        mAdapter.setNewData(list)
                        val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null)
                        mAdapter.setEmptyView(view)
                    } else {
                        mAdapter.addData(list)
                    }
                    val pageInfo = data.pageInfo().fragments().pageInfoFragment()
                    // On the last page, load-more is turned off and after keeps its old value.
                    // Otherwise after moves to endCursor for the next call.
                    if (!pageInfo.hasNextPage()) {
                        mBindingDialog!!.refreshLayout.setEnableLoadMore(false)
                    } else {
                        after = pageInfo.endCursor()
                    }
                }
            }

            // Failure only stops the spinners. Because after is unchanged, the next load-more asks
            // for the same page again.
            override fun onFailure(e: ApolloException) {
                if (!isAdded) {
                    return
                }
                mBindingDialog!!.refreshLayout.finishRefresh()
                mBindingDialog!!.refreshLayout.finishLoadMore()
            }
        }, uiHandler)
        val query = FollowerQuery.builder().after(after).build()
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
    }

    private fun getFollowing() {
        // Same paging flow as getFollower, reading me().following() instead.
        val callback = ApolloCallback(object : ApolloCall.Callback<FollowingQuery.Data>() {
            override fun onResponse(response: Response<FollowingQuery.Data>) {
                if (!isAdded) {
                    return
                }
                mBindingDialog!!.refreshLayout.finishRefresh()
                mBindingDialog!!.refreshLayout.finishLoadMore()
                val list = mutableListOf<UserConnectFragment>()
                val data = response.data()?.me()?.following()
                if (data != null) {
                    val items = data.list()
                    for (item in items) {
                        if (item != null) {
                            val userConnectFragment = item.fragments().userConnectFragment()
                            list.add(userConnectFragment)
                        }
                    }
                    if (after == null) {
                        mAdapter.setNewData(list)
                        val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null)
                        mAdapter.setEmptyView(view)
                    } else {
                        mAdapter.addData(list)
                    }
                    val pageInfo = data.pageInfo().fragments().pageInfoFragment()
                    if (!pageInfo.hasNextPage()) {
                        mBindingDialog!!.refreshLayout.setEnableLoadMore(false)
                    } else {
                        after = pageInfo.endCursor()
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                if (!isAdded) {
                    return
                }
                mBindingDialog!!.refreshLayout.finishRefresh()
                mBindingDialog!!.refreshLayout.finishLoadMore()
            }
        }, uiHandler)
        val query = FollowingQuery.builder().after(after).build()
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
    }

    private fun getSubscriber() {
        // Same paging flow as getFollower, reading subscribers under me().private_(). Each entry's
        // user sits in its subscriber() field.
        val callback = ApolloCallback(object : ApolloCall.Callback<MySubscribersQuery.Data>() {
            override fun onResponse(response: Response<MySubscribersQuery.Data>) {
                if (!isAdded) {
                    return
                }
                mBindingDialog!!.refreshLayout.finishRefresh()
                mBindingDialog!!.refreshLayout.finishLoadMore()
                val list = mutableListOf<UserConnectFragment>()
                val data = response.data()?.me()?.private_()?.subscribers()
                if (data != null) {
                    val items = data.list()
                    // Unlike the other two lists, entries are not null-checked here.
                    for (item in items) {
                        val userConnectFragment = item.subscriber().fragments().userConnectFragment()
                        list.add(userConnectFragment)
                    }
                    if (after == null) {
                        mAdapter.setNewData(list)
                        val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null)
                        mAdapter.setEmptyView(view)
                    } else {
                        mAdapter.addData(list)
                    }
                    val pageInfo = data.pageInfo().fragments().pageInfoFragment()
                    if (!pageInfo.hasNextPage()) {
                        mBindingDialog!!.refreshLayout.setEnableLoadMore(false)
                    } else {
                        after = pageInfo.endCursor()
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                if (!isAdded) {
                    return
                }
                mBindingDialog!!.refreshLayout.finishRefresh()
                mBindingDialog!!.refreshLayout.finishLoadMore()
            }
        }, uiHandler)
        val query = MySubscribersQuery.builder().after(after).build()
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // Walks every row whose username matches the event. If a row's follow view is not
        // currently bound, getViewByPosition yields no TextView and the row is skipped.
        for (userConnectFragment in mAdapter.data) {
            if (userConnectFragment.username() != event.username) {
                continue
            }
            // The position comes from indexOf, which returns the first entry equal to this one.
            val index = mAdapter.data.indexOf(userConnectFragment)
            val findViewById = mAdapter.getViewByPosition(index, R.id.follow) as? TextView ?: continue
            ActionUtil.getInstance().setFollow(mActivity, findViewById, event.isFollow, userConnectFragment.username(), userConnectFragment.displayname(), userConnectFragment.avatar())
        }
    }

    private fun loadData() {
        // Picks the query for type; each query reads the current after cursor when it is built.
        when (type) {
            TYPE.FOLLOWER -> getFollower()
            TYPE.FOLLOWING -> getFollowing()
            TYPE.SUB -> getSubscriber()
        }
    }
}
