/*
 * Moves itself by setting X and Y from the finger's raw screen movement since the down event, so
 * the result does not depend on the view's own shifting position. Until the slop is crossed every
 * event goes to the image view's normal handling. Once it is crossed, that handling receives a
 * cancel and the rest of the gesture is consumed here.
 */
package io.daltador.activity.live.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image the user can drag anywhere inside its parent. A touch that moves less than the
 * touch slop is an ordinary click or long click; a drag cancels both.
 */
public class DragView extends AppCompatImageView {

    private final int mTouchSlop;
    /**
     * Raw finger position and the view's position at the down event; each move adds the finger
     * delta to the start position.
     */
    private float mDownX, mDownY, mStartX, mStartY;
    private boolean mDragging;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is straight-line: 3 px across and 4 px down counts as 5 px against the
                // slop.
                if (!mDragging && Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    // A copy with ACTION_CANCEL ends the pending press, so no click or long click
                    // fires after the drag; the copy is recycled right away.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // The new position is kept inside the parent's bounds.
                    View parent = (View) getParent();
                    // Clamped to 0..parent width minus own width: in a 1080 px parent with a 200
                    // px view, x stays within 0 to 880.
                    setX(Math.max(0, Math.min(mStartX + ev.getRawX() - mDownX, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(mStartY + ev.getRawY() - mDownY, parent.getHeight() - getHeight())));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    // The up of a drag is consumed, so it never reaches the normal release
                    // handling.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
