/*
 * A plain text view with only the constructor that layout inflation uses, so it can be declared in
 * XML but not created in code from a context alone.
 */
package io.daltador.activity.live.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The count shown over the camera preview before going live; its text is set by the screen.
 */
public class CountdownView extends AppCompatTextView {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
