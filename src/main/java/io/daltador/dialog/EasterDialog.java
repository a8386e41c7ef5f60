/*
 * Shows a full-screen bottom dialog with two daily leaderboards, for donations received and
 * donations given, plus a row showing the signed-in user's own standing. initData fires both rank
 * queries, and each response appends rows to its own list. Each response then refreshes the bottom
 * row and attaches the shared adapter only if its tab is the one selected. Tab clicks swap the
 * adapter's data between the two lists, and a RefreshEvent after sign-in fills in the user row.
 * The event subscription is registered in initData and removed in onDestroy.
 */
package io.daltador.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.DonationRankListPerDayQuery;
import go.daltador.ReceivedRankListPerDayQuery;
import go.daltador.type.RankListPerDayInput;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.live.customview.OnTouchLayout;
import io.daltador.adapter.EasterListAdapter;
import io.daltador.bean.UserBean;
import io.daltador.bean.active.EasterListItemInfo;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.StringUtil;
import io.daltador.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two tab flags are kept opposite: each tab click sets its own flag and clears the other, and
 * setBottomData reads selectStreamerRank to pick which list to search.
 */
public class EasterDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.topLayout)
    OnTouchLayout topLayout;
    @BindView(R.id.topLayout2)
    OnTouchLayout topLayout2;
    @BindView(R.id.place_holder)
    View place_holder;
    @BindView(R.id.listLayout)
    RelativeLayout listLayout;
    @BindView(R.id.streamerRankTv)
    TextView streamerRankTv;
    @BindView(R.id.donationRankTv)
    TextView donationRankTv;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.displayName1TV)
    TextView displayName1TV;
    @BindView(R.id.donationTV)
    TextView donationTV;
    @BindView(R.id.rank2TV)
    TextView rank2TV;
    @BindView(R.id.userName2Tv)
    TextView userName2Tv;
    @BindView(R.id.amount2TV)
    TextView amount2TV;
    @BindView(R.id.reward2Tv)
    TextView reward2Tv;
    @BindView(R.id.reward2Iv)
    ImageView reward2Iv;
    @BindView(R.id.reward2Layout)
    LinearLayout reward2Layout;

    /**
     * Created once in initData over receiveDatas; tab clicks replace its data with donateDatas or
     * receiveDatas.
     */
    EasterListAdapter adapter;
    /**
     * The received tab starts selected, matching the adapter being built over receiveDatas.
     */
    boolean selectStreamerRank = true;
    boolean selectDonationRank = false;
    /**
     * Set only when a user is found, in initData or onEvent; while false, setBottomData shows the
     * sign-in prompt layout instead of a user row.
     */
    boolean login;
    String displayName;

    /**
     * Filled only by the query callbacks, one entry per server row. They are appended and never
     * cleared, so each list holds exactly what one response returned.
     */
    ArrayList<EasterListItemInfo> donateDatas = new ArrayList<>();
    ArrayList<EasterListItemInfo> receiveDatas = new ArrayList<>();

    /**
     * Reward for each position, indexed by zero-based row. Received rows 0 to 9 use receiveReward,
     * so the first row gets 7500 and the eleventh gets none. Donation rows 0 to 4 use
     * donateReward. The array lengths match the i < 10 and i < 5 guards in the callbacks.
     */
    int[] receiveReward = {7500, 3500, 3500, 3500, 2000, 2000, 2000, 1000, 1000, 1000};
    int[] donateReward = {3000, 2000, 2000, 1000, 1000};
    /**
     * Recycler height saved by fullScreen and reused by restoreScreen as the list container's
     * fixed height.
     */
    int listHight;
    /**
     * Shows the dialog immediately using the fragment's current tag, which is null for a new, not
     * yet added instance.
     */
    public static EasterDialog getInstance(FragmentManager manager) {
        EasterDialog dialog = new EasterDialog();
        dialog.show(manager, dialog.getTag());
        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Unregisters from the event bus that initData registered with, so later RefreshEvents no
     * longer reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so it can touch views directly. If no user is present yet,
     * nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        UserBean userBean = UserUtil.getInstance().getUser();
        if (userBean != null) {
            login = true;
            displayName = userBean.getDisplayname();
            setBottomData();
        }
    }

    /**
     * Five views route their clicks here through the view binding. Each tab case does work only
     * when its tab is not already selected, so repeated taps on the active tab do nothing.
     */
    @OnClick({R.id.QAIV, R.id.donationRankTv, R.id.streamerRankTv, R.id.toLoginTv,R.id.closeIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.QAIV:
                // The static flag is raised before leaving for another screen, here and for the
                // sign-in jump below; what reads it is outside this class.
                DaltaDorApp.startNew = true;
                Uri url = Uri.parse("https://community.example/2023/03/07/easter-donation-war/");
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
                break;
            case R.id.donationRankTv:
                if (!selectDonationRank) {
                    selectDonationRank = true;
                    donationRankTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    donationRankTv.setBackgroundResource(R.drawable.bg_827eff_solid_100dp_corners);

                    selectStreamerRank = false;
                    streamerRankTv.setTextColor(ContextCompat.getColor(mActivity, R.color.COLOR_68FFFFFF));
                    streamerRankTv.setBackgroundResource(R.drawable.bg_2e3865_solid_100dp_corners);

                    // Swapping the data set is enough because the adapter already owns the empty
                    // view and item layout.
                    adapter.setNewInstance(donateDatas);

                    donationTV.setText("Donation contributed");
                    // The visibility set here is provisional, because setBottomData just below
                    // sets layout1 and layout2 again from the search result.
                    if (login) {
                        layout2.setVisibility(View.VISIBLE);
                    }
                    setBottomData();
                }
                break;

            case R.id.streamerRankTv:
                if (!selectStreamerRank) {
                    selectStreamerRank = true;
                    streamerRankTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    streamerRankTv.setBackgroundResource(R.drawable.bg_827eff_solid_100dp_corners);

                    selectDonationRank = false;
                    donationRankTv.setTextColor(ContextCompat.getColor(mActivity, R.color.COLOR_68FFFFFF));
                    donationRankTv.setBackgroundResource(R.drawable.bg_2e3865_solid_100dp_corners);
                    adapter.setNewInstance(receiveDatas);

                    donationTV.setText("Donation received");
                    if (login) {
                        layout1.setVisibility(View.VISIBLE);
                    }
                    setBottomData();
                }
                break;

            case R.id.toLoginTv:
                DaltaDorApp.startNew = true;
                jumpToActivity(AccountActivity.class);
                break;
        }
    }

    /**
     * Variant that attaches arguments and shows the dialog under a fixed tag string.
     */
    public static EasterDialog getInstance(FragmentManager manager, Bundle args) {
        EasterDialog dialog = new EasterDialog();
        dialog.setArguments(args);
        dialog.show(manager, "LemonDropDialog");
        return dialog;
    }

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    private IClickListener mClickListener;

    /**
     * Holds one callback for a picked item and one for search; the dialog only stores the listener
     * passed to setClickListener.
     */
    public interface IClickListener {
        void clickItem(SelectItemInfo item);

        void clickSearch();
    }

    /**
     * Called by the base dialog once views are bound; the order below matters because
     * setBottomData needs displayName and login before any response arrives.
     */
    @Override
    protected void initData() {
        getArguments();

        UserBean userBean = UserUtil.getInstance().getUser();
        if (userBean == null) {
            layout3.setVisibility(View.VISIBLE);
        } else {
            displayName = userBean.getDisplayname();
            login = true;
            layout1.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);

        // Inflated against the recycler's parent without attaching, so its layout params resolve
        // but it is shown only through the adapter.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_no_data_easter, (ViewGroup) recyclerView.getParent(), false);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new EasterListAdapter(receiveDatas);
        adapter.setEmptyView(emptyView);
        // Both requests run in parallel; whichever answers for the selected tab attaches the
        // adapter, so the recycler has no adapter until then.
        donationRankListPerDay();
        receivedRankListPerDay();

        // Both header layouts share the same behaviour: the up callback expands the list, and the
        // down callback restores it only if it is currently expanded.
        topLayout.setClickListener(new OnTouchLayout.IClickListener() {
            @Override
            public void clickUp() {
                fullScreen();
            }

            @Override
            public void clickDown() {
                // A GONE placeholder means fullScreen has run, so this guard keeps restoreScreen
                // from applying a height that was never saved.
                if (place_holder.getVisibility() == View.GONE) {
                    restoreScreen();
                }
            }
        });

        topLayout2.setClickListener(new OnTouchLayout.IClickListener() {
            @Override
            public void clickUp() {
                fullScreen();
            }

            @Override
            public void clickDown() {
                if (place_holder.getVisibility() == View.GONE) {
                    restoreScreen();
                }
            }
        });

    }

    /**
     * The recycler height must be read before the layout params change, since after that it
     * measures the full-screen size.
     */
    private void fullScreen() {
        listHight = recyclerView.getHeight();
        place_holder.setVisibility(View.GONE);
        listLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Re-applies the saved recycler height to the whole list container, then shows the placeholder
     * again to take up the freed space.
     */
    private void restoreScreen() {
        listLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHight));
        place_holder.setVisibility(View.VISIBLE);
    }

    private void donationRankListPerDay() {
        // Runs on the main thread through uiHandler. Any exception while reading the response ends
        // the callback with the rows added so far, and failures leave the list unchanged.
        ApolloCall.Callback callback = new ApolloCall.Callback<DonationRankListPerDayQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<DonationRankListPerDayQuery.Data> response) {
                try {
                    DonationRankListPerDayQuery.DonationRankListPerDay data = response.getData().donationRankListPerDay();
                    List<DonationRankListPerDayQuery.List> receivedDatas = data.list();
                    if (receivedDatas != null && receivedDatas.size() != 0) {
                        for (int i = 0; i < receivedDatas.size(); i++) {
                            receivedDatas.get(i).rank();
                            String userName = receivedDatas.get(i).user().displayname();
                            String amount = receivedDatas.get(i).amount();
                            EasterListItemInfo easterListItemInfo = new EasterListItemInfo();
                            // The rank text comes from list position, not from the server's rank
                            // field, so the first row becomes "1" whatever the server sent.
                            easterListItemInfo.rank = (i + 1) + "";
                            easterListItemInfo.userName = userName;
                            if (i < 5) {
                                easterListItemInfo.reward = donateReward[i] + "";
                                // The textColor strings are keys that the adapter is expected to
                                // map to a colour: the accent key for rewarded rows, white
                                // otherwise.
                                easterListItemInfo.textColor = "daltador";
                            } else {
                                easterListItemInfo.reward = "";
                                easterListItemInfo.textColor = "white";
                            }

                            easterListItemInfo.amount = amount;
                            donateDatas.add(easterListItemInfo);
                        }
                    }

                    // Called even when the list was empty, so a signed-in user not in the list
                    // sees the plain name row (layout1).
                    setBottomData();
                    if (selectDonationRank){
                        recyclerView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        };

        // The request key is the current epoch time in milliseconds as a decimal string, which the
        // server uses to pick the day.
        RankListPerDayInput input = RankListPerDayInput.builder()
                .time(System.currentTimeMillis() + "")
                .build();
        DonationRankListPerDayQuery query = DonationRankListPerDayQuery
                .builder()
                .input(input)
                .build();
        // Wrapping in ApolloCallback with the main-looper handler posts onResponse and onFailure
        // onto the UI thread.
        ApolloCallback<DonationRankListPerDayQuery.Data> apolloCallback = new ApolloCallback<>(callback, uiHandler);
        ApiClient.getApolloClient(mActivity)
                .query(query)
                .enqueue(apolloCallback);
    }

    /**
     * Looks up the signed-in user by display name in the selected list. A match fills the detailed
     * row (layout2) and hides the name-only row (layout1); no match does the reverse. With several
     * matches the last one wins.
     */
    private void setBottomData() {
        if (!login) {
            layout3.setVisibility(View.VISIBLE);
            return;
        }
        layout3.setVisibility(View.GONE);

        if (selectStreamerRank) {
            boolean top = false;
            for (int i = 0; i < receiveDatas.size(); i++) {
                if (displayName.equals(receiveDatas.get(i).userName)) {
                    top = true;
                    rank2TV.setText(receiveDatas.get(i).rank);
                    userName2Tv.setText(receiveDatas.get(i).userName);
                    // Amounts are parsed as ints, with an empty string counting as zero, then
                    // formatted by StringUtil; the reward text is handled the same way.
                    amount2TV.setText(StringUtil.formatTosepara(!receiveDatas.get(i).amount.isEmpty() ? Integer.parseInt(receiveDatas.get(i).amount) : 0));
                    reward2Tv.setText(StringUtil.formatTosepara(!receiveDatas.get(i).reward.isEmpty() ? Integer.parseInt(receiveDatas.get(i).reward) : 0));
                    reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rank2TV.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
                    // Beyond the tenth received row there is no reward. The reward text then
                    // becomes the keep-trying message, the icon is hidden and the rank goes white,
                    // so position 11 shows "11" in white with that message.
                    if (i >= 10) {
                        reward2Iv.setVisibility(View.GONE);
                        reward2Tv.setText(getString(R.string.keep_on_trying));
                        reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rank2TV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    } else {
                        reward2Iv.setVisibility(View.VISIBLE);
                    }
                }
            }
            layout1.setVisibility(top ? View.GONE : View.VISIBLE);
            layout2.setVisibility(top ? View.VISIBLE : View.GONE);
            displayName1TV.setText(displayName);
        } else {
            boolean top = false;
            for (int i = 0; i < donateDatas.size(); i++) {
                if (displayName.equals(donateDatas.get(i).userName)) {
                    top = true;
                    rank2TV.setText(donateDatas.get(i).rank);
                    userName2Tv.setText(donateDatas.get(i).userName);
                    amount2TV.setText(StringUtil.formatTosepara(!donateDatas.get(i).amount.isEmpty() ? Integer.parseInt(donateDatas.get(i).amount) : 0));
                    reward2Tv.setText(StringUtil.formatTosepara(!donateDatas.get(i).reward.isEmpty() ? Integer.parseInt(donateDatas.get(i).reward) : 0));
                    reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rank2TV.setTextColor(ContextCompat.getColor(mActivity, R.color.daltador));
                    // The donation side gives rewards only to the first five positions, matching
                    // the length of donateReward.
                    if (i >= 5) {
                        rank2TV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                        reward2Iv.setVisibility(View.GONE);
                        reward2Tv.setText(getString(R.string.keep_on_trying));
                        reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        reward2Iv.setVisibility(View.VISIBLE);
                    }
                }
            }
            displayName1TV.setText(displayName);
            layout1.setVisibility(top ? View.GONE : View.VISIBLE);
            layout2.setVisibility(top ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Main-looper handler given to both Apollo callbacks so list updates and view changes happen
     * on the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Same flow as the donation query, but fills receiveDatas, rewards ten positions and attaches
     * the adapter when the received tab is selected.
     */
    private void receivedRankListPerDay() {
        ApolloCall.Callback callback = new ApolloCall.Callback<ReceivedRankListPerDayQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ReceivedRankListPerDayQuery.Data> response) {
                try {
                    ReceivedRankListPerDayQuery.ReceivedRankListPerDay data = response.getData().receivedRankListPerDay();
                    List<ReceivedRankListPerDayQuery.List> receivedDatas = data.list();
                    if (receivedDatas != null && receivedDatas.size() != 0) {
                        for (int i = 0; i < receivedDatas.size(); i++) {
                            receivedDatas.get(i).rank();
                            String userName = receivedDatas.get(i).user().displayname();
                            String amount = receivedDatas.get(i).amount();
                            EasterListItemInfo easterListItemInfo = new EasterListItemInfo();
                            easterListItemInfo.rank = (i + 1) + "";
                            easterListItemInfo.userName = userName;
                            if (i < 10) {
                                easterListItemInfo.textColor = "daltador";
                                easterListItemInfo.reward = receiveReward[i] + "";
                            } else {
                                easterListItemInfo.textColor = "white";
                                easterListItemInfo.reward = "";
                            }

                            easterListItemInfo.amount = amount;
                            receiveDatas.add(easterListItemInfo);
                        }
                    }
                    setBottomData();
                    if (selectStreamerRank) {
                        recyclerView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        };

        RankListPerDayInput input = RankListPerDayInput.builder()
                .time(System.currentTimeMillis() + "")
                .build();
        ReceivedRankListPerDayQuery query = ReceivedRankListPerDayQuery
                .builder()
                .input(input)
                .build();
        ApolloCallback<ReceivedRankListPerDayQuery.Data> apolloCallback = new ApolloCallback<>(callback, uiHandler);
        ApiClient.getApolloClient(mActivity)
                .query(query)
                .enqueue(apolloCallback);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the base class builds the Dialog, or it has no
        // effect on the window.
        setStyle(STYLE_NO_TITLE, R.style.fullCustomDialog);
        initArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are changed in onStart, after the dialog window exists. Full width and
        // height with a transparent background let the layout draw its own backdrop, anchored at
        // the bottom.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.easter_dialog_layout;
    }

    @Override
    protected void initArguments() {
    }
}
