/*
 * Runs a camera broadcast from preview through countdown to a live stream with a running timer.
 * initData reads the extras, builds the camera and encoder settings, and prepares and resumes the
 * streaming manager on the preview surface. initView fills in the header, starts the activity feed
 * from the chat history and socket, and hooks the chat page so its room loads once its view
 * exists. The quality list re-prepares the manager with new settings, and onViewClicked drives the
 * countdown, the camera switch and closing. liveStartTime is shared by the countdown, the timer
 * and onBackPressed. onDestroy tears down the stream, the pending callbacks and the chat data.
 */
package io.daltador.activity.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;

import go.daltador.UserPostQuery;

import io.daltador.R;
import io.daltador.activity.live.adapter.StreamIrlActivityFeedAdapter;
import io.daltador.activity.live.customview.CountdownView;
import io.daltador.activity.live.dialog.CommonNoticeDialog;
import io.daltador.activity.live.floatingWindow.DatasUtils;
import io.daltador.adapter.FragPagerAdapter;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.StopLiveEvent;
import io.daltador.fragment.PlayerChatStreamIrlFragment;
import io.daltador.fragment.ShareFragment;
import io.daltador.live.pushFlow.CameraConfig;
import io.daltador.live.pushFlow.EncodingConfig;
import io.daltador.network.ApiClient;
import io.daltador.util.ActivityManager;
import io.daltador.util.MyToastUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Locale;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Camera (IRL) broadcast to the "PUBLISH_URL" extra. Before going live the streamer sees the
 * preview and picks the quality; "go live" counts down, then the broadcast length runs. The
 * streamer's chat and the activity feed (gifts, follows, subscriptions) are shown over the
 * preview. Camera and encoder settings come from EncodingCofigUtil.
 */
public class AVStreamingActivity extends StreamBaseActivity {

    /**
     * The order of this array is the order of the quality list, and the chosen entry is stored
     * under "qualitys", with "720P" used when nothing is stored.
     */
    private static final String[] QUALITYS = {"720P", "480P", "360P"};

    CountdownView countdownView;
    TextView goLiveTv;
    TextView nameTv;
    TextView _viewsTv;
    ImageView avatar_imgIv;
    TextView stream_lenthTv;
    LinearLayout speedLayout;
    ViewPager mViewPager;
    RecyclerView recyclerViewStreamQuality;
    RecyclerView recyclerView;
    ImageView closeStreamIv;
    ImageView closeIv;
    TextView speedTv;
    LinearLayout activityFeedLayout;

    private String publishUrl;
    private String displayName;
    private String userName;
    private CameraConfig cameraConfig;
    private EncodingConfig encodingConfig;
    private MediaStreamingManager streamingManager;
    private final PlayerChatStreamIrlFragment chatFragment = PlayerChatStreamIrlFragment.newInstance();
    /**
     * Zero until the countdown ends; onBackPressed uses zero to mean the broadcast has not
     * started.
     */
    private long liveStartTime;
    /**
     * Reposts itself every second on uiHandler and stops only when onDestroy clears that handler.
     */
    private final Runnable lengthTicker = new Runnable() {
        @Override
        public void run() {
            // The time is taken from the start time rather than by counting ticks, so a late tick
            // does not drift. For example, 3725 seconds shows as 01:02:05.
            long seconds = (System.currentTimeMillis() - liveStartTime) / 1000;
            stream_lenthTv.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            uiHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.activity_av_streaming;
    }

    @Override
    protected void initData() {
        // Registered for StopLiveEvent, which finishes the screen; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        publishUrl = getIntent().getStringExtra("PUBLISH_URL");
        displayName = getIntent().getStringExtra("displayName");
        userName = getIntent().getStringExtra("userName");
        cameraConfig = EncodingCofigUtil.buildCameraConfig();
        encodingConfig = EncodingCofigUtil.buildEncodingConfig(false);
        // The preview surface is looked up from the layout and bound to the manager with the codec
        // chosen in encodingConfig.
        streamingManager = new MediaStreamingManager(this, findViewById(R.id.cameraPreview_surfaceView), encodingConfig.mCodecType);
        // Prepare comes before resume, so the preview starts with these settings.
        prepareStreaming();
        streamingManager.resume();
    }

    /**
     * Hands the camera and encoder settings and the publish address to the streaming SDK.
     */
    private void prepareStreaming() {
        try {
            // The camera facing follows cameraConfig.mFrontFacing, and the profile pairs the
            // encoder settings with publishUrl.
            streamingManager.prepare(new CameraStreamingSetting()
                            .setCameraFacingId(cameraConfig.mFrontFacing ? CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                                    : CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)
                            .setCameraPrvSizeLevel(cameraConfig.mSizeLevel).setCameraPrvSizeRatio(cameraConfig.mSizeRatio),
                    EncodingCofigUtil.buildStreamingProfile(encodingConfig, publishUrl));
        } catch (URISyntaxException e) {
            // A publish address that cannot be parsed only shows a toast, and the manager stays
            // unprepared.
            MyToastUtil.showToast(getString(R.string.err_999));
        }
    }

    @Override
    protected void initView() {
        nameTv.setText(displayName);
        UserBean user = UserUtil.getInstance().getUser();
        // The avatar is loaded only when a user is stored.
        if (user != null) {
            Glide.with(this).load(user.getAvatar()).into(avatar_imgIv);
        }

        StreamIrlActivityFeedAdapter feedAdapter = new StreamIrlActivityFeedAdapter(this);
        // History and live messages feed the same adapter and list.
        DatasUtils.getPrevMsg(userName, this, recyclerView, feedAdapter, displayName);
        DatasUtils.initChatSocket(userName, this, recyclerView, feedAdapter, displayName);

        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager());
        // The callback is registered before the adapter is set, so it catches the chat page's
        // first view. It runs each time that view is created, and false skips child fragments.
        adapter.addFragment(chatFragment);
        // The chat page takes its room only once the pager has made its view.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@Nonnull FragmentManager fm, @Nonnull Fragment f, @Nonnull View v, Bundle savedInstanceState) {
                if (f == chatFragment) {
                    loadChatRoom();
                }
            }
        }, false);
        mViewPager.setAdapter(adapter);

        recyclerViewStreamQuality.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> qualityAdapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.bottome_single_item_dialog_list_item, Arrays.asList(QUALITYS)) {
                    @Override
                    protected void convert(@Nonnull BaseViewHolder holder, String item) {
                        holder.setText(R.id.itemTv, item);
                        // The check mark follows the stored quality, not the list position.
                        holder.setVisible(R.id.rightIv, item.equals(SpUtil.getString("qualitys", "720P")));
                    }
                };
        // A new quality changes the encoder settings; the list closes on a pick.
        qualityAdapter.setOnItemClickListener((a, view, position) -> {
            // The pick is stored first because buildEncodingConfig reads the stored quality, and
            // the manager is then prepared again with the new settings.
            SpUtil.put("qualitys", QUALITYS[position]);
            encodingConfig = EncodingCofigUtil.buildEncodingConfig(false);
            prepareStreaming();
            // Redraws the rows so the check mark moves to the new pick.
            a.notifyDataSetChanged();
            recyclerViewStreamQuality.setVisibility(View.GONE);
        });
        recyclerViewStreamQuality.setAdapter(qualityAdapter);
    }

    /**
     * The chat page needs the streamer's room, read from the server.
     */
    private void loadChatRoom() {
        ApolloCallback<UserPostQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<UserPostQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UserPostQuery.Data> response) {
                // Without data or a user the chat page is never set up; a failure is ignored and
                // not retried.
                if (response.getData() != null && response.getData().userByDisplayName() != null) {
                    chatFragment.setupUser(response.getData().userByDisplayName().fragments().postUserFragment(), publishUrl);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        ApiClient.getApolloClient(this).query(UserPostQuery.builder().displayname(displayName).build())
                .enqueue(callback);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goLiveTv:
                goLiveTv.setVisibility(View.GONE);
                countdownView.setVisibility(View.VISIBLE);
                // Starts at 3, so the broadcast begins about three seconds later.
                countDown(3);
                break;
            case R.id.closeStreamIv:
            case R.id.closeIv:
            // Every close and back button goes through onBackPressed, so a running broadcast
            // always asks first.
            case R.id.backTv:
            case R.id.backTv2:
                onBackPressed();
                break;
            case R.id.shareIv:
                ShareFragment shareFragment = new ShareFragment();
                Bundle bundle = new Bundle();
                bundle.putString("username", userName);
                bundle.putString("displayname", displayName);
                shareFragment.setArguments(bundle);
                shareFragment.show(getSupportFragmentManager(), "Share");
                break;
            case R.id.activity_feedIv:
                activityFeedLayout.setVisibility(activityFeedLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.hd_switchIv:
                recyclerViewStreamQuality.setVisibility(recyclerViewStreamQuality.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.camera_switch_Iv:
                // The flag is flipped as well, so a later prepareStreaming after a quality change
                // keeps the current camera.
                cameraConfig.mFrontFacing = !cameraConfig.mFrontFacing;
                streamingManager.switchCamera();
                break;
            default:
                break;
        }
    }

    /**
     * Shows 3, 2, 1 a second apart, then the broadcast starts and its length runs.
     */
    private void countDown(int count) {
        // Reaching zero ends the countdown. countDown(3) shows 3 at once, 2 after one second, 1
        // after two, and goes live after three.
        if (count == 0) {
            countdownView.setVisibility(View.GONE);
            closeStreamIv.setVisibility(View.VISIBLE);
            // The start time is set before streaming begins, so a back press from here on asks for
            // confirmation.
            liveStartTime = System.currentTimeMillis();
            streamingManager.startStreaming();
            uiHandler.post(lengthTicker);
            return;
        }
        countdownView.setText(String.valueOf(count));
        // Each step is posted on uiHandler, so leaving the screen drops the steps still pending.
        uiHandler.postDelayed(() -> countDown(count - 1), 1000);
    }

    /**
     * Before going live the screen just closes; a running broadcast is only stopped after the
     * streamer confirms.
     */
    @Override
    public void onBackPressed() {
        // A back press during the countdown still closes at once, because liveStartTime is only
        // set at zero.
        if (liveStartTime == 0) {
            super.onBackPressed();
            return;
        }
        CommonNoticeDialog dialog = CommonNoticeDialog.createDialog(getString(R.string.screen_broadcasting),
                getString(R.string.stop_the_ive_broadcast_in_daltaDor), getString(R.string.cancel), getString(R.string.stop),
                v -> {
                    // Stop removes the two setup screens and posts StopLiveEvent; this screen
                    // finishes in onEvent, not here.
                    ActivityManager.getInstance().remove(GoLIveActivity.class);
                    ActivityManager.getInstance().remove(StreamSetupActivity.class);
                    EventBus.getDefault().post(new StopLiveEvent());
                });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopLiveEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The stream is stopped before the manager is paused and destroyed. The handler is cleared
        // afterwards so that neither the timer nor the countdown touches views after destruction.
        streamingManager.stopStreaming();
        streamingManager.pause();
        streamingManager.destroy();
        uiHandler.removeCallbacksAndMessages(null);
        DatasUtils.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
