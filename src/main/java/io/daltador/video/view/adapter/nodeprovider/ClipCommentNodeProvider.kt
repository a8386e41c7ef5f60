/*
 * Binds one top-level comment row: avatar, partner badge, author name, a time from createdAt, text
 * with an @mention prefix when it answers someone, a heart icon for the like state, and a reply
 * area shown only when the comment has replies. The adapter hands this provider only nodes of
 * TYPE_COMMENT, and convert unwraps the ClipCommentItem and passes its bean to setData. Each view
 * is set on both branches of every check, so a recycled row keeps nothing from the comment it
 * showed before.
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
import io.daltador.video.data.model.vo.ClipCommentItem
import io.daltador.video.view.adapter.ClipCommentAdapter
import io.daltador.widget.GlideApp

class ClipCommentNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int get() { return ClipCommentAdapter.TYPE_COMMENT }
    override val layoutId: Int get() { return R.layout.item_clip_comment }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Throws ClassCastException if a node of another class carries TYPE_COMMENT.
        val itemCopy = item as ClipCommentItem
        val data = itemCopy.comment

        setData(helper, data)

        if(data.hasReplies)
        helper.setGone(R.id.reply_lay,false)
        else
            helper.setGone(R.id.reply_lay,true)
    }

    private fun setData(helper: BaseViewHolder, data: ClipCommentBean) {

        // The avatar URL is resized to the small avatar size first, and holder_avatar shows until
        // the image loads.
        GlideApp.with(context)
                .load(ImageUtil.SIHResize(data.author.avatar, ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(helper.getView<ImageView>(R.id.avatar))

        // GLOBAL_PARTNER shows ic_global, GLOBAL_PARTNER_SUSPENDED and VERIFIED_PARTNER show
        // ic_verified, and any other status hides the badge.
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
        // The counter text is emptied, so only the top heart drawable set below marks the like.
        helper.setText(R.id.like_count, "")

        if(data.replyTo == null) {
            helper.setText(R.id.content, data.content)
        }else {
            // For replyTo named Ann and content hi, the span reads "@Ann hi". LinkUtil gets the
            // empty builder, the span and the content view, and the builder is then set as the
            // text.
            val basicMessage = SpannableStringBuilder()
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
