/*
 * Runs a Media3 session service. onCreate takes the shared player from ExoPlayerManager, wraps it
 * in a ForwardingPlayer and builds a MediaSession that opens MainActivity and can resume from a
 * saved stream URI. A RefreshPlayerEvent on the EventBus moves the session onto a new player, and
 * a next command on the wrapper is turned into a PlayNextStramEvent. When AppBusinessUtil's device
 * check passes, the service only posts a bare foreground notification and stops itself. onDestroy
 * stops and releases the shared player and the session.
 */
package io.daltador.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import androidx.media3.session.MediaSessionService

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.eventbus.PlayNextStramEvent
import io.daltador.eventbus.RefreshPlayerEvent
import io.daltador.util.AppBusinessUtil
import io.daltador.util.SpUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Media3PlaybackService : MediaSessionService() {

    /**
     * The player currently behind the session; it is replaced on each RefreshPlayerEvent and
     * becomes null after an event that carries no player.
     */
    private var exoPlayer: ExoPlayer? = null
    private var mediaSession: MediaSession? = null
    /**
     * This is a main-dispatcher scope, and it completes the playback-resumption future after the
     * callback has already returned.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun createMinimalNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "media3playbackservice_channel_id"
            val name = "Media3playbackservice Channel"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel =
                NotificationChannel(channelId, name, importance)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        // The channel id must match the one created above so the notification can post on API 26
        // and later; on older versions NotificationCompat ignores it.
        val builder = NotificationCompat.Builder(this, "media3playbackservice_channel_id")
            .setContentTitle("Service")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_LOW)

        return builder.build()
    }
    override fun onCreate() {
        super.onCreate()

        if (AppBusinessUtil.isSamsungAndroid11()) {
            val minimalNotification = createMinimalNotification()
            startForeground(NOTIFICATION_ID, minimalNotification)
            //这里直接结束掉Service
            stopSelf()
            // Returning here leaves exoPlayer and mediaSession null and skips EventBus
            // registration, so onGetSession then returns null.
            return
        }
        // 注册EventBus
        EventBus.getDefault().register(this)
        // 创建ExoPlayer实例
        exoPlayer = ExoPlayerManager.getPlayer(this)
        val forwardingPlayer = createForwardingPlayer(exoPlayer!!)
        // 使用ExoPlayer创建MediaSession
        mediaSession = MediaSession.Builder(this, forwardingPlayer)
            .setSessionActivity(
                PendingIntent.getActivity(
                    this, 0,
                    Intent(this, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setCallback(object : MediaSession.Callback {
                // Answers a controller's request to resume with a single item whose URI is the
                // saved "cureentM3u8" preference, or the fixed default if that preference is
                // absent, starting at index 0 and position 0 ms.
                override fun onPlaybackResumption(
                    mediaSession: MediaSession,
                    controller: MediaSession.ControllerInfo
                ): ListenableFuture<MediaItemsWithStartPosition> {
                    val settableFuture = SettableFuture.create<MediaItemsWithStartPosition>()
                    scope.launch {
                        try {
                            settableFuture.set(
                                MediaItemsWithStartPosition(
                                    listOf(
                                        MediaItem.Builder()
                                            .setUri(
                                                SpUtil.getString(
                                                    "cureentM3u8",
                                                    "https://cdn.example/stream/src/live.m3u8"
                                                )
                                            )
                                            .build()
                                    ), /* startIndex= */0, /* startPositionMs= */0
                                )
                            )
                        } catch (e: Exception) {
                            // On an exception, only the stack trace is printed and the future
                            // stays unset.
                            e.printStackTrace()
                        }
                    }
                    return settableFuture
                }
            })
            .build()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = mediaSession?.player
        // Only a player that is set to play is paused here; pauseAllPlayersAndStopSelf then pauses
        // the session players and stops the service.
        if (player != null && player.playWhenReady) {
            player.pause()
        }
        pauseAllPlayersAndStopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshPlayerEvent?) {
        // A null event, or one without a player, still clears exoPlayer, but the session keeps its
        // old wrapper.
        val player: ExoPlayer? = event?.player
        if (player != null) {
            mediaSession?.player = createForwardingPlayer(player)

        }
        exoPlayer = player
    }

    companion object {
        private const val NOTIFICATION_ID = 1
    }

    private fun createForwardingPlayer(player: Player): ForwardingPlayer {
        return object : ForwardingPlayer(player) {
            /**
             * Removing COMMAND_SEEK_TO_PREVIOUS tells controllers that seeking back is
             * unavailable, while every other command of the wrapped player stays available.
             */
            override fun getAvailableCommands(): Player.Commands {
                return super.getAvailableCommands()
                    .buildUpon()
                    .remove(COMMAND_SEEK_TO_PREVIOUS)
                    .build()
            }

            override fun getCurrentPosition(): Long {
                // Position, duration and buffered position all report -1 instead of the wrapped
                // player's values, so controllers get no real timeline.
                return -1
            }

            override fun getDuration(): Long {
                return -1
            }

            override fun getBufferedPosition(): Long {
                return -1
            }

            /**
             * Next is handled by posting PlayNextStramEvent to EventBus subscribers, and the
             * wrapped player is never asked to seek.
             */
            override fun seekToNext() {
                Log.d("JZMediaExo", "seekToNext")
                EventBus.getDefault().post(PlayNextStramEvent())
                // 不执行实际操作
            }
        }
    }

    override fun onDestroy() {
        // 释放资源，包括停止播放，释放播放器等
        exoPlayer?.stop()
        // exoPlayer is ExoPlayerManager's shared player: released there, so a later start builds a new one.
        if (exoPlayer != null) ExoPlayerManager.releasePlayer()
        exoPlayer = null
        mediaSession?.release()
        mediaSession = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Returning null after the early-stop path in onCreate means no controller can connect.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }
}
