/*
 * Carries a page number and a page size, both required integers.
 */
package com.hs.smart.bean.param

data class GetShareDeviceMessageParam(
    val page: Int,
    val size: Int
)
