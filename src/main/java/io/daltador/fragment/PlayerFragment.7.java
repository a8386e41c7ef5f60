package io.daltador.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import go.daltador.fragment.PostUserFragment;
import go.daltador.type.PartnerStatus;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.activity.live.dialog.SelectXSunpumpAgeDialog;
import io.daltador.adapter.GiftAdapter;
import io.daltador.bean.PlaySource;
import io.daltador.bean.StickyGiftBean;
import io.daltador.bean.TopListInfoBean;
import io.daltador.bean.TopUserListInfoBean;
import io.daltador.bean.UserBean;
import io.daltador.bean.active.TopListAvatarFrameInfo;
import io.daltador.eventbus.FreeSubTagStatusEvent;
import io.daltador.eventbus.OpenProfileCenterEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.PlayNextStramEvent;
import io.daltador.eventbus.RankListEvent;
import io.daltador.live.vm.LiveVM;
import io.daltador.player.JZMediaExo;
import io.daltador.player.JZMediaExoWithMedia3;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.ActionUtil;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.AppSpUtil;
import io.daltador.util.DateUtils;
import io.daltador.util.ImageUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;
import io.daltador.widget.GlideApp;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback, OnItemClickListener, OnItemLongClickListener {

    @BindView(R.id.player_view)
    public MyPlayer mPlayer;
    @BindView(R.id.player_layout)
    public YouTubeVideoView mLayPlayer;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.drag_lay)
    View mLayDrag;

    @BindView(R.id.ll_incentive_program)
    View mIncentiveProgram;
    @BindView(R.id.player_drag_lay)
    public View mLayPlayerDrag;
    @BindView(R.id.avatarFrameIv)
    ImageView avatarFrameIv;
    @BindView(R.id.avatarFrameLayout)
    RelativeLayout avatarFrameLayout;
    @BindView(R.id.incentive_program_player_drag_lay)
    public View mIncentiveProgramLayPlayerDrag;

    @BindView(R.id.recycler_gift)
    RecyclerView mRVGift;
    @BindView(R.id.avatar_info)
    ImageView mImgAvatar;
    @BindView(R.id.avatar_info2)
    ImageView avatar_info2;

    @BindView(R.id.sub_cashback)
    View mImgSubCashback;
    @BindView(R.id.verified)
    ImageView mVerified;


    @BindView(R.id.name)
    TextView mTxtName;
    @BindView(R.id.follower)
    TextView mTxtFollower;
    @BindView(R.id.follow)
    TextView mBtnFollow;
    @BindView(R.id.followed_iv)
    ImageView followedBtnIv;
    @BindView(R.id.subscribe)
    public TextView mBtnSub;


    @BindView(R.id.follow_lay)
    FrameLayout follow_lay;

    @BindView(R.id.stream_len)
    TextView mTxtStreamLen;

    @BindView(R.id.host_lay)
    View mLayHost;
    @BindView(R.id.host)
    TextView mTxtHost;
    @BindView(R.id.visit)
    TextView mBtnVisit;

    @BindView(R.id.rerun_lay)
    View mLayRerun;

    private PlaySource post;
    public boolean isLive, isHost, isRerun, isSubscribing, isFollowing;
    boolean canSub;
    private long createdAt;
    public boolean doFollow = false;

    private GiftAdapter giftAdapter;

    private String predisplayname;
    private boolean wasLive;
    @BindView(R.id.matureTipsLay)
    public View matureTipsLay;
    View view;
    private StreamBaseActivity mActivity;
    String password = "";
    private LiveVM liveVM;
    SelectXSunpumpAgeDialog selectXSunpumpAgeDialog;
    TopListInfoBean topListInfoBean = new TopListInfoBean();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Handler mTimeHandler = new Handler();
    private Handler viewTimeHandler = new Handler();



    /**
     * Shows the age confirmation dialog at most once at a time. The field doubles as the "already
     * showing" flag, so each button clears it to let the dialog be shown again later.
     */
    private void showSunpumpeDialog() {
        if (selectXSunpumpAgeDialog == null) {
            selectXSunpumpAgeDialog = new SelectXSunpumpAgeDialog();
            Bundle b = new Bundle();
            b.putBoolean("fromChatroom", true);
            selectXSunpumpAgeDialog.setArguments(b);
            selectXSunpumpAgeDialog.setClickListener(new SelectXSunpumpAgeDialog.IClickListener() {
                @Override
                public void clickCancel() {
                    // Cancel closes the player view, so playback is never set up without a
                    // confirmation.
                    selectXSunpumpAgeDialog.dismiss();
                    selectXSunpumpAgeDialog = null;
                    mLayPlayer.dismissView();
                }

                @Override
                public void clickSure() {
                    // The field is cleared before setup runs. The confirmation is then stored
                    // under "is_age_18_xtag".
                    selectXSunpumpAgeDialog = null;
                    doSetupPlayer();
                    SpUtil.putBoolean("is_age_18_xtag", true);
                }

            });

            selectXSunpumpAgeDialog.show(mActivity.getSupportFragmentManager(), selectXSunpumpAgeDialog.getTag());
        }
    }


    /**
     * Starts playback for the current post. It returns without touching any view unless the
     * request has correct post info and post is non-null. The source is chosen in this order:
     * live, host, rerun, then anything else.
     */
    private void doSetupPlayer() {
        if (!liveVM.getUserPostRequest().hasCorrectPostinfo()) {
            return;
        }
        if (post == null) {
            return;
        }
        matureTipsLay.setVisibility(View.GONE);
        mPlayer.setPostInfo( post, liveVM.getUserPostRequest().isXTag());
        // The password is added as a query string only when it is non-empty. For example, password
        // "abc" gives "<name>.m3u8?pwd=abc".
        String s = "";
        if (!TextUtils.isEmpty(password)) {
            s = "?pwd=" + password;
        }

        // Live plays the post owner's playlist, while the host branch plays hostUsername's
        // playlist. The file name is "<username>.m3u8" on either server.
        if (isLive) {
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(mPlayer.posterImageView);
            // DaltaDorApp.useBackup switches only the server. Path and suffix stay the same as with
            // STREAM_URL.
            if (DaltaDorApp.useBackup) {
                new DownloadFileTask(this, "https://backup-stream.example/hls/live/" + post.user.username() + ".m3u8" + s).execute();
            } else {
                new DownloadFileTask(this, DaltaDorConstant.STREAM_URL + post.user.username() + ".m3u8" + s).execute();
            }
            // For live, the drag handles are made visible only in portrait. The other modes hide
            // them.
            if (isPortrait()) {
                mLayDrag.setVisibility(View.VISIBLE);
                mIncentiveProgramLayPlayerDrag.setVisibility(View.VISIBLE);
            }

        } else if (isHost) {
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(mPlayer.posterImageView);
            if (DaltaDorApp.useBackup) {
                new DownloadFileTask(this, "https://backup-stream.example/hls/live/" + post.hostUsername + ".m3u8" + s).execute();
            } else {
                new DownloadFileTask(this, DaltaDorConstant.STREAM_URL + post.hostUsername + ".m3u8" + s).execute();
            }
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
        } else if (isRerun) {
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(mPlayer.posterImageView);
            new DownloadFileTask(this, post.playbackUrl).execute();
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
        } else {
            Log.d("main9990",post.thumbnailUrl );
            // This branch loads the XLARGE thumbnail, while the other branches use LARGE.
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_XLARGE))
                    .into(mPlayer.posterImageView);
            // The source is an empty URL. The media engine class depends on getBgPlayEnable(). A
            // start click is simulated unless the player state is 5.
            mPlayer.setUp("", "", 0, getBgPlayEnable() ? JZMediaExoWithMedia3.class : JZMediaExo.class);
            if (mPlayer.state != 5) {
                mPlayer.startButton.performClick();
            }
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
        }
        // The tags are appended to the existing category text, and both can appear with Mature
        // first.
        if (liveVM.getUserPostRequest().isMatureTag()) {
            mPlayer.mTxtCategory.append(" · Mature-Tag");
        }
        if (liveVM.getUserPostRequest().isXTag()) {
            mPlayer.mTxtCategory.append(" · X-Tag");
        }

        hideChest();
    }


    /**
     * Resets per-stream state before another post is shown. Follow and sub flags go to false,
     * views return to placeholders or are hidden, and the gift list is emptied. Pending work from
     * the previous stream is cancelled so it cannot update the new one.
     */
    private void initInfo() {
        isFollowing = false;
        liveVM.getUserPostRequest().setFollowingState(false);
        isSubscribing = false;
        mImgAvatar.setImageResource(R.drawable.holder_avatar);
        mVerified.setVisibility(View.GONE);
        mTxtName.setText(null);
        mTxtStreamLen.setVisibility(View.GONE);
        mLayHost.setVisibility(View.GONE);
        mLayRerun.setVisibility(View.GONE);
        mRVGift.setVisibility(View.GONE);
        giftAdapter.setNewData(null);
        // clear() disposes the pending subscriptions but leaves the container usable for the next
        // stream.
        disposables.clear();
        // All three timers are removed so no tick from the old stream keeps running.
        mPlayer.mHandler.removeCallbacks(mPlayer.runnable);
        mTimeHandler.removeCallbacks(mTimeRunnable);
        viewTimeHandler.removeCallbacks(viewTimeRunnable);

        mIncentiveProgram.setVisibility(View.GONE);
        mAnimationController.removeAndStopEffect();

        mBtnSub.setVisibility(View.GONE);
    }

    /**
     * Reloads both top lists from storage into the shared bean and redraws the avatar frame. It
     * runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankListEvent(RankListEvent rankListEvent) {
        TopUserListInfoBean streamerTopUserListInfoBean = AppSpUtil.getStreamerTopUserListInfoBean();
        TopUserListInfoBean supporterTopUserListInfoBean = AppSpUtil.getSupporterTopUserListInfoBean();
        topListInfoBean.topUserListInfoBeanStreamer = streamerTopUserListInfoBean;
        topListInfoBean.topUserListInfoBeanSupporter = supporterTopUserListInfoBean;
        initAvatarFrame();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playNextStream(PlayNextStramEvent playNextStramEvent) {
        // Rapid repeats of the event are ignored.
        if (isFastClick()) {
            return;
        }
        fetchRecommend();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFreeSubTagStatus(FreeSubTagStatusEvent event) {
        initFreeSubStatus(event.showFreeSub);
    }


    /**
     * A resId of 0 means there is no frame. In that case only the plain avatar is shown; otherwise
     * only the framed layout is shown.
     */
    private void initAvatarFrame() {
        try {
            TopListAvatarFrameInfo avatarFrameInfo = AppSpUtil.getAvatarFrameByUsername(post.user.username(), topListInfoBean);
            avatarFrameLayout.setVisibility(avatarFrameInfo.resId == 0 ? View.GONE : View.VISIBLE);
            mImgAvatar.setVisibility(avatarFrameInfo.resId == 0 ? View.VISIBLE : View.GONE);

            if (avatarFrameInfo.resId != 0) {
                avatarFrameIv.setImageResource(avatarFrameInfo.resId);
                GlideApp.with(mActivity)
                        .load(ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(avatar_info2);
                // The listener is replaced on every call, so the tooltip always uses the latest
                // isStreamer.
                avatarFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppBusinessUtil.showToolTips(
                                avatarFrameLayout,
                                avatarFrameInfo.isStreamer,
                                mActivity
                        );
                    }
                });

            } else {
                GlideApp.with(mActivity)
                        .load(ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mImgAvatar);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Requires post and post.user to be non-null. It stores the current streamer name before
     * anything else.
     */
    @SuppressLint("SetTextI18n")
    private void setInfo() {
        SpUtil.putString("current_streamer_name", post.user.username());

        initAvatarFrame();


        // mImgAvatar always receives the avatar, even while it is hidden behind a frame, so it is
        // filled if the frame is later removed.
        GlideApp.with(mActivity)
                .load(ImageUtil.SIHResize(post.user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(mImgAvatar);
        // Both the avatar and the name leave the player with onBackPressed before the profile
        // event is posted. post is read again at click time.
        mImgAvatar.setOnClickListener(view -> {
            if (post != null) {
                onBackPressed();
                EventBus.getDefault().post(new OpenProfileCenterEvent(post.user.username(), post.user.displayname()));
            }
        });
        mTxtName.setOnClickListener(view -> {
            if (post != null) {
                onBackPressed();
                EventBus.getDefault().post(new OpenProfileCenterEvent(post.user.username(), post.user.displayname()));
            }
        });
        // A global partner gets the globe icon. A suspended global partner or a verified partner
        // gets the verified badge. Anyone else has the badge hidden and its drawable cleared.
        if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            mVerified.setVisibility(View.VISIBLE);
            mVerified.setImageResource(R.drawable.ic_global);
        } else if (post.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED || post.user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            mVerified.setVisibility(View.VISIBLE);
            mVerified.setImageResource(R.drawable.ic_verified);
        } else {
            mVerified.setVisibility(View.GONE);
            mVerified.setImageDrawable(null);
        }
        mTxtName.setText(post.user.displayname());
        mTxtFollower.setText(AppBusinessUtil.getFollowerText(mActivity, post.user.followers().totalCount()));
        UserBean myUser = UserUtil.getInstance().getUser();
        Log.d("main9999", "liveVM.getUserPostRequest().canSubscribe():" + liveVM.getUserPostRequest().canSubscribe());
        // On one's own channel the follow area is hidden, and follow state is not read.
        if (myUser != null && myUser.getUsername().equals(post.user.username())) {
            follow_lay.setVisibility(View.GONE);
        } else {
            // A null isFollowing counts as not following.
            isFollowing = post.user.isFollowing() != null && post.user.isFollowing();
            if (liveVM.getUserPostRequest().canSubscribe() && (myUser == null || !myUser.getUsername().equals(post.user.username()))) {
                isSubscribing = post.user.mySubscription() != null && post.user.mySubscription().isSubscribing();
            }

            ActionUtil.getInstance().setFollow(
                    mActivity, mBtnFollow, post.user.isFollowing(),
                    post.user.username(), post.user.displayname(), post.user.avatar(), mBtnSub, isSubscribing, followedBtnIv);

            follow_lay.setVisibility(View.VISIBLE);
            showGuide();
            // doFollow is a one-shot flag and is cleared before use. It follows only when a user
            // is logged in and not already following.
            if (doFollow) {
                doFollow = false;
                if (myUser != null && !isFollowing) {
                    ActionUtil.getInstance().followUser(mActivity, post.user.username());
                }
            }
        }

        // canSub mirrors canSubscribe(). One's own channel gets the self-sub button with no
        // cashback hint.
        if (liveVM.getUserPostRequest().canSubscribe()) {
            canSub = true;
            if (myUser != null && myUser.getUsername().equals(post.user.username())) {
                ActionUtil.getInstance().setSelfSub(mActivity, mBtnSub, isSubscribing, post.user.username(), post.user.displayname());
                mImgSubCashback.setVisibility(View.GONE);
            } else {
                isSubscribing = post.user.mySubscription() != null && post.user.mySubscription().isSubscribing();
                ActionUtil.getInstance().setSub(mActivity, mBtnSub, isSubscribing, post.user.username(), post.user.displayname(), isFollowing);
                updateBtnWidth();
                mPlayer.updateBtnWidth();
                mBtnSub.setVisibility(View.VISIBLE);
                if (post.user.mySubscription() != null && post.user.mySubscription().canCheerStreak()) {
                    showSubStreakFragment();
                }

                // The cashback hint appears only for a logged-in user whose getSubCashbacked() is
                // explicitly false. A null or true value hides it.
                if (myUser == null || myUser.getSubCashbacked() == null || myUser.getSubCashbacked()) {
                    mImgSubCashback.setVisibility(View.GONE);
                } else {
                    mImgSubCashback.setVisibility(View.VISIBLE);
                }
            }
        } else {
            canSub = false;
            mBtnSub.setVisibility(View.GONE);
            mImgSubCashback.setVisibility(View.GONE);
        }

        // lastStreamedAt must hold a decimal long. Otherwise parseLong throws and the rest of this
        // method is skipped.
        long time = Long.parseLong(post.user.lastStreamedAt());
        if (isLive) {
            // Live shows the running time from post.createdAt, not the last-streamed time.
            setCurStreamAt(post.createdAt);

            if (post.user.recentDonations().size() > 0) {
                List<StickyGiftBean> list = new ArrayList<>();
                for (PostUserFragment.RecentDonation recentDonation : post.user.recentDonations()) {
                    list.add(new StickyGiftBean(recentDonation.fragments().donationFragment()));
                }
                giftAdapter.setNewData(list);
                // The gift strip is shown only while the first page is current.
                if (mViewPager.getCurrentItem() == 0) {
                    mRVGift.setVisibility(View.VISIBLE);
                }
            }
        } else if (isHost) {
            setLastStreamAt(time);
            mLayHost.setVisibility(View.VISIBLE);
            mTxtHost.setText(String.format(getString(R.string.Hosting), post.hostDisplayname));
            mBtnVisit.setOnClickListener(view -> {
                mActivity.logEvent("click", "click");
                EventBus.getDefault().post(new PlayEvent(post.hostDisplayname, true));
            });
        } else if (isRerun) {
            // The view timer runs only for non-subscribers. Removing it first keeps at most one
            // pending.
            if (!isSubscribing) {
                viewTimeHandler.removeCallbacks(viewTimeRunnable);
                viewTimeHandler.post(viewTimeRunnable);
            }
            setLastStreamAt(time);
            mLayRerun.setVisibility(View.VISIBLE);
            // The rerun tip shows only when the previous stream had the same display name and was
            // live.
            if (!TextUtils.isEmpty(predisplayname) && predisplayname.equals(post.user.displayname()) && wasLive) {
                showRerunTips();
            }
        } else {
            setLastStreamAt(time);
        }

    }

    /**
     * A time of 0 or less hides the label. Otherwise createdAt is stored for mTimeRunnable, which
     * is removed and reposted so only one loop runs.
     */
    @SuppressLint("StringFormatInvalid")
    private void setCurStreamAt(long time) {
        if (time > 0) {
            mTxtStreamLen.setVisibility(View.VISIBLE);
            mTxtStreamLen.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn_tran_red_solid));
            mTxtStreamLen.setTextColor(ContextCompat.getColor(mActivity, R.color.light));
            mTxtStreamLen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.point_red_sm, 0, 0, 0);
            createdAt = time;
            mTimeHandler.removeCallbacks(mTimeRunnable);
            mTimeHandler.post(mTimeRunnable);
        } else {
            mTxtStreamLen.setVisibility(View.GONE);
        }
    }

    /**
     * A time of 0 or less hides the label. Otherwise the formatted gap is shown through
     * R.string.last_live in gray without an icon.
     */
    private void setLastStreamAt(long time) {
        if (time > 0) {
            mTxtStreamLen.setVisibility(View.VISIBLE);
            mTxtStreamLen.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.btn_gray__solid));
            mTxtStreamLen.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light));
            mTxtStreamLen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            String t = DateUtils.formatStreamTimeGap(mActivity, time);
            mTxtStreamLen.setText(getString(R.string.last_live, t));
        } else {
            mTxtStreamLen.setVisibility(View.GONE);
        }
    }

}
