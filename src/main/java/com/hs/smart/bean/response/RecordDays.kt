/*
 * Holds one date string that has recordings.
 */
package com.hs.smart.bean.response

data class RecordDays(val date_string: String)
