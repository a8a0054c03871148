/*
 * Holds the state and server calls behind the cloud-service screens: browsing packages that can be
 * bought, paying, listing orders, redeeming codes and sharing an order's days among devices. Most
 * public methods show a loading state, launch a coroutine that awaits one LongSeHttp call, and
 * post the outcome to one of the MutableLiveData fields that views observe; failures often go to
 * the inherited mNetErrorMD. Package browsing runs getCloudPackageList, then getAllPackageCanBuy,
 * then refreshPackageList, and mLargeIndex and mSubIndex pick the visible sub-list. Configuration
 * needs getMineOrder first, because it builds mCurrentConfigParam, which the add, remove, setDays
 * and saveConfig methods then edit.
 */
package com.xc.sv360.vip.version2.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.cloud.HsBuyCloudDeviceInfo
import com.hs.smart.bean.cloud.HsCloudConfigDevice
import com.hs.smart.bean.cloud.HsCloudConfigParam
import com.hs.smart.bean.cloud.HsCloudConfigResult
import com.hs.smart.bean.cloud.HsCloudOrderData
import com.hs.smart.bean.cloud.HsCloudOrderInfo
import com.hs.smart.bean.cloud.HsCloudOrderStatusInfo
import com.hs.smart.bean.cloud.HsCloudPackage
import com.hs.smart.bean.cloud.HsCloudSingleOrder
import com.hs.smart.bean.cloud.HsCloudSubscriptionService
import com.hs.smart.bean.cloud.HsCurrentCloudOrder
import com.hs.smart.bean.cloud.HsFreeCloudData
import com.hs.smart.bean.cloud.HsFreeCloudResponse
import com.hs.smart.bean.cloud.HsGetV5OrderResult
import com.hs.smart.bean.cloud.HsGetWeChatOrderResult
import com.hs.smart.bean.cloud.HsLargeClassCloudPackage
import com.hs.smart.bean.cloud.HsMyCloudOrder
import com.hs.smart.bean.cloud.HsPayMethod
import com.hs.smart.bean.cloud.HsRedeemCodePackage
import com.hs.smart.bean.cloud.HsRedeemResult
import com.hs.smart.bean.cloud.HsSubClassCloudPackage
import com.hs.smart.bean.cloud.HsUncompletedOrderResponse
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.HsDeviceCloudOrder
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.PackageManagerUtil
import com.hs.smart.util.TimeUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * One instance carries selection, payment and configuration state from step to step, so fields set
 * by one call, such as mTargetBuyPackage, mSelectDevice and mCspOrderType, are read by later calls
 * instead of being passed in.
 */
class HsCloudServiceViewModelV2 : BaseViewModel() {
    //所有支持购买云服务的设备列表，包含通道。分享设备将被过滤
    val mAllSupportDevice: MutableList<HsDevice> = ArrayList()

    //所有可配置云服务的设备列表，包含通道。分享设备将被过滤
    val mAllToConfigDevice: MutableList<HsDevice> = ArrayList()
    /**
     * The device a package is bought for. getAllPackageCanBuy reads it to build its request and
     * then replaces it with the device the server reports.
     */
    var mSelectDevice: HsDevice? = null

    //要购买的商品
    var mTargetBuyPackage: HsCloudPackage? = null

    //从我的订单再次购买时选中的商品
    var mBuyAgainPackage: HsCloudPackage? = null
    var mSelectPackage: HsCloudPackage? = null
    var mExchangeFrom = 1 //是从哪里来的兑换
    var mIsImmediate: Boolean? = null
    var mShowOrderDetailFromPay: Boolean? = null

    //再次购买的目标商品 id
    var mTargetBuyAgainPackageId: String? = null
    var mPayOrderId: String? = null
    var mThisPayMethod: HsPayMethod? = null
    var mRedeemCode: String? = null

    //兑换码选择设备后会记录下来
    var mRedeemExchangeDeviceId: String? = null
    var mConfigCsoId: String? = null

    /**
     * The running countdown coroutine. startCountdown cancels any earlier one, so at most one job
     * updates mPayCountdown at a time.
     */
    private var mJob: Job? = null
    /**
     * Seconds left to pay. The caller must set it before startCountdown, which returns at once and
     * posts 0 when it is below 1.
     */
    var mPayCountdown: Int = 0
    var mCurrentType = -1
    var mCurrentIndex = 0
    /**
     * The order loaded by getMineOrder. addDeviceConfig reads its life_cycle as the default number
     * of days for each device it adds.
     */
    private var mCurrentCloudOrder: HsCurrentCloudOrder? = null

    var isPreSubscription = false
    var preSubscriptionTime: Long? = null

    /**
     * Snapshot of HsDeviceCaches.version taken at the last effective-order fetch. A mismatch means
     * the device cache changed, so getEffectiveOrderList fetches again even without refresh.
     */
    private var mDeviceCacheVersion = HsDeviceCaches.version


    /**
     * Each MD field below is posted from a coroutine with postValue, so observers get the value on
     * the main thread later, not at the point of the call.
     */
    val mServiceBackListenerMd = MutableLiveData<Boolean?>(null)
    val mShowOrderMD = MutableLiveData<List<HsMyCloudOrder>?>(null)
    val mSubscriptionServiceMD = MutableLiveData<List<HsCloudSubscriptionService>?>()
    val mCancelSubscriptionMD = MutableLiveData<Int?>()
    val mFreeServiceMD = MutableLiveData<HsFreeCloudResponse?>(null)
    val mFreeServiceResultMD = MutableLiveData<HsRedeemResult?>(null)
    val mPackageInfoMD = MutableLiveData<HsCloudSingleOrder?>(null)
    val mCheckOrderBeforePayMD = MutableLiveData<HsCloudSingleOrder?>()
    val mRedeemCodeOrderMD = MutableLiveData<HsRedeemResult?>(null)
    val mRedeemCodeSelectDeviceMD = MutableLiveData<HsRedeemCodePackage?>(null)
    val mCloudLargePackageListMd = MutableLiveData<List<HsLargeClassCloudPackage>?>()
    val mOnStateRefreshMD = MutableLiveData<Boolean?>()
    val mSelectBuyAgainTargetMd = MutableLiveData<Boolean?>()
    val mPackageTakeDownMD = MutableLiveData<Boolean?>()
    val mV5PayResultMd = MutableLiveData<Boolean?>()
    val mCloudLargeTitleListMd = MutableLiveData<List<String>?>()
    val mCountdownMd = MutableLiveData<Int?>()
    val mCloudSubPackageListMd = MutableLiveData<List<HsCloudPackage>?>()
    val mPayMethodListMd = MutableLiveData<List<HsPayMethod>>()
    val mCurrentCloudOrderMD = MutableLiveData<HsCurrentCloudOrder?>()
    val mPaySuccessOrderMD = MutableLiveData<HsCurrentCloudOrder?>()
    /**
     * Cached by getEffectiveOrderList: once non-null it is reused until refresh is asked for or
     * the device cache version changes.
     */
    val mEffectiveOrderMD = MutableLiveData<List<HsCurrentCloudOrder>>()
    /**
     * Holds a device's order data that fillEffectiveList reuses when it is called without refresh.
     */
    internal val mDeviceEffectiveOrderMD = MutableLiveData<HsDeviceCloudOrder?>()
    val mDeviceShowEffectiveOrderMd = MutableLiveData<List<HsCloudOrderInfo>?>()
    val mDeviceFreePackageMd = MutableLiveData<HsFreeCloudData>()
    val mConfigResultMD = MutableLiveData<HsCloudConfigResult>()
    val mGetFreeDeviceResult = MutableLiveData<HsDevice?>()
    val mWechatOrderMD = MutableLiveData<HsGetWeChatOrderResult?>(null)
    val mCancelOrderMD = MutableLiveData<Boolean>()
    val mV5OrderMD = MutableLiveData<HsGetV5OrderResult?>(null)
    val mCheckUncompletedOrderMD = MutableLiveData<HsUncompletedOrderResponse?>()
    val mCloudServiceProtocolUrlMD = MutableLiveData<String?>(null)
    val mRenewProtocolUrlMD = MutableLiveData<String?>(null)

    /**
     * Not read anywhere in this class; mTargetBuyAgainPackageId holds the buy-again target
     * instead.
     */
    var mTargetBuyPackageId: Int? = null //指定购买的云套餐
    /**
     * getStripePayUrl treats the purchase as a subscription when this or isPreSubscription is
     * true, and then hides the PayPal option.
     */
    var mTargetBuyPackageIsSubscription: Boolean = false

    var mLargeIndex: Int = 0 //大分类 index
    var mSubIndex: Int = 0 //子分类 index
    /**
     * These three indices are filled by targetedPackage when the buy-again package is found.
     * selectBuyAgainTarget acts only when all three are non-null.
     */
    var mTargetBuyAgainPackageLargeIndex: Int? = null
    var mTargetBuyAgainPackageSubIndex: Int? = null
    var mTargetBuyAgainPackageIndex: Int? = null

    var fillDeviceOrderType = 1 //1-有效订单，2-无效订单
    var mIsCheckedFree = false
    /**
     * Set by getPackagePayMethod from the package's pay types: "9" sets hasStripe and "6" sets
     * hasPaypal.
     */
    var hasStripe = false
    internal var hasPaypal = false

    /**
     * Filled from getSupportEffect in getCloudPackageList; basic and senior are each true only
     * when the server returns 1.
     */
    private var mSupportBasic = false
    private var mSupportSenior = false
    /**
     * Cache of the last full order list. getMyOrder filters this copy by type without a network
     * call unless refresh is true.
     */
    private var orderData: HsCloudOrderData? = null

    //切换购买类型，一般用于指定设备购买，或者基础/高级云套餐类型
    @get:Bindable
    var mCspOrderType: Int? = null

    @get:Bindable
    var mHasPackage = false

    @get:Bindable
    var mIsBasePackage = false

    /**
     * Not read anywhere in this class.
     */
    var mOpenMethod: Int? = 1
    var serviceIntent: String? = null

    var mCallBackDeviceInfo: HsBuyCloudDeviceInfo? = null
    var mCallBackOrderStatusInfo: HsCloudOrderStatusInfo? = null
    var mStartFirstId: Int? = null
    //--- 配置云服务
    var mRedeemCodePackage: HsCurrentCloudOrder? = null
    var mCurrentConfigParam: HsCloudConfigParam? = null
    var mRedeemExchangeDeviceChannel: Int? = null
    //---

    fun filterLargePackageType(largeIndex: Int) {
        // Re-selecting the current category does nothing. A new category resets the sub-index to
        // 0, so an index from the old category is not reused. If no package list has been loaded
        // yet, the indices still change but nothing is posted.
        if (mLargeIndex != largeIndex) {
            mSubIndex = 0
            mLargeIndex = largeIndex
            refreshPackageList(true, mCloudLargePackageListMd.value ?: return)
        }
    }

    fun moreThanOneDevice(): Boolean {
        // Hubs count by their IPC channels and other devices count as one. Example: a single hub
        // with 2 channels gives 2, so this returns true; a hub with 0 channels adds nothing. It
        // returns as soon as the count passes 1.
        var count = 0
        mAllSupportDevice.forEach {
            count += if (it.isHub()) it.getIPCList().size else 1
            if (count > 1) return true
        }
        return false
    }

    fun filterSubPackageType(subIndex: Int) {
        // Titles are left as they are, because the sub-categories belong to the same large class.
        mSubIndex = subIndex
        refreshPackageList(false, mCloudLargePackageListMd.value ?: return)
    }

    private fun refreshPackageList(
        refreshTitle: Boolean,
        totalList: List<HsLargeClassCloudPackage>?
    ) {
        // The package list is always posted when totalList is non-null, even when the indices are
        // out of range. Example: mLargeIndex 2 with 2 large classes posts an empty package list
        // and no titles.
        val packageList = ArrayList<HsCloudPackage>()
        totalList?.let { list ->
            if (list.isNotEmpty() && mLargeIndex < list.size) {
                val packageClass = list[mLargeIndex]
                if (packageClass.data.isNotEmpty() && mSubIndex < packageClass.data.size) {
                    packageList.addAll(packageClass.data[mSubIndex].list)
                }
                // Titles are rebuilt only when the large class changes, from every sub-category's
                // title in order, so a tab's position matches mSubIndex.
                if (refreshTitle) {
                    val titleList = ArrayList<String>()
                    packageClass.data.forEach {
                        titleList.add(it.title)
                    }
                    mCloudLargeTitleListMd.postValue(titleList)
                }
            }
            mCloudSubPackageListMd.postValue(packageList)
        }
    }

    fun getEffectiveOrderList(refresh: Boolean) {
        // A fetch is skipped only when a list is already cached, refresh is false and the device
        // cache version is unchanged.
        if (refresh || mEffectiveOrderMD.value == null || mDeviceCacheVersion != HsDeviceCaches.version) {
            mDeviceCacheVersion = HsDeviceCaches.version
            showLoading()
            launch {
                val response = LongSeHttp.getEffectiveOrderList().await()
                dismissLoading()
                if (response.success()) {
                    // Both paths post a list, never null, so an observer can tell "loaded but
                    // empty" apart from "not loaded yet".
                    mEffectiveOrderMD.postValue(response.data?.toMutableList() ?: ArrayList())
                } else {
                    mEffectiveOrderMD.postValue(ArrayList())
                }
            }
        }
    }

    fun fillEffectiveList(refresh: Boolean, deviceId: String?, channel: Int?) {
        // Without refresh, the cached device order is re-split by fillDeviceOrderType: 1 shows
        // enable_package_list and any other value shows disable_package_list. No network call is
        // made.
        if (!refresh && mDeviceEffectiveOrderMD.value != null) {
            if (fillDeviceOrderType == 1) {
                mDeviceShowEffectiveOrderMd.postValue(mDeviceEffectiveOrderMD.value?.enable_package_list?.toMutableList())
            } else {
                mDeviceShowEffectiveOrderMd.postValue(mDeviceEffectiveOrderMD.value?.disable_package_list?.toMutableList())
            }
            // When the device has no free package info, a placeholder with all fields null is
            // posted, so observers always get a non-null value.
            mDeviceFreePackageMd.postValue(
                mDeviceEffectiveOrderMD.value?.free_package_info ?: HsFreeCloudData(
                    null, null, null, null, null, null, null, null
                )
            )
            return
        }
        showLoading()
        launch {
            // The request and the posting of its results are delegated to
            // fillEffectiveListAndPost, which is given the device and channel.
            fillEffectiveListAndPost(deviceId, channel)
        }
    }

    fun getMineOrder() {
        showLoading()
        launch {
            // mConfigCsoId chooses which order is loaded, so it must be set before this call.
            val response = LongSeHttp.getMineOrder(mConfigCsoId).await()
            if (response.success()) {
                mCurrentCloudOrder = response.data
                val initConfigParamList = ArrayList<HsCloudConfigDevice>()
                // Builds the initial set-list by matching each configured device in the order
                // against the device cache. Hub entries match on device id and IPC channel; other
                // devices match on id alone and get a null channel. Entries that match no cached
                // device are dropped. Days come from life_cycle, or 0 when it is null.
                mCurrentCloudOrder?.device_list?.let { deviceConfigList ->
                    deviceConfigList.forEach {  deviceConfig ->
                        HsDeviceCaches.deviceList.forEach {
                            if (it.isHub() == true) {
                                it.getIPCList().forEach { ipc ->
                                    if (it.getDeviceId() == deviceConfig.device_id && ipc.channel == deviceConfig.channel) {
                                        initConfigParamList.add(
                                            HsCloudConfigDevice(
                                                deviceConfig.device_id,
                                                deviceConfig.life_cycle?.toInt() ?: 0, ipc.channel,
                                                deviceConfig.iot_id
                                            )
                                        )
                                    }
                                }
                            } else {
                                if (it.getDeviceId() == deviceConfig.device_id) {
                                    initConfigParamList.add(
                                        HsCloudConfigDevice(
                                            deviceConfig.device_id,
                                            deviceConfig.life_cycle?.toInt() ?: 0,
                                            null,
                                            deviceConfig.iot_id
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                //下一步配置的设备列表
                mAllToConfigDevice.clear()
                // When csp_order_type is 1, the order is bound to one device. Only the non-shared
                // hub whose IPC iot_id matches the order, or the non-hub whose device id matches,
                // becomes a candidate. Otherwise every non-shared device qualifies, and hubs only
                // if they have at least one channel.
                if (mCurrentCloudOrder?.order_info?.csp_order_type == 1) {
                    HsDeviceCaches.deviceList.forEach {
                        if (!it.isShare()) {
                            if (it.isHub()) {
                                val subChannelList = ArrayList<HsDevice>()
                                // The narrowed IPC list is set on the object returned by clone(),
                                // not on the cached hub, and the clone is listed only if at least
                                // one channel matched.
                                it.clone().run {
                                    it.getIPCList().forEach { subDevice ->
                                        if (subDevice.getIotId() == mCurrentCloudOrder?.order_info?.iot_id) {
                                            subChannelList.add(subDevice)
                                        }
                                    }
                                    setIPCList(subChannelList)
                                    if (getIPCList().size > 0) {
                                        mAllToConfigDevice.add(this)
                                    }
                                }
                            } else {
                                if (it.getDeviceId() == mCurrentCloudOrder?.order_info?.device_id) {
                                    mAllToConfigDevice.add(it)
                                }
                            }
                        }
                    }
                } else {
                    HsDeviceCaches.deviceList.forEach {
                        if (!it.isShare()) {
                            if (it.isHub()) {
                                if (it.getIPCList().size > 0) {
                                    mAllToConfigDevice.add(it)
                                }
                            } else {
                                mAllToConfigDevice.add(it)
                            }
                        }
                    }
                }

                // The cancel list starts empty, and cso_id falls back to 0 when it is missing.
                mCurrentConfigParam = HsCloudConfigParam(
                    mCurrentCloudOrder?.order_info?.cso_id?.toInt() ?: 0,
                    initConfigParamList, ArrayList(),
                    null, 1
                )
                mCurrentCloudOrderMD.postValue(mCurrentCloudOrder)
            } else {
                // A failed load posts null, and mCurrentConfigParam keeps whatever value it had
                // before.
                mCurrentCloudOrderMD.postValue(null)
            }
            dismissLoading()
        }
    }

    fun getPaySuccessOrderDetail() {
        // Does nothing when mPayOrderId is null.
        mPayOrderId?.let {
            showLoading(false)
            launch {
                // The request starts after a 200 ms delay, and the loading state is shown with
                // false passed to showLoading.
                delay(200)
                PaySuccessOrderDetailRequest(it, this@HsCloudServiceViewModelV2).execute()
            }
        }
    }

    fun addDeviceConfig(deviceId: String, channel: Int?, iotId: String?) {
        // No duplicate check is made: adding the same device and channel twice adds two entries.
        // Days default to the current order's life_cycle, or 0. Nothing happens before
        // getMineOrder has built mCurrentConfigParam.
        mCurrentConfigParam?.let {
            it.set_device_list?.add(
                HsCloudConfigDevice(
                    deviceId, mCurrentCloudOrder?.order_info?.life_cycle?.toInt() ?: 0,
                    channel, iotId
                )
            )
        }
    }

    fun removeDeviceConfig(deviceId: String?, channel: Int?) {
        mCurrentConfigParam?.let {
            // With a null channel, every entry for the device is removed whatever its channel.
            // Example: hub D with channels 0 and 1 loses both entries when channel is null, and
            // only one when channel is 1.
            if (channel != null) {
                it.set_device_list?.removeAll { device ->
                    device.device_id == deviceId && device.channel == channel
                }
            } else {
                it.set_device_list?.removeAll { device ->
                    device.device_id == deviceId
                }
            }
        }
    }

    /**
     * days must be a decimal integer string, because toInt throws otherwise. With isChannel false,
     * every entry for the device gets the new value, whatever its channel.
     */
    fun setDays(deviceId: String?, days: String, channel: Int?, isChannel: Boolean) {
        LogUtils.d("云服务配置，$deviceId 设置天数 -> $days")
        mCurrentConfigParam?.let { config ->
            config.set_device_list?.forEach { device ->
                if (isChannel) {
                    if (device.device_id == deviceId && device.channel == channel) {
                        device.life_cycle = days.toInt()
                    }
                } else {
                    if (device.device_id == deviceId) {
                        device.life_cycle = days.toInt()
                    }
                }
            }
        }
    }

    fun isInCancel(deviceId: String?, channel: Int?): Boolean {
        // The return inside forEach leaves isInCancel itself, because forEach is inline. A null
        // channel matches any entry for the device.
        mCurrentConfigParam?.let { config ->
            config.cancel_device_list?.forEach { device ->
                if (channel != null) {
                    if (device.device_id == deviceId && device.channel == channel) {
                        return true
                    }
                } else {
                    if (device.device_id == deviceId) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun addRemoveDeviceConfig(deviceId: String?, channel: Int?, iotId: String?) {
        mCurrentConfigParam?.let {
            // The entry carries a null life_cycle. When cancel_device_list is null, as it is after
            // saveConfig runs, the add does nothing.
            it.cancel_device_list?.add(
                HsCloudConfigDevice(deviceId, null, channel, iotId)
            )
        }
    }

    fun getFreesCloud(deviceId: String?, channel: Int?) {
        // A null deviceId returns before any loading state is shown.
        val freeDeviceId = deviceId ?: return
        showLoading()
        launch {
            FreesCloudRequest(freeDeviceId, channel, this@HsCloudServiceViewModelV2).execute()
        }
    }

    fun removeRemoveDeviceConfig(deviceId: String, channel: Int?) {
        mCurrentConfigParam?.let {
            // Same matching rule as removeDeviceConfig, applied to the cancel list.
            if (channel != null) {
                it.cancel_device_list?.removeAll { device ->
                    device.device_id == deviceId && device.channel == channel
                }
            } else {
                it.cancel_device_list?.removeAll { device ->
                    device.device_id == deviceId
                }
            }
        }
    }

    fun getCloudServiceProtocol() {
        showLoading()
        launch {
            val response = LongSeHttp.getCloudServiceProtocol().await()
            dismissLoading()
            if (response.success()) {
                mCloudServiceProtocolUrlMD.postValue(response.data?.url)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    fun getRenewAgreement() {
        // Chinese system languages get "cn" and every other language gets "en". The URL is built
        // and posted at once, with no network call.
        val thisLanguage = if (MultiLanguageUtil.currentSystemLanguageIsZh()) "cn" else "en"
        mRenewProtocolUrlMD.postValue(
            String.format(
                HttpApi.getBaseApi() + "mobile/pages/docs/index?fileName=automatic_renewal_greement&lang=%s&customId=166&serviceOfType=consumer",
                thisLanguage
            )
        )
    }

    fun getPackagePayMethod(packages: HsCloudPackage) {
        // The three flags are reset first, so values from a previously chosen package never carry
        // over.
        var hasWechat = false
        hasPaypal = false
        hasStripe = false
        val payList = ArrayList<HsPayMethod>()
        packages.pay_types?.forEach {
            if (it.pay_type == "12") {
                hasWechat = true
            }
            if (it.pay_type == "6") {
                hasPaypal = true
            }
            if (it.pay_type == "9") {
                hasStripe = true
            }
            // Only pay types "9", "6" and "4" get an entry here. Type "12" is left out of this
            // loop and is added below as one entry for each product the server returns.
            if (it.pay_type != "12") {
                if (it.pay_type == "9" || it.pay_type == "6" || it.pay_type == "4") {
                    payList.add(
                        HsPayMethod(it.pay_type, null)
                    )
                }
            }
        }
        // Without type "12" the list is posted at once. With it, the list is posted only after
        // getV5PayProduct returns; if that call fails, the list is posted without any "12"
        // entries.
        if (hasWechat) {
            showLoading()
            launch {
                val result = LongSeHttp.getV5PayProduct().await()
                if (result.success()) {
                    result.data?.forEach {
                        payList.add(HsPayMethod("12", it))
                    }
                }
                mPayMethodListMd.postValue(payList)
                dismissLoading()
            }
        } else {
            mPayMethodListMd.postValue(payList)
        }
    }

    fun getPayMethod(device: HsDevice?, packageType: Int?) {
        showLoading()
        launch {
            //查询套餐支持的支付方式
            PayMethodRequest(packageType, device, this@HsCloudServiceViewModelV2).execute()
        }
    }

    fun saveConfig() {
        // Does nothing until getMineOrder has created mCurrentConfigParam.
        mCurrentConfigParam?.let { config ->
            launch {
                showLoading()
                // The cancel entries are copied out and the field is set to null before the
                // request, so the config sent carries no cancel list. The copy is still used below
                // to mark those channels as having no cloud service. The field stays null
                // afterwards.
                val cancelDeviceList = ArrayList<HsCloudConfigDevice>()
                config.cancel_device_list?.forEach { cancelDeviceList.add(it) }
                config.cancel_device_list = null
                val response = LongSeHttp.saveCloudConfig(
                    config, TimeUtil.getTomorrowUtcMidnightTimestamp()
                ).await()
                if (response.success()) {
                    // The local device cache is updated only after the server accepts the save:
                    // set devices are marked true and cancelled ones false.
                    HsDeviceCaches.setDeviceChannelCloudState(config.set_device_list, true)
                    HsDeviceCaches.setDeviceChannelCloudState(
                        cancelDeviceList,
                        false
                    )
                    //保存成功直接完成
                    mConfigResultMD.postValue(
                        HsCloudConfigResult(true, "")
                    )
                } else {
                    mConfigResultMD.postValue(
                        HsCloudConfigResult(false, response.msg)
                    )
                }
                dismissLoading()
            }
        }
    }

    fun getV5PayOrder(
        productType: String?, device: HsDevice?, orderId: String?, packageType: Int?
    ) {
        // Does nothing when no target package is chosen.
        mTargetBuyPackage?.let { selectPackage ->
            launch {
                showLoading()
                var cspId: String? = null
                var hostDeviceId: String? = null
                var channel: Int? = null
                var cspOrderId: String? = null
                // An existing orderId is paid again on its own: csp_id, device and channel are
                // then all sent as null. For a new order, the device is sent only for packageType
                // 1, and the channel only when it is 0 or more. Example: a device with channel -1
                // sends its id but a null channel.
                if (orderId != null) {
                    cspOrderId = orderId
                } else {
                    cspId = selectPackage.csp_id
                    hostDeviceId =
                        if (packageType == 1 && device != null) device.getDeviceId() else null
                    channel =
                        if (packageType == 1 && (device?.channel ?: -1) >= 0) device?.channel else null
                }
                val response = LongSeHttp.getCloudV5Order(
                    cspId, cspOrderId, hostDeviceId, channel, productType
                ).await()
                // The outcome is wrapped with a success flag, so a failure still posts a non-null
                // result carrying the server message.
                dismissLoading()
                if (response.success()) {
                    mV5OrderMD.postValue(
                        HsGetV5OrderResult(true, response.data, "")
                    )
                } else {
                    mV5OrderMD.postValue(
                        HsGetV5OrderResult(false, null, response.msg)
                    )
                }
            }
        }
    }

    /**
     * Same request shape as getV5PayOrder but with no productType: a given orderId replaces the
     * package and device fields.
     */
    fun getWeChatOrder(device: HsDevice?, orderId: String?, packageType: Int?) {
        mTargetBuyPackage?.let { selectPackage ->
            launch {
                showLoading()
                var cspId: String? = null
                var hostDeviceId: String? = null
                var channel: Int? = null
                var cspOrderId: String? = null
                if (orderId != null) {
                    cspOrderId = orderId
                } else {
                    cspId = selectPackage.csp_id
                    hostDeviceId =
                        if (packageType == 1 && device != null) device.getDeviceId() else null
                    channel =
                        if (packageType == 1 && (device?.channel ?: -1) >= 0) device?.channel else null
                }
                val response = LongSeHttp.getCloudWechatOrder(
                    cspId, cspOrderId, hostDeviceId, channel
                ).await()
                dismissLoading()
                if (response.success()) {
                    mWechatOrderMD.postValue(
                        HsGetWeChatOrderResult(true, response.data, "")
                    )
                } else {
                    mWechatOrderMD.postValue(
                        HsGetWeChatOrderResult(false, null, response.msg)
                    )
                }
            }
        }
    }

    fun getMyOrder(type: Int, refresh: Boolean) {
        // Orders are fetched when nothing is cached or refresh is true; otherwise the cached list
        // is filtered at once. Either way, one list is posted to mShowOrderMD.
        return orderData.let {
            if (it == null || refresh) {
                launch {
                    showLoading()
                    val responseInfo = LongSeHttp.getMyCloudOrder().await()
                    if (responseInfo.success()) {
                        val orders = ArrayList<HsMyCloudOrder>()
                        responseInfo.data?.list?.forEach {
                            // Each fetched order is stamped with the fetch time. Cached results
                            // keep that first stamp until the next refresh.
                            orders.add(it.apply { timeMillis = System.currentTimeMillis() })
                        }
                        orderData = HsCloudOrderData(list = orders)
                        // Filters by type: -1 keeps every order; 1 keeps status 1 with
                        // wait_pay_time above 0; 5 keeps status 0; 6 keeps statuses 2, 3, 5, 6 and
                        // 8 plus status 1 whose wait time has run out; any other type keeps orders
                        // whose status equals it. Example: status 1 with wait_pay_time 0 shows
                        // under 6, not under 1.
                        when (type) {
                            -1 -> callbackOrder(orders.toMutableList())
                            1 -> {
                                val list = ArrayList<HsMyCloudOrder>()
                                orders.forEach {
                                    if (it.status == 1 && it.wait_pay_time > 0) {
                                        list.add(it)
                                    }
                                }
                                callbackOrder(list.toMutableList())
                            }
                            5 -> {
                                val list = ArrayList<HsMyCloudOrder>()
                                orders.forEach {
                                    if (it.status == 0) {
                                        list.add(it)
                                    }
                                }
                                callbackOrder(list.toMutableList())
                            }
                            6 -> {
                                val list = ArrayList<HsMyCloudOrder>()
                                orders.forEach {
                                    if (it.status == 5 || it.status == 3 || it.status == type || it.status == 8 || it.status == 2 || (it.status == 1 && it.wait_pay_time <= 0)) {
                                        list.add(it)
                                    }
                                }
                                callbackOrder(list.toMutableList())
                            }
                            else -> {
                                val list = ArrayList<HsMyCloudOrder>()
                                orders.forEach {
                                    if (it.status == type) {
                                        list.add(it)
                                    }
                                }
                                callbackOrder(list.toMutableList())
                            }
                        }
                    } else {
                        // A failed fetch posts an empty list, and orderData keeps its previous
                        // value.
                        callbackOrder(ArrayList())
                    }
                    dismissLoading()
                }
            } else {
                when (type) {
                    -1 -> {
                        callbackOrder(it.list?.toMutableList() ?: ArrayList())
                    }
                    1 -> {
                        val list = ArrayList<HsMyCloudOrder>()
                        it.list?.forEach {
                            if (it.status == 1 && it.wait_pay_time > 0) {
                                list.add(it)
                            }
                        }
                        callbackOrder(list.toMutableList())
                    }
                    5 -> {
                        val list = ArrayList<HsMyCloudOrder>()
                        it.list?.forEach {
                            if (it.status == 0) {
                                list.add(it)
                            }
                        }
                        callbackOrder(list.toMutableList())
                    }
                    6 -> {
                        val list = ArrayList<HsMyCloudOrder>()
                        it.list?.forEach {
                            if (it.status == 5 || it.status == 3 || it.status == type || it.status == 8 || it.status == 2 || (it.status == 1 && it.wait_pay_time <= 0)) {
                                list.add(it)
                            }
                        }
                        callbackOrder(list.toMutableList())
                    }
                    else -> {
                        val list = ArrayList<HsMyCloudOrder>()
                        it.list?.forEach {
                            if (it.status == type) {
                                list.add(it)
                            }
                        }
                        callbackOrder(list.toMutableList())
                    }
                }
            }
        }
    }

    private fun callbackOrder(listOrder: MutableList<HsMyCloudOrder>) {
        mShowOrderMD.postValue(listOrder)
    }

    /**
     * Runs without a loading state and posts null on failure, so an observer treats an error the
     * same as no free service.
     */
    fun checkCanFree() {
        launch {
            val response = LongSeHttp.getFreeCloudService().await()
            if (response.success()) {
                mFreeServiceMD.postValue(response.data)
            } else {
                mFreeServiceMD.postValue(null)
            }
        }
    }

    fun getFreesCloud() {
        showLoading()
        launch {
            val response = LongSeHttp.getFreeService().await()
            dismissLoading()
            if (response.success()) {
                mFreeServiceResultMD.postValue(
                    HsRedeemResult(true, "", null)
                )
            } else {
                mFreeServiceResultMD.postValue(
                    HsRedeemResult(false, response.msg, null)
                )
            }
        }
    }

    fun getPayOrderInfo(orderId: Int?, cancelEnable: Boolean = true) {
        // A null orderId does nothing. cancelEnable is passed straight to showLoading.
        orderId?.let { payId ->
            showLoading(cancelEnable)
            launch {
                PayOrderInfoRequest(payId, this@HsCloudServiceViewModelV2).execute()
            }
        }
    }

    fun checkOrderStateBeforePay(orderId: Int?, deviceId: String?, channel: Int?, cspOrderType: Int?) {
        // Passes false to showLoading, then hands the check and its posting to
        // checkOrderStateBeforePayAndPost.
        orderId?.let { payId ->
            showLoading(false)
            launch {
                checkOrderStateBeforePayAndPost(payId, deviceId, channel, cspOrderType)
            }
        }
    }

    fun getServiceByRedeemCode(
        showLoading: Boolean,
        code: String,
        deviceId: String?,
        channel: Int?
    ) {
        // The caller can skip the loading state, for example when a loader is already on screen.
        if (showLoading) {
            showLoading()
        }
        launch {
            ServiceByRedeemCodeRequest(code, deviceId, channel, this@HsCloudServiceViewModelV2).execute()
        }
    }

    fun checkRedeemCode(code: String) {
        showLoading()
        launch {
            checkRedeemCodeAndPost(code)
        }
    }

    fun startCountdown() {
        // With nothing left to count, 0 is posted at once so the view can close the payment
        // window.
        if (mPayCountdown < 1) {
            mCountdownMd.postValue(0)
            return
        }
        mJob?.cancel()
        mJob = null
        // Ticks once a second for at most 1800 ticks, decrementing mPayCountdown each time.
        // Example: with 3 it posts 2, then 1. On the tick that reaches 0, stopCountdown cancels
        // this job and 0 is posted twice; the following delay then throws cancellation and ends
        // the loop.
        mJob = launch {
            var time = 1800
            while (time-- > 0) {
                mPayCountdown--
                if (mPayCountdown <= 0) {
                    stopCountdown()
                    mCountdownMd.postValue(0)
                }
                mCountdownMd.postValue(mPayCountdown)
                delay(1000)
            }
            stopCountdown()
        }
    }

    fun stopCountdown() {
        mJob?.cancel()
        mJob = null
        mPayCountdown = 0
    }

    fun getCloudPackageList(refreshList: Boolean) {
        LogUtils.d("Get package list refreshEnable : $refreshList")
        showLoading(false)
        launchBackground {
            // The supported package classes are checked first. On failure, the loading state is
            // dismissed and the method stops before any device list or package request.
            val supportResponse = LongSeHttp.getSupportEffect().await()
            if (!supportResponse.success()) {
                dismissLoading()
                mNetErrorMD.postValue(supportResponse.msg)
                return@launchBackground
            }
            mSupportBasic = supportResponse.data?.basic == 1
            mSupportSenior = supportResponse.data?.senior == 1

            // Chooses mCspOrderType, but only when refreshList is true: 1 when basic is supported
            // and a device qualifies, and 2 otherwise if senior is supported. With neither option,
            // an empty package list is posted. Example: basic 1, no devices and senior 0 posts an
            // empty list.
            if (mSupportBasic) {
                mAllSupportDevice.clear()
                HsDeviceCaches.deviceList.forEach {
                    if (!it.isShare()) {
                        if (it.isHub()) {
                            if (it.getIPCList().size > 0) {
                                mAllSupportDevice.add(it)
                            }
                        } else {
                            mAllSupportDevice.add(it)
                        }
                    }
                }
                if (hasDevice()) {
                    if (refreshList) {
                        mCspOrderType = 1
                    }
                } else {
                    if (!mSupportSenior) {
                        mCloudLargePackageListMd.postValue(ArrayList())
                        dismissLoading()
                        return@launchBackground
                    }
                    if (refreshList) {
                        mCspOrderType = 2
                    }
                }
            } else {
                mAllSupportDevice.clear()
                if (!mSupportSenior) {
                    mCloudLargePackageListMd.postValue(ArrayList())
                    dismissLoading()
                    return@launchBackground
                }
                if (refreshList) {
                    mCspOrderType = 2
                }
            }

            // For a buy-again flow, the chosen device decides the type: a selected device gives 1
            // when basic is supported, and no device gives 2 when senior is supported.
            if (mTargetBuyAgainPackageId != null) {
                if (mSelectDevice != null) {
                    if (mSupportBasic && refreshList) {
                        mCspOrderType = 1
                    }
                } else {
                    if (mSupportSenior && refreshList) {
                        mCspOrderType = 2
                    }
                }
            }
            getAllPackageCanBuy(refreshList)
        }
    }

    private suspend fun getAllPackageCanBuy(refreshEnable: Boolean) {
        // Only device orders (type 1) send a device. A channel device sends its host's id together
        // with its channel, and other devices send their own id with no channel.
        val hostDeviceId = if (mCspOrderType == 1) {
            if (mSelectDevice?.isChannel() == true) mSelectDevice?.mHostDeviceId else mSelectDevice?.getDeviceId()
        } else null
        val hostDeviceChannel = if (mCspOrderType == 1 && mSelectDevice?.isChannel() == true) {
            mSelectDevice?.channel
        } else null

        val responseMore = LongSeHttp.getCloudPackageCanBuy(
            mCspOrderType, hostDeviceId, hostDeviceChannel
        ).await()
        if (!responseMore.success()) {
            mNetErrorMD.postValue(responseMore.msg)
            mCloudLargePackageListMd.postValue(ArrayList())
            dismissLoading()
            return
        }
        val cspList = ArrayList<HsLargeClassCloudPackage>()
        mCallBackDeviceInfo = responseMore.data?.device_info
        mCallBackOrderStatusInfo = responseMore.data?.order_status_info
        // The device the server reports replaces mSelectDevice. A cached match is reused;
        // otherwise a new HsDevice is built, and channel_type 2 gives it a channel and a host id
        // taken from device_id.
        responseMore.data?.device_info?.let { deviceInfo ->
            val device = HsDeviceCaches.getDeviceByIotIdChannel(deviceInfo.deviceId, deviceInfo.channel)
            mSelectDevice = if (device == null) {
                HsDevice().apply {
                    setDeviceId(deviceInfo.deviceId)
                    device_model = deviceInfo.device_model
                    iot_id = deviceInfo.iot_id
                    name = deviceInfo.deviceName
                    if (deviceInfo.channel_type == 2) {
                        channel = deviceInfo.channel
                        mHostDeviceId = deviceInfo.device_id
                    } else {
                        mHostDeviceId = null
                    }
                }
            } else {
                device
            }
        }

        // Sub-classes with no packages are dropped, and large classes left with no sub-classes are
        // dropped too, so every category shown has at least one package.
        responseMore.data?.data?.forEach { largeClassCloudPackage ->
            val packageLargeClass = HsLargeClassCloudPackage(
                largeClassCloudPackage.version_id, largeClassCloudPackage.version_name,
                largeClassCloudPackage.version_des_one, largeClassCloudPackage.version_des_two, ArrayList()
            )
            if (largeClassCloudPackage.data.isNotEmpty()) {
                val subClassCloudPackageList = ArrayList<HsSubClassCloudPackage>()
                largeClassCloudPackage.data.forEach { subClassCloudPackage ->
                    if (subClassCloudPackage.list.isNotEmpty()) {
                        subClassCloudPackageList.add(subClassCloudPackage)
                    }
                }
                if (subClassCloudPackageList.isNotEmpty()) {
                    packageLargeClass.data = subClassCloudPackageList
                    cspList.add(packageLargeClass)
                }
            }
        }
        // Without refresh, only the device and order-status info above is updated, and
        // mOnStateRefreshMD tells the view to redraw its state instead of its lists.
        if (!refreshEnable) {
            dismissLoading()
            mOnStateRefreshMD.postValue(true)
            return
        }
        mCloudLargePackageListMd.postValue(cspList.toMutableList())
        if (mTargetBuyAgainPackageId != null) {
            //列表发出后稍等再定位目标商品
            delay(500)
            // targetedPackage reads mCloudLargePackageListMd.value, which postValue sets later on
            // the main thread, so the search runs after the wait. It can also move mLargeIndex and
            // mSubIndex before the sub-list is built below.
            targetedPackage()
        }
        refreshPackageList(true, cspList.toMutableList())
        dismissLoading()
    }

    fun selectBuyAgainTarget() {
        // Acts only after targetedPackage has located the buy-again package, and tells the view to
        // select it after a 500 ms delay.
        mTargetBuyAgainPackageLargeIndex?.let {
            mTargetBuyAgainPackageSubIndex?.let {
                mTargetBuyAgainPackageIndex?.let {
                    showLoading()
                    launch {
                        delay(500)
                        mSelectBuyAgainTargetMd.postValue(true)
                        dismissLoading()
                    }
                }
            }
        }
    }

    private fun targetedPackage() {
        // Scans every large class, sub-class and package for a csp_id equal to the target. If the
        // same id appears more than once, the last match wins. The visible indices move to it, and
        // the package is stored in mBuyAgainPackage.
        mTargetBuyAgainPackageId?.let { targetId ->
            mCloudLargePackageListMd.value?.let {
                for (i in it.indices) {
                    for (j in it[i].data.indices) {
                        for (k in it[i].data[j].list.indices) {
                            if (targetId == it[i].data[j].list[k].csp_id) {
                                mTargetBuyAgainPackageLargeIndex = i
                                mTargetBuyAgainPackageSubIndex = j
                                mTargetBuyAgainPackageIndex = k
                                mLargeIndex = i
                                mSubIndex = j
                                mBuyAgainPackage = it[i].data[j].list[k]
                            }
                        }
                    }
                }
            }
            // When the target is missing, mPackageTakeDownMD is posted and the target id is
            // cleared, so later package loads no longer look for it.
            if (mTargetBuyAgainPackageLargeIndex == null
                || mTargetBuyAgainPackageSubIndex == null
                || mTargetBuyAgainPackageIndex == null
            ) {
                mPackageTakeDownMD.postValue(true)
                mTargetBuyAgainPackageId = null
            }
            LogUtils.d("Buy again package $targetId at $mTargetBuyAgainPackageLargeIndex , $mTargetBuyAgainPackageSubIndex , $mTargetBuyAgainPackageIndex")
        }
    }

    private fun hasDevice(): Boolean {
        //是否拥有未过滤的装置
        var hubList = 0
        // Counts devices the same way as moreThanOneDevice, so a hub whose IPC list is empty does
        // not count.
        mAllSupportDevice.forEach {
            hubList += if (it.isHub()) it.getIPCList().size else 1
        }
        return hubList > 0
    }

    fun getPackage(cspOrderType: Int?) {
        // Switching the order type always reloads with refresh on, so the lists and titles are
        // posted again.
        mCspOrderType = cspOrderType
        showLoading()
        launch {
            getAllPackageCanBuy(true)
        }
    }

    fun checkV5PayOrder(orderId: Int) {
        launch {
            // Delegated to checkV5PayOrderAndPost; no loading state is shown.
            checkV5PayOrderAndPost(orderId)
        }
    }

    fun cancelOrder(csoId: String?) {
        // A null csoId does nothing. A failure posts false and also sends the server message to
        // mNetErrorMD.
        csoId?.let {
            showLoading()
            launch {
                val response = LongSeHttp.cancelOrder(csoId).await()
                dismissLoading()
                if (response.success()) {
                    LogUtils.d("Cancel order status : $csoId ${response.msg}")
                    mCancelOrderMD.postValue(true)
                } else {
                    mCancelOrderMD.postValue(false)
                    mNetErrorMD.postValue(response.msg)
                }
            }
        }
    }

    fun getSubscriptionService() {
        showLoading()
        launch {
            val response = LongSeHttp.getCloudSubscriptionService().await()
            dismissLoading()
            if (response.success()) {
                mSubscriptionServiceMD.postValue(response.data?.list ?: ArrayList())
            } else {
                mNetErrorMD.postValue(response.msg)
                mSubscriptionServiceMD.postValue(ArrayList())
            }
        }
    }

    fun checkUncompletedOrder() {
        showLoading()
        launch {
            // The device id is sent only for device orders (type 1). The channel is sent whenever
            // the selected device's channel is 0 or more, whatever the order type.
            val deviceId = if (mCspOrderType == 1 && mSelectDevice != null) {
                mSelectDevice!!.getDeviceId()
            } else null

            val channel = if ((mSelectDevice?.channel ?: -1) >= 0) {
                mSelectDevice!!.channel
            } else null
            val response = LongSeHttp.checkUncompletedOrder(
                deviceId, channel, mCspOrderType
            ).await()
            dismissLoading()
            if (response.success()) {
                mCheckUncompletedOrderMD.postValue(response.data)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    fun cancelSubscription(contractId: Int?) {
        // A null contractId does nothing. On success the cancelled id is posted back, so the view
        // can tell which subscription to remove; on failure null is posted.
        contractId?.let {
            showLoading()
            launch {
                val response = LongSeHttp.cancelSubscription(contractId).await()
                dismissLoading()
                if (response.success()) {
                    mCancelSubscriptionMD.postValue(contractId)
                } else {
                    mNetErrorMD.postValue(response.msg)
                    mCancelSubscriptionMD.postValue(null)
                }
            }
        }
    }

    fun getPaypalPayUrl(device: HsDevice?, orderId: String?, packageType: Int?): String {
        val isChinese = MultiLanguageUtil.currentSystemLanguageIsZh()
        val pId = "20"
        val appId = "166"
        val cspId = mTargetBuyPackage?.csp_id ?: ""
        val userId = LoginHandler.getMyUserInfo()?.userId ?: ""
        val cso_id = orderId ?: ""
        val lan = if (isChinese) "cn" else "en"
        val appType = "android"
        var urlString = HttpApi.getBaseApi() + "home/lp-order/paypal-v3?csp_id=%s&p_id=%s&app_id=%s&user_id=%s&cso_id=%s&lan=%s&app_type=%s"
        // device_id is appended only for a new device order, that is, packageType 1 with no order
        // id. When the device or its id is null, String.format writes the text "null" into the
        // URL. A missing package, user or order id becomes an empty parameter.
        if (packageType == 1 && cso_id.isEmpty()) {
            val hostDeviceId = device?.getDeviceId()
            urlString = HttpApi.getBaseApi() + "home/lp-order/paypal-v3?csp_id=%s&p_id=%s&app_id=%s&user_id=%s&cso_id=%s&lan=%s&app_type=%s&device_id=%s"
            return String.format(urlString, cspId, pId, appId, userId, cso_id, lan, appType, hostDeviceId)
        }
        return String.format(urlString, cspId, pId, appId, userId, cso_id, lan, appType)
    }

    fun getStripePayUrl(
        context: Context, titleHeight: Int, device: HsDevice?, orderId: String?, packageType: Int?
    ): String {
        // Chinese systems use "cn"; any other system passes its locale's language code as it is.
        val language = if (MultiLanguageUtil.currentSystemLanguageIsZh()) "cn" else MultiLanguageUtil.getSysLocale().language
        val stripeOrderId = if (orderId != null) orderId else ""
        val hostDeviceId = if (packageType == 1 && device != null) {
            if (device.getDeviceId() != null) device.getDeviceId() else ""
        } else ""
        val channelStr = if (packageType == 1 && (device?.channel ?: -1) >= 0) {
            device?.channel.toString() + ""
        } else ""
        // The 17 placeholders are filled in order by the 17 arguments below. Note that productType
        // gets payType 2, type gets "android", and isBooking gets isPreSubscription.
        val origin = HttpApi.getBaseApi() + "mobile/pages/stripe/index?lang=%s&productType=%s&stripeOrderId=%s&csp_id=%s&device_id=%s" +
                "&channel=%s&sessionId=%s&appId=%s&pId=%s&type=%s&version=%s&statusBarHeight=%s&payModeReturnUrl=%s" +
                "&hasPaypal=%s&user_id=%s&isSubscribe=%s&isBooking=%s"
        val sessionId = LoginHandler.getMyUserInfo()?.sessionId ?: ""
        val pId = "20"
        val appId = "166"
        val payType = 2
        val payReturnUrl = ""
        val cspId = mTargetBuyPackage?.csp_id ?: ""
        val platform = "android"
        // The version string has its "V" removed. Example: "V1.2.3" becomes "1.2.3".
        val version = PackageManagerUtil.getversion(context).replace("V", "")
        val userId = LoginHandler.getUserId()
        var isSubscription = false
        if (isPreSubscription || mTargetBuyPackageIsSubscription) isSubscription = true
        // Subscriptions never offer PayPal. One-off purchases offer it only when
        // getPackagePayMethod found pay type "6" on the package.
        val showPaypal = if (isSubscription) false else hasPaypal
        return String.format(
            origin, language, payType, stripeOrderId, cspId, hostDeviceId, channelStr,
            sessionId, appId, pId, platform, version, titleHeight, payReturnUrl, showPaypal, userId, isSubscription, "$isPreSubscription"
        )
    }
}
