/*
 * A single query that returns a Boolean, where both the device id and the channel may be null.
 */
package com.xc.sv360.vip.version2.interfaces

interface HsDeviceStateListener {
    fun canUseRedeemCodePackage(deviceId:String?, channel: Int?):Boolean
}
