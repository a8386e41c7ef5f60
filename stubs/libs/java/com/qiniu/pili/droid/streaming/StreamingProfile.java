// Stand-in for the Qiniu streaming SDK (com.qiniu.pili.droid.streaming, PLDroidMediaStreaming),
// which is not served (a native camera/RTMP SDK): the encoding settings the app names, in the
// SDK's order (the app takes YuvFilterMode by position), and the publish address they go to.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {
    public enum BitrateAdjustMode { Auto }

    public enum YuvFilterMode { None, Linear }

    public enum H264Profile { BASELINE, HIGH }

    public enum ENCODING_ORIENTATION { PORT, LAND }

    public static class VideoProfile {
        final int fps, bitrate, maxKeyFrameInterval;
        final H264Profile profile;

        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, H264Profile profile) {
            this.fps = fps;
            this.bitrate = bitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
            this.profile = profile;
        }
    }

    String publishUrl;
    int videoQuality = -1, audioQuality = -1, width, height, bitrateMin, bitrateMax;
    VideoProfile videoProfile;
    ENCODING_ORIENTATION orientation = ENCODING_ORIENTATION.PORT;
    BitrateAdjustMode bitrateAdjustMode;
    boolean fpsControl;
    YuvFilterMode yuvFilterMode;

    /** An rtmp:// address: the ingest host and the stream key. */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        if (!"rtmp".equals(new URI(url).getScheme())) throw new URISyntaxException(url, "not an rtmp address");
        publishUrl = url;
        return this;
    }

    public StreamingProfile setVideoQuality(int preset) {
        videoQuality = preset;
        return this;
    }

    public StreamingProfile setVideoProfile(VideoProfile profile) {
        videoProfile = profile;
        return this;
    }

    public StreamingProfile setAudioQuality(int preset) {
        audioQuality = preset;
        return this;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        this.orientation = orientation;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        bitrateAdjustMode = mode;
        return this;
    }

    /** In bps. */
    public StreamingProfile setVideoAdaptiveBitrateRange(int min, int max) {
        bitrateMin = min;
        bitrateMax = max;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        fpsControl = enable;
        return this;
    }

    public StreamingProfile setYuvFilterMode(YuvFilterMode mode) {
        yuvFilterMode = mode;
        return this;
    }

    /** The stream's metadata as a publisher announces it to the ingest (onMetaData), as a query. */
    String metaData() {
        String meta = "width=" + width + "&height=" + height + "&orientation=" + orientation + "&videoQuality=" + videoQuality
                + "&audioQuality=" + audioQuality + "&bitrateAdjust=" + bitrateAdjustMode + "&bitrateMin=" + bitrateMin
                + "&bitrateMax=" + bitrateMax + "&fpsControl=" + fpsControl + "&yuvFilter=" + yuvFilterMode;
        return videoProfile == null ? meta : meta + "&fps=" + videoProfile.fps + "&bitrate=" + videoProfile.bitrate
                + "&keyFrameInterval=" + videoProfile.maxKeyFrameInterval + "&profile=" + videoProfile.profile;
    }
}
