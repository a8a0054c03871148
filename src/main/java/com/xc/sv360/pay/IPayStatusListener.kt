/*
 * Receives each payment status together with its channel and order ID.
 */
package com.xc.sv360.pay

interface IPayStatusListener {
    fun onPayStatusChange(status: HsPayStatus, payType: EPayType, orderId: String)
}
