/*
 * A PopupWindow that closes itself about 5.5 seconds after it is shown as a drop-down, and reports
 * each dismissal to its PriorityAction.
 */
package io.daltador.popup;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.PopupWindow;

import io.daltador.core.action.PriorityAction;

public class MyPopupWindow extends PopupWindow {

    public PriorityAction mPriorityAction = new PriorityAction(2);

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);

    }

    CountDownTimer mCountDownTimer= new CountDownTimer(5500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Any exception thrown while dismissing is swallowed, so the timer callback cannot
            // crash.
            try{
                dismiss();
            }catch (Exception e){

            }

        }
    };
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        mCountDownTimer.start();

        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        if (mCountDownTimer != null) {
            // Cancelling first stops a pending auto-dismiss from firing after a manual close.
            mCountDownTimer.cancel();
        }
        super.dismiss();
        mPriorityAction.onActionEnd();
    }
}
