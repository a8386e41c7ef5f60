/*
 * Backs a live channel screen by owning one request object per data set, all but two built on
 * viewModelScope. Three setters write one shared display name, then run an update path that
 * fetches that user's post and panel and resets the list requests for that view. A chat item saved
 * on long click feeds userName and createReportMsgUrl, which map each chat type to its sender.
 * toReportMsg reports the channel alone and opens the link itself. enableGiftEffectEvent is a
 * payload-free signal fired by toggleEnableGiftEffectEvent.
 */
package io.daltador.live.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import go.daltador.type.ChatType
import go.daltador.type.ContributionSummaryRule

import io.daltador.Constants.DaltaDorConstant
import io.daltador.bean.SCMessageItem
import io.daltador.bean.UserBean
import io.daltador.common.request.BanRegionCheckRequest
import io.daltador.common.router.DaltaDorRouter
import io.daltador.core.livedata.SingleLiveEvent
import io.daltador.home.request.FetchLemonOffRequest
import io.daltador.live.request.AdvertRequest
import io.daltador.live.request.BadgeRequest
import io.daltador.live.request.FetchFreeSubRequest
import io.daltador.live.request.FetchGetSuperChatRequest
import io.daltador.live.request.FetchProfileCenterOverReplayRequest
import io.daltador.live.request.FetchProfileCenterOverVideosRequest
import io.daltador.live.request.FetchProfileCenterReplayRequest
import io.daltador.live.request.FetchProfileCenterVideosRequest
import io.daltador.live.request.FetchReplayRequest
import io.daltador.live.request.FetchUserChestRequest
import io.daltador.live.request.FetchUserHighlightRequest
import io.daltador.live.request.FetchUserOverPopularVideosRequest
import io.daltador.live.request.FetchUserOverRecentVideosRequest
import io.daltador.live.request.FetchUserPanelRequest
import io.daltador.live.request.FetchUserPopularVideosRequest
import io.daltador.live.request.FetchUserPostProfileOverRequest
import io.daltador.live.request.FetchUserPostProfileRequest
import io.daltador.live.request.FetchUserPostRequest
import io.daltador.live.request.FetchUserRecentVideosRequest
import io.daltador.live.request.StreamContributorRequest
import io.daltador.live.request.StreamerNotificationRequest
import io.daltador.live.request.SunpumpTokenRequest
import io.daltador.live.request.TotalContributorRequest

import java.net.URLEncoder

class LiveVM(application: Application) : AndroidViewModel(application) {

    /**
     * Set by setLongClickSCMessageItem and read by userName and createReportMsgUrl. It stays until
     * replaced, so a later report still uses the last item pressed unless a caller passes null.
     */
    private var longClickSCMessageItem:SCMessageItem? = null

    fun getLongClickSCMessageItem(): SCMessageItem?{
       return longClickSCMessageItem
    }

    fun setLongClickSCMessageItem(long:SCMessageItem?) {
        this.longClickSCMessageItem = long
    }

    /**
     * setDisplayName, setProfileDisplayName and setProfileOverDisplayName all write the same
     * displayName field, so every later fetch uses the name from the last call. They differ only
     * in which update path follows.
     */
    fun setDisplayName(name: String?) {

        displayName = name
        updateData()
    }

    fun setProfileDisplayName(name: String?) {

        displayName = name
        updateProfileData()
    }

    fun setProfileOverDisplayName(name: String?) {

        displayName = name
        updateProfileOverData()
    }


    /**
     * Profile path: loads the post through the profile-specific request but the panel through the
     * shared userPanelRequest, then resets the four profile list requests; the over lists are left
     * untouched here.
     */
    private fun updateProfileData() {
        userPostProfileRequest.fetchUserPost(displayName)
        userPanelRequest.fetchUserPanel(displayName)
        profileCenterReplayRequest.reset()

        profileCenterVideosRequest.reset()
        userRecentVideosRequest.reset()
        userPopularVideosRequest.reset()
    }

    /**
     * Fetches the "over" user post and resets the lists of updateProfileData along with their
     * "over" counterparts.
     */
    private fun updateProfileOverData() {
        userPostProfileOverRequest.fetchUserPost(displayName)
        // This is the same panel request that updateData and updateProfileData use, so its result
        // follows whichever setter ran last.
        userPanelRequest.fetchUserPanel(displayName)
        profileCenterReplayRequest.reset()
        profileCenterVideosRequest.reset()
        userRecentVideosRequest.reset()
        userPopularVideosRequest.reset()
        profileCenterOverReplayRequest.reset()
        profileCenterOverVideosRequest.reset()
        userOverRecentVideosRequest.reset()
        userOverPopularVideosRequest.reset()
    }

    /**
     * Channel path: fetches post and panel for displayName, then resets highlights, both
     * total-contributor lists, stream contributors and replays; no profile list is touched.
     */
    private fun updateData() {
        userPostRequest.fetchUserPost(displayName)
        userPanelRequest.fetchUserPanel(displayName)
        userHighLightRequest.reset()
        monthContributors.reset()
        allTimeContributors.reset()
        streamContributors.reset()
        replayRequest.reset()
    }

    val userPostRequest = FetchUserPostRequest(viewModelScope)
    val userPostProfileRequest = FetchUserPostProfileRequest(viewModelScope)
    val userPostProfileOverRequest = FetchUserPostProfileOverRequest(viewModelScope)
    /**
     * Built without viewModelScope, unlike the requests around it.
     */
    val streamerNotificationRequest = StreamerNotificationRequest()
    /**
     * No constructor call: this refers to one shared instance rather than creating one per view
     * model, and it is not tied to viewModelScope.
     */
    val banRegionRequest = BanRegionCheckRequest
    val userPanelRequest = FetchUserPanelRequest(viewModelScope)
    val userHighLightRequest = FetchUserHighlightRequest(viewModelScope)
    val userPopularVideosRequest = FetchUserPopularVideosRequest(viewModelScope)
    val userOverPopularVideosRequest = FetchUserOverPopularVideosRequest(viewModelScope)
    val userRecentVideosRequest = FetchUserRecentVideosRequest(viewModelScope)
    val userOverRecentVideosRequest = FetchUserOverRecentVideosRequest(viewModelScope)
    val replayRequest = FetchReplayRequest(viewModelScope)
    val profileCenterReplayRequest = FetchProfileCenterReplayRequest(viewModelScope)
    val profileCenterOverReplayRequest = FetchProfileCenterOverReplayRequest(viewModelScope)
    val profileCenterVideosRequest = FetchProfileCenterVideosRequest(viewModelScope)
    val profileCenterOverVideosRequest = FetchProfileCenterOverVideosRequest(viewModelScope)
    /**
     * Both contributor requests share one class and differ only by summary rule; updateData resets
     * them together.
     */
    val monthContributors = TotalContributorRequest(ContributionSummaryRule.THIS_MONTH, viewModelScope)
    val allTimeContributors = TotalContributorRequest(ContributionSummaryRule.ALL_TIME, viewModelScope)
    val streamContributors = StreamContributorRequest(viewModelScope)
    private var displayName: String? = null
    /**
     * Carries no payload; observers react only to each emission.
     */
    val enableGiftEffectEvent = SingleLiveEvent<Unit>()
    val fetchGetSuperChatRequest = FetchGetSuperChatRequest(viewModelScope)
    val fetchUserChestRequest = FetchUserChestRequest(viewModelScope)
    val advertRequest = AdvertRequest(viewModelScope)
    val badgeRequest = BadgeRequest(viewModelScope)
    val lemonOffRequest = FetchLemonOffRequest(viewModelScope)
    val fetchFreeSubRequest = FetchFreeSubRequest(viewModelScope)
    val sunpumpTokenRequest = SunpumpTokenRequest(viewModelScope)


    /**
     * Builds the report link for the long-clicked chat item. Login email, username and display
     * name default to empty strings when no user is logged in, and are passed to REPORT_URL in
     * that order, followed by the message.
     */
    fun createReportMsgUrl(): String {

        val loginUser = userPostRequest.getLoginUser()
        val email = loginUser?.email ?: ""
        val loginUsername = loginUser?.username ?: ""
        val loginDisplayName = loginUser?.displayname ?: ""
        var user: UserBean? = null
        var content = ""
        // Only MESSAGE and CLIP set content; the other listed types give just a sender. HOST, any
        // unlisted type or no stored item leaves user null, so the report shows an empty user.
        longClickSCMessageItem?.let {
            when (it.type) {
                ChatType.MESSAGE -> {

                    user = it.message.sender
                    content = it.message.content
                }
                ChatType.CLIP -> {
                    user = it.clip.sender
                    content = "Share clip : " + it.clip.url
                }
                ChatType.GIFT -> {
                    user = it.gift.sender
                }
                ChatType.FOLLOW -> {
                    user = it.follow.sender
                }
                ChatType.SUBSCRIPTION -> {
                    user = it.subscription.sender
                }
                ChatType.EXTENDSUB -> {
                    user = it.resub.sender
                }
                ChatType.SUBSTREAK -> {
                    user = it.subStreak.sender
                }
                ChatType.GIFTSUB -> {
                    user = it.giftSub.sender
                }
                ChatType.GIFTSUBRECEIVE -> {
                    user = it.giftSubReceive.sender
                }
                else -> {}
            }

        }
        val data = userPostRequest.userPostData.value?.data
        // Falls back to an empty channel name if the post data or any link in the fragment chain
        // is missing.
        val channelName = data?.let {
            data
                    .userByDisplayName()
                    ?.fragments()
                    ?.postUserFragment()
                    ?.username() ?: ""
        } ?: ""

        // URLEncoder.encode turns the newline into %0A. With channel abc, user bob and content hi,
        // trimMargin strips only up to each bar, giving "Report Channel: abc", newline,
        // ".%0APlatform: Android.", newline, ".%0AReport user: bob", newline, ".%0AContent: hi".
        val enterStr = URLEncoder.encode("\n")
        val reportMsg = """Report Channel: $channelName
            |.${enterStr}Platform: Android.
            |.${URLEncoder.encode("\n")}Report user: ${user?.username ?: ""}
            |.${URLEncoder.encode("\n")}Content: $content""".trimMargin()

        return String.format(DaltaDorConstant.REPORT_URL, email, loginUsername, loginDisplayName, reportMsg)
    }

    /**
     * Reports the channel without any chat item. It does nothing until userPostData holds data;
     * for channel abc it builds "Report Channel: abc.%0APlatform: Android." and opens the filled
     * REPORT_URL through the router with the application context.
     */
    fun toReportMsg() {
        val data = userPostRequest.userPostData.value?.data

        data?.let {
            val loginUser = userPostRequest.getLoginUser()
            val email = loginUser?.email ?: ""
            val loginUsername = loginUser?.username ?: ""
            val loginDisplayName = loginUser?.displayname ?: ""

            val channelName = data
                    .userByDisplayName()
                    ?.fragments()
                    ?.postUserFragment()
                    ?.username() ?: ""

            val reportMsg = "Report Channel: $channelName." + URLEncoder.encode("\n") + "Platform: Android."

            val reportUrl = String.format(DaltaDorConstant.REPORT_URL, email, loginUsername, loginDisplayName, reportMsg)
            DaltaDorRouter.openWeb(reportUrl, getApplication())

        }
    }

    /**
     * Resolves the display name of the long-clicked item's sender, and unlike createReportMsgUrl
     * it also maps HOST. The !! throws NullPointerException when no item is stored, the type is
     * unlisted or the chosen sender is null.
     */
    val userName: String
        get() {
            var user: UserBean? = null
            longClickSCMessageItem?.let {
                when (it.type) {
                    ChatType.MESSAGE -> {

                        user = it.message.sender

                    }
                    ChatType.CLIP -> {
                        user = it.clip.sender

                    }
                    ChatType.GIFT -> {
                        user = it.gift.sender
                    }
                    ChatType.FOLLOW -> {
                        user = it.follow.sender

                    }
                    ChatType.SUBSCRIPTION -> {
                        user = it.subscription.sender
                    }
                    ChatType.EXTENDSUB -> {
                        user = it.resub.sender
                    }
                    ChatType.SUBSTREAK -> {
                        user = it.subStreak.sender
                    }
                    ChatType.GIFTSUB -> {
                        user = it.giftSub.sender
                    }
                    ChatType.GIFTSUBRECEIVE -> {
                        user = it.giftSubReceive.sender
                    }
                    ChatType.HOST -> {
                        user = it.host.sender
                    }
                    else -> {}
                }

            }

            return user!!.displayname
        }

    /**
     * Read from userPostRequest, which only setDisplayName refetches; the profile setters load
     * their posts through other requests.
     */
    val isFollowing: Boolean
        get() = userPostRequest.isFollowing()

    /**
     * Each call posts one Unit event; no on or off flag is kept in this class.
     */
    fun toggleEnableGiftEffectEvent() {
        enableGiftEffectEvent.postValue(Unit)
    }
}
