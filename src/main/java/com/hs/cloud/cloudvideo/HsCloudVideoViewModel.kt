/*
 * Holds the state for a screen that lists one device's cloud video clips or alarm messages for a
 * chosen day and event type, and plays them. Lists are loaded page by page from LongSeHttp and
 * exposed through LiveData, while data-binding properties notify their BR ids when set. Setting
 * mDevice, directly or through mDeviceChannel, rebuilds mSelectedChannels. mCurrentDayTimeInMs and
 * mCurrentType pick the day and filter for each query. getCloudVideo and getDeviceAlarmMessage
 * share mCurrentPage and mLoadingData, so a refresh restarts at page 1 and later calls append to
 * mOriginalMessageListMD. fillTitleToList then groups the merged rows under hour headers.
 */
package com.hs.cloud.cloudvideo

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.cloud.BR
import com.hs.cloud.R
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.HsEventTypeMenuItem
import com.hs.smart.bean.cloud.HsOrderSate
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.HsCloudVideoInfoWrapper
import com.hs.smart.bean.response.HsCloudVideoListItem
import com.hs.smart.bean.response.HsDeviceCloudOrder
import com.hs.smart.enums.ELongSeAlarmType
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.TimeUtil
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay

open class HsCloudVideoViewModel : BaseViewModel() {

    val mVideoInfoMD = MutableLiveData<HsCloudVideoInfoWrapper>()
    val deviceInfoLiveData = MutableLiveData<HsDevice>()
    /**
     * A UTC calendar that getDeviceAlarmMessage sets to the selected day at 00:00:00.000; it stays
     * at the current instant until that happens.
     */
    private val mSearchCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

    val mFreeDateMD = MutableLiveData<HsDeviceCloudOrder>()

    //key为“年月-类型”，缓存录像日期
    internal val mRecordDayMap = HashMap<String, String>()

    /**
     * Read by getAlarmInfo, which sets it back to null right after launching its request.
     */
    var mTargetMessageId: String? = null
    var mTargetMessage: HsCloudVideoListItem? = null
    var mIsShowVideoList = false

    var mFromNotification = false

    var mCurrentSize = 0

    var isMessage = false

    var mDeviceMessageMD: MutableLiveData<HsCloudVideoListItem> = MutableLiveData()
    var mDeviceId: String? = null

    //返回键
    val mBackListener = MutableLiveData<Boolean>()

    /**
     * Assigning a device also rebuilds mSelectedChannels. A channel device selects only its own
     * channel. Any other device selects the channel of each IPC whose share_permission contains
     * "3". A null device, a channel device with a null channel, or a null IPC list leaves
     * mSelectedChannels as it was.
     */
    var mDevice: HsDevice? = null
        set(value) {
            field = value
            if (value?.isChannel() == true) {
                value.channel?.toInt()?.let {
                    mSelectedChannels = arrayListOf(it)
                }
            } else {
                value?.getIPCList()?.let {
                    mSelectedChannels = arrayListOf()
                    for (device in it) {
                        if (true == device.share_permission?.contains("3")) {
                            device.channel?.toInt()?.let {
                                mSelectedChannels?.add(it)
                            }
                        }
                    }
                }
            }
        }

    //选中的channel组合
    var mSelectedChannels: ArrayList<Int>? = null

    /**
     * The setter formats the value as yyyy-MM-dd in the default locale and time zone into
     * mCurrentDayTimeDes, which does the notifying. Both list requests send this value divided by
     * 1000 as Int seconds, e.g. 1,700,000,000,000 ms becomes 1,700,000,000.
     */
    @get:Bindable
    var mCurrentDayTimeInMs = 0L
        set(value) {
            field = value
            mCurrentDayTimeDes =
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).format(value)
        }

    @get:Bindable
    var showSmallPreview: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSmallPreview)
        }

    @get:Bindable
    var mCurrentPlayingPosition = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.mCurrentPlayingPosition)
        }

    @get:Bindable
    var mCurrentDayTimeDes = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mCurrentDayTimeDes)
        }

    /**
     * Notifies data binding and also posts to mEditModeMD, so bound views and LiveData observers
     * both see the change. postValue lets the setter run off the main thread.
     */
    @get:Bindable
    var mEditMode: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.mEditMode)
            mEditModeMD.postValue(value)
        }

    @get:Bindable
    var mSelectedNum: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.mSelectedNum)
        }

    //编辑模式
    var mEditModeMD: MutableLiveData<Boolean> = MutableLiveData(null)

    //全选的状态
    var mSelectedAllMD: MutableLiveData<Boolean> = MutableLiveData(null)

    //加载更多
    var mLoadMoreMD: MutableLiveData<Boolean> = MutableLiveData(false)

    //设备的通道
    var mDeviceChannel: Int = -1
        set(value) {
            field = value
            mDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, value)
        }

    val mMyOrderStateMD = MutableLiveData<HsOrderSate>()

    val mGetFreeDeviceResult = MutableLiveData<HsDevice>()

    val mCloudServiceProtocolUrlMD = MutableLiveData<String?>(null)

    val mCalendar: Calendar = Calendar.getInstance(TimeZone.getDefault())

    //原始数据
    var mOriginalMessageListMD =
        MutableLiveData<MutableList<HsCloudVideoListItem>?>(ArrayList())

    /**
     * Used by every fillTitleToList call to turn clip times into HH:mm:ss strings in the default
     * time zone.
     */
    val mSimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())


    /**
     * Filled only by initEventType, which appends without clearing, so a second call adds a second
     * set of entries.
     */
    val mEventTypeMenuList: MutableList<HsEventTypeMenuItem> = mutableListOf()
    /**
     * Set to true when getCloudVideo refuses a non-refresh call because a load is running or no
     * page remains.
     */
    val mHasNoMoreMD = MutableLiveData<Boolean>()


    /**
     * Starts as the "All" entry. Its eventType is the filter sent with both list requests. The
     * setter also picks the matching gray icon for mTypeRes, and any unknown type falls back to
     * the "all" icon.
     */
    @get:Bindable
    var mCurrentType = HsEventTypeMenuItem(
        ELongSeAlarmType.ALL.type,
        BaseApplication.getInstance().getString(R.string.hs_event_all),
        R.drawable.ic_event_all,
        true
    )
        set(value) {
            field = value
            mTypeRes = when (value.eventType) {
                ELongSeAlarmType.ALL.type -> {
                    R.drawable.ic_event_type_all
                }
                ELongSeAlarmType.MOVE.type -> {
                    R.drawable.ic_event_picture_change_gray
                }
                ELongSeAlarmType.HUMAN.type -> {
                    R.drawable.ic_event_human_gray
                }
                ELongSeAlarmType.CRY.type -> {
                    R.drawable.ic_event_cry_gray
                }
                ELongSeAlarmType.PET.type -> {
                    R.drawable.ic_event_pet_gray
                }
                ELongSeAlarmType.CAR.type -> {
                    R.drawable.ic_event_car_gray
                }
                ELongSeAlarmType.VEHICLE.type -> {
                    R.drawable.ic_event_type_motocycle_gray
                }
                else -> {
                    R.drawable.ic_event_type_all
                }
            }
            notifyPropertyChanged(BR.mCurrentType)
        }

    @get:Bindable
    var mTypeRes = R.drawable.ic_event_type_all
        set(value) {
            field = value
            notifyPropertyChanged(BR.mTypeRes)
        }

    //从1开始，Int.MAX_VALUE代表没有下一页
    var mCurrentPage = 1

    val mDeletedCloudVideoListMD = MutableLiveData<List<HsCloudVideoListItem>>()

    /**
     * Loading is dismissed before the result is checked, so it is cleared on both paths. Success
     * posts the url, which is null when the response carries no data. Failure posts the server
     * message to mNetErrorMD.
     */
    fun getCloudServiceProtocol() {
        showLoading()
        launch {
            val resp = LongSeHttp.getCloudServiceProtocol().await()
            dismissLoading()
            if (resp.success()) {
                mCloudServiceProtocolUrlMD.postValue(resp.getData()?.url)
            } else {
                mNetErrorMD.postValue(resp.getMsg())
            }
        }
    }

    /**
     * On failure a fixed placeholder HsOrderSate with -1 as its first argument is posted instead
     * of an error message, so observers of mMyOrderStateMD get a value either way.
     */
    fun checkMyOrderState() {
        showLoading()
        launch {
            val resp = LongSeHttp.checkMyOrderState().await()
            dismissLoading()
            if (resp.success()) {
                mMyOrderStateMD.postValue(resp.getData())
            } else {
                mMyOrderStateMD.postValue(HsOrderSate(-1, 0, 0, null, null))
            }
        }
    }

    /**
     * Only shows loading and starts freeDataRequest in a coroutine. Nothing in this method
     * dismisses the loading. getFreesCloud follows the same pattern with freesCloudRequest.
     */
    fun getFreeData(deviceId: String?, channel: Int?) {
        showLoading()
        launch { freeDataRequest(deviceId, channel) }
    }

    fun getFreesCloud(deviceId: String?, channel: Int?) {
        showLoading()
        launch { freesCloudRequest(deviceId, channel) }
    }

    /**
     * The "All" entry always comes first and is the only one created as selected. The others
     * follow in a fixed order, one per detection the device supports. For example, a device
     * supporting only human and pet detection gives [All, Human, Pet]. mCurrentType is then reset
     * to the head of the list.
     */
    fun initEventType(it: HsDevice) {
        mEventTypeMenuList.add(
            HsEventTypeMenuItem(
                ELongSeAlarmType.ALL.type,
                BaseApplication.getInstance().getString(R.string.hs_event_all),
                R.drawable.ic_event_all, true
            )
        )
        if (it.supportMoveDetectRecord()) {
            mEventTypeMenuList.add(
                HsEventTypeMenuItem(
                    ELongSeAlarmType.MOVE.type,
                    BaseApplication.getInstance()
                        .getString(R.string.hs_event_type_picture_changes),
                    R.drawable.ic_event_picture_change,
                    false
                )
            )
        }
        if (it.supportHumanDetectRecord()) {
            mEventTypeMenuList.add(
                HsEventTypeMenuItem(
                    ELongSeAlarmType.HUMAN.type,
                    BaseApplication.getInstance().getString(R.string.hs_event_type_human_appeared),
                    R.drawable.ic_event_human,
                    false
                )
            )
        }
        if (it.supportCryDetectRecord()) {
            mEventTypeMenuList.add(
                HsEventTypeMenuItem(
                    ELongSeAlarmType.CRY.type,
                    BaseApplication.getInstance().getString(R.string.hs_event_type_baby_cry),
                    R.drawable.ic_event_baby_cry,
                    false
                )
            )
        }
        if (it.supportPetDetectRecord()) {
            mEventTypeMenuList.add(
                HsEventTypeMenuItem(
                    ELongSeAlarmType.PET.type,
                    BaseApplication.getInstance().getString(R.string.hs_event_type_pet_appeared),
                    R.drawable.ic_event_pet,
                    false
                )
            )
        }
        if (it.supportCarDetection()) {
            mEventTypeMenuList.add(
                HsEventTypeMenuItem(
                    ELongSeAlarmType.CAR.type,
                    BaseApplication.getInstance().getString(R.string.hs_event_type_car_appeared),
                    R.drawable.ic_event_vehicle,
                    false
                )
            )
        }
        if (it.supportCarMotorDetection()) {
            mEventTypeMenuList.add(
                HsEventTypeMenuItem(
                    ELongSeAlarmType.VEHICLE.type,
                    BaseApplication.getInstance()
                        .getString(R.string.hs_event_type_car_non_motor_appeared),
                    R.drawable.ic_event_non_motor_vehicle,
                    false
                )
            )
        }
        mCurrentType = mEventTypeMenuList.first()
    }

    /**
     * Int.MAX_VALUE is the marker both paging methods store once the server reports have_next_page
     * other than 1.
     */
    fun hasMoreData(): Boolean {
        return mCurrentPage != Int.MAX_VALUE
    }

    /**
     * Clears the current list in place without posting, so observers are not notified until the
     * next list is posted.
     */
    fun resetPage() {
        mCurrentPage = 1
        mOriginalMessageListMD.value?.clear()
    }

    private var testTime = 1718863818
    fun test(): List<HsCloudVideoListItem> {
        mCurrentPage = 1
        val list = mutableListOf<HsCloudVideoListItem>()
        for (i in 0..9) {
            val desDevice = HsCloudVideoListItem()
            desDevice.device_id = "abc"
            desDevice.am_id = i.toString()
            desDevice.pic = "http://172.16.26.46/cat2.jpg"
            testTime += i * 505
            desDevice.alarm_time = testTime.toString()
            desDevice.type = "1"
            list.add(desDevice)
        }
        return list
    }

    /**
     * 根据推送过来的消息id获取消息信息
     */
    fun getAlarmInfo() {
        // Does nothing unless mDeviceId is set and mTargetMessageId is non-empty. Unlike the list
        // loaders, it shows no loading indicator.
        mDeviceId?.let { deviceId ->
            if (!mTargetMessageId.isNullOrEmpty()) {
                launch {
                    val resp = LongSeHttp.getDeviceMessage(mTargetMessageId, deviceId).await()
                    if (resp.success()) {
                        mDeviceMessageMD.postValue(resp.getData())
                    } else {
                        mNetErrorMD.postValue(resp.getMsg())
                    }
                }
                mTargetMessageId = null
            }
        }
    }

    //获取云视频列表
    fun getCloudVideo(refresh: Boolean) {
        // Proceeds when refresh is true, even while a load is running. Otherwise it proceeds only
        // if no load is running and pages remain. For example, with mCurrentPage at Int.MAX_VALUE,
        // a non-refresh call posts true to mHasNoMoreMD and returns.
        if (!(!mLoadingData && hasMoreData() || refresh)) {
            mHasNoMoreMD.postValue(true)
            return
        }
        // Without a device or a device id nothing is requested and no loading is shown.
        mDevice?.let { device ->
            device.getDeviceId()?.let { iotId ->
                showLoading()
                launch {
                    mLoadingData = true
                    if (refresh) {
                        mCurrentPage = 1
                    }
                    var device_id: String?
                    var channelList: MutableList<Int>? = null
                    // A channel device is queried through its host id with a one-element channel
                    // list, using 0 when its channel is null. Any other device is queried by its
                    // own id with a null channel list.
                    if (device.isChannel()) {
                        device_id = device.mHostDeviceId
                        channelList = mutableListOf<Int>()
                        channelList.add(device.channel ?: 0)
                    } else {
                        device_id = iotId
                    }
                    val def = LongSeHttp.getCloudVideoItemList(
                        device_id,
                        channelList,
                        (mCurrentDayTimeInMs / 1000).toInt(),
                        mCurrentType.eventType,
                        mCurrentPage
                    )
                    val resp = def.await()
                    if (resp.success()) {
                        resp.getData()?.let {
                            // If the response has have_next_page 1 and current_page 3, the next
                            // call asks for page 4. Any other have_next_page value stops paging by
                            // storing Int.MAX_VALUE.
                            mCurrentPage = if (it.have_next_page == 1) it.current_page + 1 else Int.MAX_VALUE
                            // Copying the list makes the posted value a new object rather than the
                            // one observers already hold. A post happens only when the response
                            // list is non-null. An empty list is still posted, which clears the
                            // screen on refresh.
                            val originList = mOriginalMessageListMD.value?.toMutableList() ?: mutableListOf()
                            //如果刷新则删除之前的列表
                            if (refresh) {
                                originList.clear()
                            }
                            //合并结果
                            resp.getData()?.list?.let {
                                if (it.isNotEmpty()) originList.addAll(it)
                                //更新数据
                                mOriginalMessageListMD.postValue(originList)
                            }
                        }
                    } else {
                        mNetErrorMD.postValue(resp.getMsg())
                    }
                    // The 500 ms wait keeps mLoadingData true a little longer, so non-refresh
                    // calls that arrive right after a page lands are refused. Errors go to
                    // mNetErrorMD and leave the list untouched.
                    delay(500)
                    dismissLoading()
                    mLoadingData = false
                }
            }
        }
    }

    /**
     * 变成以小时为单位，增加小时信息
     */
    fun fillTitleToList(msgList: MutableList<HsCloudVideoListItem>, editMode: Boolean = false):
            MutableList<HsCloudVideoListItem> {
        var oldHour = -1
        val newMessageList =
            mutableListOf<HsCloudVideoListItem>()
        for (message in msgList) {
            //将秒转化为毫秒，设置后format
            val timeInMs = message.alarmTime * 1000L
            val localDateTime: LocalDateTime =
                Instant.ofEpochMilli(timeInMs).atZone(ZoneId.systemDefault()).toLocalDateTime()

            val hour: Int = localDateTime.hour
            message.hour = "${hour}:00"
            if (hour != oldHour) {
                //增加小时
                val timeMessage =
                    HsCloudVideoListItem()
                timeMessage.alarmTimeFormat = "${hour}:00"
                // Header rows are marked with areContentTheSame false, while their alarmTimeFormat
                // and hour both hold the hour label.
                timeMessage.areContentTheSame = false
                timeMessage.hour = "${hour}:00"
                newMessageList.add(timeMessage)
                oldHour = hour
            }
            // A checked value that is already set is kept. A null becomes false only in edit mode
            // and otherwise stays null.
            if (message.checked == null) {
                if (editMode) {
                    message.checked = false

                } else {
                    message.checked = null
                }
            }
            //依然填充
            message.alarmTimeFormat = mSimpleDateFormat.format(timeInMs)
            newMessageList.add(message)
        }
        return newMessageList
    }

    fun deleteCloudVideo(msgList: List<HsCloudVideoListItem>) {
        showLoading()
        launch { deleteCloudVideoRequest(msgList) }
    }

    fun deleteAlarmMessage(msgSet: MutableSet<HsCloudVideoListItem>) {
        showLoading()
        launch { deleteAlarmMessageRequest(msgSet) }
    }


    /**
     * Requests a url only when the item has both device_id and am_id. It passes this ViewModel and
     * the item on to videoUrlRequest and shows no loading.
     */
    fun getVideoUrl(cloudVideoListItem: HsCloudVideoListItem) {
        cloudVideoListItem.device_id?.let { iotId ->
            cloudVideoListItem.am_id?.let { amId ->
                launch { videoUrlRequest(iotId, amId, this@HsCloudVideoViewModel, cloudVideoListItem) }
            }
        }
    }

    /**
     * Shared by both paging methods, so a load of clips and a load of messages block each other's
     * non-refresh calls.
     */
    var mLoadingData: Boolean = false

    /**
     * Same guard as getCloudVideo, but a refused call posts nothing. It queries by mDeviceId and
     * mSelectedChannels instead of mDevice, and a refresh clears the current list in place before
     * the request.
     */
    fun getDeviceAlarmMessage(refresh: Boolean) {
        if (!(!mLoadingData && hasMoreData() || refresh)) {
            return
        }

        mDeviceId?.let { deviceId ->
            showLoading()
            launch {
                mLoadingData = true
                //如果刷新则当前页为1
                if (refresh) {
                    mCurrentPage = 1
                    mOriginalMessageListMD.value?.clear()
                }
                val dateStr: String = TimeUtil.stampToTime(mCurrentDayTimeInMs, "yyyy-MM-dd")
                // Only a string that splits into exactly three parts updates mSearchCalendar. The
                // request below still uses mCurrentDayTimeInMs either way.
                val parts: List<String> = dateStr.split("-")
                if (parts.size == 3) {
                    // 解析年、月、日
                    val year: Int = parts[0].toInt()
                    val month: Int = parts[1].toInt()
                    val dayOfMonth: Int = parts[2].toInt()

                    // 设置查询日历的时间，时分秒毫秒清零
                    mSearchCalendar.set(Calendar.YEAR, year)
                    // Calendar.MONTH is zero-based, so a parsed month of 6 is stored as 5.
                    mSearchCalendar.set(Calendar.MONTH, month - 1) //注意月份需要-1
                    mSearchCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    mSearchCalendar.set(Calendar.HOUR_OF_DAY, 0)
                    mSearchCalendar.set(Calendar.MINUTE, 0)
                    mSearchCalendar.set(Calendar.SECOND, 0)
                    mSearchCalendar.set(Calendar.MILLISECOND, 0)
                }
                val resp  = LongSeHttp.getMessageList(
                    deviceId,
                    mSelectedChannels,
                    (mCurrentDayTimeInMs / 1000).toInt(),
                    mCurrentType.eventType,
                    mCurrentPage
                ).await()

                // Unlike getCloudVideo, the merged list is posted even when the response list is
                // null, and a failed request replaces the list with an empty one before reporting
                // the message.
                if (resp.success()) {
                    resp.getData()?.let {
                        if (it.have_next_page == 1) {
                            mCurrentPage = it.current_page + 1
                        } else {
                            mCurrentPage = Int.MAX_VALUE
                        }
                        val originList = mOriginalMessageListMD.value?.toMutableList() ?: mutableListOf()
                        //如果刷新则删除之前的列表
                        if (refresh) {
                            originList.clear()
                        }
                        //合并结果
                        resp.getData()?.list?.let {
                            if (it.isNotEmpty()) originList.addAll(it)
                        }
                        //更新数据
                        mOriginalMessageListMD.postValue(originList)
                    }
                } else {
                    //加载消息失败
                    mOriginalMessageListMD.postValue(mutableListOf())
                    mNetErrorMD.postValue(resp.getMsg())
                }
                // Here loading is dismissed before the 500 ms wait, while mLoadingData is still
                // cleared only after it.
                dismissLoading()
                delay(500)
                mLoadingData = false
            }
        }
    }

    /**
     * A yearMonth without "-" returns without calling the callback. The cache key appends the
     * type, so "YYYY-MM" with type 1 becomes "YYYY-MM-1".
     */
    fun getRecordDays(yearMonth: String, isAlarm: Int, type: Int, callback: (String) -> Unit) {
        // 检查输入格式是否有效
        if (!yearMonth.contains("-")) {
            return
        }

        val key = "${yearMonth}-${type}"

        // 检查缓存中是否已有记录
        mRecordDayMap[key]?.let {
            callback.invoke(it)
            return // 如果有缓存则直接返回
        }

        // 如果没有缓存，显示加载提示并发起请求
        showLoading(false)
        launch { recordDaysRequest(yearMonth, isAlarm, type, callback, key) }
    }

    /**
     * Starts deviceInfoDataRequest in a coroutine without showing loading.
     */
    fun getDeviceInfoData(deviceId: String?, isSmartHubChannel: Boolean? = false, channel: Int?) {
        launch { deviceInfoDataRequest(deviceId, isSmartHubChannel, channel) }
    }


    /**
     * From here on, each property is a player or layout flag whose setter stores the value and
     * notifies its BR id so bound views refresh. No other code in this class reads them.
     */
    @get:Bindable
    var playingStatus: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.playingStatus)
        }

    @get:Bindable
    var fullScreen: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fullScreen)
        }

    @get:Bindable
    var audioEnable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.audioEnable)
        }

    @get:Bindable
    var mShowFullScreenOptView: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.mShowFullScreenOptView)
        }

    @get:Bindable
    var recordingStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.recordingStatus)
        }

    @get:Bindable
    var currentOrientation = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentOrientation)
        }

    @get:Bindable
    var currentLandscape = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentLandscape)
        }

    @get:Bindable
    var seekBarTouching = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.seekBarTouching)
        }

    @get:Bindable
    var playLiveNormalSpeed = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.playLiveNormalSpeed)
        }
    /**
     * Starts at 1.0f. Nothing here keeps it in step with playLiveNormalSpeed, so callers must set
     * both.
     */
    @get:Bindable
    var speed = 1.0f
        set(value) {
            field = value
            notifyPropertyChanged(BR.speed)
        }

    /**
     * Display text for the seek target while dragging, kept apart from currentPositionDes so the
     * playing position can still be shown. Both are empty until set.
     */
    @get:Bindable
    var seekingPositionDes = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.seekingPositionDes)
        }
    @get:Bindable
    var currentPositionDes = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentPositionDes)
        }
    @get:Bindable
    var durationDes = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.durationDes)
        }
}
