package io.daltador.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.Jzvd;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.tencent.qgame.animplayer.util.ScaleType;
import go.daltador.UserPostQuery;
import go.daltador.type.TreasureChestState;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.ActiveWebActivity;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.app.gift.effect.GiftEffectView;
import io.daltador.app.share.StreamShareFragment;
import io.daltador.app.utils.EventUtils;
import io.daltador.bean.PlaySource;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.setting.Setting;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.SoftKeyBoardListener;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;

import javax.annotation.Nonnull;

/**
 * Hosts the video player along with its chat, gift effects, chest, banners and emote panel. It
 * receives player layout callbacks and list item clicks.
 */
public class PlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback, OnItemClickListener, OnItemLongClickListener {
    private StreamBaseActivity mActivity;
    public PlayerChatFragment chatFragment;
    @BindView(R.id.player_view)
    public MyPlayer mPlayer; // video player
    @BindView(R.id.player_layout)
    public YouTubeVideoView mLayPlayer;
    boolean ad_layout1_show = false;
    @BindView(R.id.title_finishTv)
    TextView title_finishTv;

    @BindView(R.id.free_month_tag_tv)
    TextView free_month_tag_tv;

    @BindView(R.id.ad_layout1)
    RelativeLayout ad_layout1;
    @BindView(R.id.advert_closeLayout)
    RelativeLayout advert_closeLayout;
    @BindView(R.id.more_action_layout)
    RelativeLayout more_action_layout;
    @BindView(R.id.free_sub_closeIV)
    ImageView free_sub_closeIV;
    @BindView(R.id.free_sub_TV)
    TextView free_sub_TV;
    @BindView(R.id.free_sub_lay)
    LinearLayout free_sub_lay;
    @BindView(R.id.chest_lay)
    View mLayChest;
    @BindView(R.id.player_chest_lay)
    View mLayPlayerChest;
    @BindView(R.id.update_lay)
    View mLayUpdate;
    @BindView(R.id.player_update_lay)
    View mLayPlayerUpdate;
    @BindView(R.id.gift_msg_lay)
    View mLayGiftMsg;
    @BindView(R.id.follow_guide_lay)
    View mLayFollowGuide;
    @BindView(R.id.gift_animation_full)
    public GiftEffectView mGiftAnimationViewFull;
    @BindView(R.id.gift_animation_half)
    public GiftEffectView mGiftAnimationViewHalf;
    @BindView(R.id.gift_animation_part)
    public GiftEffectView mGiftAnimationViewPart;

    @BindView(R.id.replay_unvisible_layout)
    RelativeLayout replayUnvisibleLayout;

    @BindView(R.id.ll_incentive_program)
    View mIncentiveProgram;
    @BindView(R.id.iv_incentive_program)
    ImageView mIncentiveProgramIcon;
    @BindView(R.id.iv_incentive_program_text)
    ImageView mIncentiveProgramText;
    public ViewTooltip.TooltipView tooltip;
    public boolean isPip = false;

    @BindView(R.id.notificationTV)
    TextView notificationTV;

    @BindView(R.id.emote_dialog)
    View mDialogEmote;
    public boolean isKeyboardShow = false;
    private LiveVM liveVM;

    private PlaySource post;

    private boolean screenChange = false;
    private Animation updateAnim;
    private boolean showEmote = false;
    boolean showFreeSub;

    private TreasureChestState state = TreasureChestState.COLLECTING;
    /**
     * Shared by both chest views. In portrait, the chat input is hidden before the chest detail
     * opens.
     */
    private View.OnClickListener chestListener = view -> {
        mActivity.logEvent("click", "click");
        // hide the input in portrait
        if (isPortrait()) {
            hideInput();
        }
        showChestDetail();
    };
    boolean canSub;

    void setGiftEffectVisibility(int val) {
        mAnimationController.setVisibility(val);
    }

    View view;

    private void initFreeSubStatus(boolean showFreeSub) {
        Log.d("main9999", "initFreeSubStatus");
        this.showFreeSub = showFreeSub;
        try {
            if (showFreeSub==true) {
                // The banner stays hidden once the user has closed it, because the close button
                // stores this flag.
                if(!SpUtil.getBoolean("closed_free_sub_banner", false)) {
                    free_sub_lay.setVisibility(View.VISIBLE);
                }
                free_month_tag_tv.setVisibility(View.VISIBLE);


                // Posted so the width update runs after the tag has been made visible and laid
                // out.
                free_month_tag_tv.post(()->{
                    updateBtnWidth();
                });

                // canSub wins over showFreeSub. Both views are hidden again even if they were just
                // shown above.
                if(!canSub){
                    free_sub_lay.setVisibility(View.GONE);
                    free_month_tag_tv.setVisibility(View.GONE);
                }
            } else  {
                free_sub_lay.setVisibility(View.GONE);
                free_month_tag_tv.setVisibility(View.GONE);
            }

        } catch (Exception e){

        }
    }


    @Override
    public void updateNotifyStartImage() {
        changePlayState();
    }

    @Override
    protected void initView() {
        // Setting a null listener still makes the layout clickable, so taps on the ad area are
        // consumed and do not reach the views behind it.
        ad_layout1.setOnClickListener(null);
        free_sub_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserUtil.getInstance().getUser() == null){
                    DaltaDorApp.startNew = true;
                    startActivity(new Intent(mActivity, AccountActivity.class));
                }else{
                    mActivity.logEvent("banner_free_sub_btn_click","banner_free_sub_btn_click");
                    // The subscribe dialog needs the streamer's names. Without a post and user,
                    // the click only logs.
                    if(post != null && post.user != null) {
                        SubPagerFragment subPagerFragment = new SubPagerFragment();
                        Bundle args = new Bundle();
                        args.putString("username", post.user.username());
                        args.putString("displayname", post.user.displayname());
                        args.putBoolean("isGuide", false);
                        subPagerFragment.setArguments(args);
                        subPagerFragment.show(mActivity.getSupportFragmentManager(), "Subscribe");
                    }
                }
            }
        });
        free_sub_closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in preferences, so the banner stays closed on later views too (checked in
                // initFreeSubStatus).
                SpUtil.putBoolean("closed_free_sub_banner", true);
                free_sub_lay.setVisibility(View.GONE);
            }
        });

        title_finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        mLayPlayer.setCallback(this);
        // These are static fields, so they apply to every player in the process, not only this
        // one.
        MyPlayer.WIFI_TIP_DIALOG_SHOWED = true;

        Jzvd.SAVE_PROGRESS = false;


        /**
         * An event is triggered when the softkeyboard is closed or opened
         */
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Keyboard events caused by a screen change or picture-in-picture are not real
                // keyboard use. They leave isKeyboardShow untouched, and the flag is cleared so
                // that only one such event is skipped.
                if (screenChange || isPip) {
                    screenChange = false;
                } else {
                    isKeyboardShow = true;
                    if (chatFragment != null && chatFragment.mBtnEmote != null) {
                        chatFragment.mBtnEmote.setSelected(false);
                    }
                    // Posted so the panel is hidden after the current keyboard layout pass.
                    mDialogEmote.post(() -> mDialogEmote.setVisibility(View.GONE));
                    onKeyboardChanged(true);
                }
                if (tooltip != null) {
                    tooltip.close();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // If the player is in its minimized state, it is placed at its minimized position
                // again once the keyboard closes.
                if (isVisible() && mLayPlayer.getNowStateScale() == mLayPlayer.MIN_RATIO) {
                    mLayPlayer.goMin();
                }
                if (screenChange || isPip) {
                    screenChange = false;
                } else {
                    isKeyboardShow = false;
                    // An emote request made while the keyboard was open is deferred to this point.
                    // It is posted so the panel opens after the keyboard has gone, and
                    // onKeyboardChanged(false) is skipped for this event.
                    if (showEmote) { // the emote dialog was requested while the keyboard was open
                        showEmote = false;
                        mDialogEmote.post(() -> showEmote());
                    } else {
                        onKeyboardChanged(false);
                    }
                }
            }
        });

        updateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.chest_update);
        updateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The update badge is shown on the layout for the current orientation. On end,
                // both are hidden, because the orientation may have changed during the animation.
                if (isPortrait()) {
                    mLayUpdate.setVisibility(View.VISIBLE);
                } else {
                    mLayPlayerUpdate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLayUpdate.setVisibility(View.INVISIBLE);
                mLayPlayerUpdate.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        mLayUpdate.setVisibility(View.INVISIBLE);

        mLayChest.setOnClickListener(chestListener);
        mLayPlayerChest.setOnClickListener(chestListener);

        mIncentiveProgramIcon.setImageResource(EventUtils.getIncentiveProgramIconDrawableRes());
        mIncentiveProgramText.setImageResource(EventUtils.getIncentiveProgramTextDrawableRes());
        mIncentiveProgram.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, ActiveWebActivity.class);
            intent.putExtra("url", AppBusinessUtil.getIncentiveProgrammeUrl(mActivity));
            startActivity(intent);
        });

        initViewPager();
        initStickyGift();

        mLayGiftMsg.setOnClickListener(view -> {
            mActivity.logEvent("click", "click");
            hideGiftMsg();
        });

        mLayFollowGuide.setOnClickListener(view -> { // follow guide
            mActivity.logEvent("click", "click");
            hideGuide();
        });

        // As with the ad layout, this makes the emote panel clickable so taps on its empty space
        // do not fall through to the player.
        mDialogEmote.setOnClickListener(null);

        // more Action
        more_action_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (post != null) {
                    StreamShareFragment.newInstance(post.user.username(), post.user.displayname(), post.category).show(getChildFragmentManager(), "ShareFragment");
                }
                mActivity.logEvent("click", "click more action");
            }
        });

        notificationTV.setOnClickListener(view -> {
            mActivity.logEvent("click", "click changeNotificationState");
            liveVM.getStreamerNotificationRequest().changeNotificationState();
        });

        advert_closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.logEvent("click", "click");
                ad_layout1.setVisibility(View.GONE);
                ad_layout1_show = false;
            }
        });

        // Each effect view is registered under its own key. The part view fits the whole effect
        // inside it, while half and full crop the effect to fill the view.
        mGiftAnimationViewPart.setScaleType(ScaleType.FIT_CENTER);
        mAnimationController.addAnimView(3, mGiftAnimationViewPart);
        mGiftAnimationViewHalf.setScaleType(ScaleType.CENTER_CROP);
        mAnimationController.addAnimView(2, mGiftAnimationViewHalf);
        mGiftAnimationViewFull.setScaleType(ScaleType.CENTER_CROP);
        mAnimationController.addAnimView(1, mGiftAnimationViewFull);
        setGiftEffectVisibility(Setting.User.getEnableGiftEffect() ? View.VISIBLE : View.GONE);
        // Visibility is read from the setting at start and again on every toggle event. The
        // observer is bound to the view lifecycle, so it stops when the view is destroyed.
        liveVM.getEnableGiftEffectEvent().observe(getViewLifecycleOwner(), unit -> setGiftEffectVisibility(Setting.User.getEnableGiftEffect() ? View.VISIBLE : View.GONE));
    }


    /**
     * Runs on the UI thread and is idempotent. If the replay overlay is already visible, nothing
     * happens, so repeated calls do not pause or prompt twice. post must be set before this is
     * called.
     */
    private void puasePlayer() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(replayUnvisibleLayout.getVisibility() == View.VISIBLE){
                    return;
                }
                replayUnvisibleLayout.setVisibility(View.VISIBLE);
                // Leaves screen 1 first, so the subscribe dialog opened below is shown over the
                // regular layout.
                if(mPlayer.screen == 1){
                    Jzvd.backPress();
                }
                // In state 5, the start button is clicked to toggle playback. canPlay then blocks
                // further playback.
                if (mPlayer.state == 5) {
                    mPlayer.startButton.performClick();
                }
                mPlayer.canPlay = false;

                AppBusinessUtil.saveEndViewTime(mActivity,post.user.username());
                if(UserUtil.getInstance().getUser() != null){
                    clickSubBtn();
                }
            }
        });

    }

    /**
     * A guest is sent to the account screen and nothing else happens. A logged-in user must have
     * post set, since its names fill the dialog arguments.
     */
    public void clickSubBtn(){
        if(UserUtil.getInstance().getUser() == null){
            DaltaDorApp.startNew = true;
            startActivity(new Intent(mActivity, AccountActivity.class));
            return;
        }
        if(mPlayer.screen == 1){
            Jzvd.backPress();
        }
        SubPagerFragment subPagerFragment = new SubPagerFragment();
        Bundle args = new Bundle();
        args.putString("username", post.user.username());
        args.putString("displayname", post.user.displayname());
        args.putBoolean("isGuide", false);
        subPagerFragment.setArguments(args);
        subPagerFragment.show(mActivity.getSupportFragmentManager(), "Subscribe");
    }

    /**
     * get data
     */
    private void userPostInfo(String displayname) {
        // The Apollo wrapper delivers callbacks through uiHandler, so setUserPostData2 runs on
        // that handler's thread. A failed query leaves the current data as it is.
        ApolloCall.Callback<UserPostQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<UserPostQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UserPostQuery.Data> response) {
                try {
                    setUserPostData2(response.getData());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);
        UserPostQuery userstreamquery = UserPostQuery.builder().displayname(displayname).build();
        ApiClient.getApolloClient(mActivity).query(userstreamquery).enqueue(callback);

    }

}
