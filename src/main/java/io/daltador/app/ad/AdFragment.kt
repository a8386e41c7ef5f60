/*
 * Shows a full-screen splash ad image and removes itself from the parent fragment manager when
 * done, taking the image URL, links, id and timings from SplashAdConfigArgs. A CountDownTimer
 * updates the skip label each second. When it finishes, the label becomes clickable and a
 * coroutine removes the fragment after a further autoCloseMillis. A tap or an upward fling on the
 * image opens the ad link and removes the fragment at once. The companion decides, per image URL
 * and day, whether the ad should show, and records each display in Setting.
 */
package io.daltador.app.ad

import android.os.Bundle
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.core.action.PriorityAction
import io.daltador.core.args.ArgsCreator
import io.daltador.core.args.putArgs
import io.daltador.core.base.BaseBindingFragment
import io.daltador.databinding.DialogSplashAdBinding
import io.daltador.setting.Setting
import io.daltador.util.AppBusinessUtil
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdFragment : BaseBindingFragment<DialogSplashAdBinding>(DialogSplashAdBinding::inflate) {

    /**
     * onDestroyView calls onActionEnd on this each time the view is torn down, whichever path
     * removed the fragment.
     */
    val priorityAction = PriorityAction(5)

    private var countDownTimer: CountDownTimer? = null
    /**
     * False until the countdown finishes, so clicks on the skip label do nothing before then.
     */
    private var isSkipEnabled = false

    private lateinit var gestureDetector: GestureDetectorCompat
    /**
     * Attach these through newInstance before the view is created, because setupViews, both timers
     * and redirectLink read them.
     */
    private var args: SplashAdConfigArgs by ArgsCreator(SplashAdConfigArgs::class, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewBindingCreated(binding: DialogSplashAdBinding?) {
        setupViews()
        setupGestureDetector()
        startCountdown()

        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init()
    }

    private fun setupViews() {
        binding?.apply {
            Glide.with(ivAdImage)
                .load(args.mobilethumbnailUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.black)
                .error(R.color.black)
                .into(ivAdImage)

            tvSkipTimer.setOnClickListener {
                if (isSkipEnabled) {
                    dismissAndNotify()
                }
            }

            // Returning true also consumes ACTION_DOWN, so the rest of each gesture keeps reaching
            // the detector, which needs the full stream to spot taps and flings.
            ivAdImage.setOnTouchListener { v, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
        }
    }

    companion object {
        @JvmStatic
        var displayAdvertiseModel: DisplayAdvertiseModel? = null

        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100

        @JvmStatic
        fun newInstance(args: SplashAdConfigArgs): AdFragment {
            return AdFragment().apply { putArgs(args) }
        }

        @JvmStatic
        fun shouldDisplayAdvertise(link: String = ""): Boolean {
            val displayedAdvertiseModels = Setting.App.displayedSplashAd

            // New records are appended at the end, so findLast gets the latest one for this URL.
            val existingModel = displayedAdvertiseModels.findLast { it.imageUrl == link }
            val currentTimestamp = System.currentTimeMillis()

            if (existingModel != null && AppBusinessUtil.isSameDay(
                    currentTimestamp,
                    existingModel.displayDateTime
                )
            ) {
                return false
            }

            // The call itself records a display. A URL last shown yesterday returns true and
            // stores the current time, so a second call later today returns false.
            val updatedModels = ArrayList(displayedAdvertiseModels).apply {
                removeAll { it.imageUrl == link }
                add(DisplayedAdvertiseModel(link, currentTimestamp))
            }
            Setting.App.displayedSplashAd = updatedModels
            return true
        }
    }

    private fun setupGestureDetector() {
        gestureDetector = GestureDetectorCompat(requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    redirectLink()
                    // 关闭弹窗
                    dismissSafely()
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    if (e1 == null) return false

                    // Screen y grows downward. A swipe from (100, 800) to (120, 650) gives
                    // distanceY -150 and distanceX 20, which is mostly vertical, upward and past
                    // the 100 px threshold.
                    val distanceY = e2.y - e1.y
                    val distanceX = e2.x - e1.x

                    // 判断是否为向上滑动
                    if (abs(distanceY) > abs(distanceX) &&
                        distanceY < -SWIPE_THRESHOLD &&
                        abs(velocityY) > SWIPE_VELOCITY_THRESHOLD
                    ) {
                        // 向上滑动，打开外链
                        redirectLink()
                        // 关闭弹窗
                        dismissSafely()
                        return true
                    }
                    return false
                }
            })
    }

    fun redirectLink() {
        AppBusinessUtil.adsClickJump(
            activity as BaseActivity,
            args.redirectLink,
            args.inappLink,
            args.id
        )
    }

    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(args.countdownMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 4300 ms left shows 5, and anything under 1000 ms
                // shows 1, so the label never reads 0 before onFinish.
                val seconds = (millisUntilFinished / 1000).toInt() + 1
                binding?.tvSkipTimer?.text = "$seconds 跳过"
            }

            override fun onFinish() {
                isSkipEnabled = true
                binding?.tvSkipTimer?.text = "跳过"
                startAutoCloseTimer()
            }
        }.start()
    }

    private fun startAutoCloseTimer() {
        // lifecycleScope cancels the delay if the fragment is destroyed first, so no removal runs
        // afterwards.
        lifecycleScope.launch {
            delay(args.autoCloseMillis)
            dismissAndNotify()
        }
    }

    private fun dismissAndNotify() {
        dismissSafely()
    }

    private fun dismissSafely() {
        // Committing after the state is saved throws IllegalStateException, so removal is skipped
        // then, and also once the fragment is no longer added.
        if (isAdded && !isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onDestroyView() {
        // Cancelling also keeps onFinish from starting the auto-close timer after the view is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
        priorityAction.onActionEnd()
    }
}
