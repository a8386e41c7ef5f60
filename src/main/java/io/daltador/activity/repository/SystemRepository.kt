/*
 * Fetches the global system configuration with one Apollo GraphQL query on the IO dispatcher. It
 * returns null when the response carries no data.
 */
package io.daltador.activity.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await

import go.daltador.SysMsgQuery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SystemRepository constructor(val client: ApolloClient) {
    /**
     * To fetch system configuration
     */
    suspend fun fetchSystemConfig(): SysMsgQuery.GlobalInfo? {
        return withContext(Dispatchers.IO) {
            val call = client.query(SysMsgQuery.builder().build())
            val response = call.await()
            response.data?.globalInfo()
        }
    }
}
