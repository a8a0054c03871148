/*
 * Receives the outcome of a local smart-hub camera bind; both branches clear the stored camera
 * address, port and protocol type and then post a bind result, differing only in that result's
 * first value and in whether the pairing job is stopped.
 */
package com.hs.devicepair.ui.viewmodel

import com.hs.smart.bean.device.HsDeviceBindResult
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.device.api.HsDeviceSettingCallback

class BindSmartHubIpcLocalCallback(private val viewModel: HsDevicePairingViewModel) :
    HsDeviceSettingCallback<EmptyParam> {
    override fun onSuccess(result: EmptyParam?) {
        viewModel.stopPairJob()
        viewModel.mCamIpAddress = null
        viewModel.mCamPort = null
        viewModel.mProtocolType = null
        viewModel.mBindResultMD.postValue(HsDeviceBindResult(100, 100, "", null))
    }

    override fun onFailed(error: String?) {
        viewModel.mCamIpAddress = null
        viewModel.mCamPort = null
        viewModel.mProtocolType = null
        viewModel.mBindResultMD.postValue(HsDeviceBindResult(1100, 100, "", null))
    }
}
