/*
 * Adapts a Media3 ExoPlayer to the Jzvd player view so the view can play HLS streams. prepare
 * tears down any earlier playback, builds an HLS source whose HTTP requests carry fixed Referer
 * and User-Agent headers, takes the shared player from ExoPlayerManager, and binds it to the
 * view's texture surface. Player callbacks arrive through the Player.Listener methods and are
 * re-posted on handler to update the view (state, size, errors, buffer progress). The first
 * surface texture that becomes available starts prepare, and release stops the player and quits
 * both handler threads.
 */
package io.daltador.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.daltador.DaltaDorApp;
import io.daltador.customview.CustomDefaultHttpDataSourceMedia3;
import io.daltador.eventbus.RefreshPlayerEvent;
import io.daltador.service.ExoPlayerManager;
import io.daltador.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JZMediaExoWithMedia3 extends JZMediaInterface implements Player.Listener {
    private String TAG = "JZMediaExo";
    private ExoPlayer simpleExoPlayer;
    /**
     * Last position passed on by seekTo, so repeated requests for the same time are dropped.
     */
    private long previousSeek = 0;
    /**
     * The buffer-progress poller created in prepare; also used as the token for removeCallbacks.
     */
    private Runnable callback;
    private long bufferStart;
    private long bufferEnd;
    /**
     * Handed to the HTTP data source factory in prepare and quit in release.
     */
    HandlerThread handlerThread;
    public JZMediaExoWithMedia3(Jzvd jzvd) {
        super(jzvd);
    }


    @Override
    public void start() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void prepare() {
        Log.e(TAG, "prepare");
        Context context = DaltaDorApp.getContext();
        // Ends any earlier playback first; on the very first call the player is still null, so
        // release does nothing.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Bound to the looper of the thread calling prepare; every listener callback re-posts view
        // updates through it.
        handler = new Handler();
        handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DataSource.Factory dataFactory = ExoUtils.INSTANCE.getDataSourceFactory();
        // With no URL there is nothing to play: the method returns after the threads are started
        // but before any player is taken.
        if (jzvd.jzDataSource.getCurrentUrl() == null) {
            return;
        }
        String lastUrl = jzvd.jzDataSource.getCurrentUrl().toString();
        Log.d(TAG, "prepare: " + lastUrl);

        String ua;
        // The User-Agent names the device maker, model, OS release and app version; if building it
        // throws, the exception goes to Crashlytics and a fixed string is used instead.
        try {
            ua = "Mozilla/5.0 (Android; " + Build.MANUFACTURER + " " + Build.MODEL + ")"
                    + " Android/" + Build.VERSION.RELEASE + " version/" + Utils.getVersionName();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ua = "Mozilla/5.0 (Android; Xiaomi M2012K11AC) Android/13 version/1.17.30";
        }

        Map<String, String> map = new HashMap<>();
        map.put("Referer", "https://daltador.tv/");
        map.put("User-Agent", ua);

        CustomDefaultHttpDataSourceMedia3.Factory factory = new CustomDefaultHttpDataSourceMedia3.Factory()
                .setDefaultRequestProperties(map)
                .setHandlerThread(handlerThread);

        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(factory)
                .createMediaSource(new MediaItem.Builder()
                        .setUri(lastUrl)
                        .setMediaMetadata(new MediaMetadata.Builder()
                                .setArtist(jzvd.jzDataSource.disPlayName)
                                .setTitle(jzvd.jzDataSource.title)
                                .setArtworkUri(Uri.parse( jzvd.jzDataSource.coverUrl))
                                .build())
                        .build());

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);

        // The player comes from ExoPlayerManager and is announced with RefreshPlayerEvent before
        // this class attaches its listener and media source.
        simpleExoPlayer = ExoPlayerManager.getPlayer(context);
        EventBus.getDefault().post(new RefreshPlayerEvent(simpleExoPlayer));
        Log.e(TAG, "URL Link = " + lastUrl);

        try {
            simpleExoPlayer.addListener(this);

            // Looping sources repeat the single item endlessly; others stop at the end and reach
            // STATE_ENDED.
            if (jzvd.jzDataSource.looping) {
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else {
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
            simpleExoPlayer.setMediaSource(hlsMediaSource);
            simpleExoPlayer.prepare();
            simpleExoPlayer.setPlayWhenReady(true);
            callback = new onBufferingUpdate();


            // Draws video into the view's TextureView by wrapping its SurfaceTexture in a new
            // Surface.
            simpleExoPlayer.setVideoSurface(new Surface(jzvd.textureView.getSurfaceTexture()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Polls the buffered percentage every 300 ms while it is below 100 and pushes it to the view:
     * at 40 it reports 40 and reschedules itself, and at 100 it reports 100 and removes any
     * pending run.
     */
    private class onBufferingUpdate implements Runnable {
        @Override
        public void run() {
            if (simpleExoPlayer != null) {
                int percent = simpleExoPlayer.getBufferedPercentage();
                handler.post(() -> jzvd.setBufferProgress(percent));
                if (percent < 100) {
                    handler.postDelayed(callback, 300);
                } else {
                    handler.removeCallbacks(callback);
                }
            }
        }
    }


    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        handler.post(() -> jzvd.onVideoSizeChanged(videoSize.width,videoSize.height));
    }

    @Override
    public void onRenderedFirstFrame() {
        Log.e(TAG, "onRenderedFirstFrame");

    }


    @Override
    public void pause() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag, so it is true while buffering with playback requested,
        // not only while frames advance.
        return simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer == null) return;
        // Seeking twice to 5000 issues one player seek; the time is also stored in
        // jzvd.seekToInAdvance.
        if (time != previousSeek) {
            simpleExoPlayer.seekTo(time);
            previousSeek = time;
            jzvd.seekToInAdvance = time;
        }
    }

    @Override
    public void release() {
        // Runs only when the media handler, its thread and a player all exist.
        if (mMediaHandler != null && mMediaHandlerThread != null && simpleExoPlayer != null) {
            // The runnable is built and then run at once on the calling thread, not posted.
            // Listener removal and stopping the poller come before stop so no further callbacks
            // reach the view during teardown.
            Runnable runnable = () -> {
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.removeListener(JZMediaExoWithMedia3.this);
                    handler.removeCallbacks(callback);
                    simpleExoPlayer.stop();
                    ExoPlayerManager.releasePlayer();
                    mMediaHandlerThread.quit();
                    if(handlerThread != null) {
                        handlerThread.quit();
                    }
                }
            };
            runnable.run();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (simpleExoPlayer != null) {
            return simpleExoPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (simpleExoPlayer != null) {
            return simpleExoPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // ExoPlayer takes a single volume for all channels, so the second call, with rightVolume,
        // is the value that stays.
        simpleExoPlayer.setVolume(leftVolume);
        simpleExoPlayer.setVolume(rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        // A pitch of 1 keeps the original pitch while only the speed changes.
        PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1f);
        simpleExoPlayer.setPlaybackParameters(playbackParameters);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.e(TAG, "onLoadingChanged");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Logs the state, the play-when-ready flag and this instance's identity hash, which tells
        // apart adapters sharing the one player.
        Log.e(TAG, "onPlayerStateChanged" + playbackState + "/ready=" + playWhenReady + System.identityHashCode(this));
        handler.post(() -> {
            switch (playbackState) {
                // Buffering starts the progress poller on handler.
                case Player.STATE_BUFFERING:
                    handler.post(callback);
                    break;
                case Player.STATE_READY:
                    // Ready while paused is not reported; the view is told it is playing only when
                    // play-when-ready is set.
                    if (playWhenReady) {
                        jzvd.onStatePlaying();
                    }
                    break;
                case Player.STATE_ENDED:
                    jzvd.onCompletion();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        Log.e(TAG, "onPlayerError" + error);
        // Every playback error reaches the view as the same fixed code pair, whatever its cause.
        handler.post(() -> jzvd.onError(1000, 1000));
    }


    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is kept in SAVED_SURFACE and starts prepare; later textures are
        // swapped on the view for the saved one so the video keeps drawing into the surface the
        // player already uses.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, so the saved
        // texture stays usable after the view detaches.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
