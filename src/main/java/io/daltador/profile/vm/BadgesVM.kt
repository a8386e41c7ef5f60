/*
 * Holds GetBadgesRequest and WearBadgeRequest instances built on viewModelScope, which is
 * cancelled when this view model is cleared.
 */
package io.daltador.profile.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.daltador.profile.request.GetBadgesRequest
import io.daltador.profile.request.WearBadgeRequest

class BadgesVM : ViewModel() {
    val badgesRequest = GetBadgesRequest(viewModelScope)
    val wearBadgeRequest = WearBadgeRequest(viewModelScope)
}
