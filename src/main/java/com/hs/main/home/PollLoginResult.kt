/*
 * Polls the platform login state about once a second and resumes the given continuation with true
 * as soon as login is seen, or with false once the checks run out.
 */
package com.hs.main.home

import com.fenlenia.lsplat.btv.player.PlatformManager
import com.hs.smart.log.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

/**
 * The work MainActivityViewModel.waitLoginResult launches.
 */
fun waitLoginResultTask(cancellableContinuation: CancellableContinuation<Boolean>): suspend CoroutineScope.() -> Unit =
    { pollLoginResult(cancellableContinuation) }

private suspend fun pollLoginResult(cancellableContinuation: CancellableContinuation<Boolean>) {
    // Counts 30 down to 0 inclusive, so up to 31 checks, each failed one followed by a one-second
    // delay; false comes after about 31 seconds.
    var checkNum = 30
    while (checkNum >= 0) {
        if (PlatformManager.getInstance().isLogin) {
            LogUtils.d("PlatformManager.getInstance().isLogin:" + PlatformManager.getInstance().isLogin + " checkNum:" + checkNum)
            cancellableContinuation.resume(true)
            return
        }
        checkNum--
        delay(1000)
    }
    cancellableContinuation.resume(false)
}
