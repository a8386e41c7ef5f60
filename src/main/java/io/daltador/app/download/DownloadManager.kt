/*
 * Downloads files over HTTP to the paths held by DownloadTask objects and reports each task's
 * state and progress back through that task. A coroutine checks for an existing file or enqueues
 * an OkHttp call wrapped for Firebase Performance, and the response callback then streams the body
 * to disk. States move from PENDING to DOWNLOADING, then to SUCCESS or FAIL, and a failure can
 * come from either earlier state.
 */
package io.daltador.app.download

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.daltador.DaltaDorApp
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadManager(
    val okHttpClient: OkHttpClient
) {
    /**
     * Existence checks and enqueueing run here, off the main thread; the response itself is
     * handled on OkHttp's callback thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        const val TAG = "DownloadManager"
        /**
         * 等待中
         */
        const val DOWNLOAD_STATES_PENDING = 0

        /**
         * 下载中
         */
        const val DOWNLOAD_STATES_DOWNLOADING = 1

        /**
         * 成功
         */
        const val DOWNLOAD_STATES_SUCCESS = 2

        /**
         * 失败
         */
        const val DOWNLOAD_STATES_FAIL = 3

    }

    /**
     * Creates the gifts folder under the external cache in the background; download() does not
     * wait for this.
     */
    init {
        scope.launch {
            val giftDir = File(DaltaDorApp.context.externalCacheDir, "gifts/")
            if (!giftDir.exists()) giftDir.mkdirs()
        }
    }

    /**
     * Starts every task independently, with no ordering or limit between them.
     */
    fun download(taskList: List<DownloadTask>) {
        for (e in taskList) {
            download(e)
        }
    }

    fun download(task: DownloadTask) {
        scope.launch {
            try {
                val file = File(task.targetFilePath)
                if (file.exists()) { //已经下载好了直接res
                    Log.d(TAG, "url=${task.targetUrl} DOWNLOAD_STATES_SUCCESS file.exists=${task.targetFilePath}")
                    // Any file already at the target path counts as finished, so no request is
                    // sent and no progress is reported.
                    task.setTaskStates(DOWNLOAD_STATES_SUCCESS)
                } else {
                    Log.d(TAG, "url=${task.targetUrl} DOWNLOAD_STATES_PENDING file.exists=${task.targetFilePath}")
                    task.setTaskStates(DOWNLOAD_STATES_PENDING)
                    FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(
                        Request.Builder()
                            .url(task.targetUrl)
                            .build()
                    ), object : Callback {
                        // This is a connection-level failure that happens before any file is
                        // opened.
                        override fun onFailure(call: Call, e: IOException) {
                            Log.d(TAG, "onFailure")
                            task.setTaskStates(DOWNLOAD_STATES_FAIL)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Non-2xx replies close the response to free the connection and leave
                            // the target file untouched.
                            if (!response.isSuccessful) {
                                Log.d(TAG, "url=${task.targetUrl} HTTP ${response.code}")
                                response.close()
                                task.setTaskStates(DOWNLOAD_STATES_FAIL)
                                return
                            }

                            task.setTaskStates(DOWNLOAD_STATES_DOWNLOADING)
                            Log.d(TAG, "url=${task.targetUrl} DOWNLOAD_STATES_DOWNLOADING")

                            val body = response.body ?: throw Exception("Empty body")
                            // contentLength() is -1 when the server sends no length.
                            val total = body.contentLength()
                            var downloaded = 0L

                            try {
                            body.byteStream().use { input ->
                                file.outputStream().use { output ->
                                    val buffer = ByteArray(8192)
                                    var len: Int
                                    while (input.read(buffer).also { len = it } != -1) {
                                        output.write(buffer, 0, len)
                                        downloaded += len
                                        // For example, total 200000 and downloaded 50000 give 25;
                                        // with an unknown length every update reports 0.
                                        task.setDownloadProgress(
                                            if (total > 0) (downloaded * 100 / total).toInt() else 0
                                        )
                                    }
                                }
                            }
                            } catch (e: IOException) {
                                Log.d(TAG, "url=${task.targetUrl} DOWNLOAD_STATES_FAIL ${e.message}")
                                // Removing the partial file stops a later call from treating it as
                                // complete.
                                file.delete()
                                task.setTaskStates(DOWNLOAD_STATES_FAIL)
                                return
                            }
                            Log.d(TAG, "url=${task.targetUrl} DOWNLOAD_STATES_SUCCESS file.absolutePath=${file.absolutePath}")
                            // This is reached only after both streams have been closed by use.
                            task.setTaskStates(DOWNLOAD_STATES_SUCCESS)
                        }

                    })
                }
            } catch (e: Exception) {
            }
        }

    }
}
