/*
 * A GLSurfaceView subclass that adds no behaviour of its own. Its two constructors let it be
 * created from code or inflated from a layout, which passes the attribute set.
 */
package io.daltador.live.pushFlow;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The surface the camera preview of a camera broadcast is drawn on.
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
