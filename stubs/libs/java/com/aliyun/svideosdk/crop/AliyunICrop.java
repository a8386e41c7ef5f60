// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): a crop session; the app only opens and disposes of one.
package com.aliyun.svideosdk.crop;

public interface AliyunICrop {
    void dispose();
}
