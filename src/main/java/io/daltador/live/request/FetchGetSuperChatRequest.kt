/*
 * Runs a superchat GraphQL query and exposes the response data as LiveData. The from, to and type
 * setters only store query inputs. A call to fetchGetSuperChat pushes a value into usernameParam,
 * and switchMap then builds a new FlowDataSource that sends the query and keeps its first
 * response.
 */
package io.daltador.live.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.SuperchatQuery
import go.daltador.type.DonationType
import go.daltador.type.SuperchatInput

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class FetchGetSuperChatRequest (
  lifecycle: CoroutineScope = GlobalScope
) : BaseRequest(lifecycle) {

  /**
   * Call setType before fetchGetSuperChat, or building the input throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var type: DonationType
  private val usernameParam = MutableLiveData<String>()
  private var from: String = ""
  private var to: String = ""

  fun setFrom(from: String) {
    this.from = from
  }

  fun setTo(to: String) {
    this.to = to
  }

  fun setType(type: DonationType) {
    this.type = type
  }

  /**
   * The display name only triggers the fetch. The query itself is built from from, to and type.
   */
  fun fetchGetSuperChat(displayName: String) {
    usernameParam.value = displayName
  }

  val getSuperChatData = usernameParam.switchMap {
    FlowDataSource(
      callApi = {
        val builder = SuperchatQuery.builder()
        builder
          .input(
            SuperchatInput.builder()
              .from(from)
              .to(to)
              .type(type)
              .build()
          )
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
