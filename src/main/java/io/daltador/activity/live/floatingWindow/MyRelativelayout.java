/*
 * A RelativeLayout that takes every touch for itself: onInterceptTouchEvent always returns true,
 * so from the first touch onward its children never receive touches and each event goes to this
 * layout's own onTouchEvent.
 */
package io.daltador.activity.live.floatingWindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 拦截所有触摸事件，子控件不会收到触摸
 */
public class MyRelativelayout extends RelativeLayout {

    public MyRelativelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativelayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
