/*
 * An AppCompatSeekBar with no changes of its own. Its behaviour and look come from the superclass
 * and the layout's attributes.
 */
package io.daltador.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The playing position in the speed panel of the clip editor.
 */
public class VideoSeekBar extends AppCompatSeekBar {

    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
