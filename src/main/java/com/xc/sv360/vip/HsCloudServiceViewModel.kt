/*
 * Backs the cloud service and 4G data package screens for one device. Callers set mDeviceId, and
 * mIccId for 4G, then call request methods that start coroutines, call LongSeHttp or helper
 * functions, and post results to the MutableLiveData fields the UI observes. Shown failures go to
 * mNetErrorMD. The order screens share one output, mShownOrderList, which is fed either from the
 * cached cloud service lists or from the 4G card packages that getCardPackage stores in
 * mCardPackageMD, so that call has to deliver before get4gHistoryOrder or get4gPendingOrder run.
 * 4G requests carry a nonce, a timestamp and a key-wrapped hash built as in getParam.
 */
package com.xc.sv360.vip

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData

import com.hs.http.LongSeHttp
import com.hs.http.Request4GParam
import com.hs.http.Request4gInfoParam
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.HsOrderHistory
import com.hs.smart.bean.response.WechatPayOrder
import com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail
import com.hs.smart.bean.response.cloudservice.HsCloudService
import com.hs.smart.bean.response.cloudservice.HsCloudServiceOrder
import com.hs.smart.bean.response.service4g.HsCarType
import com.hs.smart.bean.response.service4g.HsCommodity4GUse
import com.hs.smart.bean.response.service4g.HsDevice4gCarInfo
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.MD5Util
import com.hs.smart.util.StringUtil
import com.hs.smart.util.TimeUtil

import java.util.Locale

/**
 * Extends BaseViewModel, whose launch, launchBackground, showLoading, dismissLoading and
 * mNetErrorMD are used throughout; the fields below are the state shared between the request
 * methods and the bound views.
 */
class HsCloudServiceViewModel : BaseViewModel() {
    //当前服务状态
    val mCurrentServiceOrder: MutableLiveData<HsCloudServiceOrder> = MutableLiveData(null)
    //套餐列表
    val mCloudServicePackageListMD: MutableLiveData<HsCloudService> = MutableLiveData(null)
    //返回上一个fragment
    val mBackListenerMD: MutableLiveData<String> = MutableLiveData()
    //订单列表
    var mShownOrderList: MutableLiveData<List<HsOrderHistory>> = MutableLiveData()
    //缓存已完成订单列表
    internal var mCompletedOrderList: MutableList<HsOrderHistory>? = null
    //缓存待支付订单列表
    internal var mPendingOrderList: MutableList<HsOrderHistory>? = null
    var mServiceType: String? = null

    var jumpToOrder: Int? = null
    var refreshView:Boolean = true
    var mDeviceId: String? = null
    var mDeviceChannel: Int = -1
    var mDevice: HsDevice? = null

    val mCarTypeMD: MutableLiveData<HsCarType> = MutableLiveData()

    /**
     * Does nothing when mDeviceId is unset; otherwise it shows loading and hands the id to
     * fetchCurrentOrder in a coroutine.
     */
    fun getCurrentOrder() {
        mDeviceId?.let {
            showLoading()
            launch {
                fetchCurrentOrder(it)
            }
        }
    }

    /**
     * A null iccid skips the network and posts an HsCarType built from null, 0 and null, so
     * observers still receive a value.
     */
    fun get4gCarType(iccid: String?){
        if (iccid == null) {
            mCarTypeMD.postValue(HsCarType(null, 0, null))
            return
        }
        launch {
            get4gCarType(iccid, this@HsCloudServiceViewModel)
        }
    }


    /**
     * Fetches the package list at most once per view model; later calls repost the stored value so
     * current observers are triggered again without a new request.
     */
    fun getCloudServicePackageList() {
        if (mCloudServicePackageListMD.value != null) {
            mCloudServicePackageListMD.postValue(mCloudServicePackageListMD.value)
        } else {
            mDeviceId?.let {
                showLoading()
                launch {
                    fetchCloudServicePackageList(it)
                }
            }
        }
    }

    /**
     * Builds ten HsOrderHistory entries with the same name and fixed timestamps, numbering the
     * second argument 1 to 10 and giving each the requested status.
     */
    fun test(status: Int): List<HsOrderHistory> {
        val list = mutableListOf<HsOrderHistory>()
        for (i in 1..10) {
            list.add(HsOrderHistory("7天循环套餐", i, status, 1705904659, 1716359059, null))
        }
        return list
    }

    /**
     * Serves completed orders from the cache once it exists and sends no new request.
     */
    fun loadCompletedOrderList() {
        if (mCompletedOrderList != null) {
            mShownOrderList.postValue(mCompletedOrderList!!)
        } else {
            // The cache is set to an empty list before the request starts, so a second call while
            // it is in flight, or any call made while mDeviceId is null, posts the cache as it
            // stands rather than requesting again.
            mCompletedOrderList = mutableListOf()
            mDeviceId?.let {
                showLoading()
                launch {
                    loadCompletedOrderList(it)
                }
            }
        }
    }

    fun loadPendingOrderList() {
        if (mPendingOrderList != null) {
            mShownOrderList.postValue(mPendingOrderList!!)
        } else {
            // Same caching rule as the completed list, applied to pending orders.
            mPendingOrderList = mutableListOf()
            mDeviceId?.let {
                showLoading()
                launch {
                    loadPendingOrderList(it)
                }
            }
        }
    }

    val mWechatOrderMD: MutableLiveData<WechatPayOrder> = MutableLiveData(null)
    /**
     * Needs mDeviceId; passes this view model to the helper along with the package id and the
     * device id.
     */
    fun generateWechatOrder(cloudServicePackageId: Int) {
        mDeviceId?.let {
            showLoading()
            launch {
                generateWechatOrder(cloudServicePackageId, it, this@HsCloudServiceViewModel)
            }
        }
    }

    val mOrderPaySuccessMD: MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * Unlike the other order calls, this one does not depend on mDeviceId; only the order id is
     * sent.
     */
    fun checkWechatOrder(orderId: Int) {
        showLoading()
        launch {
            checkWechatOrder(orderId, this@HsCloudServiceViewModel)
        }
    }

    fun activeFreeCloudService() {
        mDeviceId?.let {
            showLoading()
            launch {
                activeFreeCloudService(it, this@HsCloudServiceViewModel)
            }
        }
    }

    val mCloudServiceProtocolUrlMD:MutableLiveData<String> = MutableLiveData(null)
    /**
     * Awaits the protocol request and clears loading, then posts either the returned url, which is
     * null when the response has no data, or the error message.
     */
    fun getCloudServiceProtocol(){
        showLoading()
        launch {
            val result  = LongSeHttp.getCloudServiceProtocol().await()
            dismissLoading()
            if(result.success()){
                mCloudServiceProtocolUrlMD.postValue(result.data?.url)
            }else{
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

    /**
     * Posts to the same mCloudServiceProtocolUrlMD as the cloud protocol, so an observer cannot
     * tell the two urls apart and the last response to arrive wins.
     */
    fun get4gServiceProtocol(){
        showLoading()
        launch {
            val result = LongSeHttp.get4gServiceProtocol().await()
            dismissLoading()
            if(result.success()){
                mCloudServiceProtocolUrlMD.postValue(result.data?.url)
            }else{
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

    internal val mDeviceInfoMD:MutableLiveData<HsDevice> = MutableLiveData()
    fun getDeviceInfoMD(): MutableLiveData<HsDevice> = mDeviceInfoMD

    /**
     * Runs on launchBackground rather than launch, and only when mDeviceId is set.
     */
    fun getIotDeviceInfo(){
        mDeviceId?.let {
            showLoading()
            launchBackground {
                fetchIotDeviceInfo(it)
            }
        }
    }
    private val m4gServicePackageListMD:MutableLiveData<List<CloudServicePackageDetail>> = MutableLiveData()
    fun get4gServicePackageListMD(): MutableLiveData<List<CloudServicePackageDetail>> = m4gServicePackageListMD

    /**
     * The loading flag lets silent refreshes skip the spinner; the dismissLoading call at the end
     * runs after either outcome.
     */
    fun get4gServicePackageList(loading: Boolean) {
        if (loading)
            showLoading()

        launchBackground {
            if (mIccId == null) return@launchBackground

            mIccId?.replace(" ", "")?.let { it ->
                val iccId = StringUtil.getIccId(it.replace(" ", ""))
                val param = getParam(iccId)
                LongSeHttp.getCarCanBuy(param).await().let { result ->
                    if (result.success()) {
                        val packageList: MutableList<CloudServicePackageDetail> = mutableListOf()
                        // A null body leaves the list empty, so a successful response without data
                        // posts an empty list.
                        result.body?.forEach {
                            packageList.add(it.getCloudServicePackageDetail())
                        }

                        m4gServicePackageListMD.postValue(packageList)
                    } else {
                        // Failure also posts an empty list so observers drop old packages, then
                        // the error message is reported.
                        m4gServicePackageListMD.postValue(mutableListOf())
                        mNetErrorMD.postValue(result.message)
                    }
                }
                dismissLoading()
            }
        }

    }

    @get:Bindable
    var hasSim = false
    private val m4gCarInfoMD:MutableLiveData<List<HsDevice4gCarInfo>> = MutableLiveData()
    fun get4gCarInfoMD(): MutableLiveData<List<HsDevice4gCarInfo>> = m4gCarInfoMD

    /**
     * When hasSim is true, mIccId must already be set, because each use below asserts it non-null.
     */
    fun getIotCarInfo(){
        if (!hasSim) return
        launchBackground {
            val nonceStr = StringUtil.getRandom(32)
            val timeStamp = TimeUtil.stampToTime(System.currentTimeMillis(), "yyyyMMddHHmmss")
            // Unlike the map in getParam, this signed map also carries target, which repeats the
            // iccid.
            val dict: Map<String, String> = mapOf(
                "appId" to "<IOT_APP_ID>",
                "iccid" to mIccId!!.replace(" ", ""),
                "nonceStr" to nonceStr,
                "timestamp" to timeStamp,
                "target" to mIccId!!.replace(" ", "")
            )
            val stringA = StringUtil.getIotSignStringA(dict)
            val stringSignTemp = "<IOT_APP_KEY>$stringA<IOT_APP_KEY>"

            // Locale.ROOT keeps the upper-casing independent of the device language.
            val sign = MD5Util.getShaString(stringSignTemp).uppercase(Locale.ROOT)
            val param = Request4gInfoParam(
                appId = "<IOT_APP_ID>",
                timestamp = timeStamp,
                signature = sign,
                nonceStr = nonceStr,
                target = mIccId!!.replace(" ", ""),
                iccid = mIccId!!.replace(" ", "")
            )

            // On failure an empty list is posted; on success the body is posted as returned, which
            // may be null.
            LongSeHttp.getCarInfo(param).await().let {
                if (it.success()) {
                    m4gCarInfoMD.postValue(it.body)
                }else{
                    dismissLoading()
                    m4gCarInfoMD.postValue(mutableListOf())
                }
            }
        }
    }

    /**
     * Builds the signed parameters for the 4G package requests. A 32-character random nonce and a
     * yyyyMMddHHmmss timestamp, for example 20240122143000, go into the map with the app id and
     * the iccid, and the same nonce and timestamp are sent alongside the signature computed from
     * them.
     */
    internal fun getParam(iccid: String): Request4GParam {
        val nonceStr = StringUtil.getRandom(32)
        val timeStamp = TimeUtil.stampToTime(System.currentTimeMillis(), "yyyyMMddHHmmss")
        val dict: Map<String, String> = mapOf(
            "appId" to "<IOT_APP_ID>",
            "iccid" to iccid,
            "nonceStr" to nonceStr,
            "timestamp" to timeStamp
        )
        val stringA = StringUtil.getIotSignStringA(dict)
        // 签名：密钥 + 参数串 + 密钥，取 SHA 后转大写
        val stringSignTemp = "<IOT_APP_KEY>$stringA<IOT_APP_KEY>"

        val sign = MD5Util.getShaString(stringSignTemp).uppercase(Locale.ROOT)
        val param = Request4GParam(
            appId = "<IOT_APP_ID>",
            timestamp = timeStamp,
            sign = sign,
            nonceStr = nonceStr,
            iccid = iccid
        )
        return param
    }

    internal val mWechat4gOrderMD:MutableLiveData<WechatPayOrder> = MutableLiveData(null)
    fun getWechat4gOrderMD(): MutableLiveData<WechatPayOrder> = mWechat4gOrderMD

    /**
     * Runs only when mIccId is set; deviceId is passed through even when it is null.
     */
    fun generate4gWeChatOrder(deviceId: String?, cloudServicePackageId: Int) {
        mIccId?.let { iccId ->
            showLoading()
            launchBackground {
                generate4gWeChatOrder(iccId, deviceId, cloudServicePackageId, this@HsCloudServiceViewModel)
            }

        }

    }


    /**
     * The custom setter notifies the binding, so views bound to the selected package refresh on
     * each assignment.
     */
    @get:Bindable
    var mCurrentSelectedServicePackage: CloudServicePackageDetail? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.mCurrentSelectedServicePackage)
        }

    @get:Bindable
    var isRecharge4g: Boolean = false


    var isRecharge4gFromAdd = false
    var isRecharge4gByNumber: Boolean = false

    var mFinalInputIccid: String? = null

    /**
     * agree and canPlay notify on every set, including when the same value is set again.
     */
    @get:Bindable
    var agree = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.agree)
        }
    @get:Bindable
    var canPlay = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.canPlay)
        }
    @get:Bindable
    var iccid1Input = false

    @get:Bindable
    var iccid2Input = false

    @get:Bindable
    var canNextStep = false

    internal val mCardPackageMD: MutableLiveData<List<HsCommodity4GUse>> = MutableLiveData()
    fun getCarPackageMD(): MutableLiveData<List<HsCommodity4GUse>> = mCardPackageMD

    /**
     * Turns the cached card packages into history rows, skipping statuses 0 and 1, which
     * get4gPendingOrder takes instead, so the two lists split the packages between them. It reads
     * mCardPackageMD.value directly, so if getCardPackage has not delivered yet, the posted list
     * is empty.
     */
    fun get4gHistoryOrder() {
        val packageList: MutableList<HsOrderHistory> = mutableListOf()

        mCardPackageMD.value?.let {
            it.forEach { packageUse ->
                if (packageUse.status == 1 || packageUse.status == 0) {
                    return@forEach
                }

                // Dates are parsed as yyyy-MM-dd HH:mm:ss into milliseconds and divided down to
                // seconds, so 1705904659000 becomes 1705904659, the same scale as the timestamps
                // used in test.
                val activeTime = (TimeUtil.timeToStamp(
                    packageUse.packageActiveTime,
                    "yyyy-MM-dd HH:mm:ss"
                ) / 1000L).toInt()
                val endTime = (TimeUtil.timeToStamp(
                    packageUse.packageEndTime,
                    "yyyy-MM-dd HH:mm:ss"
                ) / 1000L).toInt()
                // The name falls back from the display name to packageName, then to an empty
                // string.
                val packageName = packageUse.getDisplayPackageName() ?: packageUse.packageName ?: ""
                // A missing duration or status defaults to 0, and the true flag is passed for
                // every 4G row.
                val order = HsOrderHistory(
                    packageName,
                    packageUse.getValidityDuration() ?: 0,
                    packageUse.status ?: 0,
                    activeTime,
                    endTime,
                    packageUse.iccidShow,
                    true,
                    packageUse.deviceName,
                    packageUse.settlementMode
                )
                packageList.add(order)
            }
        }
        // Ordering comes from Get4gHistoryOrder, and posting replaces whatever mShownOrderList was
        // showing.
        packageList.sortWith { o1, o2 ->
            Get4gHistoryOrder.compare(o1, o2)
        }
        mShownOrderList.postValue(packageList)

    }


    /**
     * Mirror of get4gHistoryOrder that keeps only statuses 0 and 1 and sorts them with
     * Get4gPendingOrder.
     */
    fun get4gPendingOrder() {
        val packageList: MutableList<HsOrderHistory> = mutableListOf()

        mCardPackageMD.value?.let {
            it.forEach { packageUse ->
                if (packageUse.status == 1 || packageUse.status == 0) {
                    val activeTime = (TimeUtil.timeToStamp(
                        packageUse.packageActiveTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ) / 1000L).toInt()
                    val endTime = (TimeUtil.timeToStamp(
                        packageUse.packageEndTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ) / 1000L).toInt()

                    val packageName = packageUse.getDisplayPackageName() ?: packageUse.packageName ?: ""
                    val order = HsOrderHistory(
                        packageName,
                        packageUse.getValidityDuration() ?: 0,
                        packageUse.status ?: 0,
                        activeTime,
                        endTime,
                        packageUse.iccidShow,
                        true,
                        packageUse.deviceName,
                        packageUse.settlementMode
                    )
                    packageList.add(order)
                }

            }
        }
        packageList.sortWith { o1, o2 ->
            Get4gPendingOrder.compare(o1, o2)
        }
        mShownOrderList.postValue(packageList)

    }

    private val m4gCarList:MutableLiveData<List<String>> = MutableLiveData()
    fun get4gCarListMd(): MutableLiveData<List<String>> = m4gCarList

    /**
     * Failure posts an empty list so the observer always receives a list; no error message is
     * reported here.
     */
    fun getIccIdList() {
        showLoading()
        launchBackground {
            val result = LongSeHttp.getAccountIccList().await()

            if (result.success()) {
                m4gCarList.postValue(result.data)

            } else {
                m4gCarList.postValue(mutableListOf())

            }
        }

    }

    @get:Bindable
    var isLimitedTraffic = false

    @get:Bindable
    var mIccId: String?= null

    /**
     * A null list does nothing; otherwise a fresh result list is created for each call and handed
     * to the helper together with the ids.
     */
    fun getCarPackageBatch(carList: List<String>?) {
        val result = mutableListOf<HsCommodity4GUse>()

        carList?.let {
            launchBackground {
                getCarPackageBatch(it, this@HsCloudServiceViewModel, result)

            }
        }
    }

    /**
     * Returns the device id, not a name, of the first cached 4G device whose extended iccid equals
     * the argument. It returns "--" when no device matches, when the argument is null, or when
     * that device id is null.
     */
    internal fun getDeviceNameByIccId(iccId: String?):String{
        HsDeviceCaches.deviceList.forEach {
            if(it.support4G() && it.device_info_extend!=null){
                if(it.device_info_extend?.iccid!=null && it.device_info_extend?.iccid == iccId ){
                    return it.getDeviceId() ?: "--"
                }
            }
        }
        return "--"
    }

    /**
     * Does nothing when mIccId is null. Otherwise the space-stripped, normalised iccid is signed
     * via getParam, and on failure an empty list replaces any earlier packages before the error is
     * reported.
     */
    fun getCardPackage() {
        launchBackground {
            mIccId?.let { rawIccId ->
                val iccId = StringUtil.getIccId(rawIccId.replace(" ", ""))

                val result = LongSeHttp.getCardPackage(getParam(iccId)).await()

                if (result.success()) {
                    mCardPackageMD.postValue(result.body)
                } else {
                    mCardPackageMD.postValue(mutableListOf())
                    mNetErrorMD.postValue(result.message)
                }
            }

        }
    }
}
