/*
 * Pairs an int resource id with a streamer flag, both set by the constructor.
 */
package io.daltador.bean.active;

public class TopListAvatarFrameInfo {

    public int resId;
    public boolean isStreamer;

    public TopListAvatarFrameInfo(int id, boolean isStr) {
        resId = id;
        isStreamer = isStr;
    }
}
