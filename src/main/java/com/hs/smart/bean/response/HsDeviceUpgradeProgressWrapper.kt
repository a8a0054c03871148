/*
 * Wraps upgrade progress in an upgrade_info field that may be absent.
 */
package com.hs.smart.bean.response

data class HsDeviceUpgradeProgressWrapper(
    val upgrade_info: HsDeviceUpgradeProgress? = null
)
