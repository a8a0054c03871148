/*
 * Handles a choice in the event-type bottom menu: it closes the dialog, then checks only the item
 * at the chosen position in the view model's cached list and unchecks every other item.
 */
package com.mellaza.longsevideo.ui

import com.hs.smart.bean.HsEventTypeMenuItem
import com.hs.smart.view.HsBottomMenuDialog

internal class EventTypeSelectedCallback(private val dialog: HsBottomMenuDialog,
                                         private val fragment: HsPlaybackFragment) : (Int, String) -> Unit {
    override fun invoke(pos: Int, name: String) {
        dialog.dismiss()
        var selectedTypeItem: HsEventTypeMenuItem = fragment.mViewModel.mCurrentType
        val cacheEventTypeList = fragment.mViewModel.mEventTypeMenuList
        for (i in cacheEventTypeList.indices) {
            if (i == pos) {
                cacheEventTypeList[i].checked = true
                selectedTypeItem = cacheEventTypeList[pos]
            }else{
                cacheEventTypeList[i].checked = false
            }
        }
        // The switch runs only when the chosen item differs from the current type; a position
        // outside the list keeps the current type, so nothing reloads.
        if (selectedTypeItem != fragment.mViewModel.mCurrentType) {
            fragment.mViewModel.mCurrentType = selectedTypeItem
            fragment.switchRecordType()
        }
    }
}
