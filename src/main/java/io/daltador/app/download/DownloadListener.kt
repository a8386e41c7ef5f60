/*
 * Callbacks a download task fires when its state or percentage changes.
 */
package io.daltador.app.download

interface DownloadListener {
    fun onStatusChanged(task: DownloadTask, status: Int)
    fun onProgress(task: DownloadTask, progress: Int)
}
