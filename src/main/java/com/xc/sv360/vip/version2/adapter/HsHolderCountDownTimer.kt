/*
 * Drives many countdowns from one repeating tick. startCountDown runs a CountDownTimer that, each
 * second, passes every registered listener's remaining value to callDayHourMinuteSecond, which
 * formats it or reports the finish. Starting and cancelling both clear the listener list, so
 * listeners must register after startCountDown.
 */
package com.xc.sv360.vip.version2.adapter

import android.os.CountDownTimer

import java.util.LinkedList

/**
 * @description 倒计时计时器
 */
class HsHolderCountDownTimer {
    private var callbackListenerList: LinkedList<HsCountDownListener>? = null
    private var countDownTimer: CountDownTimer? = null
    fun startCountDown() {
        if (countDownTimer != null) {
            cancelTimer()
        }
        // A length of Long.MAX_VALUE with a 1000 ms interval keeps the timer ticking until
        // cancelTimer; onFinish is left empty.
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                callbackListenerList?.let { list ->
                    val iterator = list.iterator() ?: return@let
                    while (iterator.hasNext()) {
                        val listener = iterator.next()
                        // A listener at zero or below is dropped here and still gets
                        // onCountDownFinish once on this tick.
                        if (listener.getMillisRemaining() <= 0L) {
                            iterator.remove()
                        }
                        callDayHourMinuteSecond(
                            listener.getMillisRemaining(),
                            listener = listener,
                            canRemoveListener = false
                        )
                    }
                }
            }

            override fun onFinish() {
            }
        }
        countDownTimer?.start()
    }

    /**
     * 倒计时取消计时器
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        // Because the list is cleared and nulled, earlier listeners must register again after the
        // next start.
        callbackListenerList?.clear()
        countDownTimer = null
        callbackListenerList = null
    }

    /**
     * 倒计时注册
     */
    fun register(countDownListener: HsCountDownListener) {
        if (callbackListenerList == null) {
            callbackListenerList = LinkedList()
        }
        // Adding the same listener twice keeps both entries, so it is called twice on each tick.
        callbackListenerList?.add(countDownListener)
    }

    /**
     * 反注册
     */
    fun unregister(countDownListener: HsCountDownListener) {
        callbackListenerList?.remove(countDownListener)
    }

    /**
     * 显示倒计时
     *
     * @param time 剩余时间
     * @param countDownListener 回调
     */
    fun showCountDownTimer(time: Long, countDownListener: HsCountDownListener) {
        // Shows a value at once without waiting for a tick; a value at or below zero also
        // unregisters the listener before onCountDownFinish.
        callDayHourMinuteSecond(
            time, countDownListener, canRemoveListener = true
        )
    }

    /**
     * 按 60 拆分剩余时间并回调
     *
     * @param millisUntilFinished 剩余时间
     * @param listener 回调
     */
    private fun callDayHourMinuteSecond(
        millisUntilFinished: Long,
        listener: HsCountDownListener,
        canRemoveListener: Boolean
    ) {
        // Splits the value by 60 and pads each part to two digits, so 125 gives "02" and "05".
        val minute = millisUntilFinished / 60
        val second = millisUntilFinished % 60
        val minuteStr = minute.let { if (it < 10) "0$minute" else minute.toString() }
        val secondStr =
            second.let { if (it < 10) "0$second" else second.toString() }
        if (millisUntilFinished <= 0L) {
            if (canRemoveListener) callbackListenerList?.remove(listener)
            listener.onCountDownFinish()
        } else {
            listener.onCountDownTick(minuteStr, secondStr)
        }
    }
}
