/*
 * Holds the main screen's state as LiveData and one bindable flag, and starts the network work
 * behind it. Most public methods either launch a coroutine on the base view model that awaits a
 * LongSeHttp call and posts the outcome to a matching LiveData, or pass their inputs to a separate
 * task function. The suspend methods wrap those tasks in suspendCancellableCoroutine, so callers
 * resume only when the task completes the continuation it is given. currentShownDeviceListMD is
 * shared: it is filled elsewhere and then read and updated here by requestDeviceVipService.
 */
package com.hs.main.home

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hs.http.LongSeHttp
import com.hs.http.Records
import com.hs.http.Request4gInfoListParam
import com.hs.main.BR
import com.hs.main.R
import com.hs.main.message.HsDefaultPushMessageHandler
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.cloud.HsOrderSate
import com.hs.smart.bean.device.HomeDeviceListItem
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.GetHubIpcListResponse
import com.hs.smart.bean.response.HsAppVersionInfo
import com.hs.smart.bean.response.HsDeviceCloudOrder
import com.hs.smart.bean.response.cloudservice.Hs4gOrder
import com.hs.smart.bean.response.service4g.HsCarType
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.MD5Util
import com.hs.smart.util.StringUtil
import com.hs.smart.util.TimeUtil
import com.xc.sv360.push.EPushType
import com.xc.sv360.push.HsPush
import com.xc.sv360.push.HsPushConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale

class MainActivityViewModel : BaseViewModel() {
    /**
     * Starts at -1, which is a value no tab index takes, so the first real selection always
     * registers as a change.
     */
    val tabIndexMD = MutableLiveData(-1)

    val mMyOrderStateMD = MutableLiveData<HsOrderSate?>()

    val mCarTypeMD = MutableLiveData<HsCarType?>()

    val mFreeDateMD = MutableLiveData<HsDeviceCloudOrder?>()

    val mGetFreeDeviceResult = MutableLiveData<HsDevice?>()

    val currentShownDeviceListMD = MutableLiveData<MutableList<HomeDeviceListItem>>()

    val mFeedBackRedPointMD=MutableLiveData<Boolean>()


    /**
     * Without an ICCID no task runs, but a placeholder HsCarType(null, 0, null) is still posted so
     * that observers always get an answer.
     */
    fun get4gCarType(deviceBean: HsDevice) {
        deviceBean.device_info_extend?.iccid?.let {
            launch(get4gCarTypeTask(deviceBean, viewModel = this))
        } ?: kotlin.run {
            mCarTypeMD.postValue(HsCarType(null, 0, null))
        }
    }

    fun parseUserList(jsonstr: String): MutableList<HomeDeviceListItem> {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds HomeDeviceListItem objects rather than plain maps.
        val type = object : TypeToken<MutableList<HomeDeviceListItem>>() {}.type
        @Suppress("UNCHECKED_CAST")
        return Gson().fromJson(jsonstr, type) as MutableList<HomeDeviceListItem>
    }

    /**
     * 请求设备列表
     */
    fun requestDeviceList(context: Context? = null,showLocalDevice:Boolean,netError:Boolean = false) {
        // Passes its arguments unchanged to requestDeviceListTask and runs it with
        // launchBackgroundSuspend.
        launchBackgroundSuspend(requestDeviceListTask(context,showLocalDevice,this,netError))
    }

    /**
     * 为当前展示的非共享设备查询云服务订单
     */
    fun requestDeviceVipService() {
        launchBackgroundSuspend{
            // Works on the list as it stands now; if nothing has been shown yet, it returns
            // without any request.
            val deviceList = currentShownDeviceListMD.value ?: return@launchBackgroundSuspend
            for (device in deviceList) {
                // 共享设备不获取
                if (device.device.isShare()) continue
                val deviceId = device.device.getDeviceId() ?: continue
                // Each order is awaited in turn, so the requests go one at a time in list order.
                val response = LongSeHttp.getCurrentOrder(deviceId).await()
                if (response.success()) {
                    device.vipServiceOrder = response.data
                    // The item is changed in place, then a new list holding the same items is
                    // posted, so observers see a new instance on every success.
                    currentShownDeviceListMD.postValue(currentShownDeviceListMD.value?.toMutableList())
                }
            }
        }
    }


    /**
     * Returns a code from 1 to 5. For example, an order with status 1 whose end time is still in
     * the future but within the 0..7 window returns 2; outside the window the device's own cloud
     * flags decide.
     */
    fun getTargetIntent(deviceBean: HsDevice, order: Hs4gOrder?): Int {
        // 共享设备只按云回放状态区分
        if (deviceBean.isShare()) {
            return if (deviceBean.cloud_replay == 1) {
                1

            } else {
                4

            }
        }

        when (order?.status) {
            0 -> return 2
            1 -> {
                // packageEndTime is multiplied by 1000 to match the scale of
                // System.currentTimeMillis; a missing end time returns 1 straight away.
                val endTime = order?.packageEndTime?.toLong() ?: return 1
                val distance =
                    TimeUtil.calcTimeDifference(
                        System.currentTimeMillis(), endTime * 1000
                    )
                if (distance in 0..7) {
                    return 2
                }
                return getCloudTarget(deviceBean)
            }
            2 -> return 2
            else -> {
                // This branch covers every other status, and also a null order; only a positive
                // time difference goes on to getCloudTarget, and anything else falls through to
                // the final 2.
                val endTime = order?.packageEndTime?.toLong() ?: return getCloudTarget(deviceBean)
                if (TimeUtil.calcTimeDifference(
                        System.currentTimeMillis(),
                        endTime * 1000
                    ) > 0
                ) {
                    return getCloudTarget(deviceBean)
                }
            }
        }
        return 2
    }

    /**
     * The checks run in order. Replay plus storage gives 1, storage alone gives 5 or 3 depending
     * on free-cloud eligibility, 4G support gives 2, and anything else gives 4, including a null
     * device.
     */
    private fun getCloudTarget(device: HsDevice?): Int {
        val targetIntent = if (device?.cloud_replay == 1 && device.can_use_cloud_storage == 1) {
            1
        } else if (device?.can_use_cloud_storage == 1) {
            if (device.canUseFreeCloud()) {
                5
            } else {
                3
            }

        } else if (device?.support4G() == true) {
            2
        } else {
            4

        }
        return targetIntent
    }


    /**
     * 查询HUB下的设备列表
     */
    suspend fun requestHubIPCList(deviceIdList: List<String>) = suspendCancellableCoroutine<List<GetHubIpcListResponse?>?> { cont ->
        launch(requestHubIPCListTask(deviceIdList, viewModel = this, cont))
    }


    /**
     * The request is built before the task starts and handed to it.
     */
    suspend fun requestBvDeviceList() = suspendCancellableCoroutine<MutableList<HsDevice>> { cont ->
        val result = LongSeHttp.getDeviceListV2(1, 200)
        launch(requestBvDeviceListTask(result, this, cont))
    }

    suspend fun requestCarInfoOperation(deviceIdList: List<String>) = suspendCancellableCoroutine<List<Records>?> { cont ->
        launch(requestCarInfoOperationTask(deviceIdList, cont))
    }


    /**
     * The parameter is named deviceIdList but is formatted as the ICCID list, e.g. listOf("A",
     * "B") becomes "[A, B]".
     */
    suspend fun requestCarInfo(deviceIdList: List<String>) = suspendCancellableCoroutine<List<Records>?> { cont ->
        val iccidList = deviceIdList.joinToString(", ", "[", "]")
        val nonceStr = StringUtil.getRandom(32)
        val time = TimeUtil.stampToTime(System.currentTimeMillis(), "yyyyMMddHHmmss")
        // The same nonceStr and timestamp go into both the signature and the request parameter, so
        // the two must not be regenerated separately.
        val signStr = "YOUR_4G_APP_SECRET" + StringUtil.getIotSignStringA(
            mapOf(
                "appId" to "YOUR_4G_APP_ID",
                "iccidList" to iccidList,
                "nonceStr" to nonceStr,
                "timestamp" to time
            )

        ) + "YOUR_4G_APP_SECRET"
        // Locale.ROOT keeps upper-casing independent of the device language.
        val signMd5 = MD5Util.getShaString(signStr).uppercase(Locale.ROOT)
        val param = Request4gInfoListParam("YOUR_4G_APP_ID", time, signMd5, nonceStr, iccidList)
        launch(requestCarInfoTask(param, this, cont))
    }

    /**
     * 保存推送通知状态
     */
    fun toggleNotificationPush(deviceBean: HsDevice, checked: Boolean) {
        showLoading()
        launch(toggleNotificationPushTask(deviceBean, checked, this))
    }

    /**
     * Starts as null, so observers can tell "no toggle result yet" apart from false.
     */
    val mToggleNotificationPushResult = MutableLiveData<Boolean>(null)

    /**
     * 初始化极光推送
     */
    fun initPush() {
        HsPushConfig.logEnable = true
        HsPushConfig.appName = BaseApplication.getInstance().getString(R.string.hs_app_name)
        HsPushConfig.appLogoRes = R.mipmap.hs_logo_round
        // The registration ID arrives typed as Any and is turned into text through a string
        // template before it is stored.
        HsPush.init(BaseApplication.getInstance(), EPushType.JPUSH, { registrationId: Any ->
            // 获取极光推送成功后开始处理消息的拦截和处理
            LogUtils.d("初始化极光推送成功，Registration ID:$registrationId")
            setJPushToken("$registrationId")
            HsPushConfig.addIPushInterceptor(HsDefaultPushMessageHandler())
        }, initPushFailureHandler())
    }

    fun setJPushToken(jPushToken: String) {
        launch(setJPushTokenTask(jPushToken))
    }


    val mAppVersionInfoMD = MutableLiveData<HsAppVersionInfo?>(null)

    /**
     * A failed response posts nothing, so mAppVersionInfoMD keeps its previous value.
     */
    fun checkAppVersion() {
        launch {
            val versionInfo = LongSeHttp.getAppVersionInfo().await()
            dismissLoading()
            if (versionInfo.success()) {
                mAppVersionInfoMD.postValue(versionInfo.data)
            }

        }
    }




    suspend fun waitLoginResult() = suspendCancellableCoroutine<Boolean> { cont ->
        launchBackgroundSuspend(waitLoginResultTask(cont))
    }

    suspend fun loginBvPlatform(userId: String) = suspendCancellableCoroutine<Boolean> { cont ->
        launchBackgroundSuspend(loginBvPlatformTask(userId, cont))

    }

    /**
     * Stays null until it is set, giving three states: unknown, success and failure.
     */
    var mLoginSuccess:Boolean? =null



    val mCloudServiceProtocolUrlMD = MutableLiveData<String?>(null)
    

    /**
     * A device without an ID is ignored, and no loading indicator is shown for it.
     */
    fun devicePinToTop(hsDevice : HsDevice, context: Context?){
        hsDevice.getDeviceId()?.let {
            showLoading()
            launch(devicePinToTopTask(it, viewModel = this, context))
        }
    }



    /**
     * The setter notifies BR.mGuideMode on every assignment, even when the value is the same, so
     * bound views refresh each time.
     */
    @get:Bindable
    var mGuideMode = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.mGuideMode)
        }

    val mScrollStatusMD = MutableLiveData<Int>(-1)


    fun getMineOrder(device: HsDevice?){
        checkMyOrderState(device)
    }

    private fun checkMyOrderState(device: HsDevice?) {
        showLoading()
        launch {
            val result = LongSeHttp.checkMyOrderState().await()
            dismissLoading()
            if (result.success()) {
                // The requesting device is attached to the response before posting, so observers
                // know which device it belongs to.
                result.data?.device = device
                mMyOrderStateMD.postValue(result.data)
            }else{
                // On failure a fixed state with -1 first is posted, so observers always receive a
                // value.
                mMyOrderStateMD.postValue(HsOrderSate(-1,0,0, null, null))
            }

        }
    }

    fun getFeedbackRedPoint(){
        launch {
            val result = LongSeHttp.getFeedbackRedPoint().await()
            if (result.success()) {
                // True only when notify equals 1; missing data gives false.
                mFeedBackRedPointMD.postValue(result.data?.notify == 1)
            } else {
                mNetErrorMD.postValue(result.msg)
                mFeedBackRedPointMD.postValue(false)
            }
        }
    }



    fun getCountry(){
        // Fetches only while the shared cache is empty, so calls made after it has been filled do
        // nothing.
        if (HsDeviceCaches.mLongSeCountryWrapper == null){
            launch(getCountryTask())
        }
    }


    fun getFreeData(deviceId: String?,channel :Int?) {
        showLoading()
        launch(getFreeDataTask(deviceId,channel, this))
    }

    fun getCloudServiceProtocol(){
        showLoading()
        launch {
            val result = LongSeHttp.getCloudServiceProtocol().await()
            dismissLoading()
            if (result.success()) {
                // On success a null URL can still be posted if the response data has none.
                mCloudServiceProtocolUrlMD.postValue(result.data?.url)
            } else {
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

    /**
     * Shows loading, then hands the device ID and channel to getFreesCloudTask, in the same way as
     * getFreeData.
     */
    fun getFreesCloud(deviceId: String?, channel: Int?) {
        showLoading()
        launch(getFreesCloudTask(deviceId, channel, this))
    }
}
