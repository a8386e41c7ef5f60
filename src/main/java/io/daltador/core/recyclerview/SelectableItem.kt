/*
 * Marks a list item whose selection flag a controller can flip.
 */
package io.daltador.core.recyclerview

interface SelectableItem {
    var isSelected: Boolean
}
