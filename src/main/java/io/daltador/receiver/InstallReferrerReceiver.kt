/*
 * Reads the "referrer" string extra from a broadcast and splits it into key-value pairs. A
 * non-blank utm_term is stored in DaltaDorApp.install_referrer, and a non-blank utm_content is
 * passed to LoginUtil's setReferrer.
 */
package io.daltador.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import io.daltador.DaltaDorApp
import io.daltador.util.FormatUtil
import io.daltador.util.LoginUtil

class InstallReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val referrer = intent?.getStringExtra("referrer")
        // A null intent, a missing extra or an empty string skips all the work, and a blank value
        // for either key is ignored on its own.
        if (!TextUtils.isEmpty(referrer)) {
            val stringMap = referrer?.let { FormatUtil.splitToMap(it) }
            val utm_term = stringMap?.get("utm_term")
            if (!utm_term.isNullOrBlank()) {
                DaltaDorApp.install_referrer = utm_term;
            }
            val utm_content = stringMap?.get("utm_content")
            if (!utm_content.isNullOrBlank()) {
                LoginUtil.getInstance()
                    .setReferrer(context, utm_content)
            }
        }
    }
}
