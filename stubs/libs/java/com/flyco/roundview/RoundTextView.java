// Stand-in for FlycoRoundView's RoundTextView (com.flyco.roundview), which is not served: a TextView
// whose RoundViewDelegate draws its rounded background.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML round attributes are ignored here, unlike the library.
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
