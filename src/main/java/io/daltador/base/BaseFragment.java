/*
 * Gives fragments hosted by a BaseActivity a shared lifecycle. initData runs in onCreate, before
 * any view exists. The view then comes from an optional binding or a layout id, with ButterKnife
 * injection. initView and the click-tracking hooks run once the view is created. Each resume logs
 * an impression event through ProxyManager. Like the activity, it also offers a loading dialog, a
 * double-click guard and navigation helpers that use the host activity as context.
 */
package io.daltador.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import io.daltador.activity.buriedPoint.HookView;
import io.daltador.activity.buriedPoint.ProxyManager;

public abstract class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;
    protected Handler uiHandler = new Handler(Looper.getMainLooper());
    protected BaseActivity mActivity;
    protected View mRootView;


    public void showLoadingDialog() {
        try {
            // mActivity is set only in onAttach, so before attachment this call does nothing.
            if (mActivity != null) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mActivity);
                }
                progressDialog.setCancelable(true);
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        hideLoadingDialog();
                    }
                });
                progressDialog.show("");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    public long DEFAULT_TIME_MILLS = 500;

    public boolean isFastClick() {
        return isFastClick(DEFAULT_TIME_MILLS);
    }

    private long lastClickTime;

    /**
     * Works like the activity's guard, but each fragment keeps its own lastClickTime. A click
     * within interval ms of the last accepted one returns true and is not recorded.
     */
    public boolean isFastClick(long interval) {
        boolean isFastClick = false;
        long cur = System.currentTimeMillis();
        if (cur - lastClickTime <= interval) {
            isFastClick = true;
        } else {
            lastClickTime = cur;
        }
        return isFastClick;
    }

    public void hideLoadingDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int initLayoutRes();

    private ViewBinding mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a BaseActivity host. Any other activity makes it throw a
        // ClassCastException here.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so work done here cannot touch views.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When getViewBinding returns null, the layout comes from initLayoutRes, and attachToRoot
        // is false because the fragment manager adds the view itself.
        mBinding = getViewBinding(inflater, container);
        if (mBinding == null)
            return genContentView(inflater,container, savedInstanceState);
        return genContentView(mBinding.getRoot());
    }

    protected View genContentView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(initLayoutRes(), container, false);
        // Either branch stores the root in mRootView, which onViewCreated later hands to HookView.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    protected View genContentView(View rootView) {
        mRootView = rootView;
        ButterKnife.bind(this, rootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after injection, and the hooks come after initView, so they can see
        // listeners set during initView.
        initView();
        HookView.hookViews(mRootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs through ProxyManager rather than the host's logEvent.
        ProxyManager.logEvent("impression", getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is no longer referenced while the
        // fragment instance lives on.
        if (mBinding != null) mBinding = null;
    }

    public void jumpToActivity(Class<? extends Activity> aClass) {
        Log.d("jumpToActivity", aClass.getSimpleName());
        startActivity(new Intent(mActivity, aClass));
    }

    public void jumpToActivity(Class<? extends Activity> aClass, Bundle bundle) {
        Intent intent = new Intent(mActivity, aClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void jumpToActivityAndFinish(Class<? extends BaseActivity> aClass) {
        jumpToActivity(aClass);
        // Finishes the host activity right after starting the target, not just this fragment.
        mActivity.finish();
    }

    public void jumpToActivityAndFinish(Class<? extends Activity> aClass, Bundle bundle) {
        jumpToActivity(aClass, bundle);
        mActivity.finish();
    }

    /**
     * Calls the fragment's own startActivityForResult, so the result comes back to this fragment's
     * onActivityResult.
     */
    public void jumpToActivityForResult(Class<? extends Activity> aClass, int requestCode) {
        startActivityForResult(new Intent(mActivity, aClass), requestCode);
    }

    public void jumpToActivityForResult(Class<? extends Activity> aClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mActivity, aClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container){
        return null;
    }
}
