/*
 * Shows the non-streamer donation ranking as a list, and a tap on a row opens the related stream.
 * No lifecycle method here loads data, so the list stays empty until rankDonationList is called.
 * Each response clears and refills receiveDatas, wraps it in a new adapter switched to
 * non-streamer mode and passes the same list to the hosting TopListActivity. Weekly ranks 1-5 take
 * a reward from rewardWeek, and monthly ranks 1-10 all share a single supporter frame. A tap logs
 * analytics events, posts a PlayEvent with the display name and closes the activity.
 */
package io.daltador.fragment.toList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import go.daltador.RankDonationListQuery;
import go.daltador.type.RankingType;

import io.daltador.R;
import io.daltador.activity.TopListActivity;
import io.daltador.adapter.TopListStreamerAdapter;
import io.daltador.base.LazyLoadFragment;
import io.daltador.bean.active.EasterListItemInfo;
import io.daltador.eventbus.PlayEvent;
import io.daltador.network.ApiClient;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class TopSupportersFragment extends LazyLoadFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Weekly reward amounts, read at index rank minus one, so rank 1 reads 1000 and rank 5 reads
     * 300.
     */
    int rewardWeek[] = {1000, 500, 500, 300, 300};
    /**
     * Rows of the current ranking, shared by the response loop, the adapter and the click handler,
     * so click positions match entries here.
     */
    ArrayList<EasterListItemInfo> receiveDatas = new ArrayList<>();

    @Override
    protected void loadData() {
    }

    /**
     * Left empty, so this fragment shows nothing until rankDonationList is called on it.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tv_title.setText(getString(R.string.user_donation_contributed));
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.top_streamers_frag;
    }


    /**
     * Sends the ranking query with isStreamer false for rankingType and rebuilds the list from the
     * reply.
     */
    public void rankDonationList(RankingType rankingType) {
        ApolloCall.Callback rankDonationCall = new ApolloCall.Callback<RankDonationListQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<RankDonationListQuery.Data> response) {
                try {
                    EasterListItemInfo info;
                    receiveDatas.clear();
                    // A null in the response chain, or a rank that is not a plain integer, throws
                    // and ends in the catch below.
                    for (int i = 0; i < response.getData().rankDonationList().list().size(); i++) {

                        info = new EasterListItemInfo();
                        info.avatar = response.getData().rankDonationList().list().get(i).user().avatar();
                        info.userName = response.getData().rankDonationList().list().get(i).user().displayname();
                        info.amount = response.getData().rankDonationList().list().get(i).amount();
                        info.rank = response.getData().rankDonationList().list().get(i).rank();
                        if (Integer.parseInt(response.getData().rankDonationList().list().get(i).rank()) < 6) {
                            info.reward = rewardWeek[Integer.parseInt(response.getData().rankDonationList().list().get(i).rank()) - 1] + "";
                        }
                        info.isLive = response.getData().rankDonationList().list().get(i).user().livestream() != null;
                        // Weekly: ranks 1-5 show their reward in "daltador" colour, and the rest get
                        // no reward in "white".
                        if (rankingType == RankingType.THIS_WEEK) {
                            // For ranks 1-5 the reward set above is set again to the same value,
                            // so rank 3 shows "500" in "daltador"; rank 6 and below are cleared
                            // and turn "white".
                            if (Integer.parseInt(info.rank) < 6) {
                                info.reward = rewardWeek[Integer.parseInt(info.rank) - 1] + "";
                                info.textColor = "daltador";
                            } else {
                                info.reward = "";
                                info.textColor = "white";
                            }
                        }

                        // Monthly: every rank from 1 to 10 gets the same supporter frame and
                        // "daltador" with no reward, and rank 11 and below turn "white".
                        if (rankingType == RankingType.THIS_MONTH) {
                            if (Integer.parseInt(info.rank) < 11) {
                                info.headFrameResId = R.drawable.top_list_frame_top_support;
                                info.reward = "";
                                info.textColor = "daltador";
                            } else {
                                info.reward = "";
                                info.textColor = "white";
                            }
                        }
                        receiveDatas.add(info);
                    }

                    // Inflated only for its layout params and not attached; the adapter shows it
                    // when there are no rows.
                    View emptyView = getLayoutInflater().inflate(R.layout.layout_no_data_easter, (ViewGroup) recyclerView.getParent(), false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    TopListStreamerAdapter adapter = new TopListStreamerAdapter(receiveDatas);
                    // This is the only adapter setting that differs from the streamer list.
                    adapter.setStreamer(false);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Taps on rows with an empty display name do nothing.
                            if (!receiveDatas.get(position).userName.isEmpty()) {
                                mActivity.logEvent("leaderboard_profile_clicks", "leaderboard_profile_clicks");
                                // Ranks 1 to 20 log a per-rank event, so rank 4 logs
                                // "leaderboard_support_clicks_4".
                                if (Integer.parseInt(receiveDatas.get(position).rank) < 21) {
                                    mActivity.logEvent("leaderboard_support_clicks_" + Integer.parseInt(receiveDatas.get(position).rank),
                                            "leaderboard_support_clicks_" + Integer.parseInt(receiveDatas.get(position).rank));
                                }
                                if (receiveDatas.get(position).isLive) {
                                    mActivity.logEvent("leaderboard_live_clicks", "leaderboard_live_clicks");
                                }
                                // The display name goes out on the default EventBus, and the
                                // activity closes straight after posting.
                                PlayEvent event = new PlayEvent(receiveDatas.get(position).userName);
                                EventBus.getDefault().post(event);
                                mActivity.finish();
                            }
                        }
                    });
                    adapter.setEmptyView(emptyView);
                    // The list then goes to the host, which the cast requires to be a
                    // TopListActivity.
                    recyclerView.setAdapter(adapter);
                    ((TopListActivity) mActivity).setBottomData(receiveDatas);

                } catch (Exception e) {
                    // Parse or setup errors land here: the attached adapter, if any, redraws over
                    // the possibly cleared list, and the loading dialog is hidden.
                    e.printStackTrace();
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // On an Apollo failure the dialog is hidden and the current rows stay as they
                // were.
                hideLoadingDialog();
            }
        };
        // Passing uiHandler makes both callbacks run on that handler's thread, where they change
        // the views.
        ApolloCallback<RankDonationListQuery.Data> data = new ApolloCallback<RankDonationListQuery.Data>(rankDonationCall, uiHandler);
        RankDonationListQuery rankDonationListQuery = RankDonationListQuery.builder()
                .isStreamer(false)
                .rankingType(rankingType)
                .build();
        ApiClient.getApolloClient(mActivity).query(rankDonationListQuery).enqueue(data);
    }
}
