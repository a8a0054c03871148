package com.hs.smart.bean.response.cloudservice

/**
 * Description:  当前服务
 */
data class CloudServiceOrder(
        val is_free: Boolean?,//  	是否是免费试用
        val start_time: Long?,//开始时间，时间戳（毫秒）
        val end_time: Long?,// 结束时间，时间戳（毫秒）
        val life_cycle: Int?,//套餐生命周期；0代表永久；
        val service_cycle: Int?,//   服务周期：单位：天（D）
        val name: String?,//名字
        val is_expired: Boolean?,//  	是否已过期
        val video_type: Int?//视频类型；1是单目，2是双目
)
