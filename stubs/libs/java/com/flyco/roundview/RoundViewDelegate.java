// Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview), which is not served: keeps
// a view's background colour, corner radii and stroke (sizes in dp, as the library takes them) and
// draws them as the view's background.
package com.flyco.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int cornerRadius_TL;
    private int cornerRadius_TR;
    private int strokeWidth;
    private int strokeColor;

    public RoundViewDelegate(View view) {
        this.view = view;
        // The starting colour comes only from a ColorDrawable background, since the XML attributes
        // the library reads are not taken here.
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setCornerRadius_TL(int cornerRadius_TL) {
        this.cornerRadius_TL = cornerRadius_TL;
        setBgSelector();
    }

    public void setCornerRadius_TR(int cornerRadius_TR) {
        this.cornerRadius_TR = cornerRadius_TR;
        setBgSelector();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    private int dp2px(float dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws a single state with square bottom corners, while the library's selector can also show
     * pressed colours and round every corner.
     */
    private void setBgSelector() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        float tl = dp2px(cornerRadius_TL);
        float tr = dp2px(cornerRadius_TR);
        bg.setCornerRadii(new float[]{tl, tl, tr, tr, 0, 0, 0, 0});
        bg.setStroke(dp2px(strokeWidth), strokeColor);
        view.setBackground(bg);
    }
}
