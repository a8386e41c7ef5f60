/*
 * Hosts two pages in a ViewPager with matching tabs and owns the Facebook CallbackManager for
 * both. A Facebook result comes back through onActivityResult and reaches the callback registered
 * in initView, which passes the token to LoginUtil.fbLogin. The screen then waits for a
 * FinishEvent, which it receives only between initData and onDestroy.
 */
package io.daltador.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.adapter.TabFragPagerAdapter;
import io.daltador.app.wallet.MyWalletActivity;
import io.daltador.base.BaseActivity;
import io.daltador.databinding.ActivityAccountBinding;
import io.daltador.eventbus.FinishEvent;
import io.daltador.fragment.LoginFragment;
import io.daltador.fragment.SignUpFragment;
import io.daltador.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Where signed-out users are sent: a log-in page and a sign-up page under two tabs. The Facebook
 * button of either page goes through the Facebook LoginButton here. A finished log-in closes the
 * screen; opened with "getLemon", it then goes on to the wallet.
 */
public class AccountActivity extends BaseActivity {

    private ActivityAccountBinding binding;
    /**
     * One manager per activity: the same instance is given to registerCallback and is fed the
     * activity results, or the callback never fires.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    public ViewBinding getViewBinding() {
        // binding is assigned only here, so initView relies on this having run first.
        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(v -> finish());

        TabFragPagerAdapter adapter = new TabFragPagerAdapter(getSupportFragmentManager(),
                new String[]{getString(R.string.log_in), getString(R.string.sign_up)});
        // Fragments are added in the order of the titles array, so the log-in page comes first and
        // sign-up second.
        adapter.addFragment(LoginFragment.newInstance());
        adapter.addFragment(SignUpFragment.newInstance());
        binding.viewPager.setAdapter(adapter);
        binding.viewPagerTab.setupWithViewPager(binding.viewPager);

        binding.loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the token string is passed on. Cancel and error do nothing, so the screen
                // stays open for another try.
                LoginUtil.getInstance().fbLogin(mActivity, loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    /**
     * Clicks the LoginButton in code, so the result arrives through the callback set in initView.
     */
    public void clickFaceBookButton() {
        binding.loginButton.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        // The flag comes from the starting intent and defaults to false. startNew is set just
        // before the wallet opens, and the screen finishes in both cases.
        if (getIntent().getBooleanExtra("getLemon", false)) {
            DaltaDorApp.startNew = true;
            jumpToActivity(MyWalletActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initData; EventBus keeps a subscriber referenced until it
        // unregisters.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
