// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), which is not served and
// decodes with MediaCodec on a device: told how playing an animation goes.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
