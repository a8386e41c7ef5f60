/*
 * Shows a lock-screen permission hint on top of BaseDialog, with a confirm button and a close
 * button. Their clicks reach onViewClicked through LockScreeHIntPermissionsDialog_ViewBinding.
 * getInstance creates the dialog, sets its arguments and shows it in one call, and callers attach
 * an IClickListener afterwards to learn which button was pressed.
 */
package io.daltador.activity.live.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import io.daltador.R;
import io.daltador.dialog.BaseDialog;

public class LockScreeHIntPermissionsDialog extends BaseDialog {

    int type = 0;
    private IClickListener mClickListener;

    /**
     * Shows at once with getTag(), which is still null before the fragment is added, so no tag is
     * registered. The bundle is stored, but initArguments and initData read nothing from it.
     */
    public static LockScreeHIntPermissionsDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        LockScreeHIntPermissionsDialog groupDialog = new LockScreeHIntPermissionsDialog();
        groupDialog.setArguments(bundle);
        groupDialog.show(fragmentManager, groupDialog.getTag());
        return groupDialog;
    }

    public void setClickListener(IClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Answers false to BaseDialog's isCancelDialog hook.
     */
    @Override
    protected boolean isCancelDialog() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lock_screen_hint_permission_dialog;
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.sureTV, R.id.closeTV})
    public void onViewClicked(View view) {
        // Confirm only notifies the listener and leaves the dialog open. Close notifies the
        // listener and then dismisses, even when no listener is set.
        switch (view.getId()) {
            case R.id.sureTV:
                if(mClickListener!=null){
                    mClickListener.clickSure();
                }
                break;
            case R.id.closeTV:
                if(mClickListener!=null){
                    mClickListener.clickCancel();
                }

                dismiss();
                break;

        }
    }

    public interface IClickListener {
        void clickCancel();

        void clickSure();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        DisplayMetrics d = new DisplayMetrics();
        WindowManager windowManager = getActivity().getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(d);
        // 83 percent of the display width: 1080 px gives 896.4, truncated to 896.
        int width = (int) (d.widthPixels * 0.83);
        dialogWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
