/*
 * Drives a smart hub screen: it waits for or performs login to the native video platform, and
 * sends delete, pin-to-top and child-list requests for the hub's child cameras. The two login
 * functions wrap polling or native callbacks in suspendCancellableCoroutine, so callers suspend
 * until a Boolean arrives. The network functions run in launch and report through LiveData: a
 * deleted child's id, a refreshed child list stored on mDevice, or an error message in
 * mNetErrorMD. A successful pin chains into requestSingleDeviceInfo, which rewrites mDevice's
 * child list and marks each child with the hub id that delete and pin later read.
 */
package com.hs.main.home.smarthub

import android.os.Message
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.fenlenia.lsplat.HsPlayerControl
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.hs.http.LongSeHttp
import com.hs.main.R
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.p2pVideo.NativeMediaPlayer
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class HsSmartHubViewModel : BaseViewModel() {

    var mDeviceId: String? = null

    var mDevice: HsDevice? = null

    var mEditMode: Boolean = false

    /**
     * Receives the deleted child's device id, not the hub id, so an observer can drop that single
     * entry.
     */
    var mDeleteChannelResultMD = MutableLiveData<String?>(null)    //返回 deviceId

    /**
     * Set to true by requestSingleDeviceInfo whenever a non-null child list arrives, not only
     * after pinning.
     */
    val mPinDeviceResult = MutableLiveData<Boolean?>(null)


    /**
     * 等待主hab登录
     */
    suspend fun waitLoginResult(): Boolean = suspendCancellableCoroutine { cont ->
        launchBackgroundSuspend {
            // The loop runs while checkNum goes from 30 down to 0, so isLogin is checked 31 times
            // with a one-second pause after each miss, roughly 31 seconds before giving up.
            var checkNum = 30  //最多等待30秒
            while (checkNum >= 0) {
                if (PlatformManager.getInstance().isLogin) {
                    LogUtils.d("PlatformManager.getInstance().isLogin:" + PlatformManager.getInstance().isLogin + " checkNum:" + checkNum)
                    cont.resume(true)
                    return@launchBackgroundSuspend
                }
                checkNum--
                delay(1000)
            }
            // Reached only when no check saw isLogin, so the continuation is resumed once on
            // either path.
            cont.resume(false)
        }
    }


    /**
     * 登录BV 平台
     */
    suspend fun loginBvPlatform(userId: String): Boolean = suspendCancellableCoroutine { cont ->
        launchBackgroundSuspend {
            LogUtils.d("--开始登录BV:userName:$userId--")
            var login_failure_count = 6  //登录等待倒计时（秒）
            // The listener is registered before init is called, so a login response arriving
            // during init is not missed.
            val nativeMsgListener: NativeHandler.NativeMsgListener = object : NativeHandler.NativeMsgListener {
                override fun onHandleMsg(msg: Message) {
                    // Only messages with this what value that carry a JniResponseBean are handled;
                    // all others are ignored.
                    if (msg.what == 7827 && msg.obj != null && msg.obj is JniResponseBean) {
                        LogUtils.d("Receive NativeHandler msg -> " + msg.obj)

                        val responseBean = msg.obj as JniResponseBean?
                        if (responseBean != null) {
                            when (responseBean.getType()) {
                                "login" -> {
                                    val percent = responseBean.getPercent()
                                    // Codes 200 to 205 are skipped. Success needs percent 100 with
                                    // code 0, failure needs a code above 100, and codes 1 to 100
                                    // just keep waiting.
                                    if (!(200 <= responseBean.getResponseCode() && responseBean.getResponseCode() < 206)) {
                                        if (percent == 100 && responseBean.getResponseCode() == 0) {
                                            // The countdown below can resume first, and resuming
                                            // an already resumed continuation throws, hence the
                                            // isCompleted check.
                                            if (!cont.isCompleted) {
                                                LogUtils.d("==BV登录成功--cancellableContinuation.resume(true)")
                                                cont.resume(true)
                                            } else {
                                                LogUtils.d("==协程已完结")
                                            }
                                            // Removed from inside the callback so later login
                                            // messages cannot reach the finished continuation.
                                            NativeHandler.getInstance().removeHandleMsgListener(this)
                                        } else {
                                            if (responseBean.getResponseCode() > 100) {
                                                LogUtils.d("--BV登录失败--")
                                                if (!cont.isCompleted) cont.resume(false)
                                                NativeHandler.getInstance().removeHandleMsgListener(this)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            NativeHandler.getInstance().addHandleMsgListener(nativeMsgListener)


            HsPlayerControl.getInstance().setDeviceName(userId)
            HsPlayerControl.getInstance().init(BaseApplication.getInstance())
        NativeMediaPlayer.isCanShowLog = 0
        NativeMediaPlayer.JniEnableDebugLog(1)


            // Example: with 6, timeout goes 5, 4, 3, 2, 1 on the first five ticks, one second
            // apart, and reaches 0 on the sixth, about five seconds in, where false is returned.
            var timeout = login_failure_count
            repeat(login_failure_count) {
                timeout--
                if (!cont.isCompleted) {
                    if (timeout <= 0) {
                        LogUtils.d("==倒计时结束，结束协程:resume false")
                        cont.resume(false)
                        NativeHandler.getInstance().removeHandleMsgListener(nativeMsgListener)
                    } else {
                        LogUtils.d("==倒计时 $timeout")
                    }
                } else {
                    // Once the callback has resumed, each remaining tick only removes the listener
                    // again until the six ticks end.
                    LogUtils.d("==协程已完结:$timeout")
                    NativeHandler.getInstance().removeHandleMsgListener(nativeMsgListener)
                }
                delay(1000)
            }
        }
    }


    /**
     * 删除父hub 子设备
     */
    fun deleteSmartHubIpc(ipc: HsDevice) {
        // A child without a channel cannot be addressed in the delete request, so the user is told
        // and nothing is sent.
        if (ipc.channel == null) {
            ToastUtils.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.hs_common_device_param_exception), Toast.LENGTH_SHORT)
            return
        }
        val hostDeviceId = ipc.mHostDeviceId
        val deviceId = ipc.getDeviceId()
        // Missing ids end the call silently, without a toast.
        if (hostDeviceId == null || deviceId == null) {
            return
        }
        showLoading()
        launch {

            val ipcDeviceInfoResponse = LongSeHttp.deleteDevice(hostDeviceId, listOf(ipc.channel ?: -1))
            val response = ipcDeviceInfoResponse.await()
            // Loading is dismissed before the result is checked, so it closes on both success and
            // failure.
            dismissLoading()
            if (response.success()) {
                mDeleteChannelResultMD.postValue(deviceId)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }


    /**
     * 设备置顶
     */
    fun devicePinToTop(hsDevice: HsDevice) {
        val deviceId = hsDevice.getDeviceId()
        if (deviceId != null) {
            showLoading()
            launch {
                val pinDeviceRequest = LongSeHttp.pinDeviceToTop(deviceId, hsDevice.channel)
                val response = pinDeviceRequest.await()
                // On success the loading indicator stays up, and requestSingleDeviceInfo shows and
                // dismisses it again while reloading the hub's children.
                if (response.success()) {
                        val hostDeviceId = hsDevice.mHostDeviceId
                        if (hostDeviceId != null) {
                            requestSingleDeviceInfo(hostDeviceId)
                            HsDeviceCaches.increaseVersion()
                        }
                } else {
                    // Only the failure branch dismisses loading here.
                    dismissLoading()
                }
            }
        }
    }

    /**
     * 获取Hub下的子设备列表
     */
    fun requestSingleDeviceInfo(smartHubDeviceId: String) {
        showLoading()
        launch {
            val deviceInfoResponse = LongSeHttp.getHubIpcList(listOf(smartHubDeviceId))
            val response = deviceInfoResponse.await()
            dismissLoading()
            if (response.success()) {
                // An empty or null data list clears the hub's children; a non-empty list uses only
                // its first entry.
                if ((response.data?.size ?: 0) > 0) {
                    response.data?.let {
                        val first = it.first()
                        // A null first entry or a null channel_list leaves the stored list
                        // unchanged and posts nothing.
                        first?.let {
                            val hubIpcs = it.channel_list
                            hubIpcs?.run {
                                // Each child gets the hub id so deleteSmartHubIpc and
                                // devicePinToTop can later read mHostDeviceId.
                                forEach { h ->
                                    h.setHostDeviceId(smartHubDeviceId)
                                }
                                // Replaces mDevice's whole child list with a mutable copy. If
                                // mDevice is null nothing is stored, but the result is still
                                // posted.
                                mDevice?.setIPCList(hubIpcs.toMutableList())
                                mPinDeviceResult.postValue(true)
                            }
                        }
                    }
                } else {
                    mDevice?.run {
                        setIPCList(arrayListOf())
                    }
                }
            }
        }
    }
}
