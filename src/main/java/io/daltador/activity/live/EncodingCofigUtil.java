/*
 * Builds live-streaming settings for the Pili streaming SDK from the "qualitys" choice saved in
 * SpUtil, which defaults to "720P". buildEncodingConfig picks the codec, size, frame rate, bitrate
 * and H.264 profile for that choice. buildCameraConfig returns a fixed camera setup.
 * buildStreamingProfile turns an EncodingConfig into the SDK's StreamingProfile for a publish URL.
 */
package io.daltador.activity.live;

import android.hardware.Camera;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;

import io.daltador.live.pushFlow.CameraConfig;
import io.daltador.live.pushFlow.EncodingConfig;
import io.daltador.util.SpUtil;

import java.net.URISyntaxException;

public class EncodingCofigUtil {


    public static EncodingConfig buildEncodingConfig(boolean isYuvImportEnabled) {
        EncodingConfig encodingConfig = new EncodingConfig();
        encodingConfig.mIsAudioOnly = false;
        // Enabling YUV import selects the codec that takes YUV frames; otherwise the video encoder
        // reads from a surface. Both choices use hardware audio.
        Boolean isSurfaceInputEnabled=!isYuvImportEnabled;

        // mIsAudioOnly was just set to false, so neither the audio-only codec branch nor the
        // skipping of the video settings is reached.
        if (!encodingConfig.mIsAudioOnly) {
            if (isSurfaceInputEnabled) {
                encodingConfig.mCodecType = AVCodecType.HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC;
            } else {
                encodingConfig.mCodecType = AVCodecType.HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC;
            }
        } else {
            encodingConfig.mCodecType = AVCodecType.HW_AUDIO_CODEC;
        }

        if (!encodingConfig.mIsAudioOnly) {

            encodingConfig.mIsVideoQualityPreset = false;
            // With the preset off, buildStreamingProfile uses the custom fps, bitrate and profile
            // set below instead of a preset.
            if (encodingConfig.mIsVideoQualityPreset) {
                encodingConfig.mVideoQualityPreset = 10;
            }

            encodingConfig.mIsVideoSizePreset = false;
            // "720P" gives 1280x720, "480P" gives 960x540, and any other stored value gives
            // 640x360.
            encodingConfig.mVideoSizeCustomWidth =((String)SpUtil.get("qualitys","720P")).equals("720P")?1280:(((String)SpUtil.get("qualitys","720P")).equals("480P")?960:640);
            encodingConfig.mVideoSizeCustomHeight = ((String)SpUtil.get("qualitys","720P")).equals("720P")?720:(((String)SpUtil.get("qualitys","720P")).equals("480P")?540:360);

            // Landscape: buildStreamingProfile maps false to LAND.
            encodingConfig.mVideoOrientationPortrait = false;

            encodingConfig.mVideoRateControlQuality = true;
            encodingConfig.mBitrateAdjustMode = StreamingProfile.BitrateAdjustMode.Auto;
            // Adaptive range in kbps; buildStreamingProfile multiplies by 1024, giving 819200 to
            // 1536000 bps.
            encodingConfig.mAdaptiveBitrateMin = 800;
            encodingConfig.mAdaptiveBitrateMax = 1500;

            encodingConfig.mVideoFPSControl = true;

            // The SDK's YuvFilterMode enum is indexed by position, taking its second constant.
            encodingConfig.mYuvFilterMode = StreamingProfile.YuvFilterMode.values()[1];

            encodingConfig.mIsWatermarkEnabled = false;
            encodingConfig.mIsPictureStreamingEnabled = false;
        }

        encodingConfig.mIsAudioQualityPreset = true;
        if (encodingConfig.mIsAudioQualityPreset) {
            encodingConfig.mAudioQualityPreset = 10;
        }

        // 720P and 480P use 20 fps with a key-frame interval of 20; any other value uses 15 and
        // 15.
        encodingConfig.mVideoQualityCustomFPS = ((String)SpUtil.get("qualitys","720P")).equals("720P")||((String)SpUtil.get("qualitys","720P")).equals("480P")?20:15;
        encodingConfig.mVideoQualityCustomMaxKeyFrameInterval = ((String)SpUtil.get("qualitys","720P")).equals("720P")||((String)SpUtil.get("qualitys","720P")).equals("480P")?20:15;
        // In kbps: 1800 for 720P, 1200 for 480P and 800 otherwise. Only 720P gets the HIGH H.264
        // profile.
        encodingConfig.mVideoQualityCustomBitrate = ((String)SpUtil.get("qualitys","720P")).equals("720P")?1800:(((String)SpUtil.get("qualitys","720P")).equals("480P")?1200:800);
        encodingConfig.mVideoQualityCustomProfile = ((String)SpUtil.get("qualitys","720P")).equals("720P")? StreamingProfile.H264Profile.HIGH:(((String)SpUtil.get("qualitys","720P")).equals("480P")? StreamingProfile.H264Profile.BASELINE: StreamingProfile.H264Profile.BASELINE);

        return encodingConfig;
    }

    /**
     * Front camera, medium 16:9 preview, auto and continuous focus, the SDK's own face beauty
     * rather than a custom one, and no mirroring of the preview or the encoded video.
     */
    public static  CameraConfig buildCameraConfig() {
        CameraConfig cameraConfig = new CameraConfig();
        cameraConfig.mFrontFacing = true;

        cameraConfig.mSizeLevel = CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM;
        cameraConfig.mSizeRatio = CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9;

        cameraConfig.mFocusMode = Camera.Parameters.FOCUS_MODE_AUTO;

        cameraConfig.mIsFaceBeautyEnabled = true;

        cameraConfig.mIsCustomFaceBeauty = false;

        cameraConfig.mContinuousAutoFocus = true;
        cameraConfig.mPreviewMirror = false;
        cameraConfig.mEncodingMirror = false;


        return cameraConfig;
    }

    /**
     * The streaming SDK's profile for a broadcast to publishUrl: the video preset (or the custom
     * frame rate, bitrate and profile), the audio preset, the custom size and orientation, and the
     * bitrate range, which the SDK takes in bps.
     */
    public static StreamingProfile buildStreamingProfile(EncodingConfig config, String publishUrl) throws URISyntaxException {
        StreamingProfile profile = new StreamingProfile().setPublishUrl(publishUrl);
        if (config.mIsVideoQualityPreset) {
            profile.setVideoQuality(config.mVideoQualityPreset);
        } else {
            // Converts the custom bitrate from kbps to bps, so 720P's 1800 becomes 1843200.
            profile.setVideoProfile(new StreamingProfile.VideoProfile(config.mVideoQualityCustomFPS, config.mVideoQualityCustomBitrate * 1024,
                    config.mVideoQualityCustomMaxKeyFrameInterval, config.mVideoQualityCustomProfile));
        }
        if (config.mIsAudioQualityPreset) {
            profile.setAudioQuality(config.mAudioQualityPreset);
        }
        // Size, orientation, adaptive range, fps control and YUV filter are applied whether or not
        // a video quality preset was used.
        return profile.setPreferredVideoEncodingSize(config.mVideoSizeCustomWidth, config.mVideoSizeCustomHeight)
                .setEncodingOrientation(config.mVideoOrientationPortrait ? StreamingProfile.ENCODING_ORIENTATION.PORT : StreamingProfile.ENCODING_ORIENTATION.LAND)
                .setBitrateAdjustMode(config.mBitrateAdjustMode)
                .setVideoAdaptiveBitrateRange(config.mAdaptiveBitrateMin * 1024, config.mAdaptiveBitrateMax * 1024)
                .setFpsControllerEnable(config.mVideoFPSControl)
                .setYuvFilterMode(config.mYuvFilterMode);
    }
}
