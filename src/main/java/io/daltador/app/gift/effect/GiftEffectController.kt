/*
 * Queues gift effect animations and plays them one at a time on AnimView slots registered by
 * position. addGiftEffect puts a model in pendingGiftEffect, either directly when its file exists
 * or after its download completes. It then schedules executeNextEffect a second later on a
 * background coroutine. That call starts the head of the queue only while no slot is running, and
 * each slot's completion or failure callback schedules the next attempt, so the queue drains one
 * effect after another. The queue is guarded by the controller's own monitor, shared by the
 * synchronized blocks and the @Synchronized method.
 */
package io.daltador.app.gift.effect

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import io.daltador.app.download.DownloadListener
import io.daltador.app.download.DownloadManager
import io.daltador.app.download.DownloadTask
import io.daltador.app.download.GiftEffectDownloadTask
import io.daltador.app.gift.model.GiftEffectModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

class GiftEffectController: KoinComponent {
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(supervisorJob +Dispatchers.Default)
    private val downloadManager: DownloadManager by inject()
    /**
     * Slots must be registered with addAnimView before an effect for that position reaches the
     * head of the queue; otherwise that effect is dropped.
     */
    private val effectSlotMap = HashMap<Int, GiftEffectSlot>()
    private val pendingGiftEffect = arrayListOf<GiftEffectModel>()
    private var isVisible: Boolean = false
    private var isMute: Boolean = false
    fun addAnimView(position: Int, view: AnimView?) {
        view ?: return
        effectSlotMap[position] = GiftEffectSlot(view, position)
    }

    fun addGiftEffect(giftModel: GiftEffectModel?) {
        giftModel ?: return
        // If the file is missing and effectUrl is empty, the model is discarded without any
        // report.
        if (giftModel.effectFile.exists()) {
            synchronized(this) { pendingGiftEffect.add(giftModel) }
            delayExecuteNextEffect()
        } else {
            // Download the gift effect file first.
            if (giftModel.effectUrl.isNotEmpty()) {
                downloadManager.download(
                    GiftEffectDownloadTask(
                        giftModel.effectUrl,
                        giftModel.effectFile.absolutePath,
                        object : DownloadListener {
                            override fun onProgress(
                                task: DownloadTask,
                                progress: Int
                            ) {

                            }

                            override fun onStatusChanged(
                                task: DownloadTask,
                                status: Int
                            ) {
                                // 2 means the download has completed.
                                if (status == 2) {
                                    synchronized(this@GiftEffectController) { pendingGiftEffect.add(giftModel) }
                                    delayExecuteNextEffect()
                                }
                            }

                        }
                    )
                )
            }
        }
    }

    fun setVisibility(visibility: Int) {
        // Any value other than View.VISIBLE counts as hidden. Hiding only sets alpha to 0;
        // executeNextEffect never checks isVisible, so queued effects still play, unseen and muted
        // by updateSlot.
        isVisible = visibility == View.VISIBLE
        effectSlotMap.forEach {
            it.value.setAlpha(if (isVisible) 1f else 0f)
        }
        if (isVisible) {
            delayExecuteNextEffect()
        }
        updateSlot()
    }

    fun setMute(mute: Boolean) {
        isMute = mute
        updateSlot()
    }

    fun updateSlot(){
        // Sound is on only when the controller is visible and not muted; for example, visible with
        // isMute true gives mute on and volume 0.
        if(isVisible && !isMute){
            effectSlotMap.forEach {
                it.value.setMute(false)
                it.value.setVolume(1f)
            }
        }else{
            effectSlotMap.forEach {
                it.value.setMute(true)
                it.value.setVolume(0f)
            }
        }
    }

    fun isRunning(): Boolean {
        // One running slot blocks every other slot, so effects never overlap, even across
        // different positions.
        return effectSlotMap.isNotEmpty() &&
                effectSlotMap.any { it.value.isRunning() }
    }

    fun delayExecuteNextEffect() {
        scope.launch {
            // Wait a second before trying the next effect.
            delay(1000)
            executeNextEffect()
        }
    }

    @Synchronized
    private fun executeNextEffect() {
        // The check and the removal happen under one lock, so two delayed calls cannot both take
        // the same head.
        if (pendingGiftEffect.isNotEmpty() && !isRunning()) {
            // The head is removed even when no slot matches its effectPosition, so that effect is
            // reported to Crashlytics and lost rather than retried.
            val model = pendingGiftEffect.removeAt(0)
            val slot = effectSlotMap[model.effectPosition]
            if (slot != null) {
                slot.executeAnimation(model)
            }else{
                FirebaseCrashlytics.getInstance().recordException(EffectError("Fail to find slot to play effect=${model.effectUrl} position=${model.effectPosition}"))
            }
        }
    }

    fun removeAndStopEffect() {
        pendingGiftEffect.clear()
        effectSlotMap.forEach {
            it.value.stop()
        }
        // Cancels pending delayed attempts but leaves the supervisor job active, so later
        // addGiftEffect calls still schedule work.
        supervisorJob.cancelChildren()
    }

    fun release() {
        pendingGiftEffect.clear()
        effectSlotMap.forEach {
            it.value.release()
        }
        // After release, slots must be added again with addAnimView before any effect can play.
        effectSlotMap.clear()
        supervisorJob.cancelChildren()
    }

    private inner class GiftEffectSlot(val view: AnimView, val position: Int) {
        /**
         * Set when play is requested and reset on finish or failure; 0 means no start is pending.
         */
        private var startTime = 0L
        init {
            view.setAnimListener(
                object : IAnimListener {
                    override fun onFailed(errorType: Int, errorMsg: String?) {
                        startTime = 0L
                        // Apart from new adds or becoming visible, these posted delayed calls are
                        // the only way playback moves on once an effect ends.
                        view.post{
                            delayExecuteNextEffect()
                        }
                    }

                    override fun onVideoComplete() {
                        startTime = 0L
                        view.post{
                            delayExecuteNextEffect()
                        }
                    }

                    override fun onVideoDestroy() {}

                    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

                    override fun onVideoStart() {

                    }
                }
            )
        }
        fun hasStarted(): Boolean {
            // True only within 200 ms after executeAnimation: started at 1000 and checked at 1150
            // gives true, checked at 1250 gives false. This keeps the slot counted as running even
            // while view.isRunning() is still false right after startPlay.
            return startTime>0 && (System.currentTimeMillis() - startTime < 200)
        }
        fun isRunning(): Boolean {
            return view.isRunning() || hasStarted()
        }

        fun executeAnimation(giftModel: GiftEffectModel?) {
            giftModel ?: return
            startTime=System.currentTimeMillis()
            view.startPlay(giftModel.effectFile)
        }

        fun setMute(mute: Boolean) {
            view.setMute(mute)
        }

        fun setVolume(volume: Float) {
            view.setVolume(volume)
        }

        fun setAlpha(alpha: Float) {
            view.setAlpha(alpha)
        }

        fun stop() {
            view.stopPlay()
        }

        fun release() {
            stop()
            // Removing the listener keeps later callbacks from this view from scheduling more
            // effects.
            view.setAnimListener(null)
        }
    }

    /**
     * Used only to carry the missing-slot message to Crashlytics.
     */
    class EffectError(message:String):Throwable(message)
}
