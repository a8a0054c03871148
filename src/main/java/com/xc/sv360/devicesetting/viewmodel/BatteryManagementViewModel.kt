/*
 * Backs the battery settings screen. setBatteryLevelIndex edits the sleep battery level locally
 * and then commits only that value through the inherited commit path. getBatteryDetail loads chart
 * points for the period named in mBatteryDetailType into the day or week LiveData. Unless refresh
 * is true, it first reuses data already held there.
 */
package com.xc.sv360.devicesetting.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.CameraSettings
import com.hs.smart.bean.device.config.aov.BatteryChartDrawData
import com.hs.smart.bean.device.config.aov.BatteryManage
import com.hs.smart.bean.device.config.aov.SleepBatteryConfig

class BatteryManagementViewModel : BaseSetConfigViewModel() {

    val mBatteryDetailDay = MutableLiveData<BatteryChartDrawData>()
    val mBatteryDetailWeek = MutableLiveData<BatteryChartDrawData>()

    //默认日视图
    var mBatteryDetailType: String = "daily"
    var supportConfig = false
        @Bindable get

    fun setBatteryLevelIndex(index: Int) {
        // Edited locally first because a successful commit caches the whole deviceConfig; if any
        // level of this chain is null, no local change is made, but the commit is still sent.
        deviceConfig?.cameraSettings?.batteryManage?.sleepBatteryConfig?.apply {
            sleepBatteryLevelIndex = index
        }
        // A fresh nested object is built so that the payload holds only this one value rather than
        // the full cameraSettings.
        val commitData = HsDeviceConfig().apply {
            cameraSettings = CameraSettings().apply {
                batteryManage = BatteryManage().apply {
                    sleepBatteryConfig = SleepBatteryConfig().apply {
                        sleepBatteryLevelIndex = index
                    }
                }
            }
        }
        commitConfig(commitData)
    }

    /**
     * 获取电池曲线
     * @param refresh   强制刷新
     */
    fun getBatteryDetail(refresh: Boolean) {
        // Reposting an existing value re-delivers it to observers without a request; if the
        // LiveData is still empty, execution falls through to a fetch.
        if (!refresh) {
            // Any type other than "daily" is treated as the weekly view.
            if (mBatteryDetailType == "daily") {
                mBatteryDetailDay.value?.let {
                    mBatteryDetailDay.postValue(it)
                    return
                }
            } else {
                mBatteryDetailWeek.value?.let {
                    mBatteryDetailWeek.postValue(it)
                    return
                }
            }
        }
        showLoading(false)
        launch {
            // A channel device is queried through its host id plus its channel; any other device
            // uses its own id with a null channel.
            val mHostDeviceId =
                if (mHsDevice?.isChannel() == true) mHsDevice?.mHostDeviceId else mHsDevice?.getDeviceId()
            val channel = if (mHsDevice?.isChannel() == true) mHsDevice?.channel else null
            val response =
                LongSeHttp.getDeviceBatteryDetail(mHostDeviceId, channel, mBatteryDetailType)
                    .await()
            dismissLoading()
            if (response.success()) {
                val xAxis = ArrayList<String>()//x轴数据
                val DrawData = ArrayList<Float>()//绘制数据

                // Each point becomes a Float (null gives 0f), and its label has dashes replaced by
                // dots, e.g. "12-05" becomes "12.05"; null chart_data posts empty lists.
                response.data?.chart_data?.forEach {
                    DrawData.add(it.y_axis?.toFloat() ?: 0f)
                    xAxis.add(it.x_axis?.replace("-", ".") ?: "")
                }
                // The target LiveData is chosen by mBatteryDetailType as it is when the response
                // arrives.
                if (mBatteryDetailType == "daily") {
                    mBatteryDetailDay.postValue(BatteryChartDrawData(xAxis, DrawData))
                } else {
                    mBatteryDetailWeek.postValue(BatteryChartDrawData(xAxis, DrawData))
                }
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }

    }
}
