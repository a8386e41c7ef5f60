/*
 * Drives a clip feed where each ClipItem is shown in a portrait or landscape layout with its own
 * ClipPlayer video view. The selected position decides which row plays: setting it rebinds every
 * row, and convert starts video only on the row whose position matches. The first bind of an item
 * creates a looping data source and stores it on the item. Later binds reuse that source and
 * resume from the item's seekTime. A picked toggle appears only on the clips of the user read at
 * construction, and getPosById maps a clip id back to its position.
 */
package io.daltador.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import go.daltador.type.PartnerStatus

import io.daltador.R
import io.daltador.bean.ClipItem
import io.daltador.bean.UserBean
import io.daltador.player.ClipPlayer
import io.daltador.util.FormatUtil
import io.daltador.util.ImageUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.UserUtil
import io.daltador.widget.GlideApp

/**
 * Clip Play Adapter
 */
class ClipPlayAdapter(data: List<ClipItem>) : BaseMultiItemQuickAdapter<ClipItem, BaseViewHolder>(data.toMutableList()) {

    /**
     * Changing the selection calls notifyDataSetChanged, so every visible row rebinds and its
     * overlay and playback follow the new position.
     */
    var selected = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var self: UserBean? = null

    init {
        // item type 0: portrait clip, 1: landscape clip
        addItemType(0, R.layout.item_clip_port)
        addItemType(1, R.layout.item_clip_land)
        // Clicks on these child views go to the adapter's child click listener and are not handled
        // in this class.
        addChildClickViewIds(R.id.upvote_count, R.id.comment_count, R.id.share_count, R.id.picked)
        // The user is read once here and used for every ownership check in convert.
        self = UserUtil.getInstance().user
    }

    override fun convert(helper: BaseViewHolder, item: ClipItem) {
        val pos = helper.layoutPosition
        val player: ClipPlayer = helper.getView(R.id.player_view)
        val params = player.layoutParams
        when (item.itemType) {
            0 -> {
                // Portrait rows keep the screen width with a 16:9 height. For example, a 1080 px
                // wide screen gives 1080 * 9 / 16 = 607 px after integer division.
                val width = ScreenUtil.getWidth(context)
                params.apply {
                    this.width = width
                    this.height = width * 9 / 16
                }
                // fore_lay is hidden only on the selected row, so every other portrait row stays
                // covered.
                if (pos == selected) {
                    helper.setGone(R.id.fore_lay, true)
                } else {
                    helper.setGone(R.id.fore_lay, false)
                }
            }

            1 -> {
                val width = ScreenUtil.getWidth(context)
                val height = ScreenUtil.getHeight(context)
                params.apply {
                    this.width = width
                    this.height = height
                }
            }
        }

        val clip = item.data

        GlideApp.with(context)
            .load(
                ImageUtil.SIHResize(
                    clip.clippedBy.avatar,
                    ImageUtil.SIH_RESIZE_AVATAR_SMALL
                )
            )
            .placeholder(R.drawable.holder_avatar)
            .into(helper.getView<ImageView>(R.id.avatar))


        // GLOBAL_PARTNER shows the global badge, while suspended global partners and verified
        // partners show the verified badge. Any other status hides the badge.
        if (clip.clippedBy.partnerStatus == PartnerStatus.GLOBAL_PARTNER) {

            helper.setImageResource(
                R.id.verified,
                R.drawable.ic_global
            )
            helper.setGone(R.id.verified, false)

        } else if (clip.clippedBy.partnerStatus == PartnerStatus.GLOBAL_PARTNER_SUSPENDED ||
            clip.clippedBy.partnerStatus == PartnerStatus.VERIFIED_PARTNER
        ) {

            helper.setImageResource(R.id.verified, R.drawable.ic_verified)
            helper.setGone(R.id.verified, false)

        } else {
            helper.setGone(R.id.verified, true)

        }

        helper.setText(R.id.name, clip.clippedBy.displayname)

        helper.setText(R.id.descript_txt, item.data.description)
        helper.setText(
            R.id.view_count,
            String.format(context.getString(R.string.view_count), FormatUtil.numWithSuffixC(clip.views))
        )

        val upvotesLabel: TextView = helper.getView(R.id.upvote_count)
        helper.setGone(R.id.upvote_count, false)
        helper.setText(R.id.upvote_count, FormatUtil.numWithSuffixC(clip.upvotes))
        // hasUpvoted is compared with true, so a null value shows the white heart.
        if (clip.hasUpvoted == true) {
            upvotesLabel.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_heart_daltador_new,
                0,
                0
            )
        } else {
            upvotesLabel.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_heart_white_new,
                0,
                0
            )
        }

        helper.setText(R.id.comment_count, FormatUtil.numWithSuffixC(clip.comments))
        helper.setText(R.id.share_count, FormatUtil.numWithSuffixC(clip.shares))

        // The picked toggle shows only when the current user's username equals the streamer's,
        // with a filled star for picked clips and a white one otherwise.
        if (self?.username == clip.streamer.username) {
            helper.setGone(R.id.picked, false)
            val pickedLabel: TextView = helper.getView(R.id.picked)
            if (clip.picked) {
                pickedLabel.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_star_daltador_new,
                    0,
                    0
                )
            } else {
                pickedLabel.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_star_white_sm_new,
                    0,
                    0
                )
            }
        } else {
            helper.setGone(R.id.picked, true)
        }

        GlideApp.with(context).load(clip.thumbnailUrl).into(player.posterImageView)
        // On the first bind the URL is set up and the resulting looping data source is saved on
        // the item. The selected row then starts playing after a 500 ms delay.
        if (item.dataSource == null) {
            player.setUp(item.data.url, "", 0)
            player.jzDataSource.looping = true
            item.dataSource = player.jzDataSource
            if (pos == selected) player.postDelayed({
                player.startVideo()
            }, 500)
        } else {
            // Later binds reuse the stored source, and the selected row resumes from item.seekTime
            // before it starts.
            player.setUp(item.dataSource, 0)
            if (pos == selected) {
                player.seekToInAdvance = item.seekTime
                player.startVideo()
            }
        }


    }

    /**
     * Get position of clip by Id.
     */
    fun getPosById(id: String): Int {
        // Returns the index of the first item whose clip id equals id, or -1 when none matches.
        // For example, ids [a, b, c] with id b give 1.
        var pos = 0
        data.forEach {
            if (id == it.data.id) return pos
            pos++
        }
        return -1
    }

}
