/*
 * Receives an ONVIF account check and posts the result or an error message to the view model,
 * dismissing loading either way; a null result posts nothing.
 */
package com.hs.devicepair.ui.viewmodel

import com.hs.devicepair.R
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.param.CheckOnvifResult
import com.hs.smart.device.api.HsDeviceSettingCallback

class CheckOnvifAccountCallback(private val viewModel: HsDevicePairingViewModel) :
    HsDeviceSettingCallback<CheckOnvifResult> {
    override fun onSuccess(result: CheckOnvifResult?) {
        result?.let { viewModel.mOnvifCheckMD.postValue(it) }
        viewModel.dismissLoading()
    }

    override fun onFailed(error: String?) {
        // A null error falls back to the generic network-error string.
        viewModel.mNetErrorMD.postValue(
            error ?: BaseApplication.getInstance().getString(R.string.hs_network_error)
        )
        viewModel.dismissLoading()
    }
}
