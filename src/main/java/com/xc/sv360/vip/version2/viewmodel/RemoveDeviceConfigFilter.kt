/*
 * Matches a config device whose id and channel both equal the given ones, so a null channel
 * matches only a null channel.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.smart.bean.cloud.HsCloudConfigDevice

internal class RemoveDeviceConfigFilter(
    private val deviceId: String,
    private val channel: Int?
) : (HsCloudConfigDevice) -> Boolean {
    override fun invoke(it: HsCloudConfigDevice): Boolean {
        return it.device_id == deviceId && it.channel == channel
    }
}
