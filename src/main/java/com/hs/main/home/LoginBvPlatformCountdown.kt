/*
 * Logs in to the player platform under a user ID and races that login against a six-tick countdown
 * over one shared continuation. loginBvPlatformTask wraps the countdown as a coroutine block for
 * the view model to launch. A LoginBvPlatformListener built on the same continuation is registered
 * first. The countdown resumes false only if the continuation is still incomplete at its last
 * tick.
 */
package com.hs.main.home

import com.fenlenia.lsplat.HsPlayerControl
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.hs.smart.base.BaseApplication
import com.hs.smart.log.LogUtils
import com.xc.p2pVideo.NativeMediaPlayer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The work MainActivityViewModel.loginBvPlatform launches.
 */
fun loginBvPlatformTask(userId: String, cancellableContinuation: CancellableContinuation<Boolean>): suspend CoroutineScope.() -> Unit =
    { loginBvPlatformCountdown(userId, cancellableContinuation) }

suspend fun loginBvPlatformCountdown(userId: String, cancellableContinuation: CancellableContinuation<Boolean>) {
    LogUtils.d("--开始登录BV:userName:${userId}--")
    val listener = LoginBvPlatformListener(cancellableContinuation)
    // Registered before the player is initialised and removed by the countdown, on timeout or once
    // the continuation is found complete.
    NativeHandler.getInstance().addHandleMsgListener(listener)
    HsPlayerControl.getInstance().deviceName = userId
    HsPlayerControl.getInstance().init(BaseApplication.getInstance())
    NativeMediaPlayer.isCanShowLog = 0
    NativeMediaPlayer.JniEnableDebugLog(1)
    val countDown = 6
    val remNum = countDown
    repeat(countDown) {
        // Remaining seconds after this tick: 5, 4, ..., 0
        val time = remNum - (it + 1)
        // Checked on every tick because resuming a continuation that was already resumed throws
        // IllegalStateException.
        if(!cancellableContinuation.isCompleted) {
            // With ticks one second apart, the sixth tick (index 5) computes time 0, so the
            // timeout fires about five seconds after start.
            if(time <= 0) {
                // 倒计时结束也没有成功链接上，直接结束协程
                LogUtils.d("==倒计时结束，结束协程:resume false")
                cancellableContinuation.resume(false)
                NativeHandler.getInstance().removeHandleMsgListener(listener)
            } else {
                LogUtils.d("==倒计时 $time")
            }
        } else {
            // After completion the loop keeps running, so this removal repeats on each remaining
            // tick until all six have passed.
            LogUtils.d("==协程已完结:${time}")
            NativeHandler.getInstance().removeHandleMsgListener(listener)
        }
        // The delay also runs after the final tick, so the coroutine ends about six seconds after
        // it starts.
        delay(1000)
    }
}
