/*
 * Abstract base for bottom-sheet dialog fragments. It applies a no-title custom style, inflates
 * the layout a subclass names, binds its views with ButterKnife and calls the subclass hooks in a
 * fixed order. initArguments runs in onCreate, before onCreateView inflates getLayoutId(), binds
 * the views and calls initData, so argument fields are ready when views are filled.
 * HookView.hookViews then gets the root view, and onDestroyView releases the bindings. It also
 * holds the host activity for navigation helpers, one lazily made loading dialog and a click-time
 * stamp for throttling taps.
 */
package io.daltador.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.daltador.R;
import io.daltador.activity.buriedPoint.HookView;
import io.daltador.base.BaseActivity;
import io.daltador.base.ProgressDialog;

public abstract class BaseDialogBottomSheet extends BottomSheetDialogFragment {
    protected Activity mActivity;
    protected BaseActivity mBaseActivity;
    protected View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws; mBaseActivity is set only when the
        // host is also a BaseActivity and stays null otherwise.
        this.mActivity = (Activity) context;
        if (context instanceof BaseActivity){
            mBaseActivity = (BaseActivity) context;
        }
    }

    private ProgressDialog  progressDialog;
    /**
     * Reuses the loading dialog if one exists; any error while showing is printed and swallowed,
     * so callers never see it.
     */
    public void  showLoadingDialog(){
        try {
            if (!isDetached()) {
                if (progressDialog==null){
                    progressDialog = new ProgressDialog(getContext());
                }
                progressDialog.setCancelable(true);
                // When the user cancels the loading dialog, the reference is cleared so the next
                // call builds a fresh one.
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        hideLoadingDialog();
                    }
                });
                progressDialog.show("");

            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
    public void  hideLoadingDialog(){
        try {
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
            // Cleared even when dismissal throws, so showLoadingDialog makes a new instance after
            // any hide.
            progressDialog=null;
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        // Runs before onCreateView, so subclasses can read argument-backed fields in initData.
        initArguments();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists when the view is built, so its window and cancel flags can be
        // set here; back-press and outside-touch cancelling both follow isCancelDialog().
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getDialog().setCancelable(isCancelDialog());
        getDialog().setCanceledOnTouchOutside(isCancelDialog());
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Views must be bound before initData, which fills them.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initData();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HookView.hookViews(mRootView);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound view fields so they do not outlive the view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected  boolean isCancelDialog(){
        return true;
    }

    private long lastClickTime;
    /**
     * Default throttle window for isFastClick, in milliseconds.
     */
    long DEFAULT_TIME_MILLS = 500;

    protected abstract void initArguments();

    public boolean isFastClick() {
        return isFastClick(DEFAULT_TIME_MILLS);
    }

    /**
     * Accepts at most one tap per window: with 500 ms, a tap at 1000 is accepted and stamped, one
     * at 1300 (300 ≤ 500) is reported fast without moving the stamp, and one at 1600 is accepted
     * again.
     */
    public boolean isFastClick(long time) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime <= time) {
            return true;
        } else {
            lastClickTime = nowTime;
            return false;
        }
    }

    /**
     * 跳转到指定Activity
     */
    public void jumpToActivity(Class<? extends BaseActivity> cls) {
        Intent intent = new Intent();
        intent.setClass(mActivity, cls);
        startActivity(intent);
    }

    public void jumpToActivityForResult(Class<? extends BaseActivity> cls,int code ){
    }

    /**
     * 跳转到指定Activity
     */
    public void jumpToActivity(Class<? extends BaseActivity> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转到指定Activity，并且销毁当前Activity
     */
    public void jumpToActivityAndFinish(Class<? extends BaseActivity> cls) {
        // Starts the target first, then finishes the host activity, which also takes this dialog
        // down with it.
        jumpToActivity(cls);
        mActivity.finish();
    }

    /**
     * 跳转到指定Activity，并且销毁当前Activity
     */
    public void jumpToActivityAndFinish(Class<? extends BaseActivity> cls, Bundle bundle) {
        jumpToActivity(cls, bundle);
        mActivity.finish();
    }
}
