// Stand-in for the Qiniu streaming SDK (com.qiniu.pili.droid.streaming, PLDroidMediaStreaming),
// which is not served (a native camera/RTMP SDK): the camera preview settings the app names.
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {
    public enum PREVIEW_SIZE_LEVEL { MEDIUM }

    public enum PREVIEW_SIZE_RATIO { RATIO_16_9 }
}
