package com.hs.smart.bean

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle; alarmEnable stays null until set, unlike 0.
 */
class LongSeDeviceShadow : Serializable {
    var lens = 1 // 镜头， 1 表示 640， 0 表示 320
    var alarmEnable: Int? = null // 报警开关, 0 关闭， 1 打开
}
