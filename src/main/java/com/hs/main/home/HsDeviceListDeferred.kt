/*
 * Suspends until the view model returns its device list and passes it through unchanged.
 */
package com.hs.main.home

import com.hs.smart.bean.device.HsDevice

suspend fun hsDeviceListDeferred(model: MainActivityViewModel): List<HsDevice> {
    return model.requestBvDeviceList()
}
