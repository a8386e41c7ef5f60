/*
 * Plays one streamer's past broadcasts and uploaded videos on a Jzvd player above a paged list of
 * that streamer's items, and lets the viewer cut, upload and publish clips. Loading runs as a
 * chain: onStart asks ReplayVM for the streamer, and the user observer fills the header and then
 * requests replay or video detail. The detail observers then start playback and report a watch.
 * Replays are set up from a playlist fetched by DownloadFileTask, while videos sign one URL per
 * resolution and start once the replies are counted. Clip publishing is driven by EventBus events
 * and runs compose, presigned upload, a challenge dialog and the add-clip mutation in that order,
 * while unsubscribed viewers of videoType 1 items are held to a stored limit by a counter that
 * ticks every second.
 */
package io.daltador.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.aliyun.svideosdk.editor.AliyunIComposeCallBack
import com.apkfuns.logutils.LogUtils
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import go.daltador.AddWatchMutation
import go.daltador.GenerateUrlMutation
import go.daltador.ListTopMomentsQuery
import go.daltador.ReplayAddClipMutation
import go.daltador.ReplayQuery
import go.daltador.SignURLGenerateMutation
import go.daltador.UserVideosQuery
import go.daltador.fragment.ReplayFragment
import go.daltador.fragment.ReplayUserFragment
import go.daltador.fragment.UserVideoFragment
import go.daltador.type.ListTopMomentsRequest
import go.daltador.type.PartnerStatus
import go.daltador.type.TimeOpts
import go.daltador.type.VideoType
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.adapter.ReplayNewAdapter
import io.daltador.app.cloudflare.CLoudFlareDialog
import io.daltador.base.BaseActivity
import io.daltador.bean.video.CenterVideosInfo
import io.daltador.common.vo.Status
import io.daltador.databinding.ActivityReplayBinding
import io.daltador.eventbus.FollowEvent
import io.daltador.eventbus.ReplayPublishEvent
import io.daltador.eventbus.ReplayVideoComposeEvent
import io.daltador.eventbus.SubEvent
import io.daltador.fragment.ShareClipFragment
import io.daltador.fragment.ShareFragment
import io.daltador.fragment.SubPagerFragment
import io.daltador.network.ApiClient
import io.daltador.network.ProgressRequestBody
import io.daltador.player.JZMediaExo
import io.daltador.util.ActionUtil
import io.daltador.util.AppBusinessUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.FormatUtil
import io.daltador.util.ImageUtil
import io.daltador.util.M3u8Parser
import io.daltador.util.ScreenUtil
import io.daltador.util.SpUtil
import io.daltador.util.StringUtil
import io.daltador.util.UserUtil
import io.daltador.video.vm.ReplayVM
import io.daltador.widget.GlideApp
import io.daltador.widget.video.ComposeFactory
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnItemClickListener so the list adapter reports taps directly to onItemClick. Most
 * state below is plain fields that the observers, EventBus handlers, Apollo callbacks and the
 * view-time counter read and write across the playback, clip and timing flows.
 */
class ReplayActivity : BaseActivity(), OnItemClickListener {

    /**
     * Id of the item now playing. initData takes it from the "permlink" extra or derives it from
     * the "id" extra, and the detail observers and onItemClick overwrite it. Several calls use
     * permlink!!, so it must be non-null before initView runs.
     */
    var permlink: String? = null
    lateinit var username: String
    var displayName = ""
    var titleName = ""
    var isFollow = false
    /**
     * Pending follow request. When true, the next setInfo clears it and follows the streamer, but
     * only if a user is logged in and is not already following. Other classes set it through
     * setDoFollow.
     */
    private var doFollow = false
    /**
     * True when the viewer is subscribed, or when setInfo finds that subscribing is impossible or
     * that the streamer is the viewer. While it is false, videoType 1 items are subject to the
     * viewing-time limit.
     */
    var isSubed = false
    lateinit var avatar: String
    /**
     * Paging cursor for fromType 2 and 3. When it is null, the next reply replaces the list;
     * otherwise the reply is appended. Refresh resets it to null, and each reply that has a
     * further page stores its endCursor here.
     */
    private var after: String? = null
    var fromType = 0
    /**
     * Chooses between replacing and appending for the fromType 0 and 1 lists only. Refresh sets it
     * true and load-more sets it false.
     */
    private var isRefresh = true
    /**
     * Kind of the current selection. listTopMomentsQuery maps VIDEOTYPE_VIDEO to 0,
     * VIDEOTYPE_REPLAY to 1 and anything else to 2, and both the detail fetch and the time limit
     * branch on it. lastVideoType keeps the previous value so onItemClick can tell when the kind
     * changed.
     */
    var videoType: Int? = 1
    var lastVideoType: Int? = 1

    private val replayVM: ReplayVM by viewModels()

    /**
     * Counts failed add-clip attempts for the current clip. Each publish or compose event resets
     * it to 0, and replayAddClip stops retrying once it reaches 4.
     */
    var replayRetryCount = 0
    var clipUrl = ""
    fun getDoFollow(): Boolean {
        return doFollow
    }

    fun setDoFollow(doFollow: Boolean) {
        this.doFollow = doFollow
    }


    /**
     * Shared by all five list sources. setSelected highlights the playing item, and onItemClick
     * and addViewCount read items from it by position.
     */
    lateinit var mAdapter: ReplayNewAdapter

    private lateinit var mBinding: ActivityReplayBinding
    /**
     * Stores the inflated binding in mBinding before returning it. Every other method reaches its
     * views through mBinding, so this must run before any of them.
     */
    override fun getViewBinding(): ActivityReplayBinding {
        mBinding = ActivityReplayBinding.inflate(layoutInflater)
        return mBinding
    }

    /**
     * Reads the launch extras and registers the LiveData observers. fromType and videoType both
     * default to 1 when absent, and lastVideoType starts equal to videoType so the first
     * onItemClick compares against the launch kind.
     */
    override fun initData() {
        DEFAULT_TIME_MILLS = 3000
        permlink = intent.getStringExtra("permlink")
        fromType = intent.getIntExtra("fromType", 1)
        videoType = intent.getIntExtra("videoType", 1)
        lastVideoType = videoType
        // Fallback when no "permlink" extra is given: the second ":"-separated part of the "id"
        // extra is used, so "abc:xyz" gives "xyz". An id without a colon leaves permlink null.
        if (permlink == null) {
            intent.getStringExtra("id")?.let {
                permlink = it.split(":").getOrNull(1)
            }
        }
        username = intent.getStringExtra("username") ?: ""
        // Observers are registered here, while the fetches they react to start in initView and
        // onStart.
        bindData()
    }

    override fun initView() {
        AppBusinessUtil.saveEndViewTime(mActivity, username)
        Log.d("main8887", "结束计时")
        mBinding.backLayout.setOnClickListener {
            finish()
        }
        showFreeSub = SpUtil.getBoolean("show_free_sub", false)
        initFreeSubStatus(showFreeSub)
        // These Jzvd settings are static and shared by every player in the process; onDestroy
        // turns SAVE_PROGRESS off again.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Jzvd.SAVE_PROGRESS = true
        // Fixes the player area at 16:9 of the screen width using integer division. For example, a
        // width of 1080 gives 1080 * 9 / 16 = 607.
        val playParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getWidth() * 9 / 16)
        mBinding.playerLay.layoutParams = playParams
        mAdapter = ReplayNewAdapter()

        mAdapter.apply {
            // Marks the launch item as selected before any list data arrives. permlink!! throws if
            // neither extra yielded a permlink.
            setSelected(permlink!!)
            mBinding.recyclerReplay.setAdapter(mAdapter)
            setOnItemClickListener(this@ReplayActivity)
        }
        // Initial load by source. Sources 2 and 3 page with the after cursor, 0 and 1 start
        // ViewModel requests by setting the user name, and 4 runs the one-shot top-moments query.
        // Any other fromType loads no list.
        if (fromType == 2) {
            replayVM.userReplay.getUserReplay(username, after)
        } else if (fromType == 3) {
            replayVM.userVideo.getUserVideo(username, after)
        } else if (fromType == 0) {
            replayVM.userPopularVideosRequest.setUserName(username)
        } else if (fromType == 1) {
            replayVM.userRecentVideosRequest.setUserName(username)
        } else if (fromType == 4) {
            listTopMomentsQuery(username)
        }
        // Pull-to-refresh clears the cursor and re-enables load-more, which an earlier last page
        // may have turned off. It then reloads the first page for the same source.
        mBinding.refreshLayout.setOnRefreshListener {
            after = null
            mBinding.refreshLayout.setEnableLoadMore(true)
            isRefresh = true
            if (fromType == 2) {
                replayVM.userReplay.getUserReplay(username, after)
            } else if (fromType == 3) {
                replayVM.userVideo.getUserVideo(username, after)
            } else if (fromType == 0) {
                replayVM.userPopularVideosRequest.refresh()
            } else if (fromType == 1) {
                replayVM.userRecentVideosRequest.refresh()
            } else if (fromType == 4) {
                listTopMomentsQuery(username)
            }
        }
        // Load-more has no fromType 4 branch, since listTopMomentsQuery disables load-more after
        // its reply.
        mBinding.refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            if (fromType == 2) {
                replayVM.userReplay.getUserReplay(username, after)
            } else if (fromType == 3) {
                replayVM.userVideo.getUserVideo(username, after)
            } else if (fromType == 0) {
                replayVM.userPopularVideosRequest.loadMore()
            } else if (fromType == 1) {
                replayVM.userRecentVideosRequest.loadMore()
            }
        }
        // Gives the player the streamer and permlink early, with an empty display name and title.
        // setInfo and the setup methods call initNameAndLink again once those are known.
        mBinding.player.initNameAndLink(username, permlink!!,"", playbackUrl,"")
    }

    /**
     * Keeps showFreeSub and the visibility of the free-month tag in step. onSubEvent calls it with
     * false once a subscription is reported.
     */
    private fun initFreeSubStatus(isFreeSub: Boolean){
        showFreeSub=isFreeSub
        if (isFreeSub) {
            mBinding.freeMonthTagTv.visibility = View.VISIBLE
        } else {
            mBinding.freeMonthTagTv.visibility = View.GONE
        }
    }

    /**
     * Without a logged-in user, this opens the account screen instead. Otherwise the player leaves
     * full screen first, so the subscription sheet is shown over the normal layout.
     */
    fun clickSubBtn() {
        if (UserUtil.getInstance().getUser() == null) {
            DaltaDorApp.startNew = true;
            startActivity(Intent(mActivity, AccountActivity::class.java))
        } else {
            if (mBinding.player.screen == Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.backPress()
            }
            val fragment = SubPagerFragment()
            val bundle = Bundle()
            bundle.putString("username", username)
            bundle.putString("displayname", displayName)
            bundle.putBoolean("isGuide", false)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "Subscribe")
        }
    }

    /**
     * Clip fields copied from the latest publish or compose event and sent by replayAddClip. A
     * newer event overwrites them.
     */
    var clipStreamer: String = ""
    var clipPermlink: String = ""
    var clipImgUrl: String = ""
    var clipTitle: String = ""
    var clipSendChat = false
    var mStartTime = 0
    var mEndTime = 0

    /**
     * Publish path for a clip that already has a URL. It copies the clip fields, resets the retry
     * count and goes straight to the challenge dialog, skipping compose and upload. The dialog is
     * posted 500 ms later on the player view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPublishEvent(event: ReplayPublishEvent) {
        clipStreamer = event.streamer
        clipPermlink = event.permlink
        clipUrl = event.url
        clipImgUrl = event.imgUrl
        clipTitle = event.title
        clipSendChat = event.sendChat
        mStartTime = event.mStartTime
        mEndTime = event.mEndTime
        mStartTime = event.mStartTime
        mEndTime = event.mEndTime
        replayRetryCount = 0

        mBinding.player.postDelayed({
            initReCAPTCHA()
        }, 500)
    }

    /**
     * Compose path. The same clip fields are stored, but not the URL, which is filled from the
     * presigned upload reply in getUploadUrl. The progress area is shown, and composeVideo starts
     * the chain compose, getUploadUrl, uploadClip, initReCAPTCHA, replayAddClip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoComposeEvent(event: ReplayVideoComposeEvent) {
        clipStreamer = event.streamer
        clipPermlink = event.permlink
        clipImgUrl = event.imgUrl
        clipTitle = event.title
        clipSendChat = event.sendChat
        mStartTime = event.mStartTime
        mEndTime = event.mEndTime
        replayRetryCount = 0
        mBinding.clipLay.visibility = View.VISIBLE
        composeVideo(event.config)
    }

    private val COMPOSE_SUFFIX = "-compose.mp4"
    /**
     * 视频合成
     */
    private var mOutputPath: String? = null

    /**
     * Runs the compose with the given config into a new cache file. Each callback switches to the
     * UI thread with runOnUiThread before touching views.
     */
    private fun composeVideo(config: String) {
        val aliyunCompose = ComposeFactory.getAliyunVodCompose()
        aliyunCompose!!.init(mActivity.applicationContext)
        // The file name is the current time in milliseconds plus COMPOSE_SUFFIX, so each compose
        // writes a new file. uploadClip later reads the same mOutputPath.
        mOutputPath =
            mActivity.cacheDir.absolutePath + File.separator + System.currentTimeMillis() + COMPOSE_SUFFIX
        val compose = aliyunCompose.compose(
            config,
            mOutputPath,
            object : AliyunIComposeCallBack {
                override fun onComposeError(errorCode: Int) {
                    mActivity.runOnUiThread {
                        mBinding.clipTip.text = errorCode.toString()
                        mBinding.clipTip.postDelayed({
                            mBinding.clipTip.visibility = View.GONE
                        }, 2000)
                    }
                }

                override fun onComposeProgress(progress: Int) {
                    mActivity.runOnUiThread {
                        // Compose fills the first half of the bar: progress 0 to 100 maps to 0 to
                        // 50, so 60 shows as 30. The upload fills the second half.
                        mBinding.clipProgressBar.progress = progress / 2
                    }
                }

                // The compose object is released and the upload URL is requested only on
                // completion. The error path shows the code and does not continue the chain.
                override fun onComposeCompleted() {
                    mActivity.runOnUiThread {
                        aliyunCompose.release()
                        getUploadUrl()
                    }
                }
            })
        // A nonzero return value from compose is shown as text in clipTip.
        if (compose != 0) {
            mBinding.clipTip.text = compose.toString()
        }
    }

    /**
     * 获取上传视频地址
     */
    private fun getUploadUrl() {
        // Asks the server for a presigned upload URL for clipStreamer, and ignores the reply once
        // the activity is finishing. An err result shows the error and stops. A presignURL starts
        // the upload and records the video URL that replayAddClip will send.
        Log.d("main1245", "getUploadUrl")
        val callback = ApolloCallback(object : ApolloCall.Callback<GenerateUrlMutation.Data>() {
            override fun onResponse(dataResource: Response<GenerateUrlMutation.Data>) {
                if (isFinishing) {
                    return
                }
                val generateUrl = dataResource.data!!.clipPresignURLGenerate()
                if (generateUrl.err() != null) {
                    ErrorUtil.showError(
                        mActivity,
                        generateUrl.err()!!.fragments().errorFragment()
                    )
                    return
                }
                if (generateUrl.presignURL() != null) {
                    uploadClip(generateUrl.presignURL()!!.url())
                    // clipUrl is set right after uploadClip enqueues the request, and
                    // replayAddClip reads it later.
                    clipUrl = generateUrl.presignURL()!!.videoURL()
                }
            }

            override fun onFailure(e: ApolloException) {
                if (isFinishing) {
                    return
                }
                mBinding.clipTip.text = e.localizedMessage
                mBinding.clipLay.postDelayed({
                    mBinding.clipLay.visibility = View.GONE
                }, 2000)
            }
        }, uiHandler)
        val mutation = GenerateUrlMutation.builder()
            .streamer(clipStreamer)
            .build()
        ApiClient.getApolloClient(mActivity).mutate(mutation)
            .enqueue(callback)
    }

    /**
     * Replies counted so far for the current video's signing requests, failures included.
     * setupVideoPlayer resets it to 0 before sending them.
     */
    var requestUrlCount: Int = 0
    /**
     * Holds the replay playlist URL set in setupPlayer. Video playback leaves it unchanged, and it
     * is passed to the player through initNameAndLink.
     */
    private var playbackUrl = ""
    /**
     * LinkedHashMap keeps insertion order, so currentUrlIndex 0 picks the first resolution put in.
     * setupVideoPlayer clears it before adding a new video's entries; otherwise keys are only
     * added or overwritten.
     */
    private val urlMap = LinkedHashMap<String, String>()

    /**
     * Signs one resolution URL and stores the signed result under the same key. urlMap already
     * holds every key before the requests go out, so its size stays equal to the number of
     * resolutions. The player is set up by the successful reply whose count reaches that size. For
     * example, with three keys the replies count 1, 2 and 3, and the third calls setupVideoPlayer
     * if it succeeds.
     */
    private fun getSignUrl(resolution: String, url: String,title:String) {

        val callback = ApolloCallback(object : ApolloCall.Callback<SignURLGenerateMutation.Data>() {
            override fun onResponse(dataResource: Response<SignURLGenerateMutation.Data>) {
                if (isFinishing) {
                    return
                }
                // The reply is counted before it is parsed, so a reply with missing data still
                // counts toward the total; the resulting exception is only printed.
                requestUrlCount++
                try {
                    val sourceUrl = dataResource.data!!.signURLGenerate().url()
                    urlMap[resolution] = sourceUrl
                    if (requestUrlCount == urlMap.size) {
                        setupVideoPlayer(title)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: ApolloException) {
                // Failures raise the count too but never call setupVideoPlayer. If the last reply
                // to arrive is a failure, this batch sets up no player. A key whose request failed
                // keeps its unsigned URL.
                requestUrlCount++
            }
        }, uiHandler)
        val mutation = SignURLGenerateMutation.builder()
            .hash(encodeS3URI(url))
            .build()
        ApiClient.getApolloClient(mActivity).mutate(mutation)
            .enqueue(callback)
    }

    /**
     * Builds the data source from the resolution map with index 0, which is the first key
     * inserted. It starts playback by simulating a tap on the start button unless the player is
     * already playing.
     */
    private fun setupVideoPlayer(title: String) {
        val jzDataSource = JZDataSource(urlMap, title)
        jzDataSource.headerMap["key"] = "value"
        jzDataSource.currentUrlIndex = 0
        mBinding.player.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
        if (mBinding.player.state != Jzvd.STATE_PLAYING) {
            mBinding.player.startButton.performClick()
        }
    }

    fun encodeS3URI(url: String): String {
        return "https://" + url.replace("https://", "")
            .replace("+", "%2B")
            .replace("\"", "%22")
            .replace("#", "%23")
            .replace("$", "%24")
            .replace("&", "%26")
            .replace(",", "%2C")
            .replace(":", "%3A")
            .replace(";", "%3B")
            .replace("=", "%3D")
            .replace("?", "%3F")
            .replace("@", "%40")
    }

    /**
     * 上传视频
     *
     * @param url
     */
    private fun uploadClip(url: String) {
        // PUTs the composed file at mOutputPath to the presigned URL. The bar starts at 50 because
        // compose already filled the first half.
        Log.d("main1245", "uploadClip")
        mBinding.clipProgressBar.progress = 50
        val file = File(mOutputPath)
        // create upload service client
        val httpClient = OkHttpClient.Builder()
            .build()
        val fileBody = file.asRequestBody("video/*".toMediaTypeOrNull())
        // Upload progress 0 to 100 maps to 50 to 100, so 40 shows as 70.
        val requestBody: RequestBody = ProgressRequestBody(fileBody,
            ProgressRequestBody.ProgressCallback { progress ->
                mBinding.clipProgressBar.progress = progress / 2 + 50
            })
        val request: Request = Request.Builder()
            .url(url)
            .put(requestBody)
            .build()
        // OkHttp delivers these callbacks off the UI thread, so each branch switches with
        // runOnUiThread before touching views.
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), object : Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mActivity.runOnUiThread {
                    mBinding.clipTip.text = e.localizedMessage
                    mBinding.clipLay.postDelayed({
                        mBinding.clipLay.visibility = View.GONE
                    }, 2000)
                }
            }

            override fun onResponse(
                call: okhttp3.Call,
                response: okhttp3.Response
            ) {
                // Only a successful status continues to the challenge dialog. Any other status
                // shows its numeric code and hides the progress area after 2 seconds.
                if (response.isSuccessful) {
                    mActivity.runOnUiThread {
                        mBinding.clipLay.visibility = View.GONE
                        initReCAPTCHA()
                    }
                } else {
                    mActivity.runOnUiThread {
                        mBinding.clipTip.text = response.code.toString()
                        mBinding.clipLay.postDelayed({
                            mBinding.clipLay.visibility = View.GONE
                        }, 2000)
                    }
                }
            }
        })
    }

    /**
     * Shows the challenge dialog and turns the value from its click listener into the token for
     * replayAddClip. Each retry in replayAddClip calls this again, so every attempt uses a new
     * dialog and token.
     */
    private fun initReCAPTCHA() {
        val dialog = CLoudFlareDialog()
        dialog.show(mActivity.supportFragmentManager, dialog.tag)
        dialog.setClickListener {
            dialog.dismiss()
            replayAddClip(AppBusinessUtil.getCloudflareToken(it))
        }
    }

    /**
     * Sends the clip fields from the latest event plus clipUrl and the dialog token. An err reply
     * or a transport failure raises replayRetryCount and retries through a new dialog after 2
     * seconds while the count is below 4, so at most four attempts are made. After the fourth
     * failure, an err reply shows its error and a transport failure ends silently. Success opens
     * the share sheet with the new clip id.
     */
    private fun replayAddClip(token: String) {
        val callback = ApolloCallback(object : ApolloCall.Callback<ReplayAddClipMutation.Data>() {
            override fun onResponse(dataResource: Response<ReplayAddClipMutation.Data>) {
                if (isFinishing) {
                    return
                }
                val replayAddClip = dataResource.data!!.replayClipAdd()
                if (replayAddClip.err() != null) {
                    // The err branch raises replayRetryCount as onFailure does, so the limit
                    // counts both server errors and network failures.
                    replayRetryCount++
                    if (replayRetryCount < 4) {
                        mBinding.player.postDelayed({
                            initReCAPTCHA()
                        }, 2000)
                    } else {
                        ErrorUtil.showError(mActivity, replayAddClip.err()!!.fragments().errorFragment())
                    }
                    return
                }
                showClipShare(replayAddClip.id())

            }

            override fun onFailure(e: ApolloException) {
                replayRetryCount++
                if (replayRetryCount < 4) {
                    mBinding.player.postDelayed({
                        initReCAPTCHA()
                    }, 2000)
                }
            }
        }, uiHandler)

        val mutation = ReplayAddClipMutation.builder()
            .streamer(clipStreamer)
            .permlink(clipPermlink)
            .url(clipUrl)
            .thumbnailUrl(clipImgUrl)
            .description(clipTitle)
            .sendChat(clipSendChat)
            .recaptchaToken(token)
            .startTime(mStartTime)
            .endTime(mEndTime)
            .build()

        ApiClient.getApolloClient(mActivity).mutate(mutation)
            .enqueue(callback)
    }

    /**
     * Passes the new clip id, the preview and the streamer to ShareClipFragment, adding "clipper"
     * only when a user is logged in. commitAllowingStateLoss lets the sheet be added even after
     * the activity's state was saved.
     */
    private fun showClipShare(id: String) {
        val user = UserUtil.getInstance().user
        val bundle = Bundle()
        bundle.putString("id", id)
        if (user != null) {
            bundle.putString("clipper", user.username)
        }
        bundle.putString("previewURL", clipImgUrl)
        bundle.putString("streamer", clipStreamer)
        bundle.putString("clipTitle", displayName)
        val fragment = ShareClipFragment()
        fragment.arguments = bundle
        mActivity.supportFragmentManager.beginTransaction()
            .add(fragment, "Clip share")
            .commitAllowingStateLoss()
    }

    /**
     * Registers all observers. The user observer triggers the detail fetch, the two detail
     * observers start playback, and the four list observers fill the shared adapter. Only SUCCESS
     * is handled, plus ERROR for the lists, where it just ends the refresh and load-more spinners.
     */
    private fun bindData() {
        // Replay detail. A missing replay fragment ends the observer without touching the player.
        // Otherwise the item is selected and its permlink is taken from the second ":"-separated
        // part of its id. A watch is then reported, the header texts are set and setupPlayer loads
        // the playlist.
        replayVM.replayDetail.replayDetail.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { data ->
                        if (data.pastBroadcastV2() == null || data.pastBroadcastV2()!!.fragments()?.replayFragment() == null) {
                            return@Observer
                        }

                        val item = data.pastBroadcastV2()!!.fragments()!!.replayFragment()!!
                        mAdapter.apply { setSelected(item.id()) }
                        try {
                            permlink = item.id().split(":").getOrNull(1)
                        } catch (e: Exception) {
                            permlink = ""
                        }

                        Integer.parseInt(item.length())
                        permlink?.let { addViewCount(it, mAdapter.getSelectedPosition(item.id())) }
                        setPlayerInfo(item)
                        titleName = item.title()
                        // displayName is read back from the name view that setInfo filled, so it
                        // matches the header.
                        displayName = mBinding.name.text.toString()
                        setupPlayer(
                            item.playbackUrl(),
                            item.thumbnailUrl(),
                            item.title(),
                            item.category().title()
                        )
                    }
                }
                else -> {
                }
            }
        })
        // Video detail. It follows the same steps as the replay observer, but the permlink comes
        // directly from the item and playback goes through per-resolution signing in
        // setupVideoPlayer.
        replayVM.replayDetail.videoDetail.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { data ->
                        if (data.video() == null || data.video()!!.fragments()?.userVideoFragment() == null) {
                            return@Observer
                        }

                        val item = data.video()!!.fragments()!!.userVideoFragment()!!
                        mAdapter.apply { setSelected(item.id()) }
                        try {
                            permlink = item.permlink()
                        } catch (e: Exception) {
                            permlink = ""
                        }

                        Integer.parseInt(item.length())
                        permlink?.let { addViewCount(it, mAdapter.getSelectedPosition(item.id())) }
                        setPlayerInfo(item)
                        titleName = item.title()
                        displayName = mBinding.name.text.toString()
                        setupVideoPlayer(
                            item.thumbnailUrl(),
                            item.title(),
                            item.category().title(),
                            item.resolution()
                        )
                    }
                }
                else -> {
                }
            }
        })
        // Streamer reply. setInfo fills the header and subscription state first, then detail is
        // fetched by source: 2 always fetches a replay and 3 always fetches a video. Sources 0, 1
        // and 4 go by videoType, with 1 fetching a replay and 0 a video; any other videoType
        // fetches nothing.
        replayVM.replayUser.replayUser.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { data ->
                        if (data.user() == null || data.user()!!.fragments()?.replayUserFragment() == null) {
                            return@Observer
                        }

                        setInfo(data.user()!!.fragments()!!.replayUserFragment()!!)
                        if (fromType == 2) {
                            replayVM.replayDetail.getReplayDetail(permlink!!)
                        } else if (fromType == 3) {
                            replayVM.replayDetail.getVideoDetail(permlink!!)
                        } else if (fromType == 0 || fromType == 1) {
                            if (videoType != null && videoType == 1) {
                                replayVM.replayDetail.getReplayDetail(permlink!!)
                            } else if (videoType != null && videoType == 0) {
                                replayVM.replayDetail.getVideoDetail(permlink!!)
                            }
                        } else if (fromType == 4) {
                            if (videoType != null && videoType == 1) {
                                replayVM.replayDetail.getReplayDetail(permlink!!)
                            } else if (videoType != null && videoType == 0) {
                                replayVM.replayDetail.getVideoDetail(permlink!!)
                            }
                        }
                    }
                }
                else -> {
                }
            }
        })

        // Replay list page for fromType 2. Each item becomes a CenterVideosInfo with videoType 1.
        replayVM.userReplay.userReplay.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    val replayFragmentList = ArrayList<ReplayFragment>()
                    resource.data?.let { data ->
                        if (data.user() == null) {
                            return@Observer
                        }
                        val list: List<ReplayQuery.List> = data.user()!!.pastBroadcastsV2().list()
                        for (item in list) {
                            val fragment = item.fragments().replayFragment()
                            replayFragmentList.add(fragment)
                        }

                        val centerVideosInfos = ArrayList<CenterVideosInfo>()
                        for (fragment in replayFragmentList) {
                            val centerVideosInfo = CenterVideosInfo(
                                fragment.title(),
                                fragment.viewCount(),
                                fragment.thumbnailUrl(),
                                fragment.length(),
                                fragment.id(), fragment.permlink(), fragment.createdAt(), 1
                            )

                            centerVideosInfos.add(centerVideosInfo)
                        }
                        // after still holds the cursor used for this request, so null marks the
                        // first page and the adapter is replaced.
                        if (after == null) {
                            mAdapter.setNewData(centerVideosInfos)
                        } else {
                            mAdapter.addData(centerVideosInfos)
                        }
                        val pageInfo = data.user()!!.pastBroadcastsV2().pageInfo().fragments().pageInfoFragment()
                        // On the last page, load-more is disabled and after keeps its previous
                        // value until the next refresh clears it.
                        if (!pageInfo.hasNextPage()) {
                            mBinding.refreshLayout.setEnableLoadMore(false)
                            return@Observer
                        }

                        after = pageInfo.endCursor()
                    }
                }
                Status.ERROR -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
                else -> {
                }
            }
        })
        // Video list page for fromType 3. It is built the same way as the replay page, but with
        // videoType 0 and the video fragment fields.
        replayVM.userVideo.userReplay.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    val videoFragmentList = ArrayList<UserVideoFragment>()
                    resource.data?.let { data ->
                        if (data.user() == null) {
                            return@Observer
                        }
                        val list: List<UserVideosQuery.List> = data.user()!!.videos().list()
                        for (item in list) {
                            val fragment = item.fragments().userVideoFragment()
                            videoFragmentList.add(fragment)
                        }

                        val centerVideosInfos = ArrayList<CenterVideosInfo>()
                        for (fragment in videoFragmentList) {
                            val centerVideosInfo = CenterVideosInfo(
                                fragment.title(),
                                fragment.viewCount(),
                                fragment.thumbnailUrl(),
                                fragment.length(),
                                fragment.id(),
                                fragment.permlink(),
                                fragment.createdAt(),
                                0
                            )
                            centerVideosInfos.add(centerVideosInfo)
                        }
                        if (after == null) {
                            mAdapter.setNewData(centerVideosInfos)
                        } else {
                            mAdapter.addData(centerVideosInfos)
                        }
                        val pageInfo = data.user()!!.videos().pageInfo().fragments().pageInfoFragment()
                        if (!pageInfo.hasNextPage()) {
                            mBinding.refreshLayout.setEnableLoadMore(false)
                            return@Observer
                        }

                        after = pageInfo.endCursor()
                    }
                }
                Status.ERROR -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
                else -> {
                }
            }
        })

        // fromType 0 list. The whole reply is handled inside one try. A missing user or list
        // throws at the !!, and the catch drops the page after the spinners have already been
        // stopped.
        replayVM.userPopularVideosRequest.popularVideos.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    try {
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                        // totalCount decides whether more pages exist; it is compared with the
                        // adapter size after this page is added.
                        val count = resource.data?.user()?.centerVideos()?.totalCount()
                        val centerVideosInfos = ArrayList<CenterVideosInfo>()
                        for (i in resource.data?.user()?.centerVideos()?.list()!!.indices) {
                            val centerVideosInfo = CenterVideosInfo()
                            centerVideosInfo.viewCount = resource.data?.user()?.centerVideos()
                                ?.list()?.get(i)!!.viewCount()
                            centerVideosInfo.title = resource.data?.user()?.centerVideos()
                                ?.list()?.get(i)!!.title()
                            centerVideosInfo.thumbnailUrl =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!
                                    .thumbnailUrl()
                            centerVideosInfo.length = resource.data?.user()?.centerVideos()
                                ?.list()?.get(i)!!.length()
                            centerVideosInfo.id =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!.id()
                            centerVideosInfo.videoType =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!
                                    .videoType()
                            centerVideosInfo.permlink =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!.permlink()
                            centerVideosInfo.createdAt =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!
                                    .createdAt()

                            centerVideosInfos.add(centerVideosInfo)
                        }
                        // Here isRefresh, not a cursor, picks replace or append, because the
                        // paging position lives in the ViewModel request.
                        if (isRefresh) {
                            mAdapter.setNewData(centerVideosInfos)
                        } else {
                            mAdapter.addData(centerVideosInfos)
                        }

                        val size = mAdapter.data.size
                        // Load-more stays on until the adapter holds totalCount items. For
                        // example, with totalCount 25 and pages of 10, 10 and 5, it switches off
                        // after the third page.
                        if (size >= count!!) {
                            mBinding.refreshLayout.setEnableLoadMore(false)
                        } else {
                            mBinding.refreshLayout.setEnableLoadMore(true)
                        }
                    } catch (e: java.lang.Exception) {

                    }

                }
                Status.ERROR -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
                else -> {
                }
            }
        })

        // fromType 1 list, handled the same way as the fromType 0 observer above.
        replayVM.userRecentVideosRequest.popularVideos.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    try {
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                        val count = resource.data?.user()?.centerVideos()?.totalCount()
                        val centerVideosInfos = ArrayList<CenterVideosInfo>()
                        for (i in resource.data?.user()?.centerVideos()?.list()!!.indices) {
                            val centerVideosInfo = CenterVideosInfo()
                            centerVideosInfo.viewCount = resource.data?.user()?.centerVideos()
                                ?.list()?.get(i)!!.viewCount()
                            centerVideosInfo.title = resource.data?.user()?.centerVideos()
                                ?.list()?.get(i)!!.title()
                            centerVideosInfo.thumbnailUrl =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!
                                    .thumbnailUrl()
                            centerVideosInfo.length = resource.data?.user()?.centerVideos()
                                ?.list()?.get(i)!!.length()
                            centerVideosInfo.id =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!.id()
                            centerVideosInfo.videoType =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!
                                    .videoType()
                            centerVideosInfo.permlink =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!.permlink()
                            centerVideosInfo.createdAt =
                                resource.data?.user()?.centerVideos()?.list()?.get(i)!!
                                    .createdAt()

                            centerVideosInfos.add(centerVideosInfo)
                        }
                        if (isRefresh) {
                            mAdapter.setNewData(centerVideosInfos)
                        } else {
                            mAdapter.addData(centerVideosInfos)
                        }

                        val size = mAdapter.data.size
                        if (size >= count!!) {
                            mBinding.refreshLayout.setEnableLoadMore(false)
                        } else {
                            mBinding.refreshLayout.setEnableLoadMore(true)
                        }
                    } catch (e: java.lang.Exception) {

                    }

                }
                Status.ERROR -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
                else -> {
                }
            }
        })
    }

    /**
     * The streamer is fetched here, so every return to the screen repeats the header, detail and
     * playback setup. It also restarts the view-time counter through setInfo when the limit
     * applies.
     */
    override fun onStart() {
        super.onStart()
        replayVM.replayUser.getReplayUser(username)
    }

    /**
     * Registers for the publish, compose, follow and subscription events; onDestroy unregisters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

    }

    /**
     * Stops the view-time counter and saves an end time when the limit applies, then pauses
     * playback by tapping the start button if it is playing. onStart restarts the chain.
     */
    override fun onStop() {
        viewTimeHandler.removeCallbacks(viewTimeRunnable)
        if (!isSubed && videoType != null && videoType == 1) {
            Log.d("main8887", "结束计时")
            AppBusinessUtil.saveEndViewTime(mActivity, username)
        }
        if (mBinding.player.state == Jzvd.STATE_PLAYING) {
            mBinding.player.startButton.performClick()
        }
        super.onStop()

    }

    /**
     * Repeats onStop's time saving and counter removal, then unregisters from EventBus. It
     * releases every Jzvd player and turns the static SAVE_PROGRESS off again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isSubed && videoType != null && videoType == 1) {
            Log.d("main8887", "结束计时")
            AppBusinessUtil.saveEndViewTime(mActivity, username)
        }
        viewTimeHandler.removeCallbacks(viewTimeRunnable)
        EventBus.getDefault().unregister(this)
        Jzvd.releaseAllVideos()
        Jzvd.SAVE_PROGRESS = false
    }

    /**
     * Jzvd.backPress gets the first chance, and a true result ends handling here. If it throws,
     * the player state is cleared and this screen is relaunched with the same extras. "id" is
     * forwarded only when permlink never resolved, so the new instance can derive it the same way.
     */
    override fun onBackPressed() {
        try {
            if (Jzvd.backPress()) {
                return
            }
        } catch (e: Exception) {
            LogUtils.e(e)
            Jzvd.releaseAllVideos()
            Jzvd.SAVE_PROGRESS = false
            val intent = Intent(this, ReplayActivity::class.java)
            intent.putExtra("permlink", permlink)
            intent.putExtra("username", username)
            intent.putExtra("fromType", fromType)
            intent.putExtra("videoType", videoType)
            if (permlink == null) {
                getIntent().getStringExtra("id")?.let {
                    intent.putExtra("id", it)
                }
            }
            startActivity(intent)
            finish()
            return
        }
        super.onBackPressed()
    }

    /**
     * Reports a watch for the permlink. On a reply without err, it raises the view count of the
     * adapter item at position by one locally, replacing the item with a copy, so "12" becomes
     * "13". Failures are ignored, and a non-numeric count throws inside the try and is only
     * printed.
     */
    private fun addViewCount(permlink: String, position: Int) {
        val activity = this

        val callback = ApolloCallback(object : ApolloCall.Callback<AddWatchMutation.Data>() {
            override fun onFailure(e: ApolloException) {
            }

            override fun onResponse(dataResource: Response<AddWatchMutation.Data>) {
                if (activity.isFinishing) return
                try {
                    val watch = dataResource.data!!.watch()
                    if (watch.err() == null) {
                        val item: CenterVideosInfo? = mAdapter.getItem(position)
                        if (item != null) {
                            var viewCount = item.viewCount
                            viewCount = (Integer.parseInt(viewCount) + 1).toString()
                            val centerVideosInfo = CenterVideosInfo(
                                item.title, viewCount,
                                item.thumbnailUrl,
                                item.length, item.id, item.permlink, item.createdAt, item.videoType
                            )

                            mAdapter.setData(position, centerVideosInfo)
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, uiHandler)
        val mutation = AddWatchMutation.builder()
            .permlink(permlink)
            .build()
        ApiClient.getApolloClient(activity).mutate(mutation)
            .enqueue(callback)
    }

    /**
     * Switches playback to the tapped item using the same source and videoType routing as the user
     * observer. In fromType 4, an item with videoType 2 opens ClipPlayActivity for its clipId
     * instead. Afterwards, the time limit is adjusted if the item kind changed.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: CenterVideosInfo? = mAdapter.getItem(position)
        if (item != null) {
            try {
                permlink = item.permlink
            } catch (e: Exception) {
                permlink = ""
            }

            // videoType is updated before routing, so the limit checks below and in the counter
            // see the new item's kind.
            videoType = item.videoType
            mAdapter.setSelected(item.id)
            if (fromType == 2) {
                replayVM.replayDetail.getReplayDetail(permlink!!)
            } else if (fromType == 3) {
                replayVM.replayDetail.getVideoDetail(permlink!!)
            } else if (fromType == 0 || fromType == 1) {
                if (item.videoType == 1) {
                    replayVM.replayDetail.getReplayDetail(permlink!!)
                } else if (item.videoType == 0) {
                    replayVM.replayDetail.getVideoDetail(permlink!!)
                }
            } else if (fromType == 4) {
                if (item.videoType == 1) {
                    replayVM.replayDetail.getReplayDetail(permlink!!)
                } else if (item.videoType == 0) {
                    replayVM.replayDetail.getVideoDetail(permlink!!)
                } else if (item.videoType == 2) {
                    DaltaDorApp.startNew = true;
                    val intent = Intent(mActivity, ClipPlayActivity::class.java)
                    intent.putExtra("type", ClipPlayActivity.ClipType.SINGLE_CLIP)
                    intent.putExtra("clipID", StringUtil.getString(item.clipId))
                    startActivity(intent)
                }
            }
            // Applies only to viewers who are not subscribed, and only when the kind changed.
            // Leaving kind 1 unblocks the player, hides the overlay and saves an end time.
            // Entering kind 1 starts the counter again.
            if (!isSubed && lastVideoType != videoType) {
                if (videoType == null || videoType!! != 1) {
                    mBinding.player.canPlay = true
                    mBinding.replayUnvisibleLayout.visibility = View.GONE
                    AppBusinessUtil.saveEndViewTime(mActivity, username)
                } else {
                    startPlayReplayWithoutSub()
                }
            }
            lastVideoType = videoType
        }
    }

    /**
     * Fills the header from the streamer reply and decides the follow and subscription state; it
     * is skipped once the activity is finishing. It also stores avatar, which onFollowEvent reads,
     * so that handler relies on this having run.
     */
    private fun setInfo(user: ReplayUserFragment) {
        if (isFinishing) {
            return
        }
        avatar = user.avatar()

        GlideApp.with(this)
            .load(
                ImageUtil.SIHResize(
                    user.avatar(),
                    ImageUtil.SIH_RESIZE_AVATAR_SMALL
                )
            )
            .placeholder(R.drawable.holder_avatar)
            .into(mBinding.avatarImg)
        // Badge mapping: GLOBAL_PARTNER shows ic_global, GLOBAL_PARTNER_SUSPENDED and
        // VERIFIED_PARTNER show ic_verified, and any other status hides the badge and clears its
        // image.
        if (user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            mBinding.verified.visibility = View.VISIBLE
            mBinding.verified.setImageResource(R.drawable.ic_global)
        } else if (user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED ||
            user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER
        ) {
            mBinding.verified.visibility = View.VISIBLE
            mBinding.verified.setImageResource(R.drawable.ic_verified)
        } else {
            mBinding.verified.visibility = View.GONE
            mBinding.verified.setImageDrawable(null)
        }
        mBinding.name.text = user.displayname()
        displayName = user.displayname()
        mBinding.player.initNameAndLink(username, permlink!!, displayName, playbackUrl,titleName)

        mBinding.followerTxt.text =
            String.format(getString(R.string.follower_info), user.followers().totalCount())
        val localUser = UserUtil.getInstance().user
        // Follow controls are set only when the streamer is not the logged-in user. With no user
        // logged in the names also differ, so the controls are set and isFollow becomes false.
        if (localUser?.username != username) {
            ActionUtil.getInstance().setFollow(
                this,
                mBinding.followBtn,
                user.isFollowing(),
                username,
                displayName,
                avatar,
                mBinding.subBtn,
                user.mySubscription()?.isSubscribing,
                mBinding.followedIvBtn
            )
            isFollow = localUser != null && user.isFollowing() == true
            // Runs a pending follow once. doFollow is cleared even when no follow call is made
            // because the viewer is logged out or already following.
            if (doFollow) {
                doFollow = false
                if (localUser != null && user.isFollowing() != true) {
                    ActionUtil.getInstance().followUser(this, username)
                }
            }
        } else {
            mBinding.followBtn.visibility = View.GONE
        }

        // A streamer who cannot be subscribed to, has subscriptions disabled, or is the viewer
        // counts as subscribed, so no time limit applies. Otherwise isSubed becomes true only on
        // an explicit isSubscribing, and this method never sets it back to false.
        if (!user.canSubscribe() || user.subscribeDisabled() || localUser != null && localUser.username == username) {
            mBinding.subBtn.visibility = View.GONE
            isSubed = true
        } else {
            ActionUtil.getInstance().setSub(
                this,
                mBinding.subBtn,
                user.mySubscription()?.isSubscribing,
                username,
                user.displayname(),
                user.isFollowing()
            )
            updateBtnWidth();
            if (user.mySubscription() != null && user.mySubscription()!!
                    .isSubscribing != null && user.mySubscription()!!.isSubscribing
            ) {
                isSubed = true
            }
            mBinding.subBtn.visibility = View.VISIBLE
        }
        // Starts the limited-viewing counter for kind 1 items when the viewer is not subscribed.
        if (!isSubed && videoType != null && videoType == 1) {
            startPlayReplayWithoutSub()
        }
    }

    /**
     * Shows the subscription hint and loads the amount already watched for this streamer. If that
     * amount is past the limit from "unsub_rerun_replay_play_time_limit" (default "600"), playback
     * is blocked at once. The counter is then removed and posted again, so only one chain of ticks
     * runs.
     */
    fun startPlayReplayWithoutSub() {
        mBinding.player.setSubhintLayoutVisible(View.VISIBLE, true)
        currentStreamerViewTime = AppBusinessUtil.saveStartViewTime(mActivity, username)
        Log.d("main8887", "开始计时已经看了的时长${currentStreamerViewTime}")
        // This check uses > while the counter uses >=. At exactly 600 with a limit of 600, this
        // check passes, but the first tick, posted without delay, raises the value to 601 and
        // pauses.
        if (currentStreamerViewTime
            > SpUtil.getString("unsub_rerun_replay_play_time_limit", "600").toInt()
        ) {
            puasePlayer()
        }
        viewTimeHandler.removeCallbacks(viewTimeRunnable)
        viewTimeHandler.post(viewTimeRunnable)
    }

    /**
     * Resets the subscribe button and the free-month tag to wrap their content. When
     * "show_free_sub" is set, it widens the button to the tag's width after the next layout pass.
     * Exceptions are only printed.
     */
    fun updateBtnWidth(){
        try {
            var layoutParams = mBinding.subBtn.layoutParams;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBinding.subBtn.layoutParams = layoutParams;

            var tagLayoutParams = mBinding.freeMonthTagTv.layoutParams
            tagLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBinding.freeMonthTagTv.layoutParams = tagLayoutParams;

            mBinding.subBtn.requestLayout()
            mBinding.freeMonthTagTv.requestLayout()

            if (mBinding.freeMonthTagTv != null) {
                val isShow:Boolean= SpUtil.get("show_free_sub", false) as Boolean
                if (isShow) {
                    // The listener removes itself on its first call, so each call of
                    // updateBtnWidth adjusts the width once.
                    mBinding.subBtn.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            mBinding.subBtn.viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                            val width = mBinding.subBtn.width;
                            val freeWidth = mBinding.freeMonthTagTv.width;
                            // The button only ever widens: a 200 px tag and a 160 px button give a
                            // 200 px button, while a wider button keeps its size.
                            if (freeWidth > width) {
                                var layoutParams = mBinding.subBtn.layoutParams;
                                layoutParams.width = freeWidth;
                                mBinding.subBtn.layoutParams = layoutParams;
                            }
                        }
                    })
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Handler() with no arguments uses the looper of the thread that constructs the activity, and
     * the counter's ticks run on it.
     */
    private val viewTimeHandler = Handler()
    /**
     * Amount watched for this streamer while not subscribed. It is seeded from saveStartViewTime
     * and raised by one on each tick.
     */
    var currentStreamerViewTime: Long = 0

    /**
     * Ticks every 1000 ms while the viewer is unsubscribed and on a kind 1 item, adding one each
     * time and reposting until the limit is reached, then blocking the player and stopping. For
     * example, seeded at 590 with a limit of 600, the tenth tick reaches 600 and calls
     * puasePlayer. If the condition fails, the chain ends without reposting.
     */
    private val viewTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!isSubed && videoType != null && videoType == 1) {
                currentStreamerViewTime++
                Log.d("main8887", "计时器时间${currentStreamerViewTime}")
                if (currentStreamerViewTime >= SpUtil.getString(
                        "unsub_rerun_replay_play_time_limit",
                        "600"
                    ).toInt()
                ) {
                    puasePlayer()
                } else {
                    viewTimeHandler.postDelayed(this, 1000)

                }
            }
        }

    }

    /**
     * Fills earnings, views and date with length for a replay, and rebinds the share button. The
     * click reads permlink and displayName when tapped, not when bound.
     */
    private fun setPlayerInfo(item: ReplayFragment) {
        mBinding.earnTxt.text = FormatUtil.formatLino(item.totalReward())
        mBinding.viewTxt.text = FormatUtil.numWithSuffix(Integer.valueOf(item.viewCount()))
        mBinding.uploadTxt.text =
            FormatUtil.formatDate(item.createdAt()) + ", " + FormatUtil.formatLength(item.length())
        val activity = this
        mBinding.player.mBtnShare.setOnClickListener {
            val fragment = ShareFragment()
            val bundle = Bundle()
            bundle.putString("permlink", permlink)
            bundle.putString("thumbnail", item.thumbnailUrl())
            bundle.putString("username", activity.username)
            bundle.putString("displayname", displayName)
            bundle.putString("category", item.category().title())
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "Share")
        }
    }

    /**
     * Same as the replay overload, for a video item.
     */
    private fun setPlayerInfo(item: UserVideoFragment) {
        mBinding.earnTxt.text = FormatUtil.formatLino(item.totalReward())
        mBinding.viewTxt.text = FormatUtil.numWithSuffix(Integer.valueOf(item.viewCount()))
        mBinding.uploadTxt.text =
            FormatUtil.formatDate(item.createdAt()) + ", " + FormatUtil.formatLength(item.length())
        val activity = this
        mBinding.player.mBtnShare.setOnClickListener {
            val fragment = ShareFragment()
            val bundle = Bundle()
            bundle.putString("permlink", permlink)
            bundle.putString("thumbnail", item.thumbnailUrl())
            bundle.putString("username", activity.username)
            bundle.putString("displayname", displayName)
            bundle.putString("category", item.category().title())
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "Share")
        }
    }

    fun getPlaybackUrl(): String {
        return playbackUrl
    }

    fun setPlaybackUrl(url: String) {
        playbackUrl = url
    }

    /**
     * Replay playback. Sets the cover and category, starts DownloadFileTask to fetch and parse the
     * playlist at url, and hands the player the new playbackUrl. The task finishes later, so the
     * player is configured in onPostExecute rather than here.
     */
    private fun setupPlayer(url: String, thumbnail: String, title: String, category: String) {
        mBinding.player.setPostInfo(thumbnail, category)

        DownloadFileTask(this, url, title).execute()

        playbackUrl = url
        mBinding.player.initNameAndLink(username, permlink!!, displayName, playbackUrl,titleName)
    }

    fun getUrlMap(): LinkedHashMap<String, String> {
        return urlMap
    }

    /**
     * Video playback. Rebuilds urlMap from the item's resolutions and sends one signing request
     * per key. The count is reset after the map is filled and before any request goes out, so only
     * this video's replies are counted.
     */
    private fun setupVideoPlayer(thumbnail: String, title: String, category: String, resolution:List<UserVideoFragment.Resolution>) {
        mBinding.player.setPostInfo(thumbnail, category)
        mBinding.player.initNameAndLink(username, permlink!!, displayName, playbackUrl,titleName)

        urlMap.clear()
        for (resolutionItem in resolution) {
            // Keys are the resolution plus "p", e.g. 720 becomes "720p". Entries from an
            // earlier video were cleared above.
            urlMap.put("${resolutionItem.resolution()}p", resolutionItem.url())
        }
        requestUrlCount = 0
        for (mutableEntry in urlMap.entries) {
            getSignUrl(mutableEntry.key, mutableEntry.value,title)
        }
    }

    /**
     * Fetches the replay playlist text off the UI thread and configures the player with it. The
     * activity is held through a WeakReference, and onPostExecute does nothing once it is gone or
     * finishing.
     */
    private class DownloadFileTask(context: ReplayActivity, private val urlStr: String, private val title: String) :
        AsyncTask<Void, Void, String>() {
        private val activityReference: WeakReference<ReplayActivity>

        /**
         * Reads the whole response line by line, adding "\n" after each line. A read error is
         * printed, and whatever text was read so far, possibly empty, is returned.
         */
        override fun doInBackground(vararg params: Void): String {
            val builder = StringBuilder()
            val url = URL(urlStr)
            val urlConnection: HttpURLConnection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            // Connecting and reading each wait up to 60 seconds.
            urlConnection.connectTimeout = 60000
            urlConnection.readTimeout = 60000
            var inputStream: InputStream? = null
            try {
                inputStream = urlConnection.inputStream
                inputStream.bufferedReader().forEachLine {
                    builder.append(it).append("\n")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                inputStream?.close()
            }
            return builder.toString()
        }

        /**
         * Runs on the UI thread. Non-empty text is parsed by M3u8Parser into a resolution map,
         * which becomes a JZDataSource with index 0 on JZMediaExo. Empty text falls back to
         * playing urlStr directly. In both cases playback starts unless the player is already
         * playing.
         */
        override fun onPostExecute(result: String) {
            val activity = activityReference.get()
            if (activity == null || activity.isFinishing) {
                return
            }
            if (!TextUtils.isEmpty(result)) {
                val urlMap = M3u8Parser.getInstance().parse(activity, result)
                for (entry in urlMap.entries) {
                }
                val jzDataSource = JZDataSource(urlMap, title)
                jzDataSource.currentUrlIndex = 0
                jzDataSource.headerMap["key"] = "value"
                activity.mBinding.player?.setUp(jzDataSource, 0, JZMediaExo::class.java)
            } else {
                activity.mBinding.player?.setUp(urlStr, title, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
            }
            if (activity.mBinding.player.state != Jzvd.STATE_PLAYING) {
                activity.mBinding.player.startButton.performClick()
            }
        }

        /**
         * Constructor with initalize for [ReplayActivity]
         * @param context is the context when the activity first is created
         */
        init {
            activityReference = WeakReference(context)
        }
    }

    /**
     * Blocks playback when the limit is reached. It returns at once if the overlay is already
     * shown, so repeated calls act only once. Otherwise it leaves full screen, pauses, sets
     * canPlay false and saves an end time, and it opens the subscription sheet for a logged-in
     * user.
     */
    fun puasePlayer() {
        isFastClick()
        if (mBinding.replayUnvisibleLayout.visibility == View.VISIBLE) return
        mBinding.replayUnvisibleLayout.visibility = View.VISIBLE
        if (mBinding.player.screen == Jzvd.SCREEN_FULLSCREEN) {
            Jzvd.backPress()
        }
        if (mBinding.player.state == Jzvd.STATE_PLAYING) {
            mBinding.player.startButton.performClick()
        }
        mBinding.player.canPlay = false
        AppBusinessUtil.saveEndViewTime(mActivity, username)
        if (UserUtil.getInstance().getUser() != null) {
            clickSubBtn()
        }

    }

    /**
     * Mirrors "show_free_sub" as read in initView; onSubEvent clears it once the viewer
     * subscribes.
     */
    var showFreeSub = false;
    /**
     * Follow changes for this streamer, from anywhere in the app, update isFollow and the follow
     * controls, passing the current isSubed as the subscription state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        if (username == event.username) {
            isFollow = event.isFollow
            ActionUtil.getInstance().setFollow(
                this,
                mBinding.followBtn,
                event.isFollow,
                username,
                displayName,
                avatar,
                mBinding.subBtn,
                isSubed,
                mBinding.followedIvBtn
            )
        }
    }

    /**
     * Subscription changes for this streamer rebuild the subscribe controls. A new subscription
     * also drops the free-month tag, unblocks and starts the player, hides the overlay and sets
     * fullVideo. An unsubscribe only sets isSubed to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubEvent(event: SubEvent) {
        if (username == event.username) {
            ActionUtil.getInstance().setSub(
                this,
                mBinding.subBtn,
                event.isSub,
                username,
                displayName,
                isFollow
            )
            updateBtnWidth()
            isSubed = event.isSub
            if (isSubed) {
                showFreeSub = false
                initFreeSubStatus(false)
                mBinding.player.canPlay = true
                if (mBinding.player != null && mBinding.player.state != Jzvd.STATE_PLAYING) {
                    mBinding.player?.startButton?.performClick()
                }
                mBinding.replayUnvisibleLayout.visibility = View.GONE
                mBinding.player.fullVideo = true
            }
        }
    }

    /**
     * fromType 4 list: all-time top moments for the streamer, shown as a single page with
     * load-more disabled. Each entry's count, length and id become strings, its clip id is kept
     * for onItemClick, and createdAt is stored multiplied by 1000. Any exception in the loop drops
     * the whole page.
     */
    private fun listTopMomentsQuery(
        userName: String?
    ) {
        val callback = ApolloCallback(
            object : ApolloCall.Callback<ListTopMomentsQuery.Data>() {
                override fun onResponse(dataResource: Response<ListTopMomentsQuery.Data>) {
                    if ( isFinishing) {
                        return
                    }
                    try {

                        val centerVideosInfos = ArrayList<CenterVideosInfo>()
                        mBinding.refreshLayout.finishRefresh()
                        for (i in dataResource.data?.listTopMoments()?.topMoments()!!.indices) {
                            val centerVideosInfo = CenterVideosInfo()
                            centerVideosInfo.viewCount =
                                dataResource.data?.listTopMoments()?.topMoments()
                                    ?.get(i)!!.viewCount().toString()
                            centerVideosInfo.title =
                                dataResource.data?.listTopMoments()?.topMoments()?.get(i)!!.title()

                            centerVideosInfo.thumbnailUrl =
                                dataResource.data?.listTopMoments()?.topMoments()
                                    ?.get(i)!!.thumbnailUrl()

                            centerVideosInfo.length =
                                dataResource.data?.listTopMoments()?.topMoments()
                                    ?.get(i)!!.length().toString()

                            centerVideosInfo.id =
                                dataResource.data?.listTopMoments()?.topMoments()
                                    ?.get(i)!!.id().toString()

                            centerVideosInfo.clipId =
                                dataResource.data?.listTopMoments()?.topMoments()
                                    ?.get(i)!!.CipId()
                            centerVideosInfo.createdAt =
                                dataResource.data?.listTopMoments()?.topMoments()
                                    ?.get(i)!!.createdAt() * 1000

                            // The mix type decides how onItemClick treats the entry. Video is 0
                            // and replay is 1. Every other value is 2, which opens
                            // ClipPlayActivity.
                            when (dataResource.data!!.listTopMoments()
                                .topMoments()!![i].mixVideoTypeEnum()) {
                                VideoType.VIDEOTYPE_VIDEO ->                                         // Video
                                    centerVideosInfo.videoType = 0
                                VideoType.VIDEOTYPE_REPLAY ->                                         // Replay
                                    centerVideosInfo.videoType = 1
                                else -> {
                                    centerVideosInfo.videoType = 2
                                }
                            }
                            centerVideosInfo.permlink =
                                dataResource.data?.listTopMoments()?.topMoments()
                                    ?.get(i)!!.permlink()

                            centerVideosInfos.add(centerVideosInfo)
                        }
                        mAdapter.setNewData(centerVideosInfos)
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } catch (e: java.lang.Exception) {

                    }

                }

                // A failure only hides the loading dialog.
                override fun onFailure(e: ApolloException) {
                    if (isFinishing) {
                        return
                    }
                    hideLoadingDialog()
                }
            }, uiHandler)
        val request = ListTopMomentsRequest.builder()
            .steamer(userName)
            .timeOpts(TimeOpts.ALL_TIME)
            .build()
        val query = ListTopMomentsQuery.builder()
            .input(request)
            .build()
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_replay
    }
}
