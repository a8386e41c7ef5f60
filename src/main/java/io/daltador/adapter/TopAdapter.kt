/*
 * Renders ranking entries as rows with an avatar, a partner badge, a name and a rank label. Each
 * call inflates a new row and does not reuse convertView. The row is then filled from the bean's
 * user, or with placeholder dashes when there is no user or the rank is not positive. The
 * displayed rank is capped at 999+.
 */
package io.daltador.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import go.daltador.type.PartnerStatus

import io.daltador.R
import io.daltador.bean.TopBean
import io.daltador.util.ImageUtil
import io.daltador.widget.GlideApp

class TopAdapter(context: Context, objects: List<TopBean>) : ArrayAdapter<TopBean>(context, 0, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val bean = getItem(position) as TopBean
        // The row is inflated with no parent, so LayoutInflater drops the layout parameters on the
        // row root's XML. The list supplies its own parameters when it adds the view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_happy_user, null)

        val verifiedImage = view.findViewById<View>(R.id.verified) as ImageView
        val avatarImage = view.findViewById<View>(R.id.avatar_img) as ImageView
        val nameText = view.findViewById<View>(R.id.name) as TextView
        val rankText = view.findViewById<View>(R.id.rank_txt) as TextView

        // A rank of 0 or below is treated like a missing user, so an unranked entry shows "No. -"
        // rather than "No. 0".
        if (bean.user != null && bean.rank > 0) {
            GlideApp.with(context).load(ImageUtil.SIHResize(bean.user!!.avatar(), ImageUtil.SIH_RESIZE_AVATAR_MINI)).placeholder(R.drawable.holder_avatar).into(avatarImage)

            if (bean.user!!.partnerStatus() === PartnerStatus.GLOBAL_PARTNER) {
                verifiedImage.visibility = View.VISIBLE
                verifiedImage.setImageResource(R.drawable.ic_global)
            } else if (bean.user!!.partnerStatus() === PartnerStatus.GLOBAL_PARTNER_SUSPENDED || bean.user!!.partnerStatus() === PartnerStatus.VERIFIED_PARTNER) {
                verifiedImage.visibility = View.VISIBLE
                verifiedImage.setImageResource(R.drawable.ic_verified)
            } else {
                // The badge is both hidden and cleared, so the row keeps no stale badge image.
                verifiedImage.visibility = View.GONE
                verifiedImage.setImageDrawable(null)
            }

            nameText.text = if (bean.user != null) bean.user!!.displayname() else null
            // Ranks of 999 and above collapse to one label: rank 1500 reads "No. 999+", while rank
            // 42 reads "No. 42".
            if (bean.rank >= 999) {
                rankText.text = "No. 999+"
            } else {
                rankText.text = "No. " + bean.rank
            }

        } else {
            avatarImage.setImageResource(R.drawable.holder_avatar)
            verifiedImage.visibility = View.GONE
            verifiedImage.setImageDrawable(null)
            nameText.text = "-"
            rankText.text = "No. -"
        }
        return view
    }
}
