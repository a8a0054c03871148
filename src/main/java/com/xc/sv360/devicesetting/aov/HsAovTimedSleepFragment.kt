/*
 * Lists the device's scheduled-sleep time ranges from the cached device configuration and lets the
 * user switch the feature, add a range or edit one. initView wires the back button, add button and
 * switch once, while onResume calls showSleepData every time the screen is shown. showSleepData
 * reloads the config, stores it on the activity-scoped HsAovViewModel, builds a
 * TimeScheduleAdapter over the schedule list and rebinds. The add button and item taps write
 * add/edit fields into that shared view model before navigating, so those assignments must stay
 * ahead of navigate.
 */
package com.xc.sv360.devicesetting.aov

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.config.StorageSettings
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.adapter.TimeScheduleAdapter
import com.xc.sv360.devicesetting.databinding.FragmentHsTimeSleepBinding
import com.xc.sv360.devicesetting.viewmodel.HsAovViewModel

class HsAovTimedSleepFragment: BaseMVVMFragment<HsAovViewModel, FragmentHsTimeSleepBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_time_sleep
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsAovViewModel {
        // Uses the hosting activity as the store owner instead of the given owner, so the instance
        // can be shared with other fragments of this activity that do the same.
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        mViewBinding?.let {binding->
            binding.aovTimeSleepTitle.title = getString(R.string.hs_timed_sleep)
            binding.aovTimeSleepTitle.setLeftButtonOnClickListener {
                requireActivity().finish()
            }
            binding.aovTimeSleepAdd.setOnClickListener {
                // Clears edit fields left by an earlier item tap and marks add mode, as opposed to
                // selectItem, which fills them from a tapped entry with isAdd false.
                mViewModel.clearEdictData()
                mViewModel.isAdd = true
                findNavController().navigate(R.id.action_aovSettingTimeSleep_to_aovAddSleepTime)
            }

            binding.aovTimeSleepSh.setOnClickListener {
                // The switch's checked state at click time is sent as 1 for on and 0 for off.
                if (binding.aovTimeSleepSh.isChecked){
                    mViewModel.setTimeSleepOnOff(1)
                }else{
                    mViewModel.setTimeSleepOnOff(0)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes changes made on the add/edit screen show when the user
        // returns.
        showSleepData()
    }

    private fun showSleepData() {
        // The cache is keyed by the device id's string form.
        val mDeviceConfig=HsDeviceCaches.getDeviceConfigFromCache(mViewModel.mDeviceId.toString())
            mViewModel.deviceConfig=mDeviceConfig
        // With no config or no lowPowerDevice the function returns before the final rebinding,
        // leaving the binding as it was.
        mViewModel.deviceConfig?:return
        (mViewModel.deviceConfig?.lowPowerDevice ?: return).let {
            it.scheduledSleep?.let {schedule->
                mViewModel.mTimeSleepOn = schedule.scheduledSleepEnable
                schedule.sleepSchedule?.let { sleepSchedule->
                    val adapter = TimeScheduleAdapter(sleepSchedule, requireContext(), false,
                        object : TimeScheduleAdapter.CountSelectInter {
                            override fun selectItem(times: Int) {
                                // times is the tapped position in sleepSchedule; for position 1,
                                // that entry's times and days are copied and edictPosition becomes
                                // 1.
                                mViewModel.startTimeSeconds = sleepSchedule[times].startTime.toString()
                                mViewModel.endTimeSeconds = sleepSchedule[times].endTime.toString()
                                mViewModel.days = sleepSchedule[times].weekDays
                                mViewModel.edictPosition = times
                                mViewModel.isAdd = false
                                findNavController().navigate(R.id.aovAddSleepTime)
                            }

                            override fun afterDeleteTimeSchedule(recordingSchedules: MutableList<StorageSettings.RecordingSchedule>) {
                                mViewModel.removeSleepTimeSave(recordingSchedules)
                                //编辑后刷新时间段，更新是否超过4个时间段
                                mViewModel.canAddMore = sleepSchedule.size < 4
                                // Reassigning the binding variable makes data-bound views pick up
                                // the new canAddMore.
                                mViewBinding?.viewModel=mViewModel
                            }

                            override fun deleteConfirm(confirmListener: TimeScheduleAdapter.DeleteConfirmListener) {

                            }
                        })
                    // Empty list sets this false.
                    mViewModel.mHasTimeSchedule = sleepSchedule.isNotEmpty()
                    mViewBinding?.let { binding ->
                        binding.aovTimeSleepList.layoutManager =
                            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                        binding.aovTimeSleepList.adapter = adapter
                    }
                    //已有4个时间段时，无法再添加
                    mViewModel.canAddMore = sleepSchedule.size < 4
                }
            }

        }
        // Rebinds so views reflect mTimeSleepOn, mHasTimeSchedule and canAddMore set above.
        mViewBinding?.viewModel=mViewModel
        }
    }
