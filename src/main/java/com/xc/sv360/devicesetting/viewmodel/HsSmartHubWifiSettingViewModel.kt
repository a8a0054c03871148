/*
 * Edits the hub's Wi-Fi network list. m5GWifiInfo, m2GWifiInfo and mEditingWifiInfo each call
 * notifyPropertyChanged with their BR id on assignment, so bound views refresh. saveWifiConfig,
 * switchWifi and changeWifiChannel all clone the cached networkInfo, change every entry whose ssid
 * matches the target, wrap the clone in a new HsDeviceConfig, and pass it with its networkInfo to
 * commitConfig. If deviceConfig or its networkInfo is null, nothing is committed.
 */
package com.xc.sv360.devicesetting.viewmodel

import androidx.databinding.Bindable
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.HsSmartHubNetwork
import com.xc.sv360.devicesetting.BR

class HsSmartHubWifiSettingViewModel : DeviceSettingModel() {
    @get:Bindable
    var m5GWifiInfo: HsSmartHubNetwork? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.m5GWifiInfo)
        }

    @get:Bindable
    var m2GWifiInfo: HsSmartHubNetwork? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.m2GWifiInfo)
        }

    @get:Bindable
    var mEditingWifiInfo: HsSmartHubNetwork? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.mEditingWifiInfo)
        }

    fun saveWifiConfig(newWifiSSID: String, newWifiPassword: String) {
        // Without an entry being edited there is nothing to match against, so the method returns.
        // It also commits nothing when neither the SSID nor the password changed.
        val editing = mEditingWifiInfo ?: return
        if (editing.ssid != newWifiSSID || editing.password != newWifiPassword) {
            deviceConfig?.networkInfo?.let { network ->
                HsDeviceConfig().let { config ->

                    config.networkInfo = network.clone()
                    // Matching uses the old SSID, so every entry that shares it gets the new SSID
                    // and password. A null networkList commits the clone unchanged.
                    config.networkInfo.networkList?.forEach {
                        if (it.ssid == editing.ssid) {
                            it.ssid = newWifiSSID
                            it.password = newWifiPassword
                        }
                    }
                    // The first HsDeviceConfig only holds the clone; this second one is what gets
                    // committed, with the last two arguments fixed at null and false.
                    val hsDeviceConfig = HsDeviceConfig().apply {
                        networkInfo = config.networkInfo
                    }
                    commitConfig(
                        hsDeviceConfig,
                        hsDeviceConfig.networkInfo,
                        null,
                        false
                    )
                }
            }
        }
    }

    fun switchWifi(hsSmartHubNetwork: HsSmartHubNetwork, enable: Boolean) {
        deviceConfig?.networkInfo?.let { network ->

            HsDeviceConfig().let { config ->
                config.networkInfo = network.clone()
                config.networkInfo.networkList?.forEach {
                    if (it.ssid == hsSmartHubNetwork.ssid) {
                        // The Boolean becomes the int flag 1 or 0 on each matching entry.
                        it.enable = if (enable){
                            1
                        }else 0
                    }
                }
                val hsDev = HsDeviceConfig().apply {
                    networkInfo = config.networkInfo
                }
                commitConfig(hsDev, hsDev.networkInfo, null, false)
            }

        }

    }

    fun changeWifiChannel(hsSmartHubNetwork: HsSmartHubNetwork, channel: Int) {
        deviceConfig?.networkInfo?.let { network ->

            HsDeviceConfig().let { config ->
                config.networkInfo = network.clone()
                config.networkInfo.networkList?.forEach {
                    if (it.ssid == hsSmartHubNetwork.ssid) {
                        // The channel is written without any check to every entry whose ssid
                        // matches.
                        it.channel = channel
                    }
                }
                val hsDev = HsDeviceConfig().apply {
                    networkInfo = config.networkInfo
                }
                commitConfig(hsDev, hsDev.networkInfo, null, false)
            }

        }

    }
}
