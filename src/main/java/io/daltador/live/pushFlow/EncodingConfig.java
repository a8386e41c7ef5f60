/*
 * Plain holder of encoder settings, with public mutable fields and no logic. The fields come in
 * groups: audio-only and codec, video quality, video size and orientation, rate control and
 * filtering, overlays, and audio quality. Ints start at 0, booleans at false and the enum fields
 * at null until they are set.
 */
package io.daltador.live.pushFlow;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.StreamingProfile;

/**
 * Encoder settings for a broadcast, filled by EncodingCofigUtil.buildEncodingConfig. Sizes are in
 * pixels, bitrates in kbps.
 */
public class EncodingConfig {
    public boolean mIsAudioOnly;
    public AVCodecType mCodecType;

    public boolean mIsVideoQualityPreset;
    public int mVideoQualityPreset;
    public int mVideoQualityCustomFPS;
    public int mVideoQualityCustomBitrate;
    public int mVideoQualityCustomMaxKeyFrameInterval;
    public StreamingProfile.H264Profile mVideoQualityCustomProfile;

    public boolean mIsVideoSizePreset;
    public int mVideoSizeCustomWidth;
    public int mVideoSizeCustomHeight;
    public boolean mVideoOrientationPortrait;

    public boolean mVideoRateControlQuality;
    public StreamingProfile.BitrateAdjustMode mBitrateAdjustMode;
    public int mAdaptiveBitrateMin;
    public int mAdaptiveBitrateMax;
    public boolean mVideoFPSControl;
    public StreamingProfile.YuvFilterMode mYuvFilterMode;

    public boolean mIsWatermarkEnabled;
    public boolean mIsPictureStreamingEnabled;

    public boolean mIsAudioQualityPreset;
    public int mAudioQualityPreset;
}
