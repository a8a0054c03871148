/*
 * Holds the device's push-message switch as an Int, not a Boolean.
 */
package com.hs.smart.bean.response

data class DeviceShadow(
    //开启或关闭推送消息
    var alarmEnable: Int,
)
