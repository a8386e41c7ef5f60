package io.daltador.fragment;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import go.daltador.type.SearchBenefitReq;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.adapter.TabFragPagerAdapter;
import io.daltador.bean.PlaySource;
import io.daltador.bean.TopListInfoBean;
import io.daltador.bean.TopUserListInfoBean;
import io.daltador.bean.live.BadgeListBean;
import io.daltador.bean.live.PwdCheckInfo;
import io.daltador.eventbus.PlayEvent;
import io.daltador.live.vm.LiveVM;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.AppSpUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.ScreenRotateUtils;
import io.daltador.util.SoftKeyBoardListener;
import io.daltador.util.SpUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.notification.NotifyColorHelper;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback , OnItemClickListener, OnItemLongClickListener {

    @BindView(R.id.player_layout)
    public YouTubeVideoView mLayPlayer;
    @BindView(R.id.player_view)
    public MyPlayer mPlayer;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.emote_dialog)
    View mDialogEmote;

    @BindView(R.id.ll_incentive_program)
    View mIncentiveProgram;


    private StreamBaseActivity mActivity;
    private boolean isMin;


    private boolean shouldRestore = false;

    private boolean keepsize;

    private PlaySource post;
    public PlayerChatFragment chatFragment;

    BadgeListBean badgeListBean;



    Notification notify;
    RemoteViews remoteViews;
    RemoteViews remoteViewsSmall;
    PlayerNotificationReceiver mPlayerReceiver;
    boolean bgPlayEnable;
    boolean shareChatRoom;
    boolean showFreeSub;
    boolean blackTheme = false;
    boolean isPIPClose = false;
    String password = "";
    String lastDisplayName = "";
    boolean refreshChatRoom = false;
    boolean lineSwitchOnline = false;
    TopListInfoBean topListInfoBean = new TopListInfoBean();
    public boolean isRerun;
    public boolean isSubscribing;
    private LiveVM liveVM;
    private TabFragPagerAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    public boolean isPip = false;
    public boolean isKeyboardShow = false;

    @BindView(R.id.cannotViewcloseIV)
    ImageView cannotViewcloseIV;
    @BindView(R.id.encrytLayout)
    RelativeLayout encrytLayout;
    @BindView(R.id.replay_unvisible_layout)
    RelativeLayout replayUnvisibleLayout;

    private void updateRemoteViewInfo() {
        if(remoteViews!=null&&post!=null) {
            // blackTheme is true when the shade background is not dark, so text turns black.
            // changePlayState reads it to pick the icon set, so this must run before that.
            blackTheme= !NotifyColorHelper.getInstance().isBkgCloseToDark();
            if (blackTheme) {
                remoteViews.setTextColor(R.id.contentTV, ContextCompat.getColor(mActivity, R.color.black));
                remoteViews.setTextColor(R.id.nameTV, ContextCompat.getColor(mActivity, R.color.black));
                remoteViewsSmall.setTextColor(R.id.contentTV, ContextCompat.getColor(mActivity, R.color.black));
                remoteViewsSmall.setTextColor(R.id.nameTV, ContextCompat.getColor(mActivity, R.color.black));
            } else {
                remoteViews.setTextColor(R.id.contentTV, ContextCompat.getColor(mActivity, R.color.white));
                remoteViews.setTextColor(R.id.nameTV, ContextCompat.getColor(mActivity, R.color.white));
                remoteViewsSmall.setTextColor(R.id.contentTV, ContextCompat.getColor(mActivity, R.color.white));
                remoteViewsSmall.setTextColor(R.id.nameTV, ContextCompat.getColor(mActivity, R.color.white));
            }

            // The cover bitmap is set only on the large view, and nothing calls notify when it
            // arrives. It shows on the next notify.
            Glide.with(DaltaDorApp.getContext())
                    .asBitmap()
                    .load(ImageUtil.SIHResize(post.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            remoteViews.setImageViewBitmap(R.id.coverImg, resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            remoteViews.setTextViewText(R.id.contentTV, post.title);
            remoteViews.setTextViewText(R.id.nameTV, post.user.displayname());

            remoteViewsSmall.setTextViewText(R.id.contentTV, post.title);
            remoteViewsSmall.setTextViewText(R.id.nameTV, post.user.displayname());

        }
    }

    /**
     * Unlike updateRemoteViewInfo, this posts the notification at once and leaves the text colours
     * as they are.
     */
    private void updateRemoteViewInfo2(String iconURL, String title, String displayname) {
        if(remoteViews!=null&& post!=null) {
            Glide.with(DaltaDorApp.getContext())
                    .asBitmap()
                    .load(ImageUtil.SIHResize(iconURL, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            remoteViews.setImageViewBitmap(R.id.coverImg, resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            remoteViews.setTextViewText(R.id.contentTV, title);
            remoteViews.setTextViewText(R.id.nameTV, displayname);

            remoteViewsSmall.setTextViewText(R.id.contentTV, title);
            remoteViewsSmall.setTextViewText(R.id.nameTV, displayname);
            // Id -1 is the one background-play notification. Every notify and cancel in this class
            // must use the same id, or old entries stay in the shade.
            getManager().notify(-1, notify);
        }
    }

    /**
     * On API 26+ the notification needs a channel. Sound is cleared so each play or pause update
     * is silent.
     */
    public void initNotificationChannelSys() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<NotificationChannel> channels = new ArrayList<>();
            String name = "background play";
            NotificationChannel notificationChannel1 = new NotificationChannel("back_player", name, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel1.setSound(null, null);
            channels.add(notificationChannel1);
            getManager().createNotificationChannels(channels);
        }
    }

    /**
     * Returns the system notification manager used for the background play notification.
     */
    public NotificationManager getManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return (NotificationManager) DaltaDorApp.getContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        } else {
            return (NotificationManager) DaltaDorApp.getContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * The button shows pause while playing and play otherwise. The notification is reposted only
     * when background play is on. Any exception is swallowed.
     */
    private void changePlayState(){
        try {
            if (remoteViews != null && mPlayer != null) {
                if (mPlayer.state == mPlayer.STATE_PLAYING) {
                    remoteViews.setImageViewResource(R.id.iv_btn_play, blackTheme ? R.drawable.remoteviews_pause_icon_black : R.drawable.remoteviews_pause_icon_white);
                    remoteViewsSmall.setImageViewResource(R.id.iv_btn_play, blackTheme ? R.drawable.remoteviews_pause_icon_black : R.drawable.remoteviews_pause_icon_white);
                } else {
                    remoteViews.setImageViewResource(R.id.iv_btn_play, blackTheme ? R.drawable.remoteviews_play_icon_black : R.drawable.remoteviews_play_icon_white);
                    remoteViewsSmall.setImageViewResource(R.id.iv_btn_play, blackTheme ? R.drawable.remoteviews_play_icon_black : R.drawable.remoteviews_play_icon_white);
                }
                if (bgPlayEnable) {
                    getManager().notify(-1, notify);
                }
            }
        }catch (Exception ex){

        }
    }

    private Handler mTimeHandler = new Handler();

    private Handler viewTimeHandler = new Handler();

    @Override
    public void onStart() {
        super.onStart();
        if(mLayPlayer.getVisibility() == View.VISIBLE && !bgPlayEnable) {
            // A return from an advert skips the reload once and clears the flag.
            if(!isFromAds()) {
                if(post!=null) {
                        // Re-posting a PlayEvent reloads the stream after the fragment returns.
                        // keepsize tells onPlayEvent not to force the player back to full size
                        // this time.
                        keepsize = true;
                        // Only a non-empty password is passed on, so open streams use the
                        // constructor without one.
                        if(TextUtils.isEmpty(password)) {
                            EventBus.getDefault().post(new PlayEvent(post.user.displayname(), true));
                        }else{
                            EventBus.getDefault().post(new PlayEvent(post.user.displayname(), password,true));
                        }
                }
                if(mPlayer.state!=mPlayer.STATE_PLAYING) {
                    mPlayer.startButton.performClick();
                }
            }else{
                setFromAds(false);
            }

        }
        if (shouldRestore) {
            shouldRestore = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isPIPClose = false;
        // Resumes only when a stream is loaded and not playing, no advert is showing and
        // background play is off. With background play on, playback was never paused.
        if (post!=null && mPlayer.state != mPlayer.STATE_PLAYING && !mPlayer.isAdvertVisible() && !bgPlayEnable) {
            mPlayer.startButton.performClick();
        }
    }

    /**
     * True if any wired headphones or headset, or Bluetooth A2DP audio, is active. From API 23 the
     * output device list is scanned, and older versions use isWiredHeadsetOn.
     */
    private boolean connetedAudio(){
        boolean hasWiredAudioOutput = false;
        boolean hasBluetooth = false;
        if (Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
            AudioManager audioManager = (AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE);
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for(AudioDeviceInfo deviceInfo : devices) {
                if(deviceInfo.getType()==AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.getType()==AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    hasWiredAudioOutput = true;
                    break;
                }
            }
        }else{
            hasWiredAudioOutput = ((AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn()?true:false;
        }
        //Bluetooth check
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, and a disabled adapter
        // counts as no Bluetooth audio.
        if(mBluetoothAdapter!=null && mBluetoothAdapter.isEnabled()) {
            hasBluetooth = ((AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE)).isBluetoothA2dpOn()?true:false;
        }
        return hasWiredAudioOutput ||  hasBluetooth;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With background play on, playback pauses only when no wired or Bluetooth output is
        // connected and the saved setting is "1" (unset reads as "3"). The return skips the
        // foreground check below.
        if(mPlayer.state == mPlayer.STATE_PLAYING && bgPlayEnable && !connetedAudio() && SpUtil.getString("background_play_setting","3").equals("1")) {
            mPlayer.startButton.performClick();
            return;
        }
        // With background play off and not in picture-in-picture, leaving the screen pauses
        // playback. A start-button click while playing toggles it off.
        if (mPlayer.state == mPlayer.STATE_PLAYING && !bgPlayEnable && !isPip) {
            mPlayer.startButton.performClick();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        viewTimeHandler.removeCallbacks(viewTimeRunnable);
        // Reruns save the end view time unless the user is subscribing. onVideoViewHide does the
        // same.
        if(isRerun && !isSubscribing){
            if(post!=null)
            AppBusinessUtil.saveEndViewTime(mActivity,post.user.username());
        }

        // Without background play, leaving the screen releases the player, timers and
        // subscriptions, and sets shouldRestore. With it, only isPIPClose is set, and onResume
        // clears it.
        if (!bgPlayEnable) {
            SoftKeyBoardListener.setListener(mActivity,null);
            mPlayer.mHandler.removeCallbacks(mPlayer.runnable);
            mTimeHandler.removeCallbacks(mTimeRunnable);
            shouldRestore = true;
            disposables.clear();
            Jzvd.releaseAllVideos();
            // startTime > 0 means a session was timed. The duration is sent in whole seconds, e.g.
            // 90500 ms becomes 90.
            if (mPlayer.startTime > 0)
            mPlayer.sendLog((System.currentTimeMillis() - mPlayer.startTime) / (1000));
        } else {
            isPIPClose = true;
        }
    }

    @Override
    public void onDestroyView() {
        recycleDrawable();
        // The receiver must have been registered earlier in this view's life, or
        // unregisterReceiver throws IllegalArgumentException.
        mActivity.unregisterReceiver(mPlayerReceiver);
        getManager().cancel(-1);
        mIncentiveProgram.setVisibility(View.GONE);
        super.onDestroyView();
    }
    public void cancelBackgroundNotice() {
        try {
            getManager().cancel(-1);
            if (mPlayer != null && mPlayer.state == mPlayer.STATE_PLAYING) {
                mPlayer.startButton.performClick();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // The event subscription is dropped only when the fragment itself is destroyed, not with
        // its view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public boolean onBackPressed() {
        // Back first closes the emote panel or keyboard. A full-size player (scale 1.0) then
        // shrinks in portrait or leaves landscape. Returning false lets the activity handle back.
        if (mDialogEmote.getVisibility() == View.VISIBLE || isKeyboardShow) {
            hideInput();
            return true;
        } else {
            if (isVisible() && mLayPlayer.getNowStateScale() == 1.0F) {
                if(mActivity.isPortrait()) {
                    minYoutubeView();
                }else{
                    JZUtils.setRequestedOrientation(mActivity,  Jzvd.NORMAL_ORIENTATION);
                }
                return true;
            } else {
                return false;
            }

        }

    }

    @Override
    public void onVideoViewHide() {
        if(isRerun && !isSubscribing){
           if(post!=null)
            AppBusinessUtil.saveEndViewTime(mActivity,post.user.username());
        }
        getView().setVisibility(View.GONE);
        mIncentiveProgram.setVisibility(View.GONE);

        Jzvd.releaseAllVideos();
        getManager().cancel(-1);
        // With post cleared, onResume will not restart playback and the notification update
        // methods do nothing.
        post = null;
        disposables.clear();
        mPlayer.mHandler.removeCallbacks(mPlayer.runnable);
        mTimeHandler.removeCallbacks(mTimeRunnable);
        viewTimeHandler.removeCallbacks(viewTimeRunnable);
        chatFragment.onVideoViewHide();
        if (mPlayer.startTime > 0)
            mPlayer.sendLog((System.currentTimeMillis() - mPlayer.startTime) / (1000));
        ScreenRotateUtils.Companion.getInstance(mActivity).stop();
        mAnimationController.removeAndStopEffect();
    }

    @Override
    public void onVideoViewMin() {
        // Input is hidden only when the player is not already at the minimum scale.
        if(mLayPlayer.getNowStateScale()!= mLayPlayer.MIN_RATIO) {
            isMin = true;
            hideInput();
        }
        showCannotViewcloseIV();
        chatFragment.onVideoViewMin();
        ScreenRotateUtils.Companion.getInstance(mActivity).stop();
        dismissDialogForPlayerOnly();

    }

    @Override
    public void onVideoViewMax() {

        cannotViewcloseIV.setVisibility(View.GONE);
        isMin = false;
        ScreenRotateUtils.Companion.getInstance(mActivity).start(mActivity);

    }

    public void showCannotViewcloseIV() {
        try {
            cannotViewcloseIV.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent event) {

        if(getActivity()!=null){
            ((MainActivity) getActivity()).hideVerifyEmailLayout();
        }
        shareChatRoom = event.shareChatRoom;
        refreshChatRoom = event.refresh;
        lineSwitchOnline = event.lineSwitchOnline;
        showFreeSub = false;
        SpUtil.put("show_free_sub",showFreeSub);
        SpUtil.put("SHOW_SUNPUMP_ICON_URL","");
        // On a channel change this overrides the lineSwitchOnline just copied from the event, so
        // the assignment above must stay before this check.
        if (!lastDisplayName.equals(event.displayname)) {
            replayUnvisibleLayout.setVisibility(View.GONE);
            lineSwitchOnline = false;
        }
        lastDisplayName = event.displayname;
        if(mPlayer!=null){
            mPlayer.hasAdvert = false;
            mPlayer.hideAdvert();
        }
        TopUserListInfoBean streamerTopUserListInfoBean = AppSpUtil.getStreamerTopUserListInfoBean();
        TopUserListInfoBean supporterTopUserListInfoBean = AppSpUtil.getSupporterTopUserListInfoBean();
        topListInfoBean.topUserListInfoBeanStreamer = streamerTopUserListInfoBean;
        topListInfoBean.topUserListInfoBeanSupporter = supporterTopUserListInfoBean;
        this.chatFragment.setTopListInfoBean(topListInfoBean);

        this.password = StringUtil.getString(event.pwd);

        // The locked-stream layout is hidden before the password check is fetched for the new
        // stream.
        encrytLayout.setVisibility(View.GONE);

        //获取视频密码鉴权信息tag
        PwdCheckInfo pwdCheckInfo = new PwdCheckInfo(password, event.displayname);
        liveVM.getUserPostRequest().fetchPwdCheckInfo(pwdCheckInfo);

        //获取lemonOff数据
        liveVM.getLemonOffRequest().fetchLemonOff();


        SearchBenefitReq searchBenefitReq = SearchBenefitReq.builder()
                .name("EasterDay")
                .build();
        liveVM.getLemonOffRequest().fetchEasterBenefitOff(searchBenefitReq);

        LogUtil.d(""+event.displayname);
        //如果聊天Fragment存在的话
        if (this.chatFragment != null) {
            this.chatFragment.setPassword(password);
            // The badge list is read from preferences once and then reused for later streams.
            if(badgeListBean!=null) {
                this.chatFragment.setBadgeListBean(badgeListBean);
            }else{
                badgeListBean = AppSpUtil.getBadgeListBean();
                this.chatFragment.setBadgeListBean(badgeListBean);
            }

        }


        // Logs the watch time of the previous stream before the new one starts.
        if (mPlayer.startTime > 0)
            mPlayer.sendLog((System.currentTimeMillis() - mPlayer.startTime) / (1000));



        initInfo();
        initChest();
        liveVM.setDisplayName(event.displayname);

        if (!isVisible())
            getView().setVisibility(View.VISIBLE);

        if (mLayPlayer.getVisibility() == View.INVISIBLE) {
            mLayPlayer.show();
        }
        // keepsize is used once: one reload keeps the current size, and later events maximize
        // again.
        if (keepsize) {
            keepsize = false;
        } else {
            // With no stream loaded yet the size is left alone. Otherwise the player is maximized
            // unless it already is.
            if(post!=null)
            if(mLayPlayer.getNowStateScale()!= 1.0F) {
                mLayPlayer.goMax();
            }
        }

        if(event.showEarning){
            // showEarning opens the last tab of the pager.
            mViewPager.setCurrentItem(adapter.getCount()-1);
        }
    }

}
