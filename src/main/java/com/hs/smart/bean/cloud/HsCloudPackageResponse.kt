/*
 * Bundles package groups, device details and optional order status from one response.
 */
package com.hs.smart.bean.cloud

import androidx.annotation.Keep

@Keep
class HsCloudPackageResponse(
    val data: List<HsLargeClassCloudPackage>,
    val device_info: HsBuyCloudDeviceInfo,
    val order_status_info: HsCloudOrderStatusInfo?,
) {
}
