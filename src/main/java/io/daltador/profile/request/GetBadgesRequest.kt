/*
 * Runs GetBadgesQuery and exposes its result as LiveData. Each refreshBadges call sets a trigger,
 * and switchMap then builds a new FlowDataSource. That source runs the query, takes the first
 * response, maps it into a BadgeMgtVO and emits Resource values.
 */
package io.daltador.profile.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.GetBadgesQuery
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.profile.data.model.vo.BadgeItemVO
import io.daltador.profile.data.model.vo.BadgeMgtVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class GetBadgesRequest constructor(
    lifecycle: CoroutineScope = GlobalScope
) : BaseRequest(lifecycle) {

    /**
     * This LiveData is only a trigger and its value is ignored, so assigning null still fires
     * switchMap.
     */
    private val badgesParams = MutableLiveData<Any>()

    val badgesRsp: LiveData<Resource<BadgeMgtVO>> = badgesParams.switchMap {
        FlowDataSource(
            callApi = {
                httpClient.query(
                    GetBadgesQuery.builder().build()
                ).toFlow().first()
            },
            processResponse = { data ->
                BadgeMgtVO().apply {
                    // A missing user or field becomes an empty string or an empty badge list
                    // instead of an error.
                    avatar = data.data?.me()?.avatar() ?: ""
                    displayName = data.data?.me()?.displayname() ?: ""
                    data.data?.me()?.private_()?.badges()?.forEach {
                        badges.add(BadgeItemVO(it.__typename(),it.badgeStr(),it.newBadge(),it.wore()))
                    }
                }
            }
        ).dataSource.asLiveData()
    }

    val badgesList: List<BadgeItemVO>?
        get() {
            // This is null until badgesRsp is observed and has emitted a Resource that carries
            // data.
            return badgesRsp.value?.data?.badges
        }

    fun refreshBadges() {
        // Assigning value directly means this must be called on the main thread.
        badgesParams.value = null
    }

}
