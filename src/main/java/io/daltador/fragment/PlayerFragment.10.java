package io.daltador.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideosdk.editor.AliyunIComposeCallBack;
import com.aliyun.svideosdk.editor.AliyunIVodCompose;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.github.florent37.viewtooltip.ViewTooltip;
import go.daltador.SuperchatQuery;
import go.daltador.fragment.UserFragment;
import go.daltador.type.DonationType;
import go.daltador.type.PartnerStatus;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.adapter.GiftMsgAdapter;
import io.daltador.app.share.StreamShareFragment;
import io.daltador.bean.GiftMsgBean;
import io.daltador.bean.PlaySource;
import io.daltador.bean.StickyGiftBean;
import io.daltador.bean.UserBean;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.ActionUtil;
import io.daltador.util.DialogUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.PrefUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.ShareUtil;
import io.daltador.util.UserUtil;
import io.daltador.widget.GlideApp;
import io.daltador.widget.video.ComposeFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Player screen that adds share tips, a follow guide, the gift message panel, gift sub claims,
 * rerun prompts and clip composition around the shared player base.
 */
public class PlayerFragment extends BasePlayerFragment implements
        YouTubeVideoView.Callback, OnItemClickListener, OnItemLongClickListener {

    private StreamBaseActivity mActivity;
    private PlaySource post;
    /**
     * doFollow marks that a guest tapped follow in the guide and was sent to sign in.
     */
    public boolean doFollow = false, isFollowing, isLive, isSubscribing, isRerun;

    @BindView(R.id.player_view)
    public MyPlayer mPlayer;
    @BindView(R.id.follow)
    TextView mBtnFollow;
    @BindView(R.id.recycler_gift_msg)
    RecyclerView mRVGiftMsg;
    @BindView(R.id.title_lay)
    View mLayTitle;
    @BindView(R.id.avatar_msg)
    ImageView mGiftAvatar;
    @BindView(R.id.verified_msg)
    ImageView mGiftVerified;
    @BindView(R.id.name_msg)
    TextView mGiftName;
    @BindView(R.id.pager_lay)
    View mLayPager;
    @BindView(R.id.content_lay)
    View mLayContent;
    @BindView(R.id.shadow_layout)
    View mLayShadow;
    @BindView(R.id.clip_progress_bar)
    ProgressBar mClipProgress;
    @BindView(R.id.clip_tip)
    TextView mTxtClip;
    @BindView(R.id.follow_guide_lay)
    View mLayFollowGuide;
    @BindView(R.id.more_action_layout)
    RelativeLayout more_action_layout;

    View view;
    public PlayerChatFragment chatFragment;
    private Handler mHandler = new Handler();
    public ViewTooltip.TooltipView tooltip;
    private ViewTooltip.TooltipView shareToolTip;
    private String mOutputPath;
    private GiftMsgAdapter giftMsgAdapter;
    @BindView(R.id.gift_msg_lay)
    View mLayGiftMsg;
    @BindView(R.id.follow_guide_txt)
    TextView mTxtFollowGuide;
    @BindView(R.id.guide_follow)
    TextView mGuideFollow;
    @BindView(R.id.follow_trans_layout)
    View mLayFollowTrans;
    private ObjectAnimator shakeAnim;

    /**
     * The portrait tip is attached to the activity above the more-actions layout; the landscape
     * tip is attached to this fragment below the player's share button.
     */
    private void showShareTips() {
        ShareUtil.setShareTips(mActivity);
        final View customView = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
        TextView txtTips = customView.findViewById(R.id.tips);
        txtTips.setText(getString(R.string.share_tips));
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_diamond_12);
        txtTips.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        if (isPortrait()) {
            shareToolTip = ViewTooltip
                    .on(mActivity, more_action_layout)
                    .autoHide(false, 0)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .position(ViewTooltip.Position.TOP)
                    .customView(customView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.gray_))
                    .show();
            // Rotates between -1 and 1 degrees, 400 ms each way, reversing forever; only
            // hideShareTips stops it.
            shakeAnim = ObjectAnimator.ofFloat(shareToolTip, "rotation", -1f, 1f);
            shakeAnim.setDuration(400);
            shakeAnim.setRepeatCount(ObjectAnimator.INFINITE);
            shakeAnim.setRepeatMode(ObjectAnimator.REVERSE);
            shakeAnim.start();
        } else {
            // In landscape the tooltip anchors to the player's share button, so the player
            // controls must be visible before it is shown.
            if (mPlayer.bottomContainer.getVisibility() == View.VISIBLE) {
                //for toggleUi without delay
                mPlayer.startDismissControlViewTimer();
            } else {
                mPlayer.onClickUiToggle();
            }
            shareToolTip = ViewTooltip
                    .on(this, mPlayer.mBtnShare)
                    .autoHide(false, 0)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(customView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.gray_))
                    .show();
            shakeAnim = ObjectAnimator.ofFloat(shareToolTip, "rotation", -1f, 1f);
            shakeAnim.setDuration(400);
            shakeAnim.setRepeatCount(ObjectAnimator.INFINITE);
            shakeAnim.setRepeatMode(ObjectAnimator.REVERSE);
            shakeAnim.start();
        }
    }

    @Override
    public void hideShareTips() {
        // Fields are nulled after use, so calling this again or before any tip was shown does
        // nothing.
        if (shakeAnim != null && shakeAnim.isRunning()) {
            shakeAnim.cancel();
            shakeAnim = null;
        }
        if (shareToolTip != null) {
            shareToolTip.close();
            shareToolTip = null;
        }
    }

    @Override
    public void showShareDialog() {
        // Without a post there is no user to share.
        if(post==null){
            return;
        }
        hideShareTips();
        hideInput();
        // The category is passed only for live streams; otherwise it is an empty string.
        String category = isLive ? post.category : "";
        StreamShareFragment shareFragment = StreamShareFragment
                .newInstance(post.user.username(), post.user.displayname(), category, "1");
        shareFragment.show(mActivity.getSupportFragmentManager(), "Share");
    }

    @Override
    void checkShare() {
        // Visibility and the chat fragment are checked again when the 10 second delay ends, since
        // the screen may have changed meanwhile.
        mHandler.postDelayed(() -> {
            if (ShareUtil.getShareTips(mActivity) && isVisible() && chatFragment != null) {
                showShareTips();
            }
        }, 10 * 1000);
    }

    private void showGuide() {
        if (!PrefUtil.INSTANCE.getFollowGuide(mActivity) || post == null || isFollowing || mLayFollowGuide.getVisibility() != View.GONE) {
            return;
        }
        // The guide flag is cleared before the guide appears, so it is offered only once even if
        // it is never seen.
        PrefUtil.INSTANCE.setFollowGuide(mActivity, false);
        ViewGroup.LayoutParams container = mLayShadow.getLayoutParams();
        // In portrait the overlay spans the full width and the pager's height; in landscape the
        // shadow layout's current size is kept.
        if (isPortrait()) {
            container.width = ViewGroup.LayoutParams.MATCH_PARENT;
            container.height = mLayPager.getHeight();
        }
        mTxtFollowGuide.setText(String.format(getString(R.string.follow_guide), post.user.displayname()));
        // mLayFollowTrans receives the same LayoutParams object as mLayShadow.
        mLayFollowTrans.setLayoutParams(container);
        // The guide slides in 2 seconds after it is set up.
        new Handler().postDelayed(() -> {
            mLayFollowGuide.setVisibility(View.VISIBLE);
            mLayFollowGuide.startAnimation(mActivity.slideUp);
        }, 2000);


        // The current user is read once here, and the click handler uses that value.
        UserBean currUser = UserUtil.getInstance().getUser();
        mGuideFollow.setOnClickListener(view -> {
            mActivity.logEvent("click", "click");
            hideGuide();
            // A guest is sent to sign in and doFollow is set instead of following directly.
            if (currUser == null) {
                doFollow = true;
                DaltaDorApp.startNew = true;
                startActivity(new Intent(mActivity, AccountActivity.class));
            } else if (post != null) {
                ActionUtil.getInstance().followUser(mActivity, post.user.username());
            }

            // The click is logged for guests and logged-in users alike, with "guest" as the item
            // name when no one is logged in.
            Bundle bundle = new Bundle();
            bundle.putString("title", "FollowGuide");
            if (currUser == null) {
                bundle.putString("item_name", "guest");
            } else {
                bundle.putString("item_name", currUser.getUsername());
            }
            bundle.putString("eventAction", "follow_click");
            mActivity.logEvent(bundle);
        });
    }

    private void hideGuide() {
        // The slide-down animation runs only when the guide is showing.
        if (mLayFollowGuide.getVisibility() == View.VISIBLE) {
            mLayFollowGuide.startAnimation(mActivity.slideDown);
            mLayFollowGuide.setVisibility(View.GONE);
        }
    }

    private void showGiftMsg(UserBean sender, DonationType type, List<SuperchatQuery.Superchat> item) {
        // Does nothing while the panel is already showing, so a second gift does not replace the
        // first one's content.
        if (mLayGiftMsg.getVisibility() == View.GONE) {
            if (chatFragment != null && chatFragment.getView() != null) {
                // The shadow overlay is sized to the chat view: full width in portrait, the chat's
                // own width in landscape.
                ViewGroup.LayoutParams container = mLayShadow.getLayoutParams();
                if (isPortrait()) {
                    container.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    container.height = chatFragment.getView().getHeight();
                } else {
                    container.width = chatFragment.getView().getWidth();
                    container.height = chatFragment.getView().getHeight();
                }
                mLayShadow.setLayoutParams(container);
            }

            mLayGiftMsg.setVisibility(View.VISIBLE);
            mLayGiftMsg.startAnimation(mActivity.slideUp);
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(sender.getAvatar(), ImageUtil.SIH_RESIZE_AVATAR_MINI))
                    .placeholder(R.drawable.holder_avatar)
                    .into(mGiftAvatar);


            if (sender.getPartnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                mGiftVerified.setImageResource(R.drawable.ic_global);
                mGiftVerified.setVisibility(View.VISIBLE);
            } else if (sender.getPartnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                mGiftVerified.setImageResource(R.drawable.ic_verified);
                mGiftVerified.setVisibility(View.VISIBLE);
            } else {
                mGiftVerified.setVisibility(View.GONE);
            }
            mGiftName.setText(sender.getDisplayname());

            Drawable dividerDrawable = null;
            switch (type) {
                case NINJAGHINI:
                    mLayTitle.setBackgroundResource(R.drawable.bg_daltador_title);
                    mLayContent.setBackgroundResource(R.drawable.bg_daltador_content);
                    dividerDrawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_daltador);
                    break;
                case NINJET:
                    mLayTitle.setBackgroundResource(R.drawable.bg_blue_title);
                    mLayContent.setBackgroundResource(R.drawable.bg_blue_content);
                    dividerDrawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_blue);
                    break;
            }
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity,
                    DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(dividerDrawable);
            mRVGiftMsg.addItemDecoration(itemDecoration);

            List<GiftMsgBean> bean = new ArrayList<>();
            // Every superchat in the list is shown with the same sender.
            for (SuperchatQuery.Superchat superchat : item) {
                bean.add(new GiftMsgBean(sender, superchat));
            }
            giftMsgAdapter.setNewData(bean);
        }
    }

    private void hideGiftMsg() {
        if (mLayGiftMsg.getVisibility() == View.VISIBLE) {
            mLayGiftMsg.startAnimation(mActivity.slideDown);
            mLayGiftMsg.setVisibility(View.GONE);
        }
    }

    private void showGiftTooltip(StickyGiftBean data, View view) {
        final View customView = mActivity.getLayoutInflater().inflate(R.layout.view_gift_sender, null);
        ImageView avatar = customView.findViewById(R.id.avatar);
        ImageView verified = customView.findViewById(R.id.verified);
        TextView name = customView.findViewById(R.id.name);


        GlideApp.with(mActivity)
                .load(ImageUtil.SIHResize(data.user.getAvatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(avatar);
        if (data.user.getPartnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            verified.setImageResource(R.drawable.ic_global);
            verified.setVisibility(View.VISIBLE);
        } else if (data.user.getPartnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            verified.setImageResource(R.drawable.ic_verified);
            verified.setVisibility(View.VISIBLE);
        } else {
            verified.setVisibility(View.GONE);
        }
        name.setText(data.user.getDisplayname());

        // Only NINJAGHINI and NINJET show a tooltip; other types leave the tooltip field
        // unchanged.
        if (data.gift == DonationType.NINJAGHINI) {
            tooltip = ViewTooltip
                    .on(mActivity, view)
                    .autoHide(true, 1500)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .arrowWidth(0)
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(customView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.daltador))
                    .show();
        } else if (data.gift == DonationType.NINJET) {
            tooltip = ViewTooltip
                    .on(mActivity, view)
                    .autoHide(true, 1500)
                    .clickToHide(true)
                    .corner(ScreenUtil.dp2Px(3))
                    .arrowWidth(0)
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(customView)
                    .withShadow(false)
                    .color(ContextCompat.getColor(mActivity, R.color.blue))
                    .show();
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        GiftMsgBean msg = giftMsgAdapter.getItem(position);
        UserBean user = msg.getUser();
        if (post == null) {
            return false;
        }
        UserBean currUser = UserUtil.getInstance().getUser();
        // Long-pressing your own gift message opens nothing.
        if (currUser != null && user.getUsername().equals(currUser.getUsername())) {
            return false;
        }

        SCOptionFragment optionFragment = new SCOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", user.getAvatar());
        bundle.putString("displayName", user.getDisplayname());
        bundle.putSerializable("status", user.getPartnerStatus());
        // Badge 1 is set when there is at least one badge, but badge 2 only when there are exactly
        // two; with three badges only badge1 is passed.
        if (user.getBadgesStr().size() >= 1) {
            bundle.putString("badge1", user.getBadgesStr().get(0));
        }
        if (user.getBadgesStr().size() == 2) {
            bundle.putString("badge2", user.getBadgesStr().get(1));
        }
        bundle.putString("sendUsername", user.getUsername());
        // Guests get only the sender's profile fields; the stream and message fields are added
        // only for a logged-in user.
        if (currUser != null) {
            bundle.putString("username", user.getUsername());
            bundle.putString("streamer", post.user.username());
            bundle.putBoolean("canSub", post.user.canSubscribe());
            bundle.putString("messageId", msg.getSuperchat().id());
        }
        optionFragment.setArguments(bundle);
        optionFragment.show(mActivity.getSupportFragmentManager(), "StreamChat Option");
        // Always returns false, so the long click is never marked as consumed.
        return false;
    }

    private void setGiftSub() {
        // Expects post to be set; nothing happens unless there is an ongoing gift sub.
        if (post.user.ongoingGiftSub() != null) {
            UserFragment gifter = post.user.ongoingGiftSub().gifter().fragments().userFragment();
            UserBean user = UserUtil.getInstance().getUser();
            // The streamer and the gifter are not offered the claim dialog.
            if (user != null && (user.getUsername().equals(post.user.username()) || user.getUsername().equals(gifter.username()))) {
                return;
            }
            // A viewer who is already subscribing gets no claim dialog.
            if (isSubscribing) {
                return;
            }
            GiftSubClaimFragment fragment = new GiftSubClaimFragment();
            Bundle bundle = new Bundle();
            bundle.putString("streamer", post.user.username());
            bundle.putString("streamer_display", post.user.displayname());
            bundle.putString("displayname", gifter.displayname());
            bundle.putString("avatar", gifter.avatar());
            bundle.putInt("count", post.user.ongoingGiftSub().count());
            bundle.putString("badgeText", post.user.subSetting().badgeText());
            bundle.putString("badgeColor", post.user.subSetting().badgeColor());
            bundle.putString("textColor", post.user.subSetting().textColor());
            bundle.putBoolean("isFollow", isFollowing);
            fragment.setArguments(bundle);
            fragment.show(mActivity.getSupportFragmentManager(), "Gift Sub Claim");
        }
    }

    @Override
    public void playNextRerun() {
        // Moves to the next rerun source and rebuilds the player; does nothing for live streams or
        // without a post.
        if (isRerun && post != null) {
            post.updateRerunSource();
            setupPlayer();
        }
    }

    private void showRerunTips() {
        UserBean user = UserUtil.getInstance().getUser();
        // Followers get a plain notice; other viewers get a follow prompt, except the streamer,
        // who sees nothing.
        if (isFollowing) {
            DialogUtil.showDialog(mActivity, String.format(getString(R.string.rerun_tips), post.user.displayname()));
        } else if (user == null || !user.getUsername().equals(post.user.username())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle);
            AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            dialog.setMessage(String.format(getString(R.string.rerun_follow_tips), post.user.displayname()));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Later), ((di, i) -> {
                dialog.dismiss();
            }));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.follow), ((di, i) -> {
                // Following is done through the follow button's own click handling.
                mBtnFollow.performClick();
            }));
            // The dialog is not shown while the activity is finishing.
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }

    private void composeVideo(String cutPath) {
        AliyunIVodCompose mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(mActivity.getApplicationContext());

        // The output goes to the app cache directory under a millisecond timestamp, so each
        // compose call writes a new file name.
        mOutputPath = mActivity.getCacheDir().getAbsolutePath()
                + File.separator
                + System.currentTimeMillis()
                + "-compose.mp4";

        AliyunIComposeCallBack callBack = new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int i) {
                // Compose callbacks may arrive off the main thread, so every view update is posted
                // to the UI thread.
                mActivity.runOnUiThread(() -> {
                    // The error code is shown as text and the tip is hidden again after 2 seconds.
                    mTxtClip.setText(String.valueOf(i));
                    mTxtClip.postDelayed(() ->
                            mTxtClip.setVisibility(View.GONE), 2000);
                });
            }

            @Override
            public void onComposeProgress(int i) {
                mActivity.runOnUiThread(() ->
                        mClipProgress.setProgress(i / 2));
            }

            @Override
            public void onComposeCompleted() {
                // The composer is released before the upload step starts, so it is not reused
                // after a completed compose.
                mActivity.runOnUiThread(() -> {
                    if (mCompose != null) {
                        mCompose.release();
                    }
                    getUploadUrl();
                });
            }
        };
        int ret = mCompose.compose(cutPath, mOutputPath, callBack);
        // A non-zero return means compose did not start; the code is shown in the clip tip text.
        if (ret != 0) {
            mTxtClip.setText(String.valueOf(ret));
        }
    }
}
