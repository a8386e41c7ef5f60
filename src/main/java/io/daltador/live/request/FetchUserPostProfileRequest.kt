/*
 * Turns streamer display names, usernames and password-check inputs into GraphQL queries and
 * mutations sent through httpClient, and exposes each result as LiveData of Resource. Each private
 * MutableLiveData works as a trigger: switchMap builds a FlowDataSource that takes the first
 * response and keeps its data, so the result LiveData follows only the latest trigger value.
 * switchMap does its work only while the result LiveData is observed. The loaded user post feeds
 * playSourceData, the mature-tag checks, subscribe and donation checks and the following state.
 * SpUtils stores which streamers' mature tips were agreed to.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import go.daltador.AddMaturePopupClosedUserMutation
import go.daltador.CheckMaturePopupClosedByUsernameQuery
import go.daltador.IsUserBannedQuery
import go.daltador.PwdCheckQuery
import go.daltador.UserPostLiveTimeQuery
import go.daltador.UserPostQuery
import go.daltador.fragment.PostUserFragment

import io.daltador.bean.PlaySource
import io.daltador.bean.live.PwdCheckInfo
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.common.vo.Status
import io.daltador.util.SpUtils
import io.daltador.util.UserUtil

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

/**
 * The scope defaults to GlobalScope and is handed to BaseRequest.
 */
class FetchUserPostProfileRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {

    private val postUserDisplayName = MutableLiveData<String>()
    private val postUserDisplayNameLiveTime = MutableLiveData<String>()
    private val checkMaturePopupClosedByUsername = MutableLiveData<String>()
    private val addMaturePopupClosedUser = MutableLiveData<String>()

    /**
     * Starts IsUserBannedData for this streamer. Like all triggers here, setValue must be called
     * on the main thread.
     */
    fun queryIsUserBaned(streamer: String) {
        streamerName.value = streamer
    }

    fun getLoginUser() = UserUtil.getInstance().user

    /**
     * Each new display name builds a new FlowDataSource, so setting the same name again runs the
     * query again. While the query runs, followingState is overwritten from the response as a side
     * effect, which isFollowing depends on.
     */
    val userPostData: LiveData<Resource<UserPostQuery.Data>> =
        postUserDisplayName.switchMap {
            FlowDataSource(
                {
                    val response = httpClient.query(
                        UserPostQuery.builder().displayname(it!!).build()
                    ).toFlow().first()
                    // Remember whether the loaded streamer is already followed
                    followingState = response.data?.userByDisplayName()?.fragments()
                        ?.postUserFragment()?.isFollowing() == true
                    response
                },
                processResponse = { response: Response<UserPostQuery.Data> -> response.data }
            ).dataSource.asLiveData()
        }

    /**
     * Has its own trigger, so loading live time never reloads userPostData.
     */
    val userPostDataLiveTime: LiveData<Resource<UserPostLiveTimeQuery.Data>> =
        postUserDisplayNameLiveTime.switchMap {
            FlowDataSource(
                {
                    httpClient.query(
                        UserPostLiveTimeQuery.builder().displayname(it!!).build()
                    ).toFlow().first()
                },
                processResponse = { response: Response<UserPostLiveTimeQuery.Data> -> response.data }
            ).dataSource.asLiveData()
        }

    /**
     * Holds the last name requested, which can differ from the post still loaded;
     * hasCorrectPostinfo compares the two.
     */
    val userPostDisplayName: String?
        get() = postUserDisplayName.value

    val checkMaturePopupClosedByUsernameData: LiveData<Resource<CheckMaturePopupClosedByUsernameQuery.Data>> =
        checkMaturePopupClosedByUsername.switchMap {
            FlowDataSource(
                {
                    httpClient.query(
                        CheckMaturePopupClosedByUsernameQuery.builder().username(it!!).build()
                    ).toFlow().first()
                },
                processResponse = { response: Response<CheckMaturePopupClosedByUsernameQuery.Data> -> response.data }
            ).dataSource.asLiveData()
        }

    /**
     * Sent with httpClient.mutate, unlike the other requests here.
     */
    val addMaturePopupClosedUserData: LiveData<Resource<AddMaturePopupClosedUserMutation.Data>> =
        addMaturePopupClosedUser.switchMap {
            FlowDataSource(
                {
                    httpClient.mutate(
                        AddMaturePopupClosedUserMutation.builder().username(it!!).build()
                    ).toFlow().first()
                },
                processResponse = { response: Response<AddMaturePopupClosedUserMutation.Data> -> response.data }
            ).dataSource.asLiveData()
        }

    /**
     * Keeps status, message and code from each userPostData emission. userPost() reads
     * userPostData.value, which already holds this emission when map runs. When data is null, for
     * example while loading, PlaySource is null.
     */
    val playSourceData: LiveData<Resource<PlaySource>> =
        userPostData.map { it ->
            Resource(it.status, if (null != (it.data)) PlaySource(
                userPost()
            ) else null, it.message, it.code)
        }

    /**
     * Must be declared before IsUserBannedData, because property initializers run in order and
     * switchMap needs this trigger to exist.
     */
    private val streamerName = MutableLiveData<String>()

    val IsUserBannedData: LiveData<Resource<IsUserBannedQuery.Data>> =
        streamerName.switchMap {
            FlowDataSource(
                {
                    httpClient.query(
                        IsUserBannedQuery.builder().streamer(it!!).build()
                    ).toFlow().first()
                },
                processResponse = { response: Response<IsUserBannedQuery.Data> -> response.data }
            ).dataSource.asLiveData()
        }

    private val pwdCheckInfo: MutableLiveData<PwdCheckInfo> =
        MutableLiveData<PwdCheckInfo>()

    private val checkPointRankNotificationShow =
        MutableLiveData<String>()

    val pwdCheckData: LiveData<Resource<PwdCheckQuery.Data>> =
        pwdCheckInfo.switchMap {
            FlowDataSource(
                {
                    // Reads pwd and displayName from pwdCheckInfo.value rather than the switchMap
                    // argument; both assert that the value is non-null.
                    httpClient.query(
                        PwdCheckQuery.builder()
                            .pwd(pwdCheckInfo.value!!.pwd)
                            .displayName(pwdCheckInfo.value!!.displayName)
                            .build()
                    ).toFlow().first()
                },
                processResponse = { response: Response<PwdCheckQuery.Data> -> response.data }
            ).dataSource.asLiveData()
        }

    fun playSource(): PlaySource? = playSourceData.value?.data
    fun userPost(): PostUserFragment? =
        userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()

    fun fetchUserPost(displayName: String?) {
        postUserDisplayName.value = displayName
    }

    fun fetchUserPostLiveTime(displayName: String?) {
        postUserDisplayNameLiveTime.value = displayName
    }

    /**
     * All three must hold: the server says following, followingState agrees, and the load
     * succeeded. For example, after setFollowingState(false) this returns false even though the
     * cached response still says true. setFollowingState(true) cannot turn a server false into
     * true.
     */
    fun isFollowing() = this.userPostData.value?.data?.userByDisplayName()?.fragments()
        ?.postUserFragment()?.isFollowing() == true && followingState && this.userPostData.value?.status == Status.SUCCESS
    private var followingState = false

    fun setFollowingState(isFollowing: Boolean) {
        followingState = isFollowing
    }

    /**
     * SpUtils string-set key listing display names whose mature tips were agreed to.
     */
    private val watchedStreamerKey = "watched_xstreamer"

    fun agreeMatureTips() {
        // A null requested name is stored as an empty string.
        SpUtils.getInstance().appendStringSet(watchedStreamerKey, setOf(postUserDisplayName.value ?: ""))
    }

    fun showMatureTips(): Boolean {
        val watchedSet = SpUtils.getInstance().getStringSet(watchedStreamerKey)
        // A set that was never stored gives null, which counts as no streamer agreed to yet.
        return watchedSet?.contains(postUserDisplayName.value) != true && (isXTag() || isMatureTag())
    }

    /**
     * Reads ageRestriction. Missing data at any level gives false.
     */
    fun isXTag(): Boolean =
        this.userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream()?.fragments()
            ?.streamFragment()?.ageRestriction() == true

    /**
     * Reads earnRestriction rather than an age flag. Missing data gives false.
     */
    fun isMatureTag(): Boolean =
        this.userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream()?.fragments()
            ?.streamFragment()?.earnRestriction() == true

    /**
     * subscribeDisabled must be exactly false and canSubscribe exactly true. A null post gives
     * false.
     */
    fun canSubscribe(): Boolean =
        userPost()?.subscribeDisabled() == false && userPost()?.canSubscribe() == true

    fun canDonation(): Boolean =
        userPost()?.donateDisabled() == false

    /**
     * Detects stale data. After fetchUserPost("b") while "a" is still loaded, this returns false
     * until b's post arrives.
     */
    fun hasCorrectPostinfo(): Boolean {
        return if (userPost() != null && userPost()?.displayname() == postUserDisplayName.value) {
            true
        } else {
            false
        }
    }

    fun fetchPwdCheckInfo(value: PwdCheckInfo?) {
        // Setting a value starts pwdCheckData, which reads this same value when it builds the
        // query.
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
