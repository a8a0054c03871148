/*
 * Wraps the order-history entries returned in a single response.
 */
package com.hs.smart.bean.response

data class HsOrderHistoryList(val list:List<HsOrderHistory>)
