/*
 * Lets children take taps while watching for vertical movement. onInterceptTouchEvent takes over
 * once the finger moves past the slop. From then on, onTouchEvent gets the rest and picks the
 * callback on the up event by the sign of the total movement. mDownY is set by whichever method
 * sees the down event.
 */
package io.daltador.activity.live.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A handle bar that reports vertical swipes: clickUp for a swipe up, clickDown for a swipe down.
 * A touch that moves less than the touch slop stays with the children.
 */
public class OnTouchLayout extends RelativeLayout {

    private final int mTouchSlop;
    private float mDownY;
    private IClickListener mClickListener;

    public OnTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Only vertical movement counts, so a sideways drag stays with the children.
            return Math.abs(ev.getY() - mDownY) > mTouchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Screen y grows downward: from 400 to 300 gives dy = -100, a swipe up; nothing is
            // called within the slop or with no listener set.
            float dy = ev.getY() - mDownY;
            if (mClickListener != null && Math.abs(dy) > mTouchSlop) {
                if (dy < 0) {
                    mClickListener.clickUp();
                } else {
                    mClickListener.clickDown();
                }
            }
        }
        // Always true, so the layout keeps receiving the gesture through its up event even when
        // touched outside any child.
        return true;
    }

    public interface IClickListener {
        void clickUp();

        void clickDown();
    }
}
