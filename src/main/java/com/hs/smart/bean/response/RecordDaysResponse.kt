/*
 * Carries a result code, a month number and a record-day string.
 */
package com.hs.smart.bean.response

data class RecordDaysResponse(val code: Int, val month: Int, val recordDay: String)
