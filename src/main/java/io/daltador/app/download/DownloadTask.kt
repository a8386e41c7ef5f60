/*
 * Holds a download's URL, target path and last state code, and forwards state and progress changes
 * to an optional listener.
 */
package io.daltador.app.download

open class DownloadTask(
    val targetUrl: String = "",
    val targetFilePath: String = "",
    val listener: DownloadListener? = null
){
    var taskState = 0

    fun setTaskStates(state: Int){
        this.taskState = state
        listener?.onStatusChanged(this, state)
    }
    fun setDownloadProgress(progress: Int){
        listener?.onProgress(this, progress)
    }
}
