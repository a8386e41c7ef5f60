/*
 * Shows a streamer's profile home: a live card and three horizontal rows (popular videos, recent
 * videos and top moments), each holding at most eight items. The profile and the two video lists
 * arrive as LiveData from an activity-scoped LiveVM, while top moments are fetched here with an
 * Apollo query. The profile observer must run first: it sets userName, which is the streamer sent
 * in the top moments query and the value the video observers compare against the stored
 * "current_streamer_name" preference before accepting a result. Each row sets its own empty flag,
 * and allEmpty combines these with isLive to switch between the content scroll view and the empty
 * layout. Taps open list, replay or clip screens, keyed by userName and the item's type.
 */
package io.daltador.profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import go.daltador.CenterVideosQuery;
import go.daltador.ListTopMomentsQuery;
import go.daltador.UserPostQuery;
import go.daltador.fragment.PostUserFragment;
import go.daltador.type.BanStatus;
import go.daltador.type.ListTopMomentsRequest;
import go.daltador.type.TimeOpts;
import go.daltador.type.VideoType;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.ClipPlayActivity;
import io.daltador.activity.PopularVideosListActivity;
import io.daltador.activity.ReplayActivity;
import io.daltador.adapter.PopularVideosAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.PlaySource;
import io.daltador.bean.video.CenterVideosInfo;
import io.daltador.common.vo.Resource;
import io.daltador.eventbus.PlayEvent;
import io.daltador.live.request.FetchReplayRequest;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.StringUtil;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class ProfileCenterHomeFragment extends BaseFragment {
    @BindView(R.id.live_titleTv)
    TextView live_titleTv;
    @BindView(R.id.live_watchingTv)
    TextView live_watchingTv;
    @BindView(R.id.thumbnailIv)
    ImageView thumbnailIv;
    @BindView(R.id.popularVideosRecyclerView)
    RecyclerView popularVideosRecyclerView;
    @BindView(R.id.showAllLayout)
    LinearLayout showAllLayout;
    @BindView(R.id.recentVideosRecyclerView)
    RecyclerView recentVideosRecyclerView;
    @BindView(R.id.recentShowAllLayout)
    LinearLayout recentShowAllLayout;
    @BindView(R.id.liveVideoInfoLayout)
    NestedScrollView liveVideoInfoLayout;
    @BindView(R.id.liveInfoLayout)
    LinearLayout liveInfoLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.popularVideosLayout)
    LinearLayout popularVideosLayout;
    @BindView(R.id.recentVideosLayout)
    LinearLayout recentVideosLayout;
    @BindView(R.id.topmomentsLayout)
    LinearLayout topmomentsLayout;
    @BindView(R.id.topmomentsRecyclerView)
    RecyclerView topmomentsRecyclerView;
    @BindView(R.id.topmomentsShowAllLayout)
    LinearLayout topmomentsShowAllLayout;
    /**
     * The adapters are created in initView, and the observers and the query callback push lists
     * into them with setList.
     */
    PopularVideosAdapter popularVideosAdapter;
    PopularVideosAdapter recentVideosAdapter;
    /**
     * These flags start false and are set to true only once a row reports no items or an error, so
     * the empty layout cannot appear until all three rows have reported.
     */
    boolean popularEmpty = false;
    boolean recentEmpty = false;
    boolean topMomentsEmpty = false;
    /**
     * Set from the profile's livestream field in setUserPostData; a live streamer keeps the
     * content view visible even when every row is empty.
     */
    public boolean isLive;
    /**
     * Starts empty: clicks are ignored while it is empty, and it is replaced only when a new
     * profile is accepted.
     */
    String userName = "";
    /**
     * These lists are reused across deliveries: each result clears the matching list, refills it
     * and hands it to its adapter.
     */
    ArrayList<CenterVideosInfo> centerVideosInfos = new ArrayList<>();
    ArrayList<CenterVideosInfo> recentVideosInfos = new ArrayList<>();
    ArrayList<CenterVideosInfo> topMomentsInfos = new ArrayList<>();
    PopularVideosAdapter topMomentsAdapter;
    int pdOffset;
    int videoOffset;

    /**
     * Replaced with a new PlaySource only when a profile passes the checks in setUserPostData; the
     * profile observer compares references to detect that replacement.
     */
    private PlaySource post;
    /**
     * isHost and isRerun are public and are set only from the hostingLivestream and rerun fields
     * of an accepted profile.
     */
    public boolean isHost;
    public boolean isRerun;
    private FetchReplayRequest replayRequest;

    /**
     * Optional; when it is set, it receives the popular list's full totalCount, not the capped
     * item count.
     */
    private OnFragmentInteractionListener mListener;

    public void setmListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    private LiveVM liveVM;
    /**
     * The two video observers are kept in fields so the profile observer can call them again with
     * the current LiveData values after userName changes.
     */
    private Observer<Resource<CenterVideosQuery.Data>> popularObserver;
    private Observer<Resource<CenterVideosQuery.Data>> recentObserver;

    /**
     * Calls onChanged directly with the LiveData's current value; it does nothing when nothing has
     * been loaded yet or when the observer has not been created.
     */
    private void redeliver(Resource<CenterVideosQuery.Data> value, Observer<Resource<CenterVideosQuery.Data>> observer) {
        if (value != null && observer != null) observer.onChanged(value);
    }

    public ProfileCenterHomeFragment() {
    }

    public static ProfileCenterHomeFragment newInstance() {
        ProfileCenterHomeFragment fragment = new ProfileCenterHomeFragment();
        return fragment;
    }

    /**
     * With null args the fragment is returned without calling setArguments.
     */
    public static ProfileCenterHomeFragment newInstance(Bundle args) {
        ProfileCenterHomeFragment fragment = new ProfileCenterHomeFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Shows the empty layout only when all three rows are empty and the user is not live. Example:
     * popular, recent and top moments all empty with isLive false gives the empty layout; if any
     * one of these is false, the content view is shown instead.
     */
    private void allEmpty() {
        if (liveVideoInfoLayout == null) return;
        if (popularEmpty && recentEmpty && !isLive && topMomentsEmpty) {
            liveVideoInfoLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            liveVideoInfoLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both the content view and the empty layout, so nothing shows until the next result
     * calls allEmpty. Resetting the flags and isLive means a later allEmpty call shows the content
     * view only if a row refills or the user goes live.
     */
    public void clearView() {
        if (liveVideoInfoLayout == null) return;
        popularEmpty = true;
        recentEmpty = true;
        isLive = false;
        liveVideoInfoLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.profile_center_home_frag;
    }

    @Override
    protected void initData() {
        // Scoping the ViewModel to the activity shares the same LiveVM and LiveData with anything
        // else scoped to that activity, so results loaded before this fragment observes are
        // delivered as soon as it starts observing.
        liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);
        liveVM.getUserPostProfileRequest().getUserPostData().observe(this, new Observer<Resource<UserPostQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserPostQuery.Data> userPostDataResource) {
                // Only SUCCESS is handled; loading and error states leave post, userName and the
                // rows as they are.
                switch (userPostDataResource.getStatus()) {
                    case SUCCESS:
                        PlaySource previousPost = post;
                        setUserPostData(userPostDataResource.getData());
                        // post is not replaced if the user is missing, suspended, deactivated or the
                        // fragment is detached. In that case userName keeps its old value and no
                        // top moments query is sent.
                        if (post == null || post == previousPost) return;
                        // userName must be set before listTopMomentsQuery(), which sends it as the
                        // streamer. The video observers also compare against it, so results that
                        // arrived before this point are delivered to them again below.
                        userName = post.user.username();
                        listTopMomentsQuery();
                        redeliver(liveVM.getUserPopularVideosRequest().getPopularVideos().getValue(), popularObserver);
                        redeliver(liveVM.getUserRecentVideosRequest().getPopularVideos().getValue(), recentObserver);
                        break;
                    default:
                        break;
                }
            }
        });

        // The observer is assigned to popularObserver inside the observe call, so the reference
        // exists for redeliver from then on.
        liveVM.getUserPopularVideosRequest().getPopularVideos().observe(this, popularObserver = new Observer<Resource<CenterVideosQuery.Data>>() {
            @Override
            public void onChanged(Resource<CenterVideosQuery.Data> centerVideosQueryResource) {
                switch (centerVideosQueryResource.getStatus()) {
                    case SUCCESS:
                        try {
                            // A result is dropped unless userName equals the stored streamer name.
                            // Example: with the preference set to "alice", a result that arrives
                            // while userName is still "" is ignored; once the profile sets
                            // userName to "alice", redeliver runs it again and the row fills.
                            String _username = SpUtil.getString("current_streamer_name", "");
                            if (!userName.equals(_username)) return;
                            // Clearing first keeps repeated deliveries, including redelivered
                            // ones, from adding items twice.
                            centerVideosInfos.clear();
                            // The total from the response goes to the listener before the list is
                            // capped, so the count shown there can exceed the eight items in the
                            // row.
                            int totalCount = centerVideosQueryResource.getData().user().centerVideos().totalCount();
                            if (mListener != null) {
                                mListener.setVideoCount(totalCount);
                            }
                            // Copies at most the first eight items. Example: a list of 12 yields
                            // indices 0 to 7, so 8 items.
                            for (int i = 0; i < centerVideosQueryResource.getData().user().centerVideos().list().size(); i++) {
                                if (i >= 8) break;
                                CenterVideosInfo centerVideosInfo = new CenterVideosInfo();
                                centerVideosInfo.viewCount = centerVideosQueryResource.getData().user().centerVideos().list().get(i).viewCount();
                                centerVideosInfo.title = centerVideosQueryResource.getData().user().centerVideos().list().get(i).title();
                                centerVideosInfo.thumbnailUrl = centerVideosQueryResource.getData().user().centerVideos().list().get(i).thumbnailUrl();
                                centerVideosInfo.length = centerVideosQueryResource.getData().user().centerVideos().list().get(i).length();
                                centerVideosInfo.id = centerVideosQueryResource.getData().user().centerVideos().list().get(i).id();
                                centerVideosInfo.videoType = centerVideosQueryResource.getData().user().centerVideos().list().get(i).videoType();
                                centerVideosInfo.permlink = centerVideosQueryResource.getData().user().centerVideos().list().get(i).permlink();
                                centerVideosInfo.createdAt = centerVideosQueryResource.getData().user().centerVideos().list().get(i).createdAt();
                                centerVideosInfos.add(centerVideosInfo);
                            }
                            int size = centerVideosInfos.size();
                            // An empty row hides its own section; allEmpty then decides whether
                            // the whole screen switches to the empty layout.
                            if (centerVideosInfos.size() == 0) {
                                popularEmpty = true;
                                popularVideosLayout.setVisibility(View.GONE);
                            } else {
                                popularEmpty = false;
                                popularVideosLayout.setVisibility(View.VISIBLE);
                            }
                            allEmpty();
                            popularVideosAdapter.setList(centerVideosInfos);
                            // The show-all link appears only for two or more items. Example: 1
                            // item hides it, while 2 or more show it.
                            showAllLayout.setVisibility(centerVideosInfos.size() >= 2 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                        }
                        break;
                    // An error is treated like an empty row, so a failed request still counts
                    // toward the empty screen.
                    case ERROR:
                        popularEmpty = true;
                        popularVideosLayout.setVisibility(View.GONE);
                        allEmpty();
                        break;
                    default:
                        break;
                }
            }
        });

        // Mirrors the popular observer with the same streamer check and eight-item cap, but it
        // does not report a count to the listener.
        liveVM.getUserRecentVideosRequest().getPopularVideos().observe(this, recentObserver = new Observer<Resource<CenterVideosQuery.Data>>() {
            @Override
            public void onChanged(Resource<CenterVideosQuery.Data> centerVideosQueryResource) {
                switch (centerVideosQueryResource.getStatus()) {
                    case SUCCESS:
                        try {
                            String _username = SpUtil.getString("current_streamer_name", "");
                            if (!userName.equals(_username)) return;
                            recentVideosInfos.clear();

                            int totalCount = centerVideosQueryResource.getData().user().centerVideos().totalCount();
                            for (int i = 0; i < centerVideosQueryResource.getData().user().centerVideos().list().size(); i++) {
                                if (i >= 8) break;
                                CenterVideosInfo centerVideosInfo = new CenterVideosInfo();
                                centerVideosInfo.viewCount = centerVideosQueryResource.getData().user().centerVideos().list().get(i).viewCount();
                                centerVideosInfo.title = centerVideosQueryResource.getData().user().centerVideos().list().get(i).title();
                                centerVideosInfo.thumbnailUrl = centerVideosQueryResource.getData().user().centerVideos().list().get(i).thumbnailUrl();
                                centerVideosInfo.length = centerVideosQueryResource.getData().user().centerVideos().list().get(i).length();
                                centerVideosInfo.id = centerVideosQueryResource.getData().user().centerVideos().list().get(i).id();
                                centerVideosInfo.videoType = centerVideosQueryResource.getData().user().centerVideos().list().get(i).videoType();
                                centerVideosInfo.permlink = centerVideosQueryResource.getData().user().centerVideos().list().get(i).permlink();
                                centerVideosInfo.createdAt = centerVideosQueryResource.getData().user().centerVideos().list().get(i).createdAt();
                                recentVideosInfos.add(centerVideosInfo);
                            }

                            int size = recentVideosInfos.size();
                            if (recentVideosInfos.size() == 0) {
                                recentVideosLayout.setVisibility(View.GONE);
                                recentEmpty = true;
                            } else {
                                recentEmpty = false;
                                recentVideosLayout.setVisibility(View.VISIBLE);
                            }
                            allEmpty();
                            recentVideosAdapter.setList(recentVideosInfos);
                            // Same threshold as the popular row: the link shows only when the list
                            // holds at least two items.
                            recentShowAllLayout.setVisibility(recentVideosInfos.size() >= 2 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                        }
                        break;
                    case ERROR:
                        recentVideosLayout.setVisibility(View.GONE);
                        recentEmpty = true;
                        allEmpty();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes every observer registered with this fragment as lifecycle owner from each of the
        // three LiveData.
        liveVM.getUserPostProfileRequest().getUserPostData().removeObservers(this);
        liveVM.getUserPopularVideosRequest().getPopularVideos().removeObservers(this);
        liveVM.getUserRecentVideosRequest().getPopularVideos().removeObservers(this);
        super.onDestroy();
    }

    /**
     * Returns early, leaving post unchanged, when the fragment is not added, when there is no user
     * for the display name, or when the account is suspended or deactivated. Otherwise it builds
     * the PlaySource, sets the live, host and rerun flags and fills the live card.
     */
    private void setUserPostData(UserPostQuery.Data data) {
        LogUtil.d(data.toString());
        if (!isAdded()) return;
        if (data.userByDisplayName() == null) return;
        PostUserFragment userFragment = data.userByDisplayName().fragments().postUserFragment();
        // skip suspended or deactivated accounts
        if (userFragment.banStatus() == BanStatus.ACCOUNT_SUSPENDED || userFragment.deactivated()) {
            return;
        }
        post = new PlaySource(userFragment);
        // allEmpty runs right after isLive changes, so a user who goes live brings back the
        // content view even when all rows are empty.
        isLive = userFragment.livestream() != null;

        allEmpty();
        isHost = userFragment.hostingLivestream() != null;
        isRerun = userFragment.rerun() != null;

        // The live card is visible only when live, and the thumbnail is loaded only then, but the
        // title and watching count are set in both cases.
        liveInfoLayout.setVisibility(isLive ? View.VISIBLE : View.GONE);
        if (isLive) {
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(thumbnailIv);
        }
        live_titleTv.setText(post.title);
        live_watchingTv.setText(FormatUtil.numWithSuffix2(post.watchingCount, mActivity));
    }

    /**
     * Each show-all link opens the same list screen with a type: 0 for popular, 1 for recent and 4
     * for top moments. A click does nothing while userName is empty.
     */
    @OnClick({R.id.showAllLayout, R.id.recentShowAllLayout, R.id.topmomentsShowAllLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showAllLayout:
                if (!StringUtil.getString(userName).isEmpty()) {
                    // DaltaDorApp.startNew is set to true before every screen this fragment
                    // launches from a click.
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, PopularVideosListActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
                break;
            case R.id.recentShowAllLayout:
                if (!StringUtil.getString(userName).isEmpty()) {
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, PopularVideosListActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.topmomentsShowAllLayout:
                if (!StringUtil.getString(userName).isEmpty()) {
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, PopularVideosListActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // A tap on the thumbnail posts a PlayEvent carrying the streamer's display name on the
        // default EventBus, so it reads post.
        thumbnailIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new PlayEvent(post.user.displayname()));
            }
        });
        // All three rows scroll horizontally in normal, non-reversed order.
        popularVideosRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        recentVideosRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        topmomentsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each row gets its own adapter instance, so their data lists and click listeners stay
        // separate.
        popularVideosAdapter = new PopularVideosAdapter();
        popularVideosRecyclerView.setAdapter(popularVideosAdapter);
        recentVideosAdapter = new PopularVideosAdapter();
        recentVideosRecyclerView.setAdapter(recentVideosAdapter);
        topMomentsAdapter = new PopularVideosAdapter();
        topmomentsRecyclerView.setAdapter(topMomentsAdapter);
        // position indexes the adapter's data, which is the list last passed to setList; the
        // popular row opens the replay screen with fromType 0 and the item's videoType and
        // permlink.
        popularVideosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!StringUtil.getString(userName).isEmpty()) {
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, ReplayActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("fromType", 0);
                    intent.putExtra("videoType", popularVideosAdapter.getData().get(position).videoType);
                    intent.putExtra("permlink", popularVideosAdapter.getData().get(position).permlink);
                    startActivity(intent);
                }
            }
        });

        // Same as the popular row, except that fromType is 1.
        recentVideosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!StringUtil.getString(userName).isEmpty()) {
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, ReplayActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("fromType", 1);
                    intent.putExtra("videoType", recentVideosAdapter.getData().get(position).videoType);
                    intent.putExtra("permlink", recentVideosAdapter.getData().get(position).permlink);
                    startActivity(intent);
                }
            }
        });

        topMomentsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!StringUtil.getString(userName).isEmpty()) {
                    DaltaDorApp.startNew = true;
                    // videoType 2 is what listTopMomentsQuery assigns to anything other than a
                    // video or a replay; such items open the clip player by clipId, and all other
                    // items open the replay screen with fromType 4.
                    if (topMomentsAdapter.getData().get(position).videoType == 2) {
                        Intent intent = new Intent(mActivity, ClipPlayActivity.class);
                        intent.putExtra("type", ClipPlayActivity.ClipType.SINGLE_CLIP);
                        intent.putExtra("clipID", StringUtil.getString(topMomentsAdapter.getData().get(position).clipId));
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, ReplayActivity.class);
                        intent.putExtra("username", userName);
                        intent.putExtra("fromType", 4);
                        intent.putExtra("videoType", topMomentsAdapter.getData().get(position).videoType);
                        intent.putExtra("permlink", topMomentsAdapter.getData().get(position).permlink);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Sends a top moments query for userName over the all-time window and fills the top moments
     * row from the response, using the same eight-item cap, empty flag and show-all rule as the
     * video rows.
     */
    private void listTopMomentsQuery() {

        // The Apollo callback is wrapped in ApolloCallback together with uiHandler before the
        // query is enqueued.
        ApolloCallback apolloCallback = new ApolloCallback<>(new ApolloCall.Callback<ListTopMomentsQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ListTopMomentsQuery.Data> response) {
                // A response that arrives after the fragment is detached is dropped before any
                // view is touched.
                if (!isAdded()) return;
                try {
                    topMomentsInfos.clear();
                    ListTopMomentsQuery.Data data = response.getData();
                    for (int i = 0; i < data.listTopMoments().topMoments().size(); i++) {
                        if (i >= 8) break;
                        CenterVideosInfo centerVideosInfo = new CenterVideosInfo();

                        // In this row, viewCount, length and id are stored as strings by
                        // concatenating with "". Example: a view count of 1200 becomes "1200".
                        centerVideosInfo.viewCount = (data.listTopMoments().topMoments().get(i).viewCount() + "");
                        centerVideosInfo.title = (data.listTopMoments().topMoments().get(i).title());
                        centerVideosInfo.thumbnailUrl = (data.listTopMoments().topMoments().get(i).thumbnailUrl());
                        centerVideosInfo.length = (data.listTopMoments().topMoments().get(i).length() + "");
                        centerVideosInfo.id = (data.listTopMoments().topMoments().get(i).id() + "");
                        // Maps the type to 0 for VIDEOTYPE_VIDEO, 1 for VIDEOTYPE_REPLAY and 2 for
                        // any other value, including null, because the equality checks fail for
                        // null.
                        VideoType videoType = data.listTopMoments().topMoments().get(i).mixVideoTypeEnum();
                        if (videoType == VideoType.VIDEOTYPE_VIDEO) centerVideosInfo.videoType = 0;
                        else if (videoType == VideoType.VIDEOTYPE_REPLAY)
                            centerVideosInfo.videoType = 1;
                        else centerVideosInfo.videoType = 2;
                        centerVideosInfo.permlink = data.listTopMoments().topMoments().get(i).permlink();
                        // clipId is read only for items of type 2, when they open the clip player.
                        centerVideosInfo.clipId = data.listTopMoments().topMoments().get(i).CipId();
                        centerVideosInfo.createdAt = data.listTopMoments().topMoments().get(i).createdAt();
                        topMomentsInfos.add(centerVideosInfo);
                    }

                    // An empty result hides the top moments section and sets its flag, and
                    // allEmpty then decides the whole screen as in the video observers.
                    if (topMomentsInfos.size() == 0) {
                        topmomentsLayout.setVisibility(View.GONE);
                        topMomentsEmpty = true;
                    } else {
                        topMomentsEmpty = false;
                        topmomentsLayout.setVisibility(View.VISIBLE);
                    }
                    allEmpty();
                    topMomentsAdapter.setList(topMomentsInfos);
                    topmomentsShowAllLayout.setVisibility(topMomentsInfos.size() >= 2 ? View.VISIBLE : View.GONE);

                } catch (Exception e) {
                    // Any exception raised while reading the response or updating views is shown
                    // to the user as a toast with the exception's text.
                    MyToastUtil.showToast(e.toString());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                if (!isAdded()) return;
                hideLoadingDialog();
            }
        }, uiHandler);

        // The request takes userName through the builder's steamer method, together with the
        // ALL_TIME time option.
        ListTopMomentsRequest listTopMomentsRequest = ListTopMomentsRequest.builder()
                .steamer(userName)
                .timeOpts(TimeOpts.ALL_TIME).build();

        ListTopMomentsQuery listTopMomentsQuery = ListTopMomentsQuery.builder()
                .input(listTopMomentsRequest).build();

        ApiClient.getApolloClient(mActivity)
                .query(listTopMomentsQuery)
                .enqueue(apolloCallback);
    }

    /**
     * Implemented by whatever sets mListener; setVideoCount receives the popular list's totalCount
     * on every accepted popular result.
     */
    public interface OnFragmentInteractionListener {
        void setVideoCount(int count);
    }
}
