/*
 * A TabLayout with nothing added: its one constructor passes the layout's attributes straight to
 * TabLayout, so all behaviour is TabLayout's own.
 */
package io.daltador.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the home and top-list pagers. Tab colours come from the layout's TabLayout
 * attributes.
 */
public class ColorClipTabLayout extends TabLayout {

    public ColorClipTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
