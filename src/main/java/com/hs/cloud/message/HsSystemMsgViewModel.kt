/*
 * View model for a system message screen: it pages through messages from LongSeHttp, keeps the
 * accumulated list in mMessageListMD, and reports read, delete, detail and 4G car-type results
 * through their own LiveData fields. Paging relies on shared state in mCurrentPage and
 * mLoadingData: getSystemMessageList advances the page and uses Int.MAX_VALUE to mean no more
 * pages, and a refresh goes back to page 1. Deletion filters the list value already held.
 * fillTitleToList adds date header entries to a list. assertDeviceExist reloads the device cache
 * and fills in hub children, then passes the cached device to a callback.
 */
package com.hs.cloud.message

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.cloud.BR
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HomeDeviceListItem
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.HsSystemMessage
import com.hs.smart.bean.response.service4g.HsCarType
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SPUtils
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

class HsSystemMsgViewModel : BaseViewModel() {
    var mTargetMessage: Int? = null

    val mCalendar = Calendar.getInstance(Locale.getDefault())

    /**
     * 列表 LiveData
     */
    var mMessageListMD = MutableLiveData<List<HsSystemMessage>>(ArrayList())

    /**
     * 单条消息的已读状态
     * 返回 Array<String>，其中元素是消息的ID
     */
    var mReadListMD: MutableLiveData<Array<String>> = MutableLiveData()

    /**
     * 删除结果
     * success or message
     */
    val mDeletedResultMD = MutableLiveData<String>()

    /**
     * 全选
     */
    var mSelectedAllMD = MutableLiveData<Boolean>(null)

    /**
     * 用户调用详情接口详情
     */
    var mSystemMessageMD = MutableLiveData<HsSystemMessage>()
    var mCurrentMessage: HsSystemMessage? = null


    var mCancelSelectedAllMD = MutableLiveData<Boolean>(null)

    /**
     * 编辑模式
     */
    var mEditModeSystem = false
        @Bindable get
        set(editEnable) {
            field = editEnable
            // Without this notification, views bound to the edit flag would not redraw when it
            // changes.
            notifyPropertyChanged(BR.mEditModeSystem)
        }

    /**
     * 加载消息中
     */
    var mLoadingData = false


    /**
     * The pattern gives only the time of day, in the default locale and the system time zone, so
     * the date part of an alarm is dropped here.
     */
    @JvmField
    val mSimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Holds the next page to request. For example, a response with current_page 3 and
     * have_next_page 1 sets this to 4; any other have_next_page value sets it to Int.MAX_VALUE.
     */
    var mCurrentPage = 1
    fun hasMoreData(): Boolean {
        return mCurrentPage != Int.MAX_VALUE
    }

    fun resetPage() {
        mCurrentPage = 1
    }

    val mCarTypeMD = MutableLiveData<HsCarType>()


    /**
     * When the device or its iccid is null, a placeholder HsCarType with a zero source is posted
     * at once and no request is made. Otherwise the request result is posted on success, or its
     * msg goes to mNetErrorMD.
     */
    fun get4gCarType(deviceBean: HsDevice?) {
        val iccId = deviceBean?.device_info_extend?.iccid
        if (iccId == null) {
            mCarTypeMD.postValue(HsCarType(null, 0, null))
            return
        }
        launch {
            val device: HsDevice = deviceBean ?: return@launch
            val iccId = device.device_info_extend?.iccid ?: return@launch
            showLoading()
            val http = LongSeHttp.get4gCarType(iccId).await()
            if (http.success()) {


                val type = HsCarType(
                    iccId,
                    http.getData()?.source,
                    http.getData()?.url,
                    device.getDeviceId()
                )
                mCarTypeMD.postValue(type)
            } else {
                mNetErrorMD.postValue(http.msg)
            }
            dismissLoading()
        }
    }

    fun getSystemMessageList(refresh: Boolean) {
        // The flag is set before launch, so a second call made while a load is running is ignored.
        // Without refresh, calls after the last page do nothing; a refresh is always allowed.
        if (mLoadingData) return
        if (!hasMoreData() && !refresh) return
        showLoading()
        mLoadingData = true
        launch {
            if (refresh) {
                resetPage()
            }
            // Each page holds 20 messages.
            val http = LongSeHttp.getSystemMessageList(mCurrentPage, 20).await()
            if (http.success()) {
                val data = http.getData()
                if (data != null) {
                    mCurrentPage = if (data.have_next_page == 1) {
                        data.current_page + 1
                    } else {
                        Int.MAX_VALUE
                    }

                    // The current value is copied, so observers receive a new list object. A
                    // refresh clears the copy before the new page is appended.
                    val currentList = mMessageListMD.value?.toMutableList() ?: ArrayList()
                    if (refresh) {
                        currentList.clear()
                    }
                    data.list?.let { newList ->
                        if (newList.isNotEmpty()) {
                            newList.forEach {
                                it.addTimeFormat =
                                    mSimpleDateFormat.format(it.getAlarmTime() * 1000L)
                                currentList.add(it)
                            }
                        }
                    }
                    // This is posted even when the page is empty. If data is null, nothing is
                    // posted and the page does not change.
                    mMessageListMD.postValue(currentList)
                }
            } else {
                mNetErrorMD.postValue(http.msg)
            }
            dismissLoading()
            // Keeps mLoadingData true for half a second after loading is dismissed, so scroll
            // triggers that arrive at once do not start another load.
            delay(500)
            mLoadingData = false
        }
    }

    fun getSystemMessageById(messageId: Int?) {
        // A null id is ignored.
        messageId ?: return
        launch {
            showLoading()
            val messageHttp = LongSeHttp.getSystemMessage(messageId).await()
            if (messageHttp.success()) {
                // Marks the message as read before its detail is posted. The result of this call
                // is not checked, and a failed detail request posts nothing.
                LongSeHttp.readSystemMessage(arrayOf(messageId.toString())).await()
                val message = messageHttp.getData()
                mSystemMessageMD.postValue(message)
            }
            dismissLoading()
        }
    }


    /**
     * Adds a header HsSystemMessage, with only addTimeFormat set, whenever the month-day of a
     * message differs from the message before it. For example, alarms on 3-5, 3-5 and 3-6 give
     * header 3-5, msg, msg, header 3-6, msg. The year is not compared. last starts as an empty
     * string, so the first message always gets a header.
     */
    fun fillTitleToList(msgList: List<HsSystemMessage>): List<HsSystemMessage> {
        var last: String? = ""
        val finalList = ArrayList<HsSystemMessage>()
        msgList.forEach {
            val millis = it.getAlarmTime() * 1000L
            val time =
                Instant.ofEpochMilli(millis)
                    .atZone(ZoneId.systemDefault()).monthValue.toString() +
                        "-" +
                        Instant.ofEpochMilli(millis)
                            .atZone(ZoneId.systemDefault()).dayOfMonth.toString()
            // 插入日期作为标题
            if (time != last) {
                last = time
                val timeMsg = HsSystemMessage().apply {
                    addTimeFormat = time
                }
                finalList.add(timeMsg)
            }
            finalList.add(it)
        }
        return finalList
    }

    fun deleteSystemMessage(msgList: List<HsSystemMessage>) {
        showLoading()
        launch {
            val allId = Array(msgList.size) {
                // A message with a null dsm_id is sent as an empty string.
                msgList[it].dsm_id ?: ""
            }
            val messageHttp = LongSeHttp.deleteSystemMessage(allId).await()
            if (messageHttp.success()) {
                val currentList = mMessageListMD.value?.toMutableList() ?: ArrayList()
                // Removes entries that equal the passed messages from a copy of the current list.
                currentList.removeAll(msgList)
                mMessageListMD.postValue(currentList)
                mDeletedResultMD.postValue("success")
                dismissLoading()
            } else {
                // On failure the message goes to both LiveData fields. The delete observer
                // receives either "success" or an error text.
                mDeletedResultMD.postValue(messageHttp.msg)
                mNetErrorMD.postValue(messageHttp.msg)
                dismissLoading()
            }
        }
    }

    /**
     * The result of this request is ignored.
     */
    fun setMessageRead(messageId: String) {
        launch {
            LongSeHttp.setSystemMessageRead(messageId).await()
        }
    }


    fun readSystemMessage(msgList: List<HsSystemMessage>) {
        showLoading()
        launch {
            val allId = Array(msgList.size) {
                msgList[it].dsm_id ?: ""
            }
            val messageHttp = LongSeHttp.readSystemMessage(allId).await()
            dismissLoading()
            if (messageHttp.success()) {
                // Observers receive the ids on success and an empty array on failure.
                mReadListMD.postValue(allId)
            } else {
                mReadListMD.postValue(arrayOf())
            }
        }
    }

    fun assertDeviceExist(
        context: Context,
        deviceId: String,
        channel: Int?,
        function: (HsDevice?) -> Unit
    ) {
        showLoading()
        launch {
            // Only the first 100 devices are fetched. On failure an error is posted and the
            // callback is never called.
            val shadowHttp = LongSeHttp.getDeviceListV2(1, 100).await()
            dismissLoading()
            if (!shadowHttp.success()) {
                mNetErrorMD.postValue(shadowHttp.msg)
                return@launch
            } else {
                val shadowList = shadowHttp.getData() ?: ArrayList()
                // The cache is refreshed first, so the lookups further down read the new device
                // list.
                HsDeviceCaches.updateDeviceList(shadowList)
                // 拼机制
                val deviceList = ArrayList<HomeDeviceListItem>()
                val hubIdList = ArrayList<String>()
                shadowList.forEach {
                    val listItem = HomeDeviceListItem(it)
                    // Hub ids are collected for a second request. Any other device adds itself as
                    // its own IPC entry.
                    if (it.isHub()) {
                        hubIdList.add(it.getDeviceId() ?: "")
                    } else {
                        listItem.addIPC(it)
                    }
                    deviceList.add(listItem)
                }
                // 第一阶段 - 筛选机制IDList
                if (hubIdList.isEmpty()) {
                    // With no hubs, the device is looked up straight from the cache.
                    val bean = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, channel)
                    function(bean)
                    return@launch
                }
                // 第二阶段 - 获取机制子设备列表
                val hubListHttp = LongSeHttp.getHubIpcList(hubIdList).await()
                if (hubListHttp.success()) {
                    hubListHttp.getData()?.forEach { item ->
                        deviceList.forEach { listItem ->
                            if (listItem.device.getDeviceId() == item.device_id) {
                                // This return leaves only the current list item's lambda, so the
                                // loop goes on to the next list item.
                                if (item.channel_list.isNullOrEmpty()) return@forEach
                                // 给机制下的 IPC 添加额外属性
                                item.channel_list?.forEach {
                                    // Child IPCs take the hub's master flag. When the hub is
                                    // offline, they get status 0.
                                    it.is_master = listItem.device.is_master
                                    // 机制离线时，IPC 全部显示离线
                                    if (!listItem.device.isOnLine()) {
                                        it.status = 0
                                    }
                                    // 给每个 IPC 添加父级机制的ID
                                    it.setHostDeviceId(listItem.device.getDeviceId())
                                }

                                // 添加到界面列表
                                val spUtils = SPUtils.getInstance(context)
                                val isExpand = spUtils.getString(
                                    "key_expand_ipc_list",
                                    ""
                                )!!
                                // Expansion is a substring test on the stored preference string.
                                // For example, a stored "A1,B2" with hub id "B2" gives true.
                                val expandIPCList = isExpand.contains("${listItem.device.getDeviceId()}")
                                listItem.setExpandIPCListEnable(expandIPCList)
                                listItem.addIPC(item.channel_list)
                            }
                        }
                    }
                }
                // This runs even when the hub request fails. The callback may receive null if the
                // cache has no device for this id and channel.
                val bean = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, channel)
                function(bean)
            }
        }
    }
}
