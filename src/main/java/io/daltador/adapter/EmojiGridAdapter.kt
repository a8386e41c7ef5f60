/*
 * Fills a grid of emoji images. Each string in data is appended to a fixed URL base and loaded by
 * Glide into a recycled cell. The one showSub flag given at construction shows or hides a badge on
 * every cell.
 */
package io.daltador.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide

import io.daltador.Constants.DaltaDorConstant
import io.daltador.R

class EmojiGridAdapter(private val context: Context,
                       private val data: List<String>,
                       private val showSub : Boolean): BaseAdapter() {

    private val inflater: LayoutInflater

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

    /**
     * Reuses a recycled row through the ViewHolder kept in its tag, and inflates a new row only
     * when convertView is null.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView : View? = convertView
        val holder: ViewHolder
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_emoji, parent, false)
            holder = ViewHolder(convertView!!)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        Glide.with(context).load(DaltaDorConstant.EMOJI_URL+data[position]).into(holder.mImgEmoji)
        // showSub is the same for all positions, so every cell gets the same badge visibility.
        if (showSub) {
            holder.mVip.visibility = View.VISIBLE
        } else {
            holder.mVip.visibility = View.GONE
        }

        return convertView
    }

    class ViewHolder(view: View) {
        val mImgEmoji: ImageView = view.findViewById(R.id.emoji_img) as ImageView
        val mVip : ImageView = view.findViewById(R.id.vip)
    }
}
