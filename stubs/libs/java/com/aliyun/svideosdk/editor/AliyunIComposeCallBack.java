// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): told how composing goes (progress 0 to 100).
package com.aliyun.svideosdk.editor;

public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
