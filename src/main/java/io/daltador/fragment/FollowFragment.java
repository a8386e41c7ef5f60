/*
 * Shows a lazily loaded tab with a paged list of live or rerun streams from followed channels, a
 * list of recommended live channels, and a clip-highlight preview. loadData picks what to fetch
 * from the user cached in initView: with no user it fetches recommendations only, and otherwise it
 * fetches the follow feed, recommendations and the clip preview. Each fetch enqueues an Apollo
 * GraphQL query whose callback is delivered through uiHandler and returns early once the fragment
 * is no longer added. The shared fields follows, recmds and after connect these pieces: after
 * decides whether a follow response replaces or appends, and follows removes duplicates from the
 * recommendations. EventBus NSFW events trigger a full refresh.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import go.daltador.ClipPreviewQuery;
import go.daltador.FollowingStreamQuery;
import go.daltador.RecommendFollowQuery;
import go.daltador.fragment.FollowUserFragment;
import go.daltador.fragment.PageInfoFragment;
import go.daltador.fragment.UserFragment;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.ClipPlayActivity;
import io.daltador.activity.MainActivity;
import io.daltador.adapter.PostFollowAdapter;
import io.daltador.base.LazyLoadFragment;
import io.daltador.bean.FollowPost;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.NSFWEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.AppSpUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends LazyLoadFragment implements OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mLayRefresh;
    @BindView(R.id.recycler_follow)
    RecyclerView mRVFollow;
    @BindView(R.id.recycler_recmd)
    RecyclerView mRVRecmd;
    @BindView(R.id.recmd_txt)
    TextView mTxtRecmd;
    @BindView(R.id.clip_lay)
    View mLayClip;
    @BindView(R.id.clip_thumb)
    ImageView mImgThumb;
    @BindView(R.id.avatar_more)
    ImageView mImgMore;
    @BindView(R.id.avatar1)
    ImageView mImgAvatar1;
    @BindView(R.id.avatar2)
    ImageView mImgAvatar2;
    @BindView(R.id.avatar3)
    ImageView mImgAvatar3;

    /**
     * A snapshot taken in initView. loadData and the refresh listener read this copy, so a login
     * change is not seen until the view is set up again.
     */
    private UserBean user;
    /**
     * Holds only the most recently received follow page. fetchRecommend uses contains on it to
     * skip duplicates, so that check depends on FollowPost equality and covers only this page.
     */
    private List<FollowPost> follows;
    private List<FollowPost> recmds;
    private PostFollowAdapter mFollowAdapter;
    private PostFollowAdapter mRecmdAdapter;
    /**
     * The paging cursor for the follow feed. Null means the first page; it is set from endCursor
     * and reset to null on pull-to-refresh.
     */
    private String after;

    public static FollowFragment newInstance() {
        FollowFragment fragment = new FollowFragment();
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initView() {

        user = UserUtil.getInstance().getUser();
        mFollowAdapter = new PostFollowAdapter(mActivity);
        mRVFollow.setAdapter(mFollowAdapter);
        mFollowAdapter.setOnItemClickListener(this);

        mRecmdAdapter = new PostFollowAdapter(mActivity);
        mRVRecmd.setAdapter(mRecmdAdapter);
        mRecmdAdapter.setOnItemClickListener(this);
        mLayRefresh.setNestedScrollingEnabled(false); //禁用嵌套滑动
        // Load-more is offered only to a logged-in user, because only the follow feed is paged.
        if (user == null) {
            mLayRefresh.setEnableLoadMore(false);
        } else {
            mLayRefresh.setEnableLoadMore(true);
            mLayRefresh.setOnLoadMoreListener(layout -> {
                fetchFollowPost();
            });
        }
        // When logged out, follows is dropped so recommendations are not filtered against stale
        // follows. When logged in, after is reset so the next follow response replaces the list
        // instead of appending to it.
        mLayRefresh.setOnRefreshListener(layout -> {
            if (user == null) {
                mLayRefresh.setEnableLoadMore(false);
                if (follows != null) {
                    follows = null;
                }
                fetchRecommend();
            } else {
                after = null;
                mLayRefresh.setEnableLoadMore(true);
                fetchFollowPost();
            }
        });

        // Sets the app-wide DaltaDorApp.startNew flag before opening ClipPlayActivity in
        // FOLLOW_HIGHLIGHT mode.
        mLayClip.setOnClickListener(view -> {
            mActivity.logEvent("clickHighlight", "clickHighlight");
            DaltaDorApp.startNew = true;
            Intent intent = new Intent(mActivity, ClipPlayActivity.class);
            intent.putExtra("type", ClipPlayActivity.ClipType.FOLLOW_HIGHLIGHT);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration spans the whole fragment lifetime rather than the view's. Events can
        // therefore arrive before the views are bound or after unbind has cleared them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * autoRefresh runs the refresh listener set in initView, so both lists reload under the
     * changed NSFW setting. The null check covers the unbound-view window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNSFWEvent(NSFWEvent event) {

        if (mLayRefresh != null) {
            mLayRefresh.autoRefresh();
        }
    }

    @Override
    protected void loadData() {
        // Logged out: only recommendations are fetched, with nothing to exclude. Logged in: all
        // three queries run in parallel, and their responses may arrive in any order.
        if (user == null) {
            if (follows != null) {
                follows = null;
            }
            fetchRecommend();
        } else {
            fetchFollowPost();
            fetchRecommend();
            fetchFollowClip();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A missing item finishes the current activity and starts MainActivity instead of handling
        // the click.
        if (adapter.getItem(position) == null && mActivity != null) {

            mActivity.finish();
            startActivity(new Intent(mActivity, MainActivity.class));
            return;
        }
        UserFragment mUser = ((FollowPost) adapter.getItem(position)).user;
        // Posts the channel's display name as a PlayEvent for other subscribers, then logs the
        // click.
        EventBus.getDefault().post(new PlayEvent(mUser.displayname()));
        sendLog(mUser, position);
    }

    /**
     * Sends an analytics bundle in which Rank is the adapter position, counted from zero, and
     * Source is always "Following".
     */
    private void sendLog(UserFragment user, int position) {

        Bundle params = new Bundle();
        params.putString("item_category", "channel(live)");
        params.putString("item_name", user.username());
        params.putString("title", "HomeItemFragment");
        params.putString("eventAction", "click");
        params.putString("Source", "Following");
        params.putInt("Rank", position);

        mActivity.logEvent(params);
    }

    /**
     * Requests the follow page that the current after cursor selects. The same callback serves
     * both refresh and load-more.
     */
    private void fetchFollowPost() {

        ApolloCall.Callback<FollowingStreamQuery.Data> followCallback = new ApolloCall.Callback<FollowingStreamQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<FollowingStreamQuery.Data> response) {

                if (!isAdded()) {
                    return;
                }
                // Both indicators are stopped because either gesture may have started this
                // request.
                mLayRefresh.finishRefresh();
                mLayRefresh.finishLoadMore();
                if (response.getData() == null) {

                    return;
                }
                FollowingStreamQuery.Me me = response.getData().me();
                if (me == null) {

                    return;
                }
                // A missing private section leaves everything as it is; only the indicators above
                // were stopped.
                if (me.private_() != null) {

                    FollowingStreamQuery.FolloweeFeed feed = me.private_().followeeFeed();
                    if (feed.list().size() > 0) {

                        // follows is rebuilt from this page alone, replacing whatever the previous
                        // page held.
                        follows = new ArrayList<>();
                        for (FollowingStreamQuery.List list : feed.list()) {

                            if (list == null) {
                                continue;
                            }
                            FollowUserFragment fragment = list.fragments().followUserFragment();
                            // Only entries that have a livestream or a rerun are kept.
                            if (fragment.livestream() != null || fragment.rerun() != null) {
                                boolean isAgeRestricted = false;
                                boolean isEarnRestricted = false;
                                // For a rerun-only entry, livestream() is null, so the resulting
                                // exception is caught and both flags stay false; such entries
                                // always pass the filter below.
                                try {
                                    isAgeRestricted = fragment.livestream().fragments().streamFragment().ageRestriction();
                                    isEarnRestricted = fragment.livestream().fragments().streamFragment().earnRestriction(); //添加mature标签
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The age restriction takes precedence. An entry with both flags
                                // depends only on Utils.getNSFW(), while an entry with only the
                                // earn flag depends on Utils.showMatureTag().
                                if (isAgeRestricted) {
                                    if (Utils.getNSFW()) {
                                        follows.add(new FollowPost(fragment));
                                    }
                                } else {
                                    if (isEarnRestricted) {
                                        if (Utils.showMatureTag()) {
                                            follows.add(new FollowPost(fragment));
                                        }
                                    } else {
                                        follows.add(new FollowPost(fragment));
                                    }
                                }
                            }
                        }
                        filterBlockList();
                        // Here after is still the cursor this request was sent with, because it is
                        // updated only further down. For example, a refresh sends null and the
                        // list is replaced; that response stores cursor X; the next load-more
                        // sends X and its entries are appended.
                        if (after == null) {
                            mFollowAdapter.setNewData(follows);
                        } else {
                            mFollowAdapter.addData(follows);
                        }
                        PageInfoFragment pageInfoFragment = feed.pageInfo().fragments().pageInfoFragment();
                        // The raw list's last element is checked, not the filtered one. When it is
                        // null and there is no next page, recommendations are fetched again as
                        // well as load-more being disabled.
                        if (feed.list().get(feed.list().size() - 1) != null) {
                            if (!pageInfoFragment.hasNextPage()) {
                                mLayRefresh.setEnableLoadMore(false);
                            } else {
                                after = pageInfoFragment.endCursor();
                            }
                        } else {
                            if (!pageInfoFragment.hasNextPage()) {
                                mLayRefresh.setEnableLoadMore(false);
                                fetchRecommend();
                            } else {
                                after = pageInfoFragment.endCursor();
                            }
                        }
                    } else {
                        // An empty feed clears the follow list, stops paging and reloads
                        // recommendations. follows itself keeps its previous value.
                        mLayRefresh.setEnableLoadMore(false);
                        mFollowAdapter.setNewData(null);
                        fetchRecommend();
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

                if (!isAdded()) {
                    return;
                }
                mLayRefresh.finishRefresh();
                mLayRefresh.finishLoadMore();
            }
        };

        ApolloCall<FollowingStreamQuery.Data> call = ApiClient.getApolloClient(mActivity).query(FollowingStreamQuery.builder().after(after).build());
        // Wrapping the callback with uiHandler delivers the results through that handler, which is
        // why the callbacks can update views directly.
        call.enqueue(new ApolloCallback<>(followCallback, uiHandler));
    }

    /**
     * Requests at most 10 recommended channels. This list is not paged.
     */
    private void fetchRecommend() {

        ApolloCall.Callback<RecommendFollowQuery.Data> recmdCallback = new ApolloCall.Callback<RecommendFollowQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<RecommendFollowQuery.Data> response) {

                if (!isAdded()) {
                    return;
                }
                // Only the refresh indicator is stopped here, because recommendations never take
                // part in load-more.
                mLayRefresh.finishRefresh();
                if (response.getData() == null) {

                    return;
                }
                RecommendFollowQuery.GlobalInfo info = response.getData().globalInfo();
                if (info.recommendChannels().size() > 0) {

                    recmds = new ArrayList<>();
                    for (RecommendFollowQuery.RecommendChannel channel : info.recommendChannels()) {

                        // A channel is kept only if it is streaming, has a livestream, and is not
                        // already among the follows.
                        if (channel.streaming() && channel.user().livestream() != null) {

                            FollowPost post = new FollowPost(channel.user());
                            if (follows != null && follows.contains(post)) {
                                continue;
                            }
                            recmds.add(post);
                        }
                    }
                }
                filterBlockList2();
                // The "recommended" header is shown only when at least one recommendation survives
                // the filtering.
                if (recmds != null && recmds.size() > 0) {

                    mTxtRecmd.setVisibility(View.VISIBLE);
                    mRecmdAdapter.setNewData(recmds);
                } else {
                    mTxtRecmd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

                if (!isAdded()) {
                    return;
                }
                mLayRefresh.finishRefresh();
            }
        };

        ApolloCall<RecommendFollowQuery.Data> call = ApiClient.getApolloClient(mActivity).query(RecommendFollowQuery.builder().limit(10).build());
        call.enqueue(new ApolloCallback<>(recmdCallback, uiHandler));
    }


    /**
     * Acts only when Utils.reviewVersion() is true. It removes follows whose display name
     * AppSpUtil.hasContainsBlock matches, and iterator.remove avoids a
     * ConcurrentModificationException. Any exception, including a null follows, is swallowed, and
     * the list is left as far as it got.
     */
    public void filterBlockList() {

        if (Utils.reviewVersion()) {
            try {

                Iterator<FollowPost> iterator = follows.iterator();
                while (iterator.hasNext()) {
                    FollowPost follow = iterator.next();
                    if (AppSpUtil.hasContainsBlock(follow.user.displayname())) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Same filter as filterBlockList, applied to recmds with the same review-version gate and the
     * same swallowed exceptions.
     */
    public void filterBlockList2() {

        if (Utils.reviewVersion()) {
            try {

                Iterator<FollowPost> iterator = recmds.iterator();
                while (iterator.hasNext()) {
                    FollowPost follow = iterator.next();
                    if (AppSpUtil.hasContainsBlock(follow.user.displayname())) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Loads the clip-highlight preview card. No cursor or arguments are involved.
     */
    private void fetchFollowClip() {

        ApolloCall.Callback<ClipPreviewQuery.Data> followCallback = new ApolloCall.Callback<ClipPreviewQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ClipPreviewQuery.Data> response) {

                if (!isAdded()) {
                    return;
                }
                if (response.getData() == null) {

                    return;
                }
                ClipPreviewQuery.Me me = response.getData().me();
                if (me == null) {

                    return;
                }
                if (me.private_() != null) {

                    ClipPreviewQuery.Preview preview = me.private_().clipsFeed().preview();
                    // Without a preview the whole clip card is hidden.
                    if (preview != null) {

                        mLayClip.setVisibility(View.VISIBLE);
                        // The thumbnail is center-cropped and given 5 dp rounded corners, with a
                        // gray placeholder while it loads.
                        GlideApp.with(mActivity)
                                .load(preview.thumbnail())
                                .placeholder(R.drawable.btn_gray_light_solid)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                                .into(mImgThumb);
                        // Up to three avatars are shown, and any users beyond the third are
                        // ignored. With 1 user, avatar 1 is shown and avatars 2 and 3 are hidden.
                        // With 2 users, avatars 1 and 2 are shown and avatar 3 is hidden. With 3
                        // or more, all three are shown. Avatar 1 may be loaded up to three times,
                        // but the end result is the same.
                        if (preview.previewUser().size() > 0) {

                            mImgMore.setVisibility(View.VISIBLE);
                            if (preview.previewUser().size() >= 1) {
                                mImgAvatar1.setVisibility(View.VISIBLE);

                                GlideApp.with(mActivity)
                                        .load(preview.previewUser().get(0).avatar())
                                        .placeholder(R.drawable.holder_avatar)
                                        .into(mImgAvatar1);
                            }
                            if (preview.previewUser().size() >= 2) {
                                mImgAvatar1.setVisibility(View.VISIBLE);
                                mImgAvatar2.setVisibility(View.VISIBLE);
                                GlideApp.with(mActivity)
                                        .load(preview.previewUser().get(0).avatar())
                                        .placeholder(R.drawable.holder_avatar)
                                        .into(mImgAvatar1);
                                GlideApp.with(mActivity)
                                        .load(preview.previewUser().get(1).avatar())
                                        .placeholder(R.drawable.holder_avatar)
                                        .into(mImgAvatar2);
                            } else {

                                mImgAvatar2.setVisibility(View.GONE);
                                mImgAvatar3.setVisibility(View.GONE);
                            }
                            if (preview.previewUser().size() >= 3) {
                                mImgAvatar1.setVisibility(View.VISIBLE);
                                mImgAvatar2.setVisibility(View.VISIBLE);
                                mImgAvatar3.setVisibility(View.VISIBLE);
                                GlideApp.with(mActivity)
                                        .load(preview.previewUser().get(0).avatar())
                                        .placeholder(R.drawable.holder_avatar)
                                        .into(mImgAvatar1);
                                GlideApp.with(mActivity)
                                        .load(preview.previewUser().get(1).avatar())
                                        .placeholder(R.drawable.holder_avatar)
                                        .into(mImgAvatar2);
                                GlideApp.with(mActivity)
                                        .load(preview.previewUser().get(2).avatar())
                                        .placeholder(R.drawable.holder_avatar)
                                        .into(mImgAvatar3);
                            } else {
                                mImgAvatar3.setVisibility(View.GONE);
                            }
                        } else {

                            // With no preview users, the "more" icon and all avatars are hidden.
                            mImgMore.setVisibility(View.GONE);
                            mImgAvatar1.setVisibility(View.GONE);
                            mImgAvatar2.setVisibility(View.GONE);
                            mImgAvatar3.setVisibility(View.GONE);
                        }
                    } else {
                        mLayClip.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCall<ClipPreviewQuery.Data> call = ApiClient.getApolloClient(mActivity).query(ClipPreviewQuery.builder().build());
        call.enqueue(new ApolloCallback<>(followCallback, uiHandler));
    }
}
