// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifError), whose decoder is native: why a
// GIF could not be opened, with the library's error codes.
package pl.droidsonroids.gif;

/**
 * Only four of the library's error kinds exist here; the library's GifError has more, such as
 * READ_FAILED.
 */
public enum GifError {
    OPEN_FAILED(101, "Failed to open given input"),
    NOT_GIF_FILE(103, "Data is not in GIF format"),
    EOF_TOO_SOON(113, "Input source ended too early"),
    NO_FRAMES(1000, "No frames found, at least one frame required");

    public final int errorCode;
    private final String description;

    GifError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
