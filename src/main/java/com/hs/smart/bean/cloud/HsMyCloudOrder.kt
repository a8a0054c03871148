/*
 * Holds one cloud storage order as plain fields, with wait_pay_time, timeMillis and channel_type
 * mutable; its two checks read only pay_type, can_repurchase and channel_type.
 */
package com.hs.smart.bean.cloud

/**
 * 我的云存真实订单
 */
class HsMyCloudOrder(
    val csp_order_type: Int?,
    val cso_id: Int,
    val csp_id: String,
    val cso_no: String,
    val package_name: String,
    val service_cycle: String,
    val status: Int,
    val order_start_time: Int,
    val order_end_time: Int,
    val life_cycle: String,
    val channel_num: String,
    val storage_max: String,
    val can_repurchase: Int?,
    val order_add_time: Long?,
    val auto_renewal: Int?,
    var wait_pay_time: Int,
    val pay_type: Int,
    val version_name: String,
    val order_type: String,
    val device_id: String,
    val channel: Int?,
    val pay_price: String,
    val currency: String,
    var timeMillis: Long,
    var channel_type: Int? = null,
    val service_cycle_unit: Int?,
) {
    fun canBugAgain(): Boolean {
        // Null can_repurchase counts as allowed: pay_type 3 with null gives true, while pay_type 1
        // or 2 gives false for any can_repurchase.
        return pay_type != 1 && pay_type != 2 && (can_repurchase == null || can_repurchase != 0)
    }

    fun isChannelBaseOrder(): Boolean {
        // A null channel_type, or any value other than 2, gives false.
        return channel_type != null && channel_type == 2
    }
}
