package io.daltador.live.pushFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the focus indicator drawn over the camera preview.
 */
public class FocusIndicatorRotateLayout extends FrameLayout {

    public FocusIndicatorRotateLayout(Context context) {
        super(context);
    }

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
