/*
 * Shows the crash logs saved in the app's "historical_crash_logs" directory as a list in a dialog.
 * When the view binding arrives, a coroutine on the default dispatcher reads every ".log" file,
 * newest first. It then hands their texts to the adapter on the main thread. Meanwhile the list
 * gets its divider and the adapter, which starts empty until that hand-off. Each row shows one
 * whole log, and tapping it copies that log to the clipboard.
 */
package io.daltador.develop.crash

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.daltador.R
import io.daltador.core.base.BaseBindingDialogFragment
import io.daltador.databinding.FragmentCrashLogViewerBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CrashLogViewerDialogFragment :
  BaseBindingDialogFragment<FragmentCrashLogViewerBinding>(FragmentCrashLogViewerBinding::inflate) {

  data class CrashLog(
    val message: String,
  )

  companion object {
    const val TAG = "CrashLogViewerDialog"

    fun newInstance() = CrashLogViewerDialogFragment()
  }

  override fun onViewBindingCreated(binding: FragmentCrashLogViewerBinding?) {
    super.onViewBindingCreated(binding)
    // Without a binding there is no list to fill, so both loading and list setup are skipped.
    if (binding == null) return

    val adapter = CrashLogListAdapter()

    // File I/O stays off the main thread; the adapter is touched again only inside the Main block
    // below.
    lifecycleScope.launch(Dispatchers.Default) {
      // Same directory name that HistoricalCrashHandler writes into; creating it here just means
      // an empty list on first run.
      val logDir = File(context?.filesDir, "historical_crash_logs")
      if (!logDir.exists()) {
        logDir.mkdirs()
      }

      // Newest crash logs first
      val logList = logDir.listFiles()?.filter {
        it.name.endsWith(".log")
      }?.sortedByDescending { it.lastModified() }?.map {
        // Each whole file becomes one entry, so a row holds the timestamp header and full stack
        // trace.
        CrashLog(message = it.readText())
      } ?: emptyList()

      withContext(Dispatchers.Main) {
        adapter.setList(logList)
      }
    }


    binding.recyclerView.apply {
      val dividerItemDecoration = DividerItemDecoration(
        this@CrashLogViewerDialogFragment.context,
        DividerItemDecoration.VERTICAL
      )
      // The default divider stays in place if the custom drawable cannot be resolved.
      ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
        dividerItemDecoration.setDrawable(it)
      }

      addItemDecoration(dividerItemDecoration)
    }

    binding.recyclerView.adapter = adapter
  }

  inner class CrashLogListAdapter :
    BaseQuickAdapter<CrashLog, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    override fun convert(holder: BaseViewHolder, item: CrashLog) {

      // simple_list_item_1 contains a single TextView with id text1, so one text view carries the
      // entire log.
      holder.getViewOrNull<TextView>(android.R.id.text1)?.let { text ->
        text.text = item.message
        text.textSize = 10f
        text.setTextColor(Color.WHITE)

        // Tapping an entry copies the whole log to the clipboard
        text.setOnClickListener {
          (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { cm ->
            cm.setPrimaryClip(
              ClipData.newPlainText("text", item.message)
            )
            // The toast appears only when the clipboard service was obtained and the copy was
            // made.
            Toast.makeText(
              activity,
              getString(R.string.copied_clipboard),
              Toast.LENGTH_SHORT
            ).show()
          }
        }
      }
    }
  }
}
