/*
 * Shows a user's profile header (avatar, live ring, partner badge, name, follower and video
 * counts, follow and subscribe controls) above a three-tab pager, fed by the activity-scoped
 * LiveVM. initData observes the user-post LiveData. A successful, non-null result goes through
 * setUserPostData into setInfo, and when that produces a new PlaySource the username is pushed
 * into four of the view model's video requests and a free-subscription offer is looked up.
 * EventBus handlers, registered in onCreate and removed in onDestroy, keep the follow and
 * subscribe state in step with other screens and can rebuild the pager. The home tab reports its
 * video count back through a listener, and setVideoCountText combines that count with the shared
 * post to redraw the follower line.
 */
package io.daltador.profile.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.tabs.TabLayout;

import go.daltador.FreeSubOfferQuery;
import go.daltador.UserPostQuery;
import go.daltador.fragment.PostUserFragment;
import go.daltador.type.BanStatus;
import go.daltador.type.PartnerStatus;

import io.daltador.R;
import io.daltador.adapter.TabFragPagerAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.PlaySource;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.CloseProfileCenterEvent;
import io.daltador.eventbus.FollowEvent;
import io.daltador.eventbus.ProfileCenterRefreshEvent;
import io.daltador.eventbus.SubEvent;
import io.daltador.live.view.fragment.PlayerAboutFragment;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.util.ActionUtil;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.DialogUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;
import io.daltador.widget.GlideApp;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileCenterFragment extends BaseFragment {


    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.view_pager_tab)
    TabLayout mTabLay;
    private TabFragPagerAdapter adapter;


    @BindView(R.id.follow_layout)
    LinearLayout follow_layout;
    @BindView(R.id.followIv)
    ImageView followIv;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.sub_layout)
    LinearLayout sub_layout;
    @BindView(R.id.subIv)
    ImageView subIv;
    @BindView(R.id.subTv)
    TextView subTv;
    @BindView(R.id.avatar_liveTv)
    TextView avatar_liveTv;
    @BindView(R.id.avatar_layout)
    RelativeLayout avatar_layout;
    @BindView(R.id.free_month_tag_tv)
    TextView free_month_tag_tv;

    /**
     * Obtained in initData from the activity's ViewModelProvider, so it is shared with sibling
     * fragments. onStart and onRefreshEvent dereference it, so they depend on initData having run
     * first.
     */
    private LiveVM liveVM;
    /**
     * The profile currently shown. It stays null until the first valid response. The follow and
     * subscribe handlers and setVideoCountText check it before use, while setInfo runs only right
     * after it has been assigned.
     */
    private PlaySource post;
    public boolean isLive;
    public boolean isFollowing;
    public boolean isSubscribing;
    @BindView(R.id.avatar_info)
    ImageView mImgAvatar;
    @BindView(R.id.verified)
    ImageView mVerified;
    @BindView(R.id.name)
    TextView mTxtName;
    @BindView(R.id.follower)
    TextView mTxtFollower;
    @BindView(R.id.follow_subscribe_layout)
    LinearLayout follow_subscribe_layout;
    @BindView(R.id.sub_frameLayout)
    FrameLayout sub_frameLayout;
    /**
     * Both names are overwritten by refresh events, and userName is also set by each new profile
     * load. displayName is reapplied in onStart only when it is non-empty.
     */
    String userName = "";
    String displayName = "";
    /**
     * The last count reported by the home tab. Because setInfo reads it, a count that arrives
     * before the profile still appears once the profile loads.
     */
    int videoCount;

    private ProfileCenterVideosFragment profileCenterVideosFragment;
    private ProfileCenterHomeFragment profileCenterHomeFragment;
    private PlayerAboutFragment profileCenterAboutFragment;

    /**
     * Mirrored into the "show_free_sub" preference whenever it is decided, whether by the offer
     * response or by the logged-out branch.
     */
    boolean showFreeSub = false;

    public static ProfileCenterFragment newInstance() {
        return new ProfileCenterFragment();
    }

    /**
     * Null args leave the arguments unset, which gives the same result as the no-argument
     * overload.
     */
    public static ProfileCenterFragment newInstance(Bundle args) {
        ProfileCenterFragment fragment = new ProfileCenterFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    /**
     * Pushes this fragment's display name back into the shared view model each time it starts, so
     * another fragment's value does not linger.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!displayName.isEmpty()) {
            liveVM.setProfileDisplayName(displayName);
        }
    }


    @Override
    protected void initData() {
        liveVM = new ViewModelProvider(this.requireActivity()).get(LiveVM.class);
        // Only SUCCESS is handled; every other status, and a null payload, leaves the screen
        // unchanged.
        liveVM.getUserPostProfileRequest().getUserPostData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    if (resource.getData() == null)
                        return;

                    // Reference comparison detects whether setUserPostData built a new PlaySource.
                    // If it returned early (fragment not added, user not found, suspended or
                    // deactivated), post keeps the same object, and the username propagation and
                    // offer lookup below are skipped.
                    PlaySource previousPost = this.post;
                    setUserPostData(resource.getData());
                    if (this.post == null || this.post == previousPost)
                        return;

                    liveVM.getUserPopularVideosRequest().setUserName(this.post.user.username());
                    liveVM.getUserRecentVideosRequest().setUserName(this.post.user.username());
                    liveVM.getProfileCenterReplayRequest().setUserName(this.post.user.username());
                    liveVM.getProfileCenterVideosRequest().setUserName(this.post.user.username());
                    userName = this.post.user.username();
                    // The offer is queried with the viewer's own username, not the profile's.
                    if (UserUtil.getInstance().getUser() != null)
                        freeSubOfferQuery(UserUtil.getInstance().getUser().getUsername());
                    else {
                        // Logged-out viewers always see the free month tag
                        showFreeSub = true;
                        SpUtil.put("show_free_sub", showFreeSub);
                        free_month_tag_tv.setVisibility(View.VISIBLE);
                    }
                    break;

            }
        });

    }

    @Override
    protected void initView() {
        initViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the subscription to the fragment
        // instance rather than to its view.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ProfileCenterRefreshEvent profileCenterRefreshEvent) {
        userName = profileCenterRefreshEvent.userName;
        displayName = profileCenterRefreshEvent.displayName;
        liveVM.setProfileDisplayName(profileCenterRefreshEvent.displayName);
        initViewPager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        if (post == null)
            return;
        if (post.user.username().equals(followEvent.username)) {
            isFollowing = followEvent.isFollow;
            ActionUtil.getInstance().setProfileCenterFollow(mActivity, followTv, followIv, follow_layout,
                    isFollowing, post.user.username(), post.user.displayname(), post.user.avatar(), isSubscribing, subTv, subIv, sub_layout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(SubEvent subEvent) {
        if (post == null)
            return;
        if (post.user.username().equals(subEvent.username)) {
            isSubscribing = subEvent.isSub;
            if (isSubscribing)
                free_month_tag_tv.setVisibility(View.GONE);
            ActionUtil.getInstance().setPrifileCenterSub(mActivity, subTv, subEvent.isSub
                    , subEvent.username, post.user.displayname(), isFollowing, subIv, sub_layout);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each call creates a new adapter and new child fragments, so a refresh replaces all three
     * tabs. The offscreen limit of 5 exceeds the three pages, so every tab is kept alive once
     * created.
     */
    private void initViewPager() {
        String[] PAGE_TITLES = {
                mActivity.getString(R.string.home),
                mActivity.getString(R.string.videos),
                mActivity.getString(R.string.about)};

        adapter = new TabFragPagerAdapter(getChildFragmentManager(), PAGE_TITLES);
        profileCenterHomeFragment = ProfileCenterHomeFragment.newInstance();
        profileCenterHomeFragment.setmListener(new ProfileCenterHomeFragment.OnFragmentInteractionListener() {
            @Override
            public void setVideoCount(int count) {
                setVideoCountText(count);
            }
        });
        profileCenterVideosFragment = ProfileCenterVideosFragment.newInstance();
        profileCenterAboutFragment = new PlayerAboutFragment();
        adapter.addFragment(profileCenterHomeFragment);
        adapter.addFragment(profileCenterVideosFragment);
        adapter.addFragment(profileCenterAboutFragment);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(5);
        mTabLay.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The TabLayout's first child is the strip that holds one view per tab. The weight cast
        // below assumes each tab view has LinearLayout params.
        ViewGroup mTabStrip = (ViewGroup) mTabLay.getChildAt(0);
        // The loop covers the adapter's three pages. A tab with a null entry skips its custom view
        // but still gets its weight.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab =
                    mTabLay.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_text);
                tab.setText(adapter.getPageTitle(i));
            }
            // The third tab takes twice the width of the others
            View mTabView = mTabStrip.getChildAt(i);
            LinearLayout.LayoutParams mLinearLayoutParams = (LinearLayout.LayoutParams) mTabView.getLayoutParams();
            if (i == 2) {
                mLinearLayoutParams.weight = 2;
            } else {
                mLinearLayoutParams.weight = 1;
            }
            mTabView.setLayoutParams(mLinearLayoutParams);
        }
    }

    /**
     * Closing is handed off as a CloseProfileCenterEvent; this fragment does not remove itself.
     */
    @OnClick({R.id.title_finishTv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_finishTv) {
            EventBus.getDefault().post(new CloseProfileCenterEvent());
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.profile_center_frag;
    }

    /**
     * The count is stored even when post is still null. With a post loaded and a count of 12, the
     * line reads as the follower text, then "  · 12 ", then the video word for 12.
     */
    public void setVideoCountText(int videoCount) {
        this.videoCount = videoCount;
        if (post != null) {
            mTxtFollower.setText(AppBusinessUtil.getFollowerText(mActivity, post.user.followers().totalCount()) + "  · " + videoCount + " " + AppBusinessUtil.getVideoText(mActivity, videoCount));
        }
    }

    /**
     * The checks run in a fixed order: not attached, then no user (not-found dialog), then a
     * suspended account, then a deactivated one. Only a user who passes all four replaces post and
     * redraws the header.
     */
    private void setUserPostData(UserPostQuery.Data data) {
        LogUtil.d(data.toString());
        if (!isAdded())
            return;
        if (data.userByDisplayName() != null) {
            LogUtil.d(data.toString());
            PostUserFragment userFragment = data.userByDisplayName().fragments().postUserFragment();
            if (userFragment.banStatus() == BanStatus.ACCOUNT_SUSPENDED) {
                DialogUtil.showDialog(mActivity, getString(R.string.channel_terminated));
                return;
            }

            if (userFragment.deactivated()) {
                DialogUtil.showDialog(mActivity, String.format(getString(R.string.deactivated), liveVM.getUserPostRequest().getUserPostDisplayName()));
                return;
            }
            post = new PlaySource(userFragment);
            // A non-null livestream marks the user as live. That shows the live label and a ring
            // background, and clearing the background with 0 removes the ring otherwise.
            this.isLive = userFragment.livestream() != null;
            avatar_liveTv.setVisibility(isLive ? View.VISIBLE : View.GONE);
            if (isLive)
                avatar_layout.setBackgroundResource(R.drawable.ring_753ba8_ef1416);
            else
                avatar_layout.setBackgroundResource(0);
            setInfo();
        } else {
            DialogUtil.showDialog(mActivity, getString(R.string.not_found));
            return;
        }
    }

    /**
     * Caches the profile's username in the "current_streamer_name" preference and redraws the
     * header. A global partner gets the globe badge, a suspended global partner or a verified
     * partner gets the verified badge, and any other status hides the badge.
     */
    private void setInfo() {
        SpUtil.putString("current_streamer_name", post.user.username());
        GlideApp.with(mActivity).load(ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL)).placeholder(R.drawable.holder_avatar).into(mImgAvatar);
        if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            mVerified.setVisibility(View.VISIBLE);
            mVerified.setImageResource(R.drawable.ic_global);
        } else if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED ||
                post.user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            mVerified.setVisibility(View.VISIBLE);
            mVerified.setImageResource(R.drawable.ic_verified);
        } else {
            mVerified.setVisibility(View.GONE);
            mVerified.setImageDrawable(null);
        }
        mTxtName.setText(post.user.displayname());
        mTxtFollower.setText(AppBusinessUtil.getFollowerText(mActivity, post.user.followers().totalCount()) + "  · " + videoCount + " " + AppBusinessUtil.getVideoText(mActivity, videoCount));
        UserBean userBean = UserUtil.getInstance().getUser();
        // On the viewer's own profile the follow and subscribe row is hidden, and the follow and
        // subscribe state is left untouched.
        if (userBean != null && userBean.getUsername().equals(post.user.username())) {
            follow_subscribe_layout.setVisibility(View.GONE);
        } else {
            isFollowing = post.user.isFollowing() != null && post.user.isFollowing();
            // Subscription state is read only when the request allows subscribing; otherwise
            // isSubscribing keeps whatever value it already had.
            if (liveVM.getUserPostRequest().canSubscribe())
                isSubscribing = post.user.mySubscription() != null && post.user.mySubscription().isSubscribing();
            ActionUtil.getInstance().setProfileCenterFollow(mActivity, followTv, followIv, follow_layout, isFollowing, post.user.username(), post.user.displayname(), post.user.avatar(), isSubscribing, subTv, subIv, sub_layout);
            follow_subscribe_layout.setVisibility(View.VISIBLE);
        }

        // This block decides whether the subscribe frame is shown and, for other users' profiles,
        // redraws the subscribe button using the follow state computed above.
        if (this.liveVM.getUserPostRequest().canSubscribe()) {
            sub_frameLayout.setVisibility(View.VISIBLE);
            if (userBean != null && userBean.getUsername().equals(post.user.username())) {
                follow_subscribe_layout.setVisibility(View.GONE);
            } else {
                isSubscribing = post.user.mySubscription() != null && post.user.mySubscription().isSubscribing();
                ActionUtil.getInstance().setPrifileCenterSub(mActivity, subTv, isSubscribing, post.user.username(), post.user.displayname(), isFollowing, subIv, sub_layout);
                follow_subscribe_layout.setVisibility(View.VISIBLE);
            }
        } else {
            sub_frameLayout.setVisibility(View.GONE);
        }

    }

    /**
     * A response with no data or no offer hides the tag without touching the preference. The
     * response path relies on the wrapper's uiHandler for thread safety, while onFailure posts to
     * the UI thread itself.
     */
    private void freeSubOfferQuery(String username) {
        ApolloCallback apolloCallback = new ApolloCallback<>(new ApolloCall.Callback<FreeSubOfferQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<FreeSubOfferQuery.Data> response) {
                if (response.getData() != null && response.getData().freeSubOffer() != null) {
                    showFreeSub = response.getData().freeSubOffer().canFree();
                    SpUtil.put("show_free_sub", showFreeSub);
                    free_month_tag_tv.setVisibility(showFreeSub ? View.VISIBLE : View.GONE);
                } else {
                    free_month_tag_tv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                mActivity.runOnUiThread(() -> free_month_tag_tv.setVisibility(View.GONE));
            }
        }, uiHandler);

        FreeSubOfferQuery freeSubOfferQuery = FreeSubOfferQuery.builder().username(username).build();
        ApiClient.getApolloClient(mActivity).query(freeSubOfferQuery).enqueue(apolloCallback);

    }
}
