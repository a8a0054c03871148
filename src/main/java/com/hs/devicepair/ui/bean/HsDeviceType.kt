/*
 * Pairs an integer device type value with a description string.
 */
package com.hs.devicepair.ui.bean

data class HsDeviceType(
    val typeVale: Int,
    val des: String
)
