/*
 * Gives dialogs a view built from a layout id, Butter Knife field binding and a shared progress
 * dialog. onAttach stores the host as a BaseActivity, which later backs the progress dialog and
 * the Intent in jumpToActivity. showLoadingDialog and hideLoadingDialog share one progressDialog
 * field that holds at most one instance and is cleared whenever that instance is dismissed.
 */
package io.daltador.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import io.daltador.base.BaseActivity;
import io.daltador.base.ProgressDialog;

/**
 * Dialog built from getLayoutId(). Arguments are read in onCreate, before the dialog exists, so
 * initArguments may still change the style; initData runs once the views are bound.
 */
public abstract class BaseDialog extends DialogFragment {
    protected BaseActivity mActivity;
    /**
     * Posts to the main thread's looper, whatever thread creates the dialog.
     */
    protected Handler uiHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initArguments();

    protected abstract void initData();

    /**
     * Whether a back press or a touch outside closes the dialog.
     */
    protected boolean isCancelDialog() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
        // Runs after initArguments, so an isCancelDialog override may depend on values read from
        // the arguments.
        setCancelable(isCancelDialog());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Fields annotated for Butter Knife are filled here, before onViewCreated runs initData.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
        }
        // However the dialog is dismissed, the field is cleared, so the next call builds a new
        // one.
        progressDialog.setOnDismissListener((DialogInterface dialog) -> progressDialog = null);
        progressDialog.show("");
    }

    public void hideLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void jumpToActivity(Class<? extends Activity> aClass) {
        startActivity(new Intent(mActivity, aClass));
    }
}
