/*
 * Shows the device's time zone and starts the view model's current-time job. It also lets the user
 * sync the device clock to the phone or open the time zone setting screen. On every resume,
 * onResume reloads the device configuration from HsDeviceCaches and stores it in the view model;
 * the time zone click handler then reads it from there. The current-time job is started in
 * initView and stopped in onDestroyView.
 */
package com.xc.sv360.devicesetting.smarthub

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubTimeSettingBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class HsSmartHubTimeZoneFragment :
    BaseMVVMFragment<DeviceSettingModel, FragmentHsSmartHubTimeSettingBinding>() {
    /**
     * Uses the host activity as owner, so this fragment gets a DeviceSettingModel scoped to the
     * activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_hs_smart_hub_time_setting

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a change made on the time setting screen shows when the user
        // returns.
        val deviceConfig = HsDeviceCaches.getDeviceConfigFromCache(mViewModel.deviceId)
        deviceConfig.generalFunctions?.timeZone?.let { timeZone ->
            mViewBinding?.tvTimeZone?.text = timeZone.timeZoneOffset
        }
        mViewModel.deviceConfig = deviceConfig
    }

    override fun initView() {
        mViewBinding?.let { it ->
            it.viewModel = mViewModel
            mViewModel.startCurrentTimeJob()
            it.btnSync.setOnClickListener {
                showProgressDialog()
                // Sends the phone's current time in milliseconds; both callbacks dismiss the
                // progress dialog.
                HsDeviceRequest.getInstance()?.syncTime(
                    mViewModel.deviceId,
                    -1,
                    System.currentTimeMillis(),
                    object : HsDeviceSettingCallback<EmptyParam> {
                        override fun onSuccess(t: EmptyParam?) {
                            dismissProgressDialog()
                            ToastUtils.showToast(
                                requireActivity(),
                                getString(R.string.hs_calibration_success),
                                Toast.LENGTH_SHORT
                            )
                        }

                        override fun onFailed(msg: String?) {
                            dismissProgressDialog()
                            ToastUtils.showToast(
                                requireActivity(), msg ?: "", Toast.LENGTH_SHORT
                            )
                        }
                    })
            }
            it.containerTimeZone.setOnClickListener {
                // Null until onResume has run; with no config or no time zone entry, the click
                // does nothing.
                mViewModel.deviceConfig?.let {
                    it.generalFunctions?.timeZone?.let { timeZone ->
                        ActivityJumpUtil.startTimeSettingActivity(
                            mViewModel.deviceId,
                            timeZone.posId,
                            -1
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with startCurrentTimeJob in initView, so the job stops together with the view.
        mViewModel.stopCurrentTimeJob()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
