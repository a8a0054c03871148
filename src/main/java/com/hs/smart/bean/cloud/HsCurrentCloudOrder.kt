/*
 * Holds the current cloud order with its configured and unsupported device lists, and answers
 * lookups against them. The unsupported-device checks both read through getUnSupportDevice, which
 * falls back to unsupported_device_tree only when unsupported_device is null, so an empty list is
 * not replaced. getConfigSize counts each hub config by its channels and every other config as
 * one. isChannelBaseOrder reports a channel-based order from channel_type.
 */
package com.hs.smart.bean.cloud

import com.hs.smart.log.LogUtils

class HsCurrentCloudOrder(
    val order_info: HsCloudOrderInfo?,
    val device_list: List<HsCloudOrderConfig>?,
    val unsupported_device: List<HsUnsupportedDevice>?,
    val cso_id: String,
    val csp_id: String,
    val channel_num: String,
    val version_name: String,
    val storage_max: String,
    val life_cycle: String,
    val order_start_time: Long,
    val else_service_day: String,
    val pay_type: String,
    val status: Int,
    val order_end_time: Long,
    val channel: Int?,
    val csp_order_type: Int?,
    val device_id:String?,
    var showDetails: Boolean = false,
    val cs_order_type: Int?,
    val unsupported_device_tree: List<HsUnsupportedDevice>?,
    val is_pay_success: Int?,
    var is_immediate:Int?,
    var channel_type:Int? = null,
    var auto_renewal: Int?,
    var service_cycle: Int?,
) {

    fun getUnSupportDevice():List<HsUnsupportedDevice>?{
        return unsupported_device ?: unsupported_device_tree
    }

    fun isConfigurationsUsedUpDevice(deviceId: String?) : Boolean{
        getUnSupportDevice()?.apply {
            for (item in this){
                if (item.device_id == deviceId) {
                    // Only the first entry with a matching device_id decides: if it has no
                    // refresh_time the result is false, even when a later entry matches.
                    return item.refresh_time != null
                }
            }
        }
        return false
    }

    fun isUnDeviceSupport(deviceId: String?, channel: Int?): Boolean{
        getUnSupportDevice()?.apply {
            for (item in this){
                // A hub entry with a matching device_id ends the loop; otherwise the
                // entries after it are still checked.
                if (item.isHub()){
                    if (item.device_id == deviceId) return true
                    continue
                }
                LogUtils.d("=================7 ${item.device_id}    $deviceId")
                if (item.device_id == deviceId){
                    return true
                }
            }
        }
        // Reached for a null list, an empty list or no matching device_id.
        return false
    }

    fun getConfigSize(): Int{
        var size = 0
        device_list?.apply {
            for (config in this){
                // Example: one hub config with 4 channels plus two plain configs gives 4 + 1 + 1 =
                // 6.
                size += if (config.isHub) config.getChannelsSize()
                else 1
            }
        }
        return size
    }

    fun isChannelBaseOrder(): Boolean{
        val type = channel_type
        // A null channel_type or any value other than 2 gives false.
        return type != null && type == 2
    }
}
