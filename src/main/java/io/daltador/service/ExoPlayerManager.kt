/*
 * Keeps one lazily built SimpleExoPlayer that is shared by every caller. getPlayer builds it on
 * first use, with adaptive track selection and default renderers and load control, and returns the
 * same instance on each later call. releasePlayer frees that player and clears the reference, so
 * the next getPlayer builds a fresh one.
 */
package io.daltador.service

import android.content.Context

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelector

object ExoPlayerManager {
    private var exoPlayer: SimpleExoPlayer? = null

    @JvmStatic
    fun getPlayer(context: Context): SimpleExoPlayer {
        if (exoPlayer == null) {
            // Only the context from the call that builds the player is used; contexts passed to
            // later calls are ignored.
            val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
            val renderersFactory: RenderersFactory = DefaultRenderersFactory(context)
            val trackSelector: TrackSelector = DefaultTrackSelector(context, trackSelectionFactory)
            val loadControl: LoadControl = DefaultLoadControl()
            exoPlayer = SimpleExoPlayer.Builder(context, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build()
        }
        return exoPlayer!!
    }

    @JvmStatic
    fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer = null
    }
}
