/*
 * Shows one user's videos in a list that can be refreshed and paged, picking its data source from
 * the integer "type" extra: popular videos, recent videos, replays, uploaded videos or top
 * moments. initData reads the extras, gives the matching LiveVM request the username, and
 * registers observers on the LiveData of every request. Each observer turns its payload into
 * CenterVideosInfo rows in the shared centerVideosInfos list and hands that list to the adapter.
 * initView sets the title, attaches the adapter and sends pull-to-refresh and load-more to the
 * request chosen by type; isRefresh tells the result handlers whether to clear or append. Top
 * moments bypass the view model through a direct Apollo query with paging turned off, and tapping
 * a row opens ClipPlayActivity for clips and ReplayActivity for everything else.
 */
package io.daltador.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import go.daltador.ListTopMomentsQuery
import go.daltador.fragment.ReplayFragment
import go.daltador.fragment.UserVideoFragment
import go.daltador.type.ListTopMomentsRequest
import go.daltador.type.TimeOpts
import go.daltador.type.VideoType
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.adapter.PopularVideosListActivityAdapter
import io.daltador.base.BaseActivity
import io.daltador.bean.video.CenterVideosInfo
import io.daltador.common.vo.Status
import io.daltador.databinding.ActivityPopularVideosListBinding
import io.daltador.live.vm.LiveVM
import io.daltador.network.ApiClient
import io.daltador.util.StringUtil

class PopularVideosListActivity : BaseActivity() {
    private lateinit var mBinding: ActivityPopularVideosListBinding
    private val liveVM : LiveVM by viewModels()
    /**
     * Taken from the "username" extra in initData, or the empty string when the extra is missing;
     * used by every request and passed on to ReplayActivity.
     */
    lateinit var username: String
    /**
     * Picks the source: 0 popular, 1 recent, 2 replays, 3 videos, 4 top moments. Any other value
     * primes no request, starts no query and keeps the layout's default title. The title and the
     * refresh and click handlers read this field, and only initData sets it.
     */
    var type = 0
    var fromType = 0
    /**
     * The one list that every observer and the top-moments callback fill and pass to the adapter
     * through setList.
     */
    var centerVideosInfos = ArrayList<CenterVideosInfo>()
    /**
     * Starts true, so the first result replaces the list. Refresh sets it true and load-more sets
     * it false. Only the popular, recent and top-moments handlers read it; the replay and video
     * observers always rebuild the list from scratch.
     */
    var isRefresh = true
    var popularVideosAdapter = PopularVideosListActivityAdapter()
    override fun getViewBinding(): ActivityPopularVideosListBinding {
        // Stored in mBinding because every later method reaches the views through that lateinit
        // field.
        mBinding = ActivityPopularVideosListBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initData() {
        username = intent.getStringExtra("username") ?: ""
        type = intent.getIntExtra("type", 0)
        // Only the request for the current type gets the username; the other requests are still
        // observed below but are given no user.
        when (type) {
            0 -> {
                liveVM.userPopularVideosRequest.setUserName(username)
                fromType = 2
            }
            1 -> {
                fromType = 2
                liveVM.userRecentVideosRequest.setUserName(username)
            }
            2 -> {
                fromType = 1
                liveVM.profileCenterReplayRequest.setUserName(username)
            }
            3 -> {
                fromType = 0
                liveVM.profileCenterVideosRequest.setUserName(username)
            }
            // Runs while isRefresh is still true, so the first response replaces the list rather
            // than appending to it.
            4 -> listTopMomentsQuery(username)

            else -> {
            }
        }
        popularVideosAdapter.type = type

        // Only SUCCESS is handled. A refresh finishes the refresh spinner and empties the list
        // before appending; a load-more finishes the load-more spinner and appends to the rows
        // already there. Any missing piece of the response hits a !! and throws, and the empty
        // catch ends the handler, so the adapter keeps the list it was last given.
        liveVM.userPopularVideosRequest.popularVideos.observe(this) {
            if (it.status == Status.SUCCESS) {
                try {
                    if (isRefresh) {
                        mBinding.refreshLayout.finishRefresh()
                        centerVideosInfos.clear()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    // The total number of videos on the server. It decides below whether another
                    // page exists.
                    val totalCount = it.data?.user()?.centerVideos()?.totalCount()
                    // Each server item is copied field by field into a new CenterVideosInfo.
                    // videoType keeps the server's own value here, unlike the replay and video
                    // observers.
                    for (i in it.data?.user()?.centerVideos()?.list()!!.indices) {
                        val centerVideosInfo = CenterVideosInfo()
                        centerVideosInfo.viewCount = it.data?.user()?.centerVideos()?.list()?.get(i)!!.viewCount()
                        centerVideosInfo.title = it.data?.user()?.centerVideos()?.list()?.get(i)!!.title()
                        centerVideosInfo.thumbnailUrl = it.data?.user()?.centerVideos()?.list()?.get(i)!!.thumbnailUrl()
                        centerVideosInfo.length = it.data?.user()?.centerVideos()?.list()?.get(i)!!.length()
                        centerVideosInfo.id = (it.data?.user()?.centerVideos()?.list()?.get(i)!!.id())
                        centerVideosInfo.createdAt = (it.data?.user()?.centerVideos()?.list()?.get(i)!!.createdAt())
                        centerVideosInfo.videoType = (it.data?.user()?.centerVideos()?.list()?.get(i)!!.videoType())
                        centerVideosInfo.permlink = (it.data?.user()?.centerVideos()?.list()?.get(i)!!.permlink())
                        centerVideosInfos.add(centerVideosInfo)
                    }
                    val currentListCount = centerVideosInfos.size
                    // With 20 rows loaded out of a total of 45, load-more stays on; once 45 or
                    // more rows are loaded, it is switched off.
                    if (currentListCount >= totalCount!!) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    popularVideosAdapter.setList(centerVideosInfos)

                } catch (e: Exception) {
                }
            }
        }

        // Same handling as the popular-videos observer, applied to the recent-videos request.
        liveVM.userRecentVideosRequest.popularVideos.observe(this) {
            if (it.status == Status.SUCCESS) {
                try {
                    if (isRefresh) {
                        mBinding.refreshLayout.finishRefresh()
                        centerVideosInfos.clear()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    val totalCount = it.data?.user()?.centerVideos()?.totalCount()
                    for (i in it.data?.user()?.centerVideos()?.list()!!
                        .indices) {
                        val centerVideosInfo = CenterVideosInfo()
                        centerVideosInfo.viewCount = it.data?.user()?.centerVideos()?.list()?.get(i)!!.viewCount()
                        centerVideosInfo.title = it.data?.user()?.centerVideos()?.list()?.get(i)!!.title()
                        centerVideosInfo.thumbnailUrl = it.data?.user()?.centerVideos()?.list()?.get(i)!!.thumbnailUrl()
                        centerVideosInfo.length = it.data?.user()?.centerVideos()?.list()?.get(i)!!.length()
                        centerVideosInfo.id = (it.data?.user()?.centerVideos()?.list()?.get(i)!!.id())
                        centerVideosInfo.createdAt = (it.data?.user()?.centerVideos()?.list()?.get(i)!!.createdAt())
                        centerVideosInfo.videoType = (it.data?.user()?.centerVideos()?.list()?.get(i)!!.videoType())
                        centerVideosInfo.permlink = (it.data?.user()?.centerVideos()?.list()?.get(i)!!.permlink())
                        centerVideosInfos.add(centerVideosInfo)
                    }
                    val currentListCount = centerVideosInfos.size
                    if (currentListCount >= totalCount!!) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    popularVideosAdapter.setList(centerVideosInfos)

                } catch (e: Exception) {
                }
            }
        }

        // Each emission holds every replay loaded so far, so the list is rebuilt from it, and each
        // item is tagged videoType 1 (replay). Paging state comes from replayRsp below.
        liveVM.profileCenterReplayRequest.replayListLV.observe(this) { replayFragments: List<ReplayFragment> ->
            centerVideosInfos.clear()
            // setList runs after every item, so the adapter holds the complete list once the loop
            // ends. When the emission is empty, the loop body never runs and setList is not
            // called.
            for (i in replayFragments.indices) {
                val replayCenterVideosInfo = CenterVideosInfo()
                replayCenterVideosInfo.viewCount = replayFragments[i].viewCount()
                replayCenterVideosInfo.title = replayFragments[i].title()
                replayCenterVideosInfo.thumbnailUrl = replayFragments[i].thumbnailUrl()
                replayCenterVideosInfo.length = replayFragments[i].length()
                replayCenterVideosInfo.id = replayFragments[i].id()
                replayCenterVideosInfo.createdAt = (replayFragments[i].createdAt())
                replayCenterVideosInfo.videoType = 1
                replayCenterVideosInfo.permlink = replayFragments[i].permlink()
                centerVideosInfos.add(replayCenterVideosInfo)
                popularVideosAdapter.setList(centerVideosInfos)
            }
        }

        // SUCCESS turns load-more on only when pageInfo exists and reports another page. It
        // finishes both spinners because either gesture may be waiting. ERROR stops both spinners
        // and turns load-more off but leaves refresh on, so the user can try again. Other statuses
        // change nothing.
        liveVM.profileCenterReplayRequest.replayRsp.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    mBinding.refreshLayout.setEnableRefresh(true)
                    // With pageInfo null, or with hasNextPage false, load-more is disabled.
                    mBinding.refreshLayout.setEnableLoadMore(liveVM.  profileCenterReplayRequest.pageInfo != null && liveVM.profileCenterReplayRequest.pageInfo!!.hasNextPage())
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
                Status.ERROR -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mBinding.refreshLayout.setEnableRefresh(true)
                }
                else -> {}
            }
        }
        // Video pages are handled the same way as replays, but each item is tagged videoType 0
        // (video).
        liveVM.profileCenterVideosRequest.replayListLV.observe(this) { userVideoFragments: List<UserVideoFragment> ->
            centerVideosInfos.clear()
            // Rebuilt the same way as the replay list, with each row tagged as an uploaded video.
            for (i in userVideoFragments.indices) {
                val replayCenterVideosInfo = CenterVideosInfo()
                replayCenterVideosInfo.viewCount = userVideoFragments[i].viewCount()
                replayCenterVideosInfo.title = userVideoFragments[i].title()
                replayCenterVideosInfo.thumbnailUrl = userVideoFragments[i].thumbnailUrl()
                replayCenterVideosInfo.length = userVideoFragments[i].length()
                replayCenterVideosInfo.id = userVideoFragments[i].id()
                replayCenterVideosInfo.createdAt = (userVideoFragments[i].createdAt())
                replayCenterVideosInfo.videoType = 0
                replayCenterVideosInfo.permlink = userVideoFragments[i].permlink()
                centerVideosInfos.add(replayCenterVideosInfo)
                popularVideosAdapter.setList(centerVideosInfos)
            }
        }

        // Same paging and spinner handling as the replay response above, applied to the
        // uploaded-videos request.
        liveVM.profileCenterVideosRequest.replayRsp.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    mBinding.refreshLayout.setEnableRefresh(true)
                    mBinding.refreshLayout.setEnableLoadMore(liveVM.profileCenterVideosRequest.pageInfo != null && liveVM.profileCenterVideosRequest.pageInfo!!.hasNextPage())
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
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

    override fun initView() {
        mBinding.titleLayout.titleRootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_dark))
        // Title per type; for an unknown type the text from the layout is left in place.
        when (type) {
            0 -> mBinding.titleLayout.titleTv.text = getString(R.string.popular_videos)
            1 -> mBinding.titleLayout.titleTv.text = getString(R.string.recent_videos)
            2 -> mBinding.titleLayout.titleTv.text = getString(R.string.replay)
            3 -> mBinding.titleLayout.titleTv.text = getString(R.string.videos)
            4 -> mBinding.titleLayout.titleTv.text = getString(R.string.top_moments_collection)
            else -> {
            }
        }
        mBinding.recyclerView.layoutManager= LinearLayoutManager(this)
        mBinding.recyclerView.adapter = popularVideosAdapter
        // Reads the row from the adapter's own data by position. It sets the app-wide startNew
        // flag before opening either screen.
        popularVideosAdapter.setOnItemClickListener { adapter, view, position ->
            run {
                DaltaDorApp.startNew = true
                // videoType 2 is only produced by the top-moments mapping, so only those rows open
                // the clip player, using their clipId.
                if (popularVideosAdapter.data[position].videoType == 2) {
                    val intent = Intent(mActivity, ClipPlayActivity::class.java)
                    intent.putExtra("type", ClipPlayActivity.ClipType.SINGLE_CLIP)
                    intent.putExtra("clipID", StringUtil.getString(popularVideosAdapter.data[position].clipId))
                    startActivity(intent)
                } else {
                    // ReplayActivity receives this screen's type under the "fromType" key, along
                    // with the row's videoType and permlink.
                    val intent = Intent(mActivity, ReplayActivity::class.java)
                    intent.putExtra("username", username)
                    intent.putExtra("fromType", type)
                    intent.putExtra("videoType", popularVideosAdapter.data[position].videoType)
                    intent.putExtra("permlink", popularVideosAdapter.data[position].permlink)
                    startActivity(intent)
                }
            }
        }

        // isRefresh is set before the request is sent, so the handler that receives the result
        // clears the list instead of appending. For type 4, the whole top-moments query simply
        // runs again.
        mBinding.refreshLayout.setOnRefreshListener {
            isRefresh = true
            when (type) {
                0 -> {
                    liveVM.userPopularVideosRequest.refresh()
                    fromType = 2
                }
                1 -> {
                    fromType = 2
                    liveVM.userRecentVideosRequest.refresh()
                }
                2 -> {
                    fromType = 1
                    liveVM.profileCenterReplayRequest.refresh()
                }
                3 -> {
                    fromType = 0
                    liveVM.profileCenterVideosRequest.refresh()
                }
                4 -> listTopMomentsQuery(username)

                else -> {
                }
            }

        }

        // isRefresh false makes the handlers append. Type 4 has no branch here; its response
        // already turns load-more off.
        mBinding.refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            when (type) {
                0 -> {
                    liveVM.userPopularVideosRequest.loadMore()
                    fromType = 2
                }
                1 -> {
                    fromType = 2
                    liveVM.userRecentVideosRequest.loadMore()
                }
                2 -> {
                    fromType = 1
                    liveVM.profileCenterReplayRequest.loadMore()
                }
                3 -> {
                    fromType = 0
                    liveVM.profileCenterVideosRequest.loadMore()
                }
                else -> {
                }
            }

        }
    }

    /**
     * Bound to the title's finish view through the ButterKnife annotation; it goes back.
     */
    @OnClick(R.id.title_finishTv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.title_finishTv -> onBackPressed()
            else -> {
            }
        }
    }

    /**
     * Asks the server for the user's top moments over all time and rebuilds the list from one
     * response. The callback is wrapped in ApolloCallback with uiHandler, so onResponse and
     * onFailure run through that handler and can touch views.
     */
    private fun listTopMomentsQuery(userName: String) {
        val call: ApolloCallback<ListTopMomentsQuery.Data> = ApolloCallback(object :
            ApolloCall.Callback<ListTopMomentsQuery.Data>() {
            override fun onResponse(dataResource: Response<ListTopMomentsQuery.Data>) {
                // Stops here once the activity is finishing, so a late response does not update
                // views that are being torn down.
                if (isFinishing) {
                    return
                }
                try {
                    if (isRefresh) {
                        mBinding.refreshLayout.finishRefresh()
                        centerVideosInfos.clear()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    // viewCount, length and id are converted to strings to fit CenterVideosInfo.
                    // clipId comes from CipId and is only used when the row is a clip.
                    for (i in dataResource.data?.listTopMoments()?.topMoments()!!.indices) {
                        val centerVideosInfo = CenterVideosInfo()
                        centerVideosInfo.viewCount = dataResource.data?.listTopMoments()?.topMoments()?.get(i)!!.viewCount().toString()
                        centerVideosInfo.title = dataResource.data?.listTopMoments()?.topMoments()!!.get(i).title()
                        centerVideosInfo.thumbnailUrl = dataResource.data?.listTopMoments()?.topMoments()!!.get(i).thumbnailUrl()
                        centerVideosInfo.length = dataResource.data?.listTopMoments()?.topMoments()!!.get(i).length().toString()
                        centerVideosInfo.id = (dataResource.data?.listTopMoments()?.topMoments()!![i].id().toString())
                        centerVideosInfo.clipId = (dataResource.data?.listTopMoments()?.topMoments()!![i].CipId())
                        centerVideosInfo.createdAt = (dataResource.data?.listTopMoments()?.topMoments()!!.get(i).createdAt())
                        // Map the mixed video type to the adapter's codes: 0 video, 1 replay, 2 clip
                        val videoType: VideoType = dataResource.data!!.listTopMoments()
                            .topMoments()[i].mixVideoTypeEnum()
                        // Any type other than video or replay falls to 2, so tapping that row
                        // opens ClipPlayActivity.
                        if (videoType === VideoType.VIDEOTYPE_VIDEO) {
                            centerVideosInfo.videoType = 0
                        } else if (videoType === VideoType.VIDEOTYPE_REPLAY) {
                            centerVideosInfo.videoType = 1
                        } else {
                            centerVideosInfo.videoType = 2
                        }
                        centerVideosInfo.permlink = (dataResource.data?.listTopMoments()?.topMoments()!!.get(i).permlink())
                        centerVideosInfos.add(centerVideosInfo)
                    }
                    // The full collection arrives in one response, so load-more stays off for this
                    // source.
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    popularVideosAdapter.setList(centerVideosInfos)
                } catch (e: Exception) {
                }
            }

            // Only the loading dialog is hidden here; the list is left unchanged.
            override fun onFailure(e: ApolloException) {
                if (isFinishing) {
                    return
                }
                hideLoadingDialog()
            }
        }, uiHandler)
        // The user goes into the request's steamer field, and ALL_TIME sets the time range.
        val request_builder: ListTopMomentsRequest.Builder = ListTopMomentsRequest.builder().steamer(userName).timeOpts(
            TimeOpts.ALL_TIME)
        val query_builder: ListTopMomentsQuery.Builder = ListTopMomentsQuery.builder().input(request_builder.build())
        // The query runs asynchronously on the client from ApiClient, and the result comes back
        // through the callback built above.
        ApiClient.getApolloClient(mActivity).query(query_builder.build()).enqueue(call)
    }

    /**
     * Gives the layout resource of this screen, the same layout that getViewBinding inflates
     * through the generated binding class.
     */
    override fun initLayoutId(): Int {
        return R.layout.activity_popular_videos_list
    }

}
