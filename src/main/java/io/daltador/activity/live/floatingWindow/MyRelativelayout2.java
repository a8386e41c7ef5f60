/*
 * A FrameLayout that lets taps reach its children but takes over drags: only a move event makes
 * onInterceptTouchEvent return true, and after that the rest of the gesture is sent to this layout
 * instead of the child.
 */
package io.daltador.activity.live.floatingWindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 只拦截移动事件的控件
 */
public class MyRelativelayout2 extends FrameLayout {



    public MyRelativelayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyRelativelayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativelayout2(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {
            // Down and up are not intercepted, so a tap with no movement reaches the child as a
            // normal click.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                return true;
        }
        return false;
    }

}
