/*
 * Describes one purchasable cloud package, with price, limits, payment options and unsupported
 * devices. @Keep keeps the class from being removed or renamed by code shrinking.
 */
package com.hs.smart.bean.cloud

import androidx.annotation.Keep

@Keep
class HsCloudPackage(
    val csp_id: String?,
    val cso_id: String?,
    val description: String?,
    val label: String?,
    val service_cycle: String?,
    val life_cycle: String?,
    val name: String?,
    val google_id: String?,
    val price: HsCloudPackagePrice?,
    val storage_max: String?,
    val channel_num: String?,
    val donation: String? = null,

    val package_name: String? = null,
    val unsupported_device_tree: List<HsUnsupportedDevice>?,
    val pay_types: List<HsPayMethod>?,
    val auto_renewal: Int?,


    ) {
    /**
     * Gives true only when auto_renewal equals 1. Null or any other value gives false.
     */
    fun autoRenewal(): Boolean {
        if (auto_renewal == null) {
            return false
        }
        return auto_renewal != null && auto_renewal == 1
    }
}
