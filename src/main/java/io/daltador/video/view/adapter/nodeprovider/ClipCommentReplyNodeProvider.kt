/*
 * Binds one reply row the way top-level comments are bound, but with no reply area: avatar,
 * partner badge, name, a time from createdAt, text with an @mention prefix, and the heart icon for
 * the like state. The adapter routes only TYPE_COMMENT_REPLY nodes here. convert unwraps the
 * ClipCommentReplyItem and hands its bean to setData, which sets each view on every branch so
 * recycled rows show no leftovers.
 */
package io.daltador.video.view.adapter.nodeprovider

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import go.daltador.type.PartnerStatus
import io.daltador.R
import io.daltador.bean.ClipCommentBean
import io.daltador.util.DateUtils
import io.daltador.util.ImageUtil
import io.daltador.util.LinkUtil
import io.daltador.video.data.model.vo.ClipCommentReplyItem
import io.daltador.video.view.adapter.ClipCommentAdapter
import io.daltador.widget.GlideApp

class ClipCommentReplyNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() {
            return ClipCommentAdapter.TYPE_COMMENT_REPLY
        }
    override val layoutId: Int
        get() {
            return R.layout.item_clip_comment_reply
        }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Any other node class under TYPE_COMMENT_REPLY makes this cast throw.
        val reply = item as ClipCommentReplyItem
        val data = reply.reply

        setData(helper, data)
    }

    private fun setData(helper: BaseViewHolder, data: ClipCommentBean) {

        // The avatar URL is resized to the small avatar size, and holder_avatar shows until the
        // image loads.
        GlideApp.with(context)
                .load(ImageUtil.SIHResize(data.author.avatar, ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(helper.getView<ImageView>(R.id.avatar))

        // Badge rule: GLOBAL_PARTNER gives ic_global, GLOBAL_PARTNER_SUSPENDED or VERIFIED_PARTNER
        // give ic_verified, and anything else hides it.
        if (data.author.partnerStatus == PartnerStatus.GLOBAL_PARTNER) {
            helper.setImageResource(R.id.verified, R.drawable.ic_global)
            helper.setGone(R.id.verified, false)
        } else if (data.author.partnerStatus == PartnerStatus.GLOBAL_PARTNER_SUSPENDED || data.author.partnerStatus == PartnerStatus.VERIFIED_PARTNER) {
            helper.setImageResource(R.id.verified, R.drawable.ic_verified)
            helper.setGone(R.id.verified, false)
        } else {
            helper.setGone(R.id.verified, true)
        }


        helper.setText(R.id.name, data.author.displayname)
        helper.setText(R.id.time, DateUtils.formatTimeGap(context, data.createdAt))
        helper.setText(R.id.like_count, "")

        // Adds like_count to this provider's clickable child ids on each bind, so its taps reach
        // the child click handling.
        addChildClickViewIds(R.id.like_count)

        if(data.replyTo == null) {
            helper.setText(R.id.content, data.content)
        }else {
            val basicMessage = SpannableStringBuilder()
            // Example: replyTo Ann and content ok give "@Ann ok". The builder holds whatever
            // LinkUtil writes into it from that span, and it becomes the content text.
            val span = SpannableString("@${data.replyTo.displayname} ${data.content}")
            LinkUtil.handleClipCommentLink(context, basicMessage, span, helper.getView<TextView>(R.id.content))
            helper.setText(R.id.content, basicMessage)
        }

        val likeView = helper.getView<TextView>(R.id.like_count)
        if(data.liked) {
            likeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_heart_daltador_new,0,0)
        }else {
            likeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_heart_white_new,0,0)
        }

    }

}
