/*
 * Shows the two broadcast choices and meanwhile asks the server whether the signed-in user's
 * display name is whitelisted. The answer lands in sunPumpWhitelist. On either tap, toPermissions
 * copies that flag, the broadcast type and the user's names into a bundle for the permission
 * screen. The flag is passed as it stands at the moment of the tap.
 */
package io.daltador.activity.live;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.SunPumpWhitelistQuery;

import io.daltador.R;
import io.daltador.activity.live.activity.PermissonsActivity;
import io.daltador.base.BaseActivity;
import io.daltador.bean.UserBean;
import io.daltador.databinding.ActivityGoLiveBinding;
import io.daltador.network.ApiClient;
import io.daltador.util.UserUtil;

import javax.annotation.Nonnull;

/**
 * Start of going live: the streamer picks a screen (game) broadcast or a camera (IRL) broadcast,
 * and the permission screen for that kind follows. Whether the streamer may pick the restricted
 * category is read from the server here and passed on.
 */
public class GoLIveActivity extends BaseActivity {

    private ActivityGoLiveBinding binding;
    private UserBean user;
    /**
     * Starts false and only takes the server's value once a response with the private section
     * arrives, so a failed or still pending query makes an early tap pass false.
     */
    private boolean sunPumpWhitelist;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityGoLiveBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_go_live;
    }

    @Override
    protected void initData() {
        user = UserUtil.getInstance().getUser();
        // ApolloCallback with uiHandler delivers the result through that handler, so the flag is
        // written on the same thread whose click listeners read it.
        ApolloCallback<SunPumpWhitelistQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<SunPumpWhitelistQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SunPumpWhitelistQuery.Data> response) {
                // Any level of the reply can be missing; the flag is set only when all three are
                // present, otherwise it keeps its previous value.
                if (response.getData() != null && response.getData().userByDisplayName() != null
                        && response.getData().userByDisplayName().private_() != null) {
                    sunPumpWhitelist = response.getData().userByDisplayName().private_().sunPumpWhitelist();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        ApiClient.getApolloClient(this).query(SunPumpWhitelistQuery.builder().displayname(user.getDisplayname()).build())
                .enqueue(callback);
    }

    @Override
    protected void initView() {
        binding.titleLayout.titleFinishTv.setOnClickListener(v -> onBackPressed());
        binding.toScrrenLiveLayout.setOnClickListener(v -> toPermissions(0));
        binding.toFaceLiveLayout.setOnClickListener(v -> toPermissions(1));
    }

    /**
     * @param type 0 screen (game) broadcast, 1 camera (IRL) broadcast
     */
    private void toPermissions(int type) {
        Bundle bundle = new Bundle();
        // The receiving screen reads these keys by name, so renaming one here breaks the hand-off
        // unless it changes there too.
        bundle.putInt("type", type);
        bundle.putString("displayname", user.getDisplayname());
        bundle.putString("userName", user.getUsername());
        bundle.putBoolean("sunPumpWhitelist", sunPumpWhitelist);
        jumpToActivity(PermissonsActivity.class, bundle);
    }
}
