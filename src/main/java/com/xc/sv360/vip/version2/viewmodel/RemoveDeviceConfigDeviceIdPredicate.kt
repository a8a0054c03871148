/*
 * Matches a cloud config device whose device_id equals the given deviceId, for use as a
 * one-argument Boolean predicate.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.smart.bean.cloud.HsCloudConfigDevice
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RemoveDeviceConfigDeviceIdPredicate(
    private val deviceId: String
) : Lambda<Boolean>(1), Function1<HsCloudConfigDevice, Boolean> {
    override fun invoke(it: HsCloudConfigDevice): Boolean = it.device_id == deviceId
}
