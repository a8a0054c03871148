/*
 * Builds a coroutine body that logs in to the BV platform for userId and completes the given
 * continuation with the result. A message listener is registered first. If the SDK already has an
 * application context, the user name is switched through JNI and true is returned at once.
 * Otherwise the SDK is initialised and a countdown loop runs, and the listener's result or the
 * loop's false at zero completes the continuation.
 */
package com.hs.account

import com.fenlenia.lsplat.HsPlayerControl
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.hs.smart.base.BaseApplication
import com.hs.smart.log.LogUtils
import com.xc.p2pVideo.NativeMediaPlayer
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 登录 BV 平台，带 5 秒超时，超时后返回 false
 */
internal fun loginBvPlatformWork(userId: String, cancellableContinuation: CancellableContinuation<Boolean>): suspend CoroutineScope.() -> Unit = work@{
    LogUtils.d ("--开始登录BV:userName:$userId--")
    val msgListener = Ref.ObjectRef<NativeHandler.NativeMsgListener>()
    // The listener gets the ObjectRef itself so it can unregister its own instance, and element is
    // set before registration.
    msgListener.element = HsAccountViewModelLoginBvPlatformListener(cancellableContinuation, msgListener)
    NativeHandler.getInstance().addHandleMsgListener(msgListener.element)
    HsPlayerControl.getInstance().setDeviceName(userId)
    if (HsPlayerControl.getInstance().applicationContext != null) {
        //Platform SDK已经初始化
        LogUtils.d ("Platform SDK已初始化，NativeMediaPlayer.JniChangeLoginUserName($userId)")
        NativeMediaPlayer.JniChangeLoginUserName(userId)
        if (!cancellableContinuation.isCompleted) {
            cancellableContinuation.resume(true)
            NativeHandler.getInstance().removeHandleMsgListener(msgListener.element)
        }
        return@work
    }
    HsPlayerControl.getInstance().init(BaseApplication.getInstance())
    NativeMediaPlayer.isCanShowLog = 0
    NativeMediaPlayer.JniEnableDebugLog(1) // 开启JNI 日志
    // 倒计时
    val countDownSeconds = 6
    val ref = Ref.IntRef()
    ref.element = countDownSeconds
    val num = countDownSeconds
    // Starting from 6, the counter goes 5, 4, 3, 2, 1 with a 1 s delay after each, and reaches 0
    // on the sixth pass about 5 s in. The loop then sleeps one more second.
    for (i in 0 until num) {
        ref.element--
        if (!cancellableContinuation.isCompleted) {
            if (ref.element <= 0) {
                // 超时，返回 false
                LogUtils.d ("==倒计时结束，结束协程:resume false")
                if (!cancellableContinuation.isCompleted) {
                    cancellableContinuation.resume(false)
                    NativeHandler.getInstance().removeHandleMsgListener(msgListener.element)
                }
            } else {
                LogUtils.d ("==倒计时 ${ref.element}")
            }
        } else {
            LogUtils.d ("==协程已完结:${ref.element}")
            // Once the listener has completed the continuation, later passes only log and remove
            // the listener again, and the loop still runs to its end.
            NativeHandler.getInstance().removeHandleMsgListener(msgListener.element)
        }
        delay(1000)
    }
}
