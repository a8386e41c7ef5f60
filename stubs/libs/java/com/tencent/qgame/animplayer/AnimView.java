// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), which is not served and
// decodes with MediaCodec on a device. Video decoding is a device here: the view plays the file's
// length (read with MediaMetadataRetriever) without drawing frames, telling its listener when it
// starts and completes, or that the file could not be opened.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.io.IOException;

public class AnimView extends FrameLayout {
    private static final int REASON_FILE_NOT_EXIST = 10007;
    private static final int REASON_DEMUXER = 10001;

    private IAnimListener animListener;
    private boolean running;
    private boolean mute;
    private float volume = 1f;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private final Runnable complete = () -> {
        running = false;
        if (animListener != null) {
            animListener.onVideoComplete();
            animListener.onVideoDestroy();
        }
    };

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        if (!file.canRead()) {
            fail(REASON_FILE_NOT_EXIST, "file not exist: " + file);
            return;
        }
        long duration;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = value == null ? 0 : Long.parseLong(value);
        } catch (IOException | RuntimeException unreadable) {
            fail(REASON_DEMUXER, "cannot read " + file + ": " + unreadable);
            return;
        }
        running = true;
        if (animListener != null) {
            animListener.onVideoStart();
        }
        removeCallbacks(complete);
        postDelayed(complete, duration);
    }

    private void fail(int errorType, String message) {
        post(() -> {
            if (animListener != null) {
                animListener.onFailed(errorType, message);
            }
        });
    }

    public void stopPlay() {
        removeCallbacks(complete);
        running = false;
    }
}
