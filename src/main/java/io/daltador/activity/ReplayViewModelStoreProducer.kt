package io.daltador.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the given activity.
 */
class ReplayViewModelStoreProducer(private val activity: ComponentActivity): Function0<ViewModelStore> {
    /**
     * The store is looked up on every call, so it reflects the activity's store at that moment.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
