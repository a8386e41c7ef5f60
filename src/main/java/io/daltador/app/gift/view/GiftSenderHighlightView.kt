/*
 * Shows gift senders as highlight banners in two slots of an inflated layout, fed from a pending
 * list. New data is merged into a showing slot with matching data (its amount updated and timer
 * restarted), else into a matching pending item, else appended; the slot that has shown its data
 * longest is then dismissed if its time is up, and a free slot takes the next pending item. Each
 * slot slides in, schedules its own dismiss on the view's handler, and when its exit animation
 * ends calls processQueue so the next pending item takes the freed slot. release() hides the slots
 * without animation and clears both the list and the handler callbacks.
 */
package io.daltador.app.gift.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import io.daltador.R
import io.daltador.app.gift.model.GiftSenderData
import io.daltador.databinding.ViewGiftSenderHighlightBinding
import io.daltador.databinding.ViewGiftSenderHighlightGroupBinding
import io.daltador.eventbus.OpenProfileCenterEvent
import org.greenrobot.eventbus.EventBus

/**
 * 礼物发送者高亮容器组件
 * 使用两个槽位显示高亮视图，槽位空闲时从待显示队列中取出下一个数据显示
 */
class GiftSenderHighlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Minimum time a banner stays up, in milliseconds, and the fixed time once two or more
         * items are pending.
         */
        private const val QUEUE_DISPLAY_DURATION = 2000L
        // 待显示队列达到该数量时，使用固定的显示时长
        private const val FIX_DISPLAY_DURATION_SLOTS = 2
    }

    // 槽位，一个代表一个高亮布局
    inner class DisplaySlot(
        val binding: ViewGiftSenderHighlightBinding,
        // 完成当前数据显示时，准备好显示下一个数据时回调
        var onComplete: () -> Unit = {},
    ) {

        // Cleared as soon as dismiss starts, while isOccupied stays true until the exit animation
        // ends, so a leaving slot takes no merges and is not reused.
        var currentData: GiftSenderData? = null
            private set
        var isOccupied: Boolean = false
            private set

        // One Runnable instance per slot, so removeCallbacks cancels only this slot's pending
        // dismiss.
        private val dismissRunnable = Runnable { dismiss() }

        init {
            // Starting hidden and transparent makes the first show fade in from alpha 0.
            binding.root.visibility = GONE
            binding.root.alpha = 0f
        }

        // 向槽位设置数据并显示、开始自动消失计时
        fun show(data: GiftSenderData) {
            isOccupied = true
            currentData = data
            // checkSlotTime compares this start time to find the slot that has shown its data
            // longest.
            data.startTimestamp = System.currentTimeMillis()
            setData(data)
            binding.root.visibility = VISIBLE
            // Before the first layout the width is 0, so the entry is then a fade only;
            // setListener(null) below removes the listener left by an earlier dismiss, so the
            // entry animation does not fire onComplete.
            binding.root.translationX = -binding.root.width.toFloat()

            // 开始进入动画
            binding.root.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
                .start()

            // The back press is skipped when the context is not an Activity; the profile event is
            // posted either way.
            binding.root.setOnClickListener {
                (context as? Activity)?.onBackPressed()
                EventBus.getDefault()
                    .post(OpenProfileCenterEvent(data.senderUsername, data.senderName))
            }

            // 开始显示计时
            handler?.postDelayed(dismissRunnable, displayDuration())
        }

        // 更新当前数据礼物数量
        fun updateAmount(newAmount: Int) {
            currentData?.giftAmount = newAmount
            binding.tvGiftAmount.text = "x$newAmount"
        }

        // Restarts the full duration from now; while the view is detached handler is null, so no
        // dismiss is scheduled.
        fun resetTimer() {
            currentData?.startTimestamp = System.currentTimeMillis()
            handler?.run {
                removeCallbacks(dismissRunnable)
                postDelayed(dismissRunnable, displayDuration())
            }
        }

        // barrageDuration is read as milliseconds: with 0 or 1 pending, 5000 gives 5000 and 1000
        // or null gives 2000; with 2 or more pending it is always 2000.
        fun displayDuration(): Long {
            // 只有在队列小于2的情况下，才为当前数据根据barrageDuration数据计算播放时长
            if (this@GiftSenderHighlightView.pendingQueue.size < FIX_DISPLAY_DURATION_SLOTS) {
                return maxOf(currentData?.barrageDuration?.toLong() ?: 0L, QUEUE_DISPLAY_DURATION)
            }
            return QUEUE_DISPLAY_DURATION
        }

        // 隐藏槽位，播放隐藏动画，结束后回调 [onComplete]
        fun dismiss() {
            // Needed when checkSlotTime calls dismiss directly, so the scheduled dismiss does not
            // run it a second time.
            handler?.removeCallbacks(dismissRunnable)
            // The data is dropped as the exit starts, so nothing merges into a vanishing item.
            currentData = null
            binding.root.animate()
                .translationX(-binding.root.width.toFloat())
                .alpha(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.root.visibility = GONE
                        isOccupied = false
                        currentData = null
                        // Calls processQueue, so the freed slot picks up the next pending item.
                        onComplete()
                    }
                })
                .start()
        }

        // 取消显示并停止计时，直接隐藏不播放动画
        fun cancel() {
            // Unlike dismiss, no onComplete is called, so the pending list does not advance.
            handler?.removeCallbacks(dismissRunnable)
            binding.root.clearAnimation()
            binding.root.visibility = GONE
            isOccupied = false
            currentData = null
        }

        // 配置显示
        private fun setData(data: GiftSenderData) {
            // 组装数据
            binding.tvSenderName.text = data.senderName
            binding.tvGiftAmount.text = "x${data.giftAmount}"
            Glide.with(binding.ivSenderAvatar)
                .load(data.senderAvatar)
                .placeholder(R.drawable.holder_avatar)
                .error(R.drawable.holder_avatar)
                .into(binding.ivSenderAvatar)

            setGiftIcon(data)
        }

        // 设置礼物图标
        private fun setGiftIcon(data: GiftSenderData) {
            val ivGiftIcon = binding.ivGiftIcon
            // The icon URL wins over the gift type's resource; with neither, the icon is hidden.
            when {
                !data.giftIconUrl.isNullOrEmpty() -> {
                    ivGiftIcon.visibility = VISIBLE
                    val context = ivGiftIcon.context
                    Glide.with(context)
                        .load(data.giftIconUrl)
                        .into(ivGiftIcon)
                }

                data.giftType.iconRes != 0 -> {
                    ivGiftIcon.visibility = VISIBLE
                    ivGiftIcon.setImageResource(data.giftType.iconRes)
                }

                else -> {
                    ivGiftIcon.visibility = GONE
                }
            }
        }

    }

    // 显示槽位
    private val displaySlots = mutableListOf<DisplaySlot>()

    // 待显示队列
    private val pendingQueue = mutableListOf<GiftSenderData>()

    private val binding =
        ViewGiftSenderHighlightGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * highlight1 is added first, so it is filled first when both slots are free.
     */
    init {
        binding.giftSenderHighlight1.apply {
            displaySlots.add(DisplaySlot(this) {
                // 槽位完成显示时进行回调以处理队列数据
                processQueue()
            })
        }
        binding.giftSenderHighlight2.apply {
            displaySlots.add(DisplaySlot(this) {
                processQueue()
            })
        }
    }

    /**
     * 添加礼物发送者高亮数据
     * @param giftData 礼物发送者数据
     */
    fun addGiftSenderHighlight(giftData: GiftSenderData?) {
        giftData ?: return

        // 新数据先尝试直接合并
        if (tryMergeWithDisplaying(giftData)) return
        // 再尝试合并到待显示队列
        if (tryMergeWithPending(giftData)) return

        // 加入待显示队列
        pendingQueue.add(giftData)

        // 检查槽位
        checkSlotTime()

        // 优先填充空闲槽位
        processQueue()
    }

    // 尝试合并到正在显示中的槽位
    private fun tryMergeWithDisplaying(newGift: GiftSenderData): Boolean {
        // The first slot whose data can merge wins; slots that are leaving have null data and are
        // skipped.
        for (slot in displaySlots) {
            slot.currentData?.takeIf { it.canMergeWith(newGift) }?.let { existing ->
                existing.mergeWith(newGift)
                slot.updateAmount(existing.giftAmount)
                slot.resetTimer()
                return true
            }
        }
        return false
    }

    // 尝试合并到待显示队列
    private fun tryMergeWithPending(newGift: GiftSenderData): Boolean {
        // The merged item keeps its place in the list.
        pendingQueue.find { it.canMergeWith(newGift) }?.apply {
            mergeWith(newGift)
            return true
        }
        return false
    }

    // 只处理待显示队列的数据
    private fun processQueue() {
        if (pendingQueue.isEmpty()) return

        // Fills at most one slot per call; with none free the item waits for a slot's onComplete.
        val slot = displaySlots.firstOrNull { !it.isOccupied } ?: return
        val data = pendingQueue.removeAt(0)
        slot.show(data)
    }

    // 检查最早开始显示的槽位是否已超出显示时长
    private fun checkSlotTime() {
        val currentTimestamp = System.currentTimeMillis()
        // Empty slots count as now, so any showing slot sorts earlier; if the earliest slot has no
        // data nothing is done.
        val slot = displaySlots.minByOrNull {
            it.currentData?.startTimestamp ?: currentTimestamp
        } ?: return
        val currentData = slot.currentData ?: return
        // With now 10000, start 7000 and a duration of 2000, the 3000 elapsed triggers dismiss;
        // the slot frees only after its 300 ms exit.
        if (currentTimestamp - currentData.startTimestamp >= slot.displayDuration()) {
            slot.dismiss()
        }
    }

    // 释放所有资源
    fun release() {
        displaySlots.forEach { it.cancel() }
        pendingQueue.clear()
        handler?.removeCallbacksAndMessages(null)
    }
}
