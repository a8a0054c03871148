/*
 * Counts the view model's verification-code countdown down once per second, for at most 60 ticks.
 * It clamps the value at zero and cancels the countdown job when it runs out.
 */
package com.hs.main.setting

import com.hs.smart.log.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.startCountTask(model: HsUserInfoViewModel) {
    repeat(60) {
        LogUtils.d("requestingVerifyCodeCountDown:${model.requestingVerifyCodeCountDown}")
        model.requestingVerifyCodeCountDown--
        delay(1_000)
        // Checked after the delay. Starting from 3, the third tick reaches 0 and cancels
        // mCountDownJob. A value already at 0 drops to -1 and is reset to 0.
        if (model.requestingVerifyCodeCountDown <= 0) {
            model.requestingVerifyCodeCountDown = 0
            model.mCountDownJob?.cancelAndJoin()
        }
    }
}
