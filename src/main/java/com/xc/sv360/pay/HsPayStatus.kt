/*
 * Status values passed to IPayStatusListener; HsWechatPay never reports PAY_START.
 */
package com.xc.sv360.pay

enum class HsPayStatus {
    PAY_START,
    PAY_FAILED,
    PAY_SUCCESS,
    PAY_CANCEL,
}
