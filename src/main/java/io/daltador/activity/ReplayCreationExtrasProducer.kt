/*
 * Returns the extras from the supplied producer when one exists and gives a non-null result.
 * Otherwise it falls back to the activity's default view-model creation extras.
 */
package io.daltador.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReplayCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasPro = extrasProducer
        if (extrasPro != null) {
            val creationExtras = extrasPro.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
