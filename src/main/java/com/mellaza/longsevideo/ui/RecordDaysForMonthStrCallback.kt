/*
 * Forwards each received record-day string to the calendar dialog, together with the year-month
 * string held since construction.
 */
package com.mellaza.longsevideo.ui

import com.hs.smart.dialog.HsCalendarDialog

internal class RecordDaysForMonthStrCallback(
        private val dialog: HsCalendarDialog,
        private val yearMonthStr: String
) : (String) -> Unit {

    override fun invoke(data: String) {
        dialog.setRecordDays(data, yearMonthStr)
    }

}
