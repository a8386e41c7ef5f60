/*
 * Shows a full-screen dialog where the user picks a subscription length for the streamer named in
 * the arguments, sees the total and any cashback, and pays from their wallet balance. initView
 * builds the option rows and starts two GraphQL queries, one for the streamer's benefit texts and
 * one for the wallet balance. Picking a row, or a balance refresh, runs updateView, which
 * recomputes the total. It then decides whether the subscribe button sends the mutation or points
 * the user to the wallet. A BalanceEvent on the EventBus fetches the balance again, so a top-up
 * made elsewhere is reflected while the dialog is open.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.MyBalanceQuery;
import go.daltador.SubBenefitQuery;
import go.daltador.SubscribeMutation;
import go.daltador.fragment.ErrorFragment;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.adapter.SubAdapter;
import io.daltador.app.wallet.MyWalletActivity;
import io.daltador.base.FullDialog;
import io.daltador.bean.SubBean;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.BalanceEvent;
import io.daltador.eventbus.SubEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.UserUtil;

import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubLemonFragment extends FullDialog implements AdapterView.OnItemClickListener {


    @BindView(R.id.title)
    TextView mTxtTitle;
    @BindView(R.id.tip1)
    TextView mTxtTip1;
    @BindView(R.id.tip5)
    TextView mTxtTip5;
    @BindView(R.id.tip6)
    TextView mTxtTip6;
    @BindView(R.id.tip7)
    TextView mTxtTip7;
    @BindView(R.id.list_title)
    TextView mTxtListTitle;
    @BindView(R.id.list_view)
    ListView mList;
    @BindView(R.id.total)
    TextView mTxtTotal;
    @BindView(R.id.cash_back_tips)
    TextView mTipsCashback;
    @BindView(R.id.balance)
    TextView mTxtBalance;
    @BindView(R.id.sub_cashback_lay)
    View mLaySubCashback;
    @BindView(R.id.gift_sub_btn)
    TextView mBtnGiftSub;
    @BindView(R.id.sub_btn)
    TextView mBtnSub;

    /**
     * Built in initView over the same data array, so adapter positions and data indexes line up
     * one to one.
     */
    private SubAdapter mAdapter;
    /**
     * Balance after scaling in getBalance; it stays 0 until the first balance response arrives, so
     * updateView treats any earlier total as unaffordable.
     */
    private double balance;
    /**
     * Option rows; the non-subscriber list has one extra leading row, so the same index means a
     * different option in the two modes.
     */
    private SubBean[] data;

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_sub_lemon;
    }

    /**
     * Registering here pairs with unregistering in onDestroy, so onBalanceEvent is only delivered
     * while this fragment exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Expects arguments with keys displayName, username and isSub.
        String displayName = getArguments().getString("displayName");
        mTxtTitle.setText(String.format(getString(R.string.Support), displayName));
        mTxtTip1.setText(String.format(getString(R.string.sub_benefit1), displayName));

        UserBean userBean = UserUtil.getInstance().getUser();
        // The cashback layout shows only when a user is stored and getSubCashbacked is explicitly
        // false; a null flag hides it just like true does.
        if (userBean != null && userBean.getSubCashbacked() != null && !userBean.getSubCashbacked()) {
            mLaySubCashback.setVisibility(View.VISIBLE);
        } else {
            mLaySubCashback.setVisibility(View.GONE);
        }

        boolean isSub = getArguments().getBoolean("isSub");
        // An existing subscriber gets the resubscribe wording and a list without the
        // non-subscriber's leading row.
        if (isSub) {
            mTxtListTitle.setText(getString(R.string.resub_for));
            mBtnSub.setText(getString(R.string.resub_now));
            data = new SubBean[4];
            data[0] = new SubBean(1, 0, 298);
            data[1] = new SubBean(3, 3, 289);
            data[2] = new SubBean(6, 5, 283);
            data[3] = new SubBean(12, 8, 274);
        } else {
            mTxtListTitle.setText(getString(R.string.subscribe_for));
            mBtnSub.setText(getString(R.string.subscribe_now));
            data = new SubBean[5];
            data[0] = new SubBean(0, 0, 298);
            data[1] = new SubBean(1, 0, 298);
            data[2] = new SubBean(3, 3, 289);
            data[3] = new SubBean(6, 5, 283);
            data[4] = new SubBean(12, 8, 274);
        }
        // The click listener is set after the adapter, so onItemClick can rely on mAdapter being
        // non-null.
        mAdapter = new SubAdapter(mActivity, data);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);

        // Both requests are asynchronous; their responses may arrive in either order and after the
        // user has already picked a row.
        getBenefit();
        getBalance();

        // The gift button opens a separate dialog for the same username and leaves this dialog
        // open.
        mBtnGiftSub.setOnClickListener(v -> {
            String username = getArguments().getString("username");
            GiftSubLemonFragment giftSubLemonFragment = new GiftSubLemonFragment();
            Bundle args = new Bundle();
            args.putString("username", username);
            giftSubLemonFragment.setArguments(args);
            giftSubLemonFragment.show(mActivity.getSupportFragmentManager(), "Gift Sub");
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds the selection; updateView reads it back through getSelect.
        mAdapter.setSelect(position);
        updateView();
    }

    /**
     * Failures are ignored, so the extra benefit lines simply stay as laid out when the query
     * fails or the username argument is missing.
     */
    private void getBenefit() {
        ApolloCall.Callback<SubBenefitQuery.Data> callback =
                new ApolloCall.Callback<SubBenefitQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<SubBenefitQuery.Data> response) {
                        SubBenefitQuery.User user = response.getData().user();
                        // Each step is null-checked because the user, its subSetting and the
                        // benefits list may each be absent; an empty list changes nothing.
                        if (user != null && user.subSetting() != null
                                && user.subSetting().benefits() != null && user.subSetting().benefits().size() > 0) {
                            setBenefits(user.subSetting().benefits());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                    }
                };
        // Wrapping the callback with uiHandler delivers the result through that handler, so the
        // callback may touch views.
        ApolloCallback<SubBenefitQuery.Data> apolloCallback = new ApolloCallback<>(callback, uiHandler);
        String username = getArguments().getString("username");
        if (username != null) {
            SubBenefitQuery query = SubBenefitQuery.builder().username(username).build();
            ApolloClient client = ApiClient.getApolloClient(mActivity);
            client.query(query).enqueue(apolloCallback);
        }
    }

    private void getBalance() {
        ApolloCall.Callback<MyBalanceQuery.Data> callback =
                new ApolloCall.Callback<MyBalanceQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<MyBalanceQuery.Data> response) {
                        MyBalanceQuery.Me me = response.getData().me();
                        // A response without a current user closes the dialog instead of showing a
                        // balance.
                        if (me == null) {
                            dismiss();
                            return;
                        }
                        // The scaled value feeds the comparison in updateView, while the label
                        // below formats the raw wallet value separately.
                        balance = Double.valueOf(me.wallet().balance()) / 100000;
                        mTxtBalance.setText(FormatUtil.formatLino(me.wallet().balance()));
                        // Rerunning updateView lets a selection made before the balance arrived
                        // pick the right button action.
                        updateView();
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                    }
                };

        ApolloCallback<MyBalanceQuery.Data> apolloCallback = new ApolloCallback<>(callback, uiHandler);
        MyBalanceQuery getUser = MyBalanceQuery.builder().build();
        ApolloClient apolloClient = ApiClient.getApolloClient(mActivity);
        apolloClient.query(getUser).enqueue(apolloCallback);
    }

    /**
     * Called only from the listener that updateView installs when the balance covers the total;
     * index is the row selected at that moment.
     */
    private void subscribe(int index) {
        String username = getArguments().getString("username");
        // The month is read before the request so the success branch can log it.
        int month = data[index].getMonth();
        ApolloCall.Callback<SubscribeMutation.Data> callback =
                new ApolloCall.Callback<SubscribeMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<SubscribeMutation.Data> response) {
                        DialogUtil.hideProgress(mActivity);
                        mBtnSub.setEnabled(true);

                        SubscribeMutation.SubscribeWithCashback data =
                                response.getData().subscribeWithCashback();
                        // A response with an err block reports the server error and keeps the
                        // dialog open so the user can retry.
                        if (data.err() != null) {
                            ErrorFragment error = data.err().fragments().errorFragment();
                            ErrorUtil.showError(mActivity, error);
                        } else {
                            // The SubEvent tells other EventBus subscribers that this streamer is
                            // now subscribed.
                            EventBus.getDefault().post(new SubEvent(username, true));

                            Bundle bundle = new Bundle();
                            bundle.putString("title", "SubscribeFragment");
                            bundle.putString("item_name", username);
                            bundle.putString("eventAction", "subscribe");
                            bundle.putInt("eventValue", month);
                            bundle.putInt("value", month);
                            mActivity.logEvent(bundle);

                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        DialogUtil.hideProgress(mActivity);
                        mBtnSub.setEnabled(true);
                    }
                };
        ApolloCallback<SubscribeMutation.Data> apolloCallback = new ApolloCallback<>(callback, uiHandler);
        // The progress indicator and disabled button block double submission; both callbacks undo
        // them whether the call succeeds or fails.
        DialogUtil.showProgress(mActivity);
        mBtnSub.setEnabled(false);
        if (username != null) {
            SubscribeMutation mutation = SubscribeMutation.builder().streamer(username)
                    .month(month)
                    .build();
            ApolloClient client = ApiClient.getApolloClient(mActivity);
            client.mutate(mutation).enqueue(apolloCallback);
        }
    }

    /**
     * Fills at most three benefit lines in order; items past the third are ignored, and lines
     * without an item keep their existing visibility.
     */
    private void setBenefits(List<String> tips) {
        if (tips.size() >= 1) {
            mTxtTip5.setVisibility(View.VISIBLE);
            mTxtTip5.setText(tips.get(0));
            if (tips.size() >= 2) {
                mTxtTip6.setVisibility(View.VISIBLE);
                mTxtTip6.setText(tips.get(1));
                if (tips.size() >= 3) {
                    mTxtTip7.setVisibility(View.VISIBLE);
                    mTxtTip7.setText(tips.get(2));
                }
            }
        }
    }

    /**
     * Recomputes the total and cashback hint for the selected row and rebinds the subscribe button
     * to match the current balance.
     */
    private void updateView() {
        int index = mAdapter.getSelect();
        // No selection yet (-1) leaves the total, the hint and the button untouched.
        if (index == -1) return;
        mBtnSub.setEnabled(true);
        int total;
        // Every row's total uses the first row's price times the selected row's month count. For
        // example, with a first-row price of 298 and a 3-month row, the total is 3 × 298 = 894.
        if (index == 0) {
            total = data[0].getPrice();
        } else {
            total = data[index].getMonth() * data[0].getPrice();
        }
        mTxtTotal.setText(String.valueOf(total));

        SubBean subBean = data[index];
        // The hint appears only for rows with a positive discount and is hidden again when a row
        // without one is selected.
        if (subBean.getDiscount() > 0) {
            mTipsCashback.setVisibility(View.VISIBLE);
            mTipsCashback.setText(String.format(getString(R.string.cashback_tips), subBean.getDiscount()));
        } else {
            mTipsCashback.setVisibility(View.GONE);
        }

        // Each call replaces the button's listener, so the action always follows the latest
        // selection and balance.
        if (balance >= total) {
            mTxtBalance.setTextColor(Color.WHITE);
            mBtnSub.setOnClickListener(v -> subscribe(index));
        } else {
            mTxtBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.red));
            mBtnSub.setOnClickListener(v -> DialogUtil.showDialog(mActivity,
                    mActivity.getString(R.string.insufficient_balance),
                    mActivity.getString(R.string.get_lemon),
                    (dialog, which) -> {
                        // The flag is set before opening the wallet screen so that screen can act
                        // on it once it starts.
                        DaltaDorApp.startNew = true;
                        mActivity.startActivity(new Intent(mActivity, MyWalletActivity.class));
                    }));
        }
    }

    /**
     * Runs on the main thread because getBalance is started from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(BalanceEvent event) {
        getBalance();
    }
}
