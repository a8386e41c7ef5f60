/*
 * Merges two LiveData sources into one value that a suspend combine function computes on a
 * coroutine scope built from the given context. Each emission from either source stores the latest
 * value and starts a new combine run. A version counter under a lock lets a result post only if no
 * newer run has started by the time it finishes.
 */
package io.daltador.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedLiveData<O, T, R>(
    source1: LiveData<O>,
    source2: LiveData<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    private val combine: suspend (data1: O?, data2: T?) -> R?
) : MediatorLiveData<R>(), CoroutineScope by CoroutineScope(context) {

    private var data1: O? = null
    private var data2: T? = null
    private var version = 0
    private val lock = Any()

    private fun update() {
        // Both values are copied before launching, so the coroutine works on the values from this
        // emission and not on later ones.
        val d1 = data1
        val d2 = data2
        // Example: source1 emits and gets v=1, then source2 emits and gets v=2 before run 1
        // finishes, so run 1's result is dropped.
        val v = synchronized(lock) { ++version }
        launch {
            // A null result posts nothing, so observers keep the previous value.
            combine.invoke(d1, d2)?.also { r: R ->
                synchronized(lock) { if (v == version) postValue(r) }
            }
        }
    }

    init {
        // Until source2 emits, data2 stays null and combine receives null for it.
        super.addSource(source1) {
            data1 = it
            update()
        }
        super.addSource(source2) {
            data2 = it
            update()
        }
    }

    /**
     * Adding or removing sources always throws, so the sources stay the two added in init.
     */
    override fun <R : Any?> addSource(source: LiveData<R>, onChanged: Observer<in R>) {
        throw UnsupportedOperationException()
    }

    override fun <R : Any?> removeSource(toRemote: LiveData<R>) {
        throw UnsupportedOperationException()
    }

}
