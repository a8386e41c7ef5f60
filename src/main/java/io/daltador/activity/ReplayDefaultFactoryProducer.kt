package io.daltador.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the given activity.
 */
class ReplayDefaultFactoryProducer(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    /**
     * The factory is read from the activity on every call rather than captured once.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
