/*
 * Sends a GraphQL mutation that sets which badges are worn, and exposes the outcome as LiveData.
 * wearBadges pushes a list into a MutableLiveData. switchMap turns each new list into a
 * FlowDataSource call, whose Resource-wrapped result appears on wearBadgesRsp. Nothing is sent
 * unless wearBadgesRsp has an active observer.
 */
package io.daltador.profile.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.WearBadgesStrMutation
import go.daltador.type.WearBadgeInputStr
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.profile.data.model.vo.BadgeItemVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class WearBadgeRequest( lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    /**
     * Holds the latest requested list. When a new value arrives, switchMap drops the previous
     * source.
     */
    private val wearBadgeParams = MutableLiveData<List<BadgeItemVO>>()
    /**
     * toFlow().first() waits for only the first Apollo response, so each call ends after one
     * result.
     */
    val wearBadgesRsp: LiveData<Resource<WearBadgesStrMutation.Data>> = wearBadgeParams.switchMap { badges ->
        FlowDataSource(
            callApi = {
                httpClient.mutate(
                    WearBadgesStrMutation.builder()
                        .badges(
                            mutableListOf<WearBadgeInputStr>().apply {
                                // A null list still sends the mutation, with an empty badges
                                // input.
                                badges?.forEach {
                                    this.add(
                                        WearBadgeInputStr.builder()
                                            .badge(it.badgeTypeStr)
                                            .wore(it.wore)
                                            .build()
                                    )
                                }
                            }
                        ).build()
                ).toFlow().first()
            },
            // unwrap the payload from the Apollo response
            processResponse = { response -> response.data }
        ).dataSource.asLiveData()
    }

    /**
     * wear badges
     */
    fun wearBadges(badges:List<BadgeItemVO>?){
        // This is setValue, so it must be called on the main thread.
        wearBadgeParams.value = badges
    }
}
