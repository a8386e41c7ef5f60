/*
 * Exposes MyDetailRequest and FetchLemonOffRequest instances built on viewModelScope; the
 * Application passed to AndroidViewModel is not otherwise used here.
 */
package io.daltador.profile.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import io.daltador.common.request.MyDetailRequest
import io.daltador.home.request.FetchLemonOffRequest

class ProfileVM(application: Application) : AndroidViewModel(application) {
    val myDetailRequest = MyDetailRequest(viewModelScope)
    val lemonOffRequest = FetchLemonOffRequest(viewModelScope)
}
