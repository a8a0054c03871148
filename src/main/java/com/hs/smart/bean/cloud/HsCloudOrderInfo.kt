/*
 * Holds one cloud order's fields. getConfigSize totals slots over device_list, and
 * isChannelBaseOrder checks channel_type.
 */
package com.hs.smart.bean.cloud

data class HsCloudOrderInfo(
    val channel: Int?,
    val csp_order_type: Int?,
    val device_id: String?,
    val cso_id: String,
    val status: Int,
    val csp_id: String,
    val package_name: String,
    val order_start_time: Long,
    val order_end_time: Long,
    val else_service_day: String,
    val service_cycle: Int,
    val life_cycle: String,
    val channel_num: String,
    val storage_max: String,
    val pay_type: String,
    val version_name: String,
    val have_wait_order: Boolean,
    val device_list: List<HsCloudOrderConfig>?,
    val iot_id: String?,
    var channel_type: Int? = null,
    val auto_renewal: Int? = null,
) {
    // True when between 1 and 7 service days remain.
    val isAdvent: Boolean
        get() = else_service_day.toInt() in 1..7

    /**
     * A hub config adds its getChannelsSize(), and any other config adds 1. For example, a hub
     * with 4 channels plus two plain devices gives 6. A null or empty device_list gives 0.
     */
    fun getConfigSize(): Int {
        var size = 0
        device_list?.forEach { config ->
            size += if (config.isHub) {
                config.getChannelsSize()
            } else {
                1
            }
        }
        return size
    }

    /**
     * True only when channel_type is exactly 2, so null gives false.
     */
    val isChannelBaseOrder: Boolean
        get() = channel_type != null && channel_type == 2
}
