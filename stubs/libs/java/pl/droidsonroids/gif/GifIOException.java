// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifIOException), whose decoder is
// native: thrown when a GIF cannot be opened or decoded.
package pl.droidsonroids.gif;

import java.io.IOException;

public class GifIOException extends IOException {
    public final GifError reason;

    GifIOException(GifError reason) {
        super(reason.errorCode + ": " + reason.getDescription());
        this.reason = reason;
    }
}
