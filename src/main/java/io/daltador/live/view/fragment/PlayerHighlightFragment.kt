/*
 * Shows a streamer's highlight clips in a pull-to-refresh list backed by the activity-scoped
 * LiveVM's userHighLightRequest. initView links the refresh and load-more gestures to refresh()
 * and loadMore(), then starts a refresh at once. bindVM watches the request's status LiveData to
 * stop the spinners and decide whether load-more is offered, and watches its list LiveData to fill
 * the adapter. Tapping a clip turns every loaded item into a ClipBean and opens ClipPlayActivity
 * at the tapped position, along with the paging cursor.
 */
package io.daltador.live.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.ClipPlayActivity
import io.daltador.adapter.ClipChannelAdapter
import io.daltador.base.BaseFragment
import io.daltador.bean.ClipBean
import io.daltador.bean.PageBean
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentClipBinding
import io.daltador.live.vm.LiveVM
import java.util.ArrayList

class PlayerHighlightFragment : BaseFragment() ,OnItemClickListener{
    var mBindingFrag: FragmentClipBinding? = null
    /**
     * Valid only after getViewBinding has set mBindingFrag; reading it earlier throws because of
     * the !!.
     */
    private val binding get() = mBindingFrag!!

    private var mAdapter = ClipChannelAdapter()
    private val liveVM by activityViewModels<LiveVM>()
    override fun initLayoutRes(): Int {
        return R.layout.fragment_clip
    }
     override fun initData() {
        bindVM()
    }

    override fun initView() {
        binding.recyclerClip.apply {
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(this)

        binding.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                // Load-more is switched off while refreshing so both requests never run together;
                // the SUCCESS and ERROR branches switch gestures back on.
                it.setEnableLoadMore(false)
                liveVM.userHighLightRequest.refresh()
            }
            setOnLoadMoreListener {
                // Likewise refresh is off during a load-more until the response arrives.
                it.setEnableRefresh(false)
                liveVM.userHighLightRequest.loadMore()
            }
        }

        // autoRefresh fires the refresh listener, so the first page loads as soon as the view is
        // set up.
        binding.refreshLayout.autoRefresh()
    }
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentClipBinding.inflate(inflater, container, false).also { mBindingFrag = it }

    private fun bindVM(){
        val homeRequest=liveVM.userHighLightRequest
        liveVM.userHighLightRequest.highlightRsp.observe(this){
            when(it.status){
                Status.SUCCESS->{
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.setEnableRefresh(true)
                    // More pages exist only while the server returns a cursor
                    binding.refreshLayout.setEnableLoadMore(homeRequest.pageInfo?.endCursor() != null)
                }
                Status.ERROR->{
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.setEnableRefresh(true)
                    // After a failure load-more stays off until a later successful response turns
                    // it on again.
                    binding.refreshLayout.setEnableLoadMore(false)
                }
                else->{}
            }
        }
        homeRequest.highlightListLV.observe(this){
            // setList replaces the adapter's whole data with each emitted list instead of
            // appending to it.
            mAdapter.setList(it)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val homeRequest=liveVM.userHighLightRequest
        // Without a username the tap does nothing.
        if (homeRequest.getUsername() != null) {
            val list = ArrayList<ClipBean>()
            val it2 = mAdapter.data.iterator()
            while (it2.hasNext()) {
                list.add(ClipBean(it2.next()))
            }
            val intent = Intent(mActivity as Context, ClipPlayActivity::class.java)

            intent.putExtra("type", ClipPlayActivity.ClipType.CHANNEL_HIGHLIGHT)
            intent.putExtra("streamer", liveVM.userHighLightRequest.getUsername())
            intent.putExtra("index", position)
            // The extra is null when there is no page info; otherwise it holds the end cursor and
            // the hasNextPage flag.
            intent.putExtra("page", if (homeRequest.pageInfo==null) null else PageBean(
                homeRequest.pageInfo?.endCursor(),
                (homeRequest.pageInfo != null) && homeRequest.pageInfo!!.hasNextPage()
            ) as Parcelable?)
            intent.putExtra("data", list)
            DaltaDorApp.startNew=true
            mActivity.startActivity(intent)
        }
    }
}
