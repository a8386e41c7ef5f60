/*
 * mLeft and mRight hold percents. toX maps a percent to pixels between the paddings, inset by one
 * thumb width, and toPercent maps a touch back, clamped to 0 to 100. At ACTION_DOWN a touch picks
 * what it moves and keeps that in mSide for the whole gesture, until release resets it to -1.
 * Every move clamps the value, reports it to the listener and redraws. The frame line comes from a
 * separate fraction that only setFrameProgress changes.
 */
package io.daltador.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop range over the thumbnail strip: two thumbs bound the selected part, given in percent
 * (0 to 100) of the video, and a line marks the playing frame. Dragging a thumb moves that end,
 * never closer to the other than the minimum difference; touching elsewhere seeks inside the
 * range. Values are reported with whichSide 0 (left thumb), 1 (right thumb) or 2 (seek; the
 * position is passed as the first value).
 */
public class VideoRangeBar extends View {

    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The full range is selected until a thumb is dragged. mMinDiff stays 0 until
     * setProgressMinDiff is called.
     */
    private float mLeft = 0, mRight = 100, mMinDiff;
    private float mFrameProgress;
    private boolean mShowFrameProgress;
    /**
     * -1 means no gesture. move does nothing then, because no case matches.
     */
    private int mSide = -1;
    private SeekBarChangeListener mListener;

    public VideoRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * The smallest distance, in percent, the two thumbs may come to each other.
     */
    public void setProgressMinDiff(int minDiff) {
        // Applies from the next drag. A range already narrower than this is not widened.
        mMinDiff = minDiff;
    }

    public void showFrameProgress(boolean show) {
        mShowFrameProgress = show;
        invalidate();
    }

    /**
     * progress is the playing position as a fraction (0 to 1) of the whole video.
     */
    public void setFrameProgress(float progress) {
        mFrameProgress = progress;
        invalidate();
    }

    private float thumbWidth() {
        // 12dp in pixels, used for the drawn width of the thumbs and for their touch area.
        return 12 * mDensity;
    }

    /**
     * The track runs between the thumbs' outer edges at 0 and 100.
     */
    private float toX(float percent) {
        float start = getPaddingLeft() + thumbWidth();
        // Example: width 1000, no padding, density 2 (thumb 24 px). 0 maps to 24, 100 to 976 and
        // 50 to 500.
        return start + (getWidth() - getPaddingRight() - thumbWidth() - start) * percent / 100;
    }

    private float toPercent(float x) {
        float start = getPaddingLeft() + thumbWidth();
        float width = getWidth() - getPaddingRight() - thumbWidth() - start;
        // Points left of the track give 0 and points right of it give 100. A track with no width,
        // as before layout, maps every point to 0.
        return width <= 0 ? 0 : Math.max(0, Math.min(100, (x - start) * 100 / width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = toX(mLeft);
        float right = toX(mRight);
        mPaint.setStyle(Paint.Style.FILL);
        // The parts outside the range are dimmed.
        mPaint.setColor(0x99000000);
        canvas.drawRect(getPaddingLeft(), top, left, bottom, mPaint);
        canvas.drawRect(right, top, getWidth() - getPaddingRight(), bottom, mPaint);
        mPaint.setColor(Color.WHITE);
        // The thumbs sit just outside the range, left of the left position and right of the right
        // one. At 0 and 100 they fill the inset that toX leaves.
        canvas.drawRect(left - thumbWidth(), top, left, bottom, mPaint);
        canvas.drawRect(right, top, right + thumbWidth(), bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * mDensity);
        // The frame is inset by 1dp top and bottom, half the 2dp stroke, so its lines stay inside
        // the view.
        canvas.drawRect(left, top + mDensity, right, bottom - mDensity, mPaint);
        if (mShowFrameProgress) {
            // The frame progress is a fraction, so it is scaled to percent for toX. The line is
            // drawn even outside the selected range.
            float x = toX(mFrameProgress * 100);
            canvas.drawLine(x, top, x, bottom, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each thumb's hit area reaches two thumb widths either side of its centre. The
                // left thumb is tested first, so it wins where the areas overlap. Example: thumb
                // 24 px, left position at 300, centre 288: x from 240 to 336 grabs it.
                if (Math.abs(x - (toX(mLeft) - thumbWidth() / 2)) <= 2 * thumbWidth()) {
                    mSide = 0;
                } else if (Math.abs(x - (toX(mRight) + thumbWidth() / 2)) <= 2 * thumbWidth()) {
                    mSide = 1;
                } else {
                    mSide = 2;
                }
                if (mListener != null) {
                    mListener.onSeekStart();
                }
                // onSeekStart comes before the first value, and the down point itself is applied,
                // so a tap on the track seeks at once.
                move(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset before onSeekEnd, so a stray move after release changes nothing.
                mSide = -1;
                if (mListener != null) {
                    mListener.onSeekEnd();
                }
                return true;
        }
        // Other actions, such as a second pointer going down, are left to View.
        return super.onTouchEvent(event);
    }

    private void move(float x) {
        float percent = toPercent(x);
        switch (mSide) {
            case 0:
                // The left thumb stays at least mMinDiff below the right one and not below 0.
                // Example: right at 60, min diff 10, finger at 70 %: left stops at 50.
                mLeft = Math.max(0, Math.min(percent, mRight - mMinDiff));
                report(mLeft);
                break;
            case 1:
                // Mirrors the left case: at least mMinDiff above the left thumb, at most 100.
                mRight = Math.min(100, Math.max(percent, mLeft + mMinDiff));
                // The first value stays the left position. The new right position reaches the
                // listener as the second value.
                report(mLeft);
                break;
            case 2:
                // A seek is clamped into the selected range and passed as the first value. mRight
                // still goes as the second.
                report(Math.max(mLeft, Math.min(percent, mRight)));
                break;
        }
        invalidate();
    }

    private void report(float first) {
        if (mListener != null) {
            // whichSide is mSide at the time of the move: 0, 1 or 2.
            mListener.seekBarValueChanged(first, mRight, mSide);
        }
    }

    public interface SeekBarChangeListener {
        void seekBarValueChanged(float leftThumb, float rightThumb, int whichSide);

        void onSeekStart();

        void onSeekEnd();
    }
}
