/*
 * Holds a required iot_id and an optional status that defaults to null.
 */
package com.hs.smart.bean.param

data class GetOrderHistoryParam(
    val iot_id: String,
    val status: Int? = null
)
