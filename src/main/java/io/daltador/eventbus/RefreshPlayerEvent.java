/*
 * Wraps an ExoPlayer reference, holding the same instance the caller passed.
 */
package io.daltador.eventbus;

import androidx.media3.exoplayer.ExoPlayer;

public class RefreshPlayerEvent {

    public ExoPlayer player;

    public RefreshPlayerEvent(ExoPlayer player) {
        this.player = player;
    }
}
