/*
 * Loads and toggles one followee's notification setting through GraphQL calls exposed as LiveData.
 * Storing a username in notificationStateQuery makes switchMap run the settings query.
 * changeNotificationState sends a mutation with the opposite of the last loaded value, and it
 * reads that same stored username, so queryNotificationStatus must be called first.
 */
package io.daltador.live.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toFlow

import go.daltador.FolloweesNotificationSettingQuery
import go.daltador.UpdateFolloweeNotificationSettingMutation

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest

import kotlinx.coroutines.flow.first

class StreamerNotificationRequest : BaseRequest() {
    private val notificationStateQuery = MutableLiveData<String>()
    val notificationSettingState = notificationStateQuery.switchMap { username ->
        FlowDataSource(callApi = {
            httpClient.query(FolloweesNotificationSettingQuery.builder().followees(mutableListOf(username)).build()).toFlow().first()
        }, processResponse = { res: Response<FolloweesNotificationSettingQuery.Data> ->
            // Notifications count as enabled unless a matching setting says otherwise
            var enabled = true
            res.data?.let {
                it.followeesNotificationSetting()?.forEach { state ->
                    if (notificationStateQuery.value == state.followee()) {
                        enabled = state.enabled()
                    }
                }
            }
            enabled
        }).dataSource.asLiveData()
    }
    private val notificationSettingMutation = MutableLiveData<Boolean>()
    val notificationSetResult = notificationSettingMutation.switchMap { state ->
        FlowDataSource(callApi = {
            httpClient.mutate(UpdateFolloweeNotificationSettingMutation.builder().followee(notificationStateQuery.value!!).enabled(state).build()).toFlow().first()
        }, processResponse = { res: Response<UpdateFolloweeNotificationSettingMutation.Data> ->
            res.data
        }).dataSource.asLiveData()
    }

    fun queryNotificationStatus(username:String){
        notificationStateQuery.value = username
    }

    fun refreshNotificationStatus(){
        if (notificationStateQuery.value?.isNotEmpty() == true) {
            // Assigning the same value still emits, so switchMap starts a fresh query. A null or
            // empty username is skipped.
            notificationStateQuery.value = notificationStateQuery.value
        }
    }

    fun changeNotificationState(){
        // When nothing has loaded yet, the state counts as false, so the mutation asks for enabled
        // = true. A loaded true sends false.
        notificationSettingMutation.value = !(notificationSettingState.value?.data == true)
    }

}
