/*
 * Pairs one device_id with a mutable list of ch_sns strings.
 */
package com.hs.smart.bean.param

data class HsBindSmartHubIpcRemoteParam(
    val device_id: String,
    val ch_sns: MutableList<String>,
)
