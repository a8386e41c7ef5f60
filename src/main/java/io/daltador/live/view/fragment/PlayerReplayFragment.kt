/*
 * Shows a paged list of one user's past broadcasts, with pull-to-refresh, load-more, viewing,
 * editing and deleting. The data comes from the replay request held by the activity-scoped LiveVM.
 * Its list LiveData fills the adapter, and its response LiveData sets the refresh layout's state.
 * Tapping a row opens the replay screen and refreshes when it returns. Tapping a child view opens
 * an edit/delete popup, but only when the logged-in user matches the request's username. A delete
 * that succeeds without an embedded error triggers a refresh.
 */
package io.daltador.live.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.ReplayActivity
import io.daltador.activity.ReplayEditActivity
import io.daltador.adapter.ReplayAdapter
import io.daltador.base.BaseFragment
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentPlayerReplayBinding
import io.daltador.live.request.FetchReplayRequest
import io.daltador.live.vm.LiveVM
import io.daltador.popup.ReplayEditPopup
import io.daltador.util.ErrorUtil
import io.daltador.util.UserUtil
import razerdp.basepopup.BasePopupWindow

class PlayerReplayFragment : BaseFragment(), OnItemClickListener, OnItemChildClickListener {
    private lateinit var mBinding: FragmentPlayerReplayBinding
    private val vm by activityViewModels<LiveVM>()

    /**
     * Lazy so the activity-scoped view model is only read once the fragment is in use.
     */
    private val replayRequest: FetchReplayRequest by lazy { vm.replayRequest }
    /**
     * Created on the first child click and reused afterwards; its click listener is reassigned on
     * every click so it captures the replay that was just tapped.
     */
    var topListTimePopup: ReplayEditPopup? = null

    private val mAdapter = ReplayAdapter()
    override fun initData() {

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayerReplayBinding {
        // Kept in mBinding so initView and the observers can reach the views.
        mBinding = FragmentPlayerReplayBinding.inflate(layoutInflater, container, false)
        return mBinding
    }

    override fun initLayoutRes(): Int = R.layout.fragment_player_replay

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the owner of the replays may edit or delete them
        try {
            // Any exception while reading the current user aborts, just like a name mismatch, so
            // no popup appears.
            val userName = UserUtil.getInstance().user.username
            if (userName != replayRequest.username) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val replay = mAdapter.getItem(position)
        if (topListTimePopup == null) {
            topListTimePopup = ReplayEditPopup(mActivity)
        }
        // The popup reports 0 for edit and 1 for delete; any other value does nothing.
        topListTimePopup!!.setClickListener {
            if (it == 0) {
                // edit
                val intent = Intent(context, ReplayEditActivity::class.java)
                intent.putExtra("username", replayRequest.username)
                intent.putExtra("id", replay.id())
                DaltaDorApp.startNew = true
                mActivity!!.startActivity(intent)
                topListTimePopup!!.dismiss()
            }
            if (it == 1) {
                //delete
                val list = replay.id()?.split(":") ?: listOf("")
                val id = if (list.size > 1) list[1] else ""
                replayRequest.deletReplay(id)
                topListTimePopup!!.dismiss()
            }
        }
        topListTimePopup!!.apply {
            setBlurBackgroundEnable(false)
            setBackground(null)
            // Places the popup against the tapped child view, toward its bottom-right.
            setPopupGravityMode(
                BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
            )
            setPopupGravity(Gravity.BOTTOM or Gravity.RIGHT)
            showPopupWindow(view)
        }
    }

    override fun initView() {
        mBinding.recyclerReplay.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        // Refresh turns off load-more, and load-more turns off refresh, so only one of the two
        // runs at a time. The response observer in bindVM turns them back on.
        mBinding.refreshLayout.setOnRefreshListener {
            replayRequest.refresh()
            mBinding.refreshLayout.setEnableLoadMore(false)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            replayRequest.loadMore()
            mBinding.refreshLayout.setEnableRefresh(false)
        }
        bindVM()

        replayRequest.deleteParamData.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    try {
                        // A SUCCESS status can still carry an error inside pastbroadcastDelete. In
                        // that case the error is shown and the list is not refreshed.
                        if (it.data?.pastbroadcastDelete()?.err() != null) {
                            val fragment = it.data?.pastbroadcastDelete()?.err()?.fragments()?.errorFragment()
                            ErrorUtil.showError(mActivity!!, fragment)
                            return@observe
                        }
                        // Reloads from the start after a delete. Load-more stays off until the
                        // response observer turns it back on.
                        replayRequest.refresh()
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } catch (e: Exception) {

                    }
                }
                else -> {}
            }
        }
    }

    private fun bindVM() {
        replayRequest.replayListLV.observe(this) {
            // Each emission replaces the whole adapter contents.
            mAdapter.setList(it)
        }
        replayRequest.replayRsp.observe(this) { rsp ->
            when (rsp?.status) {
                Status.SUCCESS -> {
                    mBinding.refreshLayout.setEnableRefresh(true)
                    // Load-more is enabled only when pageInfo reports a next page; a null pageInfo
                    // leaves it off.
                    mBinding.refreshLayout.setEnableLoadMore(
                        replayRequest.pageInfo
                            ?.hasNextPage() ?: false
                    )
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // Passes the list owner's username to the adapter after each successful load.
                    mAdapter.setUserNAme(replayRequest.username)

                }
                // Stops both spinners, turns off load-more and leaves refresh on so the user can
                // retry.
                Status.ERROR -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mBinding.refreshLayout.setEnableRefresh(true)

                }
                else -> {}
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Nothing happens when the request has no username.
        replayRequest.username?.let {
            val replay = mAdapter.getItem(position)
            val intent = Intent(mActivity, ReplayActivity::class.java)
            intent.putExtra(
                "username",
                it
            )
            intent.putExtra(
                "fromType",
                2
            )
            intent.putExtra("id", replay.id())
            intent.putExtra(
                "fromType",
                2
            )
            DaltaDorApp.startNew = true
            // Request code 0 is matched in onActivityResult.
            startActivityForResult(intent, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes on any result code, so coming back from the replay screen always reloads the
        // list.
        if (requestCode == 0) replayRequest.refresh()
    }
}
