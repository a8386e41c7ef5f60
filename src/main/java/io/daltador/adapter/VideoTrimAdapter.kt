/*
 * Shows a strip of video thumbnails held through soft references, which lets the garbage collector
 * free them under memory pressure. add appends one frame and refreshes the list. getView reuses
 * rows through a holder and draws a frame only if its bitmap is still alive. The list may start
 * out null, and in that case the first add creates it.
 */
package io.daltador.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import io.daltador.R

import java.lang.ref.SoftReference

class VideoTrimAdapter(
        private val mContext: Context,
        private var mBitmaps: ArrayList<SoftReference<Bitmap>>?) : BaseAdapter() {
    /**
     * A null list counts as zero items, so no rows are requested before the first add.
     */
    private val itemCount: Int
        get() = if (mBitmaps == null) 0 else mBitmaps!!.size

    fun add(data: SoftReference<Bitmap>) {
        if (mBitmaps == null) {
            mBitmaps = ArrayList<SoftReference<Bitmap>>()
        }
        mBitmaps!!.add(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return itemCount
    }

    /**
     * Returns the position itself rather than the bitmap or its reference.
     */
    override fun getItem(position: Int): Any {
        return position

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * position stays within the list because getCount reports its size. With a null list the count
     * is zero, so this method is never reached.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View

        val holder: ViewHolder

        if (convertView == null) {
            holder = ViewHolder()

            view = LayoutInflater.from(mContext).inflate(R.layout.item_video_thumbnail, parent, false)

            holder.thumbImage = view.findViewById<View>(R.id.tailor_img) as ImageView

            view.tag = holder

        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // The bitmap may already have been reclaimed through its soft reference
        val bitmap = mBitmaps!!.get(position).get()
        if (bitmap != null) {
            holder.thumbImage.setImageBitmap(bitmap)
        }

        return view
    }

    inner class ViewHolder {
        lateinit var thumbImage: ImageView
    }
}
