// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifImageView), whose decoder is native:
// an ImageView that shows a GIF image resource (android:src or setImageResource) as a GifDrawable
// and any other image as ImageView does.
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:src is read, unlike the library's GifImageView, which also loads a GIF
        // given as android:background.
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (src != 0) {
            setImageResource(src);
        }
    }

    @Override
    public void setImageResource(int resId) {
        Resources res = getResources();
        String type = res.getResourceTypeName(resId);
        if ("drawable".equals(type) || "mipmap".equals(type) || "raw".equals(type)) {
            try {
                setImageDrawable(new GifDrawable(res, resId));
                return;
            } catch (IOException | Resources.NotFoundException notGif) {
                // not a GIF: shown as a plain image below
            }
        }
        super.setImageResource(resId);
    }
}
