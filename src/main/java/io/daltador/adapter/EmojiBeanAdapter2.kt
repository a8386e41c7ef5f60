/*
 * Shows one avatar image per emoji section, loaded with Glide from the bean's userAvatar. GLOBAL
 * sections, and SUBBED sections whose streamer equals the streamer property, are collapsed to zero
 * size. removeChannelItem, removeSubbedItems and getPosByLevel edit or search the backing list the
 * same way as in EmojiBeanAdapter.
 */
package io.daltador.adapter

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.daltador.R
import io.daltador.bean.EmojiBean
import io.daltador.bean.EmojiLevel
import io.daltador.fragment.BasePlayerFragment
import io.daltador.util.ScreenUtil

class EmojiBeanAdapter2(data: MutableList<EmojiBean>,  private val playerFragment: BasePlayerFragment?) :
    BaseQuickAdapter<EmojiBean, BaseViewHolder>(R.layout.item_emoji_bean_2, data) {
    private var isSub = false
    /**
     * convert compares this with each bean's streamer, so after changing it, rows must be rebound
     * to be hidden or shown again.
     */
    var streamer: String? = null
    private val dp8 = ScreenUtil.dp2Px(8)
    private val dp16 = ScreenUtil.dp2Px(16)
    private val dp60 = ScreenUtil.dp2Px(60)
    /**
     * Captured once from the list size at construction; later removals do not change it.
     */
    var seeSize = 0
        private set

    init {
        seeSize = data.size
    }

    override fun convert(holder: BaseViewHolder, item: EmojiBean) {
        val layoutParams = holder.itemView.layoutParams
        // && binds tighter than ||, so GLOBAL is hidden whatever its streamer, and SUBBED is
        // hidden only when its streamer matches. For example, with streamer "a", SUBBED/"a" is
        // hidden and SUBBED/"b" is shown.
        if (item.level == EmojiLevel.GLOBAL || item.level == EmojiLevel.SUBBED && item.streamer == streamer) {
            holder.itemView.visibility = View.GONE
            layoutParams.width = 0
            layoutParams.height = 0
        } else {
            // Visible items wrap their content width, unlike the full-width rows of
            // EmojiBeanAdapter.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.itemView.visibility = View.VISIBLE
        }

        holder.itemView.layoutParams = layoutParams
        Glide.with(context).load(item.userAvatar).into(holder.getView<ImageView>(R.id.itemIv))
    }

    fun setIsSub(isSub: Boolean) {
        this.isSub = isSub
    }

    /**
     * Removes just the first CHANNEL section without notifying, so the caller must refresh.
     */
    fun removeChannelItem() {
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean.level === EmojiLevel.CHANNEL) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * Removes every SUBBED section, then redraws all rows.
     */
    fun removeSubbedItems() {
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean.level === EmojiLevel.SUBBED) {
                iterator.remove()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Compares levels by identity and returns the first match's index, or -1.
     */
    fun getPosByLevel(level: EmojiLevel): Int {
        for ((i, bean) in data.withIndex()) {
            if (bean.level === level) {
                return i
            }
        }
        return -1
    }

    private fun showSubDialog() {
        val builder = AlertDialog.Builder(
            context, R.style.BlueDialog
        )
        builder.setCancelable(true)
        builder.setMessage(context.getString(R.string.sub_only_emoji))
        builder.setPositiveButton(
            context.getString(R.string.subscribe)
        ) { dialog, which ->
            dialog.dismiss()
            if(playerFragment != null && playerFragment.getmBtnSub() != null) {
                playerFragment.getmBtnSub()!!.performClick()
            }
        }
        builder.setNegativeButton(
            context.getString(R.string.cancel)
        ) { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        val window = dialog.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        if(playerFragment != null && playerFragment.isAdded) {
            dialog.show()
        }
        // The button only exists once the dialog has been shown
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.blue))
    }
}
