// Stand-in for androidx.appcompat.graphics.drawable.DrawableWrapperCompat, which only
// appcompat-resources 1.6+ has (this build holds 1.3.1, see build/android-libs.txt): a drawable
// that draws, and passes its bounds to, a drawable that can be swapped.
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class DrawableWrapperCompat extends DrawableWrapper {
    public DrawableWrapperCompat(Drawable drawable) {
        super(drawable);
    }
}
