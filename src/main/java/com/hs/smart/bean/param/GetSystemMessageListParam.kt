/*
 * Holds page_count and page as required integers, with no defaults.
 */
package com.hs.smart.bean.param

data class GetSystemMessageListParam(
    val page_count: Int,
    val page: Int
)
