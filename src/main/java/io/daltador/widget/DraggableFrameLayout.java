/*
 * The whole layout follows the finger once a touch has travelled past the touch slop, measured
 * from the ACTION_DOWN point. Both touch hooks share the down point, the start position and the
 * dragging flag, which start sets. Whichever hook sees the down first records it. Until the slop
 * is passed the children get the events. After that the layout intercepts the gesture, and
 * onTouchEvent places the layout inside the parent.
 */
package io.daltador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating entry that the user can drag anywhere inside its parent. A touch that moves less
 * than the touch slop stays with the children, so their clicks still work.
 */
public class DraggableFrameLayout extends FrameLayout {

    private final int mTouchSlop;
    private float mDownX, mDownY, mStartX, mStartY;
    /**
     * True from the moment the finger passes the slop until ACTION_UP or ACTION_CANCEL.
     */
    private boolean mDragging;

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            // Raw screen coordinates are used because the view itself moves during the drag, and
            // view-local x and y would shift along with it.
            mDragging = Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > mTouchSlop;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent and the child
        // receives ACTION_CANCEL.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > mTouchSlop;
                }
                if (mDragging) {
                    // The new position is kept inside the parent's bounds.
                    View parent = (View) getParent();
                    // Example: parent 1000 px wide, this view 200 px wide, start x 700, finger
                    // moved 200 px right. 900 is clamped to 800. If the parent is narrower than
                    // the view, the result is 0.
                    setX(Math.max(0, Math.min(mStartX + ev.getRawX() - mDownX, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(mStartY + ev.getRawY() - mDownY, parent.getHeight() - getHeight())));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Always true, so the layout keeps receiving the gesture even when the touch landed on no
        // clickable child.
        return true;
    }

    private void start(MotionEvent ev) {
        mDownX = ev.getRawX();
        mDownY = ev.getRawY();
        mStartX = getX();
        mStartY = getY();
        mDragging = false;
    }
}
