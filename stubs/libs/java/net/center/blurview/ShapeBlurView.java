// Stand-in for ShapeBlurView (net.center.blurview), which is not served. The app only places it in
// a layout, so it is a plain view (no blur of what lies behind it).
package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
