/*
 * Shows a device's intelligent detection settings: a list of the detection event types it supports
 * with their enabled state, a draw-target switch and a summary of the detection plan. initView
 * builds the adapter from the model's device and wires the taps. Each resume reloads the cached
 * config into the model and the views. A setConfigMd signal from the shared model triggers another
 * redraw.
 */
package com.xc.sv360.devicesetting

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelStoreOwner

import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.adapter.DetectingEventAdapter
import com.xc.sv360.devicesetting.databinding.FragmentHsIntelligentDetectionBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class IntelligentDetectionFragment :
    BaseMVVMFragment<DeviceSettingModel, FragmentHsIntelligentDetectionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_intelligent_detection
    }

    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        // Using the activity as the owner means this fragment shares one model, and so one device
        // and one config, with the other setting fragments.
        return super.createViewModel(requireActivity())
    }

    private var detectingEventAdapter: DetectingEventAdapter? = null
    override fun initView() {
        mViewBinding?.apply {
            detectingEventList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mViewModel.mHsDevice = mViewModel.device
            detectingEventAdapter = DetectingEventAdapter(mViewModel.device).apply {
                setOnDeleteClick {
                    // The callback receives the tapped row's detection type value and passes it on
                    // along with the model's device id and channel.
                    ActivityJumpUtil.startIntelligentDetectionSettingActivity(
                        mViewModel.deviceId, it, mViewModel.deviceChannel
                    )
                }
            }
            detectingEventList.adapter = detectingEventAdapter
            detectingDrawTargetSh.setOnClickListener {
                // The click has already toggled the switch, so isChecked is the new value being
                // requested.
                mViewModel.setDrawTargetEnable(detectingDrawTargetSh.isChecked)
            }
            eventRoot.setOnClickListener {
                ActivityJumpUtil.startRecordType(
                    mViewModel.deviceId, "2", mViewModel.deviceChannel
                )
            }

        }
        mViewModel.setConfigMd.observe(this) {
            it?.let {
                showConfig()
                // Resetting the value to null consumes the signal, so it is not handled again when
                // the observer re-attaches. The let above skips the null emission itself.
                mViewModel.setConfigMd.postValue(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cached config into the shared model on each resume, so edits made while this
        // screen was away are shown when it returns.
        mViewModel.deviceConfig = HsDeviceCaches.getDeviceConfigFromCache("")
        showConfig()
    }

    private fun showConfig() {
        val hsDeviceConfig = HsDeviceCaches.getDeviceConfigFromCache("")
        detectingEventAdapter?.refreshConfig(hsDeviceConfig)
        mViewBinding?.apply {
            hsDeviceConfig?.surveillanceSetup?.let {
                // A null value, or any value other than 1, counts as unsupported and hides the
                // draw-target card.
                if (it.isSupportDrawFrame?.let { m -> m == 1 } == true) {
                    detectingDrawTargetCv.visibility = View.VISIBLE
                    detectingDrawTargetSh.isChecked = it.isDrawFrameEnable == 1
                } else {
                    detectingDrawTargetCv.visibility = View.GONE
                }
                if (it.surveillancePlanType == null || it.surveillancePlan == null) {

                } else {
                    planCv.visibility = View.VISIBLE
                }
                // Plan type 0 means all-day detection; anything else is shown as scheduled
                eventPlanStateTv.text = if (it.surveillancePlanType == 0) {
                    mViewBinding!!.eventPlanStateTv.context.getString(R.string.hs_all_day_detection)
                } else {
                    mViewBinding!!.eventPlanStateTv.context.getString(R.string.hs_scheduled_detection)
                }
            }
        }
    }
}
