/*
 * Drives a repeating login test against the native video platform: a button starts a loop that
 * logs in, optionally plays the first cached device's live stream, then exits the platform and
 * logs in again. Login is asynchronous, so loginBvPlatform only starts the SDK, and the outcome
 * arrives later through onHandleMsg, which registers as a NativeHandler listener. On a successful
 * login, onHandleMsg either starts live playback or exits and relogs directly, depending on
 * mTestLive. The shared flag mTestAutoLogin decides whether each success starts another round, and
 * mTestSDKLoginJob holds the coroutine that the stop button and onDestroy cancel.
 */
package com.xc.sv360.app.test

import android.os.Message
import com.fenlenia.lsapp.bitdogbro.databinding.FragmentTestSdkBinding
import com.fenlenia.lsplat.HsPlayerControl
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.mellaza.longsevideo.player.HsPlayerManager
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.base.BaseViewModel
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.interfaces.ILongSeLiveCallback
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.xc.p2pVideo.NativeMediaPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestSDKFragment : BaseMVVMFragment<BaseViewModel, FragmentTestSdkBinding>(), NativeHandler.NativeMsgListener {
    /**
     * Checked by onHandleMsg on each successful login; while it is false, a success message ends
     * the loop instead of launching the next round.
     */
    var mTestAutoLogin = false
    var mTestSDKLoginJob: Job? = null

    var startLiveJob: Job? = null
    /**
     * When true, each round plays a stream until it reports ON_READY before relogging; when false,
     * each round exits and relogs straight away.
     */
    var mTestLive = true
    override fun getLayoutId() = com.xc.sv360.R.layout.fragment_test_sdk
    override fun initView() {
        mViewBinding?.apply {
            start.setOnClickListener {
                mTestSDKLoginJob = launch {
                    mTestAutoLogin = true
                    autoTest()
                }
            }
            // Clearing the flag first means a login result that arrives after the cancel no longer
            // starts a new round.
            stop.setOnClickListener {
                mTestAutoLogin = false
                mTestSDKLoginJob?.cancel()
                mTestSDKLoginJob = null

            }
            testWithoutLive.setOnClickListener {
                mTestSDKLoginJob = launch {
                    mTestLive = false
                    mTestAutoLogin = true
                    autoTest()
                }
            }
        }
    }

    /**
     * Handles only message 7827 carrying a JniResponseBean of type "login". Codes 200..205 are
     * logged as failures, and percent 100 with code 0 counts as success. For any other code above
     * 100 a failure is logged. Anything else, such as percent 50 with code 0, is ignored as
     * progress.
     */
    override fun onHandleMsg(msg: Message) {
        if (msg.what == 7827 && msg.obj != null && msg.obj is JniResponseBean) {
            LogUtils.d("Receive NativeHandler msg -> ${msg.obj}")
            (msg.obj as JniResponseBean)?.run {
                if ("login" == type) {
                    if (responseCode in 200..205) {
                        LogUtils.d("--BV登录失败-- code:${responseCode}")
                    } else if (percent == 100 && responseCode == 0) {
                        LogUtils.d("==BV登录成功--cancellableContinuation.resume(true)")
                        if (mTestAutoLogin) {
                            // Each successful login starts one round here, so the loop continues
                            // only through fresh login messages.
                            startLiveJob = launch {
                                if (mTestLive) {
                                    startLive()
                                } else {
                                    LogUtils.d("退出平台 PlatformManager.getInstance().exitPlatform()=======")
                                    PlatformManager.getInstance().exitPlatform()
                                    delay(1000)
                                    // Exits, waits one second, then logs in again, so the next
                                    // success message repeats this branch.
                                    loginBvPlatform(LoginHandler.getBVPlatformLoginCertificate())
                                }
                            }
                        }
                    } else {
                        if (responseCode > 100) {
                            LogUtils.d("--BV登录失败-- responseCode:${responseCode}")
                        }
                    }
                }
            }
        }
    }
private suspend fun startLive(){
    LogUtils.d("startLive()")
    // Returns without starting playback when the cached device list is empty.
    val device = HsDeviceCaches.deviceList.firstOrNull() ?: return
    // A null player skips both the setup and the startLive call below.
    val player = HsPlayerManager.getPlayer(device, 1, true)
    player?.apply {
        setPlayViewContainer(mViewBinding?.mainPlayView)
        setHsDatasource(device)
        setLongSeLiveCallback(object : ILongSeLiveCallback {
            override fun onVoiceStatusChange(enable: Boolean) {
                LogUtils.d("onVoiceStatusChange($enable: Boolean)")
            }

            override fun onIntercomStart() {
                LogUtils.d("onIntercomStart( )")
            }

            override fun onIntercomClose() {
                LogUtils.d("onIntercomClose( )")
            }

            override fun onError(playError: Int, ctrlError: Int) {
                LogUtils.d("onError(playError: $playError, ctrlError: $ctrlError) ")
            }

            override fun onPlayStateChange(playState: LongSePlayState) {
                LogUtils.d("onPlayStateChange(playState: $playState)")
                if (playState == LongSePlayState.ON_READY) {
                    LogUtils.d("播放成功=======")
                    // Reuses mTestSDKLoginJob so the stop button or onDestroy can cancel this
                    // teardown-and-relog sequence during its delays.
                    mTestSDKLoginJob = launch {
                        delay(1000)
                        LogUtils.d("停止播放=======")
                        stopLive()
                        // Stops playback and releases the live player before exiting the platform,
                        // so the next round gets a new player from HsPlayerManager.
                        HsPlayerManager.releaseLivePlayer()
                        LogUtils.d("退出平台 PlatformManager.getInstance().exitPlatform()=======")
                        PlatformManager.getInstance().exitPlatform()
                        delay(1000)
                        loginBvPlatform(LoginHandler.getBVPlatformLoginCertificate())
                    }
                }
            }

        })
    }
    player?.startLive()
}

    // Logs in when not logged in; otherwise exits the platform and tries again
    suspend fun autoTest() {
        mTestAutoLogin = true
        // Each pass exits, waits one second, and checks isLogin again. Recursion continues until
        // the platform reports logged out, and only then is a login started.
        if (!PlatformManager.getInstance().isLogin) {
            LogUtils.d("未登录 =》 loginBvPlatform(LoginHandler.getBVPlatformLoginCertificate())")
            loginBvPlatform(LoginHandler.getBVPlatformLoginCertificate())
        } else {
            LogUtils.d("已登录 =》 PlatformManager.getInstance().exitPlatform()")
            PlatformManager.getInstance().exitPlatform()
            delay(1000)
            autoTest()
        }
    }

    private fun sdkLogin() {
        mTestSDKLoginJob = launch {
            loginBvPlatform(LoginHandler.getBVPlatformLoginCertificate())
        }
    }

    /**
     * Returns as soon as the SDK is initialised, without waiting for the login to finish. The
     * result reaches onHandleMsg, which is why the listener is added here. userId is passed to the
     * SDK as the device name.
     */
    suspend fun loginBvPlatform(userId: String) {
        LogUtils.d("--开始登录BV:userName:${userId}--")
        NativeHandler.getInstance().addHandleMsgListener(this)
        HsPlayerControl.getInstance().setDeviceName(userId)
        HsPlayerControl.getInstance().init(BaseApplication.getInstance())
        NativeMediaPlayer.isCanShowLog = 0
        NativeMediaPlayer.JniEnableDebugLog(1)
    }

    /**
     * Removing the listener stops native login messages from reaching this fragment after it is
     * destroyed, and cancelling the job stops any pending relog.
     */
    override fun onDestroy() {
        super.onDestroy()
        NativeHandler.getInstance().removeHandleMsgListener(this)
        mTestSDKLoginJob?.cancel()
        mTestSDKLoginJob = null
    }
}
