/*
 * Observe helpers wrap a lambda in an Observer bound to a lifecycle owner, so the block runs only
 * while that owner is active. The block receives each value unchanged, including null.
 * Fragment.subscribe uses the fragment's own lifecycle, not its view's.
 */
package io.daltador.core.extensions

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <reified T> LiveData<T>.observerKt(owner: LifecycleOwner, noinline block: (T) -> Unit) {
    this.observe(owner, Observer {
        block.invoke(it)
    })
}

inline fun <reified T, reified LIVE : LiveData<T>> ComponentActivity.subscribe(
    liveData: LIVE, noinline block: (T) -> Unit
) {
    liveData.observe(this, Observer {
        block.invoke(it)
    })
}

inline fun <reified T, reified LIVE : LiveData<T>> Fragment.subscribe(
    liveData: LIVE, noinline block: (T) -> Unit
) {
    liveData.observe(this, Observer {
        block.invoke(it)
    })
}
