// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): a range of a video file, in milliseconds.
package com.aliyun.svideosdk.common.struct.common;

public class AliyunVideoClip extends AliyunClip {
    private final long startTime;
    private final long endTime;

    private AliyunVideoClip(Builder builder) {
        super(builder.source);
        startTime = builder.startTime;
        endTime = builder.endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public static class Builder {
        private String source;
        private long startTime;
        private long endTime;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder startTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public AliyunVideoClip build() {
            return new AliyunVideoClip(this);
        }
    }
}
