/*
 * Rows are pinned by translating them, not by moving them out of the layout. After every scroll
 * and every layout, updateSticky walks the direct children of the single content view and pairs
 * each sticky row with the next one. A row's offset follows the scroll once its top has been
 * passed. It stops where the row's bottom meets the next sticky row's top.
 */
package io.daltador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView (so it scrolls inside a bottom sheet) whose content rows tagged "sticky"
 * stay pinned to the top once scrolled past, until the next sticky row pushes them away.
 */
public class StickyScrollView extends NestedScrollView {

    private static final String STICKY = "sticky";

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every scroll step, so the pinned row moves in step with the content.
        updateSticky(t);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A layout may change the rows' tops, so the offsets are worked out again for the current
        // scroll.
        updateSticky(getScrollY());
    }

    private void updateSticky(int scrollY) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        View sticky = null;
        // The loop runs one past the last child, so the last sticky row is handled with a null
        // follower and an unbounded limit.
        for (int i = 0; i <= content.getChildCount(); i++) {
            View next = i < content.getChildCount() ? content.getChildAt(i) : null;
            if (next != null && !STICKY.equals(next.getTag())) {
                continue;
            }
            if (sticky != null) {
                float limit = next == null ? Float.MAX_VALUE : next.getTop() - sticky.getBottom();
                // Example: row top 200, bottom 260, next sticky top 900. At scroll 500 the offset
                // is 300, keeping the row at the top. At scroll 900 the limit of 640 holds it, so
                // its bottom meets the next row. Before scroll 200 the offset is 0.
                float offset = Math.max(0, Math.min(scrollY - sticky.getTop(), limit));
                sticky.setTranslationY(offset);
                // A pinned row is drawn above the rows scrolling under it.
                sticky.setTranslationZ(offset > 0 ? 1 : 0);
            }
            sticky = next;
        }
    }
}
