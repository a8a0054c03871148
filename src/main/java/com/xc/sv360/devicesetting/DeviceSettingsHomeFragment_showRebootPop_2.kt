package com.xc.sv360.devicesetting

import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import kotlinx.coroutines.delay

public fun DeviceSettingsHomeFragment.`rebootDeviceFromPop`() {
  val  deviceRequest : HsDeviceRequest = HsDeviceRequest()
  val callback: DeviceSettingsHomeFragment_showRebootPop_2_1_1 =
      DeviceSettingsHomeFragment_showRebootPop_2_1_1()
  deviceRequest.reboot(mViewModel.deviceId, mViewModel.deviceChannel, callback)
}

/**
 * After a 2000 ms pause, closes the progress dialog, bumps the device cache version and returns to
 * the main screen.
 */
public suspend fun DeviceSettingsHomeFragment.`finishRebootPop`() {
  delay(2000)
  dismissProgressDialog()
  HsDeviceCaches.increaseVersion()
  ActivityJumpUtil.startMainActivity()
}
