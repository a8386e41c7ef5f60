// Stand-in for PageIndicatorView (com.rd), which is not served. The app only places it in layouts
// and shows or hides it, so it is a plain view.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
