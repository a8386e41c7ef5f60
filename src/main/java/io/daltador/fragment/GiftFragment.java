/*
 * Shows a bottom sheet of five gifts that a signed-in viewer can send to the current stream. For a
 * signed-in user it first loads the wallet balance, and only then wires the gift rows. Lemon and
 * ice cream are donated straight from here through DonateMutation. Car, diamond and jet close this
 * sheet and open GiftSuperFragment, passing on the same stream arguments and the current balance.
 * After a successful direct donation the balance is reduced locally, an analytics bundle is
 * logged, and a GiftEvent is posted on EventBus for the chat. Every network callback runs on the
 * main looper through uiHandler.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.DonateMutation;
import go.daltador.MyBalanceQuery;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.DonateInput;
import go.daltador.type.DonationType;
import go.daltador.type.RoomRole;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.CashInActivity;
import io.daltador.activity.MainActivity;
import io.daltador.base.BottomDialog;
import io.daltador.bean.SCMessageItem;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.GiftEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.ErrorUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.UserUtil;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class GiftFragment extends BottomDialog implements View.OnClickListener {

    @BindView(R.id.lemon_img)
    ImageView mImgLemon;
    @BindView(R.id.ice_img)
    ImageView mImgIce;
    @BindView(R.id.jet_img)
    ImageView mImgJet;
    @BindView(R.id.car_img)
    ImageView mImgCar;
    @BindView(R.id.diamond_img)
    ImageView mImgDiamond;
    @BindView(R.id.lemon_bar)
    View mBarLemon;
    @BindView(R.id.ice_bar)
    View mBarIce;
    @BindView(R.id.jet_bar)
    View mBarJet;
    @BindView(R.id.car_bar)
    View mBarCar;
    @BindView(R.id.diamond_bar)
    View mBarDiamond;
    @BindView(R.id.lemon_lay)
    View mLayLemon;
    @BindView(R.id.ice_lay)
    View mLayIce;
    @BindView(R.id.diamond_lay)
    View mLayDiamond;
    @BindView(R.id.car_lay)
    View mLayCar;
    @BindView(R.id.jet_lay)
    View mLayJet;
    @BindView(R.id.balance)
    TextView mTxtBalance;
    /**
     * The signed-in user. It is read again in onClick and notifyChatRoom, so a sign-in or sign-out
     * while the sheet is open is picked up.
     */
    private UserBean self;
    private MainActivity mActivity;
    /**
     * Wallet balance in display units, which is the raw wallet string divided by 100000. It stays
     * 0 until the balance loads. It is reduced locally after each successful direct donation and
     * handed to the super-gift dialog.
     */
    private double balance;
    /**
     * Main-looper handler passed to each ApolloCallback, so responses arrive on the UI thread
     * where views may be touched.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        final View root =
                layoutInflater.inflate(R.layout.fragment_gift, viewGroup, false);
        ButterKnife.bind(this, root);
        // The host must be a MainActivity or this cast throws; mActivity supplies the player
        // fragment, the Apollo client and the analytics logger.
        mActivity = (MainActivity) getActivity();
        self = UserUtil.getInstance().getUser();
        // With a signed-in user, the gift rows get listeners only once the balance has loaded, so
        // a tap before then does nothing; if it fails to load, the sheet closes. With no user, they
        // are wired at once so a tap reaches onClick and goes to the account screen.
        if (self != null) {
            getBalance();
        } else {
            mLayLemon.setOnClickListener(this);
            mLayIce.setOnClickListener(this);
            mLayDiamond.setOnClickListener(this);
            mLayCar.setOnClickListener(this);
            mLayJet.setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (mActivity.getPlayerFragment().isPip) {
            dismiss();
        }
    }

    @OnClick(R.id.wallet)
    @Override
    public void onClick(View v) {
        self = UserUtil.getInstance().getUser();
        if (self == null) {
            toAccount();
            return;
        }
        switch (v.getId()) {
            case R.id.wallet:
                // The sheet is dismissed and the activity's fragments cleared before the startNew
                // flag is set and the cash-in screen is launched.
                dismiss();
                mActivity.clearFragment();
                DaltaDorApp.startNew = true;
                mActivity.startActivity(new Intent(mActivity, CashInActivity.class));
                break;
            case R.id.car_lay:
                toSuperDialog(DonationType.NINJAGHINI);
                break;
            case R.id.diamond_lay:
                toSuperDialog(DonationType.DIAMOND);
                break;
            case R.id.ice_lay:
                sendDonation(DonationType.ICE_CREAM);
                break;
            case R.id.jet_lay:
                toSuperDialog(DonationType.NINJET);
                break;
            case R.id.lemon_lay:
                sendDonation(DonationType.LEMON);
                break;
        }
    }

    /**
     * Fetches the user's balance; every UI step in the callback is guarded by isAdded because the
     * sheet may already be gone when the response arrives.
     */
    private void getBalance() {
        ApolloCallback<MyBalanceQuery.Data> callback =
                new ApolloCallback<>(new ApolloCall.Callback<MyBalanceQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<MyBalanceQuery.Data> dataResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        MyBalanceQuery.Me me = dataResponse.data() == null ? null : dataResponse.data().me();
                        // A response with no data or no current user closes the sheet rather than
                        // showing a zero balance.
                        if (me == null) {
                            dismiss();
                            return;
                        }
                        String text = me.wallet().balance();
                        // When the balance string is empty, the text is not updated and the gift
                        // rows keep no listeners.
                        if (! TextUtils.isEmpty(me.wallet().balance())){
                            try {
                                // Example: a wallet string of "250000" gives 2.5. Unparseable text
                                // leaves balance at its previous value, which is 0 on first load,
                                // and that value is still shown and the rows still wired.
                                balance = Double.valueOf(text) / 100000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            mTxtBalance.setText(FormatUtil.formatDecimal(balance));
                            mLayLemon.setOnClickListener(GiftFragment.this);
                            mLayIce.setOnClickListener(GiftFragment.this);
                            mLayDiamond.setOnClickListener(GiftFragment.this);
                            mLayCar.setOnClickListener(GiftFragment.this);
                            mLayJet.setOnClickListener(GiftFragment.this);
                        }
                    }
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // A balance that cannot be loaded closes the sheet too.
                        if (isAdded()) {
                            dismiss();
                        }
                    }
                }, uiHandler);
        MyBalanceQuery query = MyBalanceQuery.builder().build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback);
    }

    private void sendDonation(DonationType gift) {
        // Only LEMON, at a cost of 1, and ICE_CREAM, at a cost of 10, are handled here, matching
        // the two types onClick sends to this method. The balance check runs against the local
        // value, not a fresh query.
        switch (gift) {
            case LEMON:
                // Example: with a balance of 0.5 a lemon is refused, and the insufficient-funds
                // toast is shown without any request.
                if (balance < 1) {
                    mLayLemon.setOnClickListener(this);
                    Toast.makeText(mActivity, mActivity.getString(R.string.err_1302), Toast.LENGTH_SHORT).show();
                    return;
                }
                // While the request is in flight, the row's listener is removed and its icon
                // swapped for the progress bar, so repeated taps don't send duplicate donations.
                // The response and failure paths below restore both.
                mLayLemon.setOnClickListener(null);
                mImgLemon.setVisibility(View.GONE);
                mBarLemon.setVisibility(View.VISIBLE);
                break;
            case ICE_CREAM:
                if (balance < 10) {
                    mLayIce.setOnClickListener(this);
                    Toast.makeText(mActivity, mActivity.getString(R.string.err_1302), Toast.LENGTH_SHORT).show();
                    return;
                }
                mLayIce.setOnClickListener(null);
                mImgIce.setVisibility(View.GONE);
                mBarIce.setVisibility(View.VISIBLE);
                break;
        }

        ApolloCallback<DonateMutation.Data> callback =
                new ApolloCallback<>(new ApolloCall.Callback<DonateMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<DonateMutation.Data> dataResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        DonateMutation.Donate donate = dataResponse.data() == null ? null : dataResponse.data().donate();
                        // A response with no data or no donate result only restores the row; no
                        // message is shown and the balance is unchanged.
                        if (donate == null) {
                            restoreRow(gift);
                            return;
                        }
                        if (donate.err() != null) {
                            // A server-side error is shown through ErrorUtil from its error
                            // fragment, and the row is re-enabled so the user can try again.
                            ErrorFragment errorFragment = donate.err().fragments().errorFragment();
                            ErrorUtil.showError(mActivity, errorFragment);
                            restoreRow(gift);
                            return;
                        }

                        // Success path: play the charge animation on the player fragment.
                        mActivity.getPlayerFragment().playChargeAnim();

                        // The analytics bundle names the stream by the username argument.
                        String streamName = getArguments().getString("username");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "PlayerFragment");
                        bundle.putString("item_category", "channel(live)");
                        bundle.putString("item_name", streamName);
                        bundle.putString("eventAction", "donate");
                        restoreRow(gift);
                        // The local deduction mirrors the cost checked before sending. For
                        // example, 12.0 becomes 2.0 after an ice cream, without querying the
                        // balance again.
                        switch (gift) {
                            case LEMON:
                                balance -= 1;
                                mTxtBalance.setText(FormatUtil.formatDecimal(balance));
                                bundle.putInt("eventValue", 1);
                                bundle.putInt("value", 1);
                                break;
                            case ICE_CREAM:
                                balance -= 10;
                                mTxtBalance.setText(FormatUtil.formatDecimal(balance));
                                bundle.putInt("eventValue", 10);
                                bundle.putInt("value", 10);
                                break;
                        }
                        mActivity.logEvent(bundle);
                        // The chat message uses the server's donation id and a count of 1, the
                        // same count sent in the mutation.
                        notifyChatRoom(donate.id(), gift, 1);
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        if (!isAdded()) {
                            return;
                        }
                        restoreRow(gift);
                    }
                }, uiHandler);

        String permlink = getArguments().getString("permlink");
        if (permlink == null) {
            return;
        }

        // Each mutation donates exactly one gift of the chosen type to the stream identified by
        // the permlink argument.
        DonateMutation donateMutation = DonateMutation.builder().input(DonateInput.builder()
                .permlink(permlink).type(gift).count(1).build()).build();
        ApiClient.getApolloClient(mActivity).mutate(donateMutation).enqueue(callback);
    }

    /**
     * Undoes the in-flight state of a direct gift row by hiding the progress bar, showing the icon
     * and re-attaching the listener. Other gift types are left untouched.
     */
    private void restoreRow(DonationType gift) {
        switch (gift) {
            case LEMON:
                mBarLemon.setVisibility(View.GONE);
                mImgLemon.setVisibility(View.VISIBLE);
                mLayLemon.setOnClickListener(this);
                break;
            case ICE_CREAM:
                mBarIce.setVisibility(View.GONE);
                mImgIce.setVisibility(View.VISIBLE);
                mLayIce.setOnClickListener(this);
                break;
        }
    }

    private void toAccount() {
        // Closes the sheet and sets the startNew flag before opening the account screen.
        dismiss();
        DaltaDorApp.startNew = true;
        mActivity.startActivity(new Intent(mActivity, AccountActivity.class));
    }

    private void toSuperDialog(DonationType type) {
        // Closes this sheet and returns to normal orientation when the player is in landscape. It
        // then opens GiftSuperFragment with the stream's permlink, username, roomRole and isSub,
        // the raw name of the gift type and the current balance.
        dismiss();
        if (!mActivity.isPortrait()) {
            JZUtils.setRequestedOrientation(mActivity, Jzvd.NORMAL_ORIENTATION);
        }

        GiftSuperFragment dialogFragment = new GiftSuperFragment();
        Bundle bundle = new Bundle();
        String permlink = getArguments().getString("permlink");
        String username = getArguments().getString("username");
        String roomRole = getArguments().getString("roomRole");
        boolean isSub = getArguments().getBoolean("isSub", false);
        bundle.putString("permlink", permlink);
        bundle.putString("username", username);
        bundle.putString("roomRole", roomRole);
        bundle.putBoolean("isSub", isSub);
        bundle.putString("type", type.rawValue());
        bundle.putDouble("balance", balance);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(mActivity.getSupportFragmentManager(), "Gift Super");
    }

    /**
     * Builds a gift chat message from the current user, the room role parsed with safeValueOf and
     * the subscriber flag, then posts it as a GiftEvent. Nothing is posted if the user has signed
     * out.
     */
    private void notifyChatRoom(String id, DonationType type, int count) {
        self = UserUtil.getInstance().getUser();
        if (self != null) {
            RoomRole roomRole = RoomRole.safeValueOf(getArguments().getString("roomRole"));
            boolean isSub = getArguments().getBoolean("isSub", false);

            SCMessageItem.GiftBean giftBean = new SCMessageItem.GiftBean(self, roomRole, isSub, id, type, String.valueOf(count), null);
            SCMessageItem message = new SCMessageItem(giftBean);

            EventBus.getDefault().post(new GiftEvent(message));
        }
    }
}
