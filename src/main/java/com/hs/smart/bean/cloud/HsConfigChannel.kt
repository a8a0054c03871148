/*
 * Describes one configured channel and picks its display name and identifier by falling through
 * optional fields to an empty string.
 */
package com.hs.smart.bean.cloud

class HsConfigChannel(
    val channel: String,
    val iot_id: String?,
    val ch_sn: String?,
    val channel_name: String?,
    val life_cycle: String,
    val name: String?,
    val device_id: String?
) {
    fun getDeviceName(): String {
        // An empty channel_name counts as missing, so name, device_id, then iot_id are tried.
        return if (channel_name == null || channel_name.isEmpty()){
            name ?: device_id ?: iot_id ?: ""
        }else{
            channel_name
        }
    }

    fun getDeviceId(): String {
        return ch_sn ?: device_id ?: iot_id ?: ""
    }
}
