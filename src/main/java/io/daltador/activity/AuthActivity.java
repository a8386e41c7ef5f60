/*
 * Ties the code field's completion to LoginUtil.TwoFALogin and listens on EventBus between
 * initData and onDestroy.
 */
package io.daltador.activity;

import androidx.viewbinding.ViewBinding;

import io.daltador.R;
import io.daltador.base.BaseActivity;
import io.daltador.databinding.ActivityAuthBinding;
import io.daltador.eventbus.FinishEvent;
import io.daltador.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Second step of a log-in whose account has two-factor authentication. The code is sent
 * with the "token" extra from the first step as soon as it is complete; a finished log-in closes
 * this screen.
 */
public class AuthActivity extends BaseActivity {

    private ActivityAuthBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityAuthBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Read once, when the view is set up. A missing extra gives null, which is still passed on
        // with the code.
        String token = getIntent().getStringExtra("token");
        binding.back.setOnClickListener(v -> finish());
        // Nothing is sent while the entry is incomplete. Each time the field reports complete, one
        // TwoFALogin call is made.
        binding.pswView.setOnTextChangeListener((text, isComplete) -> {
            if (isComplete) {
                LoginUtil.getInstance().TwoFALogin(mActivity, token, text);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initData; without it the finished activity would stay
        // subscribed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
