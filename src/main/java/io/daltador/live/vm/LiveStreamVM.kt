/*
 * Holds the language, category and live-stream requests, all built on one viewModelScope, so work
 * they launch in it is cancelled once this view model is cleared.
 */
package io.daltador.live.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import io.daltador.home.request.FetchCategoryRequest
import io.daltador.live.request.LanguageRequest
import io.daltador.live.request.LiveStreamRequest

class LiveStreamVM(application: Application) : AndroidViewModel(application) {
    val languageRequest = LanguageRequest(viewModelScope)
    val fetchCategoryRequest = FetchCategoryRequest(viewModelScope)
    val liveStreamRequest = LiveStreamRequest(viewModelScope)

}
