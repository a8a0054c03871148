/*
 * Generic envelope pairing a code and message with a payload of type T, all of them nullable.
 */
package com.hs.smart.bean.response.nvr

data class NVRHttpSDKParamData<T>(
    val code: Int?,
    val msg: String?,
    val data: T?,
)
