/*
 * Bundles a StreamerListRequest and an AdvertRequest, both handed viewModelScope, which is
 * cancelled when this view model is cleared.
 */
package io.daltador.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.daltador.home.request.StreamerListRequest
import io.daltador.live.request.AdvertRequest

class CategoryItemVM(application: Application) : AndroidViewModel(application) {
    val streamerList = StreamerListRequest(viewModelScope)

    val advertRequest = AdvertRequest(lifecycle = viewModelScope)
}
