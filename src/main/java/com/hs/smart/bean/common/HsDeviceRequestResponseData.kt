/*
 * Pairs a non-null integer code with a response payload of the caller's type.
 */
package com.hs.smart.bean.common

data class HsDeviceRequestResponseData<RESPONSE>(
    val code: Int,
    val response: RESPONSE
)
