/*
 * Tracks which references have turned PIP off, and PIP reads as enabled only while that set is
 * empty.
 */
package io.daltador.app.pip

class PIPManager {

    val enableList = HashSet<Any>()
    fun setPipEnabled(enable: Boolean, ref: Any = Unit) {
        if (enable) {
            enableList.remove(ref)
        } else {
            enableList.add(ref)
        }
    }

    fun isPipEnabled(): Boolean {
        return enableList.isEmpty()
    }
}
