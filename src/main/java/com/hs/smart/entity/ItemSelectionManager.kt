/*
 * Keeps the selected ids in a private set that callers query, toggle, replace wholesale or clear;
 * getSelectedIds returns a copy, so it doesn't follow later changes.
 */
package com.hs.smart.entity

class ItemSelectionManager {
    private val selectedIdSet = mutableSetOf<Long>()

    // 判断项目是否被选中
    fun isSelected(id: Long): Boolean {
        return selectedIdSet.contains(id)
    }

    fun toggleSelection(id: Long, selected: Boolean) {
        // The flag is the item's current state: true deselects it, false selects it.
        if (selected) {
            selectedIdSet.removeAll { it == id }
        }else{
            selectedIdSet.add(id)
        }
    }

    // 在数据刷新时更新选中集合
    fun selectAll(ids: Collection<Long>) {
        // 清空现有选中
        selectedIdSet.clear()
        // 添加新项目
        selectedIdSet.addAll(ids)
    }

    // 在需要清空选中项时调用
    fun clearSelection() {
        selectedIdSet.clear()
    }

    // 获取选中项数量
    fun getSelectedCount(): Int {
        return selectedIdSet.size
    }

    // 获取所有选中项
    fun getSelectedIds(): Set<Long> {
        return selectedIdSet.toSet()
    }
}
