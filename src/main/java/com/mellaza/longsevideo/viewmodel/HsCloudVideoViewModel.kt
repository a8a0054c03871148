/*
 * Caches cloud video lists and playback addresses for each device and holds the bindable playback
 * state for the UI. queryCloudVideo serves a list from the cache or fetches it, then posts it to
 * cloudVideoListMD, and sends failures to mNetErrorMD. queryCloudVideoM3U8Address suspends on the
 * network call and caches addresses it receives. The last query time for each device defaults to
 * the start of today. Entries are never removed, so the caches last as long as the view model.
 */
package com.mellaza.longsevideo.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.mellaza.longsevideo.BR
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.interfaces.ICloudVideo
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class HsCloudVideoViewModel : BaseViewModel() {
    val mVideoDaysOfMonth = ArrayList<Date>()
    /**
     * Keyed by device, then by startTime only, so queries with the same start but different
     * endTime share one cached list.
     */
    private val mCloudVideoCacheMap = HashMap<HsDevice, HashMap<Int, List<ICloudVideo>>>()
    /**
     * A null address can be stored, but the check in queryCloudVideoM3U8Address treats it as a
     * miss and asks the server again.
     */
    private val mCloudVideoM3U8AddressCacheMap = HashMap<ICloudVideo, String?>()
    val cloudVideoListMD = MutableLiveData<List<ICloudVideo>>()
    private val mLastQueryDateCacheMap = HashMap<HsDevice, Long>()

    val videoDaysOfMonth: ArrayList<Date>
        get() = mVideoDaysOfMonth

    fun setLastQueryTimeInMs(device: HsDevice, timeInMs: Long) {
        mLastQueryDateCacheMap[device] = timeInMs
    }

    fun getLastQueryTimeInMs(device: HsDevice): Long {
        return if (!mLastQueryDateCacheMap.containsKey(device)) {
            // Milliseconds are not reset, so the value keeps the current millisecond, for example
            // 00:00:00.537.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            val result = calendar.timeInMillis
            // The default is stored, so later calls return the same value even after midnight
            // passes.
            mLastQueryDateCacheMap[device] = result
            result
        } else {
            mLastQueryDateCacheMap[device]!!
        }
    }

    fun queryCloudVideo(device: HsDevice, startTime: Int, endTime: Int) {
        launch {
            // 从缓存中取出数据
            var result: List<ICloudVideo>? = if (mCloudVideoCacheMap[device] != null) {
                mCloudVideoCacheMap[device]!![startTime]
            } else {
                null
            }
            // 有缓存
            if (result != null) {
                cloudVideoListMD.postValue(result ?: emptyList())
                return@launch
            }
            val deferred = LongSeHttp.queryCloudVideo(device.getUniqueIdWithLens(), startTime, endTime)
            val response = deferred.await()
            if (response.success()) {
                result = response.data
                if (mCloudVideoCacheMap[device] == null) {
                    mCloudVideoCacheMap[device] = HashMap()
                }
                // A successful response with null data caches an empty list, so that start time is
                // not fetched again.
                mCloudVideoCacheMap[device]!![startTime] = response.data ?: emptyList()
            } else {
                // Nothing is cached on failure, and an empty list is still posted below; the
                // message reads like "msg(code)".
                mNetErrorMD.postValue(response.msg + "(" + response.code + ")")
            }
            cloudVideoListMD.postValue(result ?: emptyList())
        }
    }

    suspend fun queryCloudVideoM3U8Address(hsDevice: HsDevice, cloudVideo: ICloudVideo): Deferred<String?> {
        // The Deferred returned is always already completed, so a caller's await returns at once.
        val deferred = CompletableDeferred<String?>()
        // 有缓存，直接返回缓存结果
        if (mCloudVideoM3U8AddressCacheMap[cloudVideo] != null) {
            deferred.complete(mCloudVideoM3U8AddressCacheMap[cloudVideo])
            return deferred
        }
        // Whole seconds, truncated: 90 500 ms becomes 90.
        val beginTimeInSecond = (cloudVideo.beginTimeInMs / 1000).toInt()
        val response = LongSeHttp.queryCloudVideoM3U8Address(hsDevice.getUniqueIdWithLens(), beginTimeInSecond, cloudVideo.recordType).await()
        if (response.success()) {
            mCloudVideoM3U8AddressCacheMap[cloudVideo] = response.data?.m3u8_address
            deferred.complete(response.data?.m3u8_address)
        } else {
            mNetErrorMD.postValue(response.msg)
            // On failure callers get an empty string, not null, and the next call asks the server
            // again.
            deferred.complete("")
        }
        return deferred
    }

    /**
     * Each setter notifies its BR id, even when the value is unchanged, so data-bound views
     * refresh.
     */
    @Bindable
    var fullScreen = false
        set(fullScreen) {
            field = fullScreen
            notifyPropertyChanged(BR.fullScreen)
        }

    @Bindable
    var speed = 1
        set(speed) {
            field = speed
            notifyPropertyChanged(BR.speed)
        }

    @Bindable
    var audioEnable = false
        set(audioEnable) {
            field = audioEnable
            notifyPropertyChanged(BR.audioEnable)
        }

    @Bindable
    var playingStatus = false
        set(playingStatus) {
            field = playingStatus
            notifyPropertyChanged(BR.playingStatus)
        }
}
