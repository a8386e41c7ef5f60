/*
 * Appends an inline image, downloaded from a URL, to a chat message's spannable text at the size
 * of the TextView's font. A transparent placeholder fills the span at once, so the text can be
 * shown immediately. When Glide finishes loading, the real image is swapped in and the view is
 * asked to lay out again.
 */
package io.daltador.util

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.daltador.R
import io.daltador.widget.text.CenterAlignImageSpan

object ChatMessageUtils {

    @JvmStatic
    fun addUrlImagSpan(textView: TextView, sb: SpannableStringBuilder, imageUrl: String) {
        val size = textView.textSize.toInt()
        // The span keeps this wrapper, so replacing its inner drawable later updates text that
        // already holds the span, without rebuilding it.
        val drawableWrapper = DrawableWrapperCompat(
            ContextCompat.getDrawable(textView.context, R.drawable.bg_transparent)?.apply {
                setBounds(0, 0, size, size)
            })
        drawableWrapper.setBounds(
            0, 0, size,
            size
        )
        val imgSpan = CenterAlignImageSpan(drawableWrapper, DynamicDrawableSpan.ALIGN_CENTER)

        val index = sb.length
        // The span covers this single space, which is the character the image replaces.
        sb.append(" ")
        sb.setSpan(imgSpan, index, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        Glide.with(textView.context)
            .asDrawable()
            .override(size)
            .load(imageUrl)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // A non-positive text size falls back to the image's own intrinsic dimensions.
                    val w = if (size <= 0) {
                        resource.intrinsicWidth
                    } else size
                    val h = if (size <= 0) {
                        resource.intrinsicHeight
                    } else size

                    resource.setBounds(0, 0, w, h)
                    drawableWrapper.drawable = resource
                    drawableWrapper.invalidateSelf()

                    textView.requestLayout()
                }

                // Nothing is done on clear, so the wrapper keeps whatever drawable it last held.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
        sb.append(" ")
    }

}
