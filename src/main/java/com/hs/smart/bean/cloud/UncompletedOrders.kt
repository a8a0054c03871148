/*
 * Pairs two nullable order references; either, both or neither may be present.
 */
package com.hs.smart.bean.cloud

class UncompletedOrders(val pending_pay_order:PendingPayment?, val paying_order:PaymentInProgress?)
