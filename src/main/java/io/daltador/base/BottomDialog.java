/*
 * Base for bottom or side sheets hosted by a BaseActivity. onAttach keeps the host, onCreate sets
 * the window style and calls initData, onCreateView builds the content and binds ButterKnife
 * fields to it, onViewCreated calls initView, and onStart sizes and places the window. isPortrait
 * is asked again on every onStart, so size and gravity follow the host's current orientation while
 * the style keeps the one chosen in onCreate.
 */
package io.daltador.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.util.ScreenUtil;

/**
 * Sheet that sits at the bottom in portrait and at the end edge in landscape, the orientation
 * being read once when the dialog is created. Content comes from getViewBinding() when it is
 * non-null, otherwise from initLayoutRes(); a subclass may build it itself in createView.
 */
public abstract class BottomDialog extends DialogFragment {
    protected BaseActivity mActivity;
    protected Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by createView and null when the content comes from initLayoutRes, so only subclasses
     * that supply a binding can rely on it.
     */
    protected ViewBinding mBinding;

    public BaseActivity getMActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity makes this cast throw ClassCastException; every later
        // callback reads mActivity.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which happens after onCreate;
        // initData then runs before any view exists.
        setStyle(STYLE_NORMAL, mActivity.isPortrait() ? R.style.Dialog_Bottom : R.style.Dialog_END);
        initData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        mBinding = getViewBinding(inflater, container);
        // With getViewBinding left as it is, the initLayoutRes layout is inflated without
        // attaching to container.
        View root = mBinding == null ? inflater.inflate(initLayoutRes(), container, false) : mBinding.getRoot();
        ButterKnife.bind(this, root);
        return root;
    }

    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Full width at the bottom in portrait; a third of the screen at the end edge in landscape.
     */
    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or no window there is nothing to size, so the method returns after the
        // super call.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        if (mActivity.isPortrait()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
        } else {
            // If ScreenUtil.getWidth() returns 2400, the sheet is 800 wide and takes the full
            // height.
            window.setLayout(ScreenUtil.getWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.END;
        }
        window.setAttributes(params);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // The sheet is not kept over the picture-in-picture window; the host may already have
        // saved its state.
        if (mActivity instanceof MainActivity && ((MainActivity) mActivity).getPlayerFragment().isPip) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * The hooks below are for subclasses that use the default createView; one that builds its
     * view itself (GiftFragment) needs none of them, and 0 stands for no layout.
     */
    protected int initLayoutRes() {
        return 0;
    }

    protected void initData() {
    }

    /**
     * Runs from onViewCreated, after createView has bound the views, so ButterKnife fields are
     * usable here.
     */
    protected void initView() {
    }
}
