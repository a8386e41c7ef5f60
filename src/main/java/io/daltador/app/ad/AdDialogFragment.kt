/*
 * Shows a splash ad dialog with an image, a skip label that counts down, and tap or upward-swipe
 * gestures that open the ad's link and close the dialog. Once the view is bound, the views are
 * wired, the gesture detector is built, and then the countdown starts. When the countdown
 * finishes, skipping is allowed and a second delay closes the dialog on its own. The companion
 * records when each ad image was last shown so that it appears at most once per calendar day.
 */
package io.daltador.app.ad

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.core.args.ArgsCreator
import io.daltador.core.args.putArgs
import io.daltador.core.base.BaseBindingDialogFragment
import io.daltador.databinding.DialogSplashAdBinding
import io.daltador.setting.Setting
import io.daltador.util.AppBusinessUtil
import java.util.ArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdDialogFragment : BaseBindingDialogFragment<DialogSplashAdBinding>(DialogSplashAdBinding::inflate) {

    private var args: SplashAdConfigArgs by ArgsCreator()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays false until the countdown finishes, so taps on the skip label do nothing before then.
     */
    private var isSkipEnabled = false

    private lateinit var gestureDetector: GestureDetectorCompat

    override fun onViewBindingCreated(binding: DialogSplashAdBinding?) {
        super.onViewBindingCreated(binding)
        setupViews()
        setupGestureDetector()
        startCountdown()
    }

    override fun isCancelable(): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        binding?.run {
            Glide.with(ivAdImage)
                .load(args.mobilethumbnailUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.black)
                .error(R.color.black)
                .into(ivAdImage)

            // 倒计时结束后才允许跳过
            tvSkipTimer.setOnClickListener {
                if (isSkipEnabled) dismissAndNotify()
            }

            // The detector is read only when a touch arrives, by which time setupGestureDetector
            // has set it. Returning true consumes every event, so the detector sees the whole
            // gesture sequence.
            ivAdImage.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
        }
    }

    private fun setupGestureDetector() {
        gestureDetector = GestureDetectorCompat(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                redirectLink()
                dismissSafely()
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Without a start event the swipe distance can't be measured, so the fling is
                // ignored.
                e1 ?: return false
                val deltaY = e2.y - e1.y
                val deltaX = e2.x - e1.x
                // Accepts only a mainly vertical upward swipe. For example, a swipe from y=800 to
                // y=650 gives deltaY=-150, which passes if |deltaX| is under 150 and the vertical
                // speed is above 100.
                if (Math.abs(deltaY) > Math.abs(deltaX) && deltaY < -SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    redirectLink()
                    dismissSafely()
                    return true
                }
                return false
            }
        })
    }

    fun redirectLink() {
        AppBusinessUtil.adsClickJump(activity as BaseActivity, args.redirectLink, args.inappLink, args.id)
    }

    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(args.countdownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds one so the label never shows 0 while time remains. For example, 2500 ms
                // left gives 2+1 = "3 跳过", and 999 ms left gives "1 跳过".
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
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the pending close is cancelled if the fragment is
            // destroyed first.
            delay(args.autoCloseMillis)
            dismissAndNotify()
        }
    }

    private fun dismissAndNotify() {
        dismissSafely()
    }

    override fun onDestroyView() {
        // Stops onTick and onFinish from touching a binding that is gone or starting the
        // auto-close after teardown.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun dismissSafely() {
        // Dismisses only while attached and before state is saved. Otherwise the call does
        // nothing.
        if (isAdded && !isStateSaved) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100

        @JvmStatic
        fun newInstance(args: SplashAdConfigArgs): AdDialogFragment {
            return AdDialogFragment().apply { putArgs(args) }
        }

        /**
         * 判断广告是否是同一天的，如果不是，则允许显示广告
         */
        @JvmStatic
        fun shouldDisplayAdvertise(link: String = ""): Boolean {
            val displayedSplashAdList = Setting.App.displayedSplashAd
            val displayedSplashAd = displayedSplashAdList.find { it.imageUrl == link }
            val currentTimeMillis = System.currentTimeMillis()
            // A matching record from today blocks the ad. A record from an earlier day falls
            // through and is replaced.
            if (displayedSplashAd != null) {
                val sameDay = AppBusinessUtil.isSameDay(currentTimeMillis, displayedSplashAd.displayDateTime)
                if (sameDay) {
                    return false
                }
            }
            // Edits a copy and assigns it back, so any earlier record for this link is replaced by
            // a single entry with the current time. Each call that returns true also records the
            // display, so a second call on the same day returns false.
            val displayedSplashAds = ArrayList(displayedSplashAdList)
            displayedSplashAds.removeAll { it.imageUrl == link }
            val splashAdModel = DisplayedAdvertiseModel(link, currentTimeMillis)
            displayedSplashAds.add(splashAdModel)
            Setting.App.displayedSplashAd = displayedSplashAds
            return true
        }
    }

}
