/*
 * Carries an order's payment state: any pending and in-progress orders, plus active package lists.
 */
package com.hs.smart.bean.cloud

import androidx.annotation.Keep

@Keep
class HsCloudOrderStatusInfo(
    val pending_pay_order: PendingPayOrder?,
    val paying_order: PayingOrder,
    val basic_subscribe_active_packages: List<Int>?,
    val premium_subscription_active_packages: List<String>?,
) {
}
