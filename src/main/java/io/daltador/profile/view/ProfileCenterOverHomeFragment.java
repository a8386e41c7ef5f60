/*
 * Fills a streamer's profile home screen with a live-status card and three horizontal rows:
 * popular videos, recent videos and top moments. initData subscribes to three LiveData streams
 * from the activity-scoped LiveVM. A successful user-post result builds `post`, sets `isLive` and
 * `userName`, and then starts a top-moments Apollo query for that user. Popular and recent results
 * are applied only when `userName` matches the "current_streamer_name" preference. Each row keeps
 * its own empty flag, and allEmpty combines these flags with `isLive` to choose between the
 * content scroll view and the empty layout.
 */
package io.daltador.profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Relies on BaseFragment for `mActivity`, `uiHandler`, hideLoadingDialog and the initLayoutRes,
 * initView and initData hooks overridden below.
 */
public class ProfileCenterOverHomeFragment extends BaseFragment {
    /**
     * Scroll container that wraps every row; allEmpty and clearView treat a null value as "views
     * not bound yet" and return early.
     */
    @BindView(R.id.liveVideoInfoLayout)
    NestedScrollView liveVideoInfoLayout;
    /**
     * Optional receiver of the popular-videos total count; a null listener is simply skipped.
     */
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.live_watchingTv)
    TextView live_watchingTv;
    @BindView(R.id.thumbnailIv)
    ImageView thumbnailIv;
    @BindView(R.id.live_titleTv)
    TextView live_titleTv;
    @BindView(R.id.liveInfoLayout)
    LinearLayout liveInfoLayout;
    @BindView(R.id.showAllLayout)
    LinearLayout showAllLayout;
    @BindView(R.id.popularVideosLayout)
    LinearLayout popularVideosLayout;
    @BindView(R.id.recentVideosLayout)
    LinearLayout recentVideosLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.recentShowAllLayout)
    LinearLayout recentShowAllLayout;
    @BindView(R.id.topmomentsShowAllLayout)
    LinearLayout topmomentsShowAllLayout;
    @BindView(R.id.topmomentsRecyclerView)
    RecyclerView topmomentsRecyclerView;
    @BindView(R.id.popularVideosRecyclerView)
    RecyclerView popularVideosRecyclerView;
    @BindView(R.id.recentVideosRecyclerView)
    RecyclerView recentVideosRecyclerView;

    @BindView(R.id.topmomentsLayout)
    LinearLayout topmomentsLayout;

    /**
     * Set from whether the user-post result has a livestream; a live user keeps the content
     * visible even when all three rows are empty.
     */
    public boolean isLive;
    private FetchReplayRequest replayRequest;
    /**
     * Latest PlaySource built from a user-post result; initData compares its identity to detect a
     * new post, and the thumbnail click reads it.
     */
    private PlaySource post;
    public boolean isHost;
    /**
     * Obtained from the activity's ViewModelProvider, so the request objects it holds are shared
     * with the host activity.
     */
    private LiveVM liveVM;
    public boolean isRerun;

    /**
     * Replaces any previous listener; passing null turns off video-count callbacks.
     */
    public void setmListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Implemented by the host to show the total number of popular videos for the current streamer.
     */
    public interface OnFragmentInteractionListener {
        void setVideoCount(int count);
    }

    public ProfileCenterOverHomeFragment() {
    }

    public static ProfileCenterOverHomeFragment newInstance() {
        return new ProfileCenterOverHomeFragment();
    }

    /**
     * A null bundle leaves the fragment's arguments unset instead of storing null.
     */
    public static ProfileCenterOverHomeFragment newInstance(Bundle bundle) {
        ProfileCenterOverHomeFragment fragment = new ProfileCenterOverHomeFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Username of the streamer whose rows are shown. It is set on each new post, filters popular
     * and recent results, is sent as the top-moments streamer, and is passed as an intent extra;
     * every click handler does nothing while it is empty.
     */
    String userName = "";
    PopularVideosAdapter popularVideosAdapter;
    int pdOffset;
    int videoOffset;

    /**
     * These start false so the content stays visible until each row reports its own result.
     */
    boolean popularEmpty = false;
    boolean recentEmpty = false;
    boolean topMomentsEmpty = false;

    /**
     * Shows the empty layout only when all three rows are empty and the user is not live; any
     * non-empty row or a live stream keeps the content visible. Example: popular and recent are
     * empty, top moments has 3 items and the user is offline, so the content stays visible.
     */
    private void allEmpty() {
        if (liveVideoInfoLayout == null) {
            return;
        }
        if (popularEmpty && recentEmpty && !isLive && topMomentsEmpty) {
            liveVideoInfoLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            liveVideoInfoLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both the content and the empty layout, so neither shows until the next allEmpty call.
     * The popular and recent flags and `isLive` are reset here, so that call shows the empty
     * layout only if top moments is also empty.
     */
    public void clearView() {
        if (liveVideoInfoLayout == null) {
            return;
        }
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
        // Scoping to requireActivity() rather than the fragment lets the activity drive the same
        // request objects this fragment observes.
        liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);
        // Observers are bound to this fragment's lifecycle, so results stop arriving once it is
        // destroyed.
        liveVM.getUserPostProfileOverRequest().getUserPostData().observe(this,
                new Observer<Resource<UserPostQuery.Data>>() {
                    @Override
                    public void onChanged(Resource<UserPostQuery.Data> dataResource) {
                        switch (dataResource.getStatus()) {
                            case SUCCESS:
                                // Captured before setUserPostData can replace `post`, so a real
                                // change can be detected.
                                PlaySource previous = post;
                                setUserPostData(dataResource.getData());
                                // `post` stays the same when setUserPostData returns early
                                // (fragment not added, no user, suspended or deactivated account),
                                // so no top-moments query is started for such a result.
                                if (post == null || post == previous)
                                    break;
                                // Must be set before listTopMomentsQuery, which uses `userName` as
                                // the request's streamer.
                                userName = post.user.username();
                                listTopMomentsQuery();
                                break;
                            case LOADING:
                                break;
                            case ERROR:
                                break;
                        }
                    }
                });

        //热门视频
        liveVM.getUserOverPopularVideosRequest().getPopularVideos().observe(this,
                new Observer<io.daltador.common.vo.Resource<CenterVideosQuery.Data>>() {
                    @Override
                    public void onChanged(Resource<CenterVideosQuery.Data> dataResource) {
                        switch (dataResource.getStatus()) {
                            case SUCCESS:
                                try {
                                    // Drops results that belong to a different streamer than the
                                    // one shown, for example a late response after the profile
                                    // changed.
                                    String temp = SpUtil.getString("current_streamer_name", "");
                                    if (!userName.equals(temp))
                                        return;

                                    // The list is reused between results, so it is cleared to
                                    // avoid appending to the previous streamer's videos.
                                    centerVideosInfos.clear();
                                    // The server's total is reported, not the number shown.
                                    // Example: totalCount 30 with 12 items in the list gives the
                                    // listener 30, while the row shows 8.
                                    int tCount = dataResource.getData().user().centerVideos().totalCount();
                                    if (mListener != null)
                                        mListener.setVideoCount(tCount);
                                    // Copies at most the first 8 videos, mapping each into a
                                    // CenterVideosInfo for the shared adapter type.
                                    for (int i = 0; i < dataResource.getData().user().centerVideos().list().size() && i < 8; i++) {
                                        CenterVideosInfo centerVideosInfo = new CenterVideosInfo();
                                        centerVideosInfo.viewCount = ((dataResource.getData().user().centerVideos().list().get(i)).viewCount());
                                        centerVideosInfo.title = ((dataResource.getData().user().centerVideos().list().get(i)).title());
                                        centerVideosInfo.thumbnailUrl = ((dataResource.getData().user().centerVideos().list().get(i)).thumbnailUrl());
                                        centerVideosInfo.length = ((dataResource.getData().user().centerVideos().list().get(i)).length());
                                        centerVideosInfo.id = ((dataResource.getData().user().centerVideos().list().get(i)).id());
                                        centerVideosInfo.videoType = ((dataResource.getData().user().centerVideos().list().get(i)).videoType());
                                        centerVideosInfo.permlink = ((dataResource.getData().user().centerVideos().list().get(i)).permlink());
                                        centerVideosInfo.createdAt = ((dataResource.getData().user().centerVideos().list().get(i)).createdAt());
                                        centerVideosInfos.add(centerVideosInfo);
                                    }
                                    int size = centerVideosInfos.size();

                                    // The empty flag and the row visibility are updated together
                                    // before allEmpty reads the flag.
                                    if (centerVideosInfos.size() == 0) {
                                        popularEmpty = true;
                                        popularVideosLayout.setVisibility(View.GONE);
                                    } else {
                                        popularEmpty = false;
                                        popularVideosLayout.setVisibility(View.VISIBLE);
                                    }
                                    allEmpty();
                                    popularVideosAdapter.setList(centerVideosInfos);
                                    // "Show all" appears only when the row has at least 2 videos;
                                    // with exactly 1 it is hidden.
                                    showAllLayout.setVisibility(centerVideosInfos.size() >= 2 ? View.VISIBLE : View.GONE);
                                } catch (Exception e) {

                                }
                                break;
                            case LOADING:
                                break;
                            // A failed request counts as an empty row, so it can help switch the
                            // screen to the empty layout.
                            case ERROR:
                                popularEmpty = true;
                                popularVideosLayout.setVisibility(View.GONE);
                                allEmpty();
                                break;
                        }
                    }
                });

        //最近的视频
        liveVM.getUserOverRecentVideosRequest().getPopularVideos().observe(this,
                new Observer<io.daltador.common.vo.Resource<CenterVideosQuery.Data>>() {
                    @Override
                    public void onChanged(Resource<CenterVideosQuery.Data> dataResource) {
                        switch (dataResource.getStatus()) {
                            case SUCCESS:
                                try {
                                    String temp = SpUtil.getString("current_streamer_name", "");
                                    if (!userName.equals(temp))
                                        return;

                                    // Same mapping as the popular row, but for the recent-videos
                                    // request, and the listener is not notified here.
                                    recentVideosInfos.clear();
                                    int tCount = dataResource.getData().user().centerVideos().totalCount();
                                    for (int i = 0; i < dataResource.getData().user().centerVideos().list().size() && i < 8; i++) {
                                        CenterVideosInfo centerVideosInfo = new CenterVideosInfo();
                                        centerVideosInfo.viewCount = ((dataResource.getData().user().centerVideos().list().get(i)).viewCount());
                                        centerVideosInfo.title = ((dataResource.getData().user().centerVideos().list().get(i)).title());
                                        centerVideosInfo.thumbnailUrl = ((dataResource.getData().user().centerVideos().list().get(i)).thumbnailUrl());
                                        centerVideosInfo.length = ((dataResource.getData().user().centerVideos().list().get(i)).length());
                                        centerVideosInfo.id = ((dataResource.getData().user().centerVideos().list().get(i)).id());
                                        centerVideosInfo.videoType = ((dataResource.getData().user().centerVideos().list().get(i)).videoType());
                                        centerVideosInfo.permlink = ((dataResource.getData().user().centerVideos().list().get(i)).permlink());
                                        centerVideosInfo.createdAt = ((dataResource.getData().user().centerVideos().list().get(i)).createdAt());
                                        recentVideosInfos.add(centerVideosInfo);
                                    }
                                    int size = recentVideosInfos.size();

                                    // Recent emptiness is tracked apart from the popular flag;
                                    // allEmpty needs both rows (plus top moments) empty.
                                    if (recentVideosInfos.size() == 0) {
                                        recentVideosLayout.setVisibility(View.GONE);
                                        recentEmpty = true;
                                    } else {
                                        recentEmpty = false;
                                        recentVideosLayout.setVisibility(View.VISIBLE);
                                    }
                                    allEmpty();
                                    // The adapter is updated after visibility so the row shows the
                                    // new list as soon as it becomes visible.
                                    recentVideosAdapter.setList(recentVideosInfos);
                                    recentShowAllLayout.setVisibility(recentVideosInfos.size() >= 2 ? View.VISIBLE : View.GONE);
                                } catch (Exception e) {

                                }
                                break;
                            case LOADING:
                                break;
                            // Errors hide the recent row and mark it empty, as on the popular row.
                            case ERROR:
                                recentVideosLayout.setVisibility(View.GONE);
                                recentEmpty = true;
                                allEmpty();
                                break;
                        }
                    }
                });

    }

    /**
     * Builds `post` and the live card from a user-post result. It returns without changes when the
     * fragment is detached, the user is missing, the account is suspended or the account is
     * deactivated, so earlier `post`, `isLive` and card text stay in place.
     */
    private void setUserPostData(UserPostQuery.Data data) {
        LogUtil.d(data.toString());
        if (!isAdded())
            return;

        if (data.userByDisplayName() != null) {
            PostUserFragment fragment = data.userByDisplayName().fragments().postUserFragment();

            if (fragment.banStatus() == BanStatus.ACCOUNT_SUSPENDED) {
                return;
            }
            if (fragment.deactivated()) {
                return;
            }

            post = new PlaySource(fragment);
            // `isLive` is assigned before allEmpty so the live state is counted in the empty
            // check.
            isLive = fragment.livestream() != null;
            allEmpty();
            isHost = fragment.hostingLivestream() != null;
            isRerun = fragment.rerun() != null;
            liveInfoLayout.setVisibility(isLive ? View.VISIBLE : View.GONE);

            // The large thumbnail is loaded only for a live stream; the title and watching count
            // are set in either case.
            if (isLive) {
                GlideApp.with(mActivity).load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE)).into(thumbnailIv);
            }
            live_titleTv.setText(post.title);
            live_watchingTv.setText(FormatUtil.numWithSuffix2(post.watchingCount, mActivity));
        }
    }

    /**
     * All three "show all" buttons open PopularVideosListActivity for `userName`; the "type" extra
     * is 1 for recent, 0 for popular and 4 for top moments.
     */
    @OnClick({R.id.recentShowAllLayout, R.id.showAllLayout, R.id.topmomentsShowAllLayout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.recentShowAllLayout) {
            if (!StringUtil.getString(userName).isEmpty()) {
                DaltaDorApp.startNew = true;
                Intent intent = new Intent(mActivity, PopularVideosListActivity.class);
                intent.putExtra("username", userName);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

        } else if (id == R.id.showAllLayout) {
            if (!StringUtil.getString(userName).isEmpty()) {
                DaltaDorApp.startNew = true;
                Intent intent = new Intent(mActivity, PopularVideosListActivity.class);
                intent.putExtra("username", userName);
                intent.putExtra("type", 0);
                startActivity(intent);
            }

        } else if (id == R.id.topmomentsShowAllLayout) {
            if (!StringUtil.getString(userName).isEmpty()) {
                DaltaDorApp.startNew = true;
                Intent intent = new Intent(mActivity, PopularVideosListActivity.class);
                intent.putExtra("username", userName);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        }
    }

    /**
     * Backing lists reused across results; each is cleared before refilling and then handed to its
     * adapter with setList.
     */
    ArrayList<CenterVideosInfo> centerVideosInfos = new ArrayList<CenterVideosInfo>();
    ArrayList<CenterVideosInfo> recentVideosInfos = new ArrayList<CenterVideosInfo>();
    ArrayList<CenterVideosInfo> topMomentsInfos = new ArrayList<CenterVideosInfo>();
    PopularVideosAdapter recentVideosAdapter;
    PopularVideosAdapter topMomentsAdapter;

    @Override
    protected void initView() {
        // Posts a PlayEvent with the post user's display name; it depends on `post`, which is
        // assigned only after a user-post result.
        thumbnailIv.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PlayEvent(post.user.displayname()));
            }
        }));

        // Each RecyclerView gets its own horizontal LinearLayoutManager, since one layout manager
        // cannot serve several RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        popularVideosRecyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        recentVideosRecyclerView.setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        topmomentsRecyclerView.setLayoutManager(linearLayoutManager2);


        popularVideosAdapter = new PopularVideosAdapter();
        popularVideosRecyclerView.setAdapter(popularVideosAdapter);

        recentVideosAdapter = new PopularVideosAdapter();
        recentVideosRecyclerView.setAdapter(recentVideosAdapter);

        topMomentsAdapter = new PopularVideosAdapter();
        topmomentsRecyclerView.setAdapter(topMomentsAdapter);
        // Popular items open ReplayActivity with fromType 0 and the item's videoType and permlink,
        // read from the adapter's data at the clicked position.
        popularVideosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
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

        // Recent items open ReplayActivity the same way, but with fromType 1.
        recentVideosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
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

        // Top-moment items use the videoType that listTopMomentsQuery assigned: 2 opens the clip
        // player, and 0 or 1 open ReplayActivity with fromType 4.
        topMomentsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!StringUtil.getString(userName).isEmpty()) {
                    DaltaDorApp.startNew = true;
                    // videoType 2 covers every VideoType other than video and replay, so such a
                    // moment is opened by clip ID instead of by permlink.
                    if (topMomentsAdapter.getData().get(position).videoType == 2) {

                        Intent intent = new Intent(mActivity, ClipPlayActivity.class);
                        intent.putExtra("type", ClipPlayActivity.ClipType.SINGLE_CLIP);
                        intent.putExtra("clipID", StringUtil.getString(topMomentsAdapter.getData().get(position).clipId));
                        // Started through getContext(), while the other branches call the
                        // fragment's startActivity.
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
     * Sends a ListTopMomentsQuery for `userName` over all time and fills the top-moments row from
     * the response. The callback is wrapped with `uiHandler` so it can update views, and it
     * returns early if the fragment is no longer added.
     */
    private void listTopMomentsQuery() {
        ApolloCallback<ListTopMomentsQuery.Data> callback = new ApolloCallback<ListTopMomentsQuery.Data>(new ApolloCall.Callback<ListTopMomentsQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ListTopMomentsQuery.Data> response) {
                if (!isAdded())
                    return;
                try {
                    // Cleared first because the list is reused for every response.
                    topMomentsInfos.clear();
                    // At most 8 moments are mapped, matching the cap on the other rows.
                    for (int i = 0; i < response.getData().listTopMoments().topMoments().size() && i < 8; i++) {
                        CenterVideosInfo centerVideosInfo = new CenterVideosInfo();
                        // Numeric view count, length and id are converted to strings with + ""
                        // because CenterVideosInfo stores them as text.
                        centerVideosInfo.viewCount = (response.getData().listTopMoments().topMoments().get(i).viewCount() + "");
                        centerVideosInfo.title = (response.getData().listTopMoments().topMoments().get(i).title());
                        centerVideosInfo.thumbnailUrl = (response.getData().listTopMoments().topMoments().get(i).thumbnailUrl());
                        centerVideosInfo.length = (response.getData().listTopMoments().topMoments().get(i).length() + "");
                        centerVideosInfo.id = (response.getData().listTopMoments().topMoments().get(i).id() + "");
                        // VideoType is folded into the adapter's integer code: VIDEOTYPE_VIDEO
                        // becomes 0, VIDEOTYPE_REPLAY becomes 1, and anything else becomes 2,
                        // which the click handler treats as a clip.
                        VideoType videoType = (response.getData().listTopMoments().topMoments().get(i).mixVideoTypeEnum());
                        if (videoType == VideoType.VIDEOTYPE_VIDEO) {
                            centerVideosInfo.videoType = 0;
                        } else if (videoType == VideoType.VIDEOTYPE_REPLAY) {
                            centerVideosInfo.videoType = 1;
                        } else {
                            centerVideosInfo.videoType = 2;
                        }
                        centerVideosInfo.permlink = (response.getData().listTopMoments().topMoments().get(i).permlink());
                        // The clip ID is stored for every moment but is read only when videoType
                        // is 2.
                        centerVideosInfo.clipId = (response.getData().listTopMoments().topMoments().get(i).CipId());
                        centerVideosInfo.createdAt = (response.getData().listTopMoments().topMoments().get(i).createdAt());
                        topMomentsInfos.add(centerVideosInfo);
                    }
                    // The empty flag is set before allEmpty, so a response with no moments can
                    // complete the all-empty condition.
                    if (topMomentsInfos.size() == 0) {
                        topmomentsLayout.setVisibility(View.GONE);
                        topMomentsEmpty = true;
                    } else {
                        topMomentsEmpty = false;
                        topmomentsLayout.setVisibility(View.VISIBLE);
                    }
                    allEmpty();

                    topMomentsAdapter.setList(topMomentsInfos);
                    // As on the other rows, "show all" needs at least 2 moments.
                    topmomentsShowAllLayout.setVisibility(topMomentsInfos.size() >= 2 ? View.VISIBLE : View.GONE);

                } catch (Exception e) {
                    // Unlike the video observers, a failure while mapping or binding is shown to
                    // the user as a toast with the exception text.
                    MyToastUtil.showToast(e.toString());
                }

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                if (!isAdded())
                    return;
                hideLoadingDialog();

            }
        }, uiHandler);

        // `userName` is read when the request is built, which is why initData sets it before
        // calling this method.
        ListTopMomentsRequest request = ListTopMomentsRequest.builder().steamer(userName).timeOpts(TimeOpts.ALL_TIME).build();
        ListTopMomentsQuery listTopMomentsQuery = ListTopMomentsQuery.builder().input(request).build();
        ApiClient.getApolloClient(mActivity).query(listTopMomentsQuery).enqueue(callback);
    }

}
