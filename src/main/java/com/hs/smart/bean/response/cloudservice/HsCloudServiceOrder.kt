/*
 * Cloud service order response: status is required, while package name, end time, remaining days
 * and video count may be null.
 */
package com.hs.smart.bean.response.cloudservice

data class HsCloudServiceOrder(
    /**
     * 服务状态 1已开通，2套餐已切换，待开通，3过期(0 未开启)
     */
    val status: Int,

    /**
     * 套餐名称
     */
    var package_name: String?,

    /**
     * 过期时间戳
     */
    var order_end_time: Int?,

    /**
     * 倒计时天数
     */
    var service_day: Int?,

    /**
     * 云存数量
     */
    val video_num: Int?
)
