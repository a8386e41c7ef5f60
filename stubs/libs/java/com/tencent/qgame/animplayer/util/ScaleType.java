// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), which is not served and
// decodes with MediaCodec on a device: how the animation is fitted into the view.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_CENTER,
    CENTER_CROP
}
