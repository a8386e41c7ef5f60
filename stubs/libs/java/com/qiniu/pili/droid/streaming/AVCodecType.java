// Stand-in for the Qiniu streaming SDK (com.qiniu.pili.droid.streaming, PLDroidMediaStreaming),
// which is not served (a native camera/RTMP SDK): the encoder choices the app names.
package com.qiniu.pili.droid.streaming;

/**
 * Software codec values are absent here.
 */
public enum AVCodecType {
    HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC,
    HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC,
    HW_AUDIO_CODEC
}
