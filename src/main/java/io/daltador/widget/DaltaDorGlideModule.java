/*
 * Runs when Glide is first set up. registerComponents adds an InputStream-to-SVG decoder and an
 * SVG-to-PictureDrawable transcoder to Glide's registry, and manifest parsing is switched off. A
 * load whose target type is PictureDrawable chains the two steps.
 */
package io.daltador.widget;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import io.daltador.svg.SvgDecoder;
import io.daltador.svg.SvgDrawableTranscoder;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp from it. SVG badges are
 * loaded with as(PictureDrawable.class): the stream is parsed by SvgDecoder and rendered by
 * SvgDrawableTranscoder.
 */
@GlideModule
public class DaltaDorGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Both steps are needed. The decoder alone yields an SVG that no target can show, and the
        // transcoder alone has no SVG to work on.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    // Only this module is used, so Glide does not look for modules declared in manifests.
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
