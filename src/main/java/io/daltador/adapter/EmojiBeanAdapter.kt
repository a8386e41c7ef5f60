/*
 * Lists emoji sections, one per EmojiBean, each with a title naming its streamer and a GridView of
 * its emojis. A SUBBED section whose streamer equals the current streamer is collapsed to zero
 * size. Channel-level emojis are locked until setIsSub(true): tapping one opens a dialog that can
 * click the player fragment's subscribe button. Any other tap posts an EmojiEvent on the default
 * EventBus.
 */
package io.daltador.adapter

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.daltador.Constants.EmoteConstant
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.bean.EmojiBean
import io.daltador.bean.EmojiLevel
import io.daltador.eventbus.EmojiEvent
import io.daltador.fragment.BasePlayerFragment
import io.daltador.util.ScreenUtil
import org.greenrobot.eventbus.EventBus
import android.widget.GridView

class EmojiBeanAdapter(data: MutableList<EmojiBean>, playerFragment: BasePlayerFragment?) :
    BaseQuickAdapter<EmojiBean, BaseViewHolder>(R.layout.item_emoji_bean, data) {
    /**
     * The grid's locked look is set from this at bind time, but the click listener reads it again
     * on each tap, so after a change the look lags until rows are rebound.
     */
    private var isSub = false
    private val playerFragment: BasePlayerFragment?
    private var streamer: String? = null
    private val dp8 = ScreenUtil.dp2Px(8)
    private val dp16 = ScreenUtil.dp2Px(16)
    private val dp60 = ScreenUtil.dp2Px(60)

    init {
        this.playerFragment = playerFragment
    }

    protected override fun convert(holder: BaseViewHolder, item: EmojiBean) {
        val layoutParams = holder.itemView.layoutParams
        // Hidden sections keep their holder but get zero width and height so they leave no gap;
        // the else branch restores size and visibility for a recycled holder.
        if (item.level == EmojiLevel.SUBBED && item.streamer == streamer) {
            holder.itemView.visibility = View.GONE
            layoutParams.width = 0
            layoutParams.height = 0
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.itemView.visibility = View.VISIBLE
        }

        holder.itemView.layoutParams = layoutParams
        //设置item的padding
        if (holder.adapterPosition == data.size-1 ) {
            holder.itemView.setPadding(dp16,dp8,dp16,dp60)
        }else{
            holder.itemView.setPadding(dp16,dp8,dp16,dp8)
        }
        holder.setText(R.id.streamer_txt, context.getString(R.string.emoji_title, item.streamer))
        val gridView = holder.getView<GridView>(R.id.grid_view)
        // Assumes the adapter's context is a BaseActivity; otherwise the cast throws
        // ClassCastException.
        val mActivity = context as BaseActivity
        gridView.setOnItemClickListener(null)
        gridView.numColumns = if (mActivity.isPortrait) EmoteConstant.EMOJI_PORTRAIT_NUM else EmoteConstant.EMOJI_LANDSCAPE_NUM
        if(item.level == EmojiLevel.CHANNEL) {
            gridView.adapter = EmojiGridAdapter(context, item.emojis, !isSub)
        } else {
            gridView.adapter = EmojiGridAdapter(context, item.emojis, false)
        }

        // The listener captures this row's item, so index i maps into item.emojis, and each entry
        // is cast to String as the emoji name.
        gridView.setOnItemClickListener { _, view, i, _ ->
            if (item.level == EmojiLevel.CHANNEL && !isSub) {
                showSubDialog()
            } else {
                val emojiName = item.emojis[i] as String
                EventBus.getDefault().post(EmojiEvent(emojiName))
            }
        }

    }

    fun setStreamer(streamer: String?) {
        this.streamer = streamer
    }

    fun setIsSub(isSub: Boolean) {
        this.isSub = isSub
    }

    /**
     * Removes only the first CHANNEL section and, unlike removeSubbedItems, does not notify, so
     * the caller must refresh the list.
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
     * Levels are compared by identity; returns the index of the first matching section, or -1 if
     * there is none.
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
            if(playerFragment != null && playerFragment!!.getmBtnSub() != null) {
                playerFragment!!.getmBtnSub()!!.performClick()
            }
        }
        builder.setNegativeButton(
            context.getString(R.string.cancel)
        ) { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        val window = dialog.window
        // Clears the dim flag so the player behind stays undimmed; dialog.window is assumed
        // non-null right after create.
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The dialog is shown only while the player fragment is attached, and never when the
        // fragment is null.
        if(playerFragment != null && playerFragment!!.isAdded) {
            dialog.show()
        }
        // The button only exists once the dialog has been shown
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.blue))
    }
}
