package io.daltador.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Passes the latest value of each source, null until that source emits, to combine in a coroutine;
 * results are posted, not set.
 */
class CombinedLiveData<O, T, R>(
    source1: LiveData<O>,
    source2: LiveData<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    private val combine: suspend (data1: O?, data2: T?) -> R?
) : MediatorLiveData<R>(), CoroutineScope by CoroutineScope(context) {

    private var data1: O? = null
    private var data2: T? = null

    init {
        super.addSource(source1) {
            data1 = it
            launch {
                // A null result leaves the current value unchanged.
                combine.invoke(data1, data2)?.also { r: R -> postValue(r) }
            }
        }
        super.addSource(source2) {
            data2 = it
            launch {
                combine.invoke(data1, data2)?.also { r: R -> postValue(r) }
            }
        }
    }

    /**
     * Only the two constructor sources are allowed.
     */
    override fun <R : Any?> addSource(source: LiveData<R>, onChanged: Observer<in R>) {
        throw UnsupportedOperationException()
    }

    override fun <R : Any?> removeSource(toRemote: LiveData<R>) {
        throw UnsupportedOperationException()
    }

}
