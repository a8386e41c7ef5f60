/*
 * Unless the parent fixed the height, every attached page is measured with unlimited height, and
 * the pager gets the tallest result plus its padding as an exact height.
 */
package io.daltador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, unless its height is fixed, is as tall as its tallest page instead of taking
 * all the room it is given.
 */
public class NonFullscreenViewPager extends ViewPager {

    public NonFullscreenViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Only attached children count, so pages the adapter has not created yet add
                // nothing. UNSPECIFIED lets each page report its full height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Example: pages of 300 and 420 px with 16 px padding top and bottom give an exact
            // height of 452.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
