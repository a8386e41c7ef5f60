package io.daltador.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.viewbinding.ViewBinding;

import io.daltador.base.BaseActivity;
import io.daltador.databinding.ActivityAuthBinding;
import io.daltador.eventbus.FinishEvent;
import io.daltador.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Second step of a log-in whose account has two-factor authentication. The six-digit code is sent
 * with the "token" extra from the first step as soon as it is complete; a finished log-in closes
 * this screen.
 */
public class AuthActivity extends BaseActivity {

    private static final int CODE_LENGTH = 6;
    private ActivityAuthBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityAuthBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int initLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        String token = getIntent().getStringExtra("token");
        binding.back.setOnClickListener(v -> finish());
        binding.pswView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == CODE_LENGTH) {
                    LoginUtil.getInstance().TwoFALogin(mActivity, token, s.toString());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
