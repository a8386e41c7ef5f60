package io.daltador.activity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import go.daltador.SysMsgQuery

import io.daltador.activity.repository.SystemRepository
import io.daltador.core.request.RequestState

import kotlinx.coroutines.launch

class MainViewModel(private val repository: SystemRepository): ViewModel() {
    val systemConfigRequest = RequestState<SysMsgQuery.GlobalInfo>()

    /**
     * To read latest system configuration
     */
    fun fetchSysConfig(){
        // Tied to viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            systemConfigRequest.fetch {
                repository.fetchSystemConfig()
            }
        }
    }

    /**
     * To check if the APENFT reward is enabled in the loaded system configuration
     */
    fun hasIncentiveProgram(): Boolean {
        // False until the config has loaded, and also when the crypto config or its flag is
        // missing.
        return systemConfigRequest.responseEvent.value?.cryptoConfig()?.apenftRewardEnabled() ?: false
    }
}
