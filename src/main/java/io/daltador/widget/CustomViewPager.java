/*
 * One flag, set by disableScroll, makes both touch hooks turn events down before ViewPager sees
 * them. Paging from code is not affected.
 */
package io.daltador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    private boolean mScrollDisabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is read on every touch, so a change applies from the next event. A drag already
     * under way gets no further moves once it is set.
     */
    public void disableScroll(boolean disable) {
        mScrollDisabled = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is checked first. With it set, ViewPager never starts tracking the gesture and
        // the touch stays with the children.
        return !mScrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mScrollDisabled && super.onTouchEvent(ev);
    }
}
