// Stand-in for ViewTooltip (com.github.florent37.viewtooltip), which is not served: a bubble
// holding a custom view, drawn in a colour with rounded corners and an arrow, added to the
// activity's window above or below a target view; it hides on tap or after a delay.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class ViewTooltip {
    /**
     * Only TOP and BOTTOM here, while the library's Position also has LEFT and RIGHT.
     */
    public enum Position { TOP, BOTTOM }

    /**
     * No END alignment here, unlike the library's ALIGN.
     */
    public enum ALIGN { START, CENTER }

    private final Activity activity;
    private final View target;
    private final TooltipView tooltipView;

    private ViewTooltip(Activity activity, View target) {
        this.activity = activity;
        this.target = target;
        this.tooltipView = new TooltipView(activity);
    }

    public static ViewTooltip on(Fragment fragment, View view) {
        return new ViewTooltip(fragment.requireActivity(), view);
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip position(Position position) {
        tooltipView.position = position;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        tooltipView.align = align;
        return this;
    }

    public ViewTooltip customView(View customView) {
        tooltipView.removeAllViews();
        tooltipView.addView(customView);
        return this;
    }

    public ViewTooltip color(int color) {
        tooltipView.paint.setColor(color);
        return this;
    }

    public ViewTooltip corner(int corner) {
        tooltipView.corner = corner;
        return this;
    }

    public ViewTooltip arrowWidth(int arrowWidth) {
        tooltipView.arrowWidth = arrowWidth;
        return this;
    }

    public ViewTooltip withShadow(boolean withShadow) {
        if (withShadow) {
            tooltipView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            tooltipView.paint.setShadowLayer(tooltipView.dp(2), 0, tooltipView.dp(1), Color.GRAY);
        } else {
            tooltipView.paint.clearShadowLayer();
        }
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        tooltipView.autoHideAfter = autoHide ? duration : -1;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        tooltipView.setOnClickListener(clickToHide ? v -> tooltipView.close() : null);
        tooltipView.setClickable(clickToHide);
        return this;
    }

    /**
     * The bubble appears without the library's fade-in animation.
     */
    public TooltipView show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tooltipView.setVisibility(View.INVISIBLE);
        decor.addView(tooltipView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tooltipView.post(() -> tooltipView.placeAt(target, decor));
        if (tooltipView.autoHideAfter >= 0) {
            tooltipView.postDelayed(tooltipView::close, tooltipView.autoHideAfter);
        }
        return tooltipView;
    }

    public static class TooltipView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private Position position = Position.BOTTOM;
        private ALIGN align = ALIGN.CENTER;
        private int corner;
        private int arrowWidth;
        private final int arrowHeight;
        private long autoHideAfter = -1;
        /** Where the arrow points, in this view's coordinates. */
        private float arrowX;

        TooltipView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.BLACK);
            arrowWidth = dp(15);
            arrowHeight = dp(8);
        }

        int dp(float dp) {
            return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        }

        void placeAt(View target, ViewGroup decor) {
            if (getParent() == null) {
                return;
            }
            if (position == Position.TOP) {
                setPadding(0, 0, 0, arrowHeight);
            } else {
                setPadding(0, arrowHeight, 0, 0);
            }
            measure(MeasureSpec.makeMeasureSpec(decor.getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(decor.getHeight(), MeasureSpec.AT_MOST));
            int[] targetAt = new int[2];
            int[] decorAt = new int[2];
            target.getLocationInWindow(targetAt);
            decor.getLocationInWindow(decorAt);
            float targetX = targetAt[0] - decorAt[0];
            float targetY = targetAt[1] - decorAt[1];
            float x = align == ALIGN.START ? targetX : targetX + (target.getWidth() - getMeasuredWidth()) / 2f;
            x = Math.max(0, Math.min(x, decor.getWidth() - getMeasuredWidth()));
            float y = position == Position.TOP ? targetY - getMeasuredHeight() : targetY + target.getHeight();
            setTranslationX(x);
            setTranslationY(y);
            arrowX = targetX + target.getWidth() / 2f - x;
            setVisibility(View.VISIBLE);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            boolean top = position == Position.TOP;
            RectF bubble = top ? new RectF(0, 0, w, h - arrowHeight) : new RectF(0, arrowHeight, w, h);
            path.reset();
            path.addRoundRect(bubble, corner, corner, Path.Direction.CW);
            if (arrowWidth > 0) {
                float half = arrowWidth / 2f;
                float ax = Math.max(corner + half, Math.min(arrowX, w - corner - half));
                float base = top ? bubble.bottom : bubble.top;
                path.moveTo(ax - half, base);
                path.lineTo(ax, top ? h : 0);
                path.lineTo(ax + half, base);
                path.close();
            }
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }

        /**
         * Removes the view at once, where the library's close() animates it out first.
         */
        public void close() {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
        }
    }
}
