// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), which is not served and
// decodes with MediaCodec on a device: the description of an animation file.
package com.tencent.qgame.animplayer;

public class AnimConfig {
}
