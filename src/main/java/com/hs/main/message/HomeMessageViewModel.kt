/*
 * Builds the recent-alarm-message list for the cached devices and holds a flag for new system
 * messages, both exposed as LiveData. It also has two data-binding properties, where setting the
 * millisecond time also updates the date text. getRecentlyAlarmMessage can first post a
 * placeholder list without messages, then requests the latest message for every eligible device id
 * in a coroutine and matches the results to devices by id. Failures are posted to mNetErrorMD.
 */
package com.hs.main.message

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.main.BR
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.HsDeviceRecentlyMessageWrapper
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import java.text.SimpleDateFormat
import java.util.Locale

class HomeMessageViewModel : BaseViewModel() {
    var mRecentlyMessageListMD: MutableLiveData<List<HsDeviceRecentlyMessageWrapper>> = MutableLiveData()

    @get:Bindable
    var mCurrentDayTimeInMs: Long = 0
        set(value) {
            field = value
            mCurrentDayTimeDes = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(value)
        }

    @get:Bindable
    var mCurrentDayTimeDes: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mCurrentDayTimeDes)
        }

    /**
     * Uses three states: null means nothing is pending, true shows the red dot and false hides it.
     * Only the fragment posts false.
     */
    var mHasNewSystemMessage: MutableLiveData<Boolean?> = MutableLiveData(null)

    fun initListData() {
        LogUtils.d("初始化最近消息列表: ${HsDeviceCaches.deviceList.size}")
        val list = mutableListOf<HsDeviceRecentlyMessageWrapper>()
        HsDeviceCaches.deviceList.forEach {
            // Shared devices without alarm-message permission are left out here and in
            // getRecentlyAlarmMessage.
            if (it.isShare() && !it.hasAlarmMessagePermission()) {
                return@forEach
            }
            // The placeholder has no message. Unlike the fetch path, it keeps devices whose id is
            // null.
            list.add(HsDeviceRecentlyMessageWrapper(it, null))
        }
        mRecentlyMessageListMD.postValue(list)
    }

    fun getRecentlyAlarmMessage() {
        // The placeholder is posted only when no list is shown yet, so the UI fills in before the
        // request returns.
        if (mRecentlyMessageListMD.value.isNullOrEmpty()) {
            initListData()
        }
        showLoading()
        launch {
            val list = mutableListOf<HsDeviceRecentlyMessageWrapper>()
            val devicesId = mutableListOf<String>()
            HsDeviceCaches.deviceList.forEach {
                if (it.isShare() && !it.hasAlarmMessagePermission()) {
                    return@forEach
                }
                val deviceId = it.getDeviceId()
                if (null != deviceId) {
                    list.add(HsDeviceRecentlyMessageWrapper(it, null))
                    devicesId.add(deviceId)
                }
            }
            if (devicesId.isEmpty()) {
                // Null makes the fragment show its no-device state.
                mRecentlyMessageListMD.postValue(null)
                dismissLoading()
                return@launch
            }
            val response = LongSeHttp.getRecentlyAlarmMessage(devicesId).await()
            dismissLoading()
            if (response.success()) {
                // Each device is compared with every returned entry. If several entries share a
                // device id, the last one wins.
                list.forEach { item ->
                    response.data?.forEach {
                        // 相同设备才匹配
                        if (it.device_id == item.device.getDeviceId()) {
                            item.msg = it
                            item.contentTheSam = false
                        }
                    }
                }
                mRecentlyMessageListMD.postValue(list)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    fun checkHasNewSystemMessage() {
        launch {
            val response = LongSeHttp.checkHasNewSystemMessage().await()
            if (response.success()) {
                val hasNewSystemMessage = response.data
                // Only a value of 1 posts true. Any other value, or a failed response, posts
                // nothing, so the current flag stays as it is.
                if (null != hasNewSystemMessage && hasNewSystemMessage.have_new_system_message == 1) {
                    mHasNewSystemMessage.postValue(true)
                }
            }
        }
    }
}
