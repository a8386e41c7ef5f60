// Stand-in for the Qiniu streaming SDK (com.qiniu.pili.droid.streaming, PLDroidMediaStreaming),
// which is not served (a native camera/RTMP SDK): the camera preview settings the app names. The
// camera itself is a device: nothing is captured.
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {
    /**
     * The SDK also has SMALL and LARGE levels and RATIO_4_3, which are absent here.
     */
    public enum PREVIEW_SIZE_LEVEL { MEDIUM }

    public enum PREVIEW_SIZE_RATIO { RATIO_16_9 }

    public enum CAMERA_FACING_ID { CAMERA_FACING_BACK, CAMERA_FACING_FRONT }

    boolean front;
    PREVIEW_SIZE_LEVEL sizeLevel;
    PREVIEW_SIZE_RATIO sizeRatio;

    public CameraStreamingSetting setCameraFacingId(CAMERA_FACING_ID id) {
        front = id == CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        sizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        sizeRatio = ratio;
        return this;
    }
}
