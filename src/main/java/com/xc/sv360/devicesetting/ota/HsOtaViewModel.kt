/*
 * Drives a device firmware upgrade screen: it fetches release notes and device details over
 * LongSeHttp, asks the server to start an upgrade, then polls upgrade progress until the poll is
 * cancelled or a time limit passes. Callers set mDeviceId and mDeviceChannel first, because
 * startUpgrade and the poll read the device from HsDeviceCaches by that id and channel. A
 * successful startUpgrade hands off to startCheckDeviceUpgradeProgress, which keeps a single
 * polling Job in mCheckDeviceUpgradeJob and publishes each result through mUpgradeProgress. Errors
 * go to mNetErrorMD, and onCleared or cancelUpgradeStopCheckingJob stop the poll.
 */
package com.xc.sv360.devicesetting.ota

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.HsDeviceUpgradeProgress
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.BR
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HsOtaViewModel : BaseViewModel() {
    /**
     * Data-binding observers are notified through BR.upgradeInfo on every assignment, even when
     * the value has not changed.
     */
    @Bindable
    var upgradeInfo: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.upgradeInfo)
        }

    val deviceInfoLiveData = MutableLiveData<HsDevice>()

    /**
     * Read by startUpgrade and by each poll round; while it is null, startUpgrade returns at once
     * and the poll loop only waits.
     */
    var mDeviceId: String? = null

    var upgradeStatus: Int = 0

    /**
     * Channel passed with mDeviceId to the HsDeviceCaches lookups; it stays -1 until a caller sets
     * it.
     */
    var mDeviceChannel: Int = -1

    fun checkUpgradeInfo(fpId: Int) {
        launch {
            val result = LongSeHttp.getFirmwareUpgradeInfo(fpId).await()
            if (result.success()) {
                // An empty or missing detail_content is stored as null, so upgradeInfo is either
                // null or non-empty text.
                upgradeInfo = if (result.getData()?.detail_content.isNullOrEmpty()) {
                    null
                } else {
                    result.getData()?.detail_content
                }
            } else {
                LogUtils.e(result.getMsg())
                mNetErrorMD.postValue(result.getMsg())
            }
        }
    }


    /**
     * A null deviceId is ignored without showing loading; otherwise loading is dismissed after
     * both success and failure.
     */
    fun getDeviceInfo(deviceId: String?, isSmartHubChannel: Boolean?=false, channel: Int?=null) {
        if (deviceId != null) {
            showLoading()
            launch {
                val result = LongSeHttp.getDeviceById(deviceId, isSmartHubChannel, channel).await()
                if (result.success()) {
                    deviceInfoLiveData.postValue(result.getData())
                } else {
                    mNetErrorMD.postValue(result.getMsg())
                }
                dismissLoading()
            }
        }
    }



    /**
     * Three routes reach the same makeDeviceUpgrade call. Battery devices on a channel and
     * non-battery devices send the request at once, while other battery devices are woken first.
     * Every route, including a missing device, dismisses loading before it posts success or an
     * error.
     */
    fun startUpgrade() {
        launch {
            // Returning here happens before showLoading, so a null id never leaves a loading
            // indicator up.
            val mDeviceId = mDeviceId ?: return@launch
            showLoading()

            val device = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
            val deviceInfo = device?.version_info
            // Sets upgrade_status to 2 on the version_info of the device taken from
            // HsDeviceCaches; nothing changes when the device or its version_info is null.
            deviceInfo?.upgrade_status = 2
            val mFlemingDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
            if (mFlemingDevice == null) {
                dismissLoading()
                mNetErrorMD.postValue("fail")
            } else {
                if (mFlemingDevice.isBatteryDevice()) {
                    if (mFlemingDevice.isChannel()) {
                        launch {
                            // A channel device is upgraded through its host device id (an empty
                            // string if that is null) plus its channel; any other device uses
                            // mDeviceId.
                            val result = LongSeHttp.makeDeviceUpgrade(
                                if (mFlemingDevice.isChannel()) mFlemingDevice.mHostDeviceId
                                    ?: "" else mDeviceId, mFlemingDevice.channel
                            ).await()
                            dismissLoading()
                            if (result.success()) {
                                startCheckDeviceUpgradeProgress()
                            } else {
                                mNetErrorMD.postValue(result.getMsg())
                            }
                        }
                    } else {
                        // battery devices have to be woken up before the upgrade request
                        awakenDevice(mFlemingDevice.getDeviceId()) {
                            // it is the boolean that awakenDevice passes to this callback; false
                            // ends the attempt with "fail".
                            if (it) {
                                launch {
                                    val result = LongSeHttp.makeDeviceUpgrade(
                                        if (mFlemingDevice.isChannel()) mFlemingDevice.mHostDeviceId
                                            ?: "" else mDeviceId, mFlemingDevice.channel
                                    ).await()

                                    dismissLoading()
                                    if (result.success()) {
                                        startCheckDeviceUpgradeProgress()
                                    } else {
                                        //失败提示
                                        mNetErrorMD.postValue(result.getMsg())
                                    }
                                }
                            } else {
                                dismissLoading()
                                //失败
                                mNetErrorMD.postValue("fail")
                            }
                        }
                    }
                } else {
                    //非电池设备
                    val result =
                        LongSeHttp.makeDeviceUpgrade(
                            if (mFlemingDevice.isChannel()) mFlemingDevice.mHostDeviceId ?: "" else mDeviceId,
                            mFlemingDevice.channel
                        ).await()
                    dismissLoading()
                    if (result.success()) {
                        startCheckDeviceUpgradeProgress()
                    } else {
                        //失败提示
                        mNetErrorMD.postValue(result.getMsg())
                    }
                }
            }
        }
    }

    /**
     * Starting a poll cancels the job held here first, so a restart replaces the running loop
     * instead of adding a second one.
     */
    private var mCheckDeviceUpgradeJob: Job? = null

    private var mCurrentProgressInt: Int = 0

    /**
     * Reset by each start call; the timeout is measured from this wall-clock time.
     */
    private var mStartCheckTimeInMs: Long = 0

    /**
     * Holds the latest server progress or the timeout marker; it starts null and is left unchanged
     * after a failed poll.
     */
    var mUpgradeProgress = MutableLiveData<HsDeviceUpgradeProgress?>(null)
    fun startCheckDeviceUpgradeProgress() {
        mStartCheckTimeInMs = System.currentTimeMillis()
        LogUtils.d("开始检查升级进度:$mStartCheckTimeInMs")
        mCheckDeviceUpgradeJob?.cancel()
        mCheckDeviceUpgradeJob = launch {
            while (isActive) {
                val deviceId = mDeviceId
                if (deviceId != null) {
                    val device = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, mDeviceChannel)
                    val currentTime = System.currentTimeMillis()
                    LogUtils.d("currentTime:$currentTime -mStartCheckTimeInMs$mStartCheckTimeInMs = ${currentTime - mStartCheckTimeInMs}")

                    // 30 * 60 * 1000 = 1,800,000 ms, so after 30 minutes the loop posts
                    // upgrade_step -101 with complete_status 3 as the timed-out result.
                    if (currentTime - mStartCheckTimeInMs > 30 * 60 * 1000L) {
                        LogUtils.e("检测版本升级超时，升级失败")
                        mUpgradeProgress.postValue(
                            HsDeviceUpgradeProgress(
                                upgrade_step = -101,
                                complete_status = 3
                            )
                        )
                        // Cancels this coroutine, so the delay below throws CancellationException
                        // and the loop ends right after the timeout post.
                        this.cancel()
                    } else {
                        // Uses the same host and channel choice as startUpgrade; if the cache has
                        // no device, deviceId is sent with a null channel.
                        val result = LongSeHttp.checkDeviceUpgradeProgress(
                            if (device != null && device.isChannel()) device.mHostDeviceId
                                ?: "" else deviceId, device?.channel
                        ).await()
                        // A failed response posts nothing, and the loop tries again after the
                        // delay.
                        if (result.success()) {
                            val progressData = result.getData()?.upgrade_info
                            mUpgradeProgress.postValue(progressData)
                        }
                    }
                }

                // Waits 3000 ms between rounds while mCurrentProgressInt is below 90, and 2000 ms
                // once it reaches 90.
                if (mCurrentProgressInt < 90) {
                    delay(3000)
                } else {
                    delay(2000)
                }
            }
        }
    }

    /**
     * Calling this when no poll is running does nothing.
     */
    fun cancelUpgradeStopCheckingJob() {
        mCheckDeviceUpgradeJob?.cancel()
        mCheckDeviceUpgradeJob = null
    }

    /**
     * Stops the poll loop when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mCheckDeviceUpgradeJob?.cancel()
    }


    /**
     * Uses the same loop shape as startCheckDeviceUpgradeProgress but builds progress locally
     * without any request. upgrade_step counts up from 0 each round with complete_status 2, and
     * the timeout marker is posted after 60 s instead of 30 minutes.
     */
    fun startCheckDeviceUpgradeProgressTest() {
        mStartCheckTimeInMs = System.currentTimeMillis()
        LogUtils.d("开始检查升级进度:$mStartCheckTimeInMs")
        mCheckDeviceUpgradeJob?.cancel()
        mCheckDeviceUpgradeJob = launch {
            var upgradeStatus = 2
            var index = 0

            while (isActive) {
                if (mDeviceId != null) {
                    val currentTime = System.currentTimeMillis()
                    LogUtils.d("currentTime:$currentTime -mStartCheckTimeInMs$mStartCheckTimeInMs = ${currentTime - mStartCheckTimeInMs}")


                    // When index reaches 100, the status switches to 1 and the step starts again
                    // at 0. For example, rounds post steps 0 to 99 with status 2, then step 0 with
                    // status 1. At 300 ms a round, that switch comes after about 30 s, before the
                    // 60 s timeout.
                    if (index == 100) {
                        upgradeStatus = 1
                        index = 0
                    }

                    if (currentTime - mStartCheckTimeInMs > 60 * 1000L) {
                        LogUtils.e("检测版本升级超时，升级失败")
                        mUpgradeProgress.postValue(
                            HsDeviceUpgradeProgress(
                                upgrade_step = -101,
                                complete_status = 3
                            )
                        )
                        this.cancel()
                    } else {
                        mUpgradeProgress.postValue(
                            HsDeviceUpgradeProgress(
                                complete_status = upgradeStatus,
                                upgrade_step = index
                            )
                        )
                    }

                    // The counter grows only in rounds where mDeviceId is set, so a null id pauses
                    // the generated steps.
                    index++
                }

                // The rounds are spaced 300 ms or 200 ms apart, a tenth of the real poll's 3000 ms
                // and 2000 ms.
                if (mCurrentProgressInt < 90) {
                    delay(300)

                } else {
                    delay(200)
                }
            }
        }
    }
}
