/*
 * Requests ad data for the "splash" position and publishes each splash entry to AdFragment's
 * shared displayAdvertiseModel. fetchAdvertisesInfo launches on a main-thread scope owned by the
 * manager and runs the repository call inside advertisesInfoRequest.fetch, whose block returns the
 * raw query data. Every showmaker entry under a splash position is turned into a
 * DisplayAdvertiseModel and assigned to the same static field, so afterwards the field holds the
 * last entry processed.
 */
package io.daltador.app.ad

import com.google.gson.Gson
import go.daltador.AdvertisesInfoQuery
import io.daltador.app.activity.ActivityRepository
import io.daltador.bean.vo.AdvertExtendsBean
import io.daltador.core.request.RequestState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppActivityManager(val repository: ActivityRepository) {

    private val advertisesInfoRequest = RequestState<AdvertisesInfoQuery.Data>()

    private val scope = CoroutineScope(Dispatchers.Main)
    fun fetchAdvertisesInfo() {
        scope.launch {
            advertisesInfoRequest.fetch {
                val data = repository.fetchAdvertisesInfo(listOf("splash"))
                data?.Advertises()?.let {
                    if (data.Advertises() != null) {
                        for (item in data.Advertises()!!) {
                            if (item.position() == "splash") {
                                // A splash position with no showmaker list ends the fetch block at
                                // once, returning data and skipping any later positions.
                                val listItem = item.showmaker() ?: return@fetch data
                                for (item in listItem) {
                                    Gson().fromJson(item.extends_(), AdvertExtendsBean::class.java)
                                    with(DisplayAdvertiseModel) {
                                        AdFragment.displayAdvertiseModel = DisplayAdvertiseModel(
                                            item.mobilethumbnailUrl(),
                                            item.redirectLink(),
                                            item.inappLink(),
                                            item.id()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                data
            }
        }
    }
}
