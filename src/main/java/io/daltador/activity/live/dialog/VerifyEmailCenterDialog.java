/*
 * Shows a centered, non-cancelable dialog that sends an email verification link, either to an
 * address passed in or to one the user types. initData chooses between showing the known address
 * and showing an editable field, tracks edits, and builds a countdown of about one minute. A tap
 * on send validates the field, starts the countdown, disables the control and sends the mutation;
 * the countdown's finish enables it again. Close notifies the optional listener and dismisses.
 * onStart sizes the window to 83% of the screen width, and onDestroy cancels the timer.
 */
package io.daltador.activity.live.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import go.daltador.SendVerifyLinkMutation;

import io.daltador.R;
import io.daltador.dialog.BaseDialog;
import io.daltador.network.ApiClient;
import io.daltador.util.Utils;

public class VerifyEmailCenterDialog extends BaseDialog {

    @BindView(R.id.emailTV)
    TextView emailTV;

    @BindView(R.id.sendEmailLayout)
    LinearLayout sendEmailLayout;

    @BindView(R.id.sendEmailTV)
    TextView sendEmailTV;

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.unverified_email)
    EditText unverified_email;

    @BindView(R.id.verified_email_layout)
    LinearLayout verified_email_layout;

    private IClickListener mClickListener;

    public void setClickListener(IClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Set from the argument and then updated on every edit; the send path reads the input field
     * directly rather than this value.
     */
    String email = "";

    @OnClick({R.id.closeTV, R.id.sendEmailLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeTV:
                if (mClickListener != null) {
                    mClickListener.clickCancel();
                }
                dismiss();
                break;
            case R.id.sendEmailLayout:
                // The field is read even when hidden; in the known-address case initData copied
                // the address into it, so it still holds that address.
                String email_address = unverified_email.getText().toString();
                boolean valid_email = Utils.isValidEmail(email_address);
                // Invalid input puts an inline error on the field and returns before the timer or
                // controls change.
                if (!valid_email) {
                    unverified_email.setError(getString(R.string.invalid_email));
                    return;
                }

                // The timer comes from initData, so a send tap assumes initData has run.
                mCountDownTimer.start();
                sendEmailLayout.setEnabled(false);
                sendEmailTV.setEnabled(false);
                progress_bar.setVisibility(View.VISIBLE);

                if (!email_address.isEmpty()) {
                    sendLink(email_address);
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.verify_email_center_dialog;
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
        if (getArguments() != null) {
            email = getArguments().getString("email");
            String title = getArguments().getString("title");
            titleTV.setText(title);

            // Assumes the caller always supplies "email". An empty address shows the editable
            // field with send off until text is entered; a known address shows the read-only
            // layout and enables send at once.
            if (email.isEmpty()) {
                verified_email_layout.setVisibility(View.GONE);
                unverified_email.setVisibility(View.VISIBLE);
                sendEmailLayout.setEnabled(false);
            } else {
                verified_email_layout.setVisibility(View.VISIBLE);
                unverified_email.setVisibility(View.GONE);
                // The hidden field is still filled so the send handler, which always reads the
                // field, uses the known address.
                unverified_email.setText(email);
                sendEmailLayout.setEnabled(true);
            }
            emailTV.setText(email);

            // Registered after the setText above, so that initial fill does not fire these
            // callbacks.
            unverified_email.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps email in step with the field as the user types.
                    email = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // sendEmailTV's enabled state acts as the cooldown flag: it is turned off on
                    // send and turned on again only in onFinish.
                    String new_text = s.toString();
                    // Send is enabled whenever the field is not empty and no cooldown is running.
                    sendEmailLayout.setEnabled(!new_text.isEmpty() && sendEmailTV.isEnabled());
                }
            });
        }
        // Same 60500 ms window as the other verify dialog, so the first tick reads "60s" and the
        // count then falls one second per tick.
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            public void onTick(long millisUntilFinished) {
                if (sendEmailTV != null) {
                    sendEmailTV.setText(getString(R.string.resend_in) +
                            " " + (millisUntilFinished / 1000) + "s");
                }
            }

            public void onFinish() {
                if (sendEmailTV != null) {
                    sendEmailTV.setText(R.string.resend);
                    // Send is enabled here whatever the field holds; the watcher applies its
                    // empty-text rule again only on the next edit.
                    sendEmailLayout.setEnabled(true);
                    sendEmailTV.setEnabled(true);
                    progress_bar.setVisibility(View.GONE);
                }
            }
        };
    }

    private void sendLink(String emailAddress) {
        SendVerifyLinkMutation verifyLinkMutation = SendVerifyLinkMutation.builder().email(emailAddress)
                .build();
        ApiClient.getApolloClient(mActivity).mutate(verifyLinkMutation)
                .enqueue(null);
    }

    public interface IClickListener {
        void clickCancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 83% of the screen width: a 720 px screen gives 597.6, truncated to 597.
        window.setLayout((int) (metrics.widthPixels * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    CountDownTimer mCountDownTimer;

    @Override
    public void onDestroy() {
        // Cancelling keeps pending ticks and onFinish from running against a destroyed dialog.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
