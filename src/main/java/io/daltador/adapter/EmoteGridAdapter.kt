/*
 * Fills one section's emote grid. Each cell loads its emote image by name with Glide. The emote's
 * level and three adapter-wide flags decide whether the cell shows a VIP badge and a delete
 * button. Tapping delete posts an EmoteDeleteEvent with the emote's name and level on the default
 * EventBus and leaves data unchanged here. setDeleteMode and setIsOwner redraw all cells, but
 * setIsSubscribing does not, so it has to be set before the grid shows.
 */
package io.daltador.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import go.daltador.fragment.EmoteFragment
import go.daltador.type.EmoteLevel

import io.daltador.Constants.DaltaDorConstant
import io.daltador.R
import io.daltador.eventbus.EmoteDeleteEvent
import io.daltador.widget.GlideApp

import org.greenrobot.eventbus.EventBus

class EmoteGridAdapter(private val context: Context,
                       private val data: List<EmoteFragment>) : BaseAdapter() {
    private val inflater: LayoutInflater
    /**
     * Toggled by the section row's delete button in EmoteBeanAdapter.
     */
    private var deleteMode: Boolean = false
    private var isOwner: Boolean = false
    private var isSubscribing = false

    init {
        this.inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return data.size

    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        val holder: ViewHolder
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_emote, parent, false)
            holder = ViewHolder(convertView!!)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // A position past the end of data returns the row without binding it.
        val emote = data.getOrNull(position) ?: return convertView!!
        GlideApp.with(context).asBitmap().load(DaltaDorConstant.EMOTE_URL + emote.name()).into(holder.mImgEmote)

        // For VIP emotes, the badge hides for subscribers or the owner, and the delete button
        // needs both delete mode and ownership. For example, isSubscribing true, isOwner false and
        // deleteMode true gives no badge and no delete button.
        if (emote.level() == EmoteLevel.VIP_LEVEL) {
            if (isSubscribing || isOwner) {
                holder.mVip.visibility = View.GONE
            } else {
                holder.mVip.visibility = View.VISIBLE
            }
            if (deleteMode && isOwner) {
                holder.mDelete.visibility = View.VISIBLE
                holder.mDelete.setOnClickListener {
                    val emoteFragment: EmoteFragment = emote
                    EventBus.getDefault().post(EmoteDeleteEvent(emoteFragment.name(), emote.level()))
                }
            } else {
                holder.mDelete.visibility = View.GONE
                // Clearing the listener keeps a recycled cell from deleting the emote it showed
                // before.
                holder.mDelete.setOnClickListener(null)
            }
        } else {
            // Other emotes never show the badge, and anyone can delete them once delete mode is
            // on.
            holder.mVip.visibility = View.GONE
            if (deleteMode) {
                holder.mDelete.visibility = View.VISIBLE
                holder.mDelete.setOnClickListener {
                    // The emote this cell shows, even if the list has shrunk since it was bound.
                    val emoteFragment: EmoteFragment = emote
                    EventBus.getDefault().post(EmoteDeleteEvent(emoteFragment.name(), emote.level()))
                }
            } else {
                holder.mDelete.visibility = View.GONE
                holder.mDelete.setOnClickListener(null)
            }
        }

        return convertView
    }

    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        notifyDataSetChanged()
    }

    fun setIsOwner(isOwner: Boolean) {
        this.isOwner = isOwner
        notifyDataSetChanged()
    }

    fun setIsSubscribing(isSubscribing: Boolean) {
        this.isSubscribing = isSubscribing
    }


    class ViewHolder(view: View) {
        val mImgEmote: ImageView = view.findViewById(R.id.emote) as ImageView
        val mDelete: ImageView = view.findViewById(R.id.delete) as ImageView
        val mVip: ImageView = view.findViewById(R.id.vip)
    }
}
