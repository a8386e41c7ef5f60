/*
 * Wraps subscription GraphQL requests, made through the Apollo client, in a FlowDataSource and
 * exposes each result as LiveData of Resource. Each method converts its call to a flow, keeps only
 * the first emission and passes the response's data through processResponse.
 */
package io.daltador.sub.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow

import go.daltador.CancelSubscriptionReasonMutation
import go.daltador.GiftSubSkuQuery
import go.daltador.MySubscriptionsQuery

import io.daltador.DaltaDorApp
import io.daltador.common.repo.BaseRepo
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.vo.Resource
import io.daltador.network.ApiClient

import kotlinx.coroutines.flow.first

object SubRepo : BaseRepo() {

    /**
     * The getter runs on every access, so each request asks ApiClient for a client built with the
     * app context rather than holding one here.
     */
    val client: ApolloClient
        get() = ApiClient.getApolloClient(DaltaDorApp.getContext())

    fun queryGiftSubSku(userName: String): LiveData<Resource<GiftSubSkuQuery.Data>> {
        return FlowDataSource(callApi = suspend {
            // first() stops collecting after one response, so a single result feeds the data
            // source.
            val skuResponse = client.query(GiftSubSkuQuery.builder().username(userName).build()).toFlow().first()
            skuResponse
        }, processResponse = {
            it.data
        }).dataSource.asLiveData()


    }

    fun fetchMySubscription(after: String? = null): LiveData<Resource<MySubscriptionsQuery.Data>> {
        return FlowDataSource(callApi = suspend {
            val response = client.query(MySubscriptionsQuery.builder()
                .after(after)
                .build()).toFlow().first()
            response
        }, processResponse = {
            it.data
        }).dataSource.asLiveData()
    }


    /**
     * Cancel your subscription.
     * @param reason: reason for the cancellation.
     * @param streamer: the streamer whose subscription is cancelled.
     */
    fun cancelSubscription(reason: String, streamer: String): LiveData<Resource<CancelSubscriptionReasonMutation.Data>> {
        return FlowDataSource(callApi = suspend {
            // This uses mutate rather than query, but its result is handled the same way: only the
            // first response is kept, and its data is passed on.
            val response = client.mutate(CancelSubscriptionReasonMutation.builder().reason(reason).streamer(streamer).build()).toFlow().first()
            response
        }, processResponse = {
            it.data
        }).dataSource.asLiveData()
    }
}
