/*
 * Binds ReplayFragment items to item_replay_new rows: a rounded, center-cropped thumbnail with a
 * gray placeholder, the title, a suffixed view count, and a line joining the formatted date and
 * length. Each row's edit menu appears only when the signed-in user's username equals the username
 * passed to setUserNAme, so that value must be set before binding or the list refreshed
 * afterwards.
 */
package io.daltador.adapter

import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import go.daltador.fragment.ReplayFragment

import io.daltador.R
import io.daltador.util.FormatUtil
import io.daltador.util.ImageUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.UserUtil
import io.daltador.widget.GlideApp

class ReplayAdapter : BaseQuickAdapter<ReplayFragment, BaseViewHolder>(R.layout.item_replay_new, ArrayList()) {

    var id: String
    var username: String?

    init {
        // Registered once at construction, so the more-edit view reports child clicks on every row
        // this adapter creates.
        addChildClickViewIds(R.id.moreEditTV)
        id = ""
        username = ""
    }

    fun setUserNAme(username: String?) {
        this.username = username
    }

    override fun convert(helper: BaseViewHolder, item: ReplayFragment) {

        // Any exception while reading the current user hides the edit menu instead of failing the
        // whole bind.
        try {
            helper.setVisible(R.id.moreEditLayout, UserUtil.getInstance().user.username == username)
        } catch (e: Exception) {
            helper.setVisible(R.id.moreEditLayout, false)
        }

        try {
            helper.setVisible(R.id.subTagLayout, true)
        } catch (e: Exception) {

        }

        val imageLoader = GlideApp.with(context)
                .load(ImageUtil.SIHResize(item.thumbnailUrl(), ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN))
                .placeholder(R.drawable.btn_gray_light_solid)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2Px(5)))
        imageLoader.into(helper.getView<ImageView>(R.id.thumbnail))
        helper.setText(R.id.title, item.title())
        // The count is converted with toInt before FormatUtil formats it with its suffix.
        helper.setText(R.id.view, FormatUtil.numWithSuffix(item.viewCount().toInt(), context))
        helper.setText(R.id.date, "${FormatUtil.formatDate(item.createdAt())}, ${FormatUtil.formatLength(item.length())}")

    }

    /**
     * Stores the id and calls notifyDataSetChanged, so every visible row is bound again.
     */
    fun setSelected(id: String) {
        this.id = id
        notifyDataSetChanged()
    }


}
