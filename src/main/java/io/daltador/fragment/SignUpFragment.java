/*
 * Runs the email sign-up screen and its social sign-in buttons, sending a new account through live
 * field checks, a display-name check, a verification-code screen and, on registration, the
 * signed-in state. The fragment watches its own text fields, and every edit re-runs checkEnable,
 * which enables Next only when the fields are filled, the terms box is ticked, the server-side
 * email check passed and no registration interval limit is active. Two asynchronous GraphQL
 * queries feed those last two flags: one starts in initView and the other runs whenever the email
 * field holds a well-formed address. Next validates the three fields locally, asks the server
 * whether the display name is usable, then passes the credentials to the verification activity.
 * emailRegister and onRegisterSuccess submit the mutation and then store the user and token, log
 * analytics, open the recommendation screen and finish the host activity.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import go.daltador.CheckDisplayNameQuery;
import go.daltador.CheckEmailQuery;
import go.daltador.CheckEmailRegisterIntervalQuery;
import go.daltador.EmailRegisterMutation;
import go.daltador.fragment.ErrorFragment;
import go.daltador.fragment.MeFragment;
import go.daltador.fragment.RegisterResp;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.EnterVerificationCodeActivity;
import io.daltador.activity.RecommendActivity;
import io.daltador.activity.WebActivity;
import io.daltador.app.cloudflare.CLoudFlareDialog;
import io.daltador.base.BaseFragment;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.UserBeanEvent;
import io.daltador.network.ApiClient;
import io.daltador.notification.FirebaseUtil;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.KeyboardUtil;
import io.daltador.util.LoginUtil;
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers as a TextWatcher on all three input fields so that afterTextChanged can refresh the
 * Next button after every edit; per-field hint logic lives in separate anonymous watchers added in
 * initView.
 */
public class SignUpFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.root_layout)
    View mLayRoot;

    @BindView(R.id.email_txt)
    EditText mTxtEmail;

    @BindView(R.id.psw_txt)
    EditText mTxtPsw;

    @BindView(R.id.display_name)
    EditText mTxtName;

    @BindView(R.id.checkbox)
    CheckBox mChkBox;

    @BindView(R.id.term_txt)
    TextView mTxtTerms;

    @BindView(R.id.next_btn)
    Button mBtnNext;

    @BindView(R.id.vision)
    ImageView mImgVision;

    @BindView(R.id.psw_tips)
    TextView mTipPsw;

    @BindView(R.id.name_tips)
    TextView mTipName;

    @BindView(R.id.twitch_btn)
    RelativeLayout twitch_layout;

    @BindView(R.id.arrow_layout)
    RelativeLayout arrow_layout;

    @BindView(R.id.arrow_iv)
    ImageView arrow_iv;

    @BindView(R.id.email_status_tipIV)
    ImageView email_status_tipIV;

    @BindView(R.id.email_error_txtTv)
    TextView email_error_txtTv;

    @BindView(R.id.limitErrorLayout)
    LinearLayout limitErrorLayout;

    /**
     * Snapshots of the field contents, refreshed by checkEnable and hasError; checkDisplayName and
     * emailRegister read these rather than the views, so one of those refresh methods must run
     * before either request is built.
     */
    private String email;
    private String password;
    private String displayname;

    /**
     * Built in initView and used by signIn; calling signIn before initView has run would hit a
     * null client.
     */
    GoogleSignInClient mGoogleSignInClient;

    /**
     * Created in initData and used only after a registration succeeds, to record the
     * completed-registration event.
     */
    private AppEventsLogger logger;

    /**
     * Set only by the interval query response: true when the server answers with error code 2371,
     * which also shows limitErrorLayout; while true, checkEnable keeps Next disabled.
     */
    boolean isEmailRegisterInterval = false;
    /**
     * Set only by CheckEmail responses for the address still in the field; it starts false, so
     * Next stays disabled until at least one server email check succeeds.
     */
    boolean checkEmail = false;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_sign_up;
    }

    @Override
    protected void initData() {
        // The logger needs an Activity context, so this relies on mActivity being set before
        // initData runs.
        logger = AppEventsLogger.newLogger(mActivity, getString(R.string.facebook_app_id));
    }

    @Override
    protected void initView() {

        // Fires the interval query at once so the limit banner and the flag are settled before the
        // user finishes typing; its response calls checkEnable itself.
        checkEmailRegisterInterval();

        // Returning false hides the keyboard on any touch of the background without consuming the
        // event, so child views still get their touches.
        mLayRoot.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideSoftInput(mActivity);
            return false;
        });

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("GOOGLE_SERVER_CLIENT_ID")
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, gso);

        // These three registrations only route edits to afterTextChanged, which re-evaluates the
        // Next button; the field-specific hints are attached further down.
        mTxtEmail.addTextChangedListener(this);
        mTxtPsw.addTextChangedListener(this);
        // Keeps the password field in the default typeface, since password input types render in
        // monospace by default.
        mTxtPsw.setTypeface(Typeface.DEFAULT);
        mTxtName.addTextChangedListener(this);

        initTerms();

        // Ticking or unticking the terms box changes one of the enable conditions, so the button
        // state is recomputed immediately.
        mChkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkEnable());

        // Drives the status icon and error text under the email field; TextView sends
        // onTextChanged to every watcher before any afterTextChanged, so this runs before the
        // fragment's own checkEnable for the same edit.
        mTxtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                String emialAddress = s1.toString();
                // An empty field hides the status icon but leaves the error text and the
                // checkEmail flag as they were.
                if (emialAddress.isEmpty()) {
                    email_status_tipIV.setVisibility(View.GONE);
                } else {
                    email_status_tipIV.setVisibility(View.VISIBLE);
                    boolean isValid = Utils.isValidEmail(emialAddress);
                    // A malformed address is flagged locally with no network call; only
                    // well-formed addresses go to the server, and each keystroke on a valid
                    // address sends a fresh query.
                    if (!isValid) {
                        email_status_tipIV.setImageResource(R.drawable.email_input_err_tip_icon);
                        email_error_txtTv.setVisibility(View.VISIBLE);
                        email_error_txtTv.setText(getString(R.string.email_is_invalid));
                    } else {
                        CheckEmail(emialAddress);
                        email_error_txtTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows the password rule hint while the text fails Utils.isValidPassword; the local
        // variable shadows the password field and does not update it.
        mTxtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                String password = s1.toString();

                if (!Utils.isValidPassword(password)) {
                    mTipPsw.setVisibility(View.VISIBLE);
                } else {
                    mTipPsw.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same pattern for the display name: the hint stays visible while Utils.isValidDisplayName
        // rejects the text, including when the field is empty if that helper rejects empty names.
        mTxtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                String name = s1.toString();

                if (!Utils.isValidDisplayName(name)) {
                    mTipName.setVisibility(View.VISIBLE);
                } else {
                    mTipName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Request code 111 is the value onActivityResult matches to recognise the Google sign-in
        // result.
        startActivityForResult(signInIntent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in result is handled here; other request codes are passed to the
        // superclass and otherwise ignored.
        if (requestCode == 111) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in was cancelled or failed, which skips the
            // token hand-off below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // The ID token exists because the sign-in options requested one with requestIdToken;
            // LoginUtil carries on the login with it.
            String idToken = account.getIdToken();
            LoginUtil.getInstance().googleLogin(mActivity, idToken);
        } catch (Exception e) {
            // sign-in failure is ignored
        }
    }

    /**
     * One Butterknife handler for every clickable view; it dispatches on the view ID.
     */
    @OnClick({R.id.next_btn, R.id.vision, R.id.twitch_btn, R.id.fb_btn, R.id.youtube_btn, R.id.term_txt, R.id.arrow_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                mActivity.logEvent("register_start", "register_start");
                KeyboardUtil.hideSoftInput(mActivity);
                // hasError also refreshes the email, password and displayname fields and marks
                // each bad field, so the display-name request below uses the current text.
                if (!hasError()) {
                    // check display name of user
                    checkDisplayName();
                }
                break;
            case R.id.vision:
                switchVision();
                break;

            case R.id.twitch_btn:
                // Only the Twitch button goes through the web OAuth flow; the YouTube button uses
                // native Google sign-in and the Facebook button is delegated to the host activity,
                // which must be an AccountActivity for that cast to succeed.
                webLogin("twitch");
                break;
            case R.id.youtube_btn:
                signIn();
                break;
            case R.id.fb_btn:
                ((AccountActivity) mActivity).clickFaceBookButton();
                break;

            case R.id.term_txt:
                // Tapping the terms sentence also toggles the checkbox, which in turn triggers
                // checkEnable through the checked-change listener.
                mChkBox.setChecked(!mChkBox.isChecked());
                break;

            case R.id.arrow_layout:
                // The layout's selected state records whether the Twitch option is expanded: from
                // unselected, a tap shows the button with an up arrow and then flips the state to
                // selected, and the next tap reverses both.
                if (arrow_layout.isSelected()) {
                    arrow_iv.setImageResource(R.drawable.login_arrow_down);
                    twitch_layout.setVisibility(View.GONE);
                } else {
                    arrow_iv.setImageResource(R.drawable.login_arrow_up);
                    twitch_layout.setVisibility(View.VISIBLE);
                }
                arrow_layout.setSelected(!arrow_layout.isSelected());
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
        // Every edit to any of the three fields lands here, keeping the Next button in step with
        // the inputs.
        checkEnable();
    }

    /**
     * Asks the server whether displayname is usable; a success opens the verification-code screen
     * with the three snapshots in a Bundle, and the registration itself happens elsewhere with
     * those values.
     */
    private void checkDisplayName() {

        ApolloCallback<CheckDisplayNameQuery.Data> checkDisplayNameCallback = new ApolloCallback<>(new ApolloCall.Callback<CheckDisplayNameQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<CheckDisplayNameQuery.Data> response) {

                // ApolloCallback delivers on uiHandler after the request finishes; by then the
                // fragment may be detached, and getString or view access would fail, so the
                // callback bails out.
                if (!isAdded())
                    return;

                final CheckDisplayNameQuery.Data data = response.getData();
                DialogUtil.hideProgress(mActivity);
                // Only a non-null result that reports the name invalid blocks progress; any other
                // response, including one with no data, continues to the verification screen.
                if (data != null && !data.displayNameIsValid()) {
                    mTxtName.setError(getString(R.string.displayname_taken));
                } else {
                    // The keys "email", "password" and "displayname" must match what
                    // EnterVerificationCodeActivity reads from its extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("email", email);
                    bundle.putString("password", password);
                    bundle.putString("displayname", displayname);

                    jumpToActivity(EnterVerificationCodeActivity.class, bundle);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

                if (!isAdded())
                    return;

                // On a network or parse failure the spinner is removed and nothing else happens,
                // leaving the user on this screen to retry.
                DialogUtil.hideProgress(mActivity);
            }
        }, uiHandler);

        // The spinner is shown before enqueueing so that both callback paths have one to hide.
        DialogUtil.showProgress(mActivity);

        CheckDisplayNameQuery query = CheckDisplayNameQuery
                .builder()
                .displayName(displayname)
                .build();

        ApiClient.getApolloClient(mActivity).query(query).enqueue(checkDisplayNameCallback);
    }

    /**
     * Shows the challenge dialog and, once it returns a token, dismisses it and starts
     * registration with the token converted by AppBusinessUtil.getCloudflareToken.
     */
    private void initReCAPTCHA() {
        CLoudFlareDialog dialog = new CLoudFlareDialog();
        dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());
        dialog.setClickListener(new CLoudFlareDialog.IClickListener() {
            @Override
            public void successToken(String token) {
                dialog.dismiss();
                emailRegister(AppBusinessUtil.getCloudflareToken(token));
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("title", "SignUpFragment");
        bundle.putString("item_category", "email_register");
        bundle.putString("eventAction", "recaptcha");
    }

    /**
     * Submits the email registration mutation using the field snapshots plus the challenge token
     * and any stored referrer, then either shows the server error or completes sign-in through
     * onRegisterSuccess.
     */
    private void emailRegister(String token) {

        ApolloCallback<EmailRegisterMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<EmailRegisterMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<EmailRegisterMutation.Data> response) {

                if (!isAdded())
                    return;

                DialogUtil.hideProgress(mActivity);

                // The mutation result is unwrapped through its registerResp fragment, which
                // carries either an err block or a me block.
                RegisterResp resp = response.getData().registerWithEmail().fragments().registerResp();

                // A server-side error is shown through ErrorUtil and the user stays on this
                // screen.
                if (resp.err() != null) {
                    ErrorFragment errorFragment = resp.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, errorFragment);
                } else {
                    if (resp.me() != null) {
                        MeFragment meFragment = resp.me().fragments().meFragment();
                        // Registration only counts as signed in when a non-empty access token
                        // comes back; without one the user is told to log in instead.
                        if (meFragment.private_() != null && !TextUtils.isEmpty(resp.me().private_().accessToken())) {
                            String token = resp.me().private_().accessToken();

                            // The bonus string is parsed and integer-divided by 100000, so
                            // "500000" becomes 5 and "250000" becomes 2; a non-numeric string
                            // would throw NumberFormatException here.
                            int bonus = Integer.valueOf(resp.bonus()) / 100000;

                            onRegisterSuccess(meFragment, token, bonus);

                            Bundle bundle = new Bundle();
                            bundle.putString("fb_registration_method", "email");
                            // Sent only after onRegisterSuccess has run, and tags the registration
                            // method as email.
                            logger.logEvent("fb_mobile_complete_registration", bundle);
                        }else {
                            ToastUtils.INSTANCE.show(R.string.try_login);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                if (!isAdded())
                    return;

                DialogUtil.hideProgress(mActivity);
            }
        }, uiHandler);

        // Shown before enqueueing so both callback paths can hide it.
        DialogUtil.showProgress(mActivity);

        // The referrer is read now and cleared in onRegisterSuccess, so it is attached to at most
        // one successful registration.
        String referrer = LoginUtil.getInstance().getReferrer(mActivity);

        EmailRegisterMutation mutation = EmailRegisterMutation.builder().email(email).password(password).displayname(displayname).
                recaptchaToken(token).
                referrer(referrer).build();

        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);
    }

    /**
     * Builds the agreement sentence from a format string with two placeholders and makes the terms
     * and policy words inside it clickable, each opening its document in a browser.
     */
    private void initTerms() {

        String terms = getString(R.string.terms);
        String policy = getString(R.string.policy);
        String sub = getString(R.string.terms_prefix3);
        // terms_prefix3 must contain two string placeholders, filled in order with the terms text
        // and then the policy text.
        String content = String.format(sub, terms, policy);
        SpannableString span = new SpannableString(content);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // DaltaDorApp.useBackup selects the backup host for both the terms and the policy
                // links.
                Uri uri = Uri.parse(DaltaDorApp.useBackup ? "https://community.streamsite-backup.example/about/terms-of-service/"
                        : "https://community.streamsite.example/about/terms-of-service/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mActivity, R.color.daltador));
                ds.setUnderlineText(false);
            }
        };

        int start = content.indexOf(terms);
        int end = start + terms.length();
        span.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse(DaltaDorApp.useBackup ? "https://community.streamsite-backup.example/about/privacy-policy/"
                        : "https://community.streamsite.example/about/privacy-policy/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mActivity, R.color.daltador));
                ds.setUnderlineText(false);
            }
        };

        // The policy span is located the same way, reusing start and end after the terms span has
        // been set.
        start = content.indexOf(policy);
        end = start + policy.length();

        span.setSpan(clickableSpan2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTxtTerms.setText(span);
        // LinkMovementMethod is what routes taps to the ClickableSpan objects; without it the
        // styled words would not respond.
        mTxtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Toggles between hidden and visible password text; the icon's selected state records the
     * current mode, with selected meaning visible.
     */
    private void switchVision() {
        if (mImgVision.isSelected()) {
            mImgVision.setSelected(false);
            mTxtPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Changing the input type can move the cursor, so it is put back after the last
            // character.
            mTxtPsw.setSelection(mTxtPsw.getText().length());
        } else {
            mImgVision.setSelected(true);
            mTxtPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mTxtPsw.setSelection(mTxtPsw.getText().length());
        }

        // Resets the typeface because switching back to a password input type restores the
        // monospace font.
        mTxtPsw.setTypeface(Typeface.DEFAULT);
    }

    /**
     * use web to login, twitch、youtube、facebook
     */
    private void webLogin(String type) {
        // Builds an OAuth authorization URL for the given provider with the app's redirect URL and
        // a state value naming the provider, then opens it in WebActivity under the "url" extra;
        // onClick calls this only with "twitch".
        Uri uri = null;
        switch (type) {
            case "twitch": {
                uri = Uri.parse("https://id.twitch.tv/oauth2/authorize?client_id=TWITCH_CLIENT_ID" +
                        "&redirect_uri=" + DaltaDorConstant.REDIRECT_URL +
                        "&response_type=code&scope=openid+user:read:email&state=twitch");
                break;
            }
            case "youtube": {
                uri = Uri.parse("https://accounts.google.com/o/oauth2/v2/auth?" +
                        "client_id=GOOGLE_WEB_CLIENT_ID" +
                        "&response_type=code" +
                        "&scope=openid+email+profile" +
                        "&redirect_uri=" + DaltaDorConstant.REDIRECT_URL +
                        "&state=youtube");
                break;
            }
            case "facebook": {
                uri = Uri.parse("https://www.facebook.com/v3.1/dialog/oauth?" +
                        "client_id=FACEBOOK_APP_ID" +
                        "&redirect_uri=" + DaltaDorConstant.REDIRECT_URL +
                        "&state=facebook");
                break;
            }
        }

        Intent intent = new Intent(mActivity, WebActivity.class);
        intent.putExtra("url", uri.toString());
        startActivity(intent);

    }

    /**
     * Recomputes whether Next is enabled and refreshes the three field snapshots as a side effect.
     */
    private void checkEnable() {
        // Disabling first means any failed condition below simply returns, leaving the button off.
        mBtnNext.setEnabled(false);
        email = mTxtEmail.getText().toString();
        password = mTxtPsw.getText().toString();
        displayname = mTxtName.getText().toString();

        // All six conditions must hold: the three fields non-empty, the terms box checked, no
        // active registration interval limit, and a passing server email check.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(displayname) || !mChkBox.isChecked() || isEmailRegisterInterval || !checkEmail)
            return;

        mBtnNext.setEnabled(true);
    }

    /**
     * Checks all three fields, not stopping at the first failure, so every bad field gets its own
     * error marker in one tap; it returns true if any check failed.
     */
    private boolean hasError() {
        email = mTxtEmail.getText().toString();
        boolean error = false;
        if (!Utils.isValidEmail(email)) {
            mTxtEmail.setError(getString(R.string.invalid_email));
            error = true;
        }

        password = mTxtPsw.getText().toString();
        if (!Utils.isValidPassword(password)) {
            mTxtPsw.setError(getString(R.string.invalid_password));
            error = true;
        }

        displayname = mTxtName.getText().toString();
        if (!Utils.isValidDisplayName(displayname)) {
            mTxtName.setError(getString(R.string.invalid_displayname));
            error = true;
        }

        return error;
    }

    /**
     * Completes sign-in after registration: logs the event, stores the user and login token,
     * registers for push under the username, clears the referrer, opens the recommendation screen
     * with the bonus, notifies subscribers and closes the host activity.
     */
    private void onRegisterSuccess(MeFragment meFragment, String token, int bonus) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "AccountActivity");
        bundle.putString("item_category", "user");
        bundle.putString("eventAction", "register");
        bundle.putString("registerType", "email");
        bundle.putString("item_name", meFragment.username());
        mActivity.logEvent(bundle);

        UserBean user = new UserBean(meFragment);
        // The user object is stored before the token and the UserBeanEvent, so subscribers
        // reacting to the event see the new user.
        UserUtil.getInstance().setUser(user);

        UserUtil.getInstance().setLoginToken(mActivity, token);

        FirebaseUtil.getInstance().registerToken(mActivity, meFragment.username());

        // clear referrer after register success
        LoginUtil.getInstance().clearReferrer(mActivity);

        // RecommendActivity receives the bonus computed in emailRegister under the "bonus" extra.
        Intent intent = new Intent(mActivity, RecommendActivity.class);
        intent.putExtra("bonus", bonus);

        startActivity(intent);

        // Posted before the host activity finishes so that other screens can refresh their user
        // state.
        EventBus.getDefault().post(new UserBeanEvent());
        mActivity.finish();
    }


    /**
     * Asks the server whether a new email registration is currently allowed and records the answer
     * in isEmailRegisterInterval, showing or hiding the limit banner to match.
     */
    private void checkEmailRegisterInterval() {
        ApolloCallback<CheckEmailRegisterIntervalQuery.Data> checkDisplayNameCallback = new ApolloCallback<>(new ApolloCall.Callback<CheckEmailRegisterIntervalQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<CheckEmailRegisterIntervalQuery.Data> response) {
                if (!isAdded())
                    return;
                // Any exception while unpacking the response is caught and ignored, leaving the
                // flag and banner as they were.
                try {
                    if (response.getData() != null) {
                        if (response.getData().checkEmailRegisterInterval().err() == null) {
                            limitErrorLayout.setVisibility(View.GONE);
                            isEmailRegisterInterval = false;
                        } else {
                            // Error code 0 and every code other than 2371 are treated as no limit;
                            // only 2371 shows the banner and blocks Next.
                            if (response.getData().checkEmailRegisterInterval().err().fragments().errorFragment().code() != 0) {
                                if (response.getData().checkEmailRegisterInterval().err().fragments().errorFragment().code() == 2371) {
                                    limitErrorLayout.setVisibility(View.VISIBLE);
                                    isEmailRegisterInterval = true;
                                } else {
                                    limitErrorLayout.setVisibility(View.GONE);
                                    isEmailRegisterInterval = false;
                                }
                            } else {
                                limitErrorLayout.setVisibility(View.GONE);
                                isEmailRegisterInterval = false;
                            }
                        }
                        // Re-evaluates Next now that the interval flag may have changed; this is
                        // skipped when the response had no data.
                        checkEnable();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

                if (!isAdded())
                    return;

                // No spinner is shown for this query, so this hide has nothing of its own to
                // remove; the flag keeps its previous value.
                DialogUtil.hideProgress(mActivity);
            }
        }, uiHandler);

        CheckEmailRegisterIntervalQuery query = CheckEmailRegisterIntervalQuery
                .builder()
                .build();

        ApiClient.getApolloClient(mActivity).query(query).enqueue(checkDisplayNameCallback);
    }

    /**
     * Runs the server-side email check for a well-formed address and updates the checkEmail flag,
     * icon and error text; the parameter shadows the email field and is what the response is
     * compared against.
     */
    private void CheckEmail(String email) {
        ApolloCallback<CheckEmailQuery.Data> checkDisplayNameCallback = new ApolloCallback<>(new ApolloCall.Callback<CheckEmailQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<CheckEmailQuery.Data> response) {

                if (!isAdded())
                    return;
                try {
                    // ignore responses for an address that is no longer in the field
                    if (!email.equals(mTxtEmail.getText().toString())) {
                        // Responses can arrive out of order while the user types; dropping those
                        // whose address no longer matches the field keeps an older answer from
                        // overwriting a newer one.
                        return;
                    }
                    if (response.getData() != null) {
                        // A response with no error, or one whose error code is 0, counts as a pass
                        // and shows the success icon.
                        if (response.getData().checkEmail().err() == null) {
                            checkEmail = true;
                            email_error_txtTv.setVisibility(View.GONE);
                            email_status_tipIV.setImageResource(R.drawable.email_input_success_tip_icon);
                        } else {
                            if (response.getData().checkEmail().err().fragments().errorFragment().code() != 0) {
                                checkEmail = false;
                                email_status_tipIV.setImageResource(R.drawable.email_input_err_tip_icon);
                                email_error_txtTv.setVisibility(View.VISIBLE);
                                // Code 2372 reuses the invalid-email message, code 2373 shows the
                                // already-registered message, and any other non-zero code shows
                                // the server's own message text.
                                if (response.getData().checkEmail().err().fragments().errorFragment().code() == 2372) {
                                    email_error_txtTv.setText(getString(R.string.email_is_invalid));
                                } else if (response.getData().checkEmail().err().fragments().errorFragment().code() == 2373) {
                                    email_error_txtTv.setText(getString(R.string.this_email_has_already_been_registered));
                                } else {
                                    email_error_txtTv.setText(response.getData().checkEmail().err().fragments().errorFragment().message());
                                }
                            } else {
                                checkEmail = true;
                                email_error_txtTv.setVisibility(View.GONE);
                                email_status_tipIV.setImageResource(R.drawable.email_input_success_tip_icon);
                            }
                        }
                        // Re-evaluates Next after the flag changes; a response with no data
                        // changes nothing and skips this call.
                        checkEnable();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

                if (!isAdded())
                    return;

                DialogUtil.hideProgress(mActivity);
            }
        }, uiHandler);

        // The query carries the address that passed the local format check, the same value the
        // stale-response guard compares against.
        CheckEmailQuery query = CheckEmailQuery
                .builder()
                .email(email)
                .build();

        ApiClient.getApolloClient(mActivity).query(query).enqueue(checkDisplayNameCallback);
    }
}
