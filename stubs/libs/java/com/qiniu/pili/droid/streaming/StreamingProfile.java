// Stand-in for the Qiniu streaming SDK (com.qiniu.pili.droid.streaming, PLDroidMediaStreaming),
// which is not served (a native camera/RTMP SDK): the encoding settings the app names, in the
// SDK's order (the app takes YuvFilterMode by position).
package com.qiniu.pili.droid.streaming;

public class StreamingProfile {
    public enum BitrateAdjustMode { Auto }

    public enum YuvFilterMode { None, Linear }

    public enum H264Profile { BASELINE, HIGH }
}
