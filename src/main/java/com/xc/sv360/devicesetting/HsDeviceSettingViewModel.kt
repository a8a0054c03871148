/*
 * Keeps the current device as a bindable property and deletes it through the HTTP API. On success
 * it drops the device from the cached list, bumps the cache version and posts it to
 * `mDeleteDeviceResult`. On failure it posts the server message to `mNetErrorMD`.
 */
package com.xc.sv360.devicesetting

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.HsDeviceCaches

class HsDeviceSettingViewModel : BaseViewModel() {
    @get:Bindable
    var mDevice: HsDevice? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.mDevice)
        }

    val mDeleteDeviceResult = MutableLiveData<HsDevice>()

    fun setDevice(hsDevice: HsDevice) {
        mDevice = hsDevice
    }

    fun deleteDevice() {
        // Does nothing and shows no loading state when no device has been set.
        val device = mDevice ?: return
        showLoading()
        launch {
            val response = LongSeHttp.deleteDevice(device.getDeviceId()!!).await()
            if (response.success()) {
                // Replaces the cache with a copy that lacks the device, matched by equals, instead
                // of mutating the cached list.
                HsDeviceCaches.updateDeviceList(HsDeviceCaches.deviceList.toMutableList().apply { remove(device) })
                HsDeviceCaches.increaseVersion()
                mDeleteDeviceResult.postValue(device)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }
}
