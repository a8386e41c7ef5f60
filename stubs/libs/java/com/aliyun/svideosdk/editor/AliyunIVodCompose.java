// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): renders a project into a video file.
package com.aliyun.svideosdk.editor;

import android.content.Context;

public interface AliyunIVodCompose {
    int init(Context context);

    int compose(String configPath, String outputPath, AliyunIComposeCallBack callback);

    int release();
}
