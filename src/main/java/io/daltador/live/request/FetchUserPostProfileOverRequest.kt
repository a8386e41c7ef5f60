/*
 * Runs the network calls for a streamer's profile page and holds the state read from their
 * results. Each private MutableLiveData is a trigger: a public setter stores a value, and
 * switchMap turns it into a new remoteSource call through the Apollo httpClient, exposed as a
 * LiveData of Resource. userPostData is the central result: playSourceData is derived from it, and
 * the following, mature-tag, subscribe and donate checks read its current value. followingState is
 * set by each userPostData response and by setFollowingState. Display names the user agreed to
 * view are kept as a string set in SpUtils.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.AddMaturePopupClosedUserMutation
import go.daltador.CheckMaturePopupClosedByUsernameQuery
import go.daltador.IsUserBannedQuery
import go.daltador.PwdCheckQuery
import go.daltador.UserPostLiveTimeQuery
import go.daltador.UserPostQuery
import go.daltador.fragment.PostUserFragment
import io.daltador.bean.PlaySource
import io.daltador.bean.UserBean
import io.daltador.bean.live.PwdCheckInfo
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.util.SpUtils
import io.daltador.util.UserUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

/**
 * The coroutine scope defaults to GlobalScope and is passed to BaseRequest.
 */
class FetchUserPostProfileOverRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    /**
     * SpUtils key for the set of display names whose mature tip was agreed to; agreeMatureTips
     * appends to it and showMatureTips reads it.
     */
    private val watchedStreamerKey = "watched_xstreamer"

    private val postUserDisplayName: MutableLiveData<String> = MutableLiveData<String>()

    private val postUserDisplayNameLiveTime: MutableLiveData<String> = MutableLiveData<String>()


    private val checkMaturePopupClosedByUsername: MutableLiveData<String> = MutableLiveData<String>()

    private val addMaturePopupClosedUser: MutableLiveData<String> = MutableLiveData<String>()


    /**
     * The display name must be non-null when the request runs, because the query builder gets
     * it!!.
     */
    val userPostData: LiveData<Resource<UserPostQuery.Data>> = postUserDisplayName.switchMap {
        remoteSource({
            // Before the response is returned, followingState is updated from it; a missing user,
            // fragment or flag gives false, not the old value.
            var response = httpClient.query(UserPostQuery.builder().displayname(it!!).build()).toFlow().first()

            //根据返回结果同步关注状态
            followingState =
                response.data?.userByDisplayName()?.fragments()?.postUserFragment()?.isFollowing() == true

            response
        }, {
            // The second lambda maps the raw response to its data part.
            it.data
        })
    }

    val userPostDataLiveTime: LiveData<Resource<UserPostLiveTimeQuery.Data>> = postUserDisplayNameLiveTime.switchMap {
        remoteSource({
            httpClient.query(UserPostLiveTimeQuery.builder().displayname(it!!).build()).toFlow().first()
        }, {
            it.data
        })
    }

    val checkMaturePopupClosedByUsernameData: LiveData<Resource<CheckMaturePopupClosedByUsernameQuery.Data>> =
        checkMaturePopupClosedByUsername.switchMap {
            remoteSource({
                httpClient.query(CheckMaturePopupClosedByUsernameQuery.builder().username(it!!).build()).toFlow()
                    .first()
            }, {
                it.data
            })
        }

    val addMaturePopupClosedUserData: LiveData<Resource<AddMaturePopupClosedUserMutation.Data>> =
        addMaturePopupClosedUser.switchMap {
            remoteSource({
                httpClient.mutate(AddMaturePopupClosedUserMutation.builder().username(it!!).build()).toFlow()
                    .first()
            }, {
                it.data
            })
        }

    /**
     * Copies status, message and code from userPostData; data becomes a PlaySource only when the
     * response has data, built from userPost(), which reads userPostData's current value.
     */
    val playSourceData: LiveData<Resource<PlaySource>> = userPostData.map {
        Resource(it.status, it.data?.let { PlaySource(userPost()) }, it.message, it.code)
    }


    private val streamerName: MutableLiveData<String> = MutableLiveData<String>()

    val IsUserBannedData: LiveData<Resource<IsUserBannedQuery.Data>> = streamerName.switchMap {
        remoteSource({
            httpClient.query(IsUserBannedQuery.builder().streamer(it!!).build()).toFlow().first()
        }, {
            it.data
        })
    }


    private val pwdCheckInfo: MutableLiveData<PwdCheckInfo> = MutableLiveData<PwdCheckInfo>()
    val pwdCheckData: LiveData<Resource<PwdCheckQuery.Data>> = pwdCheckInfo.switchMap {
        remoteSource({
            // Reads pwdCheckInfo.value rather than the switchMap argument, so
            // fetchPwdCheckInfo(null) fails at the !! when the query runs.
            httpClient.query(PwdCheckQuery.builder().pwd(pwdCheckInfo.value!!.pwd ).displayName(pwdCheckInfo.value!!.displayName ).build()).toFlow().first()
        }, {
            it.data
        })
    }


    private val checkPointRankNotificationShow: MutableLiveData<String> = MutableLiveData<String>()

    fun queryIsUserBaned(streamer: String) {
        this.streamerName.value = streamer
    }

    fun playSource(): PlaySource? {
        return playSourceData.value?.data
    }

    fun userPost(): PostUserFragment? {
        return userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()
    }

    //设置主播名称，触发userPostData重新请求
    fun fetchUserPost(displayName: String?) {
        postUserDisplayName.value = displayName
    }
    fun fetchUserPostLiveTime(displayName: String?) {
        postUserDisplayNameLiveTime.value = displayName
    }

    private var followingState: Boolean = false

    fun setFollowingState(isFollowing: Boolean) {
        followingState = isFollowing
    }

    /**
     * Needs three things at once: the server flag is true, the local followingState is true, and
     * the last response succeeded. For example, after setFollowingState(false) this stays false
     * even if the cached response says following, until the next fetchUserPost response resets
     * followingState.
     */
    fun isFollowing(): Boolean {
        val isFollowing = userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.isFollowing()
        if (isFollowing == true &&
            this.followingState && userPostData.value?.status == io.daltador.common.vo.Status.SUCCESS
        ) {
            return true
        }
        return false
    }

    fun getLoginUser(): UserBean? {
        return UserUtil.getInstance().user
    }

    fun getUserPostDisplayName(): String? {
        return postUserDisplayName.value
    }

    fun agreeMatureTips() {
        // With no display name set, an empty string is added to the set.
        SpUtils.instance.appendStringSet(watchedStreamerKey, setOf(postUserDisplayName.value ?: ""))
    }

    //未看过该主播且直播带有年龄或成人限制时才提示
    fun showMatureTips(): Boolean {
        // A null set from getStringSet counts as no streamer agreed to yet. With a set, the tip
        // shows for a streamer not yet in it whose stream has either restriction.
        SpUtils.instance.getStringSet(watchedStreamerKey)?.run {
            // Example: the set holds "a" and the current name is "b" with an age restriction, so
            // the result is true; for "a" it is false whatever the tags.
            return !this.contains(postUserDisplayName.value) && (isXTag() || isMatureTag())
        }
        return isXTag() || isMatureTag()
    }

    fun isXTag(): Boolean {
        // Any missing link in the chain, or a null flag, counts as no restriction.
        return userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream()?.fragments()?.streamFragment()?.ageRestriction()
            ?: false
    }

    fun isMatureTag(): Boolean {
        return userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream()?.fragments()?.streamFragment()?.earnRestriction()
            ?: false
    }

    fun canSubscribe(): Boolean {
        val fragment = userPost()
        // Requires a loaded fragment whose subscribeDisabled is false and whose canSubscribe is
        // true.
        return fragment != null && !fragment.subscribeDisabled() && userPost()?.canSubscribe() == true
    }

    fun canDonation(): Boolean {
        val fragment = userPost()
        return fragment != null && !fragment.donateDisabled()
    }

    fun hasCorrectPostinfo(): Boolean {
        // True only when the loaded post belongs to the name last requested. After
        // fetchUserPost("b") while data for "a" is still held, this returns false until the new
        // response arrives.
        return if (userPost() != null && userPost()?.displayname() == postUserDisplayName.value) true else false
    }

    fun fetchPwdCheckInfo(value: PwdCheckInfo?) {
        this.pwdCheckInfo.value = value
    }

    fun checkMaturePopupClosedByUsername(value: String) {
        this.checkMaturePopupClosedByUsername.value = value
    }
    fun addMaturePopupClosedUser(value: String) {
        this.addMaturePopupClosedUser.value = value
    }

    fun checkPointRankNotificationShow(value: String) {
        this.checkPointRankNotificationShow.value = value
    }


}
