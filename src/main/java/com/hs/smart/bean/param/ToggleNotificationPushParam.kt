package com.hs.smart.bean.param

/**
 * 开关设备/通道推送消息
 */
data class ToggleNotificationPushParam(val device_id:String,val channel:Int?,val message_push_enable:Int?,
                                       val notification_type:Int)
