/*
 * Tracks picked items up to a maximum count and keeps each item's own flag in step with that list.
 * Every flag change is reported through the callback so an adapter can redraw that row.
 */
package io.daltador.core.recyclerview

class SelectionController(
    val maxSelection: Int = 1,
    val changed: (SelectableItem) -> Unit
) {
    private val selectedItems = mutableListOf<SelectableItem>()

    fun toggleSelection(item: SelectableItem) {
        if (selectedItems.contains(item)) {
            item.isSelected = false
            selectedItems.remove(item)
            changed(item)
        } else {
            // When full, the oldest pick is dropped; with the default maximum of 1, selecting B
            // after A deselects A, like a radio group.
            if (selectedItems.size >= maxSelection) {
                selectedItems.removeAt(0).apply {
                    isSelected = false
                    changed(this)
                }
            }
            item.isSelected = true
            selectedItems.add(item)
            changed(item)
        }
    }

    /**
     * Returns a copy, so callers cannot change the tracked list.
     */
    fun getSelectedItem() = selectedItems.toMutableList()

    fun hasSelectedItem() = selectedItems.isNotEmpty()

    fun clearSelection() {
        selectedItems.forEach {
            it.isSelected = false
            changed(it)
        }
        selectedItems.clear()
    }

    /**
     * Re-applies selection to a new list. The first new item matching an earlier pick is selected,
     * and the hasSelectedItem check stops after that one match. With no match, the first item is
     * selected; an empty list leaves the old selection untouched.
     */
    fun <T : SelectableItem> selectedFirstOrLastSelected(
        list: List<T>,
        isSameItem: (T, SelectableItem) -> Boolean
    ) {
        if (list.isEmpty()) return
        val temp = mutableListOf<SelectableItem>()
        temp.addAll(selectedItems)
        clearSelection()
        if (temp.isNotEmpty()) {
            list.forEach {
                temp.forEach { selectedItem ->
                    if (isSameItem(it, selectedItem) && !hasSelectedItem()) {
                        toggleSelection(it)
                    }
                }
            }
        }
        if (!hasSelectedItem()) {
            toggleSelection(list[0])
        }
    }
}
