/*
 * Holds an alarm recording's m3u8 address, empty until it is set.
 */
package com.hs.smart.bean.response

class LongSeAlarmRecordAddress {
    var m3u8_address: String = ""
}
