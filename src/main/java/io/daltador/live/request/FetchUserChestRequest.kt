/*
 * Fetches one user's chest data through a GraphQL query and exposes the result as LiveData.
 * Calling fetchUserChest stores the name and pushes it into usernameParam, whose switchMap builds
 * a new FlowDataSource for each value. The query reads the stored username field rather than the
 * switchMap argument, and takes only the first response from the call's flow.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.UserChestQuery
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.util.UserUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchUserChestRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    private val usernameParam = MutableLiveData<String>()
    private var username = ""

    /**
     * isMe is true only when a user is logged in and their username equals the requested one, so
     * anonymous viewers always send false for both flags.
     */
    val getSuperChatData: LiveData<Resource<UserChestQuery.Data>> =
        usernameParam.switchMap {
            FlowDataSource<Response<UserChestQuery.Data>, UserChestQuery.Data>(
                callApi = {
                    val myUser = UserUtil.getInstance().user
                    val query =
                        UserChestQuery.builder().username(username).isLoggedIn(myUser != null)
                            .isMe(myUser != null && myUser.username == username)
                            .build()
                    val call = httpClient.query(query)
                    call.toFlow().first()
                },
                processResponse = { it.data }
            ).dataSource.asLiveData()
        }

    fun fetchUserChest(username: String) {
        // The field must be set before the LiveData value, because the switchMap call reads this
        // field when building the query.
        this.username = username
        usernameParam.value = username
    }
}
