/*
 * Shows a bottom-anchored, non-cancelable prompt to verify an email address, lets the user request
 * a verification link, and then locks the send control for about a minute. initData reads the
 * address into a bold monospace hint and builds the countdown timer. A tap on send queues the
 * mutation, starts the timer and disables the control; the timer's finish enables it again.
 * onStart places the window above an offset taken from the "height" argument, and onDestroy
 * cancels the timer.
 */
package io.daltador.activity.live.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import go.daltador.SendVerifyLinkMutation;

import io.daltador.R;
import io.daltador.dialog.BaseDialog;
import io.daltador.network.ApiClient;
import io.daltador.util.ScreenUtil;

public class VerifyEmailBtoDialog extends BaseDialog {

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.emailHintTV)
    TextView emailHintTV;

    @BindView(R.id.sendEmailLayout)
    LinearLayout sendEmailLayout;

    @BindView(R.id.sendEmailTV)
    TextView sendEmailTV;

    private IClickListener mClickListener;

    public void setClickListener(IClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Empty until initData reads the "email" argument, and then sent as the link target on every
     * tap.
     */
    String email="";


    @OnClick({R.id.closeIv, R.id.sendEmailLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.sendEmailLayout:
                // The controls are locked right after the request is queued, without waiting for
                // its result.
                sendLink(email);
                // The timer is created in initData, so this tap handler assumes initData has
                // already run.
                mCountDownTimer.start();
                sendEmailLayout.setEnabled(false);
                sendEmailTV.setEnabled(false);
                progress_bar.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.verify_email_bto_dialog;
    }

    @Override
    protected void initArguments() {

    }

    @Override
    protected boolean isCancelDialog() {
        return false;
    }

    @Override
    protected void initData() {
        if(getArguments()!=null){
            email=getArguments().getString("email");

            // Html.fromHtml turns the b and tt tags into bold monospace spans around the address.
            String hint=getString(R.string.please_verify_your_email)+" <b><tt>"+email+"</tt></b> "+getString(R.string.please_verify_your_email_end);
            emailHintTV.setText(Html.fromHtml(hint));
        }
        // The extra 500 ms makes the first tick read 60 instead of 59, because the display uses
        // integer division: 60500 / 1000 = 60, then 59500 / 1000 = 59.
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            public void onTick(long millisUntilFinished) {
                // The null check skips the update once the bound view is gone while the timer is
                // still running.
                if (sendEmailTV != null) {
                    // Seconds follow a fixed "0:", so 45 left shows as 0:45, a full minute as
                    // 0:60, and single digits with no leading zero, such as 0:9.
                    sendEmailTV.setText(getString(R.string.resend_in) +
                            "  0:" + (millisUntilFinished / 1000));
                }
            }

            public void onFinish() {
                if (sendEmailTV != null) {
                    sendEmailTV.setText(R.string.resend);
                    sendEmailLayout.setEnabled(true);
                    sendEmailTV.setEnabled(true);
                    progress_bar.setVisibility(View.GONE);
                }
            }
        };
    }

    public interface IClickListener {
        void clickDelete(String imgSrc);
    }

    private void sendLink(String emailAddress) {
        SendVerifyLinkMutation verifyLinkMutation = SendVerifyLinkMutation.builder().email(emailAddress)
                .build();
        ApiClient.getApolloClient(mActivity).mutate(verifyLinkMutation)
                .enqueue(null);
    }



    @Override
    public void onStart() {
        super.onStart();
        int bottomDp=0;
        // A missing "height" leaves the offset at 0; getInt also returns 0 when the key is absent.
        if(getArguments()!=null) bottomDp = getArguments().getInt("height");

        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // With bottom gravity, y is the distance from the bottom edge: a height of 300 plus
        // dp2Px(8) = 24 puts the window 324 px up.
        layoutParams.y= bottomDp+ScreenUtil.dp2Px(8);
        window.setAttributes(layoutParams);

        // 95% of the screen width, so a 1080 px screen gives 1026 px.
        window.setLayout((int) (metrics.widthPixels * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    CountDownTimer mCountDownTimer;

    @Override
    public void onDestroy() {
        // Cancelling stops any tick from touching views after the dialog is destroyed.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer=null;
        }
        super.onDestroy();
    }
}
