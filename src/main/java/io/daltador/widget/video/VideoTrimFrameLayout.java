/*
 * Runs every touch through a GestureDetector before normal dispatch. The detector's scrolls and
 * single taps go to the one callback set with setOnScrollCallBack. Because the detector runs in
 * dispatchTouchEvent, whatever the children do with an event does not hide it from the detector.
 */
package io.daltador.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame around the video being cropped; it reports scrolls over the video and single taps
 * (which the crop screen uses to pause and resume).
 */
public class VideoTrimFrameLayout extends FrameLayout {

    private final GestureDetector mDetector;
    /**
     * With no callback set, gestures are still detected but nothing is reported.
     */
    private OnVideoScrollCallBack mCallBack;

    public VideoTrimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to report scrolls and taps
                // for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mCallBack != null) {
                    // The distances are the change since the previous scroll event, positive when
                    // the finger moves left or up.
                    mCallBack.onVideoScroll(distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mCallBack != null) {
                    mCallBack.onVideoSingleTapUp();
                }
                return true;
            }
        });
    }

    public void setOnScrollCallBack(OnVideoScrollCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Every touch passes the gesture detector first, also the ones the video view beneath takes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = mDetector.onTouchEvent(ev);
        // super runs whatever the detector returned, so children still get every event. The layout
        // counts the event as handled if either of them did.
        return super.dispatchTouchEvent(ev) || handled;
    }

    public interface OnVideoScrollCallBack {
        void onVideoScroll(float distanceX, float distanceY);

        void onVideoSingleTapUp();
    }
}
