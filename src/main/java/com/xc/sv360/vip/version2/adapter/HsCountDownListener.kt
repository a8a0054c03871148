/*
 * Declares a one-second refresh gap and the callbacks a countdown needs.
 */
package com.xc.sv360.vip.version2.adapter

const val REFRESH_GAP = 1000L

/**
 * 倒计时回调
 */
interface HsCountDownListener {
    //剩余时间（单位毫秒）
    fun getMillisRemaining(): Long

    //倒计时变化
    fun onCountDownTick(minute: String, second: String)

    //结束
    fun onCountDownFinish()
}
