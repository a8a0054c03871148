/*
 * Describes a device with optional model, name and channels, and answers hub and naming checks
 * from those fields with null-safe fallbacks.
 */
package com.hs.smart.bean.cloud

class HsUnsupportedDevice(
    val device_id: String?,
    val device_model: String?,
    val name: String?,
    val channel_list: List<HsConfigChannel>?,
    val refresh_time: Long?,
) {
    /**
     * Models containing "hub" or "nvr" are unsupported hubs.
     */
    fun isUnSupportHub(): Boolean {
        // The model is lowercased first, so "NVR-8" matches, and a null model gives false.
        return device_model?.lowercase()?.contains("hub") == true || device_model?.lowercase()
            ?.contains("nvr") == true
    }

    fun isHub(): Boolean {
        // This relies on channel count rather than model, and a null list counts as zero channels.
        val channelSize = channel_list?.size ?: 0
        return channelSize > 0
    }

    fun getDeviceName(): String {
        // Falls back from name to device_id, then to an empty string.
        return this.name ?: device_id ?: ""
    }

    fun getChannelList(): List<HsConfigChannel>? {
        return channel_list
    }
}
