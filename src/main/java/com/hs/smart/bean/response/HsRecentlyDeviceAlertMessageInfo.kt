/*
 * Holds one alarm's time, pictures, type and new-message flag, with parsed accessors.
 */
package com.hs.smart.bean.response

class HsRecentlyDeviceAlertMessageInfo {
    var alarm_time:String?=null
    var device_alarm_pic:String?=null
    var have_new_message:Int =0
    var type:String?=null
    var type_name:String?=null
    var pic:String = ""

    /**
     * Null stays null, "1700" gives 1700L, and unparsable text gives 0L.
     */
    fun getAlarmTime():Long?{
        return alarm_time?.let { it.toLongOrNull() ?: 0L }
    }

    /**
     * Only the value 1 counts as new; 0, the default, and any other number mean no new message.
     */
    fun haveNewMessage() :Boolean{
        return have_new_message==1
    }
}
