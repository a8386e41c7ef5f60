/*
 * Runs AdvertisesInfo GraphQL queries for two independent triggers, a general one and a banner
 * one. Each fetch method sets its MutableLiveData, and the matching switchMap builds a
 * FlowDataSource that sends one AdvertisesInfoQuery and exposes the response data as a LiveData
 * Resource.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.AdvertisesInfoQuery
import go.daltador.type.AdvertisesInfo
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class AdvertRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {
    private val advertisesInfo = MutableLiveData<AdvertisesInfo?>()

    /**
     * Kept apart from advertisesInfo so a banner fetch never replaces the general advert result.
     */
    private val advertisesBannerInfo = MutableLiveData<AdvertisesInfo?>()

    /**
     * switchMap drops the previous source on each new info, so observers see only the latest
     * request's result; it runs only while advertData is observed.
     */
    val advertData: LiveData<Resource<AdvertisesInfoQuery.Data>> = advertisesInfo.switchMap { info ->
        FlowDataSource(
            {
                // first() takes the first response the Apollo flow emits and then stops
                // collecting.
                val advertQuery = AdvertisesInfoQuery.builder().info(info!!).build()
                httpClient
                    .query(advertQuery)
                    .toFlow()
                    .first()
            },
            processResponse = { response -> response.data }
        ).dataSource.asLiveData()
    }

    val advertBannerData: LiveData<Resource<AdvertisesInfoQuery.Data>> = advertisesBannerInfo.switchMap { info ->
        FlowDataSource(
            {
                val advertQuery = AdvertisesInfoQuery.builder().info(info!!).build()
                httpClient
                    .query(advertQuery)
                    .toFlow()
                    .first()
            },
            processResponse = { response -> response.data }
        ).dataSource.asLiveData()
    }

    fun fetchAdvertInfo(value: AdvertisesInfo?) {
        advertisesInfo.value = value
    }

    fun fetchBannerAdvertInfo(value: AdvertisesInfo?) {
        advertisesBannerInfo.value = value
    }
}
