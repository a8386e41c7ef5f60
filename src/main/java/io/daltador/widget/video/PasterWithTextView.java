/*
 * A FrameLayout adding nothing of its own. The layout file supplies the children and their
 * arrangement.
 */
package io.daltador.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a text paster: the text and its cancel and transform buttons.
 */
public class PasterWithTextView extends FrameLayout {

    public PasterWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
