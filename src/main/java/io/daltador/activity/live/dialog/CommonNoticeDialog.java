/*
 * createDialog stores the four texts in the fragment's arguments and the right listener in a plain
 * field. onCreateDialog reads them back to fill the notice layout. It then wraps the layout in an
 * AlertDialog whose window background is transparent, so the layout's own shape shows.
 */
package io.daltador.activity.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import io.daltador.R;
import io.daltador.databinding.UiDialogNoticeBinding;

/**
 * Portrait twin of LandscapeCommonNoticeDialog: a title, a message and two buttons. The left
 * button dismisses; the right one runs the listener given to createDialog, which must dismiss
 * the dialog itself. The listener is not kept in the arguments, so a re-created dialog's right
 * button only dismisses.
 */
public class CommonNoticeDialog extends DialogFragment {

    private static final String KEY_DIALOG_TITLE = "key_dialog_title";
    private static final String KEY_DIALOG_CONTENT = "key_dialog_content";
    private static final String KEY_DIALOG_LEFTTEXT = "key_dialog_lefttext";
    private static final String KEY_DIALOG_RIGHTTEXT = "key_dialog_righttext";

    /**
     * Null when none was given or after the system re-creates the fragment; then the right button
     * falls back to dismissing.
     */
    private View.OnClickListener mRightListener;

    public static CommonNoticeDialog createDialog(String title, String content, String leftText, String rightText,
                                                  View.OnClickListener rightListener) {
        CommonNoticeDialog fragment = new CommonNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIALOG_TITLE, title);
        bundle.putString(KEY_DIALOG_CONTENT, content);
        bundle.putString(KEY_DIALOG_LEFTTEXT, leftText);
        bundle.putString(KEY_DIALOG_RIGHTTEXT, rightText);
        fragment.setArguments(bundle);
        fragment.mRightListener = rightListener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Throws when the fragment was not made through createDialog.
        Bundle arguments = requireArguments();
        UiDialogNoticeBinding binding = UiDialogNoticeBinding.inflate(requireActivity().getLayoutInflater());
        binding.tvDialogTitle.setText(arguments.getString(KEY_DIALOG_TITLE));
        binding.tvDialogContent.setText(arguments.getString(KEY_DIALOG_CONTENT));
        // A null text leaves that button's label empty.
        binding.tvCancel.setText(arguments.getString(KEY_DIALOG_LEFTTEXT));
        binding.tvOk.setText(arguments.getString(KEY_DIALOG_RIGHTTEXT));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // The given listener replaces dismissal entirely; if it never calls dismiss, the dialog
        // stays open after the tap.
        binding.tvOk.setOnClickListener(mRightListener != null ? mRightListener : v -> dismiss());
        Dialog dialog = new AlertDialog.Builder(requireActivity()).setView(binding.getRoot()).create();
        // Touching outside does not cancel, as in the landscape dialog built with a listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_transparent);
        return dialog;
    }
}
