/*
 * Lets a viewer send gifts to a live channel: lemon and ice cream are donated directly from this
 * panel, while diamond, car and jet open a separate dialog. On start it reads the signed-in user,
 * loads the wallet balance and ad eligibility, and attaches the gift click handlers only once a
 * non-empty balance arrives; without a user the handlers go in at once so a tap leads to the
 * account screen. A successful donation lowers the local balance, logs an analytics bundle and
 * posts a GiftEvent for the chat room. A RefreshEvent from the EventBus reloads balance and ad
 * state.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.CheckUserAdsQuery;
import go.daltador.ClaimAdsRewardMutation;
import go.daltador.DonateMutation;
import go.daltador.MyBalanceQuery;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.DonateInput;
import go.daltador.type.DonationType;
import go.daltador.type.RoomRole;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.MainActivity;
import io.daltador.app.wallet.MyWalletActivity;
import io.daltador.base.BaseFragment;
import io.daltador.bean.SCMessageItem;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.GiftEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.CampaignUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DonateGiftFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.car_lay)
    View mLayCar;
    @BindView(R.id.diamond_lay)
    View mLayDiamond;
    @BindView(R.id.lemon_lay)
    View mLayLemon;
    @BindView(R.id.ice_lay)
    View mLayIce;
    @BindView(R.id.jet_lay)
    View mLayJet;
    @BindView(R.id.car_img)
    ImageView mImgCar;
    @BindView(R.id.diamond_img)
    ImageView mImgDiamond;
    @BindView(R.id.lemon_img)
    ImageView mImgLemon;
    @BindView(R.id.ice_img)
    ImageView mImgIce;
    @BindView(R.id.jet_img)
    ImageView mImgJet;
    @BindView(R.id.car_bar)
    View mBarCar;
    @BindView(R.id.diamond_bar)
    View mBarDiamond;
    @BindView(R.id.lemon_bar)
    View mBarLemon;
    @BindView(R.id.ice_bar)
    View mBarIce;
    @BindView(R.id.jet_bar)
    View mBarJet;
    @BindView(R.id.ice_txt)
    TextView mTxtIce;
    @BindView(R.id.watch_ads)
    TextView mTxtWatchAds;
    @BindView(R.id.balance)
    TextView mTxtBalance;
    /**
     * Balance in whole units, derived from the wallet string. It starts at 0, so before the first
     * successful load every direct gift fails its balance check.
     */
    private double balance;
    @BindView(R.id.flash_off_with_arrowTag)
    ImageView flash_off_with_arrowTag;
    @BindView(R.id.car_text)
    TextView car_text;
    @BindView(R.id.lemon_text)
    TextView lemon_text;
    /**
     * Signed-in user, or null. It is re-read from UserUtil on each click, refresh and chat
     * notification, since login state can change while the panel is open.
     */
    private UserBean self;

    /**
     * Defaults to true; when the arguments set it to false, a successful direct gift also shows a
     * toast.
     */
    boolean isChatFragment = true;
    private int retryCount = 0;

    private DonateFragment donateFragment;
    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_donate_gift;
    }

    @Override
    protected void initData() {
        self = UserUtil.getInstance().getUser();
        // The parent is cast to DonateFragment, so this fragment must be hosted inside one or the
        // cast throws ClassCastException.
        donateFragment = (DonateFragment) getParentFragment();
        if(getArguments() != null){
            isChatFragment = getArguments().getBoolean("isChatFragment", true);
        }
    }

    @Override
    protected void initView() {

        // The stored discount flag picks the banner: 1 shows the first flash-off image, 2 the
        // second, and any other value, including the default 0, hides it.
        int discountState = SpUtil.getInt("discountIsBeginning2", 0);
        if(discountState == 1){
            flash_off_with_arrowTag.setVisibility(View.VISIBLE);
            flash_off_with_arrowTag.setImageResource(R.drawable.flash_off_with_arrow);
        }else if(discountState == 2){
            flash_off_with_arrowTag.setVisibility(View.VISIBLE);
            flash_off_with_arrowTag.setImageResource(R.drawable.flash_off_with_arrow2);
        }else{
            flash_off_with_arrowTag.setVisibility(View.GONE);
        }


        // With a user, getBalance attaches the gift handlers later, once a balance is known;
        // without one they are attached now so onClick can route the tap to the account screen.
        if (self != null) {
            getBalance();
            checkUserAds();
        } else {
            mTxtWatchAds.setEnabled(true);
            mLayLemon.setOnClickListener(this);
            mLayIce.setOnClickListener(this);
            mLayDiamond.setOnClickListener(this);
            mLayCar.setOnClickListener(this);
            mLayJet.setOnClickListener(this);
        }
        initGiftImg();
    }

    /**
     * During the Christmas campaign, swaps all five gift images and renames the lemon and car
     * labels; otherwise the layout's own images and labels stay.
     */
    private void initGiftImg() {
        if (CampaignUtil.isChristmas()) {
            mImgLemon.setImageResource(R.mipmap.img_gift_chirstmas_lemon);
            mImgIce.setImageResource(R.mipmap.img_gift_christmas_ice_cream);
            mImgDiamond.setImageResource(R.mipmap.img_gift_christmas_dimond);
            mImgCar.setImageResource(R.mipmap.img_gift_christmas_ninjaghini);
            mImgJet.setImageResource(R.mipmap.img_gift_christmas_ninjet);
            lemon_text.setText(R.string.bell);
            car_text.setText(R.string.ninjasled);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop so onRefreshEvent only runs while the fragment is
        // started. EventBus rejects registering the same subscriber twice, so moving only one of
        // these calls would break.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @OnClick({2131363640, 2131363643})
    public void onClick(View v) {
        // The user is fetched again because they may have logged in or out since initData; with no
        // user, any gift tap leads to login.
        self = UserUtil.getInstance().getUser();
        if (self == null) {
            toAccount();
            return;
        }

        switch (v.getId()) {
            // Lemon and ice cream are donated directly here; the other three gifts go through
            // toSuperDialog.
            case R.id.lemon_lay:
                sendDonation(DonationType.LEMON);
                break;
            case R.id.ice_lay:
                sendDonation(DonationType.ICE_CREAM);
                break;
            case R.id.diamond_lay:
                toSuperDialog(DonationType.DIAMOND);
                break;
            case R.id.car_lay:
                toSuperDialog(DonationType.NINJAGHINI);
                break;
            case R.id.jet_lay:
                toSuperDialog(DonationType.NINJET);
                break;
            case R.id.wallet:
                mActivity.logEvent("get_lemon_click", "");
                DaltaDorApp.startNew = true;
                mActivity.startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Queries the wallet on the shared Apollo client; the callback is dispatched through
     * uiHandler, so it can touch views directly.
     */
    private void getBalance() {
        ApolloCallback balanceCall = new ApolloCallback<>(new ApolloCall.Callback<MyBalanceQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MyBalanceQuery.Data> response) {
                // Responses can arrive after the fragment was detached, so view work is skipped
                // then.
                if (!isAdded()) return;
                MyBalanceQuery.Me me = response.getData().me();
                // A null me closes the whole donate dialog rather than showing an empty balance.
                if (me == null) {
                    donateFragment.dismiss();
                    return;
                }
                String balanceStr = me.wallet().balance();
                if (!TextUtils.isEmpty(me.wallet().balance())) {
                    try {
                        // the wallet balance string is scaled by 100000
                        balance = Double.valueOf(balanceStr) / 100000;
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                    }
                    mTxtBalance.setText(FormatUtil.format(me.wallet().balance()));
                    // For a signed-in user the handlers are attached only here, so gifts stay
                    // untappable until a non-empty balance arrives.
                    mLayLemon.setOnClickListener(DonateGiftFragment.this);
                    mLayIce.setOnClickListener(DonateGiftFragment.this);
                    mLayDiamond.setOnClickListener(DonateGiftFragment.this);
                    mLayCar.setOnClickListener(DonateGiftFragment.this);
                    mLayJet.setOnClickListener(DonateGiftFragment.this);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        MyBalanceQuery query = MyBalanceQuery.builder().build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(balanceCall);
    }

    /**
     * Checks the local balance, swaps the gift's image for its progress bar and removes its click
     * handler, so the same gift can't be sent again while the request is in flight; the callbacks
     * restore the image and the handler. Only LEMON and ICE_CREAM have a case here, so other types
     * skip the check.
     */
    private void sendDonation(DonationType gift) {
        switch (gift) {
            case LEMON:
                // A lemon costs 1 and an ice cream 10, matching the amounts subtracted on success;
                // with a balance of 0.5, a lemon tap shows the err_1302 toast and keeps the
                // handler in place.
                if (balance < 1) {
                    mLayLemon.setOnClickListener(this);
                    Toast.makeText(mActivity, R.string.err_1302, Toast.LENGTH_SHORT).show();
                    return;
                }
                mLayLemon.setOnClickListener(null);
                mImgLemon.setVisibility(View.GONE);
                mBarLemon.setVisibility(View.VISIBLE);
                break;
            case ICE_CREAM:
                if (balance < 10) {
                    mLayIce.setOnClickListener(this);
                    Toast.makeText(mActivity, R.string.err_1302, Toast.LENGTH_SHORT).show();
                    return;
                }
                mLayIce.setOnClickListener(null);
                mImgIce.setVisibility(View.GONE);
                mBarIce.setVisibility(View.VISIBLE);
                break;
        }

        ApolloCallback donateCall = new ApolloCallback<>(new ApolloCall.Callback<DonateMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<DonateMutation.Data> response) {
                if (!isAdded()) return;
                DonateMutation.Donate donate = response.getData() == null ? null : response.getData().donate();
                // A missing payload and an error object both count as failure; when the payload is
                // missing, error stays null and ErrorUtil.showError receives that null.
                if (donate == null || donate.err() != null) {
                    ErrorFragment error = donate == null ? null : donate.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, error);
                    switch (gift) {
                        case LEMON:
                            mBarLemon.setVisibility(View.GONE);
                            mImgLemon.setVisibility(View.VISIBLE);
                            mLayLemon.setOnClickListener(DonateGiftFragment.this);
                            break;
                        case ICE_CREAM:
                            mBarIce.setVisibility(View.GONE);
                            mImgIce.setVisibility(View.VISIBLE);
                            mLayIce.setOnClickListener(DonateGiftFragment.this);
                            break;
                    }
                } else {
                    // Plays the charge animation on the player only when hosted in MainActivity.
                    if (mActivity instanceof MainActivity) {
                        ((MainActivity) mActivity).getPlayerFragment().playChargeAnim();
                    }
                    String streamer = getArguments().getString("username");

                    // Analytics bundle for the donation; eventValue, amount and value all carry
                    // the gift's cost.
                    Bundle b = new Bundle();
                    b.putString("title", "PlayerFragment");
                    b.putString("item_category", "channel(live)");
                    b.putString("item_name", streamer);
                    b.putString("eventAction", "donate");

                    switch (gift) {
                        case LEMON:
                            // The balance is reduced locally by the cost instead of refetched, so
                            // 12.5 drops to 11.5 after a lemon; the next getBalance replaces it
                            // with the server value.
                            balance -= 1;
                            mTxtBalance.setText(FormatUtil.formatDecimal(balance));
                            mBarLemon.setVisibility(View.GONE);
                            mImgLemon.setVisibility(View.VISIBLE);
                            mLayLemon.setOnClickListener(DonateGiftFragment.this);

                            b.putInt("eventValue", 1);
                            b.putString("amount","1");
                            b.putInt("value",1);
                            if(!isChatFragment)
                                MyToastUtil.showToast(String.format(getContext().getString(R.string.gift_chat_body_sent), getContext().getString(R.string.you), "1", CampaignUtil.isChristmas() ? getContext().getString(R.string.bell) : getContext().getString(R.string.lemons)));
                            break;
                        case ICE_CREAM:
                            balance -= 10;
                            mTxtBalance.setText(FormatUtil.formatDecimal(balance));
                            mBarIce.setVisibility(View.GONE);
                            mImgIce.setVisibility(View.VISIBLE);
                            mLayIce.setOnClickListener(DonateGiftFragment.this);

                            b.putInt("eventValue", 10);
                            b.putString("amount","10");
                            b.putInt("value",10);

                            if(!isChatFragment)
                                MyToastUtil.showToast(String.format(getContext().getString(R.string.just_donated), getContext().getString(R.string.you), "1", getContext().getString(R.string.ice_creams)));

                            break;
                    }
                    mActivity.logEvent(b);


                    // Quantity "1" matches the count(1) sent in the mutation.
                    notifyChatRoom(donate.id(), gift, "1");
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // Any exception raised while restoring the views is swallowed.
                try {
                    if (!isAdded()) return;
                    switch (gift) {
                        case LEMON:
                            mBarLemon.setVisibility(View.GONE);
                            mImgLemon.setVisibility(View.VISIBLE);
                            mLayLemon.setOnClickListener(DonateGiftFragment.this);
                            break;
                        case ICE_CREAM:
                            mBarIce.setVisibility(View.GONE);
                            mImgIce.setVisibility(View.VISIBLE);
                            mLayIce.setOnClickListener(DonateGiftFragment.this);
                            break;
                    }
                } catch (Exception ignored) {
                }
            }
        }, uiHandler);
        // The mutation targets the channel permlink from the arguments; with no permlink, nothing
        // is sent.
        String permlink = getArguments().getString("permlink");
        if(permlink == null){
            return;
        }
        DonateMutation donate = DonateMutation.builder().input(DonateInput.builder().permlink(permlink).type(gift).count(1).build()).build();
        ApiClient.getApolloClient(mActivity).mutate(donate).enqueue(donateCall);
    }

    /**
     * Disables the watch-ads button before querying; a missing me or private section closes the
     * donate dialog.
     */
    private void checkUserAds() {
        ApolloCallback checkUserAdsCall = new ApolloCallback<>(new ApolloCall.Callback<CheckUserAdsQuery.Data>() {

            @Override
            public void onResponse(@Nonnull Response<CheckUserAdsQuery.Data> response) {
                if (!isAdded()) return;
                CheckUserAdsQuery.Me me = response.getData().me();
                if (me == null || me.private_() == null) {
                    donateFragment.dismiss();
                    return;
                }
                me.private_().adRewardEligibility();
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        mTxtWatchAds.setEnabled(false);
        CheckUserAdsQuery checkUserAds = CheckUserAdsQuery.builder().build();
        ApiClient.getApolloClient(mActivity).query(checkUserAds).enqueue(checkUserAdsCall);
    }

    /**
     * Claims the ad reward for eventId; a positive amount shows AdsSucFragment with that amount
     * and schedules a balance reload, while an error object is shown through ErrorUtil.
     */
    private void claimUserAds(String eventId) {
        ApolloCallback adsRewardCall = new ApolloCallback<>(new ApolloCall.Callback<ClaimAdsRewardMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ClaimAdsRewardMutation.Data> response) {
                if (!isAdded()) return;
                ClaimAdsRewardMutation.UserAdRewardClaim claim = response.getData().userAdRewardClaim();
                if (claim.err() != null) {
                    ErrorFragment errorFragment = claim.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, errorFragment);
                } else {
                    String reward = claim.amount();
                    // A null or non-positive amount ends silently; Integer.valueOf throws
                    // NumberFormatException on a non-integer string.
                    if (reward == null || Integer.valueOf(reward) <= 0) return;
                    // The balance is reloaded five seconds later rather than at once.
                    new Handler().postDelayed(() -> {
                        getBalance();
                    }, 5000);
                    Bundle b = new Bundle();
                    b.putString("reward", reward);
                    AdsSucFragment adsSucFragment = new AdsSucFragment();
                    adsSucFragment.setArguments(b);
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state, at the cost of it not being restored.
                    mActivity.getSupportFragmentManager().beginTransaction().add(adsSucFragment, "Ads Suc")
                            .commitAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        ClaimAdsRewardMutation mutation = ClaimAdsRewardMutation.builder().eventID(eventId).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(adsRewardCall);
    }

    private void toAccount() {
        DaltaDorApp.startNew = true;
        mActivity.startActivity(new Intent(mActivity, AccountActivity.class));
    }

    /**
     * Hands diamond, car and jet gifts to GiftSuperFragment. It closes the parent dialog and
     * returns a landscape player to normal orientation. It then copies permlink, username,
     * roomRole and isSub from the arguments, along with the gift type's raw value and the current
     * balance.
     */
    private void toSuperDialog(DonationType type) {
        donateFragment.dismiss();
        if (!mActivity.isPortrait()) {
            JZUtils.setRequestedOrientation(mActivity, Jzvd.NORMAL_ORIENTATION);
        }
        GiftSuperFragment superFragment = new GiftSuperFragment();
        Bundle b = new Bundle();
        String permlink = getArguments().getString("permlink");
        String username = getArguments().getString("username");
        String roomRole = getArguments().getString("roomRole");
        boolean isSub = getArguments().getBoolean("isSub", false);
        b.putString("permlink", permlink);
        b.putString("username", username);
        b.putString("roomRole", roomRole);
        b.putBoolean("isSub", isSub);
        b.putString("type", type.rawValue());
        b.putDouble("balance", balance);
        superFragment.setArguments(b);
        superFragment.show(mActivity.getSupportFragmentManager(), "Gift Super");
    }


    /**
     * Builds a chat gift message from the current user, their room role and subscriber flag, and
     * posts it as a GiftEvent; with no user, nothing is posted.
     */
    private void notifyChatRoom(String donateId, DonationType type, String quantity) {
        self = UserUtil.getInstance().getUser();
        if (self != null) {
            RoomRole roleEnum = RoomRole.safeValueOf(getArguments().getString("roomRole"));
            boolean isSub = getArguments().getBoolean("isSub", false);
            SCMessageItem.GiftBean gift = new SCMessageItem.GiftBean(self, roleEnum, isSub, donateId, type, quantity, null);
            SCMessageItem item = new SCMessageItem(gift);
            EventBus.getDefault().post(new GiftEvent(item));
        }
    }

    /**
     * Delivered on the main thread; reloads balance and ad state, but only for a signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        self = UserUtil.getInstance().getUser();
        if (self != null) {
            getBalance();
            checkUserAds();
        }
    }
}
