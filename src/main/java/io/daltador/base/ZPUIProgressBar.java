/*
 * Draws an endlessly spinning arc whose colour fades from transparent at its tail to the chosen
 * colour at its head. Each onDraw paints one frame and calls invalidate, so frames keep coming
 * while canDraw is true. Every frame advances startAngle by angle degrees. Paint settings are
 * rebuilt per frame in setArcAttrs, so colour, width and cap changes made through the setters show
 * up on the next frame. A SweepGradient rotated to the current start angle produces the fade, and
 * with round caps it is turned back by the angle the cap adds.
 */
package io.daltador.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.jzvd.JZUtils;

import io.daltador.R;

public class ZPUIProgressBar extends View {
    public static final int A_CIRCLE_DEGREE = 360;
    public static final int A_HALF_CIRCLE_DEGREE = A_CIRCLE_DEGREE >> 1;
    public static final int MIN_OFFSET_DEGREE = 50;
    public static final int MIN_POLYLINE_POINT_SIZE = 2;
    private Paint paint;
    private Paint drawPaint;
    private RectF oval;
    private int paintColor;
    private int strokeW;
    private int startAngle = 10;
    private float sweepAngle;
    private int arcStrokeCap;
    private Bitmap bitmap;
    private int angle;
    private float iconScale;
    private int[] colorInt;
    private boolean canDraw;

    public ZPUIProgressBar(Context context) {
        super(context);
        initAttri(context,null);
    }

    public ZPUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttri(context,attrs);
    }

    public ZPUIProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttri(context,attrs);
    }

    /**
     * These defaults hold unless XML overrides them: a 315° sweep, butt cap, 6dp stroke and 5° per
     * frame. The XML values are read from the ZPUIProgressBar styleable: zpArcColor, zpArcWidth,
     * zpArcCap and zpSweepAngle.
     */
    private void initAttri(Context context, AttributeSet attrs) {
        paintColor = ContextCompat.getColor(context, R.color.daltador);
        sweepAngle = 3 * 105;
        arcStrokeCap = 0;
        strokeW = JZUtils.dip2px(context, 6);
        angle = 5;
        canDraw = true;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZPUIProgressBar);
            paintColor = typedArray.getColor(R.styleable.ZPUIProgressBar_zpArcColor, paintColor);
            strokeW=typedArray.getDimensionPixelSize(R.styleable.ZPUIProgressBar_zpArcWidth,strokeW);
            arcStrokeCap=typedArray.getInt(R.styleable.ZPUIProgressBar_zpArcCap,arcStrokeCap);
            sweepAngle=typedArray.getFloat(R.styleable.ZPUIProgressBar_zpSweepAngle,sweepAngle);
            typedArray.recycle();
        }


        // Built here for the first frame, and rebuilt in setArcAttrs so it follows later
        // setPaintColor calls.
        colorInt = new int[]{Color.TRANSPARENT, paintColor};
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        drawPaint = new Paint();
        drawPaint.setColor(paintColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setFilterBitmap(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc's bounds are inset by strokeW on every side. They are computed only on a size
        // change, so the strokeW in effect at layout decides the inset.
        oval = new RectF(strokeW, strokeW, w - strokeW, h - strokeW);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canDraw) {
            dealWithCanvas(canvas);
            // Asks for another frame straight away, which keeps the arc turning without any timer.
            invalidate();
        }

    }

    private void dealWithCanvas(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getRectF(bitmap), drawPaint);
        }
        setArcAttrs(canvas);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
        // Example: with angle 5, a start angle of 358 becomes 363 and wraps to 3. Exactly 360 is
        // kept, which draws the same as 0.
        startAngle += angle;
        if (startAngle > A_CIRCLE_DEGREE) {
            startAngle -= A_CIRCLE_DEGREE;
        }
    }

    private void setArcAttrs(Canvas canvas) {
        colorInt = new int[]{Color.TRANSPARENT, paintColor};
        paint.setColor(paintColor);
        paint.setStrokeWidth(strokeW);

        if (arcStrokeCap == 1) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            paint.setStrokeCap(Paint.Cap.BUTT);
        }

        paint.setShader(getSweepGradient(canvas));
    }

    public RectF getRectF(Bitmap bitmap) {

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float realWidth;
        float realHeight;
        // Fits the bitmap by its longer side and then scales it by iconScale around the centre.
        // Example: a 100x100 view, a 200x100 bitmap and iconScale 0.5 give a width of 100 and a
        // height of 50, so left is 25 and top is 37.5, and the rectangle is 25, 37.5, 75, 62.5.
        if (bitmapWidth >= bitmapHeight) {
            realWidth = getWidth();
            realHeight = getWidth() / (float) bitmapWidth * bitmapHeight;
        } else {
            realHeight = getHeight();
            realWidth = getHeight() / (float) bitmapHeight * bitmapWidth;
        }

        float left = (getWidth() - realWidth * iconScale) / 2;
        float top = (getHeight() - realHeight * iconScale) / 2;
        return new RectF(left, top, getWidth() - left, getHeight() - top);
    }


    private SweepGradient getSweepGradient(Canvas canvas) {
        // The gradient is centred on the canvas. Its colours run from transparent to paintColor,
        // so the arc is clear at the start of the sweep and solid at its end.
        SweepGradient sweepGradient = new SweepGradient(canvas.getWidth() >> 1, canvas.getHeight() >> 1, colorInt, null);
        Matrix matrix = new Matrix();

        // Checks the cap set on paint in setArcAttrs just before this call, not the arcStrokeCap
        // field.
        if (paint.getStrokeCap() == Paint.Cap.ROUND) {
            matrix.setRotate((float) (startAngle - getArcDegreeWhenUsingStrokeCap()), canvas.getWidth() >> 1, canvas.getHeight() >> 1);
        } else {
            matrix.setRotate(startAngle, canvas.getWidth() >> 1, canvas.getHeight() >> 1);
        }

        sweepGradient.setLocalMatrix(matrix);
        return sweepGradient;
    }

    private double getArcDegreeWhenUsingStrokeCap() {
        // Turns the stroke width into the angle it spans along the arc, so a round cap's overhang
        // starts inside the transparent part. Example: a height of 150 px and a stroke of 15 px
        // give π × 285 / 2 ≈ 447.7, and 15 / 447.7 × 360 ≈ 12.1°.
        return strokeW / (Math.PI * (2 * getHeight() - strokeW) / 2) * A_CIRCLE_DEGREE;
    }

    public ZPUIProgressBar setStrokeWidth(int strokeW) {
        this.strokeW = strokeW;
        // Only this setter asks for a redraw. The others rely on the ongoing frame loop to pick up
        // their values.
        postInvalidate();
        return this;
    }

    public ZPUIProgressBar setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        return this;
    }

    public ZPUIProgressBar setArcStrokeCap(int arcStrokeCap) {
        this.arcStrokeCap = arcStrokeCap;
        return this;
    }

    public int getLoadingColor() {
        return paintColor;
    }

    public float getIconScale() {
        return iconScale;
    }

    public int getArcStrokeCap() {
        return arcStrokeCap;
    }
}
