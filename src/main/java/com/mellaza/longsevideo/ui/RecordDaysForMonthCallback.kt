/*
 * Passes each received record-day string to the calendar dialog, paired with the year-month fixed
 * when the callback was built.
 */
package com.mellaza.longsevideo.ui

import com.hs.smart.dialog.HsCalendarDialog

internal class RecordDaysForMonthCallback(
    private val dialog: HsCalendarDialog,
    private val yearMonth: String
) : (String) -> Unit {

    override fun invoke(data: String) {
        dialog.setRecordDays(data, yearMonth)
    }

}
