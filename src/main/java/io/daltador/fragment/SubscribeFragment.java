/*
 * Shows a full-screen dialog where the user picks a subscription plan for the streamer named in
 * the arguments, compares the plan's total with their wallet balance, and sends a subscribe
 * mutation. initView builds five fixed plans, fills the list, then starts a benefit query and a
 * balance query whose callbacks run on the main thread. Picking a row or receiving a balance calls
 * updateView, which recomputes the total and rebinds the subscribe button. The button either runs
 * the mutation or offers the cash-in screen. The fragment is registered on the default event bus
 * from onCreate to onDestroy, so a balance event triggers a fresh balance query.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.MyBalanceQuery;
import go.daltador.SubBenefitQuery;
import go.daltador.SubscribeMutation;
import go.daltador.fragment.ErrorFragment;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.CashInActivity;
import io.daltador.activity.MainActivity;
import io.daltador.adapter.SubAdapter;
import io.daltador.base.BaseActivity;
import io.daltador.bean.SubBean;
import io.daltador.eventbus.BalanceEvent;
import io.daltador.eventbus.SubEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.FormatUtil;

import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.list_view)
    ListView mList;
    @BindView(R.id.total)
    TextView mTxtTotal;
    @BindView(R.id.cash_back_tips)
    TextView mTipsCashback;
    @BindView(R.id.balance)
    TextView mTxtBalance;
    @BindView(R.id.gift_sub_btn)
    TextView mBtnGiftSub;
    @BindView(R.id.btn_sub)
    TextView mBtnSub;

    @BindView(R.id.title)
    TextView mTxtTitle;
    @BindView(R.id.tv_tip1)
    TextView mTxtTip1;
    @BindView(R.id.tv_tip3)
    TextView mTxtTip3;
    @BindView(R.id.tv_tip4)
    TextView mTxtTip4;
    @BindView(R.id.tv_tip5)
    TextView mTxtTip5;

    private SubAdapter mAdapter;
    /**
     * Plan rows in adapter order; updateView reads price from row 0 and month and discount from
     * the selected row.
     */
    private SubBean[] data;
    /**
     * Scaled wallet balance; it stays 0 until the first balance reply, so until then any positive
     * total counts as unaffordable.
     */
    private double balance;

    /**
     * Bound to the main looper so network callbacks can touch views directly.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity mActivity;

    /**
     * Other methods read the "username" and "displayName" keys back from getArguments(), so the
     * fragment should be built here.
     */
    public static SubscribeFragment newInstance(String username, String displayName){
        SubscribeFragment subscribeFragment = new SubscribeFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putString("displayName", displayName);
        subscribeFragment.setArguments(args);

        return subscribeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        // Paired with unregister in onDestroy so the bus stops delivering events to a destroyed
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        ButterKnife.bind(this, view);
        // Cast assumes the host is a BaseActivity; logEvent and getSupportFragmentManager are
        // later called through it.
        mActivity = (BaseActivity) getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views and set mActivity, both of which initView
        // relies on.
        initView();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // The dialog closes only when the host is MainActivity and its player fragment reports
        // picture-in-picture.
        if (mActivity instanceof MainActivity && ((MainActivity)mActivity).getPlayerFragment().isPip){
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view){
        if (view.getId() == R.id.iv_back) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter holds the selection; updateView reads it back through getSelect.
        mAdapter.setSelect(i);

        updateView();
    }

    private void initView(){
        String displayName = getArguments().getString("displayName");
        mTxtTitle.setText(String.format(getString(R.string.Support), displayName));
        mTxtTip1.setText(String.format(getString(R.string.sub_tip1), displayName));

        data = new SubBean[5];
        data[0] = new SubBean(0, 0, 298);
        data[1] = new SubBean(1, 0, 298);
        data[2] = new SubBean(3, 3, 289);
        data[3] = new SubBean(6, 5, 283);
        data[4] = new SubBean(12, 8, 274);

        mAdapter = new SubAdapter(mActivity, data);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);

        // Both queries are in flight at once and their replies may arrive in either order.
        getBenefit();

        getBalance();

        // The gift button opens a separate dialog for the same streamer, passing only the
        // username.
        mBtnGiftSub.setOnClickListener(view -> {
            String username = getArguments().getString("username");
            DialogFragment fragment = new GiftSubLemonFragment();
            Bundle args = new Bundle();
            args.putString("username", username);
            fragment.setArguments(args);
            fragment.show(mActivity.getSupportFragmentManager(), "Gift Sub");
        });
    }

    private void getBenefit(){
        ApolloCallback<SubBenefitQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<SubBenefitQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SubBenefitQuery.Data> response) {
                SubBenefitQuery.User user = response.data() == null ? null : response.data().user();
                // Benefit tips change only for a non-empty list; a null user, setting or list
                // leaves the tip views as the layout set them.
                if (user != null && user.subSetting() != null && user.subSetting().benefits() != null && user.subSetting().benefits().size() > 0){
                    setBenefits(user.subSetting().benefits());
                }
            }

            // A failed benefit query is ignored and the tips keep their layout state.
            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);

        String username = getArguments().getString("username");

        SubBenefitQuery subBenefitQuery = SubBenefitQuery.builder()
                .username(username)
                .build();

        ApiClient.getApolloClient(mActivity).query(subBenefitQuery).enqueue(callback);
    }

    private void getBalance(){
        ApolloCallback<MyBalanceQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<MyBalanceQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MyBalanceQuery.Data> response) {
                // The reply can arrive after the dialog is closed; it is then dropped.
                if (!isAdded()) {
                    return;
                }
                MyBalanceQuery.Me me = response.data() == null ? null : response.data().me();
                // Without wallet data the plans cannot be priced, so the dialog closes.
                if (me == null){
                    dismiss();
                    return;
                }

                // The raw value is scaled for comparison with plan totals; for example a raw
                // balance of 29800000 becomes 298.0, while the label below shows the unscaled
                // value through FormatUtil.
                balance = Double.valueOf(me.wallet().balance()) / 100000;
                mTxtBalance.setText(FormatUtil.formatLino(me.wallet().balance()));

                // Has no effect until a row is selected, because updateView returns on -1.
                updateView();
            }

            // On failure the previous balance, initially 0, stays in place.
            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);

        MyBalanceQuery myBalanceQuery = MyBalanceQuery.builder().build();

        ApiClient.getApolloClient(mActivity).query(myBalanceQuery).enqueue(callback);
    }

    private void subscribe(int position){
        String username = getArguments().getString("username");
        // The month comes from the row chosen when the button listener was bound.
        int month = data[position].getMonth();
        ApolloCallback<SubscribeMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<SubscribeMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SubscribeMutation.Data> response) {
                // The progress dialog is hidden and the button re-enabled on every reply, undoing
                // the steps taken before enqueue.
                DialogUtil.hideProgress(mActivity);
                mBtnSub.setEnabled(true);
                SubscribeMutation.SubscribeWithCashback sub = response.data() == null ? null : response.data().subscribeWithCashback();
                // A reply with no payload leaves the dialog open without any message.
                if (sub == null) {
                    return;
                }
                // A server error is shown and the dialog stays open so the user can retry.
                if (sub.err() != null) {
                    ErrorFragment error = sub.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, error);
                }else{
                    // Other listeners learn that this streamer is now subscribed; the dialog
                    // closes only on this path.
                    EventBus.getDefault().post(new SubEvent(username, true));

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "SubscribeFragment");
                    bundle.putString("item_name", username);
                    bundle.putString("eventAction", "subscribe");
                    // The month count is logged as both eventValue and value.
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
        }, uiHandler);

        // The button is disabled before enqueue so a second tap cannot send a duplicate mutation
        // while one is in flight.
        DialogUtil.showProgress(mActivity);
        mBtnSub.setEnabled(false);

        SubscribeMutation mutation = SubscribeMutation.builder()
                .streamer(username)
                .month(month)
                .build();

        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);

    }

    /**
     * Fills tip3 to tip5 from the first three entries in order and ignores any further ones; views
     * for missing entries keep their current visibility.
     */
    private void setBenefits(List<String> values){
        if (values.size() >= 1){
            mTxtTip3.setVisibility(View.VISIBLE);
            mTxtTip3.setText(values.get(0));
            if (values.size() >= 2) {
                mTxtTip4.setVisibility(View.VISIBLE);
                mTxtTip4.setText(values.get(1));
                if (values.size() >= 3)
                {
                    mTxtTip5.setVisibility(View.VISIBLE);
                    mTxtTip5.setText(values.get(2));
                }
            }
        }
    }

    private void updateView(){
        int position = mAdapter.getSelect();

        // -1 means nothing is selected yet; the button and total stay as they were.
        if (position == -1){return;}

        mBtnSub.setEnabled(true);

        int total = 0;
        // Row 0 costs its own price, and every other row is row 0's price times the row's month.
        // If row 0 reports price 298, a row with month 6 totals 1788. The other rows' own prices
        // are not used.
        if (position == 0){
            total = data[0].getPrice();
        }else{
            total = data[0].getPrice() * data[position].getMonth();
        }
        mTxtTotal.setText(String.valueOf(total));

        SubBean bean = data[position];
        // A positive discount on the chosen row shows the cash-back tip, and zero hides it.
        if (bean.getDiscount() > 0){
            mTipsCashback.setVisibility(View.VISIBLE);
            mTipsCashback.setText(String.format(getString(R.string.cashback_tips), bean.getDiscount()));
        }else{
            mTipsCashback.setVisibility(View.GONE);
        }

        // The listener is replaced on every update, so the button always acts on the latest
        // selection and balance, with position captured at bind time.
        if (balance >= total){
            mTxtBalance.setTextColor(Color.WHITE);
            mBtnSub.setOnClickListener(view -> {
                subscribe(position);
            });
        }else{
            mTxtBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.red));
            mBtnSub.setOnClickListener(view -> {
                DialogUtil.showDialog(mActivity,
                        mActivity.getString(R.string.insufficient_balance),
                        mActivity.getString(R.string.Get_Lino),
                        (dialogInterface, i) -> {
                            // The app-wide flag is set before the cash-in screen opens.
                            DaltaDorApp.startNew = true;
                            mActivity.startActivity(new Intent(mActivity, CashInActivity.class));
                        });
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(BalanceEvent event){
        getBalance();
    }

}
