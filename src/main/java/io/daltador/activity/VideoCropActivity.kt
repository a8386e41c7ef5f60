/*
 * Lets the user pick a time range of a remote video and hands that range to VideoPublishActivity.
 * The video streams into a VideoView from the url extra while the same file downloads into the
 * cache directory. When the download completes, the next button is enabled and the thumbnail strip
 * is filled. A Handler polls the playback position every 100 ms to draw progress and to loop the
 * selected range. A range bar writes mStartTime and mEndTime, which the next button turns into a
 * MediaInfo and an Aliyun project config. The activity stays open after launching the next screen
 * and closes when a VideoFinishEvent arrives on the EventBus.
 */
package io.daltador.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory
import com.aliyun.svideosdk.common.struct.common.AliyunClip
import com.aliyun.svideosdk.common.struct.common.AliyunImageClip
import com.aliyun.svideosdk.common.struct.common.AliyunVideoClip
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode
import com.aliyun.svideosdk.crop.AliyunICrop
import com.aliyun.svideosdk.crop.impl.AliyunCropCreator
import com.aliyun.svideosdk.importer.impl.AliyunImportCreator
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.adapter.VideoTrimAdapter
import io.daltador.base.BaseActivity
import io.daltador.bean.video.CropOutputParam
import io.daltador.bean.video.EditInputParam
import io.daltador.bean.video.MediaInfo
import io.daltador.databinding.ActivityVideoCropBinding
import io.daltador.eventbus.VideoFinishEvent
import io.daltador.util.DialogUtil
import io.daltador.util.ScreenUtil
import io.daltador.widget.video.VideoRangeBar
import io.daltador.widget.video.VideoTrimFrameLayout
import java.io.File
import java.lang.ref.SoftReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own scroll callback for the frame, its own click listener for both buttons and the
 * Handler callback for playHandler.
 */
class VideoCropActivity : BaseActivity(), VideoTrimFrameLayout.OnVideoScrollCallBack,
    View.OnClickListener, Handler.Callback {
    private lateinit var url:String
    private lateinit var mBinding:ActivityVideoCropBinding
    private lateinit var mCurrMediaInfo : MediaInfo
    private lateinit var mInputParam : EditInputParam
    private var crop:AliyunICrop? = null
    private lateinit var mInputVideoPath:String
    /**
     * Length of the video in ms, set when the player is prepared. The next button overwrites it
     * with the selected length, and getProjectJsonPath overwrites it with the clip total. The
     * range-bar mapping and the frame progress read whichever value it holds at the time.
     */
    private var duration: Long = 0
    /**
     * Selected range in ms; mEndTime starts at the full length once the video is prepared.
     */
    private var mStartTime:Long = 0
    private var mEndTime:Long = 0
    private lateinit var adapter : VideoTrimAdapter
    private var isPause = false
    /**
     * When true, resumeVideo restarts from mStartTime instead of continuing from the current
     * position.
     */
    private var needPlayStart = false
    private lateinit var filename : String

    /**
     * Holds one of the companion codes, so the same constants serve as play states and as Handler
     * message kinds.
     */
    private var playState = END_VIDEO
    /**
     * Built with this activity as callback, so every message goes to handleMessage.
     */
    private val playHandler : Handler = Handler(this)
    private var mThumbnailFetcher : AliyunIThumbnailFetcher? = null
    var mUri : Uri? = null
    var mVideoParam : AliyunVideoParam? = null
    /**
     * Minimum selectable range in ms, converted to a percentage of the video for the range bar.
     */
    private var cropDuration = 5000
    private var task : DownloadTask?=null

    /**
     * Closes this screen whenever a VideoFinishEvent is posted, delivered on the main thread
     * through the registration made in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event : VideoFinishEvent){
        finish()
    }

    override fun getViewBinding(): ActivityVideoCropBinding {
        val vb = ActivityVideoCropBinding.inflate(layoutInflater)
        mBinding = vb
        return vb
    }


    override fun initData() {
        // A millisecond timestamp name gives each download its own file in cacheDir.
        filename = "${System.currentTimeMillis()}.mp4"
        // Without a url there is nothing to crop, so the screen closes.
        if(intent.getStringExtra("url").isNullOrBlank()) {
            finish()
        } else {
            intent.getStringExtra("url")?.also {
                url  = it
            }

            // Default editing parameters; toEdit rebuilds this with the chosen media attached.
            mInputParam = EditInputParam.Builder()
                    .setRatio(2)
                    .setScaleMode(VideoDisplayMode.SCALE)
                    .setHasTailAnimation(false)
                    .setCanReplaceMusic(true)
                    .setHasWaterMark(false)
                    .build()
        }

    }

    override fun initView() {

        mBinding.backBtn.setOnClickListener(this)
        mBinding.nextBtn.setOnClickListener(this)

        mBinding.frame.setOnScrollCallBack(this)
        mBinding.seekBar.setSeekBarChangeListener(mSeekBarListener)

        adapter = VideoTrimAdapter(this,ArrayList())
        mBinding.listView.setAdapter(adapter)

        // Playback streams the url at once while the download runs in parallel; the downloaded
        // copy is the one handed on.
        initVideoView()
        downloadVideo()
    }

    override fun onVideoScroll(distanceX: Float, distanceY: Float) {

    }

    override fun onClick(v: View) {

        when(v.id){
            R.id.back_btn -> onBackPressed()
            R.id.next_btn -> {
                // Overwrites the shared duration with the selected length, e.g. 45000 - 15000 =
                // 30000 ms. mInputVideoPath is the downloaded file, which taskEnd sets before
                // enabling this button.
                duration = mEndTime - mStartTime
                val cropParam = CropOutputParam()
                cropParam.outputPath = mInputVideoPath
                cropParam.duration = duration
                cropParam.startTime = mStartTime
                onCropComplete(cropParam)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features and flags come before super.onCreate, because Android requires
        // requestWindowFeature before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Created before the base setup runs and disposed in onDestroy.
        crop = AliyunCropCreator.createCropInstance(this)

        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

    }

    override fun initLayoutId(): Int {
        return R.layout.activity_video_crop
    }

    override fun onResume() {
        super.onResume()
        // onPause sets isPause and nothing clears it, so every resume after the first pause
        // restarts playback at mStartTime.
        if(isPause){
            playVideo()
        }
    }
    override fun onPause() {
        if (playState == PLAY_VIDEO) {
            pauseVideo()
        }
        isPause = true
        super.onPause()
    }



    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // SDK and download resources are released after unregistering from EventBus.
        if (crop != null) {
            crop!!.dispose()
            crop = null
        }
        task?.cancel()
        mThumbnailFetcher?.release()
    }

    override fun onVideoSingleTapUp() {
        // A tap toggles playback; in the END_VIDEO state it does nothing.
        when(playState){
            PLAY_VIDEO -> pauseVideo()
            PAUSE_VIDEO -> resumeVideo()
        }
    }

    /**
     * Drives the progress loop: each PLAY_VIDEO message updates the frame marker and reposts
     * itself after 100 ms until the position reaches mEndTime. At that point playVideo jumps back
     * to mStartTime, which loops the selection. Returning false lets the Handler also run its own
     * handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean {

        if(msg.what == PAUSE_VIDEO){
            pauseVideo()
        }else if (msg.what == PLAY_VIDEO){
            val currPlayPos : Int = mBinding.videoView.currentPosition
            Log.d(TAG, "currentPlayPos:$currPlayPos start: $mStartTime end $mEndTime")
            if (currPlayPos < mEndTime){
                mBinding.seekBar.showFrameProgress(true)
                // Fraction of the whole video, e.g. position 30000 with duration 60000 gives 0.5.
                mBinding.seekBar.setFrameProgress(currPlayPos / duration.toFloat())
                playHandler.sendEmptyMessageDelayed(PLAY_VIDEO,100)
            }else{
                playVideo()
            }
        }
        return false
    }

    private fun initVideoView(){
        // The progress dialog is hidden once the stream is prepared.
        DialogUtil.showProgress(this)
        mBinding.videoView.setVideoPath(url)
        // Runs before preparation with mStartTime 0; VideoView defers a start request until it is
        // prepared.
        playVideo()
        val activity = this@VideoCropActivity
        mBinding.videoView.setOnPreparedListener {
            DialogUtil.hideProgress(activity)
            duration = it.duration.toLong()
            mEndTime = duration
            val text = mBinding.durationTxt.text
            // The label is filled only when empty, so text already written by the range bar is
            // kept.
            if(text.isEmpty()){
                mBinding.durationTxt.setText(
                    String.format(getString(
                    R.string.select_duration),
                    (it.duration / 1000)))
            }
            // Minimum thumb gap in percent, raised by the +1 and capped at 100. A 20000 ms video
            // gives 25 + 1 = 26, while a 3000 ms video gives 167, which is capped to 100.
            var maxProgress: Int = (100 * (cropDuration/duration.toFloat())).toInt() + 1
            maxProgress = if(maxProgress > 100) 100 else maxProgress
            mBinding.seekBar.setProgressMinDiff(maxProgress)
        }
        // Restarting on completion loops playback from mStartTime.
        mBinding.videoView.setOnCompletionListener {
            playVideo()
        }
    }

    private fun onCropComplete(outputParam: CropOutputParam) {

        val outputPath = outputParam.outputPath
        val duration: Long = outputParam.duration
        val startTime: Long = outputParam.startTime
        // An empty path or a non-positive length leaves the screen as it is.
        if (!TextUtils.isEmpty(outputPath)) {
            if (duration > 0) {
                mCurrMediaInfo = MediaInfo()
                mCurrMediaInfo.mimeType = "video/mp4"
                mCurrMediaInfo.filePath = outputPath
                mCurrMediaInfo.startTime = startTime
                mCurrMediaInfo.duration = duration.toInt()

                mInputParam.mediaInfos = arrayListOf(mCurrMediaInfo)
                toEdit(mInputParam)
            }
        }
    }

    private fun toEdit(inputParam: EditInputParam){
        // Extras are read from the incoming intent before the local val intent below shadows the
        // activity's property.
        if (inputParam.mediaInfos != null && inputParam.mediaInfos.size != 0) {
            val streamer = intent.getStringExtra("streamer")
            val permlink = intent.getStringExtra("permlink")
            val imgUrl = intent.getStringExtra("imgUrl")
            val title = intent.getStringExtra("title")
            val text = intent.getStringExtra("text")
            val displayname = intent.getStringExtra("displayname")
            val isReplay = intent.getBooleanExtra("isReplay",false)
            val sendChat = intent.getBooleanExtra("send_chat",true)

            val intent = Intent(this@VideoCropActivity, VideoPublishActivity::class.java)
            // Times go to the publish screen as whole seconds, e.g. 15500 ms becomes 15.
            val startTime = (mStartTime/1000).toInt()
            val endTime = (mEndTime/1000).toInt()
            intent.putExtra("streamer",streamer)
            intent.putExtra("permlink",permlink)
            intent.putExtra("imgUrl",imgUrl)
            intent.putExtra("title",title)
            intent.putExtra("text",text)
            intent.putExtra("displayname",displayname)
            intent.putExtra("isReplay",isReplay)
            intent.putExtra("send_chat",sendChat)
            intent.putExtra("mStartTime",startTime)
            intent.putExtra("mEndTime",endTime)
            intent.putExtra("url",url)

            mInputParam = EditInputParam.Builder()
                    .setRatio(inputParam.ratio)
                    .setScaleMode(inputParam.scaleMode)
                    .addMediaInfos(inputParam.mediaInfos)
                    .setHasTailAnimation(false)
                    .setCanReplaceMusic(true)
                    .setHasWaterMark(false)
                    .build()


            // mVideoParam must be set before getProjectJsonPath, which passes it to the importer.
            mVideoParam = mInputParam.generateVideoParam()
            mUri = Uri.fromFile(File(getProjectJsonPath(inputParam.mediaInfos ?: ArrayList())))
            // The next screen receives the file path of the generated project configuration.
            intent.putExtra("config",mUri!!.path)

            DaltaDorApp.startNew = true
            // This activity is not finished here; it closes on VideoFinishEvent.
            startActivity(intent)

        }
    }

    /**
     * Builds an Aliyun project from the infos. Video infos become clips spanning startTime to
     * startTime + duration, image infos become clips of their duration, and other mime types are
     * skipped. The importer writes the config and is then released. It also resets the shared
     * duration to the sum of all infos.
     */
    private fun getProjectJsonPath(mediaInfos: List<MediaInfo>): String {
        val mAliyunIImport = AliyunImportCreator.getImportInstance(this)
        mAliyunIImport.setVideoParam(mVideoParam)
        val len = mediaInfos.size
        duration = 0
        for (i in 0 until len) {
            val info = mediaInfos[i]
            duration += info.duration.toLong()
            if (info.mimeType.startsWith("video")) {
                val builder: AliyunVideoClip.Builder = AliyunVideoClip.Builder()
                val clip: AliyunClip = builder.source(info.filePath)
                        .startTime(info.startTime)
                        .endTime(info.startTime + info.duration)
                        .build()
                mAliyunIImport.addMediaClip(clip)
                continue
            }
            if (info.mimeType.startsWith("image")) {
                val builder: AliyunImageClip.Builder = AliyunImageClip.Builder()
                val clip: AliyunClip = builder.source(info.filePath)
                        .duration(info.duration)
                        .build()
                mAliyunIImport.addMediaClip(clip)
                continue
            }
        }
        val path: String = mAliyunIImport.generateProjectConfigure()
        mAliyunIImport.release()
        return path
    }


    /**
     * Always restarts at mStartTime and starts the polling loop in handleMessage.
     */
    private fun playVideo(){
        mBinding.videoView.seekTo(mStartTime.toInt())
        mBinding.videoView.start()
        playState = PLAY_VIDEO
        playHandler.sendEmptyMessage(PLAY_VIDEO)
        needPlayStart = false

    }

    private fun pauseVideo(){
        mBinding.videoView.pause()
        playState = PAUSE_VIDEO
        // Removing queued PLAY_VIDEO messages stops the progress loop.
        playHandler.removeMessages(PLAY_VIDEO)
        mBinding.seekBar.showFrameProgress(true)
        mBinding.seekBar.invalidate()

    }

    private fun resumeVideo(){

        // The else branch continues from the current position without seeking.
        if (needPlayStart){
            playVideo()
            needPlayStart = false
        }else{
            mBinding.videoView.start()
            playState = PLAY_VIDEO
            playHandler.sendEmptyMessage(PLAY_VIDEO)
        }

    }

    private fun downloadVideo(){
        // Downloads the url over a single connection into cacheDir under the timestamp name; the
        // task is cancelled in onDestroy.
        task = DownloadTask.Builder(url,cacheDir)
                .setFilename(filename)
                .setConnectionCount(1)
                .build()


        task?.enqueue(object  : DownloadListener2(){
            override fun taskStart(task: DownloadTask) {
                mBinding.downloadTip.visibility = View.VISIBLE
            }

            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                super.fetchProgress(task, blockIndex, increaseBytes)
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                // Only a completed download with a file hides the tip, enables the next button and
                // starts thumbnail extraction. Any other end cause leaves the tip visible.
                if(cause == EndCause.COMPLETED) {
                    task.file ?: return
                    mInputVideoPath = task.file!!.absolutePath
                    mBinding.downloadTip.visibility = View.GONE
                    mBinding.nextBtn.isEnabled = true
                    requestThumbItemTime()
                }
            }


        })
    }


    /**
     * Maps thumb percentages from 0 to 100 onto duration: with duration 60000, leftThumb 25 sets
     * mStartTime to 15000. Side 2 only seeks and leaves the range unchanged.
     */
    private val mSeekBarListener = object : VideoRangeBar.SeekBarChangeListener{
        override fun seekBarValueChanged(leftThumb: Float, rightThumb: Float, whichSide: Int) {
            // whichSide: 0 左滑块, 1 右滑块, 2 当前位置
            val time : Long = when(whichSide){
                0 -> {
                    mStartTime = (duration * leftThumb / 100).toLong()
                    mStartTime
                }
                1 -> {
                    mEndTime = (duration * rightThumb / 100).toLong()
                    mEndTime
                }
                2 -> {
                    (duration * leftThumb / 100).toLong()
                }
                else ->0
            }
            mBinding.durationTxt.text = String.format(getString(R.string.select_duration),((mEndTime - mStartTime)/1000).toInt())

            // Seeks the player to the moved thumb so the user sees that frame.
            mBinding.videoView.seekTo(time.toInt())


            mBinding.seekBar.showFrameProgress(true)
            mBinding.seekBar.setFrameProgress(mBinding.videoView.currentPosition / duration.toFloat())
            Log.e(TAG, "mStartTime" + mStartTime)
        }

        override fun onSeekStart() {
            pauseVideo()
        }

        // onSeekStart paused playback, so it continues from the seeked frame rather than jumping
        // back to mStartTime.
        override fun onSeekEnd() {
            needPlayStart = false
            if (playState == PAUSE_VIDEO){
                resumeVideo()
            }
        }
    }

    private fun requestThumbItemTime() {
        //seek bar宽度，
        val totalWidth = ScreenUtil.getWidth() - ScreenUtil.dp2Px(264)
        //item的数量
        val thumbCount = 10
        // The strip width is the screen width minus 264 dp, split into ten equal items.
        val itemWidth = totalWidth / thumbCount

        //item高度
        val itemHeight: Int = ScreenUtil.dp2Px(48)
        // 生成编辑预览时的视频缩略图对象
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher()
        // 设置缩略图来源
        mThumbnailFetcher?.addVideoSource(mInputVideoPath, 0, Int.MAX_VALUE.toLong(), 0)
        // 设置缩略图的参数(宽度、高度、裁剪模式、缩放模式，帧数)
        mThumbnailFetcher?.setParameters(
          itemWidth,
          itemHeight,
          AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE,
          10
        )

        // Without a fetcher, no thumbnails are requested.
        val totalDuration = mThumbnailFetcher?.totalDuration ?: return
        // Each item covers one tenth of the video: a totalDuration of 10000 ms gives an interval
        // of 1000.
        val interval = totalDuration / (thumbCount)
        for (i in 1 ..thumbCount)
            requestFetchThumbnail(interval,i,thumbCount)


    }

    /**
     * Requests one thumbnail at the middle of its slot, e.g. interval 1000 and position 3 give
     * 2500 ms. Bitmaps are appended to the adapter in completion order and held through
     * SoftReference.
     */
    private fun requestFetchThumbnail(interval:Long, position: Int,count : Int) {
        //请求该位置区间中点时刻的缩略图
        val arr = longArrayOf(interval * (position - 1) + interval / 2)
        mThumbnailFetcher!!.requestThumbnailImage(arr, object : AliyunIThumbnailFetcher.OnThumbnailCompletion {
            // vecIndex starts at 1, so for positions 1 to count a failed frame asks for the next
            // slot. A failure at the last slot stops the retries.
            private var vecIndex = 1
            override fun onThumbnailReady(frameBitmap: Bitmap?, l: Long) {
                if (frameBitmap != null && !frameBitmap.isRecycled) {
                    val softBitmap = SoftReference(frameBitmap)
                    adapter.add(softBitmap)
                } else {
                    // 抽帧失败时改取相邻位置
                    if (position == 0) {
                        vecIndex = 1
                    } else if (position == count + 1) {
                        vecIndex = -1
                    }

                    if (position + vecIndex in 1..count) {
                        requestFetchThumbnail(interval, position + vecIndex, count)
                    }
                }
            }

            override fun onError(errorCode: Int) {

            }
        })
    }

    /**
     * Message codes that double as playState values.
     */
    companion object {
        const val PLAY_VIDEO = 1000;
        const val PAUSE_VIDEO = 1001;
        const val END_VIDEO = 1003;
    }




}
