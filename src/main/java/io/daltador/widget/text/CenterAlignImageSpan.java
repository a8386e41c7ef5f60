/*
 * getSize reports the image's width. When the layout asks for font metrics, it widens ascent and
 * descent so the image fits centred on the text's middle. draw then places the image at that same
 * middle. Both methods use the paint's own metrics, so the image lines up with the text drawn by
 * that paint.
 */
package io.daltador.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An ImageSpan drawn centred on the middle of the text line, whatever alignment is passed; a tall
 * image widens the line equally above and below.
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public CenterAlignImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            // Ascent is negative, so middle is an offset above the baseline. Example: ascent -40,
            // descent 10, image 60 high. middle is -15 and half is 30, so the new ascent is -45
            // and the new descent 15.
            int middle = (textFm.ascent + textFm.descent) / 2;
            int half = rect.height() / 2;
            fm.ascent = Math.min(textFm.ascent, middle - half);
            // Using rect.height() - half keeps an odd height whole: a height of 61 gives 30 above
            // the middle and 31 below.
            fm.descent = Math.max(textFm.descent, middle + rect.height() - half);
            // top and bottom get the same values, so the line's outer bounds grow as well.
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // rect.right equals the width only when the bounds start at x 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; the text's middle lies halfway between its ascent and descent.
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        // save and restore undo the translate, so anything drawn after the span is not shifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
