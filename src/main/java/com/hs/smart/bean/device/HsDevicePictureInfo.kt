/*
 * Holds four nullable image strings for a device, all null until assigned.
 */
package com.hs.smart.bean.device

class HsDevicePictureInfo {
    var icon: String? = null
    var small_icon: String? = null

    //设备配置页展示图片
    var config_icon: String? = null
    var status_icon: String? = null


}
