/*
 * Binds CenterVideosInfo items to item_clip_channel_new rows and tracks one selected video by its
 * id. Each bind hides the divider on the first row and the upvote area on all rows, shows the sub
 * tag only for videoType 1, and marks the row whose id equals the selected id. It then loads the
 * thumbnail and text as ReplayAdapter does. setSelected changes the id and rebinds all rows, and
 * getSelectedPosition maps an id back to its list index.
 */
package io.daltador.adapter

import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.daltador.R
import io.daltador.bean.video.CenterVideosInfo
import io.daltador.util.FormatUtil
import io.daltador.util.ImageUtil
import io.daltador.util.ScreenUtil
import io.daltador.widget.GlideApp

class ReplayNewAdapter : BaseQuickAdapter<CenterVideosInfo, BaseViewHolder>(R.layout.item_clip_channel_new, ArrayList()) {

    var id: String

    init {
        id = ""
    }

    override fun convert(helper: BaseViewHolder, item: CenterVideosInfo) {

        // Holders are reused, so both branches set the divider explicitly; only layoutPosition 0
        // ends up without one.
        if (helper.layoutPosition == 0) {
            helper.setVisible(R.id.divider, false)
        } else {
            helper.setVisible(R.id.divider, true)
        }
        helper.setVisible(R.id.upvoteLayout, false)


        try {
            helper.setVisible(R.id.subTagLayout, item.videoType == 1)
        } catch (e: Exception) {

        }

        // Setting the marker in both branches clears it from a recycled holder that last showed
        // the previously selected item.
        if (item.id == id) {
            helper.setVisible(R.id.selected, true)
        } else {
            helper.setVisible(R.id.selected, false)
        }
        val imageLoader = GlideApp.with(context)
                .load(ImageUtil.SIHResize(item.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN))
                .placeholder(R.drawable.btn_gray_light_solid)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2Px(5)))
        imageLoader.into(helper.getView<ImageView>(R.id.thumbnail))
        helper.setText(R.id.description, item.title)
        helper.setText(R.id.view, FormatUtil.numWithSuffix(Integer.valueOf(item.viewCount), context))
        helper.setText(R.id.time, "${FormatUtil.formatDate(item.createdAt)}, ${FormatUtil.formatLength(item.length)}")

    }

    /**
     * Rebinding every row is what moves the marker: the old row compares false and the new one
     * true on the next convert.
     */
    fun setSelected(id: String) {
        this.id = id
        notifyDataSetChanged()
    }

    /**
     * Returns the index of the first item whose id matches, or 0 when none does, so a miss looks
     * like the first row: with ids a, b, c, c gives 2 and z gives 0.
     */
    fun getSelectedPosition(id: String): Int {
        // The return inside the inline forEachIndexed lambda leaves getSelectedPosition itself,
        // ending the scan at the first match.
        data.forEachIndexed { i, it ->
            if (it.id == id)
                return i
        }

        return 0
    }

}
