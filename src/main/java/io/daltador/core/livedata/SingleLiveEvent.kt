package io.daltador.core.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbars.
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update can
 * be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or postValue().
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    /**
     * Caller's observer to its registered wrapper; weak keys drop entries once the observer is
     * unreachable.
     */
    private val observers = WeakHashMap<Observer<in T>, ObserverWrapper>()

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val innerObserver = ObserverWrapper(observer)
        observers[observer] = innerObserver
        super.observeForever(innerObserver)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val innerObserver = ObserverWrapper(observer)
        observers[observer] = innerObserver
        super.observe(owner, innerObserver)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // An observer not found here is removed as given.
        val innerObserver: Observer<in T> = observers.remove(observer) ?: observer
        // LiveData removes a wrapper directly when its owner is destroyed; drop that entry too.
        observers.values.removeAll { it === observer }
        super.removeObserver(innerObserver)
    }

    @MainThread
    override fun setValue(value: T) {
        // Flags go up before super.setValue, which dispatches synchronously, so each wrapper
        // delivers this value at most once.
        observers.values.forEach { it.pending.set(true) }
        super.setValue(value)
    }

    override fun postValue(value: T) {
        observers.values.forEach { it.pending.set(true) }
        super.postValue(value)
    }

    private inner class ObserverWrapper(val innerObserver: Observer<in T>) : Observer<T> {
        val pending = AtomicBoolean(false)

        override fun onChanged(value: T) {
            // Consumes the flag, so redelivery of the same value on re-activation (e.g. after
            // rotation) is dropped.
            if (pending.compareAndSet(true, false)) {
                innerObserver.onChanged(value)
            }
        }
    }
}
