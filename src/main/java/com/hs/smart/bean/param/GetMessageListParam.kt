/*
 * Holds paging values, device id and begin time; type and channels default to null.
 */
package com.hs.smart.bean.param

data class GetMessageListParam(
    val page_count: Int,
    val page: Int,
    val type: Int? = null,
    val device_id: String?,
    val begin_time: Int,
    val channels: MutableList<Int>? = null
)
