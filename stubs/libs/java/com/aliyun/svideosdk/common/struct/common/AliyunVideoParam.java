// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): the size of the composed video and how clips are fitted into it.
package com.aliyun.svideosdk.common.struct.common;

public class AliyunVideoParam {
    private final int outputWidth;
    private final int outputHeight;
    private final VideoDisplayMode scaleMode;

    private AliyunVideoParam(Builder builder) {
        outputWidth = builder.outputWidth;
        outputHeight = builder.outputHeight;
        scaleMode = builder.scaleMode;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public static class Builder {
        private int outputWidth;
        private int outputHeight;
        private VideoDisplayMode scaleMode = VideoDisplayMode.SCALE;

        public Builder outputWidth(int outputWidth) {
            this.outputWidth = outputWidth;
            return this;
        }

        public Builder outputHeight(int outputHeight) {
            this.outputHeight = outputHeight;
            return this;
        }

        public Builder scaleMode(VideoDisplayMode scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        public AliyunVideoParam build() {
            return new AliyunVideoParam(this);
        }
    }
}
