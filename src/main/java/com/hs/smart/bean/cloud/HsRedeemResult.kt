/*
 * Carries a redemption outcome: success flag, error text, optional order id.
 */
package com.hs.smart.bean.cloud

class HsRedeemResult(
    val success: Boolean,
    val error: String,
    val orderId: Int?
)
