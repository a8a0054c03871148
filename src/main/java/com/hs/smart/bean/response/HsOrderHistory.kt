/*
 * Describes one purchased package order, and its status code sorts it into history or pending.
 */
package com.hs.smart.bean.response

/**
 * @property package_name 套餐名
 * @property service_cycle 购买月份
 */
data class HsOrderHistory(
    val package_name: String,
    val service_cycle: Int,
    val status: Int,
    val start_time: Int,
    val end_time: Int,
    val iccId: String?,
    val is4g: Boolean = false,
    val deviceName: String? = null,
    val settlementMode: Int? = null
) {

    /**
     * Status 5 or 6 counts as history, and any other value does not.
     */
    fun isHistory(): Boolean = status == 6 || status == 5

    /**
     * Only status 3 is pending, so no order is both pending and history.
     */
    fun isPending(): Boolean = status == 3

}
