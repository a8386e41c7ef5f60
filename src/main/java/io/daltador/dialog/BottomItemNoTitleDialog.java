/*
 * Bottom sheet with share, stream-manager and streaming-tips rows whose taps are forwarded to an
 * IClickListener. Two booleans read from arguments in onCreate decide whether the stream-manager
 * row shows and how the notification icon and text look, and setNotification can change the latter
 * later. onStart pins the window to the bottom at full width with a transparent background.
 */
package io.daltador.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.daltador.R;
import io.daltador.util.Utils;

public class BottomItemNoTitleDialog extends BaseDialogBottomSheet {
    @Override
    protected void initArguments() {
        // Missing keys read as false, which hides the stream-manager row and picks the closed icon
        // and grey text; with no arguments at all both fields keep false.
        if (getArguments() != null) {
            notificationVis = getArguments().getBoolean("notificationVis");
            notificationStatus = getArguments().getBoolean("notificationStatus");

        }
    }
    @BindView(R.id.stream_managerLayout)
    LinearLayout stream_managerLayout;
    @BindView(R.id.streaming_tips_layout)
    LinearLayout streaming_tips_layout;
    @BindView(R.id.notificationIv)
    ImageView notificationIv;
    @BindView(R.id.notificationTv)
    TextView notificationTv;

    boolean notificationVis,notificationStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.bottome_item_dialog_no_title_layout;
    }

    @Override
    protected void initData() {
        stream_managerLayout.setVisibility(notificationVis? View.VISIBLE:View.GONE);
        // Visibility comes from a static flag in Utils, not from the arguments.
        streaming_tips_layout.setVisibility(Utils.reviewVersion()? View.VISIBLE:View.GONE);
        notificationIv.setImageResource(notificationStatus? R.drawable.notification_icon:R.drawable.notification_close_icon);
        notificationTv.setTextColor(notificationStatus? ContextCompat.getColor(mActivity,R.color.white):ContextCompat.getColor(mActivity,R.color.COLOR_B0AFA6));
    }
    /**
     * Stores the state for the next initData and repaints at once only while the views are bound
     * (notificationTv non-null). If arguments exist and onCreate has not run yet, initArguments
     * later overwrites this value with the argument.
     */
    public void setNotification(boolean isOpen){
        this.notificationStatus = isOpen ;
        if (notificationTv!=null){
            notificationTv.setTextColor(isOpen? ContextCompat.getColor(mActivity,R.color.white):ContextCompat.getColor(mActivity,R.color.COLOR_B0AFA6));
            notificationIv.setImageResource(isOpen? R.drawable.notification_icon:R.drawable.notification_close_icon);
        }
    }

    RecyclerView recyclerView;
    private IClickListener mClickListener;

    @OnClick({R.id.shareLayout, R.id.stream_managerLayout,R.id.streaming_tips_layout})
    public void onViewClicked(View view) {
        // Each bound row calls one listener method; taps made before setClickListener are dropped.
        switch (view.getId()) {
            case R.id.stream_managerLayout:
                if ((mClickListener != null)) {
                    mClickListener.clickStreamManager();
                }
                break;
            case R.id.streaming_tips_layout:
                if ((mClickListener != null)) {
                    mClickListener.clickStreamingTips();
                }
                break;
            case R.id.shareLayout:
                if ((mClickListener != null)) {
                    mClickListener.clickShare();
                }
                break;
        }
    }
    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }
    /**
     * show only schedules the fragment transaction, so views are not built when this returns;
     * setNotification and setClickListener still work because their values are read later. The tag
     * is the new fragment's getTag(), which is null before it is added.
     */
    public static BottomItemNoTitleDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        BottomItemNoTitleDialog dialog = new BottomItemNoTitleDialog();
        if (bundle != null) {
            dialog.setArguments(bundle);
        }
        dialog.show(fragmentManager, dialog.getTag());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width, content height, anchored to the bottom; the transparent window background
        // lets the layout's own background show.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public interface IClickListener {
        void clickStreamingTips();
        void clickStreamManager();
        void clickShare();
    }


}
