/*
 * Describes one configured device of an order with its channel list, and derives a hub flag and a
 * channel count.
 */
package com.hs.smart.bean.cloud

class HsCloudOrderConfig(
    val csod_id: String,
    val device_id: String,
    val channel: Int?,
    val iot_id: String,
    val life_cycle: String?,
    val device_model: String?,
    val name: String,
    val channels: List<HsConfigChannel>?
) {
    val isHub: Boolean
        get() = device_model?.lowercase()?.contains("hub") == true
                || device_model?.lowercase()?.contains("nvr") == true

    fun getChannelsSize(): Int {
        // Null channels count as zero.
        return channels?.size ?: 0
    }

}
