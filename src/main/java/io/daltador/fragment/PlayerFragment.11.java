package io.daltador.fragment;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import go.daltador.AddClipMutation;
import go.daltador.GenerateUrlMutation;
import go.daltador.ReplayAddClipMutation;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.TreasureChestState;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.app.cloudflare.CLoudFlareDialog;
import io.daltador.bean.PlaySource;
import io.daltador.bean.UserBean;
import io.daltador.common.vo.Resource;
import io.daltador.network.ApiClient;
import io.daltador.network.ProgressRequestBody;
import io.daltador.player.JZMediaExo;
import io.daltador.player.JZMediaExoWithMedia3;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.M3u8Parser;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

import javax.annotation.Nonnull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback,OnItemClickListener, OnItemLongClickListener {

    @BindView(R.id.player_view)
    public MyPlayer mPlayer;
    @BindView(R.id.player_layout)
    public YouTubeVideoView mLayPlayer;
    @BindView(R.id.clip_lay)
    View mLayClip;
    @BindView(R.id.clip_progress_bar)
    ProgressBar mClipProgress;
    @BindView(R.id.clip_tip)
    TextView mTxtClip;
    private Boolean clipSendChat;
    private String clipStreamer;
    private String clipPermlink;
    private String clipTitle;
    private String clipImgUrl;
    private String mOutputPath;
    private String clipUrl;
    private int mStartTime;
    private int mEndTime;
    public boolean isRerun = false;
    private StreamBaseActivity mActivity;
    private PlaySource post;
    boolean isHeadsetOn = false;
    private TreasureChestState state = TreasureChestState.COLLECTING;
    private Handler mHandler = new Handler();
    int replayRetryCount = 0;

    /**
     * This is the start of the clip chain: presigned URL, then PUT of the file at mOutputPath,
     * then captcha, then addClip or replayAddClip, then the share sheet.
     */
    private void getUploadUrl() {
        ApolloCallback<GenerateUrlMutation.Data> mutationCallback = new ApolloCallback<>(new ApolloCall.Callback<GenerateUrlMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GenerateUrlMutation.Data> response) {
                // The response can arrive after the fragment is detached. mActivity and the bound
                // views must not be used then.
                if(!isAdded()){
                    return;
                }
                GenerateUrlMutation.ClipPresignURLGenerate result = response.getData().clipPresignURLGenerate();
                if(result.err()!=null){
                    ErrorFragment errorFragment = result.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity,errorFragment);
                } else {
                    if (result.presignURL() != null) {
                        // uploadClip only enqueues the request, and its success handler reaches
                        // the UI thread through a later post. So clipUrl is set here before
                        // addClip or replayAddClip can read it.
                        uploadClip(result.presignURL().url());
                        clipUrl = result.presignURL().videoURL();
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        },uiHandler);
        GenerateUrlMutation mutation = GenerateUrlMutation.builder().streamer(clipStreamer).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(mutationCallback);
    }

    private void uploadClip(String url) {
        // The first 50 marks the finished clip preparation. The upload fills the rest; a callback
        // value of 40 shows 70.
        mClipProgress.setProgress(50);
        File file = new File(mOutputPath);
        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        MediaType mediaType = MediaType.parse("video/*");
        RequestBody fileRb = RequestBody.create(mediaType, file);
        // the first half of the bar is the clip preparation, the second half the upload
        RequestBody requestBodyPrc = new ProgressRequestBody(fileRb, progress -> mClipProgress.setProgress(50 + progress / 2));
        Request request = new Request.Builder().url(url).put(requestBodyPrc).build();
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls these callbacks off the main thread, so every view change is posted
                // with runOnUiThread.
                mActivity.runOnUiThread(() -> {
                    mTxtClip.setText(e.getLocalizedMessage());
                    // The error text stays for 2 s, then the overlay hides.
                    mLayClip.postDelayed(() -> mLayClip.setVisibility(View.GONE), 2000);
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (response.isSuccessful()) {
                    mActivity.runOnUiThread(() -> {
                        mLayClip.setVisibility(View.GONE);
                        // The clip is registered only when post is set. Without it, the upload
                        // ends after hiding the overlay.
                        if(post!=null){
                            initReCAPTCHA();
                        }
                    });
                } else {
                    mActivity.runOnUiThread(() -> {
                        mTxtClip.setText(response.code() + "");
                        // Only the HTTP status code is shown. For example, a 403 shows "403".
                        mLayClip.postDelayed(() -> mLayClip.setVisibility(View.GONE),2000);
                    });

                }
            }
        });
    }

    private void initReCAPTCHA() {
        DaltaDorApp.startNew = true;
        CLoudFlareDialog cLoudFlareDialog = new CLoudFlareDialog();
        cLoudFlareDialog.show(mActivity.getSupportFragmentManager(),cLoudFlareDialog.getTag());
        cLoudFlareDialog.setClickListener(new CLoudFlareDialog.IClickListener() {
            @Override
            public void successToken(String token) {
                cLoudFlareDialog.dismiss();
                // isReplay picks the mutation. Both send the same clip fields and the same token.
                if(isReplay){
                    replayAddClip(AppBusinessUtil.getCloudflareToken(token));
                } else {
                    addClip(AppBusinessUtil.getCloudflareToken(token));
                }
            }
        });
    }
    boolean isReplay = false;
    private void addClip(String token) {
        ApolloCallback<AddClipMutation.Data> mutationCallback = new ApolloCallback<>(new ApolloCall.Callback<AddClipMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<AddClipMutation.Data> response) {
                // The same detach guard as in getUploadUrl applies, since showClipShare and
                // initReCAPTCHA touch the activity.
                if(!isAdded()){
                    return;
                }
                AddClipMutation.ClipAdd result = response.getData().clipAdd();
                if(result.err()!=null){
                    // replayRetryCount is shared by addClip and replayAddClip and counts both
                    // error results and network failures. Retries continue while it stays below 4.
                    // Once it reaches 4, a server error is shown to the user.
                    replayRetryCount++;
                    if(replayRetryCount < 4){
                        mLayPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initReCAPTCHA();
                            }
                        },2000);
                        return;
                    }
                    ErrorFragment errorFragment = result.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity,errorFragment);
                } else {
                    showClipShare(result.id());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // A network failure also uses up a retry. After the count reaches 4, no captcha is
                // shown and no message appears.
                replayRetryCount++;
                if(replayRetryCount < 4){
                    mLayPlayer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initReCAPTCHA();
                        }
                    },2000);
                }
            }
        },uiHandler);
        // The start and end times are sent as stored in mStartTime and mEndTime.
        AddClipMutation mutation = AddClipMutation.builder().streamer(clipStreamer)
                .permlink(clipPermlink).url(clipUrl).thumbnailUrl(clipImgUrl)
                .description(clipTitle).sendChat(clipSendChat).recaptchaToken(token)
                .startTime(mStartTime).endTime(mEndTime).build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(mutationCallback);
    }
    private void replayAddClip(String token) {
        ApolloCallback<ReplayAddClipMutation.Data> mutationCallback = new ApolloCallback<>(new ApolloCall.Callback<ReplayAddClipMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ReplayAddClipMutation.Data> response) {
                if (!isAdded()) return;
                ReplayAddClipMutation.ReplayClipAdd result = response.getData().replayClipAdd();
                if (result.err() != null) {
                    // This is the same shared counter as in addClip. Failures of either mutation
                    // add up toward the limit of 4.
                    replayRetryCount++;
                    if (replayRetryCount < 4) {
                        if (mLayPlayer != null) {
                            mLayPlayer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initReCAPTCHA();
                                }
                            }, 2000);
                        }
                        return;
                    }
                    ErrorFragment errorFragment = result.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity,errorFragment);
                } else {
                    showClipShare(result.id());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                replayRetryCount++;
                if (replayRetryCount < 4){
                    mLayPlayer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initReCAPTCHA();
                        }
                    }, 2000);
                }
            }
        }, uiHandler);
        ReplayAddClipMutation replayAddClipMutation = ReplayAddClipMutation.builder()
                .streamer(clipStreamer)
                .permlink(clipPermlink)
                .url(clipUrl)
                .thumbnailUrl(clipImgUrl)
                .description(clipTitle)
                .sendChat(clipSendChat)
                .recaptchaToken(token)
                .startTime(mStartTime)
                .endTime(mEndTime)
                .build();
        ApiClient.getApolloClient(mActivity).mutate(replayAddClipMutation).enqueue(mutationCallback);
    }

    private void showClipShare(String id) {
        if(post!= null) {
            UserBean userBean = UserUtil.getInstance().getUser();
            Bundle argument = new Bundle();
            argument.putString("id", id);
            // "clipper" is left out when no user is logged in.
            if (userBean != null) {
                argument.putString("clipper", userBean.getUsername());
            }
            argument.putString("previewURL", clipImgUrl);
            argument.putString("streamer", clipStreamer);
            // The "clipTitle" key carries the streamer's display name from post, not the clipTitle
            // field.
            argument.putString("clipTitle", post.user.displayname());
            ShareClipFragment shareClipFragment = new ShareClipFragment();
            shareClipFragment.setArguments(argument);
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(shareClipFragment, "Clip share").commitAllowingStateLoss();
        }
    }

    /**
     * This requires post, post.user and its subscription to be non-null.
     */
    private void showSubStreakFragment() {
        Bundle argument = new Bundle();
        SubStreakFragment subStreakFragment = new SubStreakFragment();
        argument.putString("streamer", post.user.username());
        argument.putInt("sub_streak", post.user.mySubscription().subStreak());
        subStreakFragment.setArguments(argument);
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(subStreakFragment, "Sub Streak").commitAllowingStateLoss();
    }

    /**
     * This always returns true, so DownloadFileTask always sets up JZMediaExoWithMedia3.
     */
    private boolean getBgPlayEnable() {
        return true;
    }

    private void hideChest() {

    }



    private void initHappyHour(String happyInfo) {

    }

    private void _lambda$initData$5(Resource resource) {

    }

    private void setHappyInfo() {
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_player;
    }

    public void refreshChatList(boolean isVisiableToUser) {

    }
    class PlayerNotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without this extra is ignored, whatever its action.
            String tag = intent.getStringExtra("io.daltador.fragment.PlayerFragment.Notification.buttonTag");
            if (tag == null) return;
            String action = intent.getAction();
            // Headset and Bluetooth handling applies only when the setting is "1". The default is
            // "3".
            String settingsType = SpUtil.getString("background_play_setting", "3");
            // player state 5 means playing
            if (TextUtils.equals(action, AudioManager.ACTION_HEADSET_PLUG) &&
                    settingsType.equals("1")) {
                if (intent.hasExtra("state")) {
                    // For ACTION_HEADSET_PLUG, state 0 means unplugged and 1 means plugged. The
                    // default 2 matches neither, so a missing value does nothing.
                    if (intent.getIntExtra("state", 2) == 0) {
                        // isHeadsetOn makes repeated broadcasts of the same state act only once.
                        if (isHeadsetOn) {
                            isHeadsetOn = false;
                            if (mPlayer != null && mPlayer.state == 5) {
                                // startButton toggles playback. The state check makes unplugging
                                // only pause and plugging only resume.
                                mPlayer.startButton.performClick();
                                changePlayState();
                            }
                        }
                    } else if (intent.getIntExtra("state", 2) == 1) {
                        if (!isHeadsetOn) {
                            isHeadsetOn = true;
                            if (mPlayer != null && mPlayer.state != 5) {
                                mPlayer.startButton.performClick();
                                changePlayState();
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED) &&
                    settingsType.equals("1")) {
                // The default -1 matches no case, so an intent without the extra changes nothing.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_DISCONNECTED:
                    case BluetoothAdapter.STATE_DISCONNECTING:
                        if (mPlayer != null && mPlayer.state == 5) {
                            mPlayer.startButton.performClick();
                            changePlayState();
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                    case BluetoothAdapter.STATE_ON:
                    case BluetoothAdapter.STATE_CONNECTING:
                    case BluetoothAdapter.STATE_CONNECTED:
                        if (mPlayer != null && mPlayer.state != 5) {
                            mPlayer.startButton.performClick();
                            changePlayState();
                        }
                        break;

                }
            }
        }

    }

    /**
     * This is static and holds only a WeakReference, so a running download does not keep the
     * fragment alive. onPostExecute gives up if the fragment was collected.
     */
    private static class DownloadFileTask extends AsyncTask<Void, Void, String> {
        private String urlStr;
        private WeakReference<PlayerFragment> fragmentReference;

        private DownloadFileTask(PlayerFragment playerFragment, String urlStr) {
            fragmentReference = new WeakReference<>(playerFragment);
            this.urlStr = urlStr;
        }

        @Override
        protected String doInBackground(Void... params) {
            String content = null;
            InputStream is = null;
            BufferedReader br = null;
            try {
                URL url = new URL(urlStr);
                HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // Connect and read each wait up to 60 s.
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(60000);
                // Any status of 400 or above returns null. onPostExecute treats that like empty
                // content and plays urlStr directly.
                if (conn.getResponseCode() >= 400) {
                    return null;
                } else {
                    is = conn.getInputStream();
                }
                br = new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuilder builder = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                    // Lines are rejoined with CRLF, including after the last one. For example,
                    // "a\nb" becomes "a\r\nb\r\n".
                    builder.append("\r\n");
                }
                content = builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return content;
        }

        @Override
        protected void onPostExecute(String streamContent) {
            LogUtil.d(streamContent + "result" + urlStr);
            PlayerFragment playerFragment = fragmentReference.get();
            // Playback setup needs both the player view and post. Without them, the downloaded
            // result is dropped.
            if (playerFragment == null || playerFragment.mPlayer == null || playerFragment.post == null)
                return;

            if (!TextUtils.isEmpty(streamContent)) {
                LinkedHashMap<String, String> urls = M3u8Parser.getInstance().parse(playerFragment.mActivity,streamContent);
                JZDataSource jzDataSource = new JZDataSource(urls, "");
                // The LinkedHashMap keeps the parser's order, so index 0 is the first URL the
                // parser produced.
                jzDataSource.currentUrlIndex = 0;
                jzDataSource.disPlayName = playerFragment.post.user.displayname();
                jzDataSource.title = playerFragment.post.title;
                jzDataSource.coverUrl = playerFragment.post.thumbnailUrl;
                jzDataSource.headerMap.put("key", "value");
                playerFragment.mPlayer.setUp(jzDataSource, 0,
                        playerFragment.getBgPlayEnable() ? JZMediaExoWithMedia3.class : JZMediaExo.class);
                // This stores the URL actually handed to the player: the first parsed entry here,
                // or urlStr in the fallback branch.
                SpUtil.putString("cureentM3u8", jzDataSource.getCurrentUrl().toString());
                if (playerFragment.isRerun && playerFragment.post != null) {
                    // startSecond is in seconds and the player expects milliseconds. For example,
                    // 90 becomes 90000.
                    playerFragment.mPlayer.seekToInAdvance = playerFragment.post.startSecond * 1000;
                }
            } else {
                playerFragment.mPlayer.setUp(urlStr, "",
                        playerFragment.post.user.displayname(), playerFragment.post.thumbnailUrl,
                        0, playerFragment.getBgPlayEnable() ? JZMediaExoWithMedia3.class : JZMediaExo.class);
                SpUtil.putString("cureentM3u8", urlStr);
            }

            // player state 5 means playing
            if(playerFragment.mPlayer.state!=5) {
                // Starting only when not already playing avoids restarting a stream that was set
                // up again while running.
                playerFragment.mPlayer.startVideo();
            }
            // Removing before posting keeps at most one pending run of the player's runnable, due
            // 30 s after the latest setup.
            playerFragment.mPlayer.mHandler.removeCallbacks(playerFragment.mPlayer.runnable);
            playerFragment.mPlayer.mHandler.postDelayed(playerFragment.mPlayer.runnable, 30000);
            playerFragment.getBgPlayEnable();
        }

    }
}
