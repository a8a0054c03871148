/*
 * Holds a free cloud package's fields. device_id and channel default to null and stay writable.
 */
package com.hs.smart.bean.cloud

class HsFreeCloudData(
    val csp_id: String?,
    val life_cycle: String?,
    val service_cycle: String?,
    val channel_num: String?,
    val storage_max: String?,
    var device_id:String? = null,
    var channel:Int? = null,
    val csp_order_type: String?
)
