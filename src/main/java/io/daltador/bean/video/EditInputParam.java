/*
 * Builder collects the values and generateVideoParam turns them into the SDK's output settings,
 * reading only ratio and scaleMode; the clip list and the three flags are carried for callers.
 * Width is fixed and height follows from ratio, so any ratio other than the two named ones gives
 * the tallest output.
 */
package io.daltador.bean.video;

import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

import java.util.ArrayList;
import java.util.List;

/**
 * What the video editor is opened with: the clips, the output aspect ratio and how the clips are
 * fitted into it.
 */
public class EditInputParam {
    /** ratio values: 3:4, 1:1 and 9:16 (any other). */
    private static final int RATIO_3_4 = 0;
    private static final int RATIO_1_1 = 1;
    private static final int OUTPUT_WIDTH = 720;

    public List<MediaInfo> mediaInfos;
    public int ratio;
    public VideoDisplayMode scaleMode;
    public boolean hasTailAnimation;
    public boolean canReplaceMusic;
    public boolean hasWaterMark;

    /** Output of OUTPUT_WIDTH pixels wide in the chosen ratio, e.g. 9:16 gives 720x1280. */
    public AliyunVideoParam generateVideoParam() {
        // Integer arithmetic, exact for these: ratio 0 gives 720 * 4 / 3 = 960, so 720x960, and
        // ratio 1 gives 720x720.
        int height = ratio == RATIO_3_4 ? OUTPUT_WIDTH * 4 / 3 : ratio == RATIO_1_1 ? OUTPUT_WIDTH : OUTPUT_WIDTH * 16 / 9;
        return new AliyunVideoParam.Builder()
                .scaleMode(scaleMode)
                .outputWidth(OUTPUT_WIDTH)
                .outputHeight(height)
                .build();
    }

    /**
     * build hands back the instance it has been filling, not a copy, so a setter called after
     * build changes the object already returned.
     */
    public static class Builder {
        private final EditInputParam param = new EditInputParam();

        public Builder setRatio(int ratio) {
            param.ratio = ratio;
            return this;
        }

        public Builder setScaleMode(VideoDisplayMode scaleMode) {
            param.scaleMode = scaleMode;
            return this;
        }

        public Builder addMediaInfos(List<MediaInfo> mediaInfos) {
            // The list is created on first use, so mediaInfos stays null if this is never called;
            // repeated calls append in order, and a null argument makes addAll throw
            // NullPointerException.
            if (param.mediaInfos == null) {
                param.mediaInfos = new ArrayList<>();
            }
            param.mediaInfos.addAll(mediaInfos);
            return this;
        }

        public Builder setHasTailAnimation(boolean hasTailAnimation) {
            param.hasTailAnimation = hasTailAnimation;
            return this;
        }

        public Builder setCanReplaceMusic(boolean canReplaceMusic) {
            param.canReplaceMusic = canReplaceMusic;
            return this;
        }

        public Builder setHasWaterMark(boolean hasWaterMark) {
            param.hasWaterMark = hasWaterMark;
            return this;
        }

        public EditInputParam build() {
            return param;
        }
    }
}
