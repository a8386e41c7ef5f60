/*
 * One day's reward amount together with its check-in status.
 */
package io.daltador.bean

data class DailyRewardBean(
    val day: Int,
    var amount: Int,
    var status:Status
) {
    enum class Status {
        CHECKED,
        READY_TO_CHECK,
        DISABLED
    }
}
