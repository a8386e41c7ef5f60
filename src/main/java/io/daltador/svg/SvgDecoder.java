/*
 * Glide decoder that parses an InputStream into an AndroidSVG SVG and wraps it in a Resource,
 * optionally forcing the document's width and height to the requested size.
 */
package io.daltador.svg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

// Glide decoder that parses an SVG document from a stream
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Accepts every stream, so input that is not SVG only fails later, inside decode.
        return true;
    }

    @Nullable
    @Override
    public Resource<SVG> decode(
            @NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Integer.MIN_VALUE is Glide's original-size marker; in that case the document keeps
            // the width it declares.
            if (width != Integer.MIN_VALUE) {
                svg.setDocumentWidth(width);
            }
            if (height != Integer.MIN_VALUE) {
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<SVG>(svg);
        } catch (SVGParseException ex) {
            // Rewrapped as an IOException because this is the checked exception decode declares,
            // so Glide reports it as a load failure.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
