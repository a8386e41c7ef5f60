/*
 * Bottom sheet offering share, stream-manager and streaming-tips rows, each tap forwarded to an
 * IClickListener. It reads no arguments and fills nothing in initData, so the layout shows as
 * defined; only the stream-manager row is kept as a field. onStart pins the window to the bottom
 * at full width with a transparent background.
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
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.daltador.R;

public class BottomSingleItemNoTitleDialog extends BaseDialogBottomSheet {
    @Override
    protected void initArguments() {
    }
    RecyclerView recyclerView;
    @BindView(R.id.stream_managerLayout)
    LinearLayout stream_managerLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.bottome_single_item_dialog_no_title_layout;
    }

    @Override
    protected void initData() {
    }


    private IClickListener mClickListener;

    @OnClick({R.id.shareLayout, R.id.stream_managerLayout,R.id.streaming_tips_layout})
    public void onViewClicked(View view) {
        // Taps that arrive while no listener is set are ignored.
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
     * A null bundle leaves the arguments unset, which does no harm since initArguments reads
     * nothing. The tag passed is getTag() of the not-yet-added fragment, which is null.
     */
    public static BottomSingleItemNoTitleDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        BottomSingleItemNoTitleDialog dialog = new BottomSingleItemNoTitleDialog();
        if (bundle != null) {
            dialog.setArguments(bundle);
        }
        dialog.show(fragmentManager, dialog.getTag());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied after super.onStart, once the dialog is showing.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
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
