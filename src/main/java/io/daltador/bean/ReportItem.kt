/*
 * Condenses one daily report section (follows, subscriptions or subscription anniversaries) into a
 * Parcelable summary: its kind, how many entries lie beyond the first, the first entry's name and
 * avatar, and the second entry's avatar. Each section constructor starts from the empty base
 * constructor, then fills these from the section's total and list.
 */
package io.daltador.bean

import android.os.Parcelable
import go.daltador.fragment.DailyReportFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportItem(
    var type: ReportType,
    var extraCount: Int,
    var displayname: String,
    var avatar1: String,
    var avatar2: String?

): Parcelable {

    enum class ReportType {
        REPORT_FOLLOW,
        REPORT_SUB,
        REPORT_SUB_ANIV
    }

    /**
     * Empty starting state: zero extra count, blank name and first avatar, no second avatar.
     */
    constructor(type: ReportType) : this(type, 0, "", "", null)

    constructor(followers: DailyReportFragment.Followers) : this(ReportType.REPORT_FOLLOW) {
        // Counts entries beyond the one shown: a total of 5 gives 4, and a total of 0 gives -1.
        extraCount = followers.totalCount() -1
        val list = followers.list()
        // Bounded by the list's real length, so a shorter list leaves the defaults in place.
        list.getOrNull(0)?.let {
            displayname = it.displayname()
            avatar1 = it.avatar()
        }
        list.getOrNull(1)?.let {
            avatar2 = it.avatar()
        }
    }

    constructor(subscribers: DailyReportFragment.Subscribers) : this(ReportType.REPORT_SUB) {
        type = ReportType.REPORT_SUB
        extraCount = subscribers.totalCount() -1
        val list = subscribers.list()
        // These guards check the reported total, not the list length, before indexing the list.
        if (subscribers.totalCount()>=1){
            displayname = list[0].displayname()
            avatar1 = list[0].avatar()
        }
        if (subscribers.totalCount()>=2){
            avatar2 = list[1].avatar()
        }
    }

    constructor(subAnniversaries: DailyReportFragment.SubAnniversaries) : this(ReportType.REPORT_SUB_ANIV) {
        type = ReportType.REPORT_SUB_ANIV
        extraCount = subAnniversaries.totalCount() -1
        val list = subAnniversaries.list()
        if (subAnniversaries.totalCount()>=1){
            displayname = list[0].displayname()
            avatar1 = list[0].avatar()
        }
        if (subAnniversaries.totalCount()>=2){
            avatar2 = list[1].avatar()
        }
    }
}
