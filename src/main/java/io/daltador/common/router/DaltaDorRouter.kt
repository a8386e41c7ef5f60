/*
 * Opens WebActivity with the given URL as its "url" extra, using the application context when no
 * context is passed.
 */
package io.daltador.common.router

import android.app.Application
import android.content.Context
import android.content.Intent
import io.daltador.DaltaDorApp
import io.daltador.activity.WebActivity

object DaltaDorRouter {

    private fun startActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    //硬编码了WebActivity
    fun openWeb(url: String, context: Context? = DaltaDorApp.getContext()) {
        val tempContext = context ?: DaltaDorApp.getContext()
        val intent = Intent(tempContext, WebActivity::class.java)
        // An Application context has no task, so Android needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity from it.
        if (tempContext is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("url", url)
        startActivity(tempContext, intent)
    }

}
