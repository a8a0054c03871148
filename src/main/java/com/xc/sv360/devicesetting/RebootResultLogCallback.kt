/*
 * Receives the outcome of a device reboot request and writes one fixed debug message for success
 * and another for failure.
 */
package com.xc.sv360.devicesetting

import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.log.LogUtils

/**
 * The reboot result only goes to the debug log; neither outcome changes the screen.
 */
class RebootResultLogCallback : HsDeviceSettingCallback<EmptyParam> {
  override fun onSuccess(result: EmptyParam?): Unit {
    LogUtils.d("重启成功")
  }

  override fun onFailed(error: String?): Unit {
    LogUtils.d("重启失败")
  }
}
