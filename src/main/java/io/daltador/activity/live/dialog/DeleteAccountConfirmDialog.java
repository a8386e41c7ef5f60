/*
 * BaseDialog calls initData after inflating delete_account_confirm_dialog. There the two cancel
 * controls are wired to dismiss, and the confirm button to hand the typed password to the
 * listener.
 */
package io.daltador.activity.live.dialog;

import android.text.TextUtils;

import io.daltador.R;
import io.daltador.databinding.DeleteAccountConfirmDialogBinding;
import io.daltador.dialog.BaseDialog;

/**
 * Last step of deleting the account: the password is typed and handed to the listener, which
 * runs the deletion. Nothing is sent while the field is empty.
 */
public class DeleteAccountConfirmDialog extends BaseDialog {

    private IClickListener mClickListener;

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.delete_account_confirm_dialog;
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected void initData() {
        DeleteAccountConfirmDialogBinding binding = DeleteAccountConfirmDialogBinding.bind(getView());
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // Both cancel controls only dismiss; no callback tells the caller the user backed out.
        binding.xCancelTv.setOnClickListener(v -> dismiss());
        binding.tvOk.setOnClickListener(v -> {
            String password = binding.passwordEdit.getText().toString();
            // Only emptiness is checked: a single space passes and is sent as typed; on empty the
            // dialog stays open with the error shown.
            if (TextUtils.isEmpty(password)) {
                binding.passwordEdit.setError(getString(R.string.invalid_password));
                return;
            }
            if (mClickListener != null) {
                mClickListener.clickSure(password);
            }
            // Closes once the password is handed over, and also when no listener is set, in which
            // case the typed password is simply dropped.
            dismiss();
        });
    }

    public interface IClickListener {
        void clickSure(String password);
    }
}
