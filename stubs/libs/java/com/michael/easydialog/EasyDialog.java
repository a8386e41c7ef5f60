// Stand-in for EasyDialog (com.michael.easydialog), which is not served: a dialog holding a layout
// on a coloured, rounded background, placed above (GRAVITY_TOP) or below a view it is attached to.
package com.michael.easydialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class EasyDialog {
    /**
     * Only GRAVITY_TOP is defined here, and show() places the dialog below the view for any other
     * value, while the library also has bottom, left and right placements.
     */
    public static final int GRAVITY_TOP = 0;

    private final Activity activity;
    private final Dialog dialog;
    private View layout;
    private int backgroundColor = Color.WHITE;
    private View attachedView;
    private int gravity = GRAVITY_TOP;
    private boolean matchParent = true;

    public EasyDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public EasyDialog setLayout(View layout) {
        this.layout = layout;
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public EasyDialog setLocationByAttachedView(View attachedView) {
        this.attachedView = attachedView;
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        dialog.setCanceledOnTouchOutside(dismiss);
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public EasyDialog show() {
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout content = new FrameLayout(activity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        // No triangle pointing at the attached view is drawn here, unlike the library's dialog.
        background.setCornerRadius(4 * density);
        content.setBackground(background);
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        content.addView(layout);
        dialog.setContentView(content);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        params.width = matchParent ? screenWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (attachedView != null) {
            content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth,
                            matchParent ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int[] at = new int[2];
            attachedView.getLocationOnScreen(at);
            int width = content.getMeasuredWidth();
            int x = at[0] + attachedView.getWidth() / 2 - width / 2;
            params.x = matchParent ? 0 : Math.max(0, Math.min(x, screenWidth - width));
            params.y = gravity == GRAVITY_TOP ? at[1] - content.getMeasuredHeight()
                    : at[1] + attachedView.getHeight();
        }
        window.setAttributes(params);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
