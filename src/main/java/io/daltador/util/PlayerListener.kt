package io.daltador.util

/**
 * Lets a caller read and set playback position against the total duration.
 */
interface PlayerListener {
    /**
     * get video duration
     * @return Long
     */
    fun getDuration(): Long

    /**
     * get current video play position
     * @return Long
     */
    fun getCurrDuration(): Long

    /**
     * update the current play position
     * @param duration Long
     */
    fun updateDuration(duration: Long)
}
