/*
 * Binds one row per user. Each row gets a red avatar border when the user has a live stream or a
 * rerun, a badge chosen from the partner status, the display name, a formatted follower count, and
 * a follow button wired through ActionUtil. The activity must be supplied through setActivity
 * before any row is bound.
 */
package io.daltador.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import go.daltador.fragment.UserConnectFragment
import go.daltador.type.PartnerStatus
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.util.ActionUtil
import io.daltador.util.ImageUtil
import io.daltador.widget.GlideApp

class ConnectionAdapter() : BaseQuickAdapter<UserConnectFragment, BaseViewHolder>(R.layout.item_connect, ArrayList<UserConnectFragment>()) {
    /**
     * Uninitialised until setActivity runs; convert reads it for the follow button, so binding a
     * row earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: BaseActivity

    fun setActivity(activity: BaseActivity) {
        mActivity = activity
    }

    override fun convert(holder: BaseViewHolder, item: UserConnectFragment) {
        val avatar = holder.getView<CircleImageView>(R.id.avatar)
        // The rerun check below sets the border color again, so a rerun or a live stream gives a
        // red border.
        if (item.livestream() != null) {
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.red))
        } else {
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.transparent))
        }
        // Besides the border, a non-null rerun shows the rerun label; otherwise the label is
        // hidden and the border falls back to the live-stream test.
        if (item.rerun() != null) {
            holder.setGone(R.id.rerun, false)
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.red))
        } else {
            holder.setGone(R.id.rerun, true)
            avatar.setBorderColor(ContextCompat.getColor(context, if (item.livestream() != null) R.color.red else R.color.transparent))
        }
        //设置头像
        GlideApp.with(context).load(ImageUtil.SIHResize(item.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL)).placeholder(R.drawable.holder_avatar).into(avatar as ImageView)
        //设置认证标识
        if (item.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            holder.setImageResource(R.id.verified, R.drawable.ic_global)
            holder.setGone(R.id.verified, false)
        } else if (item.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED ||
            item.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            holder.setImageResource(R.id.verified, R.drawable.ic_verified)
            holder.setGone(R.id.verified, false)
        } else {
            holder.setGone(R.id.verified, true)
        }
        //设置名字
        holder.setText(R.id.display_name, item.displayname())
        //设置follower数
        val s = context.getString(R.string.follower_info)
        // The follower_info string is a format pattern that receives the total follower count as
        // its only argument.
        val fPair = String.format(s, item.followers().totalCount())
        holder.setText(R.id.follower, fPair)
        //设置follow状态
        val isFollowing = item.isFollowing() ?: false
        ActionUtil.getInstance().setFollow(mActivity, holder.getView<TextView>(R.id.follow), isFollowing, item.username(), item.displayname(), item.avatar())
    }


}
