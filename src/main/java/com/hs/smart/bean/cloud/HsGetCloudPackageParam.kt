/*
 * Package query parameters, all nullable; features stays null unless given.
 */
package com.hs.smart.bean.cloud

class HsGetCloudPackageParam(
    val csp_order_type: Int?,
    val device_id: String?,
    val channel: Int?,
    val show_pending_order: Int?,
    val features: MutableList<String> ? = null
)
