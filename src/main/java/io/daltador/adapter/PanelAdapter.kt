/*
 * Binds each PanelFragment to an item_panel row made of an optional Glide-loaded image, a title
 * and a body, hiding each part whose source text is null or blank. Title and body go through
 * LinkUtil.handleAboutLink with an empty builder and the raw text, and the filled builder is then
 * set on the view, so ss and ssb only ever hold the last text processed.
 */
package io.daltador.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import go.daltador.fragment.PanelFragment

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.util.LinkUtil
import io.daltador.widget.GlideApp

class PanelAdapter : BaseQuickAdapter<PanelFragment, BaseViewHolder>(R.layout.item_panel, ArrayList()) {

    private lateinit var ss: SpannableString
    private lateinit var ssb: SpannableStringBuilder

    override fun convert(helper: BaseViewHolder, item: PanelFragment) {
        val it = item


        val imageURL = it.imageURL()
        // Null and whitespace-only URLs are treated alike, so the image view is gone and Glide is
        // never called for them.
        if (imageURL == null || imageURL.isBlank()) {
            helper.setGone(R.id.image, true)
        } else {
            helper.setGone(R.id.image, false)
            GlideApp.with(context)
                    .load(item.imageURL())
                    .into(helper.getView<ImageView>(R.id.image))

            val imageLinkURL = it.imageLinkURL()
            if (imageLinkURL != null && !imageLinkURL.isBlank()) {
                // Only a non-blank link URL registers the image as a child-click target for the
                // adapter's click listener.
                addChildClickViewIds(R.id.image)
            }
        }

        val titleDes = it.title()

        if (titleDes == null || titleDes.isBlank()) {
            helper.setGone(R.id.title, true)
        } else {
            helper.setGone(R.id.title, false)
            ssb = SpannableStringBuilder()
            ss = SpannableString(it.title())

            // The cast requires the adapter's context to be a MainActivity; any other host makes
            // this throw ClassCastException.
            LinkUtil.handleAboutLink(context as MainActivity, ssb, ss, helper.getView(R.id.title))
            helper.setText(R.id.title, ssb)
        }

        val bodyDes = it.body()
        if (bodyDes == null || bodyDes.isBlank()) {
            helper.setGone(R.id.body, true)
        } else {
            helper.setGone(R.id.body, false)
            ssb = SpannableStringBuilder()
            ss = SpannableString(it.body())

            LinkUtil.handleAboutLink(context as MainActivity, ssb, ss, helper.getView(R.id.body))
            helper.setText(R.id.body, ssb)
        }
    }


}
