/*
 * Tracks selected string ids in one set that the toggle, select-all and clear calls change.
 */
package com.hs.smart.bean.response

class SelectionManager {
    private val selectedSet = mutableSetOf<String>()

    fun isSelected(id: String?): Boolean = selectedSet.contains(id)

    /**
     * A true flag removes the id; false or null adds it, and a null id adds nothing.
     */
    fun toggleSelection(id: String?, selected: Boolean?) {
        if (selected == true) {
            selectedSet.removeAll { it == id }
        } else {
            selectedSet.add(id ?: return)
        }
    }

    fun selectAll(ids: Collection<String>) {
        selectedSet.clear()
        selectedSet.addAll(ids)
    }

    fun clearSelection() {
        selectedSet.clear()
    }

    fun getSelectedCount(): Int = selectedSet.size

    fun getSelectedIds(): Set<String> = selectedSet.toSet()
}
