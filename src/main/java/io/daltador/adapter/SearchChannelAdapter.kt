/*
 * Binds channel search results to rows showing a small avatar, a partner badge, the display name,
 * the follower count and, for live or rerun channels, the category. Every bind either sets or
 * clears each optional view. This matters because BaseQuickAdapter recycles rows, and otherwise a
 * previous item's badge, category, red border or rerun tag would stay visible.
 */
package io.daltador.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import go.daltador.type.PartnerStatus

import io.daltador.R
import io.daltador.bean.SearchChannelBean
import io.daltador.util.ImageUtil
import io.daltador.widget.GlideApp

class SearchChannelAdapter : BaseQuickAdapter<SearchChannelBean, BaseViewHolder>(R.layout.item_search_channel, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: SearchChannelBean) {
        val user = item.user

        val imageView = helper.getView<CircleImageView>(R.id.avatar)

        GlideApp.with(context).load(ImageUtil.SIHResize(user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL)).placeholder(R.drawable.holder_avatar).into(imageView)

        // Global partners get the globe badge, while suspended global partners and verified
        // partners share the verified badge. Any other status hides the badge.
        if (user.partnerStatus() === PartnerStatus.GLOBAL_PARTNER) {
            helper.setImageResource(R.id.verified, R.drawable.ic_global)
            helper.setGone(R.id.verified, false)
        } else if (user.partnerStatus() === PartnerStatus.GLOBAL_PARTNER_SUSPENDED || user.partnerStatus() === PartnerStatus.VERIFIED_PARTNER) {
            helper.setImageResource(R.id.verified, R.drawable.ic_verified)
            helper.setGone(R.id.verified, false)
        } else {
            helper.setGone(R.id.verified, true)
        }

        helper.setText(R.id.display_name, user.displayname())
        // follower_info is a format string filled with the total follower count, so a count of
        // 1200 goes into its placeholder.
        val followStr = String.format(context.getString(R.string.follower_info), user.followers().totalCount())
        helper.setText(R.id.follower, followStr)
        // A rerun is handled like a live channel for the category label and the red avatar border.
        // Only the rerun tag tells the two apart.
        if (item.isLive || item.isRerun) {
            helper.setGone(R.id.category, false)
            helper.setText(R.id.category, item.category)
            imageView.borderColor = ContextCompat.getColor(context, R.color.red)
            if (item.isRerun)
                helper.setGone(R.id.rerun, false)
            else
                helper.setGone(R.id.rerun, true)
        } else {
            helper.setGone(R.id.category, true)
            helper.setText(R.id.category, null)
            imageView.borderColor = ContextCompat.getColor(context, android.R.color.transparent)
            helper.setGone(R.id.rerun, true)
        }
    }
}
