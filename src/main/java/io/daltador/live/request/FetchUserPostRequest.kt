/*
 * Exposes a streamer's post data and several related GraphQL checks as LiveData, each driven by
 * its own private MutableLiveData trigger. A public setter stores a value in a trigger, and
 * Transformations.switchMap reacts by building an Apollo query or mutation. It takes the first
 * response from that call's flow and wraps it through FlowDataSource as a Resource. Because
 * switchMap drops the previous source, only the request for the latest trigger value is observed.
 * The boolean helpers read the current userPostData value synchronously, so they return false or
 * null until that LiveData is observed and holds a loaded result.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData

import go.daltador.AddMaturePopupClosedUserMutation
import go.daltador.CheckMaturePopupClosedByUsernameQuery
import go.daltador.IsUserBannedQuery
import go.daltador.PwdCheckQuery
import go.daltador.UserPostLiveTimeQuery
import go.daltador.UserPostQuery
import go.daltador.fragment.PostUserFragment

import io.daltador.Constants.DaltaDorConstant
import io.daltador.bean.PlaySource
import io.daltador.bean.UserBean
import io.daltador.bean.live.PwdCheckInfo
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.common.vo.Status
import io.daltador.util.UserUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

import com.apollographql.apollo.coroutines.toFlow

/**
 * The coroutine scope defaults to GlobalScope when the caller supplies none, and it is passed on
 * to BaseRequest.
 */
class FetchUserPostRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    /**
     * Each trigger feeds exactly one switchMap. Setting a trigger again, even to an equal value,
     * emits again and starts a fresh request.
     */
    private val postUserDisplayName = MutableLiveData<String>()
    private val postUserDisplayNameLiveTime = MutableLiveData<String>()
    private val checkMaturePopupClosedByUsername = MutableLiveData<String>()
    private val addMaturePopupClosedUser = MutableLiveData<String>()

    /**
     * The display name must be non-null by the time the query is built. A null passed to
     * fetchUserPost makes the `!!` throw inside the data source block.
     */
    val userPostData: LiveData<Resource<UserPostQuery.Data>> = Transformations.switchMap(postUserDisplayName) {
        FlowDataSource({
            val query = UserPostQuery.builder().displayname(it!!).build()
            val httpResponse = httpClient.query(query)
            // Only the first emission of the response flow is used. Before the response is
            // returned, the local follow flag is overwritten with the server's value, and a
            // missing user or fragment yields false.
            val response = httpResponse.toFlow().first()
            //for follow status
            followingState = response.data?.userByDisplayName()?.fragments()?.postUserFragment()?.isFollowing() == true
            response
        }, processResponse = { it.data }).dataSource.asLiveData()
    }

    /**
     * Works the same way as userPostData but runs the live-time query and leaves followingState
     * untouched.
     */
    val userPostDataLiveTime: LiveData<Resource<UserPostLiveTimeQuery.Data>> = Transformations.switchMap(postUserDisplayNameLiveTime) {
            FlowDataSource({
                val query = UserPostLiveTimeQuery.builder().displayname(it!!).build()
                val httpResponse = httpClient.query(query)
                val response = httpResponse.toFlow().first()
                response
            }, processResponse = { it.data }).dataSource.asLiveData()
    }

    val checkMaturePopupClosedByUsernameData: LiveData<Resource<CheckMaturePopupClosedByUsernameQuery.Data>> = Transformations.switchMap(checkMaturePopupClosedByUsername) {
            FlowDataSource({
                val query = CheckMaturePopupClosedByUsernameQuery.builder().username(it!!).build()
                val httpResponse = httpClient.query(query)
                val response = httpResponse.toFlow().first()
                response
            }, processResponse = { it.data }).dataSource.asLiveData()
        }

    /**
     * This is the one trigger that sends a mutation instead of a query. Each new username set on
     * the trigger sends the mutation once.
     */
    val addMaturePopupClosedUserData: LiveData<Resource<AddMaturePopupClosedUserMutation.Data>> = Transformations.switchMap(addMaturePopupClosedUser) {
            FlowDataSource({
                val mutation = AddMaturePopupClosedUserMutation.builder().username(it!!).build()
                val httpResponse = httpClient.mutate(mutation)
                val response = httpResponse.toFlow().first()
                response
            }, processResponse = { it.data }).dataSource.asLiveData()
        }

    /**
     * Copies status, message and code from every userPostData emission. A PlaySource is built only
     * when data is present, so a loading emission with null data maps to null data here.
     * userPost() reads userPostData.value, which already holds the emission being mapped.
     */
    val playSourceData: LiveData<Resource<PlaySource>> = Transformations.map(userPostData) {
        Resource(it.status, if (it.data != null) PlaySource(userPost()) else null, it.message, it.code)
    }

    private val streamerName = MutableLiveData<String>()
    val IsUserBannedData: LiveData<Resource<IsUserBannedQuery.Data>> = Transformations.switchMap(streamerName) {
        FlowDataSource({
            val query = IsUserBannedQuery.builder().streamer(it!!).build()
            val httpResponse = httpClient.query(query)
            val response = httpResponse.toFlow().first()
            response
        }, processResponse = { it.data }).dataSource.asLiveData()
    }


    private val pwdCheckInfo = MutableLiveData<PwdCheckInfo>()
    val pwdCheckData: LiveData<Resource<PwdCheckQuery.Data>> = Transformations.switchMap(pwdCheckInfo) {
        FlowDataSource({
            // The query reads the trigger's current value rather than the lambda argument, which
            // is the same object at dispatch. A null passed to fetchPwdCheckInfo throws here.
            val query = PwdCheckQuery.builder().pwd(pwdCheckInfo.value!!.pwd)
                .displayName(pwdCheckInfo.value!!.displayName).build()
            val httpResponse = httpClient.query(query)
            val response = httpResponse.toFlow().first()
            response
        }, processResponse = { it.data }).dataSource.asLiveData()
    }
    /**
     * This flag is written both by each userPostData fetch and by setFollowingState. isFollowing
     * combines it with the cached server data.
     */
    private var followingState = false

    private val checkPointRankNotificationShow = MutableLiveData<String>()


    private val watchedStreamerKey = "watched_xstreamer"

    /**
     * Sets the streamer trigger, which causes IsUserBannedData to run the ban query for that name.
     */
    fun queryIsUserBaned(streamer: String) {
        streamerName.value = streamer
    }

    fun playSource(): PlaySource? {
        return playSourceData.value?.data
    }

    fun userPost(): PostUserFragment? {
        return userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()
    }

    fun fetchUserPost(displayName: String?) {
        postUserDisplayName.value = displayName
    }

    fun fetchUserPostLiveTime(displayName: String?) {
        postUserDisplayNameLiveTime.value = displayName
    }

    fun setFollowingState(isFollowing: Boolean) {
        followingState = isFollowing
    }

    /**
     * All three conditions must hold: the cached data says following, the local flag is true, and
     * the last status is SUCCESS. For example, after setFollowingState(false) this returns false
     * even while the cached data still says true. setFollowingState(true) cannot make it true when
     * the server data says false.
     */
    fun isFollowing(): Boolean {
        //当前查询的状态未知，取上一次的状态
        return userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.isFollowing() == true && followingState && userPostData.value?.status == Status.SUCCESS
    }

    fun getLoginUser(): UserBean? {
        return UserUtil.getInstance().user
    }

    fun getUserPostDisplayName(): String? {
        return postUserDisplayName.value
    }

    /**
     * Returns true when any one of the three content checks matches the loaded post.
     */
    fun showMatureTips(): Boolean {
        return isXTag() || isMatureTag() || isSunpump()
    }


    fun agreeMatureTips() {

    }

    /**
     * Returns false when the post has no current livestream or no stream fragment.
     */
    fun isXTag(): Boolean {
        val fragment = userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream()?.fragments()?.streamFragment()
        return if (fragment != null) {
            fragment.ageRestriction()
        } else false
    }

    fun isMatureTag(): Boolean {
        val fragment = userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream()?.fragments()?.streamFragment()
        return if (fragment != null) {
            fragment.earnRestriction()
        } else false
    }

    /**
     * Checks the category id of the current livestream first, then the hosting livestream, then
     * the first rerun entry, and stops at the first of these that exists. When the base URL
     * contains "prd", the id is also matched against one extra string. A null link behind a `!!`,
     * or an empty rerun entry list, throws, and the catch turns that into false. Example: a
     * livestream whose category id contains "18184" returns true in any environment.
     */
    fun isSunpump(): Boolean {
        try {
            val isProduction = DaltaDorConstant.BASE_URL.contains("prd")
            val livestream =
                userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream()
            if (livestream != null) {
                var contains58810 = false
                if (isProduction) {
                    contains58810 =
                        userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream()
                            ?.fragments()?.streamFragment()?.category()?.id()!!.contains("57810")
                }
                if (contains58810) {
                    return true
                }
                return userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.livestream()
                    ?.fragments()?.streamFragment()?.category()?.id()!!.contains("18184")
            } else {
                val hostingLivestream =
                    userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.hostingLivestream()
                if (hostingLivestream != null) {
                    var contains58810 = false
                    if (isProduction) {
                        contains58810 =
                            userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()
                                ?.hostingLivestream()?.fragments()?.streamHostFragment()?.category()?.id()!!
                                .contains("57810")
                    }
                    if (contains58810) {
                        return true
                    }
                    return userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()
                        ?.hostingLivestream()?.fragments()?.streamHostFragment()?.category()?.id()!!
                        .contains("18184")
                } else {
                    // Only entry 0 of the rerun is inspected, and later entries are ignored.
                    val rerun =
                        userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()?.rerun()
                    if (rerun != null) {
                        var contains58810 = false
                        if (isProduction) {
                            contains58810 =
                                userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()
                                    ?.rerun()?.entries()?.get(0)?.pastbroadcast()?.fragments()?.rerunFragment()
                                    ?.category()?.id()!!.contains("57810")
                        }
                        if (contains58810) {
                            return true
                        }
                        return userPostData.value?.data?.userByDisplayName()?.fragments()?.postUserFragment()
                            ?.rerun()?.entries()?.get(0)?.pastbroadcast()?.fragments()?.rerunFragment()
                            ?.category()?.id()!!.contains("18184")
                    }
                }
            }
        } catch (e: java.lang.Exception) {

        }
        // Reached when none of the three stream sources exists, when no id matched on the paths
        // that do not return early, or after a caught exception.
        return false
    }

    /**
     * Needs a loaded post whose subscribeDisabled is false and whose canSubscribe is true. With no
     * post, it returns false.
     */
    fun canSubscribe(): Boolean {
        return if (userPost() != null) !userPost()!!.subscribeDisabled() && userPost()?.canSubscribe() == true
        else false
    }

    fun canDonation(): Boolean {
        return if (userPost() != null) !userPost()!!.donateDisabled() else false
    }

    /**
     * Confirms the loaded post belongs to the name most recently requested. This keeps a result
     * for an earlier name from being treated as current after fetchUserPost switches names.
     */
    fun hasCorrectPostinfo(): Boolean {
        return userPost() != null && userPost()?.displayname() == postUserDisplayName.value
    }

    fun fetchPwdCheckInfo(value: PwdCheckInfo?) {
        pwdCheckInfo.value = value
    }
    /**
     * Triggers checkMaturePopupClosedByUsernameData for the given username.
     */
    fun checkMaturePopupClosedByUsername(value:String) {
        checkMaturePopupClosedByUsername.value = value
    }

    fun addMaturePopupClosedUser(value:String) {
        addMaturePopupClosedUser.value = value
    }
    fun checkPointRankNotificationShow(value:String) {
        checkPointRankNotificationShow.value = value
    }
}
