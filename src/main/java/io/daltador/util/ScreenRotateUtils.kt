/*
 * getInstance builds the listener once, on the application context, and returns the same object
 * afterwards. start and stop enable and disable that listener and swap the activity it acts on.
 */
package io.daltador.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

/**
 * Follows the device orientation while started: turning the phone sideways puts the activity in
 * landscape, turning it upright in portrait. One instance is shared; start names the activity.
 */
class ScreenRotateUtils private constructor(context: Context) {
    private var activity: Activity? = null

    private val listener = object : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            val target = activity ?: return
            // In-between angles such as 45 fall to else and leave the orientation as it is. So
            // does ORIENTATION_UNKNOWN (-1) when the device lies flat. 90 gives reverse landscape
            // and 270 gives landscape.
            val requested = when (orientation) {
                in 60..120 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                in 240..300 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                in 0..30, in 330..359 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> return
            }
            // Setting the orientation only when it changes avoids requesting the same one again on
            // every sensor event.
            if (target.requestedOrientation != requested) {
                target.requestedOrientation = requested
            }
        }
    }

    fun start(activity: Activity) {
        this.activity = activity
        listener.enable()
    }

    fun stop() {
        listener.disable()
        // Clearing the activity after disabling means a late event finds null and returns.
        activity = null
    }

    companion object {
        private var instance: ScreenRotateUtils? = null

        /**
         * The activity only supplies its application context; later calls ignore their argument.
         */
        fun getInstance(activity: Activity): ScreenRotateUtils =
            instance ?: ScreenRotateUtils(activity.applicationContext).also { instance = it }
    }
}
