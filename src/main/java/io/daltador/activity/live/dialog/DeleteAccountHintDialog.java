/*
 * Shows a fixed warning before the account is deleted. Cancel only dismisses; OK calls the
 * listener set through setClickListener and leaves the dialog open, so the listener has to dismiss
 * it if it should close.
 */
package io.daltador.activity.live.dialog;

import io.daltador.R;
import io.daltador.databinding.DeleteAccountHintDialogBinding;
import io.daltador.dialog.BaseDialog;

/**
 * First step of deleting the account: tells what is lost. Going on is left to the listener,
 * which opens the password step.
 */
public class DeleteAccountHintDialog extends BaseDialog {

    private IClickListener mClickListener;

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.delete_account_hint_dialog;
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected void initData() {
        DeleteAccountHintDialogBinding binding = DeleteAccountHintDialogBinding.bind(getView());
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // With no listener set, OK does nothing at all, not even dismiss.
        binding.tvOk.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.clickSure();
            }
        });
    }

    public interface IClickListener {
        void clickSure();
    }
}
