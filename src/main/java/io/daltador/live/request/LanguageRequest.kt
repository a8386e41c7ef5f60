/*
 * Fetches language data with a GraphQL query that takes no arguments and exposes the result as
 * LiveData, passing queryRemote to FlowDataSource as the loader.
 */
package io.daltador.live.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toFlow
import go.daltador.LanguageQuery
import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class LanguageRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {


    val languageData: LiveData<Resource<LanguageQuery.Data?>> =
        FlowDataSource(::queryRemote, processResponse = { it.data }).dataSource.asLiveData()

    private suspend fun queryRemote(): Response<LanguageQuery.Data> {
        val languageQuery = LanguageQuery.builder()
            .build()

        // first() suspends until the first response arrives, then stops collecting the flow.
        return httpClient.query(languageQuery).toFlow().first()
    }

}
