/*
 * Replaces its text range with a badge. getSize adds one radius of padding on each side of the
 * measured text. draw fills a rounded rectangle of that width from the font's ascent to its
 * descent, then draws the text on the baseline. draw calls getSize for the width, so the space the
 * layout reserves and the drawn badge always agree.
 */
package io.daltador.widget.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text in textColor on a rounded rectangle of bgColor, a badge inside a line of text.
 * radius is the corner radius and also the padding on either side of the text.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final float radius;

    public RoundedBackgroundSpan(int bgColor, int textColor, float radius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 50.4 px wide with radius 8 gives 66.4, which rounds to 66.
        return Math.round(paint.measureText(text, start, end) + 2 * radius);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // after drawing.
        int color = paint.getColor();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The rectangle follows the font's own metrics, not the line's top and bottom, so extra
        // line spacing does not stretch the badge.
        RectF rect = new RectF(x, y + fm.ascent, x + getSize(paint, text, start, end, null), y + fm.descent);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        // The text starts one radius in, which is the left padding getSize counted.
        canvas.drawText(text, start, end, x + radius, y, paint);
        paint.setColor(color);
    }
}
