/*
 * Plain holder of camera settings for a broadcast: every field is public and mutable. The booleans
 * start false, and the enum and string fields start null until something fills them.
 */
package io.daltador.live.pushFlow;

import com.qiniu.pili.droid.streaming.CameraStreamingSetting;

/**
 * Camera settings for a camera broadcast, filled by EncodingCofigUtil.buildCameraConfig.
 */
public class CameraConfig {
    public boolean mFrontFacing;
    public CameraStreamingSetting.PREVIEW_SIZE_LEVEL mSizeLevel;
    public CameraStreamingSetting.PREVIEW_SIZE_RATIO mSizeRatio;
    public String mFocusMode;
    public boolean mIsFaceBeautyEnabled;
    public boolean mIsCustomFaceBeauty;
    public boolean mContinuousAutoFocus;
    public boolean mPreviewMirror;
    public boolean mEncodingMirror;
}
