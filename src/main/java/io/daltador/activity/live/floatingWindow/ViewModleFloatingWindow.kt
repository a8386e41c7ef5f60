/*
 * A single object, so every setter and observer shares the same LiveData instance for the whole
 * process.
 */
package io.daltador.activity.live.floatingWindow

import androidx.lifecycle.MutableLiveData

/**
 * Whether the floating chat window is shown. The stream manager switches it; SuspendwindowService
 * follows it. It holds no value until the window is first switched on.
 */
object ViewModleFloatingWindow {
    val isShowSuspendWindow = MutableLiveData<Boolean>()
}
