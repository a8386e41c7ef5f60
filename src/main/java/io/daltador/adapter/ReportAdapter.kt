/*
 * Feeds a ListView with report rows, turning each ReportItem into a sentence about a follow, a
 * subscription or a subscription anniversary, shown with up to two avatars and a more marker.
 * getView inflates item_report only when there is no view to recycle, keeps the child views in a
 * ViewHolder stored on the row's tag, and picks a single or multi string by extraCount. setMulti
 * and setSingle wrap that sentence in a SpannableString with the display name, and in the multi
 * case the count, in bold. Each path through the avatar block sets both optional views'
 * visibility, so a recycled row does not keep another item's state.
 */
package io.daltador.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import io.daltador.R
import io.daltador.bean.ReportItem
import io.daltador.util.ImageUtil
import io.daltador.widget.GlideApp

class ReportAdapter(private val context: Context, private val data: List<ReportItem>) : BaseAdapter() {
    /**
     * Fetched once from the context and reused for every row that has to be inflated.
     */
    private val mInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        var convertView = convertView

        // With no view to recycle, the layout is inflated and its children looked up once;
        // recycled rows take the cached holder from the tag instead.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_report, parent, false)
            holder = ViewHolder()
            holder.content = convertView!!.findViewById(R.id.content)
            holder.avatar1_img = convertView.findViewById(R.id.avatar1_img)
            holder.avatar2_img = convertView.findViewById(R.id.avatar2_img)
            holder.avatar_more = convertView.findViewById(R.id.avatar_more)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val item = getItem(position) as ReportItem
        when (item.type) {
            // An extraCount above 0 selects the multi string, which also takes the count as its
            // second format argument; 0 or less selects the single string.
            ReportItem.ReportType.REPORT_FOLLOW -> if (item.extraCount > 0) {
                val s = String.format(context.getString(R.string.report_follow_multi), item.displayname, item.extraCount)
                setMulti(holder, item, s)
            } else {
                val s = String.format(context.getString(R.string.report_follow_single), item.displayname)
                setSingle(holder, item, s)
            }
            ReportItem.ReportType.REPORT_SUB -> if (item.extraCount > 0) {
                val s = String.format(context.getString(R.string.report_sub_multi), item.displayname, item.extraCount)
                setMulti(holder, item, s)
            } else {
                val s = String.format(context.getString(R.string.report_sub_single), item.displayname)
                setSingle(holder, item, s)
            }
            ReportItem.ReportType.REPORT_SUB_ANIV -> if (item.extraCount > 0) {
                val s = String.format(context.getString(R.string.report_sub_aniv_multi), item.displayname, item.extraCount)
                setMulti(holder, item, s)
            } else {
                val s = String.format(context.getString(R.string.report_sub_aniv_single), item.displayname)
                setSingle(holder, item, s)
            }
        }

        //*************** Glide *****************
        val requestManager = GlideApp.with(context)

        //Avatar
        val requestBuilder = requestManager
                .load(ImageUtil.SIHResize(item.avatar1, ImageUtil.SIH_RESIZE_AVATAR_MINI))
                .placeholder(R.drawable.holder_avatar)
        requestBuilder.into(holder.avatar1_img)

        // Avatars by extraCount: 0 shows only the first, 1 adds the second, and 2 or more also
        // shows the more marker.
        if (item.extraCount >= 1) {
            holder.avatar2_img.visibility = View.VISIBLE
            val requestBuilder2 = requestManager
                    .load(ImageUtil.SIHResize(item.avatar2, ImageUtil.SIH_RESIZE_AVATAR_MINI))
                    .placeholder(R.drawable.holder_avatar)
            requestBuilder2.into(holder.avatar2_img)
            if (item.extraCount >= 2) {
                holder.avatar_more.visibility = View.VISIBLE
            } else {
                holder.avatar_more.visibility = View.GONE
            }
        } else {
            holder.avatar2_img.visibility = View.GONE
            holder.avatar_more.visibility = View.GONE
        }

        return convertView
    }


    /**
     * Holds one row's four child views so findViewById runs only when the row is first inflated.
     */
    private class ViewHolder {
        lateinit var content: TextView
        lateinit var avatar1_img: ImageView
        lateinit var avatar2_img: ImageView
        lateinit var avatar_more: ImageView
    }


    /**
     * The formatted text must contain the display name and the count's digits verbatim, since a -1
     * index from indexOf or lastIndexOf makes setSpan throw.
     */
    private fun setMulti(holder: ViewHolder, item: ReportItem, full: String) {
        val string = SpannableString(full)
        var i = full.indexOf(item.displayname)
        string.setSpan(StyleSpan(Typeface.BOLD), i, i + item.displayname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // lastIndexOf takes the last match, so in a text such as "user3 and 3 others" with count 3
        // the span starts at 10, not at the 3 inside the name at 4.
        i = full.lastIndexOf(item.extraCount.toString())
        string.setSpan(StyleSpan(Typeface.BOLD), i, i + item.extraCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.content.text = string
    }

    /**
     * Bolds only the display name, under the same rule that the name must appear in the text.
     */
    private fun setSingle(holder: ViewHolder, item: ReportItem, full: String) {

        val string = SpannableString(full)
        val i = full.indexOf(item.displayname)
        string.setSpan(StyleSpan(Typeface.BOLD), i, i + item.displayname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        holder.content.text = string
    }
}
