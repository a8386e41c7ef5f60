/*
 * Pairs a stream list fragment with an avatar frame value and an isStreamer flag, all set by the
 * constructor.
 */
package io.daltador.bean;

import go.daltador.fragment.StreamListFragment;

public class HomeLIstItemBean {

    public StreamListFragment streamListFragmen;
    public int avatarFrame;
    public boolean isStreamer;

    public HomeLIstItemBean(StreamListFragment streamListFragmen, int avatarFrame,boolean isStreamer) {
        this.streamListFragmen = streamListFragmen;
        this.avatarFrame = avatarFrame;

        this.isStreamer = isStreamer;
    }

}
