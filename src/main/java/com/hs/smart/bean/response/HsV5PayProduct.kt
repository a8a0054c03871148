/*
 * Holds one payment product's names, currency, weekly time window, amount limits, logo and mode,
 * all non-null.
 */
package com.hs.smart.bean.response

class HsV5PayProduct(
    val productType: String,
    val productName: String,
    val description: String,
    val currency: String,
    val dayOfWeek: String,
    val startTme: String,
    val endTime: String,
    val minAmount: String,
    val maxAmount: String,
    val logo: String,
    val productMode: String,
    val supportCashierMode: Int
)
