/*
 * Adds one display setting to MNPasswordEditText and no behaviour of its own.
 */
package io.daltador.widget;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import io.daltador.customview.MNPasswordEditText;

/**
 * The digit boxes of MNPasswordEditText with each entered digit shown as a dot.
 */
public class PasswordView extends MNPasswordEditText {

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so it replaces whatever the parent constructor or the layout
        // chose. getText still returns the digits.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
