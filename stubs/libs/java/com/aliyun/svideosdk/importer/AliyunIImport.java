// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): gathers clips into a project.
package com.aliyun.svideosdk.importer;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;

public interface AliyunIImport {
    void setVideoParam(AliyunVideoParam param);

    int addMediaClip(AliyunClip clip);

    String generateProjectConfigure();

    void release();
}
