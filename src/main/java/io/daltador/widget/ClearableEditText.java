/*
 * The button's visibility is recomputed whenever the text or focus changes. It swaps the end
 * compound drawable between the button and null and keeps the other three. A touch released in the
 * end area clears the text, which hides the button again through onTextChanged.
 */
package io.daltador.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A search field with a clear button at its end, shown while the field has focus and text.
 * Tapping the button empties the field. The button is the layout's end drawable, or the platform's
 * clear icon when the layout sets none.
 */
public class ClearableEditText extends AppCompatEditText {

    private Drawable mClear;

    /**
     * Only the layout constructor exists, so the view is created by inflation.
     */
    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] drawables = getCompoundDrawablesRelative();
        mClear = drawables[2] != null ? drawables[2]
                : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Relative compound drawables are drawn with their own bounds, so the bounds are set to
        // the intrinsic size once here.
        mClear.setBounds(0, 0, mClear.getIntrinsicWidth(), mClear.getIntrinsicHeight());
        updateClear();
    }

    private void updateClear() {
        // The constructor of TextView sets the text before mClear exists.
        if (mClear == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && length() > 0;
        // Keeps the start, top and bottom drawables; only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClear : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checking that the button is showing keeps taps in the right padding from clearing a
        // field with no visible button.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] == mClear
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
