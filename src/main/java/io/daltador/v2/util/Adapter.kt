/*
 * Lets layouts bind an image URL to an ImageView through loadImage; Glide loads it, and a null URL
 * is ignored.
 */
package io.daltador.v2.util

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

@BindingAdapter("bind:loadImage")
fun loadAvatarImage(view: ImageView, url: String?) {
    if (url != null) {
        Glide.with(view).load(url).into(view)
    }
}
