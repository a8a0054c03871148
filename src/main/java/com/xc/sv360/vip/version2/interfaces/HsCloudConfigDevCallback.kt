/*
 * Declares per-device operations a host provides (add, remove and set days), each taking an isIpc
 * flag, plus a capacity check and a nullable packageInfo.
 */
package com.xc.sv360.vip.version2.interfaces

import com.hs.smart.bean.cloud.HsCloudOrderInfo
import com.hs.smart.bean.device.HsDevice

interface HsCloudConfigDevCallback {
    fun canAddMore():Boolean
    val packageInfo: HsCloudOrderInfo?
    fun addConfig(device: HsDevice, isIpc:Boolean)
    fun removeConfig(device: HsDevice, isIpc:Boolean, isHistory:Boolean)
    fun setConfigDays(device: HsDevice, days:String, isIpc:Boolean)
    /**
     * Hands over an HsCloudConfigListener, whose onConfigCheck takes a Boolean, together with the
     * changeDay flag.
     */
    fun onConfigCheck(configCheck: HsCloudConfigListener, changeDay:Boolean)
}
