/*
 * Fetches a streamer's top contributors with a GraphQL query and exposes them as LiveData. Callers
 * set the username, permlink and rerun flag through setUserName, which pushes the username into a
 * trigger LiveData. switchMap then runs remoteSource with one query, and its response handler
 * refills the shared contributors list and posts it. reset empties the list and name without
 * starting a request.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.StreamContributorQuery
import go.daltador.type.ContributionSummaryRule

import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class StreamContributorRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {

    private val usernameParam = MutableLiveData<String?>()
    internal var userName: String? = ""
    internal var permlink: String? = ""
    internal var isRerun: Boolean? = false

    internal val contributors = mutableListOf<StreamContributorQuery.List>()
    internal val _contributorsLV = MutableLiveData<List<StreamContributorQuery.List>>()
    val contributorsLV: LiveData<List<StreamContributorQuery.List>>
        get() = _contributorsLV

    val contributorsList: List<StreamContributorQuery.List>
        get() = contributors

    /**
     * Each value set on usernameParam starts a new request built from the current fields. Those
     * fields must be set before refresh, and a null userName or isRerun throws at the !! checks.
     */
    val contributorsRsp: LiveData<Resource<Any?>> = Transformations.switchMap(usernameParam) {
        remoteSource({
            // A rerun is looked up by its permlink, a live stream by the current stream
            if (isRerun!!) {
                val contributorQuery = StreamContributorQuery.builder().username(userName!!)
                    .rule(ContributionSummaryRule.PERM_LINK)
                    .permlink(permlink!!).build()
                httpClient.query(contributorQuery).toFlow().first()
            } else {
                val contributorQuery = StreamContributorQuery.builder().username(userName!!)
                    .rule(ContributionSummaryRule.THIS_STREAM)
                    .permlink("").build()
                httpClient.query(contributorQuery).toFlow().first()
            }
        }) { response ->
            try {
                // The list is cleared first, so a response with no contributions leaves it empty
                // instead of keeping the previous entries.
                contributors.clear()
                response.data?.user()?.topContributions()?.list()?.let { it1 ->
                    contributors.addAll(it1)
                }
                _contributorsLV.postValue(contributors)
                response.data
            } catch (e: Exception) {
                // Any failure while unpacking gives Unit as the result instead of the response
                // data.
                Unit
            }
        }
    }

    fun reset() {
        userName = null
        contributors.clear()
        // This uses setValue, so it must run on the main thread, unlike the postValue in the
        // response handler.
        _contributorsLV.value = contributors
    }

    fun isReun(): Boolean? = isRerun

    fun setUserName(userName: String?, permlink: String?, isRerun: Boolean) {
        this.userName = userName
        this.permlink = permlink
        this.isRerun = isRerun
        refresh()
    }

    fun refresh() {
        // Because this uses setValue, refresh must run on the main thread.
        usernameParam.value = userName
    }
}
