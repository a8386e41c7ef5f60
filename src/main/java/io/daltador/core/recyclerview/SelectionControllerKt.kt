/*
 * Leaves only the first item selected and clears every other flag; empty lists are untouched.
 */
@file:JvmName("SelectionControllerKt")

package io.daltador.core.recyclerview

fun List<SelectableItem>.selectFirstItem() {
    if (isNotEmpty()) {
        forEach {
            it.isSelected = false
        }
        first().isSelected = true
    }
}
