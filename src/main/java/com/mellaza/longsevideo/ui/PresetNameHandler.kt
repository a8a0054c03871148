/*
 * Turns a preset name typed by the user into a new PTZ preset on the device at the adapter's next
 * free position. An empty name is replaced by a localized default that contains that position. The
 * addPtz callback reports problems through the view model's mNetErrorMD. Only result code 0 goes
 * on to submitPresetPoint with the position, the name and the captured image file.
 */
package com.mellaza.longsevideo.ui

import android.text.TextUtils
import com.mellaza.longsevideo.R
import com.hs.smart.bean.response.AddPtzParamResponse
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.log.LogUtils
import java.io.File

internal class PresetNameHandler(
    private val fragment: HSLiveFragment,
    private val imageFile: File
) : (String) -> Unit {
    override fun invoke(presetPointName: String) {
        // Falls back to position 0 when there is no adapter; the same value is used for the
        // default name, the device call and the submission.
        val availablePos = fragment.mPresetPointAdapter?.getAvailablePos() ?: 0
        var presetPointNameParam = presetPointName
        // isEmpty also treats null as empty; for example, an empty name at position 3 becomes the
        // format string filled with "3".
        if (TextUtils.isEmpty(presetPointName)){
            presetPointNameParam = String.format(
                fragment.getString(R.string.hs_play_preset_point_common_name_android),
                availablePos.toString()
            )
        }
        HsDeviceRequest.getInstance()?.addPtz(
            availablePos,
            fragment.mViewModel.mDevice,
            object : HsDeviceSettingCallback<AddPtzParamResponse> {
                override fun onSuccess(result: AddPtzParamResponse?) {
                    // Code 1001 gets its own already-added message and returns before the general
                    // error branch can run.
                    if (result != null && result.code == 1001) {
                        fragment.mViewModel.mNetErrorMD.postValue(fragment.getString(
                            R.string.hs_play_preset_point_already_add
                        ))
                        return
                    }
                    // A null result is described as code 10000; any other non-zero code is
                    // described as itself.
                    if (result == null || result.code != 0) {
                        fragment.mViewModel.mNetErrorMD.postValue(
                            HsDeviceRequest.getErrorDescription(
                                if (result != null) result.code else 10000
                            )
                        )
                        return
                    }
                    fragment.mViewModel.submitPresetPoint(availablePos, presetPointNameParam, imageFile)
                }

                // onFailed uses the generic network error string when the error text is null.
                override fun onFailed(error: String?) {
                    LogUtils.d("透传接口", "onFailed = $error")
                    fragment.mViewModel.mNetErrorMD.postValue(error ?: fragment.getString(
                        R.string.hs_network_error
                    ))
                }
            }
        )
    }
}
