/*
 * A plain FrameLayout with no added behaviour. Its children and their layout come from the layout
 * file.
 */
package io.daltador.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of an image (GIF) paster: the image and its cancel and transform buttons.
 */
public class PasterWithImageView extends FrameLayout {

    public PasterWithImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
