/*
 * Logs a user into the BV player platform and returns the outcome as a suspending Boolean. A
 * NativeHandler listener is registered first. Then, if the SDK is already initialised, the user
 * name is switched and the call returns at once. Otherwise the SDK is initialised, and either a
 * login message or a countdown settles the result. The listener and the countdown resume the same
 * continuation, so they check isCompleted before resuming, and every path that settles the result
 * removes the listener.
 */
package com.hs.main.launcher

import android.os.Message
import com.fenlenia.lsplat.HsPlayerControl
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.log.LogUtils
import com.xc.p2pVideo.NativeMediaPlayer
import java.net.HttpURLConnection
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class HsLauncherViewModel : BaseViewModel() {

    /**
     * Suspends the caller until the work inside launchBackgroundSuspend resumes the continuation:
     * true on the initialised path or on a finished login message, false on a failed login message
     * or when the countdown runs out.
     */
    suspend fun loginBvPlatform(userId: String) : Boolean =
        suspendCancellableCoroutine { cancellableContinuation ->
            launchBackgroundSuspend {
                // Set only when the SDK had no application context, which makes the countdown
                // below run.
                var isNullApplicationContext = false
                LogUtils.d("--开始登录BV:userName:$userId--")      //BV登录
                val msgListener = object : NativeHandler.NativeMsgListener {
                    override fun onHandleMsg(msg: Message) {
                        when (msg.what) {
                            // Only what 7827 carrying a JniResponseBean of type login is handled;
                            // every other message is ignored.
                            7827 -> {
                                if (msg.obj != null && msg.obj is JniResponseBean) {
                                    LogUtils.d("Receive NativeHandler msg -> " + msg.obj)
                                    val bean = msg.obj as JniResponseBean
                                    if ("login" == bean.type) {
                                        val percent = bean.percent
                                        val responseCode = bean.responseCode
                                        // Codes from 200 up to but not including 206 are skipped
                                        // entirely, so 204 is ignored while 0, 50 or 401 go on to
                                        // the checks below.
                                        if (HttpURLConnection.HTTP_OK > responseCode || responseCode >= HttpURLConnection.HTTP_PARTIAL) {
                                            // Success needs percent 100 and code 0, and the
                                            // listener then unregisters itself so later login
                                            // messages cannot resume the continuation again.
                                            if (percent == 100 && bean.responseCode == 0) {
                                                if (!cancellableContinuation.isCompleted) {
                                                    LogUtils.d("==BV登录成功--cancellableContinuation.resume(true)")
                                                    cancellableContinuation.resume(true)
                                                } else {
                                                    LogUtils.d("==协程已完结")
                                                }
                                                NativeHandler.getInstance()
                                                    .removeHandleMsgListener(this)
                                            } else {
                                                // Codes 1 to 100 without success keep waiting; codes
                                                // above 100, such as 150 or 401, resume false.
                                                if (bean.responseCode > 100) {
                                                    LogUtils.d("--BV登录失败--")
                                                    if (!cancellableContinuation.isCompleted) cancellableContinuation.resume(false)
                                                    NativeHandler.getInstance()
                                                        .removeHandleMsgListener(this)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Registered before init or the user change, so a login message that arrives
                // during init still reaches the listener.
                NativeHandler.getInstance().addHandleMsgListener(msgListener)
                HsPlayerControl.getInstance().setDeviceName(userId)

                //登录BV
                if (HsPlayerControl.getInstance().applicationContext != null) {
                    LogUtils.d("Platform SDK已初始化，NativeMediaPlayer.JniChangeLoginUserName($userId)")
                    NativeMediaPlayer.JniChangeLoginUserName(userId)
                    cancellableContinuation.resume(true)
                    NativeHandler.getInstance().removeHandleMsgListener(msgListener)
                } else {
                    isNullApplicationContext = true
                    // The result now comes from the listener or from the countdown below.
                    HsPlayerControl.getInstance().init(BaseApplication.getInstance())
                    NativeMediaPlayer.isCanShowLog = 0
                    NativeMediaPlayer.JniEnableDebugLog(1)
                }
                if (isNullApplicationContext) {
                    //SDK初始化后，等待6秒
                    var countDown = 6
                    // countDown drops before each check, so the first five passes log 5, 4, 3, 2,
                    // 1 one second apart, and the sixth sees 0 and resumes false about five
                    // seconds after init.
                    for (i in 0 until 6) {
                        countDown--
                        if (!cancellableContinuation.isCompleted) {
                            if (countDown <= 0) {
                                LogUtils.d("==倒计时结束，结束协程:resume false")
                                cancellableContinuation.resume(false)
                                NativeHandler.getInstance().removeHandleMsgListener(msgListener)
                            } else {
                                LogUtils.d("==倒计时 $countDown")
                            }
                        } else {
                            // Once the listener has resumed, the loop only removes the listener
                            // and keeps running until its last pass.
                            LogUtils.d("==协程已完结:$countDown")
                            NativeHandler.getInstance().removeHandleMsgListener(msgListener)
                        }
                        delay(1000L)
                    }
                }
            }
        }
}
