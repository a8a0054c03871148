/*
 * Wraps a single am_id string in a data class that compares by value.
 */
package com.hs.smart.bean.param

data class LongSeAlarmRecordParam(
    val am_id: String
) {
    override fun toString(): String {
        return "LongSeAlarmRecordParam(am_id=$am_id)"
    }
}
