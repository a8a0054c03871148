/*
 * Holds the state and background work behind the device-pairing screens. It turns a scanned code
 * into a pairing route, sends Wi-Fi credentials over Bluetooth or the local network, binds devices
 * to the account or to a hub, and polls the server until the device reports bound or online.
 * Screens write their inputs into public fields and bindable properties and observe the
 * MutableLiveData outputs, chiefly mBindResultMD with its HsDeviceBindResult codes.
 * mBoundDeviceDeviceId and pairDeviceRandomCode are shared state: the bind, scan and online checks
 * read the first, and generateRandomCode must produce the second before startCheckDeviceStatus
 * hashes it with the password. Long loops are kept as Job fields so stopPairJob, stopScanJob and
 * onCleared can end them, and native replies arrive through NativeHandler listeners that resume
 * suspended calls.
 */
package com.hs.devicepair.ui.viewmodel

import android.os.Message
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.hs.devicepair.BR
import com.hs.devicepair.R
import com.hs.http.BVHttpResponse
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.EventResult
import com.hs.smart.bean.HsDevicePairQrCodeBean
import com.hs.smart.bean.HsSmartBindableIPC
import com.hs.smart.bean.LocalDevice
import com.hs.smart.bean.LocalDeviceWrapper
import com.hs.smart.bean.common.HsQrCodeContent
import com.hs.smart.bean.common.HsScanResult
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceBindResult
import com.hs.smart.bean.device.HsSimpleDeviceInfo
import com.hs.smart.bean.param.Bind4gDeviceParam
import com.hs.smart.bean.param.BindDeviceParam
import com.hs.smart.bean.param.CheckOnvifResult
import com.hs.smart.bean.param.HsCheckOnvifParam
import com.hs.smart.bean.response.HsChannelBean
import com.hs.smart.bean.response.HsSearchBindableIpCameraListResult
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.MainHandler
import com.hs.smart.util.bluetooth.HsBleDevice
import com.hs.smart.util.bluetooth.HsBluetoothManager
import com.xc.p2pVideo.NativeMediaPlayer
import java.security.SecureRandom
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus

class HsDevicePairingViewModel : BaseViewModel() {

    /**
     * Job of the current BLE name scan; startScanJob replaces it on each start and stopScanJob
     * cancels it.
     */
    private var scanJob: Job? = null


    val mPathCallback: MutableLiveData<String> = MutableLiveData()
    /**
     * Shows the loading indicator for 500 ms before posting path to mPathCallback, so observers
     * move on only after the delay; each call starts its own coroutine, so rapid calls post each
     * path in turn.
     */
    fun getPathDelay(path: String) {
        showLoading()
        launch {
            delay(500)
            dismissLoading()
            mPathCallback.postValue(path)
        }
    }

    /**
     * Hub that the IPC search, ONVIF check and hub-IPC binds act on;
     * searchBindableIpcListFromSmartHub, bindSmartHubIpcLocal and bindSmartHubIpcRemote do nothing
     * while it is null.
     */
    var mSmartHubDeviceId: String? = null
    var mSmartHubAllChannelMD: MutableLiveData<List<HsChannelBean>> = MutableLiveData()

    var mOnvifCheckMD: MutableLiveData<CheckOnvifResult> = MutableLiveData()

    var mPopUpToFragmentId: Int? = null

    val mBackgroundWhite = MutableLiveData<Boolean>()


    val mBackPress = MutableLiveData<Boolean>()



    /**
     * Last info loaded by getSimpleDeviceInfo; its is_bind flag selects which password rule the
     * mDevicePassword setter applies.
     */
    var mSimpleDeviceInfo: HsSimpleDeviceInfo? = null

    var mSmartHubIPCSearchMode = 1

    var mToBindBlueToothDevice = MutableLiveData<Boolean>()
    var mStartScanBlueToothDevice = MutableLiveData<Boolean>()

    /**
     * Receives the raw response of addShareDeviceFromToken and starts as null, so observers must
     * handle both null and a failed response.
     */
    var mAddFromTokenMD = MutableLiveData<BVHttpResponse<String>?>(null)
    /**
     * Default deviceType for getSimpleDeviceInfo; a value of 5 selects request type 2 there, and
     * any other value selects type 1.
     */
    var mDeviceType = -1

    var mErrorCode = ""

    val mSetDeviceNameResult = MutableLiveData<Boolean>()
    val mGuideClick = MutableLiveData<Boolean>()


    val mProgressMD = MutableLiveData<Int>()
    /**
     * Main pairing outcome stream. This class posts 100 after a successful bind, 200 with progress
     * 0 to 99 while waiting, 500 when the progress timer runs out, 700 for a failed local session
     * or an unlisted refusal code, and 300, 400, 600 or 900 from handleBindExceptionResult.
     */
    val mBindResultMD = MutableLiveData<HsDeviceBindResult>()

    var callback: HsBluetoothManager.BluetoothCallback? = null

    var mCheckBluetoothAgain: Boolean? = null

    var mBindFailMsg: String? = null

    /**
     * Name of the BLE peripheral that connectBleAndConfig connects to; set it before that call.
     */
    var bluetoothName: String = ""

    var backFromWifi = false

    var userInputPwd: String = ""

    var userInputSsid: String = ""

    val deviceInfoLiveData : MutableLiveData<HsDevice> = MutableLiveData();

    /**
     * Bindable so two-way layout bindings refresh when code changes it; read when building the BLE
     * payload in connectBleAndConfig and the local payload in sendWifiToDevice.
     */
    var wifiSSID = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.wifiSSID)
        }

    /**
     * Also feeds the hash in startCheckDeviceStatus, so it must still hold the value sent to the
     * device when polling starts.
     */
    var wifiPassWord = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.wifiPassWord)
        }

    /**
     * Each pattern is searched with find(), so one matching character anywhere counts for that
     * class; the symbol class covers only the ten listed characters.
     */
    private val numberPattern = Pattern.compile("\\d")
    private val upperCase = Pattern.compile("[A-Z]")
    private val lowerCase = Pattern.compile("[a-z]")
    private val characterPattern = Pattern.compile("[!@#\$%^&*()]")

    /**
     * Each assignment re-evaluates mDevicePasswordRuleChecked at once, so mSimpleDeviceInfo should
     * be loaded before the user types, or the stricter unbound rule applies.
     */
    var mDevicePassword: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mDevicePassword)
            // Devices already bound only need a non-empty password.
            if (mSimpleDeviceInfo?.is_bind == true) {
                mDevicePasswordRuleChecked = (value?.isNotEmpty() == true)
            } else {
                value.toString().let { thisValue ->
                    var count = 0
                    // Example: "abc123" hits lowercase and digit, count 2, and passes; "abcdef"
                    // hits only lowercase, count 1, and fails; "Ab!" hits three classes.
                    if (numberPattern.matcher(thisValue).find()) ++count
                    if (upperCase.matcher(thisValue).find()) ++count
                    if (lowerCase.matcher(thisValue).find()) ++count
                    if (characterPattern.matcher(thisValue).find()) ++count
                    //makes sure must have 2 rules above.
                    mDevicePasswordRuleChecked = (count >= 2)
                }
            }
        }

    /**
     * Bindable so a layout can enable its confirm control from it; only the mDevicePassword setter
     * writes it in this class.
     */
    var mDevicePasswordRuleChecked = false
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mDevicePasswordRuleChecked)
        }

    /**
     * Channel picked for a hub IPC. setDeviceName treats negative values as no channel and clears
     * this field after a successful rename, and bindSmartHubIpcLocal sends -1 when it is null.
     */
    var mSpecifyChannelNum: Int? = null

    /**
     * Device id shared by most flows: online polling, BLE name matching, bind error mapping and
     * hub-IPC binds read it, while the bind calls and startCheckDeviceStatus write it.
     */
    var mBoundDeviceDeviceId: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mBoundDeviceDeviceId)
        }


    var mSelectFromNearbyHubDevices: HsSmartBindableIPC? = null

    /**
     * Receives the camera list from searchBindableIpcListFromSmartHub, and null when the result or
     * its list is null.
     */
    var mSmartHubBindAbleIpcListMD: MutableLiveData<List<HsSmartBindableIPC>?> = MutableLiveData()
    /**
     * Camera connection values gathered by the screens; they are copied into the parameter of
     * checkOnvifAccount and into the HsSmartBindableIPC built in bindSmartHubIpcLocal.
     */
    var mCamIpAddress: String? = null
    var mCamPort: Int? = null
    var mProtocolType: Int? = null
    var mOnvifAccount: String? = null
    var mOnvifPassword: String? = null
    var mApnSetting = false

    /**
     * Chooses the flag that sendWifiToDevice passes to JniSendWifiInfo: 0 sends 0, and any other
     * value sends 1 and marks a broadcast as started.
     */
    var pairMode = 0
    /**
     * Only the string "1" takes the direct-jump branches in solveScanResult and
     * callbackScanResult; any other value, including null, stores the result in HsDeviceCaches
     * instead.
     */
    var mScanMode: String? = null
    var mDeviceChannel = -1

    var showToolbar = true
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.showToolbar)
        }

    /**
     * Sends the whole scanned text as the token and forwards the response unchanged, using
     * postValue because it runs on the background launcher.
     */
    fun addShareDeviceFromToken(token: String) {
        launchBackground {
            val response = LongSeHttp.addDeviceFromToken(token).await()
            mAddFromTokenMD.postValue(response)
        }
    }

    /**
     * Creates a fresh random code on each call, which also replaces pairDeviceRandomCode, then
     * hands the SSID, password, code and user id to the Bluetooth manager; startCheckDeviceStatus
     * must run after this so it hashes the same code.
     */
    fun connectBleAndConfig() {
        val random = generateRandomCode()
        HsBluetoothManager.getInstance()
            .setWifiBean(HsDevicePairQrCodeBean(wifiSSID, wifiPassWord, random, LoginHandler.getUserId()))
            .setConnectBluetoothName(bluetoothName)
            .clearRetryTimes()
            .connectBluetoothDevice()


    }



    /**
     * Stores the id before looking at the result so handleBindExceptionResult can read it with !!;
     * success posts code 100 at full progress, and a failure without a message maps with an empty
     * text.
     */
    fun startBind4gDevice(deviceId: String) {
        launch {
            val deviceBindRes = LongSeHttp.bind4gDevice(Bind4gDeviceParam(deviceId, 0, deviceId)).await()
            mBoundDeviceDeviceId = deviceId
            if (deviceBindRes.success()) {
                mBindResultMD.postValue(HsDeviceBindResult(100, 100, ""))
            } else {
                handleBindExceptionResult(deviceBindRes.getCode(), deviceBindRes.getMsg() ?: "")
            }
        }
    }

    /**
     * Called for refused bind requests. 2027 and 2142 map to 400 if the device is already in this
     * account's cached list, and to 900 otherwise. 2184 maps to 600, 2141 maps to 300, and every
     * other code maps to 700. It reads mBoundDeviceDeviceId with !!, so that field must be set
     * first.
     */
    internal fun handleBindExceptionResult(responseCode: Int, responseMessage: String) {
        when (responseCode) {
            2027, 2142 -> {
                if (isThisAccountBind(mBoundDeviceDeviceId!!)) {
                    mBindResultMD.postValue(HsDeviceBindResult(400, 100, responseMessage))
                } else {
                    mBindResultMD.postValue(HsDeviceBindResult(900, 100, responseMessage))
                }
            }

            2184 -> {
                mBindResultMD.postValue(HsDeviceBindResult(600, 100, responseMessage))
            }

            2141 -> {
                mBindResultMD.postValue(HsDeviceBindResult(300, 100, responseMessage))
            }

            else -> {
                mBindResultMD.postValue(HsDeviceBindResult(700, 100, responseMessage))
            }
        }
    }

    private var mCheckDeviceOnLineStatusJob: Job? = null
    var mIsDeviceOnLine: String? = null

    /**
     * Waits 5 s before each request, for up to times rounds; posts 1 to mDeviceOnLineStatusMD on
     * the first success with status 1, and 0 once the rounds run out. Example: times 3 gives at
     * most three requests over about 15 s. A times of 0 or less posts 0 at once, and a null device
     * id returns without posting.
     */
    fun checkDeviceOnLineStatus(times: Int) {
        val deviceId = mBoundDeviceDeviceId ?: return
        mCheckDeviceOnLineStatusJob = launch {
            var index = 0
            while (index < times) {
                delay(5000)
                LogUtils.d("checkDeviceOnLineStatus : $index for device id : $deviceId")
                //device status
                val result = LongSeHttp.checkDeviceOnLineStatus(deviceId).await()
                if (result.success() && result.data?.status == 1) {
                    mDeviceOnLineStatusMD.postValue(1)
                    return@launch
                }
                ++index
            }
            mDeviceOnLineStatusMD.postValue(0)
        }
    }


    //获取本地局域网设备列表
    fun queryFirstLocalDevice(callback: ((LocalDevice) -> Unit)) {
        // Loops every 3 s while searchLocalDevice stays true, calling callback on the background
        // coroutine with the first device of the first non-empty list and then clearing the flag.
        // An empty list or a blank reply just waits and tries again; onCleared clears the same
        // flag, which ends the loop.
        searchLocalDevice = true
        launchBackground {
            while (searchLocalDevice) {
                val localDeviceJson = NativeMediaPlayer.JniGetLocalDevices()
                LogUtils.d("搜索局域网设备，结果：$localDeviceJson")
                if (!TextUtils.isEmpty(localDeviceJson)) {
                    val localDeviceWrapper = GsonUtil.jsonToObject(localDeviceJson, LocalDeviceWrapper::class.java)
                    val localDevices = localDeviceWrapper?.devices
                    if (localDevices != null) {
                        for (device in localDevices) {
                            callback.invoke(device)
                            searchLocalDevice = false
                            return@launchBackground

                        }
                    }
                }

                delay(3000)
            }
        }
    }

    /**
     * Job of the progress timer; inBindingProgress reports whether it is non-null.
     */
    private var mPairProgressJob: Job? = null

    /**
     * Job of the bind-status poll started by startCheckDeviceStatus.
     */
    private var mCheckBindJob: Job? = null

    /**
     * Cancels and clears all three pairing jobs together, so a success in the bind poll also stops
     * the progress timer before it can post the 500 timeout.
     */
    fun stopPairJob() {
        mPairProgressJob?.cancel()
        mPairProgressJob = null
        mCheckBindJob?.cancel()
        mCheckBindJob = null
        mCheckDeviceOnLineStatusJob?.cancel()
        mCheckDeviceOnLineStatusJob = null
    }

    /**
     * True from startPairProgress until stopPairJob runs, whether a success, the timeout or the
     * screen triggers it.
     */
    fun inBindingProgress(): Boolean {
        return mPairProgressJob != null

    }

    /**
     * Restarts the timer: posts code 200 with progress 0 to 99 once a second, then after about 100
     * s posts 500 "timeout" and stops every pairing job, including the bind poll.
     */
    fun startPairProgress() {
        mPairProgressJob?.cancel()
        mPairProgressJob = null
        mPairProgressJob = launch {
            var i = 0
            while (i < 100) {
                if (i < 100) {
                    mBindResultMD.postValue(HsDeviceBindResult(200, i, "progress"))
                }
                delay(1000)
                i++
            }
            mBindResultMD.postValue(HsDeviceBindResult(500, 100, "timeout"))
            stopPairJob()
        }
    }


    var mDeviceConfirmCode: Int? = null

    /**
     * Last code from generateRandomCode; the device receives it and startCheckDeviceStatus hashes
     * it, so both must use the same value.
     */
    private var pairDeviceRandomCode: String? = null

    /**
     * Polls the server with the upper-cased MD5 of password plus random code, every 5 s for up to
     * 100 rounds, about 500 s in all. The hash is computed once at start, so a later change of
     * wifiPassWord or a new code is not picked up.
     */
    fun startCheckDeviceStatus() {
        mCheckBindJob?.cancel()
        mCheckBindJob = null
        mCheckBindJob = launch {
            val pswRandomCodeMD5 = MD5Util.getMD5Encoding(wifiPassWord + pairDeviceRandomCode).uppercase(Locale.getDefault())
            var index = 0
            while (index < 100) {
                delay(5000)
                val checkResult = LongSeHttp.checkDeviceBindStatus(pswRandomCodeMD5).await()
                if (checkResult.success()) {
                    // On bind, records the device id returned by the server, tells the home screen
                    // to refresh through EventBus, posts 100 and stops all pairing jobs; break
                    // ends this loop even though this job is the one being cancelled.
                    if (checkResult.data?.bind_status == 1) {
                        mBoundDeviceDeviceId = checkResult.data?.device_id
                        EventBus.getDefault().post(EventResult.getResult("refresh_home", EventResult.RESULT_SUCCESS, ""))
                        mBindResultMD.postValue(
                            HsDeviceBindResult(
                                100,
                                100,
                                "success"
                            )
                        )
                        stopPairJob()
                        break
                    }
                }
                ++index
            }
        }
    }

    fun getMFoundBlueTooth(): MutableLiveData<HsBleDevice> {
        return mFoundBlueTooth
    }



    //搜出是否有指定ble设备
    private val mFoundBlueTooth = MutableLiveData<HsBleDevice>()
    /**
     * Checks the Bluetooth manager's scanned devices once a second for five rounds, matching names
     * that contain mBoundDeviceDeviceId; a null id becomes "", which every name contains. If no
     * round matches, an HsBleDevice built from ("", "BLE", "") is posted so observers learn the
     * rounds ended.
     */
    fun startScanJob() {
        scanJob?.cancel()
        scanJob = null
        scanJob = launch {
            var scanCount = 0
            while (scanCount++ < 5) {
                delay(1000)
                HsBluetoothManager.getInstance().getAllScanDevice()?.forEach {
                    //判断是否是该设备
                    val deviceName = it.getName()
                    if (deviceName.contains(mBoundDeviceDeviceId ?: "")) {
                        // Cancellation takes effect at the next delay, so the closing post below
                        // is skipped once a match has been found.
                        stopScanJob()
                        mFoundBlueTooth.postValue(it)
                    }
                }
            }

            mFoundBlueTooth.postValue(HsBleDevice("", "BLE", ""))
        }
    }

    fun stopScanJob() {
        scanJob?.cancel()
    }

    /**
     * Same name match as startScanJob, but done once and without waiting over the devices the
     * manager already holds; returns the first match or null.
     */
    fun findBleDeviceFromCache(): HsBleDevice? {
        HsBluetoothManager.getInstance().getAllScanDevice()?.forEach {
            //判断是否是该设备
            val deviceName = it.getName()
            if (deviceName.contains(mBoundDeviceDeviceId ?: "")) {
                return it
            }
        }
        return null
    }

    /**
     * Gets 1 when checkDeviceOnLineStatus saw the device online and 0 when its rounds ran out.
     */
    var mDeviceOnLineStatusMD = MutableLiveData<Int>()

    /**
     * Stop flag shared by queryFirstLocalDevice and queryLocalDevice; both set it to true on
     * start, and onCleared sets it to false.
     */
    private var searchLocalDevice = true

    /**
     * Collects the matching devices of one query; queryLocalDevice clears it on every call,
     * including retries.
     */
    private val mLocalDeviceSet = HashSet<LocalDevice>()

    /**
     * One listener of each kind is kept; making a new one first removes the previous one from
     * NativeHandler, so its replies no longer reach an older continuation.
     */
    private var mCreateDeviceSessionListener: NativeHandler.NativeMsgListener? = null
    internal var mMsgListener: NativeHandler.NativeMsgListener? = null

    /**
     * Type 5 devices are queried with type 2 and all others with type 1. A successful response
     * without data shows the retry text through mNetErrorShowInDialogMD, a failed one posts its
     * message to mNetErrorMD, and otherwise the info is stored and posted.
     */
    fun getSimpleDeviceInfo(deviceId: String, deviceType: Int = mDeviceType) {
        launch {
            showLoading()
            val response = LongSeHttp.getDeviceSimpleInfo(if (deviceType == 5) 2 else 1, deviceId).await()
            dismissLoading()
            if (response.success()) {
                if (response.getData() == null) {
                    mNetErrorShowInDialogMD.postValue(BaseApplication.getInstance().getString(R.string.hs_device_connect_failed_retry_tips))
                } else {
                    mSimpleDeviceInfo = response.getData()
                    mSimpleDeviceInfoMD.postValue(response.getData())
                }
            } else {
                mNetErrorMD.postValue(response.getMsg())
            }
        }
    }

    /**
     * nextInt(16777215) returns 0 to 16777214, all below 0x1000000, and toHexString always yields
     * 8 lowercase digits, so dropping the first two leaves exactly 6. Example: 255 becomes
     * "000000ff" and then "0000ff". Each call replaces pairDeviceRandomCode.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun generateRandomCode(): String {
        val code = SecureRandom().nextInt(16777215).toHexString().substring(2)
        pairDeviceRandomCode = code
        LogUtils.d("生成随机数：$code")
        return pairDeviceRandomCode!!
    }

    /**
     * Suspends until the native layer sends a "session_status" reply as message 0x1E93, then
     * resumes true for response code 0 and false otherwise. The listener is added before the
     * request goes out so an early reply is not lost; other message types keep it waiting, and
     * there is no timeout here.
     */
    suspend fun createDeviceSession(localDevice: LocalDevice): Boolean = suspendCancellableCoroutine { continuation ->
        if (mCreateDeviceSessionListener != null) {
            NativeHandler.getInstance().removeHandleMsgListener(mCreateDeviceSessionListener)
        }
        mCreateDeviceSessionListener = object : NativeHandler.NativeMsgListener {
            override fun onHandleMsg(msg: Message) {
                if (msg.what == 0x1E93) {
                    if (msg.obj != null) {
                        if (msg.obj is JniResponseBean) {
                            LogUtils.d("Receive NativeHandler msg -> ${msg.obj}")
                            (msg.obj as JniResponseBean?)?.let {
                                when (it.type) {
                                    "session_status" -> {
                                        if (it.responseCode == 0) {
                                            LogUtils.d("创建会话成功")
                                            NativeHandler.getInstance().removeHandleMsgListener(mCreateDeviceSessionListener)
                                            continuation.resume(true)
                                        } else {
                                            LogUtils.d("创建会话失败")
                                            continuation.resume(false)
                                            NativeHandler.getInstance().removeHandleMsgListener(mCreateDeviceSessionListener)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        NativeHandler.getInstance().addHandleMsgListener(mCreateDeviceSessionListener)
        // The first argument is the device's own id, while device_id inside the JSON body is the
        // local ip:port pair, sent with empty credentials.
        NativeMediaPlayer.JniSendLocalJsonReqToPlatformV2(
            localDevice.device_id,
            "{\"dev_local_ip\":\"${localDevice.dev_local_ip}\"," +
                    "\"dev_local_port\":${localDevice.dev_local_port}," +
                    "\"device_id\":\"${localDevice.dev_local_ip}:${localDevice.dev_local_port}\"," +
                    "\"dev_username\":\"\",\"dev_passwd\":\"\", \"cmd\":\"cmd_play_live_video\",\"channels\":[0],\"stream_type\":[1], \"smart_play\":1, \"pwd_encrypt\":0}"
        )
    }


    /**
     * 是否已开始广播配网信息
     */
    private var hasStartWlanBroadcast = false


    /**
     * 开始配网
     */
    suspend fun sendWifiToDevice(localDevice: LocalDevice): Boolean = suspendCancellableCoroutine { continuation ->
        launchBackground {
            // Runs in its own background coroutine and resumes the outer continuation from there.
            // SSID and password are read once here, and a new random code is made before the
            // session, so startCheckDeviceStatus must hash the code that goes out with the Wi-Fi
            // details.
            val wifiName = wifiSSID
            val password = wifiPassWord
            generateRandomCode()
            LogUtils.d("创建会话")
            val sessionRes = createDeviceSession(localDevice)
            if (sessionRes) {
                LogUtils.d("发送WiFi")
                //发送wifi配置和随机码给localdevice
                //如果需要启动wlan广播
                val wifiV2 = if (pairMode == 0) {
                    // Mode 0 sends flag 0 and leaves the broadcast unmarked; any other mode sends
                    // 1 and sets hasStartWlanBroadcast so stopWlanBroadcast will stop it later.
                    hasStartWlanBroadcast = false
                    0
                } else {
                    hasStartWlanBroadcast = true
                    1
                }
                //输出发送信息
                LogUtils.d("NativeMediaPlayer.JniSendWifiInfo($wifiName, ${wifiBSSID ?: ""}, ******, $pairDeviceRandomCode, \"${localDevice.dev_local_ip}:${localDevice.dev_local_port}\", ${LoginHandler.getUserId()}, $wifiV2)\n")
                if (mMsgListener != null) {
                    NativeHandler.getInstance().removeHandleMsgListener(mMsgListener)
                }
                mMsgListener = object : NativeHandler.NativeMsgListener {
                    override fun onHandleMsg(msg: Message) {
                        if (msg.what == 0x1E93) {
                            if (msg.obj != null) {
                                if (msg.obj is JniResponseBean) {
                                    LogUtils.d("Receive NativeHandler msg -> ${msg.obj}")
                                    (msg.obj as JniResponseBean?)?.let {
                                        when (it.type) {
                                            "send_status" -> {
                                                // Only "send_status" replies end the wait; code 0
                                                // resumes true and any other code resumes false.
                                                if (it.responseCode == 0) {
                                                    NativeHandler.getInstance().removeHandleMsgListener(mMsgListener)
                                                    continuation.resume(true)
                                                } else {
                                                    continuation.resume(false)
                                                    NativeHandler.getInstance().removeHandleMsgListener(mMsgListener)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                NativeHandler.getInstance().addHandleMsgListener(mMsgListener)
                // Sent only after the listener is registered, so the reply is observed; the device
                // is addressed by its local ip:port.
                NativeMediaPlayer.JniSendWifiInfo(
                    wifiName,
                    wifiBSSID ?: "",
                    password,
                    pairDeviceRandomCode,
                    "${localDevice.dev_local_ip}:${localDevice.dev_local_port}", LoginHandler.getUserId(), wifiV2
                )
            } else {
                // A failed session posts 700 with progress 0 so the screen leaves its waiting
                // state, then resumes false.
                mBindResultMD.postValue(HsDeviceBindResult(700, 0, "", null))
                continuation.resume(false)
            }
        }
    }


    /**
     * 查询局域网设备
     */
    fun queryLocalDevice(loop: Boolean, vararg deviceModel: String) {
        // Device types are upper-cased before the contains check, so callers must pass the models
        // in upper case to get matches.
        LogUtils.d("开始查询局域网设备，设备类型：${deviceModel.contentToString()}")
        searchLocalDevice = true
        mLocalDeviceSet.clear()
        launchBackground {
            val localDeviceJson = NativeMediaPlayer.JniGetLocalDevices()
            dismissLoading()
            if (!TextUtils.isEmpty(localDeviceJson)) {
                val localDeviceWrapper = GsonUtil.jsonToObject(localDeviceJson, LocalDeviceWrapper::class.java)
                val localDevices = localDeviceWrapper?.devices
                if (localDevices != null) {
                    for (device in localDevices) {
                        LogUtils.d("搜索到局域网设备：${device}")
                        if (deviceModel.contains(device.DEVICE_TYPE.uppercase(Locale.getDefault()))) {
                            mLocalDeviceSet.add(device)
                        }
                    }
                    // Posts a copy of the set, which is empty when no device has a wanted type,
                    // and cancels the coroutine; a reply whose devices list is null posts nothing
                    // and does not retry.
                    mLocalDeviceMD.postValue(mLocalDeviceSet.toMutableList())
                    cancel()
                }
            } else if (searchLocalDevice && loop) {
                delay(3000)
                queryLocalDevice(true, *deviceModel)
            }
        }
    }

    /**
     * 停止无线广播
     */
    fun stopWlanBroadcast() {
        // Calls the native stop only when sendWifiToDevice marked a broadcast, so a second call
        // does nothing until the next broadcast starts.
        if (hasStartWlanBroadcast) {
            LogUtils.d("停止广播配网信息")
            NativeMediaPlayer.JniStopBroadcastWifiInfo()
            hasStartWlanBroadcast = false
        }
    }

    private var wifiBSSID: String? = null

    /**
     * Ends the queryFirstLocalDevice and queryLocalDevice loops and detaches the Wi-Fi reply
     * listener from NativeHandler.
     */
    override fun onCleared() {
        super.onCleared()
        searchLocalDevice = false
        mMsgListener?.let {
            NativeHandler.getInstance().removeHandleMsgListener(it)
        }
    }

    /**
     * 设置设备名称
     * @param deviceId 设备ID
     * @param channel 设备通道
     * @param deviceName 设备名称
     */
    fun setDeviceName(deviceId: String, channel: Int?, deviceName: String) {
        // An explicit channel of 0 or more wins, then mSpecifyChannelNum if it is 0 or more, else
        // null. Example: channel -1 and mSpecifyChannelNum 2 give 2; channel null and
        // mSpecifyChannelNum -1 give null.
        var subChannel = if (channel != null && channel > -1) {
            channel
        } else {
            if (mSpecifyChannelNum != null) {
                if (mSpecifyChannelNum!! > -1) mSpecifyChannelNum else  null
            } else null
        }
        launch {
            showLoading()
            val response = LongSeHttp.setDeviceName(deviceId, subChannel, deviceName).await()
            dismissLoading()
            when (response.success()) {
                true -> {
                    // A successful rename uses up the chosen channel, so the next call needs it
                    // set again.
                    mSpecifyChannelNum = null
                    // Renames the cached copy so lists update without a reload. Without a channel
                    // it matches a hub or device by id; with a channel it matches the hub's IPC by
                    // both id and channel. return@forEach only moves on to the next cached device.
                    HsDeviceCaches.deviceList.forEach {
                        //HUB设备
                        if (it.isHub()) {
                            if (subChannel == null) {
                                if (deviceId == it.getDeviceId()) {
                                    it.setDeviceName(deviceName)
                                    return@forEach
                                }
                            } else {
                                //IPC
                                for (i in 0 until it.getIPCList().size) {
                                    if (deviceId == it.getIPCList()[i].getDeviceId() && subChannel == it.getIPCList()[i].channel) {
                                        it.getIPCList()[i].setDeviceName(deviceName)
                                        return@forEach
                                    }
                                }
                                return@forEach
                            }
                        } else {
                            //非HUB设备
                            if (deviceId == it.getDeviceId()) {
                                it.setDeviceName(deviceName)
                                return@forEach
                            }
                        }
                    }
                    mSetDeviceNameResult.postValue(true)
                }
                else -> {
                    // A failure posts only the error, so mSetDeviceNameResult is never set to
                    // false.
                    mNetErrorMD.postValue(response.getMsg())
                    return@launch
                }
            }
        }
    }

    /**
     * Starts as null.
     */
    var mBindDeviceByIdResponse = MutableLiveData<Boolean>(null)

    fun bindDeviceByDeviceId(deviceId: String) {
        // Only the first two arguments are set, 0 and the id; the other five are null.
        val bindDeviceParam = BindDeviceParam(
            0,
            deviceId,
            null,
            null,
            null,
            null,
            null
        )
        launch {
            // Set before the request, as handleBindExceptionResult() reads it.
            mBoundDeviceDeviceId = deviceId
            BindDeviceByIdRequest(bindDeviceParam, this@HsDevicePairingViewModel).run()
        }
    }

    /**
     * Counts the retries of scanLocalDevice; nothing in this class resets it, so a caller must
     * reset it to allow a new round of retries.
     */
    var scanLoopCount = 0
    /**
     * Scan outcome that getSimpleDevice builds and callbackScanResult hands on; the starting
     * values are device type 1, pair mode 0 and code 1200.
     */
    private var mScanCodeContent = ""
    private var mScanDeviceType = 1
    private var mScanPairMode = 0
    private var mScanCode = 1200


    fun bindSmartHub(bindType: Int, deviceName: String?) {
        // Returns before showing the loading indicator when no device id is set.
        val deviceId = mBoundDeviceDeviceId ?: return
        showLoading()
        launch {
            BindSmartHubRequest(deviceName, deviceId, bindType, this@HsDevicePairingViewModel).run()
        }
    }

    fun searchBindableIpcListFromSmartHub() {
        if (mSmartHubDeviceId == null) {
            return
        }
        showLoading(false)
        // Passes -1 as the channel; on failure a null error falls back to the network-error text.
        HsDeviceRequest.getInstance()?.searchBindableIpCamera(mSmartHubDeviceId!!, -1, object : HsDeviceSettingCallback<HsSearchBindableIpCameraListResult> {
            override fun onSuccess(result: HsSearchBindableIpCameraListResult?) {
                mSmartHubBindAbleIpcListMD.postValue(result?.cameraList)
                dismissLoading()
            }

            override fun onFailed(error: String?) {
                mNetErrorMD.postValue(error ?: BaseApplication.getInstance().getString(R.string.hs_network_error))
                dismissLoading()
            }

        })
    }

    fun bindSmartHubIpcLocal() {
        launch {
            if (mSmartHubDeviceId == null) {
                return@launch
            }
            if (mBoundDeviceDeviceId == null) {
                return@launch
            }
            // The IPC object carries the camera's address, port, protocol and ONVIF account, and a
            // null channel is sent as -1 both in the object and in the call.
            val smartBindableIPC = HsSmartBindableIPC()
            smartBindableIPC.setDeviceId(mBoundDeviceDeviceId!!)
            smartBindableIPC.setChannelId(mSpecifyChannelNum ?: -1)
            smartBindableIPC.setCamIpAddress(mCamIpAddress)
            smartBindableIPC.setCamPort(mCamPort)
            smartBindableIPC.setChannelProtocolType(mProtocolType)
            smartBindableIPC.setAccount(mOnvifAccount)
            smartBindableIPC.setPassword(mOnvifPassword)
            HsDeviceRequest.getInstance()?.bindIpCameraToSmartHub(mSmartHubDeviceId ?: "", mSpecifyChannelNum ?: -1, smartBindableIPC, BindSmartHubIpcLocalCallback(this@HsDevicePairingViewModel))
        }
    }

    fun bindSmartHubIpcRemote() {
        launch {
            if (mSmartHubDeviceId == null) {
                return@launch
            }
            if (mBoundDeviceDeviceId == null) {
                return@launch
            }
            showLoading()
            val idList = mutableListOf<String>()
            idList.add(mBoundDeviceDeviceId!!)
            // Binds the one device id to the hub through the server; success posts 100 like the
            // other bind paths, and failure posts the server message.
            val addResult = LongSeHttp.bindSmartHubIpcRemote(mSmartHubDeviceId!!, idList).await()
            dismissLoading()
            if (addResult.success()) {
                mBindResultMD.postValue(HsDeviceBindResult(100, 100, "", null))
            } else {
                mNetErrorMD.postValue(addResult.getMsg())
            }
        }
    }




    /**
     * Output of queryLocalDevice; setMLocalDeviceMD swaps the whole LiveData, so observers of the
     * old instance stop receiving results.
     */
    private var mLocalDeviceMD = MutableLiveData<List<LocalDevice>>()
    fun getMLocalDeviceMD(): MutableLiveData<List<LocalDevice>> {
        return mLocalDeviceMD
    }

    fun setMLocalDeviceMD(mLocalDeviceMD: MutableLiveData<List<LocalDevice>>) {
        this.mLocalDeviceMD = mLocalDeviceMD
    }

    private fun getTestDeviceInfo(): HsSimpleDeviceInfo {
        val info = HsSimpleDeviceInfo()
        info.device_user_id = ""
        info.is_bind = false
        info.bind_type = 1
        info.device_id = "5801064821241"
        info.device_name = "DEBUG_NAME"
        info.device_owner = ""
        info.master_status = 0
        info.device_model = "IPC_0"
        info.product_model = "DW2-A"
        info.activate_status = 0
        info.device_picture = null
        info.is_support_bluetooth = 0
        info.is_set_local_pwd = 0
        info.device_module_type = ""
        return info
    }

    /** 校验ONVIF账号 */
    fun checkOnvifAccount() {
        launchBackground {
            showLoading()
            // Sends the camera address, port and ONVIF account for the hub in mSmartHubDeviceId,
            // with channel -1 and an empty third field; a success with a null result posts
            // nothing.
            val param = HsCheckOnvifParam(mCamIpAddress, mCamPort, "", mOnvifAccount, mOnvifPassword)
            HsDeviceRequest.getInstance()?.checkOnvif(mSmartHubDeviceId, -1, param, object : HsDeviceSettingCallback<CheckOnvifResult> {
                override fun onSuccess(result: CheckOnvifResult?) {
                    dismissLoading()
                    result?.let { mOnvifCheckMD.postValue(it) }
                }

                override fun onFailed(error: String?) {
                    dismissLoading()
                    mNetErrorMD.postValue(error ?: BaseApplication.getInstance().getString(R.string.hs_network_error))
                }
            })
        }
    }

    fun getSmartHubAllChannels(hubId: String?) {
        // A null hub id returns without sending any request.
        if (hubId == null) {
            return
        }
        showLoading()
        launch {
            GetSmartHubAllChannelsRequest(hubId, this@HsDevicePairingViewModel).run()
        }
        dismissLoading()
    }

    fun getMOnScanFinish(): MutableLiveData<Boolean> {
        return mOnScanFinish
    }

    /**
     * Linear search of the cached list by top-level device id only; IPCs inside a hub's list are
     * not checked.
     */
    fun isThisAccountBind(deviceId: String): Boolean {
        HsDeviceCaches.deviceList.forEach {
            if (it.getDeviceId() == deviceId) {
                return true
            }
        }
        return false
    }

    /**
     * Also true for an empty string, since all() over no indices is true; solveScanResult
     * additionally needs length 13, so "" never reaches the device path.
     */
    private fun allAreNumeric(code: String): Boolean = code.indices.all { code[it].isDigit() }

    /**
     * 扫码操作
     */
    fun solveScanResult(qrCodeContent: String) {
        // Stored first so later steps have the text; getSimpleDevice may replace it with the
        // device id from the server.
        mScanCodeContent = qrCodeContent
        //解析扫码结果
        var qrCodeBean: HsQrCodeContent? = null
        // Any parse failure is swallowed and leaves qrCodeBean null, so plain text falls through
        // to the other checks.
        try {
            qrCodeBean = GsonUtil.jsonToObject(qrCodeContent, HsQrCodeContent::class.java)
        } catch (e: Exception) {
        }
        //一、网页授权
        if (qrCodeBean != null && qrCodeBean.action == "webAuthLogin" && mScanMode == "1") {
            // expire_at is in seconds, like currentTime; a missing value counts as 0 and is
            // therefore always past. Example: expire_at 100 with now at 200 opens with 1500, and a
            // future time opens with 1600.
            val expire_at = qrCodeBean.expire_at ?: 0L
            val currentTime = System.currentTimeMillis() / 1000
            if (currentTime > expire_at) {
                //已过期
                ActivityJumpUtil.startAuthorizedLoginActivity(1500, qrCodeBean.qr_token, expire_at.toString(), qrCodeBean.host)
            } else {
                //未过期
                ActivityJumpUtil.startAuthorizedLoginActivity(1600, qrCodeBean.qr_token, expire_at.toString(), qrCodeBean.host)
            }
            mOnScanFinish.postValue(true)
        } else if (qrCodeContent.contains("BV_SHARE")) {
            //二、分享设备token
            addShareDeviceFromToken(qrCodeContent)
        } else if (allAreNumeric(qrCodeContent) && qrCodeContent.length == 13) {
            // Exactly 13 digits are treated as a device id and looked up. The share branch above
            // posts no scan-finish; its result arrives on mAddFromTokenMD instead.
            getSimpleDevice(qrCodeContent)
        } else {
            // Anything else gets code 800, opened directly in scan mode "1" or stored for the
            // calling screen to read.
            if (mScanMode == "1") {
                ActivityJumpUtil.startAuthorizedLoginActivity(800, qrCodeContent, null, null)
            } else {
                HsDeviceCaches.scanResultCode = HsDeviceBindResult(800, 0, "", null)
            }
            mOnScanFinish.postValue(true)
        }
    }

    private fun getSimpleDevice(deviceId: String) {
        launch {
            showLoading()
            // Missing data is replaced with an empty HsSimpleDeviceInfo, which is still cached and
            // used, and its id becomes the scan content.
            val simpleDevice = LongSeHttp.getDeviceSimpleInfo(1, deviceId).await()
            dismissLoading()
            if (simpleDevice.success()) {
                val simpleDeviceInfo = simpleDevice.getData() ?: HsSimpleDeviceInfo()
                HsDeviceCaches.scanSimpleDeviceInfo = simpleDeviceInfo
                mScanCodeContent = simpleDeviceInfo.device_id ?: ""

                if (simpleDeviceInfo.isHub()) {
                    mScanDeviceType = 4
                    // The owner decides the code: the logged-in user gives 400, any other
                    // non-empty owner gives 900, and null or empty gives 1200. For hubs only this
                    // code and device type 4 are set.
                    mScanCode = when (simpleDeviceInfo.device_user_id) {
                        LoginHandler.getUserId() -> {
                            //该hub被自己绑定
                            400
                        }
                        else -> {
                            if (simpleDeviceInfo.device_user_id != null && simpleDeviceInfo.device_user_id!!.isNotEmpty()) {
                                //该HUB被他人绑定
                                900
                            } else {
                                //该hub未绑定
                                1200
                            }
                        }
                    }
                    callbackScanResult()
                } else {
                    mScanCode = when (simpleDeviceInfo.device_user_id) {
                        LoginHandler.getUserId() -> {
                            //该IPC被自己绑定
                            400
                        }
                        else -> {
                            if (simpleDeviceInfo.device_user_id != null && simpleDeviceInfo.device_user_id!!.isNotEmpty()) {
                                //该IPC被他人绑定
                                900
                            } else {
                                //该IPC未绑定
                                1200
                            }
                        }
                    }
                    // Without an ability value (null or 0) the route comes from the device's own
                    // flags, checked in order: unknown gives type -2, mode -2 and code 1400,
                    // overriding the owner code; 4G gives type 2 and mode 0; online gives type 3
                    // and mode -1; anything else gives type 1 and mode 0.
                    if (simpleDeviceInfo.add_method_ability == null || simpleDeviceInfo.add_method_ability == 0) {
                        //1、没有AddMethodAbility字段
                        if (simpleDeviceInfo.unknownDevice()) {
                            //1.1、未知设备
                            mScanDeviceType = -2
                            mScanPairMode = -2
                            mScanCode = 1400
                        } else if (simpleDeviceInfo.is4G()) {
                            //1.2、4G设备
                            mScanDeviceType = 2
                            mScanPairMode = 0
                            mIsDeviceOnLine = if (simpleDeviceInfo.isOnLine()) "1" else "0"
                        } else if (simpleDeviceInfo.isOnLine()) {
                            //1.3、在线的设备
                            mScanDeviceType = 3
                            mScanPairMode = -1
                        } else {
                            //1.4、默认WiFi配网
                            mScanDeviceType = 1
                            mScanPairMode = 0
                        }
                    } else {
                        //2、设备有AddMethodAbility字段
                        when {
                            // With an ability value the first matching branch wins, so a device
                            // with both Wi-Fi and wired takes the wired route (type 3, mode -1)
                            // only while online. Example: a Wi-Fi-only device gives type 1, mode 0
                            // whatever its online state.
                            simpleDeviceInfo.supportWifi() && simpleDeviceInfo.supportWired() -> {
                                //2.1、设备既支持有线，又支持无线
                                if (simpleDeviceInfo.isOnLine()) {
                                    //2.1.1、设备在线，走有线配网教程
                                    mScanDeviceType = 3
                                    mScanPairMode = -1
                                } else {
                                    //2.1.2、设备不在线，走无线配网教程
                                    mScanDeviceType = 1
                                    mScanPairMode = 0
                                }
                            }
                            simpleDeviceInfo.supportWifi() -> {
                                //2.2、设备仅支持无线，走无线配网教程
                                mScanDeviceType = 1
                                mScanPairMode = 0
                            }
                            simpleDeviceInfo.supportWired() -> {
                                //2.3、设备仅支持有线，走有线配网教程
                                mScanDeviceType = 3
                                mScanPairMode = -1
                            }
                            // 4G is considered only when neither Wi-Fi nor wired is supported;
                            // mIsDeviceOnLine is written only on the 4G branches, as "1" or "0".
                            simpleDeviceInfo.support4G() -> {
                                //2.4、设备仅支持4G
                                mScanDeviceType = 2
                                mIsDeviceOnLine = if (simpleDeviceInfo.isOnLine()) "1" else "0"
                                mScanPairMode = 0
                            }
                            else -> {
                                //2.5 暂不知道支持哪种网络，走默认的结果码页面
                                mScanDeviceType = -2
                                mScanPairMode = -2
                                mScanCode = 1400
                            }
                        }
                    }
                    callbackScanResult()
                }
            } else {
                // A failed lookup posts the error only; no route is built and no scan-finish is
                // posted.
                mNetErrorMD.postValue(simpleDevice.getMsg())
            }
        }
    }

    private fun callbackScanResult() {
        LogUtils.d("扫码内容 = $mScanCodeContent,$mScanDeviceType,$mScanPairMode,$mScanCode,$mScanMode")
        // Scan mode "1" posts finish and opens the pairing route with -1 as the channel and the
        // code as text. Otherwise the result goes into HsDeviceCaches.scanResultCode before finish
        // is posted, so an observer reacting to finish already sees it.
        if (mScanMode == "1") {
            //1.扫一扫
            mOnScanFinish.postValue(true)
            //跳转到配网分发页面
            ActivityJumpUtil.startPairDeviceActivity(
                null,
                mScanCodeContent,
                -1,
                mScanDeviceType,
                mScanPairMode,
                mScanCode.toString(),
                mIsDeviceOnLine
            )
        } else {
            //2.其他方式
            HsDeviceCaches.scanResultCode = (
                HsDeviceBindResult(
                    mScanCode,
                    0,
                    "",
                    HsScanResult(
                        0, mScanCodeContent, mScanDeviceType, mScanPairMode, "", mIsDeviceOnLine
                    )
                )
            )
            mOnScanFinish.postValue(true)
        }
    }

    /**
     * Allows scanLocalDevice to retry; stopScan clears it, which stops further retries but not a
     * query that is already running.
     */
    private var mScanLoop = false
    private val mOnScanFinish = MutableLiveData<Boolean>()

    fun stopScan() {
        this.mScanLoop = false
        LogUtils.d("STOP SCAN LOCAL DEVICE TASK")
    }

    fun scanLocalDevice(loop: Boolean) {
        // Runs one native query: a non-blank reply is handled once and ends the job, and a blank
        // one waits 3 s and retries while mScanLoop is set.
        this.mScanLoop = loop
        LogUtils.d("START SCAN LOCAL DEVICE TASK")
        launchBackground {
            val localDeviceJson = NativeMediaPlayer.JniGetLocalDevices()
            LogUtils.d("SEARCH LOCAL AREA NETWORK DEVICES JSON：$localDeviceJson")
            if (!TextUtils.isEmpty(localDeviceJson)) {
                val localDeviceWrapper = GsonUtil.jsonToObject(localDeviceJson, LocalDeviceWrapper::class.java)
                // A reply without a devices list returns here with no retry.
                val localDevices = localDeviceWrapper?.devices ?: return@launchBackground
                delay(800)
                for (device in localDevices) {
                    LogUtils.d("SEARCH FOR LOCAL AREA NETWORK DEVICES：${device}")
                    // DevBindSta is compared as text, as a boolean and as a number, so any of
                    // these forms marks the device as already bound and skips it.
                    if (device.DevBindSta == "true" || device.DevBindSta == "1" || device.DevBindSta == true || device.DevBindSta == 1) {
                        continue
                    }
                    //转换为大写
                    val deviceType = device.DEVICE_TYPE.uppercase(Locale.getDefault())
                    // A type containing HUB after upper-casing is reported as a hub and everything
                    // else as an IPC; the callbacks are posted to the main thread because this
                    // loop runs in the background.
                    if (deviceType.contains("HUB")) {
                        MainHandler.getInstance().post {
                            callback?.onScanFind(HsBleDevice(device.device_id, "HUB", "TYPE_HUB"))
                        }
                    } else {
                        MainHandler.getInstance().post {
                            callback?.onScanFind(HsBleDevice(device.device_id, "other", "TYPE_IPC"))
                        }
                    }
                }

                cancel()
                return@launchBackground
            }
            delay(3000)
            if (mScanLoop) {
                // Each retry raises scanLoopCount and passes whether it is still under 5, which
                // also becomes mScanLoop; from 0 this allows at most six queries in all, the last
                // with looping off.
                scanLocalDevice(++scanLoopCount < 5)
            }
        }
    }

    /**
     * Starts as null; getSimpleDeviceInfo posts here only when the response carries data.
     */
    var mSimpleDeviceInfoMD = MutableLiveData<HsSimpleDeviceInfo>(null)
}
