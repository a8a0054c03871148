/*
 * Carries one device entry from a cloud purchase listing and turns its nullable fields into a
 * display name, a fallback id, the order end time and a subscription flag.
 */
package com.hs.smart.bean.cloud

class HsBuyCloudDeviceInfo(
    val dr_id: String?,
    val device_id: String?,
    val iot_id: String?,
    val nickname: String?,
    val hub_master_id: String?,
    val created_time: String?,
    val top_time: String?,
    val channel: Int?,
    val device_model: String?,
    val channel_type: Int?,
    val subscription_info: SubscribeInfo?,
    val valid_order_info: ValidOrderInfo?,
    val name: String?,
    val device_name: String?,
) {
    val deviceName: String
        get() {
            // Example: with name and device_name null and device_id "d1" this gives "d1"; if all
            // three are null it gives an empty string.
            return name ?: device_name ?: device_id ?: ""
        }

    val deviceId: String?
        get() {
            return device_id ?: iot_id
        }

    val serviceEndTime:Long?
        get(){
            return valid_order_info?.end_time
        }

    fun inSub(): Boolean {
        // A null subscription_info counts as not subscribed.
        return subscription_info?.status == 1
    }
}
