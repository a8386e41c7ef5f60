/*
 * Shows another user's profile page: a header with avatar, live ring, name, partner badge,
 * follower and video counts, follow and subscribe buttons and a free-month tag, above a three-tab
 * pager of home, videos and about. initData observes the user-post data in the activity-scoped
 * LiveVM. Each new successful response goes through setUserPostData, which builds post and fills
 * the header through setInfo; the username is then pushed into four LiveVM requests and the
 * free-sub offer is queried. EventBus events rebuild the tabs for a new user or update the follow
 * and subscribe buttons, and the home tab reports its video count back through a listener. post
 * stays null until the first usable response, and the handlers check it first.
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

import androidx.lifecycle.Observer;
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
import io.daltador.common.vo.Resource;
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

public class ProfileCenterOverFragment extends BaseFragment {

  @BindView(R.id.view_pager_tab)
  TabLayout mTabLay;

  @BindView(R.id.view_pager)
  public ViewPager mViewPager;
  @BindView(R.id.avatar_info)
  ImageView mImgAvatar;
  @BindView(R.id.avatar_liveTv)
  TextView avatar_liveTv;
  @BindView(R.id.name)
  TextView mTxtName;
  @BindView(R.id.verified)
  ImageView mVerified;
  @BindView(R.id.follower)
  TextView mTxtFollower;
  @BindView(R.id.followIv)
  ImageView followIv;

  @BindView(R.id.follow_layout)
  LinearLayout follow_layout;
  @BindView(R.id.followTv)
  TextView followTv;
  @BindView(R.id.subIv)
  ImageView subIv;

  @BindView(R.id.sub_layout)
  LinearLayout sub_layout;

  @BindView(R.id.subTv)
  TextView subTv;
  @BindView(R.id.free_month_tag_tv)
  TextView free_month_tag_tv;
  @BindView(R.id.follow_subscribe_layout)
  LinearLayout follow_subscribe_layout;
  @BindView(R.id.sub_frameLayout)
  FrameLayout sub_frameLayout;
  @BindView(R.id.avatar_layout)
  RelativeLayout avatar_layout;

  /**
   * These three and the adapter are replaced with new instances each time initViewPager runs.
   */
  private ProfileCenterOverHomeFragment profileCenterHomeFragment;
  private ProfileCenterOverVideosFragment profileCenterVideosFragment;
  private PlayerAboutFragment profileCenterAboutFragment;

  private TabFragPagerAdapter adapter;

  String userName = "";
  String displayName = "";
  /**
   * Last count reported by the home tab. It is stored even while post is null, so the follower
   * line built in setInfo can include it.
   */
  int videoCount;
  /**
   * The follow and subscribe flags start false and change from the loaded user and from
   * FollowEvent and SubEvent. isSubscribing is only refreshed from server data when the request
   * allows subscribing.
   */
  public boolean isSubscribing, isFollowing, isLive;
  private LiveVM liveVM;
  /**
   * Null until a response passes the checks in setUserPostData. The event handlers and
   * setVideoCountText return early while it is null.
   */
  private PlaySource post;

  /**
   * Holds the value last written to the "show_free_sub" preference.
   */
  boolean showFreeSub = false;

  public static ProfileCenterOverFragment newInstance() {
    return new ProfileCenterOverFragment();
  }

  /**
   * initView reads "userName" and "displayName" from the arguments, so callers pass them in this
   * bundle.
   */
  public static ProfileCenterOverFragment newInstance(Bundle bundle) {
    ProfileCenterOverFragment fragment = new ProfileCenterOverFragment();
    if (bundle != null) {
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  @Override
  protected int initLayoutRes() {
    return R.layout.profile_center_frag;
  }

  @Override
  protected void initData() {
    // The ViewModel is scoped to the activity, so its requests and data are shared with other
    // fragments of that activity. initView uses liveVM, so it needs this assignment to have
    // happened first.
    liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);
    liveVM
        .getUserPostProfileOverRequest()
        .getUserPostData()
        .observe(
            this,
            new Observer<Resource<UserPostQuery.Data>>() {
              @Override
              public void onChanged(Resource<UserPostQuery.Data> resource) {
                // Only SUCCESS is handled; any other status leaves the page as it is.
                switch (resource.getStatus()) {
                  case SUCCESS:

                    PlaySource previousPost = post;
                    setUserPostData(resource.getData());
                    // setUserPostData leaves post unchanged when the user is missing, suspended or
                    // deactivated, or the fragment is detached. The requests below run only when
                    // this response replaced post.
                    if (post == null || post == previousPost) {
                      break;
                    }
                    // The four requests are keyed by username rather than display name, so they
                    // can only be set once the user record has arrived.
                    liveVM
                        .getUserOverPopularVideosRequest()
                        .setUserName(post.user.username());
                    liveVM.getUserOverRecentVideosRequest().setUserName(post.user.username());
                    liveVM.getProfileCenterOverReplayRequest().setUserName(post.user.username());
                    liveVM.getProfileCenterOverVideosRequest().setUserName(post.user.username());
                    userName = post.user.username();
                    // For a signed-in viewer, the offer is looked up by the viewer's own username.
                    // A signed-out viewer always sees the free-month tag, and that choice is saved
                    // to preferences.
                    if (UserUtil.getInstance().getUser() != null) {
                      freeSubOfferQuery(UserUtil.getInstance().getUser().getUsername());
                    } else {
                      showFreeSub = true;
                      SpUtil.put("show_free_sub", showFreeSub);
                      free_month_tag_tv.setVisibility(View.VISIBLE);
                    }
                    break;
                  default:
                    break;
                }
              }
            });
  }

  @Override
  protected void initView() {
    // userName from the arguments is overwritten by the server's username once the profile loads.
    userName = getArguments().getString("userName");
    displayName = getArguments().getString("displayName");
    liveVM.setProfileOverDisplayName(displayName);
    initViewPager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(ProfileCenterRefreshEvent event) {
    // A refresh switches the page to another user in place: the new display name goes to LiveVM,
    // and the pager is rebuilt with new child fragments.
    userName = event.userName;
    displayName = event.displayName;
    liveVM.setProfileOverDisplayName(displayName);
    initViewPager();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFollowEvent(FollowEvent followEvent) {
    // Events that arrive before the first usable response are ignored.
    if (post == null) {
      return;
    }
    // Events for other users are ignored. For this user, both buttons are redrawn, because the
    // follow helper also receives the subscribe views and state.
    if (post.user.username().equals(followEvent.username)) {
      isFollowing = followEvent.isFollow;
      ActionUtil.getInstance()
          .setProfileCenterFollow(
              mActivity,
              followTv,
              followIv,
              follow_layout,
              isFollowing,
              post.user.username(),
              post.user.displayname(),
              post.user.avatar(),
              isSubscribing,
              subTv,
              subIv,
              sub_layout);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Re-sends the display name to the activity-scoped LiveVM on each start, and skips this while
    // the name is empty.
    if (!displayName.isEmpty()) {
      liveVM.setProfileOverDisplayName(displayName);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSubEvent(SubEvent subEvent) {
    if (post == null) {
      return;
    }
    if (post.user.username().equals(subEvent.username)) {
      isSubscribing = subEvent.isSub;
      // Subscribing hides the free-month tag. An unsubscribe leaves it hidden, because this
      // handler never shows it again.
      if (isSubscribing) {
        free_month_tag_tv.setVisibility(View.GONE);
      }
      ActionUtil.getInstance()
          .setPrifileCenterSub(
              mActivity,
              subTv,
              subEvent.isSub,
              subEvent.username,
              post.user.displayname(),
              isFollowing,
              subIv,
              sub_layout);
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    // Detaches the observer added in initData from the activity-scoped data before the fragment
    // goes away.
    liveVM.getUserPostProfileOverRequest().getUserPostData().removeObservers(this);
    super.onDestroy();
  }

  private void initViewPager() {
    String[] strGifts = {
      mActivity.getString(R.string.home),
      mActivity.getString(R.string.videos),
      mActivity.getString(R.string.about)
    };

    // The titles are in the same order as the fragments added below, so tab i shows the title of
    // page i.
    adapter = new TabFragPagerAdapter(getChildFragmentManager(), strGifts);
    profileCenterHomeFragment = ProfileCenterOverHomeFragment.newInstance();
    // The home tab reports its video count through this listener, which rewrites the follower and
    // video line in the header.
    profileCenterHomeFragment.setmListener(new ProfileCenterOverHomeFragment.OnFragmentInteractionListener() {
      @Override
      public void setVideoCount(int count) {
        setVideoCountText(count);
      }
    });
    profileCenterVideosFragment = ProfileCenterOverVideosFragment.newInstance();
    profileCenterAboutFragment = new PlayerAboutFragment();

    adapter.addFragment(profileCenterHomeFragment);
    adapter.addFragment(profileCenterVideosFragment);
    adapter.addFragment(profileCenterAboutFragment);

    mViewPager.setAdapter(adapter);
    // A limit of 5 is more than the three pages, so all of them stay created while the user
    // switches tabs.
    mViewPager.setOffscreenPageLimit(5);
    mTabLay.setupWithViewPager(mViewPager);

    mViewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {}

          @Override
          public void onPageScrollStateChanged(int state) {}
        });

    // The TabLayout's first child is taken as the strip holding one view per tab, and its children
    // are cast to LinearLayout params.
    ViewGroup tabStrip = (ViewGroup) mTabLay.getChildAt(0);
    for (int i = 0; i < adapter.getCount(); i++) {
      TabLayout.Tab tab = mTabLay.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(R.layout.tab_text);
        tab.setText(adapter.getPageTitle(i));
      }
      View tabView = tabStrip.getChildAt(i);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
      // The About tab gets weight 2 and the others get 1, so out of a total of 4 it takes half the
      // width and Home and Videos a quarter each.
      if (i == 2) {
        layoutParams.weight = 2f;
      } else {
        layoutParams.weight = 1f;
      }
      tabView.setLayoutParams(layoutParams);
    }
  }

  @OnClick({R.id.title_finishTv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_finishTv:
        // Closes the page by popping the activity's fragment back stack.
        mActivity.getSupportFragmentManager().popBackStack();
        break;
    }
  }

  public void setVideoCountText(int videoCount) {

    // The count is stored before the null check so that setInfo can use it when post arrives
    // later. For example, a count of 12 gives the follower text, then "  · 12 ", then the video
    // text.
    this.videoCount = videoCount;
    if (post == null) {
      return;
    }
    mTxtFollower.setText(
        AppBusinessUtil.getFollowerText(mActivity, post.user.followers().totalCount()) + "  · "
            + videoCount
            + " "
            + AppBusinessUtil.getVideoText(mActivity, videoCount));
  }

  private void setUserPostData(UserPostQuery.Data data) {
    LogUtil.d(data.toString());
    // Does nothing once the fragment is detached, because the dialogs and views below need its
    // activity.
    if (!isAdded()) {
      return;
    }
    // The checks run in this order: no user shows a not-found dialog, then a suspended account and
    // then a deactivated one each show their own dialog. Each of these cases leaves post and the
    // header unchanged.
    if (data.userByDisplayName() != null) {
      LogUtil.d(data.toString());
      PostUserFragment postUserFragment = data.userByDisplayName().fragments().postUserFragment();
      if (postUserFragment.banStatus() == BanStatus.ACCOUNT_SUSPENDED) {
        DialogUtil.showDialog(mActivity, getString(R.string.channel_terminated));
        return;
      }
      if (postUserFragment.deactivated()) {
        DialogUtil.showDialog(
                mActivity,
                String.format(getString(R.string.deactivated), liveVM.getUserPostRequest().getUserPostDisplayName()));
        return;
      }
      post = new PlaySource(postUserFragment);
      // A non-null livestream marks the user as live: the live label shows and the avatar gets a
      // ring background, which resource 0 removes again.
      isLive = postUserFragment.livestream() != null;
      avatar_liveTv.setVisibility(isLive ? View.VISIBLE : View.GONE);
      if (isLive) {
        avatar_layout.setBackgroundResource(R.drawable.ring_753ba8_ef1416);
      } else {
        avatar_layout.setBackgroundResource(0);
      }
      setInfo();
    } else {
      DialogUtil.showDialog(mActivity, getString(R.string.not_found));
    }
  }

  /** 显示主播信息 */
  private void setInfo() {
    // Saves the username of the profile last loaded under "current_streamer_name".
    SpUtil.putString("current_streamer_name", post.user.username());
    // 头像
    GlideApp.with(ProfileCenterOverFragment.this.mActivity)
        .load(
            ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
        .placeholder(R.drawable.holder_avatar)
        .into(mImgAvatar);

    // 是否有认证
    if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
      mVerified.setVisibility(View.VISIBLE);
      mVerified.setImageResource(R.drawable.ic_global);
    } else if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
        || post.user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
      // Suspended global partners get the same badge as verified partners. Any other status hides
      // the badge and clears its image.
      mVerified.setVisibility(View.VISIBLE);
      mVerified.setImageResource(R.drawable.ic_verified);
    } else {
      mVerified.setVisibility(View.GONE);
      mVerified.setImageDrawable(null);
    }

    // 昵称
    mTxtName.setText(post.user.displayname());

    // Builds the same text as setVideoCountText, using the cached videoCount, which is 0 until the
    // home tab reports.
    mTxtFollower.setText(
        AppBusinessUtil.getFollowerText(mActivity, post.user.followers().totalCount())
            + "  · "
            + videoCount
            + " "
            + AppBusinessUtil.getVideoText(mActivity, videoCount));

    // 是否关注
    UserBean userBean = UserUtil.getInstance().getUser();

    // 如果是当前用户本人的页面，则隐藏关注按钮
    if (userBean != null && userBean.getUsername().equals(post.user.username())) {
      follow_subscribe_layout.setVisibility(View.GONE);
    } else {
      // A null isFollowing counts as not following.
      isFollowing =
          (post.user.isFollowing() != null) && post.user.isFollowing();

      // When subscribing is not allowed, isSubscribing keeps its earlier value, and that value is
      // still passed to the follow helper below.
      if (liveVM.getUserPostRequest().canSubscribe()) {
        isSubscribing =
            (post.user.mySubscription() != null) && post.user.mySubscription().isSubscribing();
      }
      ActionUtil.getInstance()
          .setProfileCenterFollow(
              mActivity,
              followTv,
              followIv,
              follow_layout,
              isFollowing,
              post.user.username(),
              post.user.displayname(),
              post.user.avatar(),
              isSubscribing,
              subTv,
              subIv,
              sub_layout);
      follow_subscribe_layout.setVisibility(View.VISIBLE);
    }

    // 可访客订阅的主播，设置访客订阅
    if (liveVM.getUserPostRequest().canSubscribe()) {
      // The sub frame shows only when the request allows subscribing. The own-profile check
      // repeats here so this block never shows the row again on the viewer's own page.
      sub_frameLayout.setVisibility(View.VISIBLE);
      if (userBean != null && userBean.getUsername().equals(post.user.username())) {
        follow_subscribe_layout.setVisibility(View.GONE);
      } else {
        // Recomputed the same way as above, and the subscribe button is then drawn with the
        // current follow state.
        isSubscribing =
            (post.user.mySubscription() != null)
                && post.user.mySubscription().isSubscribing();

        ActionUtil.getInstance()
            .setPrifileCenterSub(
                mActivity,
                subTv,
                isSubscribing,
                post.user.username(),
                post.user.displayname(),
                isFollowing,
                subIv,
                sub_layout);
        follow_subscribe_layout.setVisibility(View.VISIBLE);
      }
    } else {
      sub_frameLayout.setVisibility(View.GONE);
    }
  }

  private void freeSubOfferQuery(String userName) {
    // ApolloCallback posts both callbacks to uiHandler, so the tag's visibility is changed on that
    // handler's thread rather than on the network thread.
    ApolloCall.Callback<FreeSubOfferQuery.Data> callback =
        new ApolloCallback<>(
            new ApolloCall.Callback<FreeSubOfferQuery.Data>() {
              @Override
              public void onResponse(@Nonnull Response<FreeSubOfferQuery.Data> response) {
                // Only an offer with canFree true shows the tag. A missing offer or a failure
                // hides it without changing the saved preference.
                if (response.getData() != null
                    && response.getData().freeSubOffer() != null) {

                  boolean canFree = response.getData().freeSubOffer().canFree();

                  showFreeSub = canFree;
                  SpUtil.put("show_free_sub", showFreeSub);

                  free_month_tag_tv.setVisibility(canFree ? View.VISIBLE : View.GONE);
                } else {
                  free_month_tag_tv.setVisibility(View.GONE);
                }
              }

              @Override
              public void onFailure(@Nonnull ApolloException e) {
                free_month_tag_tv.setVisibility(View.GONE);
              }
            },
            uiHandler);

    // A new query is built and enqueued on each call, so every successful profile load starts its
    // own request.
    FreeSubOfferQuery query = FreeSubOfferQuery.builder().username(userName).build();
    ApiClient.getApolloClient(mActivity).query(query).enqueue(callback);
  }
}
