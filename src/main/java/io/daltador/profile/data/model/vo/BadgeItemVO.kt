/*
 * Holds one badge entry from the badges query. It resolves the entry's image URL and display name
 * by looking up badgeTypeStr through AppSpUtil.
 */
package io.daltador.profile.data.model.vo

import io.daltador.bean.live.BadgeListBean
import io.daltador.util.AppSpUtil
import java.util.Locale
import java.util.regex.Pattern

data class BadgeItemVO(
    val __typename: String?,
    val badgeTypeStr: String,
    val newBadge: Boolean,
    var wore: Boolean) {

    /**
     * Reads the stored badge list through AppSpUtil on every call, whereas getBadgeName uses the
     * list its caller passes in.
     */
    fun getBadgeImgUrl() : String = AppSpUtil.getBadgeUrl(AppSpUtil.getBadgeListBean(), badgeTypeStr)

    fun getBadgeName(badgeListBean: BadgeListBean?) : String =
        AppSpUtil.getBadgeUDesc(badgeListBean,badgeTypeStr)

    private val linePattern: Pattern = Pattern.compile("_(\\w)")

    // Converts snake_case to CapitalizedCamelCase
    @Suppress("DEPRECATION")
    private fun lineToHump(str: String): String {
        var str = str
        str = str.lowercase(Locale.getDefault())
        val matcher = linePattern.matcher(str)
        val sb = StringBuffer()
        // For example, "SUPER_FAN" lowercases to "super_fan", "_f" becomes "F" to give "superFan",
        // and capitalize then yields "SuperFan".
        while (matcher.find()) {
            matcher.appendReplacement(sb, matcher.group(1).uppercase(Locale.getDefault()))
        }
        matcher.appendTail(sb)
        return sb.toString().capitalize()
    }

}
