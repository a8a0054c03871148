/*
 * Applies anti-flicker camera settings. Each setter first writes the new value into the cached
 * deviceConfig, but only when the whole chain down to the target object exists. It then builds a
 * fresh HsDeviceConfig that carries just that one field inside new CameraSettings and
 * AntiFlickerConfig objects, and passes it to commitConfig.
 */
package com.xc.sv360.devicesetting.viewmodel

import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.CameraSettings

class FlickerViewModel : BaseSetConfigViewModel() {
    fun setPowerHz(power: Int) {
        deviceConfig?.cameraSettings?.antiFlickerConfig?.let {
            it.powerFrequency = power
        }
        // The commit is built and sent even when the cached chain was null, so the value goes out
        // whether or not the local copy changed.
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.cameraSettings = CameraSettings().apply {
            antiFlickerConfig = CameraSettings.AntiFlickerConfig().apply {
                powerFrequency = power
            }
        }
        commitConfig(hsDeviceConfig)
    }

    fun setFlickerOnOff(on: Boolean) {
        deviceConfig?.cameraSettings?.antiFlickerConfig?.antiFlicker?.let {
            // The Boolean is stored as an int flag, true becoming 1 and false 0, matching the
            // committed copy below.
            it.antiFlickerEnable = if (on) 1 else 0
        }
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.cameraSettings = CameraSettings().apply {
            antiFlickerConfig = CameraSettings.AntiFlickerConfig().apply {
                antiFlicker = CameraSettings.AntiFlicker().apply {
                    antiFlickerEnable = if (on) 1 else 0
                }
            }
        }
        commitConfig(hsDeviceConfig)
    }

    /**
     * The level is passed through with no range check here.
     */
    fun setFlickerLevel(level: Int) {
        deviceConfig?.cameraSettings?.antiFlickerConfig?.antiFlicker?.let {
            it.antiFlickerLevel = level
        }
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.cameraSettings = CameraSettings().apply {
            antiFlickerConfig = CameraSettings.AntiFlickerConfig().apply {
                antiFlicker = CameraSettings.AntiFlicker().apply {
                    antiFlickerLevel = level
                }
            }
        }
        commitConfig(hsDeviceConfig)
    }
}
