/*
 * Holds the NSFW and pop-out settings as LiveData seeded from stored values, and writes each
 * change back to storage.
 */
package io.daltador.v2.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.daltador.eventbus.NSFWEvent
import io.daltador.util.Utils
import io.daltador.v2.base.BaseViewModel
import io.daltador.v2.repository.ApolloRepository
import org.greenrobot.eventbus.EventBus

class SettingViewModel(private val app: Application, private val repo: ApolloRepository) : BaseViewModel(app) {

    val showNSFW = MutableLiveData(Utils.getNSFW(app))
    val popOut = MutableLiveData(Utils.getPopOut(app))

    fun changeShowNSFW(status: Boolean) {
        // Equal values are ignored, so rebinding or repeated clicks neither rewrite storage nor
        // post another NSFWEvent. The event is posted only after the new value is stored.
        if (status != showNSFW.value) {
            Utils.setNSFW(app, status)
            showNSFW.value = status
            EventBus.getDefault().post(NSFWEvent())
        }
    }

    fun changePopOut(status: Boolean) {
        if (status != popOut.value) {
            Utils.setPopOut(app, status)
            popOut.value = status
        }
    }
}
