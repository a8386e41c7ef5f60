/*
 * Subclass of JZMediaExoWithMedia3 that adds no behaviour and only forwards the Jzvd player.
 */
package io.daltador.player;

import cn.jzvd.Jzvd;

/**
 * The same ExoPlayer HLS engine as JZMediaExoWithMedia3, under the name replays and the
 * non-background player use.
 */
public class JZMediaExo extends JZMediaExoWithMedia3 {
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
