/*
 * Glide request listener for SVG loads into an ImageView. It only changes the view's layer type
 * and leaves the rest of the load to Glide.
 */
package io.daltador.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * A PictureDrawable cannot be drawn on a hardware layer, so the target view is switched to a
 * software layer while it shows an SVG, and back when the load fails.
 */
public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_NONE, null);
        // Returning false lets Glide go on and show its error drawable. The cast on the line above
        // requires an ImageViewTarget and throws for any other target.
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
            DataSource dataSource, boolean isFirstResource) {
        ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // False lets Glide set the drawable on the view itself.
        return false;
    }
}
