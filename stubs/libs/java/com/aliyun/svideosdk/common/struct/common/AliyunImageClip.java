// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): a still image shown for a time, in milliseconds.
package com.aliyun.svideosdk.common.struct.common;

public class AliyunImageClip extends AliyunClip {
    private final int duration;

    private AliyunImageClip(Builder builder) {
        super(builder.source);
        duration = builder.duration;
    }

    public int getDuration() {
        return duration;
    }

    public static class Builder {
        private String source;
        private int duration;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public AliyunImageClip build() {
            return new AliyunImageClip(this);
        }
    }
}
