/*
 * Holds nullable integer status codes for one order, and each helper reports true only when its
 * code is exactly 1.
 */
package com.hs.smart.bean.cloud

/**
 * @Description 订单状态
 */
class SingleOrderStatusInfo(
    val device_bind_status: Int?,
    val package_status: Int?,
    val subscription_status: Int?,
    val device_supports_cloud_storage: Int?,
    val package_allows_device_module: Int?,
) {
    fun deviceBound(): Boolean {
        // A null device_bind_status gives false, the same as an explicit 0.
        return device_bind_status != null && device_bind_status == 1
    }

    fun deviceCanBuy(): Boolean {
        // Reads device_supports_cloud_storage; null or any value other than 1 gives false.
        return device_supports_cloud_storage != null && device_supports_cloud_storage == 1
    }

    fun deviceCanUse(): Boolean {
        // Reads package_allows_device_module, so a device can be bound yet still report false
        // here.
        return package_allows_device_module != null && package_allows_device_module == 1
    }
}
