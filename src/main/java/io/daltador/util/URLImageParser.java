/*
 * Each getDrawable call returns a UrlDrawable right away and starts a Glide load into a target
 * that fills it later. The TextView is used only to trigger a redraw.
 */
package io.daltador.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Images inside text: getDrawable returns a drawable at once and draws the image into it when
 * Glide has loaded it, then redraws the TextView.
 */
public class URLImageParser {
    private final TextView textView;
    private final Context context;
    /**
     * Side of the square in pixels, used for both the placeholder bounds and the requested image
     * size.
     */
    private final int size;

    public URLImageParser(TextView textView, Context context, int size) {
        this.textView = textView;
        this.context = context;
        this.size = size;
    }

    /** circle crops the image, as for avatars. */
    public Drawable getDrawable(String url, boolean circle) {
        UrlDrawable urlDrawable = new UrlDrawable();
        // Setting the bounds before returning reserves a size-by-size box in the text layout
        // before the image arrives.
        urlDrawable.setBounds(0, 0, size, size);
        RequestBuilder<Drawable> request = Glide.with(context).load(url).override(size);
        if (circle) {
            request = request.circleCrop();
        }
        request.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Copying the placeholder's bounds makes the image draw in exactly the box the
                // layout reserved.
                resource.setBounds(urlDrawable.getBounds());
                urlDrawable.drawable = resource;
                textView.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        /**
         * Empty until the load finishes, so draw paints nothing before then.
         */
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
