/*
 * Hands out an HsHolderCountDownTimer, or null, to whoever needs one.
 */
package com.xc.sv360.vip.version2.adapter

/**
 * @description 获取计时器
 */
interface HsGetTimerCallback {
    fun getCountDownTimer(): HsHolderCountDownTimer?
}
