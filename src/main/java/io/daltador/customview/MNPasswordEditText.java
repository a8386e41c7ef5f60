/*
 * The constructor fixes the box count and installs a length filter of that size; onTextChanged
 * clears the error flag and reports each change; onDraw does not call the superclass draw and
 * instead paints one rounded box per position, each filled box holding its character centred.
 */
package io.daltador.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code field drawn as one box per digit. The number of boxes is the layout's android:maxLength
 * (6 when unset). Every change is reported with whether all boxes are filled; setErrorState
 * outlines the boxes in red until the text changes again.
 */
public class MNPasswordEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int mMaxLength;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnTextChangeListener mListener;
    private boolean mError;

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mMaxLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        // setFilters replaces any filters from the layout, so this one alone applies and the text
        // never exceeds mMaxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // No cursor and no background, so only what onDraw paints shows.
        setCursorVisible(false);
        setBackground(null);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    public void setErrorState() {
        mError = true;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mError = false;
        // The listener is null while the constructor of TextView sets the first text.
        if (mListener != null) {
            // Because of the length filter, isComplete is true exactly when every box holds a
            // character.
            mListener.onTextChange(text.toString(), text.length() == mMaxLength);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        // With a password transformation the boxes show the mask characters rather than the
        // digits.
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }
        float gap = 8 * mDensity;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float height = getHeight() - top - getPaddingBottom();
        // The inner width less the gaps is split evenly: 360 px inner width at density 2 with 6
        // boxes gives (360 - 5 * 16) / 6 ≈ 46.7 px per box.
        float width = (getWidth() - left - getPaddingRight() - gap * (mMaxLength - 1)) / mMaxLength;
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        mPaint.setTextSize(getTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(mDensity);
        for (int i = 0; i < mMaxLength; i++) {
            mRect.set(left + i * (width + gap), top, left + i * (width + gap) + width, top + height);
            mPaint.setStyle(Paint.Style.STROKE);
            // The box for the next digit is outlined in the text colour while the field has focus.
            mPaint.setColor(mError ? Color.RED : i == text.length() && isFocused() ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mPaint);
            if (i < text.length()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(getCurrentTextColor());
                // ascent is negative and descent positive, so subtracting half their sum puts the
                // middle of the glyphs on the box's centre line.
                canvas.drawText(text, i, i + 1, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mPaint);
            }
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }
}
