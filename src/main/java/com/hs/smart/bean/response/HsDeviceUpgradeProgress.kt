/*
 * Progress of one device upgrade, with every field nullable and defaulting to null.
 */
package com.hs.smart.bean.response

data class HsDeviceUpgradeProgress(
    val oud_id: String? = null,
    val upgrade_time: Int? = null,
    val complete_status: Int? = null,
    val upgrade_step: Int? = null,
    val upgrade_desc: String? = null
)
