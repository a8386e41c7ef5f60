// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): opens a crop session. Nothing is cropped through it, so it holds nothing to free.
package com.aliyun.svideosdk.crop.impl;

import android.content.Context;

import com.aliyun.svideosdk.crop.AliyunICrop;

public final class AliyunCropCreator {
    private AliyunCropCreator() {
    }

    public static AliyunICrop createCropInstance(Context context) {
        return () -> {
            // no native crop engine was started, so there is nothing to free
        };
    }
}
