/*
 * Subclass of JZMediaExoWithMedia3 with no added behaviour; its constructor only passes the Jzvd
 * on.
 */
package io.daltador.player;

import cn.jzvd.Jzvd;

/**
 * The same ExoPlayer HLS engine as JZMediaExoWithMedia3, under the name the stream manager uses.
 */
public class JZMediaExo2 extends JZMediaExoWithMedia3 {
    public JZMediaExo2(Jzvd jzvd) {
        super(jzvd);
    }
}
