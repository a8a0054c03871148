/*
 * Packs a time zone offset with a month and a year, all as Int.
 */
package com.hs.smart.bean.param

data class RecordDaysParam(
    val appTimeZoneOffset: Int,
    val month : Int,
    val year : Int
)
