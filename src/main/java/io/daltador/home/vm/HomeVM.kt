/*
 * Creates a FetchCategoryRequest and a FetchLemonOffRequest, each handed viewModelScope, which is
 * cancelled when this view model is cleared.
 */
package io.daltador.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.daltador.home.request.FetchCategoryRequest
import io.daltador.home.request.FetchLemonOffRequest

class HomeVM(application: Application) : AndroidViewModel(application) {
    val category = FetchCategoryRequest(viewModelScope)

    val lemonOffRequest = FetchLemonOffRequest(viewModelScope)
}
