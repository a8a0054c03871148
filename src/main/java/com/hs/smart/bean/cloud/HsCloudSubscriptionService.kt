/*
 * Holds one cloud subscription record and derives the device key it applies to, adding a channel
 * suffix when channel_type is 2.
 */
package com.hs.smart.bean.cloud

class HsCloudSubscriptionService(
    val contract_id: String?,
    val signing_status: Int?,
    val next_deduction_time: String?,
    val signing_amount: String?,
    val final_deduction_time: String?,
    val csp_name: String?,
    val service_cycle_desc: String?,
    val currency: Int?,
    val service_cycle: String?,
    val device_id: String?,
    val channel: Int?,
    val csp_order_type: String?,
    val channel_type: Int?,
    val version_name: String?,
    val storage_max: String?,
    val life_cycle: String?
) {
    fun getDeviceId(): String? {
        return if (device_id == null || csp_order_type == "2") null
        else if (channel_type != null && channel_type == 2) {
            val ch = channel ?: -1
            // The suffix is the channel plus one: channel 0 gives "-CH1", and a null channel
            // becomes -1, giving "-CH0".
            device_id + "-CH" + (ch + 1)
        } else {
            device_id
        }
    }
}
