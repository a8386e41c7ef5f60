/*
 * Renders ClipFragment results as channel clip rows. Each row gets a resized, center-cropped and
 * rounded thumbnail, the description, compact upvote and view counts, the clipper's display name
 * and the creation time. The adapter starts with an empty list. Every bind sets each view
 * explicitly, because recycled holders keep state from the items they showed before.
 */
package io.daltador.adapter

import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import go.daltador.fragment.ClipFragment

import io.daltador.R
import io.daltador.util.FormatUtil
import io.daltador.util.ImageUtil
import io.daltador.util.ScreenUtil
import io.daltador.widget.GlideApp

import java.util.ArrayList

class ClipChannelAdapter :
    BaseQuickAdapter<ClipFragment, BaseViewHolder>(R.layout.item_clip_channel_new, ArrayList()) {


    override fun convert(helper: BaseViewHolder, item: ClipFragment) {

        // The row's layout position decides the divider: position 0 hides it and every later row
        // shows it. Both branches are set because holders are recycled.
        val pos = helper.layoutPosition
        if (pos == 0) {
            helper.setVisible(R.id.divider, false)
        } else {
            helper.setVisible(R.id.divider, true)
        }

        // The selection marker is hidden on every row in this list.
        helper.setVisible(R.id.selected, false)

        GlideApp.with(context)
            .load(ImageUtil.SIHResize(item.thumbnailUrl(), ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN))
            .placeholder(R.drawable.btn_gray_light_solid)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2Px(5)))
            .into(helper.getView(R.id.thumbnail) as ImageView)

        helper.setText(R.id.description, item.description())

        helper.setVisible(R.id.upvoteLayout, true)
        helper.setText(R.id.upvote, FormatUtil.numWithSuffixC(item.upvotes()))
        helper.setText(R.id.view, FormatUtil.numWithSuffix(item.views()))

        helper.setText(
            R.id.clipper, "by " + item.clippedBy().fragments().clipUserFragment().displayname()
        )

        // createdAt() is converted with toLong() before it is handed to the date formatter.
        helper.setText(R.id.time, FormatUtil.formatDateTime(item.createdAt().toLong()))
    }
}
