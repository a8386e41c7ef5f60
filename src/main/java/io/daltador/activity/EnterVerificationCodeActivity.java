/*
 * Completes email sign-up by verifying a code sent to the user's address and then registering the
 * account. The email, password and display name arrive as intent extras. A code is sent when the
 * screen opens and can be resent, and a complete code is checked on the server either as soon as
 * it is typed or on submit. A successful check opens a Cloudflare challenge dialog, whose token
 * goes into the email registration mutation. A successful registration stores the user and token,
 * opens RecommendActivity with the sign-up bonus and closes this screen.
 */
package io.daltador.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import go.daltador.CheckDigitalCodeQuery;
import go.daltador.EmailRegisterMutation;
import go.daltador.SendDigitalCodeMutation;
import go.daltador.fragment.ErrorFragment;
import go.daltador.fragment.MeFragment;
import go.daltador.fragment.RegisterResp;

import io.daltador.R;
import io.daltador.app.cloudflare.CLoudFlareDialog;
import io.daltador.base.BaseActivity;
import io.daltador.bean.UserBean;
import io.daltador.customview.MNPasswordEditText;
import io.daltador.eventbus.UserBeanEvent;
import io.daltador.network.ApiClient;
import io.daltador.notification.FirebaseUtil;
import io.daltador.util.ActivityManager;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.LoginUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class EnterVerificationCodeActivity extends BaseActivity {

    @BindView(R.id.send_code_emailTV)
    TextView send_code_emailTV;
    @BindView(R.id.verification_code_et)
    MNPasswordEditText verification_code_et;
    @BindView(R.id.resendCodeTV)
    TextView resendCodeTV;
    @BindView(R.id.submitTV)
    TextView submitTV;
    @BindView(R.id.errCodeLayout)
    LinearLayout errCodeLayout;
    /**
     * Filled from intent extras in initView and reused by every later request. They stay null when
     * the intent carries no extras, and they default to empty strings when a single key is absent.
     */
    String email, password, displayname;
    /**
     * Created in initData and used only to log the completed-registration event after sign-up.
     */
    private AppEventsLogger logger;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_enter_verification_code;
    }

    @Override
    protected void initData() {
        logger = AppEventsLogger.newLogger(mActivity, getString(R.string.facebook_app_id));
    }

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            email = getIntent().getExtras().getString("email", "");
            password = getIntent().getExtras().getString("password", "");
            displayname = getIntent().getExtras().getString("displayname", "");
            send_code_emailTV.setText(String.format(getString(R.string.we_have_sent_a_6_digit_verification), email));
        }
        // A code is requested on every setup of the screen, even when no extras arrived.
        sendDigitalCode();
        verification_code_et.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                // Submit is enabled only while the entry is complete. A complete entry is also
                // checked at once, so typing the last digit sends the check without a tap.
                submitTV.setEnabled(isComplete);
                if (isComplete) {
                    checkDigitalCode(text);
                }
            }
        });
    }

    @OnClick({R.id.goBackTV, R.id.submitTV, R.id.resendCodeTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.goBackTV:
                onBackPressed();
                break;
            case R.id.resendCodeTV: {
                //再次发送验证
                sendDigitalCode();
                // Disables the button for 3000 ms after a resend, so another code cannot be
                // requested in that window. The delayed task then restores the opacity, text and
                // enabled state.
                resendCodeTV.setAlpha(0.4f);
                resendCodeTV.setEnabled(false);
                resendCodeTV.setText(getString(R.string.email_sent));
                resendCodeTV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The bound view field can be cleared once the screen is gone, before the
                        // delay ends, so the restore only runs while the field still holds a view.
                        if (resendCodeTV != null) {
                            resendCodeTV.setAlpha(1f);
                            resendCodeTV.setText(getString(R.string.resend_code));
                            resendCodeTV.setEnabled(true);
                        }
                    }
                }, 3000);
                break;
            }

            case R.id.submitTV:
                checkDigitalCode(verification_code_et.getText().toString());
                break;
        }
    }

    /**
     * Asks the server to email a code for the stored email and display name. A loading dialog
     * covers the request and is hidden in both callbacks. Only an error with a non-zero code is
     * shown to the user, as a toast with the server's message.
     */
    private void sendDigitalCode() {
        showLoadingDialog();
        ApolloCallback<SendDigitalCodeMutation.Data> queryCallback = new ApolloCallback<>(new ApolloCall.Callback<SendDigitalCodeMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SendDigitalCodeMutation.Data> response) {
                // Any exception while reading the nested response fields is caught, so an
                // incomplete reply leaves the screen unchanged once the dialog is hidden.
                try {
                    hideLoadingDialog();
                    if (response.getData() != null) {
                        if (response.getData().sendDigitalCode().err() != null) {
                            if (response.getData().sendDigitalCode().err().fragments().errorFragment().code() != 0) {
                                MyToastUtil.showToast(response.getData().sendDigitalCode().err().fragments().errorFragment().message());
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
            }
        }, uiHandler);
        SendDigitalCodeMutation mutation = SendDigitalCodeMutation.builder().email(email).username(displayname).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(queryCallback);
    }

    /**
     * Checks the entered code on the server. It can run twice for one entry, once from the text
     * listener and again from submit. Both no error and an error whose code is 0 count as success
     * and lead to the Cloudflare challenge.
     */
    private void checkDigitalCode(String code) {
        showLoadingDialog();
        ApolloCallback<CheckDigitalCodeQuery.Data> queryCallback = new ApolloCallback<>(new ApolloCall.Callback<CheckDigitalCodeQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<CheckDigitalCodeQuery.Data> response) {
                try {
                    hideLoadingDialog();
                    if (response.getData() != null) {
                        if (response.getData().checkDigitalCode().err() == null) {
                            initReCAPTCHA();
                        } else {
                            if (response.getData().checkDigitalCode().err().fragments().errorFragment().code() != 0) {
                                // Code 2375 is shown inline: the error layout appears and the code
                                // field switches to its error state. Any other non-zero code hides
                                // that layout and shows the server message as a toast instead.
                                if (response.getData().checkDigitalCode().err().fragments().errorFragment().code() == 2375) {
                                    errCodeLayout.setVisibility(View.VISIBLE);
                                    verification_code_et.setErrorState();
                                } else {
                                    errCodeLayout.setVisibility(View.GONE);
                                    MyToastUtil.showToast(response.getData().checkDigitalCode().err().fragments().errorFragment().message());
                                }
                            }else{
                                errCodeLayout.setVisibility(View.GONE);
                                initReCAPTCHA();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
            }
        }, uiHandler);
        CheckDigitalCodeQuery query = CheckDigitalCodeQuery.builder().code(code).build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(queryCallback);
    }


    /**
     * Shows the Cloudflare dialog. When it reports a token, the dialog is closed and registration
     * starts with that token, after AppBusinessUtil.getCloudflareToken converts it.
     */
    private void initReCAPTCHA() {
        final CLoudFlareDialog dialog = new CLoudFlareDialog();
        dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());
        dialog.setClickListener(new CLoudFlareDialog.IClickListener() {
            @Override
            public void successToken(String token) {
                dialog.dismiss();

                emailRegister(AppBusinessUtil.getCloudflareToken(token));

            }
        });
        Bundle reCAPTCHABundle = new Bundle();
        reCAPTCHABundle.putString("title", "SignUpFragment");
        reCAPTCHABundle.putString("item_category", "email_register");
        reCAPTCHABundle.putString("eventAction", "recaptcha");
    }


    /**
     * Sends the register mutation with the stored credentials, the challenge token and any
     * referrer saved in LoginUtil. The outcomes are: no data returns silently, an error goes to
     * ErrorUtil.showError, a user with an access token completes sign-up, and a user without one
     * gets the try_login toast.
     */
    private void emailRegister(String recaptchaToken) {
        showLoadingDialog();
        ApolloCallback<EmailRegisterMutation.Data> registerCallback = new ApolloCallback<>(new ApolloCall.Callback<EmailRegisterMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<EmailRegisterMutation.Data> response) {
                hideLoadingDialog();
                if (response.getData() == null) {
                    return;
                }
                RegisterResp registerResp = response.getData().registerWithEmail().fragments().registerResp();
                if (registerResp.err() != null) {
                    ErrorFragment errorFragment = registerResp.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, errorFragment);
                } else if (registerResp.me() != null) {
                    MeFragment me = registerResp.me().fragments().meFragment();

                    if (me.private_() != null && !TextUtils.isEmpty(registerResp.me().private_().accessToken())) {
                        String accessToken = registerResp.me().private_().accessToken();
                        // The bonus string is integer-divided by 100000, so "550000" gives 5. A
                        // non-numeric string makes Integer.valueOf throw before onRegisterSuccess
                        // runs.
                        int bonus = Integer.valueOf(registerResp.bonus()) / 100000;
                        onRegisterSuccess(me, accessToken, bonus);
                        // The completed-registration event, with email as the method, is logged
                        // only after onRegisterSuccess has stored the user and started the next
                        // screen.
                        Bundle logEventBundle = new Bundle();
                        logEventBundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "email");
                        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, logEventBundle);
                    } else {
                        ToastUtils.INSTANCE.show(R.string.try_login);
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
            }
        }, uiHandler);

        DialogUtil.showProgress(mActivity);

        // Read here and cleared in onRegisterSuccess, so a saved referrer goes with one successful
        // registration only.
        String referrer = LoginUtil.getInstance().getReferrer(mActivity);

        EmailRegisterMutation registerMutation =
                EmailRegisterMutation.builder()
                        .email(email)
                        .password(password)
                        .displayname(displayname)
                        .recaptchaToken(recaptchaToken)
                        .referrer(referrer)
                        .build();
        ApiClient.getApolloClient(mActivity).mutate(registerMutation).enqueue(registerCallback);
    }


    /**
     * Stores the new session and leaves the sign-up flow. The user is saved before the login
     * token, and the username is registered with FirebaseUtil. RecommendActivity receives the
     * bonus as the "bonus" extra and is started before UserBeanEvent is posted. Finally this
     * activity finishes and AccountActivity is dropped from ActivityManager.
     */
    private void onRegisterSuccess(MeFragment me, String accessToken, int bonus) {
        Bundle reAccountBundle = new Bundle();
        reAccountBundle.putString("title", "AccountActivity");
        reAccountBundle.putString("item_category", "user");
        reAccountBundle.putString("eventAction", "register");
        reAccountBundle.putString("registerType", "email");
        reAccountBundle.putString("item_name", me.username());
        // Logs the registration through the base activity, with the new username as item_name.
        mActivity.logEvent(reAccountBundle);
        UserUtil.getInstance().setUser(new UserBean(me));
        UserUtil.getInstance().setLoginToken(mActivity, accessToken);

        FirebaseUtil.getInstance().registerToken(mActivity, me.username());
        LoginUtil.getInstance().clearReferrer(mActivity);
        Intent intent = new Intent(mActivity, RecommendActivity.class);
        intent.putExtra("bonus", bonus);
        startActivity(intent);
        EventBus.getDefault().post(new UserBeanEvent());

        mActivity.finish();

        ActivityManager.getInstance().remove(AccountActivity.class);
    }
}
