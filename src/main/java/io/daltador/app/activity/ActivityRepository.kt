/*
 * Runs two GraphQL queries through the given Apollo client on the IO dispatcher, so that callers
 * on the main thread are not blocked. Each query returns its parsed result, or null.
 */
package io.daltador.app.activity

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import go.daltador.AdvertisesInfoQuery
import go.daltador.GetActivityInfoQuery
import go.daltador.type.AdvertisesInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityRepository(val client: ApolloClient) {

    suspend fun fetchActivityInfo(seriesKey: String): GetActivityInfoQuery.GetActivityInfo? =
        withContext(Dispatchers.IO) {
            // Returns null when the response has no data or when getActivityInfo is absent.
            client.query(GetActivityInfoQuery.builder().seriesKey(seriesKey).build()).await().data?.getActivityInfo()
        }

    suspend fun fetchAdvertisesInfo(positions: List<String>): AdvertisesInfoQuery.Data? =
        withContext(Dispatchers.IO) {
            client.query(
                AdvertisesInfoQuery.builder()
                    .info(AdvertisesInfo.builder().positions(positions).build())
                    .build()
            ).await().data
        }
}
