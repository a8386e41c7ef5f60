/*
 * Binds ClipBean items for the clip management screen. The MeType given at construction decides
 * for every row whether a picked star can appear. Each bind also loads a resized, rounded
 * thumbnail. It then fills in the description, the upvote and view counts, the clipper name
 * through a formatted string resource, and the creation time.
 */
package io.daltador.adapter

import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.daltador.R
import io.daltador.activity.ClipMgtActivity
import io.daltador.bean.ClipBean
import io.daltador.util.FormatUtil
import io.daltador.util.ImageUtil
import io.daltador.util.ScreenUtil
import io.daltador.widget.GlideApp

import java.util.ArrayList

class ClipMgtAdapter(val type: ClipMgtActivity.MeType) :
    BaseQuickAdapter<ClipBean, BaseViewHolder>(R.layout.item_clip_mgt_new, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: ClipBean) {

        GlideApp.with(context)
            .load(ImageUtil.SIHResize(item.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN))
            .placeholder(R.drawable.btn_gray_light_solid)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2Px(5)))
            .into(helper.getView(R.id.thumbnail) as ImageView)

        // In ME_HIGHLIGHT mode the star shows only for picked clips, and in ME_CLIP mode it is
        // always gone. Any other type leaves the star as the recycled holder had it.
        when(type) {
            ClipMgtActivity.MeType.ME_HIGHLIGHT -> {
                // The view is made visible first, so a holder recycled from an unpicked row can
                // show the star again.
                helper.setGone(R.id.picked, false)
                if ((item.picked)) {
                    helper.setImageResource(R.id.picked, R.drawable.ic_star_daltador_sm_new)
                } else {
                    helper.setGone(R.id.picked, true)
                }
            }
            ClipMgtActivity.MeType.ME_CLIP -> {
                helper.setGone(R.id.picked, true)
            }
            else -> {}
        }

        helper.setText(R.id.description, item.description)

        helper.setVisible(R.id.upvoteLayout, true)
        helper.setText(R.id.upvote, FormatUtil.numWithSuffixC(item.upvotes))
        helper.setText(R.id.view, FormatUtil.numWithSuffix(item.views))
        // The clipper string resource takes the display name as its format argument.
        helper.setText(R.id.clipper, String.format(context.getString(R.string.clipper), item.clippedBy.displayname))
        helper.setText(R.id.time, FormatUtil.formatDateTime(item.createdAt))
    }

}
