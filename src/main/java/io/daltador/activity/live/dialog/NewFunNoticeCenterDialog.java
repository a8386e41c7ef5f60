/*
 * Shows a full-screen, see-through notice whose triangle pointer is moved by margins taken from
 * the arguments. initArguments reads the offsets, initData applies them to the pointer, and
 * onStart stretches the dialog window and clears its background.
 */
package io.daltador.activity.live.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import io.daltador.R;
import io.daltador.databinding.NewFeatureNoticeLayoutBinding;
import io.daltador.dialog.BaseDialog;

/**
 * One-time notice over the whole screen pointing at a new feature. The triangle is placed at the
 * "top" and "right" arguments, the screen position of the feature's icon; "got it" closes it.
 */
public class NewFunNoticeCenterDialog extends BaseDialog {

    private int top;
    private int right;

    @Override
    protected int getLayoutId() {
        return R.layout.new_feature_notice_layout;
    }

    @Override
    protected void initArguments() {
        // Missing arguments leave both offsets at 0.
        if (getArguments() != null) {
            top = getArguments().getInt("top");
            right = getArguments().getInt("right");
        }
    }

    @Override
    protected void initData() {
        NewFeatureNoticeLayoutBinding binding = NewFeatureNoticeLayoutBinding.bind(getView());
        // The cast needs the pointer's parent to give margin layout params; the values are pixels,
        // so top 300 places it 300 px below its parent's top.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.iconTriangle.getLayoutParams();
        params.topMargin = top;
        params.rightMargin = right;
        binding.iconTriangle.setLayoutParams(params);
        binding.gotItBtn.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
