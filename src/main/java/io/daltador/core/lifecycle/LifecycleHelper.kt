/*
 * Defers a Runnable until an activity's or fragment's lifecycle reaches STARTED, using a coroutine
 * in its lifecycleScope; a null host or runnable does nothing.
 */
package io.daltador.core.lifecycle

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object LifecycleHelper {

    @JvmStatic
    fun launchWhenStarted(activity: ComponentActivity?, runnable: Runnable?) {
        activity?.apply {
            lifecycleScope.launch {
                // withStarted runs the block once the lifecycle is at least STARTED; if it is
                // destroyed first, the block never runs.
                withStarted { runnable?.run() }
            }
        }
    }

    @JvmStatic
    fun launchWhenStarted(fragment: Fragment?, runnable: Runnable?) {
        fragment?.apply {
            lifecycleScope.launch {
                withStarted { runnable?.run() }
            }
        }
    }
}
