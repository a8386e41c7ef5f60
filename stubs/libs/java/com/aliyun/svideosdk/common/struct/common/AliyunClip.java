// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): one clip of a project, a video range or a still image.
package com.aliyun.svideosdk.common.struct.common;

public abstract class AliyunClip {
    final String source;

    AliyunClip(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
