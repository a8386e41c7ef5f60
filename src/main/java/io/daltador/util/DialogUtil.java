/*
 * Shows modal alert dialogs and toggles the host screen's loading indicator. Each showDialog
 * variant first hides that indicator, builds a non-cancelable styled AlertDialog and shows it
 * unless the activity is finishing. The context must be an Activity because it is cast unchecked,
 * while the progress helpers do nothing for a context that is not a BaseActivity.
 */
package io.daltador.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import io.daltador.R;
import io.daltador.base.BaseActivity;

public class DialogUtil {

    private static AlertDialog mProgressDialog;

    public static void showDialog(Context context, String msg) {
        hideProgress(context);

        // Non-cancelable, so back presses and outside taps leave it open; only a button closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle).create();
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.OK),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });
        // A finishing activity gets no dialog; a non-Activity context throws ClassCastException at
        // this cast.
        if (!((Activity) context).isFinishing())
            alertDialog.show();
    }

    public static void showDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        hideProgress(context);

        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle).create();
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);
        // The caller's listener takes the place of the plain dismiss handler used by the
        // one-argument variant.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.OK), listener);

        if (!((Activity) context).isFinishing())
            alertDialog.show();
    }

    public static void showDialog(Context context, String msg, String action, DialogInterface.OnClickListener listener) {
        hideProgress(context);

        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle).create();
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);
        // The positive button carries the caller's label and listener, while the negative button
        // always shows the cancel string and only dismisses.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, action, listener);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                (dialoginterface, i) -> {
                    dialoginterface.dismiss();
                });

        if (!((Activity) context).isFinishing())
            alertDialog.show();
    }


    public static void showProgress(Context context) {
        // Exceptions here are swallowed silently, whereas hideProgress prints the stack trace.
        try {
            if (context instanceof BaseActivity) {
                ((BaseActivity)context).showLoadingDialog();
            }
        } catch (Exception e) {
        }
    }

    public static void hideProgress(Context context) {
        try {
            if (context instanceof BaseActivity) {
                ((BaseActivity)context).hideLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
