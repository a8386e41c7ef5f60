/*
 * Catches uncaught exceptions, writes each stack trace with a timestamp header to a file in
 * "historical_crash_logs", then passes the crash to the handler it wraps. Saving runs first, so
 * the file is written before the wrapped handler sees the crash.
 */
package io.daltador.develop.crash

import android.content.Context
import android.util.Log
import java.io.File
import java.lang.Thread.UncaughtExceptionHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoricalCrashHandler(private val context: Context, private val defaultHandler: UncaughtExceptionHandler?):
  UncaughtExceptionHandler {
  /**
   * The directory is resolved and created on the first crash, not at construction.
   */
  private val logDir: File by lazy {
    File(context.filesDir, "historical_crash_logs").apply {
      if (!exists()) mkdirs()
    }
  }

  override fun uncaughtException(thread: Thread, throwable: Throwable) {
    saveCrashLogToFile(throwable)

    // Hand the crash on to the previously installed handler
    defaultHandler?.uncaughtException(thread, throwable)

  }

  private fun saveCrashLogToFile(
    throwable: Throwable,
  ) {
    try {
      val now = Date()
      // Hyphens replace colons in the time for a valid file name; two crashes within one second
      // share a name, and the later one overwrites.
      val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", Locale.getDefault())
      val dateString = formatter.format(now)
      val fileName = "crash_$dateString.log"
      val logMessage = buildString {
        appendLine("[$dateString]")
        append(Log.getStackTraceString(throwable))
      }

      File(logDir, fileName).writeText(logMessage)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
