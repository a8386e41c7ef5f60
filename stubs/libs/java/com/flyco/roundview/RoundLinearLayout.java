// Stand-in for FlycoRoundView's RoundLinearLayout (com.flyco.roundview), which is not served: a LinearLayout
// whose RoundViewDelegate draws its rounded background.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML round attributes are ignored here, unlike the library.
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
