/*
 * Built on BaseDialog, which inflates getLayoutId and then calls initData, where the sure button
 * is wired. A cancel by back press or outside touch is reported as clickCancel through the same
 * listener.
 */
package io.daltador.activity.live.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import io.daltador.R;
import io.daltador.databinding.ConfirmLanguageDialogBinding;
import io.daltador.dialog.BaseDialog;

/**
 * Asks before the new language is applied, which restarts the app. Only the sure button acts;
 * the dialog is closed by a back press or a touch outside.
 */
public class ConfirmLanguageDialog extends BaseDialog {

    private IClickListener mClickListener;

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_language_dialog;
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected void initData() {
        // Binds to the view BaseDialog has already created, so getView must be non-null when
        // initData runs.
        ConfirmLanguageDialogBinding binding = ConfirmLanguageDialogBinding.bind(getView());
        binding.sureTV.setOnClickListener(v -> {
            if (mClickListener != null) {
                // The dialog is not dismissed here; the listener must close it or restart the app.
                mClickListener.clickSure();
            }
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mClickListener != null) {
            mClickListener.clickCancel();
        }
    }

    public interface IClickListener {
        void clickSure();

        void clickCancel();
    }
}
