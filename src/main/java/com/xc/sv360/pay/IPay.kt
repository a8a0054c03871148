/*
 * Payment contract: check support, set a listener, start with order JSON, then destroy.
 */
package com.xc.sv360.pay

interface IPay {
    fun setPayResultListener(listener: IPayStatusListener)

    fun startPay(paramJson: String)

    fun destroy()

    fun checkSupport(): Boolean
}
