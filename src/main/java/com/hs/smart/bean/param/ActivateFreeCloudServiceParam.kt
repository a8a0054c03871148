/*
 * Request parameters needing only iot_id; immediate, commodity_type and currency fall back to
 * defaults.
 */
package com.hs.smart.bean.param

data class ActivateFreeCloudServiceParam(
    val iot_id: String,
    val immediate: Boolean = true,
    val commodity_type: Int = 4,
    val currency: Int = 2
)
