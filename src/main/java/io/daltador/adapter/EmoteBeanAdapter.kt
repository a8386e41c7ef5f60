/*
 * Binds each emote section (favorites, channel or global) into a list row that holds its own
 * GridView of emotes. For every bind, convert builds a fresh EmoteGridAdapter and EmotionPreview
 * over that section's emotes. It then sets the title and which controls show from the section
 * level and the fragment's emote mode, and wires the row's delete toggle to the inner adapter's
 * delete mode. The subscription flag is copied into each inner adapter at bind time.
 */
package io.daltador.adapter

import android.view.View
import android.widget.GridView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.daltador.Constants.EmoteConstant
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.bean.EmojiLevel
import io.daltador.bean.EmoteBean
import io.daltador.fragment.ChatEmoteFragment
import io.daltador.util.EmotionPreview
import io.daltador.util.UserUtil

class EmoteBeanAdapter(data:MutableList<EmoteBean>, private val emoteFragment: ChatEmoteFragment) : BaseQuickAdapter<EmoteBean, BaseViewHolder>(R.layout.item_emote_bean, data) {

    private var isSubscribing = false

    /**
     * Does not refresh the list, so rows already bound keep the old value until they are bound
     * again.
     */
    fun setIsSubscribing(isSubscribing: Boolean) {
        this.isSubscribing = isSubscribing
    }

    override fun convert(helper: BaseViewHolder, item: EmoteBean) {
        val grid = helper.getView<GridView>(R.id.grid_view)
        // A new inner adapter per bind means delete mode and owner state never carry over from an
        // earlier bind of this row.
        val adapter = EmoteGridAdapter(context, item.emotes)
        adapter.setIsSubscribing(isSubscribing)
        val emotionPreview = EmotionPreview(emoteFragment.activity,
                emoteFragment,
                item.emotes)

        when (item.level) {
            EmojiLevel.MINE -> {
                helper.setText(R.id.title, context.getString(R.string.Favorite))

                if (item.emotes.size == 0) {
                    helper.setGone(R.id.empty_view, false)
                    helper.setGone(R.id.delete, true)
                } else {
                    helper.setGone(R.id.empty_view, true)
                    helper.setGone(R.id.delete, false)

                    // When mEmoteMode is null this block is skipped, and the overlay and grid
                    // listeners are not touched for this row. Favorites are disabled if all emotes
                    // or just favorites are switched off. In that case clicks and long clicks are
                    // removed and the overlay text names the section.
                    emoteFragment.mEmoteMode?.let {
                        if (it.NoAllEmote() || it.NoMineEmote()) {
                            helper.setGone(R.id.disable_lay, false)
                            val format = context.getString(R.string.emote_disabled)
                            val message = String.format(format, context.getString(R.string.Favorite))
                            helper.setText(R.id.disable_txt, message)
                            grid.onItemClickListener = null
                            grid.setOnItemLongClickListener(null)
                        }else{
                            helper.setGone(R.id.disable_lay, true)
                            grid.onItemClickListener = emotionPreview
                            grid.setOnItemLongClickListener(emotionPreview)
                        }
                    }

                }
            }
            EmojiLevel.CHANNEL -> {
                helper.setText(R.id.title, context.getString(R.string.Channel))
                // The delete toggle appears only when the fragment has a room role and UserUtil
                // confirms that the current user holds it.
                if (emoteFragment.mRoomRole != null && UserUtil.getInstance().hasRoomRole(emoteFragment.mRoomRole)) {
                    helper.setGone(R.id.delete, false)
                } else {
                    helper.setGone(R.id.delete, true)
                }
                helper.setGone(R.id.empty_view, true)

                emoteFragment.mEmoteMode?.let {
                    // Channel emotes are disabled only by the all-emotes switch.
                    if (it.NoAllEmote()) {
                        helper.setGone(R.id.disable_lay, false)
                        val format = context.getString(R.string.emote_disabled)
                        val message = String.format(format, context.getString(R.string.Channel))
                        helper.setText(R.id.disable_txt, message)
                        grid.onItemClickListener = null
                        grid.setOnItemLongClickListener(null)
                    }else{
                        helper.setGone(R.id.disable_lay, true)
                        grid.onItemClickListener = emotionPreview
                        grid.setOnItemLongClickListener(emotionPreview)
                    }
                }

                // Owner status needs a logged-in user whose username equals the fragment's
                // username. The inner adapter uses it to allow VIP deletes and to hide VIP badges.
                var user = UserUtil.getInstance().user
                adapter.setIsOwner(user != null && user.username == emoteFragment.username)
            }
            EmojiLevel.GLOBAL -> {
                helper.setText(R.id.title, context.getString(R.string.Global))
                helper.setGone(R.id.delete, true)
                helper.setGone(R.id.empty_view, true)

                emoteFragment.mEmoteMode?.let {
                    // Global emotes are disabled by either the all-emotes switch or the global
                    // switch.
                    if (it.NoAllEmote() || it.NoGlobalEmote()) {
                        helper.setGone(R.id.disable_lay, false)
                        val format = context.getString(R.string.emote_disabled)
                        val message = String.format(format, context.getString(R.string.Global))
                        helper.setText(R.id.disable_txt, message)
                        grid.onItemClickListener = null
                        grid.setOnItemLongClickListener(null)
                    }else{
                        helper.setGone(R.id.disable_lay, true)
                        grid.onItemClickListener = emotionPreview
                        grid.setOnItemLongClickListener(emotionPreview)
                    }
                }
            }
            else -> {}
        }
        var deleteView = helper.getView<View>(R.id.delete)
        // Cleared on every bind, so a recycled row never starts in delete mode. Each tap flips the
        // selection and mirrors it into the inner adapter.
        deleteView.setSelected(false)
        deleteView.setOnClickListener {
            deleteView.setSelected(!deleteView.isSelected)
            if (deleteView.isSelected) {
                adapter.setDeleteMode(true)
            } else {
                adapter.setDeleteMode(false)
            }
        }
        // Column count follows orientation. The adapter's context must be a BaseActivity, or this
        // cast throws.
        grid.numColumns = if ((context as BaseActivity).isPortrait())
            EmoteConstant.EMOTE_PORTRAIT_NUM
        else
            EmoteConstant.EMOTE_LANDSCAPE_NUM
        grid.adapter = adapter
        grid.setOnTouchListener(emotionPreview)

    }

    /**
     * Removes every channel section through the iterator, so removal during the walk is allowed.
     * No notify call is made here, so the caller refreshes the list.
     */
    fun removeChannelItem() {
        val iter = data.iterator()

        while (iter.hasNext()) {
            val str = iter.next()
            if (str.level ==EmojiLevel.CHANNEL) {
                iter.remove()
            }
        }
    }

    /**
     * Returns the index of the first section with the given level, or -1 if there is none. The
     * return inside forEachIndexed leaves the whole function because the lambda is inlined.
     */
    fun getPosByLevel(level:EmojiLevel): Int {
        data.forEachIndexed { index, item ->
            if(item.level == level){
                return index
            }
        }
        return -1
    }
}
