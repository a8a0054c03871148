/*
 * True only for a cloud config device matching both deviceId and channel; a null channel matches
 * only a null channel.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.smart.bean.cloud.HsCloudConfigDevice
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RemoveRemoveDeviceConfigChannelPredicate(
    private val deviceId: String,
    private val channel: Int?
) : Lambda<Boolean>(1), Function1<HsCloudConfigDevice, Boolean> {
    override fun invoke(it: HsCloudConfigDevice): Boolean =
        it.device_id == deviceId && it.channel == channel
}
