/*
 * Answers whether the current moment falls inside fixed promotional windows. Each check builds a
 * fresh UTC Calendar and compares it with cutoffs that are created once, when the object is first
 * accessed. The two Christmas checks use different ranges: a yearly December window held as
 * Calendars, and an exact event window held as epoch milliseconds. The remaining checks return
 * true only before a cutoff, and the discount check also needs a stored flag.
 */
package io.daltador.util

import java.util.Calendar
import java.util.TimeZone

object CampaignUtil {

    /**
     * Only the month, day and time are set, so the year is the current year at the time the object
     * was initialized.
     */
    private val christmasStartTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        set(Calendar.MONTH, Calendar.DECEMBER)
        set(Calendar.DAY_OF_MONTH, 15)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Hour 24 on the last December day is rolled over by the lenient Calendar to midnight of the
     * following day, so the window covers all of that day.
     */
    private val christmasEndTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        set(Calendar.MONTH, Calendar.DECEMBER)
        set(Calendar.DAY_OF_MONTH, 31)
        set(Calendar.HOUR_OF_DAY, 24)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private val surveyTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        set(Calendar.YEAR, 2022)
        set(Calendar.MONTH, Calendar.APRIL)
        set(Calendar.DAY_OF_MONTH, 20)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private val subDiscountEndTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        set(Calendar.YEAR, 2024)
        set(Calendar.MONTH, Calendar.APRIL)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 24)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }

    private val profileAvatarRedOvalShowEndTime =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(Calendar.YEAR, 2025)
            set(Calendar.MONTH, Calendar.MARCH)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

    /**
     * Built in the device's default time zone, not UTC. The milliseconds are left unset, so they
     * keep those of the creation instant.
     */
    val christmasEventStart =
        Calendar.getInstance().apply { set(2025, Calendar.DECEMBER, 20, 0, 0, 0) }.timeInMillis

    val christmasEventEnd =
        Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 10, 23, 59, 59); }.timeInMillis


    @JvmStatic
    fun isChristmas(): Boolean {
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return now.after(christmasStartTime) && now.before(christmasEndTime)
    }

    @JvmStatic
    fun isChristmasEvent(): Boolean {
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Epoch milliseconds do not depend on a time zone, so the UTC zone of now has no effect
        // here; both bounds are exclusive.
        return now.timeInMillis > christmasEventStart && now.timeInMillis < christmasEventEnd
    }

    @JvmStatic
    fun isShowSurvey(): Boolean {
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return now.before(surveyTime)
    }

    @JvmStatic
    fun isShowProfileAvatarRedOval(): Boolean {
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return now.before(profileAvatarRedOvalShowEndTime)
    }

    @JvmStatic
    fun isSubDiscountTime(): Boolean {
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Because && short-circuits, the flag is only read before the cutoff; false is passed as
        // its default.
        return now.before(subDiscountEndTime)
                && SpUtil.getBoolean("price_change_flag", false)
    }

}
