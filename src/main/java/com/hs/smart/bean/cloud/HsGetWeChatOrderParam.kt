/*
 * Carries package, order, device and channel identifiers for a WeChat order request.
 */
package com.hs.smart.bean.cloud

class HsGetWeChatOrderParam(
    val csp_id: String?,
    val cso_id: String?,
    val device_id: String?,
    val channel: Int?,
    val product_type: String? = null
)
