/*
 * Turns on uniform auto-sizing in the constructor, so the text size is picked between the
 * library's default bounds to fit the view.
 */
package io.daltador.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * The text of a text paster; its size shrinks to fit the paster's box.
 */
public class AutoResizingTextView extends AppCompatTextView {

    public AutoResizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
