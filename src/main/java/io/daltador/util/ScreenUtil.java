/*
 * Static helpers that read pixel sizes from a context's display metrics.
 */
package io.daltador.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.TextView;

import io.daltador.DaltaDorApp;

/**
 * Sizes from the display metrics; without a context the app context is used.
 */
public class ScreenUtil {

    /** Whole pixels, rounded: at density 2.75, 8 dp is 22 px. */
    public static int dp2Px(int dp) {
        return (int) (dp * metrics(DaltaDorApp.getContext()).density + 0.5f);
    }

    public static int getWidth() {
        return getWidth(DaltaDorApp.getContext());
    }

    public static int getWidth(Context context) {
        // Reads the current display metrics, so width and height swap when the configuration
        // rotates.
        return metrics(context).widthPixels;
    }

    public static int getHeight() {
        return getHeight(DaltaDorApp.getContext());
    }

    public static int getHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** "width*height" in pixels, e.g. "1080*2340". */
    public static String getDimension(Context context) {
        return getWidth(context) + "*" + getHeight(context);
    }

    /** Width of text drawn with the view's paint. */
    public static int getTextWidth(TextView textView, String text) {
        // Measured with the paint's text size and typeface, then truncated to whole pixels.
        return (int) textView.getPaint().measureText(text);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
