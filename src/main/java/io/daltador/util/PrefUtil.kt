/*
 * Stores and reads two values: a cached IP information string, and whether the follow-guide dialog
 * should be shown.
 */
package io.daltador.util

import android.content.Context

/**
 * All values live in the private "daltador_pref" file.
 */
object PrefUtil {

    /**
     * 缓存IP地址信息
     */
    fun setIpInfo(context: Context, ipInfo: String) {
        val settings = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putString("ip_info", ipInfo)
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply()
    }

    /**
     * 获取缓存的IP地址信息
     */
    fun getIpInfo(context: Context): String? {
        val settings = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE)
        // Returns null until an IP string has been stored.
        return settings.getString("ip_info", null)
    }

    /**
     * 是否需要显示引导关注的弹窗
     */
    fun setFollowGuide(context: Context ,show: Boolean) {
        val settings = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putBoolean("follow_guide", show)
        editor.apply()
    }

    fun getFollowGuide(context: Context): Boolean {
        val settings = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE)
        // Defaults to true, so the guide counts as needed until false is stored.
        return settings.getBoolean("follow_guide", true)
    }
}
