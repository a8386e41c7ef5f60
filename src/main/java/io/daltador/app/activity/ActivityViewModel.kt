/*
 * Exposes the activity and advertisement lookups to the UI. Each fetch is launched in
 * viewModelScope, so it is cancelled along with the ViewModel, and each goes through its own
 * RequestState holder. hasIncentiveProgram reads the latest activity response, so
 * fetchActivityInfo must run first.
 */
package io.daltador.app.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import go.daltador.AdvertisesInfoQuery
import go.daltador.GetActivityInfoQuery
import go.daltador.type.ActivityStatus
import io.daltador.core.request.RequestState
import kotlinx.coroutines.launch

class ActivityViewModel(val repository: ActivityRepository) : ViewModel() {

    private val SERIES_KEY_FORTUNE_WHEEL = "FortuneWheel"

    val activityInfoRequest: RequestState<GetActivityInfoQuery.GetActivityInfo> =
        RequestState()

    val advertisesInfoRequest: RequestState<AdvertisesInfoQuery.Data> =
        RequestState()

    fun fetchActivityInfo() {
        viewModelScope.launch {
            activityInfoRequest.fetch { repository.fetchActivityInfo(SERIES_KEY_FORTUNE_WHEEL) }
        }
    }

    fun fetchAdvertisesInfo() {
        viewModelScope.launch {
            advertisesInfoRequest.fetch { repository.fetchAdvertisesInfo(listOf("splash")) }
        }
    }

    /**
     * Returns false while responseEvent holds no value, when the activity or its status is null,
     * or for any status other than IN_PROGRESS.
     */
    fun hasIncentiveProgram(): Boolean =
        activityInfoRequest.responseEvent.value?.activity()?.status() == ActivityStatus.IN_PROGRESS
}
