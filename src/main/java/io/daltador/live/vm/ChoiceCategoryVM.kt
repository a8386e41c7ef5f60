/*
 * Exposes one category-fetch request built on viewModelScope, so any work it launches in that
 * scope ends when this view model is cleared.
 */
package io.daltador.live.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import io.daltador.home.request.FetchCategoryRequest

class ChoiceCategoryVM(application: Application) : AndroidViewModel(application) {

    val fetchCategoryRequest = FetchCategoryRequest(viewModelScope)
}
