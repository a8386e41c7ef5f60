/*
 * fit runs after every text, size and font change. When the widest line, measured at mMaxTextSize,
 * is wider than the room between the compound paddings, fit scales the size down in proportion. It
 * always measures at mMaxTextSize on a copy of the paint, so shrinking never compounds and shorter
 * text returns to the full size. The font path is kept so getFontPath can return it.
 */
package io.daltador.widget.video;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The editor of a text paster. Its text size shrinks from the layout's size so that the widest
 * line fits the width, and grows back as lines get shorter. The font is a font file's path, or
 * null for the default font.
 */
public class AutoResizingEditText extends AppCompatEditText {

    private final float mMaxTextSize;
    private String mFontPath;

    public AutoResizingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once, from the size the layout attributes set. It is the upper bound for every
        // later fit.
        mMaxTextSize = getTextSize();
    }

    public void setFontPath(String fontPath) {
        mFontPath = fontPath;
        // A new font changes line widths, so the size is fitted again.
        setTypeface(fontPath == null ? Typeface.DEFAULT : Typeface.createFromFile(fontPath));
        fit();
    }

    public String getFontPath() {
        return mFontPath;
    }

    public void setCurrentColor(int color) {
        setTextColor(color);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        // Before the first layout the width is 0, so fit returns at once. onSizeChanged runs it
        // again once there is a width.
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // mMaxTextSize is 0 while the constructor of TextView sets the first text.
        if (available <= 0 || mMaxTextSize == 0 || getText() == null) {
            return;
        }
        // A copy, so setting the measuring size leaves the size the view draws with unchanged.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(mMaxTextSize);
        float widest = 0;
        // split drops trailing empty strings, and an empty line measures 0, so blank lines never
        // decide the size.
        for (String line : getText().toString().split("\n")) {
            widest = Math.max(widest, paint.measureText(line));
        }
        // Text width grows in step with text size.
        float size = widest > available ? mMaxTextSize * available / widest : mMaxTextSize;
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
