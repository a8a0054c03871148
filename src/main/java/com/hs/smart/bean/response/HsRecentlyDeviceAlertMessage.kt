/*
 * Pairs a device id with its latest alarm info, and reads the alarm time and the new-message flag
 * from that info.
 */
package com.hs.smart.bean.response

class HsRecentlyDeviceAlertMessage {
    var device_id:String?=null
    var alarm_info:HsRecentlyDeviceAlertMessageInfo?=null

    /**
     * Returns null when there is no alarm info or no alarm time; non-numeric text such as "abc"
     * gives 0.
     */
    fun getAlarmTime():Long?{
        return if(this.alarm_info!=null&&this.alarm_info?.alarm_time!=null){
            this.alarm_info?.alarm_time?.toLongOrNull()?:0
        } else null
    }

    /**
     * False when alarm_info is null.
     */
    fun haveNewMessage() :Boolean{
        return this.alarm_info?.have_new_message==1
    }
}
