/*
 * Runs the log-in screen's sign-in routes from one click handler. getViewBinding stores the
 * binding that initView and onClick then use, so it must run first. initView also builds the
 * Google sign-in client. onClick tells buttons apart by comparing the clicked view with the
 * binding's fields. The e-mail route checks input locally, shows progress and sends
 * EmailLoginMutation, whose reply arrives through uiHandler. The Google route leaves the screen
 * and returns through onActivityResult under request code 111.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import go.daltador.EmailLoginMutation;
import go.daltador.fragment.ErrorFragment;
import go.daltador.fragment.LoginResp;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.AuthActivity;
import io.daltador.activity.ResetPswActivity;
import io.daltador.activity.WebActivity;
import io.daltador.base.BaseFragment;
import io.daltador.databinding.FragmentLoginBinding;
import io.daltador.network.ApiClient;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.KeyboardUtil;
import io.daltador.util.LoginUtil;
import io.daltador.util.Utils;

import javax.annotation.Nonnull;

/**
 * Log-in page of AccountActivity: e-mail and password, or Twitch, Google and Facebook as on the
 * sign-up page. Every route ends in LoginUtil; error 7101 asks for the two-factor code first.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

    private FragmentLoginBinding binding;
    private GoogleSignInClient mGoogleSignInClient;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // requestIdToken makes the signed-in account carry the ID token that onActivityResult
        // passes to LoginUtil.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("GOOGLE_SERVER_CLIENT_ID")
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, gso);

        // Returning false leaves the touch unconsumed, so the layout still handles it after the
        // keyboard is hidden.
        binding.rootLayout.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideSoftInput(mActivity);
            return false;
        });
        // Password input types switch the field to a monospace face; this restores the default
        // one.
        binding.pswTxt.setTypeface(Typeface.DEFAULT);
        binding.loginBtn.setOnClickListener(this);
        binding.vision.setOnClickListener(this);
        binding.forgotPsw.setOnClickListener(this);
        binding.twitchBtn.setOnClickListener(this);
        binding.youtubeBtn.setOnClickListener(this);
        binding.fbBtn.setOnClickListener(this);
        binding.arrowLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.loginBtn) {
            KeyboardUtil.hideSoftInput(mActivity);
            emailLogin();
        } else if (view == binding.vision) {
            // Selected means the password is shown; the typeface is reset after each switch.
            binding.vision.setSelected(!binding.vision.isSelected());
            binding.pswTxt.setInputType(binding.vision.isSelected() ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Moves the caret to the end of the password, so typing continues there.
            binding.pswTxt.setSelection(binding.pswTxt.getText().length());
            binding.pswTxt.setTypeface(Typeface.DEFAULT);
        } else if (view == binding.forgotPsw) {
            jumpToActivity(ResetPswActivity.class);
        } else if (view == binding.twitchBtn) {
            Intent intent = new Intent(mActivity, WebActivity.class);
            // The authorize URL goes to WebActivity under the extra "url", with state=twitch and
            // the redirect taken from DaltaDorConstant.REDIRECT_URL.
            intent.putExtra("url", Uri.parse("https://id.twitch.tv/oauth2/authorize?client_id=TWITCH_CLIENT_ID" +
                    "&redirect_uri=" + DaltaDorConstant.REDIRECT_URL +
                    "&response_type=code&scope=openid+user:read:email&state=twitch").toString());
            startActivity(intent);
        } else if (view == binding.youtubeBtn) {
            // The result comes back to onActivityResult, which handles only request code 111.
            startActivityForResult(mGoogleSignInClient.getSignInIntent(), 111);
        } else if (view == binding.fbBtn) {
            ((AccountActivity) mActivity).clickFaceBookButton();
        } else if (view == binding.arrowLayout) {
            // The selected state records whether the Twitch button is shown.
            boolean open = !binding.arrowLayout.isSelected();
            // Example: the first tap, with arrowLayout unselected, gives open true, an up arrow
            // and a visible Twitch button. The next tap reverses all three.
            binding.arrowIv.setImageResource(open ? R.drawable.login_arrow_up : R.drawable.login_arrow_down);
            binding.twitchBtn.setVisibility(open ? View.VISIBLE : View.GONE);
            binding.arrowLayout.setSelected(open);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            try {
                // getResult throws ApiException when sign-in did not succeed, so the catch below
                // is reached instead of googleLogin.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                LoginUtil.getInstance().googleLogin(mActivity, account.getIdToken());
            } catch (Exception e) {
                // sign-in failure is ignored
            }
        }
    }

    /**
     * A finished log-in is completed by LoginUtil as for the other log-in routes.
     */
    private void emailLogin() {
        // The e-mail is trimmed, but the password is used exactly as typed.
        String email = binding.emailTxt.getText().toString().trim();
        String password = binding.pswTxt.getText().toString();
        // Checks stop at the first problem: an invalid e-mail together with an empty password
        // marks only the e-mail field.
        if (!Utils.isValidEmail(email)) {
            binding.emailTxt.setError(getString(R.string.invalid_email));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.pswTxt.setError(getString(R.string.invalid_password));
            return;
        }
        // ApolloCallback hands both methods to uiHandler, so they run on that handler's thread and
        // may touch views.
        ApolloCallback<EmailLoginMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<EmailLoginMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<EmailLoginMutation.Data> response) {
                DialogUtil.hideProgress(mActivity);
                // The progress indicator is hidden first, so it closes even when the fragment has
                // been detached or the reply holds no data.
                if (!isAdded() || response.getData() == null) {
                    return;
                }
                LoginResp loginResp = response.getData().loginWithEmail().fragments().loginResp();
                if (loginResp.err() != null) {
                    ErrorFragment error = loginResp.err().fragments().errorFragment();
                    // Code 7101 sets DaltaDorApp.startNew and opens AuthActivity with the
                    // twofactorToken under the extra "token". Any other error is shown through
                    // ErrorUtil.
                    if (error.code() == 7101) {
                        DaltaDorApp.startNew = true;
                        Intent intent = new Intent(mActivity, AuthActivity.class);
                        intent.putExtra("token", loginResp.twofactorToken());
                        startActivity(intent);
                    } else {
                        ErrorUtil.showError(mActivity, error);
                    }
                    return;
                }
                // Reached only when err is null. An empty Bundle is passed along with the
                // response.
                LoginUtil.getInstance().handleLoginInfo(mActivity, loginResp, new Bundle());
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // A transport failure only hides the progress indicator.
                DialogUtil.hideProgress(mActivity);
            }
        }, uiHandler);
        // Progress is shown before enqueue, and each callback path hides it once.
        DialogUtil.showProgress(mActivity);
        EmailLoginMutation mutation = EmailLoginMutation.builder().email(email).password(password).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);
    }
}
