/*
 * Lets a user reset a forgotten password in two server steps: first request an emailed code, then
 * submit the email, the code and a new password. Tapping send checks the email, runs a reCAPTCHA
 * check through SafetyNet and, if a token comes back, sends the code mutation. Its reply may carry
 * a wait time, which drives a one-second countdown shown on the send label. Every text edit
 * reloads the email, code and password fields and enables submit only when all three are
 * non-empty. Submit checks each field again and sends the reset mutation. Both GraphQL replies
 * arrive through uiHandler and either show a server error or close the screen.
 */
package io.daltador.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.gms.safetynet.SafetyNet;

import go.daltador.ResetPasswordMutation;
import go.daltador.SendResetCodeMutation;
import go.daltador.fragment.ErrorFragment;

import io.daltador.R;
import io.daltador.base.BaseActivity;
import io.daltador.network.ApiClient;
import io.daltador.util.ErrorUtil;
import io.daltador.util.KeyboardUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.Utils;

import javax.annotation.Nonnull;

public class ResetPswActivity  extends BaseActivity implements TextWatcher {

    @BindView(R.id.root_layout)
    View mLayRoot;
    @BindView(R.id.email_txt)
    EditText mTxtEmail;
    @BindView(R.id.code_txt)
    EditText mTxtCode;
    @BindView(R.id.send_txt)
    TextView mTxtSend;
    @BindView(R.id.psw_txt)
    EditText mTxtPsw;
    @BindView(R.id.vision)
    ImageView mImgVision;
    @BindView(R.id.psw_tips)
    TextView mTxtTips;
    @BindView(R.id.submit_btn)
    Button mBtnSubmit;

    /**
     * Posts the countdown ticks. It is created when the activity is built, so the ticks run on the
     * main thread and can touch views.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left before the send label reads "Send" again. It is seeded from the server's
     * remainSeconds and lowered by one on each tick of runnable.
     */
    int countdown;

    /**
     * Latest input values, reloaded by checkEmail, checkEnable and hasError. The two mutations
     * read them instead of reading the views.
     */
    private String email, code, password;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_reset_psw;
    }

    @Override
    protected void initView() {
        // Touching the background hides the keyboard. Returning false leaves the touch unconsumed,
        // so child views still receive it.
        mLayRoot.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideSoftInput(this);
            return false;
        });
        mTxtEmail.addTextChangedListener(this);
        mTxtCode.addTextChangedListener(this);
        mTxtPsw.addTextChangedListener(this);
        // Keeps the password field in the default font rather than the one a password input type
        // can apply.
        mTxtPsw.setTypeface(Typeface.DEFAULT);

        // The password tips show only while the password field has focus. INVISIBLE keeps their
        // layout space, so the form does not shift.
        mTxtPsw.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                mTxtTips.setVisibility(View.VISIBLE);
            }else{
                mTxtTips.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        // Removes any pending tick so the runnable cannot update views after the activity is gone.
        cancelTimer();
        super.onDestroy();
    }

    @OnClick({R.id.send_txt, R.id.vision, R.id.submit_btn, R.id.back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.send_txt:
                checkEmail();
                break;
            case R.id.vision:
                switchVision();
                break;
            case R.id.submit_btn:
                KeyboardUtil.hideSoftInput(this);
                // checkEnable only requires non-empty fields, so the format rules are enforced
                // here, just before sending.
                if (!hasError())
                    resetPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after any edit in any of the three fields, because all three share this watcher.
        checkEnable();
    }

    /**
     * Records an analytics bundle for the reCAPTCHA outcome, with item_name set to success or fail
     * before logEvent. Only a non-empty token moves on to doSendCode.
     */
    private void sendCode(){
        Bundle bundle = new Bundle();
        bundle.putString("title", "ResetPswActivity");
        bundle.putString("item_category", "email_reset_password");
        bundle.putString("eventAction", "recaptcha");
        // The site key comes from preferences, with a fixed fallback string when none is stored.
        String key = SpUtil.getString("recaptcha_api_key", "YOUR_RECAPTCHA_SITE_KEY");
        SafetyNet.getClient(this).verifyWithRecaptcha(key)
                .addOnSuccessListener(this,
                        response -> {
                            bundle.putString("item_name", "success");
                            logEvent(bundle);
                            // StringUtil.getString is applied before isEmpty, so a missing token
                            // takes the toast branch instead of sending an empty token.
                            if(!StringUtil.getString(response.getTokenResult()).isEmpty()){
                                doSendCode(response.getTokenResult());
                            }else{
                                MyToastUtil.showToast(response.toString());
                            }

                        })
                .addOnFailureListener(e -> {
                    bundle.putString("item_name", "fail");
                    logEvent(bundle);
                    Toast.makeText(this, getString(R.string.recaptcha_err), Toast.LENGTH_SHORT).show();
                });
    }

    private void doSendCode(String recaptchaToken){

        ApolloCall.Callback<SendResetCodeMutation.Data> mCallback = new ApolloCall.Callback<SendResetCodeMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SendResetCodeMutation.Data> response) {
                // A reply without data changes nothing, and the send label keeps its text.
                if (response.getData() == null) {
                    return;
                }
                // A server error takes priority. remainSeconds is read only when err is null.
                if (response.getData().sendResetPasswordCodeToEmail().err() != null) {
                    ErrorFragment error = response.getData().sendResetPasswordCodeToEmail().err().fragments().errorFragment();
                    ErrorUtil.showError(ResetPswActivity.this, error);
                } else if (response.getData().sendResetPasswordCodeToEmail().remainSeconds() != null) {
                    int remainSeconds = response.getData().sendResetPasswordCodeToEmail().remainSeconds();
                    mTxtSend.setText(remainSeconds + " s");
                    countdown = remainSeconds;
                    startTimer();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        // Callbacks are delivered through uiHandler, so the view updates above run on that
        // handler's thread.
        ApolloCallback<SendResetCodeMutation.Data> apolloCallback = new ApolloCallback<>(mCallback, uiHandler);
        // email is the value checkEmail stored just before the reCAPTCHA check started.
        SendResetCodeMutation mutation = SendResetCodeMutation.builder()
                .email(email)
                .recaptchaToken(recaptchaToken)
                .build();
        ApiClient.getApolloClient(this).mutate(mutation).enqueue(apolloCallback);
    }

    private void resetPassword(){
        ApolloCall.Callback<ResetPasswordMutation.Data> mCallback = new ApolloCall.Callback<ResetPasswordMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ResetPasswordMutation.Data> response) {
                if (response.getData() == null) {
                    return;
                }
                // A non-null result is shown as an error fragment. Only a null result closes the
                // screen.
                if (response.getData().resetPasswordWithEmailCode() != null){
                    ErrorFragment error = response.getData().resetPasswordWithEmailCode().fragments().errorFragment();
                    ErrorUtil.showError(ResetPswActivity.this, error);
                }else{
                    finish();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCallback<ResetPasswordMutation.Data> apolloCallback = new ApolloCallback<>(mCallback, uiHandler);

        // hasError has just reloaded email, code and password, so the request matches what the
        // user sees.
        ResetPasswordMutation mutation = ResetPasswordMutation.builder().email(email).code(code).newPassword(password).build();
        ApiClient.getApolloClient(this).mutate(mutation).enqueue(apolloCallback);
    }

    private void startTimer () {
        // Schedules one tick. The runnable schedules the next one itself while seconds remain.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Counts down one second per tick. With countdown 2, the first tick shows "1 s" and posts
     * again. The second tick reaches 0 and restores the "Send" text without posting again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown > 0) {
                mTxtSend.setText(countdown + " s");
                startTimer();
            } else {
                mTxtSend.setText(getString(R.string.Send));
            }
        }
    };

    private void cancelTimer () {
        handler.removeCallbacks(runnable);
    }

    /**
     * Flips between hidden and visible password text. The selected state of the eye icon records
     * which mode is showing.
     */
    private void switchVision(){
        if(mImgVision.isSelected()){
            mImgVision.setSelected(false);
            mTxtPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Puts the cursor back at the end, because changing the input type can move it.
            mTxtPsw.setSelection(mTxtPsw.getText().length());
        }else{
            mImgVision.setSelected(true);
            mTxtPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mTxtPsw.setSelection(mTxtPsw.getText().length());
        }
        // Reapplies the default font, because the new input type can change the typeface.
        mTxtPsw.setTypeface(Typeface.DEFAULT);
    }

    private void checkEmail(){
        // Stores the email for doSendCode. An invalid address puts an error on the field and
        // nothing is sent.
        email = mTxtEmail.getText().toString();
        if(Utils.isValidEmail(email)) {
            sendCode();
        } else {
            mTxtEmail.setError(getString(R.string.invalid_email));
        }
    }

    private void checkEnable(){
        // Disabled first, so submit stays off unless every field is non-empty. Reloading the
        // fields here also keeps the stored values in step with each edit.
        mBtnSubmit.setEnabled(false);
        email = mTxtEmail.getText().toString();
        code = mTxtCode.getText().toString();
        password = mTxtPsw.getText().toString();
        if(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)){
            mBtnSubmit.setEnabled(true);
        }
    }

    private boolean hasError(){
        // All three checks always run, so every invalid field shows its own error at once instead
        // of only the first one.
        boolean error = false;
        email = mTxtEmail.getText().toString();

        if(!Utils.isValidEmail(email)) {
            mTxtEmail.setError(getString(R.string.invalid_email));
            error = true;
        }

        code = mTxtCode.getText().toString();
        if(!Utils.isValidCode(code)){
            mTxtCode.setError(getString(R.string.invalid_code));
            error = true;
        }

        password = mTxtPsw.getText().toString();
        if(!Utils.isValidPassword(password)){
            mTxtPsw.setError(getString(R.string.invalid_password));
            error = true;
        }

        return error;
    }

}
