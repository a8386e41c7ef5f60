/*
 * Runs a free-sub offer GraphQL query for a username and exposes the response data as LiveData.
 * Each push of the stored name into usernameParam makes switchMap build a fresh FlowDataSource,
 * which sends the query and keeps only the first response.
 */
package io.daltador.live.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.FreeSubOfferQuery

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

@Suppress("EXPERIMENTAL_API_USAGE")
class FetchFreeSubRequest (
  lifecycle: CoroutineScope = GlobalScope
) : BaseRequest(lifecycle) {

  private val usernameParam = MutableLiveData<String?>()
  /**
   * Re-emits the current name even when it is unchanged, so observers get a new query.
   */
  fun refresh() {
    usernameParam.value = userName
  }
  private var userName: String? = ""

  fun setUserName(userName: String?) {
    this.userName = userName
    refresh()
  }

  /**
   * Nothing is fetched until refresh or setUserName runs. The query reads the userName field, not
   * the emitted value.
   */
  val freeSubButtonData = usernameParam.switchMap {
    FlowDataSource(
      callApi = {
        val builder = FreeSubOfferQuery.builder()
        builder
          .username(userName!!)
          .build()
          .let {
            httpClient.query(it)
              .toFlow()
              .first()
          }
      },
      processResponse = { it.data }
    ).dataSource.asLiveData()
  }

}
