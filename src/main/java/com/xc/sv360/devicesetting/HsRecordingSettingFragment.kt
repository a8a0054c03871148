/*
 * Shows and edits a device's recording settings: the record and audio switches, the recording mode
 * and the stream. It uses a view model shared with the host activity. `initView` resolves the
 * device and its cached config, draws the view and wires the controls, which send changes through
 * the view model. `refreshView` redraws from `deviceConfig` after every successful set and on
 * resume. The `canChange` flag stops those redraws from being sent back as user changes.
 */
package com.xc.sv360.devicesetting

import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsMenuItem
import com.hs.smart.bean.device.config.RecordTypeConfigEnu
import com.hs.smart.interfaces.IHsMenuItem
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.databinding.FragmentRecordingSettingBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class HsRecordingSettingFragment : BaseMVVMFragment<DeviceSettingModel, FragmentRecordingSettingBinding>() {
    /**
     * `recordStreams` from the config. 0 shows as main stream and any other value as sub stream.
     * It is also the preselected menu index, with 0 when null.
     */
    private var mStemIndex: Int? = null
    /**
     * `recordAudio` from the config. Only 1 counts as on.
     */
    private var mAudioOn: Int? = null
    // Blocks switch listeners while refreshView() sets the checked states
    private var canChange = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_recording_setting
    }

    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        // The lookup uses the id and channel already in the view model. Both are then reread from
        // `device`, falling back to "" and -1. The config cache is keyed by that id.
        mViewModel.mHsDevice = HsDeviceCaches.getDeviceByIotIdChannel(mViewModel.mDeviceId, mViewModel.mDeviceChannel)
        mViewModel.mDeviceId = mViewModel.device.getDeviceId() ?: ""
        mViewModel.mDeviceChannel = mViewModel.device.channel ?: -1
        mViewModel.deviceConfig = HsDeviceCaches.getDeviceConfigFromCache(mViewModel.mDeviceId)
        // Runs before the listeners are attached, so the initial checked states send nothing.
        refreshView()
        mViewBinding?.let { binding ->
            binding.recordEnableSh.setOnCheckedChangeListener { _, isChecked ->
                if (canChange) {
                    mViewModel.setRecordSwitch(isChecked)
                }
            }

            // Shown only for a known device whose `isBatteryDevice` is false. A null device hides
            // the row.
            binding.recordRel.visibility = if (mViewModel.mHsDevice?.isBatteryDevice() == false) View.VISIBLE else View.GONE

            binding.recordSoundEnableSh.setOnCheckedChangeListener { _, isChecked ->
                if (canChange) {
                    // The switch state is sent as 1 for on, 0 for off.
                    mViewModel.setRecordingAudio(if (isChecked) 1 else 0)
                }
            }

            binding.recordModeRel.setOnClickListener {
                ActivityJumpUtil.startRecordType(mViewModel.mDeviceId, "1", mViewModel.mDeviceChannel)
            }

            binding.recordStreamsRel.setOnClickListener {
                val streamList = mutableListOf<IHsMenuItem>()
                streamList.add(HsMenuItem(getString(R.string.hs_main_stream)))
                streamList.add(HsMenuItem(getString(R.string.hs_subcode_stream)))
                // Menu order sets the value: index 0 is main stream, 1 is subcode stream.
                showBottomMenuDialog(streamList, mStemIndex ?: 0) { selectIndex, item ->
                    mViewModel.setRecordingStream(selectIndex!!)
                }
            }
        }

        // Success redraws from `deviceConfig` and failure shows the message. Posting null clears
        // the stored value so it is not handled again. The `let` skips that null.
        mViewModel.setConfigMd.observe(this) {
            it?.let {
                if (it.success) {
                    refreshView()
                } else {
                    ToastUtils.showToast(requireContext(), it.msg, Toast.LENGTH_SHORT)
                }
                mViewModel.setConfigMd.postValue(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cached config so changes made on the record-type screen show on return.
        mViewModel.deviceConfig = HsDeviceCaches.getDeviceConfigFromCache(mViewModel.mDeviceId)
        refreshView()
    }

    private fun refreshView() {
        mViewBinding?.let { binding ->
            mViewModel.deviceConfig?.let {
                // `setChecked` fires the change listeners, so they are blocked until the redraw
                // ends.
                canChange = false
                val recordStatus = it.storageSettings?.recordingSettings?.recordingStatus == 1
                binding.recordEnableSh.setChecked(recordStatus)
                val recordingType = it.storageSettings.recordingSettings.videoRecordingType
                val types = it.storageSettings.recordingSettings.videoRecordingTypeSupports
                // Only a non-null empty list counts as no types. A null list still shows the mode
                // row.
                val noRecordType = types?.isEmpty() ?: false

                binding.recordModeRel.visibility = if (recordStatus && !noRecordType) View.VISIBLE else View.GONE
                // A recording type matching none of the three values leaves the mode text empty.
                if (recordingType == RecordTypeConfigEnu.ALLDAY_RECORD.value) {
                    binding.recordModeTV.text = getString(R.string.hs_AllDayVideo)
                } else if (recordingType == RecordTypeConfigEnu.TIME_RECORD.value) {
                    binding.recordModeTV.text = getString(R.string.hs_ScheduledVideo)
                } else if (recordingType == RecordTypeConfigEnu.EVENT_RECORD.value) {
                    binding.recordModeTV.text = getString(R.string.hs_EventVideo)
                } else {
                    binding.recordModeTV.text = ""
                }

                mStemIndex = it.storageSettings?.recordingSettings?.recordStreams
                binding.recordStreamsRel.visibility = if (recordStatus && mStemIndex != null) View.VISIBLE else View.GONE
                // Example: `recordStreams` 0 shows main stream, while 1 or null shows subcode
                // stream (null also hides the row).
                if (mStemIndex == null || mStemIndex != 0)
                    binding.recordStreamsTV.text = getString(R.string.hs_subcode_stream)
                else
                    binding.recordStreamsTV.text = getString(R.string.hs_main_stream)
                mAudioOn = it.storageSettings?.recordingSettings?.recordAudio
                binding.recordAudioRel.visibility = if (recordStatus && mAudioOn != null) View.VISIBLE else View.GONE
                // A missing `recordAudio` unchecks the switch and hides its row.
                binding.recordSoundEnableSh.setChecked(mAudioOn != null && mAudioOn == 1)
                // Re-enabled only when the config was present. With no config the flag is never
                // cleared.
                canChange = true
            }
        }

    }
}
