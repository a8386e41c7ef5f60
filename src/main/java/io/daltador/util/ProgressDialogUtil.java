/*
 * Holds one shared loading dialog built on the application instance. Showing creates it when
 * absent; hiding dismisses it and clears the reference, so the next show builds a fresh one.
 */
package io.daltador.util;

import android.content.DialogInterface;

import io.daltador.DaltaDorApp;
import io.daltador.base.ProgressDialog;

/**
 * 进度条工具类
 */
public class ProgressDialogUtil {
    private static ProgressDialog progressDialog;

    /**
     * 显示加载进度条
     */
    public static void showLoadingDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(DaltaDorApp.getInstance());
            }
            progressDialog.setCancelable(true);
            // A dismissal by the user, possible because the dialog is cancelable, also runs
            // hideLoadingDialog, so the static reference is cleared.
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hideLoadingDialog();
                }
            });
            progressDialog.show("");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 关闭加载进度条
     */
    public static void hideLoadingDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The reference is cleared after dismissing, so a dismissed dialog is never shown
            // again.
            progressDialog = null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
