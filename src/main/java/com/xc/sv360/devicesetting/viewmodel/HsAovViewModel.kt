/*
 * Edits low-power settings: the working mode, the record frame rate, the record stream, and a list
 * of scheduled sleep windows with its on/off flag. Each setter updates the cached deviceConfig in
 * place, then builds a fresh HsDeviceConfig holding only the changed lowPowerDevice part and hands
 * it to commitConfig. To edit a sleep window, the caller fills startTimeSeconds, endTimeSeconds,
 * days, isAdd and edictPosition, then calls commitSleepTime. clearEdictData resets those fields
 * between edits.
 */
package com.xc.sv360.devicesetting.viewmodel

import androidx.databinding.Bindable
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.FrameRateItem
import com.hs.smart.bean.device.config.StorageSettings
import com.hs.smart.bean.device.config.aov.LowPowerDevice
import com.hs.smart.bean.device.config.aov.RecordStreamsConfig
import com.hs.smart.bean.device.config.aov.ScheduledSleep
import com.hs.smart.bean.device.config.aov.WorkingMode

class HsAovViewModel : BaseSetConfigViewModel() {
    @get:Bindable
    var mCurrentMode: Int = -1
        get() {
            return field
        }

    //支持的模式
    @get:Bindable
    var mModeSupport: String = ""
    /**
     * This is a substring test on the decimal text of mode, so with mModeSupport "0,2" a mode of 2
     * returns true and 1 returns false.
     */
    fun supportMode(mode: Int): Boolean {
        return mModeSupport.contains(mode.toString())
    }

    @get:Bindable
    var mSupportSteamConfig: Boolean = false

    @get:Bindable
    var mTimeSleepOn: Int = 0

    @get:Bindable
    var canAddMore: Boolean = true
    /**
     * An isAdd of false or null both take the edit path, which needs edictPosition to point at the
     * entry being replaced.
     */
    fun commitSleepTime() {
        if (isAdd == true) {
            addSleepTime()
        } else {
            modifyOldTime()
        }
    }

    /**
     * 修改旧得定时
     */
    private fun modifyOldTime() {
        // The old entry is removed by index from a copy of the cached list, and addSleepTime then
        // appends the new one, so an edited window moves to the end of the list. With no cached
        // list the result stays null.
        if (edictPosition != null) {
            deviceConfig?.lowPowerDevice?.scheduledSleep?.let { it.sleepSchedule = it.sleepSchedule?.toMutableList()?.apply { removeAt(edictPosition!!) } }
        }
        addSleepTime()
    }

    /**
     * 添加定时休眠
     */
    private fun addSleepTime() {

        // Times arrive as strings of seconds since midnight; null becomes 0, and a non-numeric
        // string makes toInt throw.
        var start = startTimeSeconds?.toInt() ?: 0
        var end = endTimeSeconds?.toInt() ?: 0

        //23:59 补足到 23:59:59
        if (end == 86340) {
            // Example: 23:59 is 23*3600 + 59*60 = 86340, and adding 59 gives 86399.
            end += 59
        }

        val recordingSchedule = StorageSettings.RecordingSchedule()
        recordingSchedule.startTime = start
        recordingSchedule.endTime = end
        // A null days value passes 0 to setWeekDays.
        recordingSchedule.setWeekDays(
            days ?: 0
        )
        // The new entry goes only into the cached list. If the lowPowerDevice or scheduledSleep
        // chain is null, it is dropped and the commit sends a null schedule.
        deviceConfig?.lowPowerDevice?.scheduledSleep?.let { it.sleepSchedule = (it.sleepSchedule?.toMutableList() ?: mutableListOf()).apply { add(recordingSchedule) } }

        // The commit carries the whole cached schedule list, not only the new entry.
        val hsDeviceConfig = HsDeviceConfig()
        val lowPowerDevice = LowPowerDevice()
        lowPowerDevice.scheduledSleep = ScheduledSleep().apply {
            sleepSchedule =
                deviceConfig?.lowPowerDevice?.scheduledSleep?.sleepSchedule
        }
        hsDeviceConfig.lowPowerDevice = lowPowerDevice
        commitConfig(hsDeviceConfig)
    }

    fun removeSleepTimeSave(recordingSchedule: List<StorageSettings.RecordingSchedule>) {
        // The given list replaces the cached one wholesale. If the lowPowerDevice or
        // scheduledSleep chain is null, the assignment is skipped and the commit sends a null
        // schedule.
        deviceConfig?.lowPowerDevice?.scheduledSleep?.sleepSchedule = recordingSchedule
        val hsDeviceConfig = HsDeviceConfig()
        val lowPowerDevice = LowPowerDevice()
        lowPowerDevice.scheduledSleep = ScheduledSleep().apply {
            sleepSchedule =
                deviceConfig?.lowPowerDevice?.scheduledSleep?.sleepSchedule
        }
        hsDeviceConfig.lowPowerDevice = lowPowerDevice
        commitConfig(hsDeviceConfig)
    }

    fun setTimeSleepOnOff(enable: Int) {
        deviceConfig?.lowPowerDevice?.scheduledSleep?.scheduledSleepEnable = enable
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.lowPowerDevice = LowPowerDevice().apply {
            scheduledSleep = ScheduledSleep().apply {
                scheduledSleepEnable = enable
            }
        }
        commitConfig(hsDeviceConfig)
    }

    @get:Bindable
    var mHasTimeSchedule = false

    fun setWorkModeIndex(index: Int) {
        // This returns early only when currentModeIndex already equals index, and this method does
        // not write that field.
        if (currentModeIndex == index) {
            return
        }
        deviceConfig?.lowPowerDevice?.workingMode?.currentMode = index
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.lowPowerDevice = LowPowerDevice().apply {
            workingMode = WorkingMode().apply {
                currentMode = index
            }
        }
        commitConfig(hsDeviceConfig)
    }
    fun setFrame(index: Int) {
        if (currentFramesIndex == index){
            return
        }
        deviceConfig?.lowPowerDevice?.workingMode?.recordFrames = index
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.lowPowerDevice = LowPowerDevice().apply {
            workingMode = WorkingMode().apply {
                recordFrames = index
            }
        }
        commitConfig(hsDeviceConfig)

    }

    /**
     * These fields are read only by the early-return checks in setFrame, setResolution and
     * setWorkModeIndex, and none of those setters updates them.
     */
    var currentFramesIndex = 0
    var currentStreamsIndex = 0
    var currentModeIndex = 0
    fun setResolution(index: Int) {
        if (currentStreamsIndex == index) {
            return
        }
        // If recordStreamsConfig is missing from the cache, only the local write is skipped; the
        // commit still goes out.
        deviceConfig?.lowPowerDevice?.workingMode?.recordStreamsConfig?.currentStream = index
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.lowPowerDevice = LowPowerDevice().apply {
            workingMode = WorkingMode().apply {
                recordStreamsConfig = RecordStreamsConfig().apply {
                    currentStream = index
                }
            }
        }
        commitConfig(hsDeviceConfig)
    }


    /**
     * days is reset to 0 rather than null, which addSleepTime treats the same way; isAdd is left
     * unchanged.
     */
    fun clearEdictData(){
        startTimeSeconds = null
        endTimeSeconds = null
        days = 0
        edictPosition = null
    }

    //开始时间按秒
    var startTimeSeconds:String? = null
    //结束时间按秒
    var endTimeSeconds:String? = null
    var days:Int? = null
    var edictPosition:Int? = null
    var isAdd:Boolean? = null
    var supportFrames = mutableListOf<FrameRateItem>()
    var supportStreams = mutableListOf<FrameRateItem>()
}
