/*
 * Shows a spinner in a transparent, title-less dialog whose window covers the screen below the
 * status bar with no dim behind it. The constructor sizes the window from display metrics, minus a
 * status-bar height looked up by reflection, and fills it with a DialogView. DialogView centres a
 * 50dp ZPUIProgressBar. show and dismiss pass the dialog's own showing state on to DialogView's
 * onShow and onDismiss.
 */
package io.daltador.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.jzvd.JZUtils;

import io.daltador.R;

public class ProgressDialog extends Dialog {

    private final static int BACKGROUND_COLOR = Color.TRANSPARENT;
    private final static int TEXT_COLOR = Color.parseColor("#797979");
    private DialogView mDialogView;

    public ProgressDialog(@NonNull Context context) {
        super(context);


        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mDialogView = new DialogView(context);
        Window window = this.getWindow();
        if (window != null) {
            window.addContentView(mDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.0f;               //去背景遮盖
            layoutParams.width=getWidthPixels(context);
            // Example: on a display 2340 px tall with a 66 px status bar, the window is 2274 px
            // high.
            layoutParams.height=getGeightPixels(context)-getStatusBarHeight(context);
            window.setAttributes(layoutParams);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);           //去背景遮盖
            // Together with the cleared dim flag and the transparent decor background, this leaves
            // only the spinner visible over the content.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setBackgroundColor(BACKGROUND_COLOR);
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public  static int getWidthPixels(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getGeightPixels(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }
    public static int getStatusBarHeight(Context activity) {
        try {
            // The dimension id is read by reflection from the platform's internal resource class.
            // Any failure prints the error and falls back to 0, and so does an id that is not
            // positive.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int status_bar_height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                if(status_bar_height>0) {
                    return activity.getResources().getDimensionPixelSize(status_bar_height);
                }else{
                    return 0;
                }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

  public void show(@Nullable String aString) {
        // The text argument is not used, and calling this while already shown only repeats onShow.
        if (!isShowing()) show();
        mDialogView.onShow();
    }

    @Override
    public void dismiss() {
        // onDismiss is forwarded only when the dialog is actually showing, so a second dismiss
        // does not repeat it.
        if (isShowing()) mDialogView.onDismiss();
        super.dismiss();
    }

    public static class DialogView extends LinearLayout {
        private static final int INDEX0 = 0;
        private static final int INDEX1 = 1;
        private Context context;
        private ZPUIProgressBar mProgressBar;

        public DialogView(@NonNull Context context) {
            super(context);
            this.context = context;
            initView();
            initProgressBar();
        }

        private void initView() {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setGravity(Gravity.CENTER);
            setOrientation(VERTICAL);
        }

        private void initProgressBar() {
            if (mProgressBar == null) {
                mProgressBar = new ZPUIProgressBar(context);
                mProgressBar.setPaintColor(ContextCompat.getColor(context, R.color.daltador));
                // A cap value of 1 selects a round stroke end in ZPUIProgressBar. Any other value
                // gives a butt end.
                mProgressBar.setArcStrokeCap(1);
                mProgressBar.setStrokeWidth(JZUtils.dip2px(context, 5));
            }
            int _50dp = JZUtils.dip2px(context, 50);

            // Adding only when there is no child at index 0 keeps a second call from inserting the
            // bar twice.
            if (getChildAt(INDEX0) == null) {

                LayoutParams progreeBarParams = new LayoutParams(_50dp, _50dp);
                progreeBarParams.gravity = Gravity.CENTER;              //父容器的中心
                LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                textParams.gravity = Gravity.CENTER;              //父容器的中心
                addView(mProgressBar, INDEX0, progreeBarParams);

            }

        }


        public void onShow() {

        }

        public void onDismiss() {

        }

    }
}
