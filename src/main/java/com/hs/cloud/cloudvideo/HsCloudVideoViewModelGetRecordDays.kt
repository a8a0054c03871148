/*
 * Asks the server which days of a month have recordings. The returned day string goes to the
 * callback and is cached under yearMonthType.
 */
package com.hs.cloud.cloudvideo

import com.hs.http.LongSeHttp
import java.util.Calendar
import java.util.TimeZone

suspend fun HsCloudVideoViewModel.recordDaysRequest(
    yearMonth: String,
    isAlarm: Int,
    type: Int,
    callback: ((String) -> Unit),
    yearMonthType: String
) {
    // yearMonth must be year and month joined by '-'. The month is 1-based, so 3 sets
    // Calendar.MONTH to 2.
    val calendar = yearMonth.split("-")
    val year = calendar[0].toInt()
    val month = calendar[1].toInt()
    mCalendar.set(Calendar.YEAR, year)
    mCalendar.set(Calendar.MONTH, month - 1)
    // Time is sent in epoch seconds, and the zone offset in seconds without daylight saving.
    val response = LongSeHttp.getRecordDays(
        mDeviceId!!, (mCalendar.timeInMillis / 1000).toInt(),
        (TimeZone.getDefault().rawOffset / 1000),
        isAlarm,
        type,
        mSelectedChannels
    ).await()
    if (response.success()) {
        callback.invoke(response.data?.date_string.toString())
        mRecordDayMap[yearMonthType] = response.data?.date_string.toString()
    }
    dismissLoading()
}
