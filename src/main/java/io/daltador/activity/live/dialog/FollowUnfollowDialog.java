/*
 * Asks the user to confirm an unfollow with text the caller supplies, then hands the confirmation
 * to the listener.
 */
package io.daltador.activity.live.dialog;

import io.daltador.R;
import io.daltador.databinding.FollowUnfollowDialogBinding;
import io.daltador.dialog.BaseDialog;

/**
 * Confirms an unfollow. The question comes ready-made in the "content" argument; close only
 * dismisses, submit is left to the listener, which dismisses itself.
 */
public class FollowUnfollowDialog extends BaseDialog {

    private IClickListener mClickListener;
    private String content;

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_unfollow_dialog;
    }

    @Override
    protected void initArguments() {
        // Without arguments, or without the key, content stays null and the text view is left
        // empty.
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }
    }

    @Override
    protected void initData() {
        FollowUnfollowDialogBinding binding = FollowUnfollowDialogBinding.bind(getView());
        binding.cotentTV.setText(content);
        binding.closeTV.setOnClickListener(v -> dismiss());
        // Submit does not dismiss; with no listener set the button does nothing and the dialog
        // stays open.
        binding.submitTv.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.clickSubmit();
            }
        });
    }

    public interface IClickListener {
        void clickSubmit();
    }
}
