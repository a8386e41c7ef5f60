/*
 * Makes ViewPager2 pages crossfade in place instead of sliding: a page within one page of centre
 * is translated back over the pager's own scroll and faded by its distance from centre, and any
 * page farther away is hidden.
 */
package io.daltador.activity.transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class CustomAlphaPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_ALPHA = 0f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1f) {
            page.setAlpha(MIN_ALPHA);
        } else if (position <= 1f) {
            if (position < 0) {
                page.setTranslationX(-pageWidth * position);
            } else {
                page.setTranslationX(pageWidth);
                page.setTranslationX(-pageWidth * position);
            }
            // Alpha falls linearly with distance, e.g. position 0.25 gives 0.75.
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else {
            page.setAlpha(MIN_ALPHA);
        }
    }
}
