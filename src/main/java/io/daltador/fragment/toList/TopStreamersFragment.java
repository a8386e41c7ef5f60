/*
 * Shows the streamer donation ranking as a list, and a tap on a row opens that streamer. On its
 * first data load it requests the weekly ranking. Later calls to rankDonationList with another
 * RankingType replace the rows. Each response clears and refills receiveDatas, wraps it in a new
 * adapter and passes the same list to the hosting TopListActivity. Weekly ranks 1-5 take a reward
 * from rewardWeek, and monthly ranks 1-10 take an avatar frame. A tap logs analytics events, posts
 * a PlayEvent with the display name on the default EventBus and closes the activity.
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

public class TopStreamersFragment extends LazyLoadFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    // Avatar frames for ranks 1-3, and a shared frame for ranks 4-10 in the monthly list
    int[] headFrameRes = {R.drawable.top_list_frame_top1, R.drawable.top_list_frame_top2,
            R.drawable.top_list_frame_top3, R.drawable.top_list_frame_topx};
    /**
     * Weekly reward amounts, read at index rank minus one, so rank 1 reads 1000 and rank 4 reads
     * 300; only ranks 1 to 5 ever index it.
     */
    int rewardWeek[] = {1000, 500, 500, 300, 300};
    /**
     * Rows of the current ranking, shared by the response loop, the adapter and the click handler,
     * so a click position maps straight onto an entry here; each response clears it first.
     */
    ArrayList<EasterListItemInfo> receiveDatas = new ArrayList<>();

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // The weekly ranking is the list shown when the fragment first loads data.
        rankDonationList(RankingType.THIS_WEEK);
    }

    @Override
    protected void initView() {
        tv_title.setText(getString(R.string.user_donation_received));
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.top_streamers_frag;
    }


    /**
     * Sends the streamer ranking query for rankingType and rebuilds the whole list from the reply.
     */
    public void rankDonationList(RankingType rankingType) {
        ApolloCall.Callback rankDonationCall = new ApolloCall.Callback<RankDonationListQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<RankDonationListQuery.Data> response) {
                try {
                    EasterListItemInfo info;
                    receiveDatas.clear();
                    // Each field is read back through the full response chain, so a null anywhere
                    // in it, or a rank that is not a plain integer, throws and lands in the catch
                    // below.
                    for (int i = 0; i < response.getData().rankDonationList().list().size(); i++) {

                        info = new EasterListItemInfo();
                        info.avatar = response.getData().rankDonationList().list().get(i).user().avatar();
                        info.userName = response.getData().rankDonationList().list().get(i).user().displayname();
                        info.amount = response.getData().rankDonationList().list().get(i).amount();
                        info.rank = response.getData().rankDonationList().list().get(i).rank();
                        // Runs for every ranking type: rank 2 gets rewardWeek[1], giving "500";
                        // the week and month branches below then keep or clear it.
                        if (Integer.parseInt(response.getData().rankDonationList().list().get(i).rank()) < 6) {
                            info.reward = rewardWeek[Integer.parseInt(response.getData().rankDonationList().list().get(i).rank()) - 1] + "";
                        }
                        // A non-null livestream marks the row as live, which the click handler
                        // uses for an extra event.
                        info.isLive = response.getData().rankDonationList().list().get(i).user().livestream() != null;
                        // Weekly: ranks 1-5 keep their reward and the "daltador" colour. Rank 6 and
                        // below get no reward and "white".
                        if (rankingType == RankingType.THIS_WEEK) {
                            if (Integer.parseInt(info.rank) < 6) {
                                info.textColor = "daltador";
                            } else {
                                info.reward = "";
                                info.textColor = "white";
                            }
                        }

                        // Monthly: ranks 1-3 take their own frame, ranks 4-10 share the last one,
                        // and all ten get "daltador" with the reward cleared; for example, rank 2
                        // uses headFrameRes[1], rank 7 uses headFrameRes[3] and rank 12 turns
                        // "white".
                        if (rankingType == RankingType.THIS_MONTH) {
                            if (Integer.parseInt(info.rank) < 11) {
                                if (Integer.parseInt(info.rank) < 4)
                                    info.headFrameResId = headFrameRes[Integer.parseInt(info.rank) - 1];
                                else if (Integer.parseInt(info.rank) < 11)
                                    info.headFrameResId = headFrameRes[3];
                                info.textColor = "daltador";
                                info.reward = "";
                            } else {
                                info.reward = "";
                                info.textColor = "white";
                            }
                        }
                        receiveDatas.add(info);
                    }
                    // Inflated against the list's parent only for its layout params and not
                    // attached; the adapter shows it when receiveDatas is empty.
                    View emptyView = getLayoutInflater().inflate(R.layout.layout_no_data_easter, (ViewGroup) recyclerView.getParent(), false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    // A new adapter is built for every response rather than reused.
                    TopListStreamerAdapter adapter = new TopListStreamerAdapter(receiveDatas);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Rows with an empty display name ignore taps.
                            if (!receiveDatas.get(position).userName.isEmpty()) {
                                // Ranks 1 to 20 log a per-rank event, so rank 7 logs
                                // "leaderboard_streamer_clicks_7"; the profile event is logged for
                                // every accepted tap.
                                if (Integer.parseInt(receiveDatas.get(position).rank) < 21) {
                                    mActivity.logEvent("leaderboard_streamer_clicks_" + Integer.parseInt(receiveDatas.get(position).rank),
                                            "leaderboard_streamer_clicks_" + Integer.parseInt(receiveDatas.get(position).rank));
                                }
                                if (receiveDatas.get(position).isLive) {
                                    mActivity.logEvent("leaderboard_live_clicks", "leaderboard_live_clicks");
                                }
                                mActivity.logEvent("leaderboard_profile_clicks", "leaderboard_profile_clicks");

                                // The display name is the only thing passed on to handlers of
                                // PlayEvent, and the activity closes straight after posting.
                                PlayEvent event = new PlayEvent(receiveDatas.get(position).userName);
                                EventBus.getDefault().post(event);
                                mActivity.finish();
                            }
                        }
                    });
                    adapter.setEmptyView(emptyView);
                    // The same list then goes to the host, which the cast requires to be a
                    // TopListActivity; any other host throws into the catch.
                    recyclerView.setAdapter(adapter);
                    ((TopListActivity) mActivity).setBottomData(receiveDatas);
                } catch (Exception e) {
                    // Any parse or setup error ends here: the attached adapter, if any, redraws
                    // because receiveDatas may now be empty or partly refilled, and the loading
                    // dialog is hidden.
                    e.printStackTrace();
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // On an Apollo failure only the loading dialog is hidden, and the current rows
                // stay untouched.
                hideLoadingDialog();
            }
        };
        RankDonationListQuery rankDonationListQuery = RankDonationListQuery.builder()
                .isStreamer(true)
                .rankingType(rankingType)
                .build();
        // Wrapping the callback with uiHandler makes onResponse and onFailure run on that
        // handler's thread, where the views above are changed.
        ApolloCallback<RankDonationListQuery.Data> data = new ApolloCallback<RankDonationListQuery.Data>(rankDonationCall, uiHandler);
        ApiClient.getApolloClient(mActivity).query(rankDonationListQuery)
                .enqueue(data);
    }

}
