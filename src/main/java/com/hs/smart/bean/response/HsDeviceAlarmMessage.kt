package com.hs.smart.bean.response

/**
 * 告警消息数据
 */
open class HsDeviceAlarmMessage : HsCloudVideoListItem() {

}
