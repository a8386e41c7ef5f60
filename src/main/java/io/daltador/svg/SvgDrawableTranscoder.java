/*
 * Last step of an SVG load in Glide. It takes the parsed document out of the resource and records
 * it once into a Picture, which the returned drawable replays on every draw without parsing the
 * SVG again.
 */
package io.daltador.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

// Glide transcoder that renders a parsed SVG into a PictureDrawable
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    /**
     * The picture is recorded at the document size SvgDecoder set; it is drawn on a software
     * layer, which SvgSoftwareLayerSetter switches the target view to.
     */
    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(
            @NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        SVG svg = toTranscode.get();
        Picture picture = svg.renderToPicture();
        // A SimpleResource holds the drawable as it is, with nothing to recycle.
        return new SimpleResource<>(new PictureDrawable(picture));
    }
}
