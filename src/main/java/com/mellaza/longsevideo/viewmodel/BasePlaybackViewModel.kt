/*
 * Holds the data-binding state for a recording playback screen. This includes the event-type
 * filter, the playback position and its HH:mm:ss text, the chosen day and its MM-dd text, speed,
 * the stream label and the full-screen flags. Most setters call notifyPropertyChanged so bound
 * views refresh, and the position and day setters also rewrite their text fields. init(hsDevice)
 * builds the event-type menu from device capabilities and selects its first entry. getRecordDays
 * answers a month's record-day string from a cache, or fetches it from the device and caches it on
 * success.
 */
package com.mellaza.longsevideo.viewmodel

import androidx.databinding.Bindable
import com.mellaza.longsevideo.BR
import com.mellaza.longsevideo.R
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.HsEventTypeMenuItem
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.config.RecordFileType
import com.hs.smart.bean.response.RecordDaysResponse
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.log.LogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class BasePlaybackViewModel : BaseAVViewModel() {

    /**
     * Used only by the constructor's init block to work out the start of the current day.
     */
    private val mCalendar = Calendar.getInstance(Locale.getDefault())
    /**
     * Formatting a Long treats it as epoch milliseconds in the default time zone, so a position is
     * shown as a wall-clock time of day.
     */
    val mSimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()) //时间格式

    /**
     * Filled by init(hsDevice) in a fixed order. Entries are only appended and the list is never
     * cleared here, so each call to init adds another set.
     */
    val mEventTypeMenuList = mutableListOf<HsEventTypeMenuItem>()//事件类型

    //修改类型要用BR的方式
    @get:Bindable
    var mCurrentType = HsEventTypeMenuItem(
        255,
        BaseApplication.getInstance().getString(R.string.hs_event_all),
        R.drawable.ic_event_all,
        true
    )
        set(value) {
            // Until init(hsDevice) picks a menu entry, this stays the default item with type 255,
            // the all-events label, and selected set to true.
            field = value
            notifyPropertyChanged(BR.mCurrentType)
        }

    @get:Bindable
    var showPlayBackLensFullScreen: Boolean = false //全屏播放
        set(value) {
            field = value
            notifyPropertyChanged(BR.showPlayBackLensFullScreen)
        }

    @get:Bindable
    var mCurrentPlayingPosition: Long = 0 //当前播放位置
        set(value) {
            field = value
            notifyPropertyChanged(BR.mCurrentPlayingPosition)
            // Writing the position also refreshes its HH:mm:ss text through that property's
            // setter, which sends its own notification.
            mCurrentPlayingPositionDes = mSimpleDateFormat.format(value)
        }

    @get:Bindable
    var mCurrentPlayingPositionDes: String = "" //当前播放时间描述
        set(value) {
            field = value
            notifyPropertyChanged(BR.mCurrentPlayingPositionDes)
        }

    @get:Bindable
    var mCurrentDayTimeInMs: Long = 0L //当前播放天
        set(value) {
            field = value
            // No notification is sent for the millisecond value itself; only the derived MM-dd
            // text is notified. A new formatter is built on each write.
            mCurrentDayTimeDes = SimpleDateFormat("MM-dd", Locale.getDefault()).format(value)
        }

    @get:Bindable
    var mCurrentDayTimeDes: String = "" //当前播放天描述
        set(value) {
            field = value
            notifyPropertyChanged(BR.mCurrentDayTimeDes)
        }

    @get:Bindable
    var speed: Float = 1f //播放速度
        set(value) {
            field = value
            notifyPropertyChanged(BR.speed)
        }

    /**
     * Plain flag with no binding notification.
     */
    var mManualPause = false//是否手动暂停

    @get:Bindable
    var revolution: String = "0"//码流
        set(value) {
            // Every stream change is logged before it is stored.
            LogUtils.d("当前码流：${value}")
            field = value
            notifyPropertyChanged(BR.revolution)
        }

    @get:Bindable
    var mShowFullBtn = false//是否显示全屏
        set(value) {
            field = value
            notifyPropertyChanged(BR.mShowFullBtn)
        }


    /**
     * Moves to the current day with hour, minute and second zeroed in the default zone. This block
     * comes after all property initializers, so the day text set through the setter is not reset
     * by its "" initializer.
     */
    init {
        mCalendar.set(Calendar.HOUR_OF_DAY, 0)
        mCalendar.set(Calendar.MINUTE, 0)
        mCalendar.set(Calendar.SECOND, 0)
        mCurrentDayTimeInMs = mCalendar.timeInMillis
    }

    override fun init(hsDevice: HsDevice) {
        super.init(hsDevice)
        // If capability or supportedRecordingTypes is null, the menu stays empty and mCurrentType
        // keeps its default. Otherwise the first item uses the supportedRecordingTypes value
        // itself as its type. Once the list is built, that first item becomes mCurrentType, and
        // first() cannot fail because it is always added.
        hsDevice.capability?.supportedRecordingTypes?.let {
            mEventTypeMenuList.add(
                HsEventTypeMenuItem(
                    it,
                    BaseApplication.getInstance().getString(R.string.hs_record_all),
                    R.drawable.ic_event_all,
                    true //默认
                )
            )

            LogUtils.d("设备是否是低功耗${hsDevice.isBatteryDevice()}")
            // Timed recording is offered only when the device supports it and is not a battery
            // device.
            if (hsDevice.supportTimedRecord() && !hsDevice.isBatteryDevice()) {
                mEventTypeMenuList.add(
                    HsEventTypeMenuItem(
                        RecordFileType.TIME_RECORD.value,
                        BaseApplication.getInstance().getString(R.string.hs_ScheduledVideo),
                        R.drawable.ic_event_timed_record,
                        false
                    )
                )
            }
            if (hsDevice.supportMoveDetectRecord()) {
                mEventTypeMenuList.add(
                    HsEventTypeMenuItem(
                        RecordFileType.MOTION_DETECTION.value,
                        BaseApplication.getInstance().getString(R.string.hs_event_type_picture_changes),
                        R.drawable.ic_event_picture_change,
                        false
                    )
                )
            }
            if (hsDevice.supportHumanDetectRecord()) {
                mEventTypeMenuList.add(
                    HsEventTypeMenuItem(
                        RecordFileType.HUMAN_DETECTION.value,
                        BaseApplication.getInstance().getString(R.string.hs_event_type_human_appeared),
                        R.drawable.ic_event_human,
                        false
                    )
                )
            }
        // This check and the next still sit inside the let block, so they only run when
        // supportedRecordingTypes is present.
        if (hsDevice.supportCarDetection()) {
            mEventTypeMenuList.add(
                HsEventTypeMenuItem(
                    RecordFileType.CAR_DETECTION.value,
                    BaseApplication.getInstance().getString(R.string.hs_event_type_car_appeared),
                    R.drawable.ic_event_vehicle,
                    false
                )
            )
        }
        if (hsDevice.supportCarMotorDetection()) {
            mEventTypeMenuList.add(
                    HsEventTypeMenuItem(
                            RecordFileType.NON_MOTORIZED_VEHICLE.value,
                            BaseApplication.getInstance().getString(R.string.hs_event_type_car_non_motor_appeared),
                            R.drawable.ic_event_non_motor_vehicle,
                            false
                    )
            )
        }
            if (hsDevice.supportCryDetectRecord()) {
                mEventTypeMenuList.add(
                    HsEventTypeMenuItem(
                        RecordFileType.CRY_DETECTION.value,
                        BaseApplication.getInstance().getString(R.string.hs_event_type_baby_cry),
                        R.drawable.ic_event_baby_cry,
                        false
                    )
                )
            }
            if (hsDevice.supportPetDetectRecord()) {
                mEventTypeMenuList.add(
                    HsEventTypeMenuItem(
                        RecordFileType.PET_DETECTION.value,
                        BaseApplication.getInstance().getString(R.string.hs_event_type_pet_appeared),
                        R.drawable.ic_event_pet,
                        false
                    )
                )
            }
            //事件选择，默认选中第一个
            mCurrentType = mEventTypeMenuList.first()
        }
    }

    /**
     * Keyed by the yearMonth string exactly as passed, with the device's recordDay string as the
     * value. It has no expiry for the life of this view model.
     */
    internal val mRecordDayMap = HashMap<String, String>()

    /**
     * Delivers a month's record days through callback. A cached month is answered at once on the
     * caller's thread. Otherwise loading is shown and the device is queried. The callback runs
     * only when the reply is non-null with code 0. On failure or any other code only the loading
     * dialog is dismissed, and the callback is never called.
     */
    fun getRecordDays(
        deviceId: String?,
        channel: Int,
        yearMonth: String,
        callback: (String) -> Unit
    ) {
        if (deviceId == null) {
            return
        }
        // A null id or a string with no dash returns silently without calling back. A non-numeric
        // part would make toInt throw inside the coroutine.
        if (!yearMonth.contains("-")) {
            return
        }
        // Only successful answers are stored, so a month that failed is fetched again on the next
        // call.
        mRecordDayMap.get(yearMonth)?.let { daysList ->
            //已缓存的月份直接返回
            callback(daysList)
        } ?: run {
            showLoading(false)
            launch {
                yearMonth.split("-").let {
                    val year = it[0].toInt()
                    val month = it[1].toInt()

                    // The offset is sent in seconds: rawOffset is in milliseconds, so UTC+8 gives
                    // 28800000 / 1000 = 28800. rawOffset excludes daylight saving.
                    HsDeviceRequest()
                        .getRecordDays(deviceId, channel,
                            TimeZone.getDefault().rawOffset / 1000,
                            month, year,
                            object : HsDeviceSettingCallback<RecordDaysResponse> {
                                override fun onSuccess(data: RecordDaysResponse?) {
                                    dismissLoading()
                                    data?.let {
                                        if (it.code == 0) {
                                            // The callback runs before the result is cached.
                                            callback(it.recordDay)
                                            mRecordDayMap.put(yearMonth, it.recordDay)
                                        }
                                    }
                                }

                                override fun onFailed(error: String?) {
                                    dismissLoading()
                                }
                            })
                }
            }
        }
    }


    /**
     * Returns whether bit `position` of number is set, for positions 0 to 20. Any other position
     * returns false. For example, number 5 (binary 101) gives true for position 2 and false for
     * position 1.
     */
    fun printBinary(number: Int, position: Int): Boolean {
        // Scans from bit 20 down and returns as soon as it reaches the requested position.
        for (i in 20 downTo 0) {
            val bit = (number and (1 shl i)) != 0
            if (i == position) {
                return bit
            }
        }
        return false
    }


}
