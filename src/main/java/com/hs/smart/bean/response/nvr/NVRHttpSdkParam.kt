/*
 * Holds a nullable url, action and typed payload, with code defaulting to zero.
 */
package com.hs.smart.bean.response.nvr

data class NVRHttpSdkParam<T>(
    val url: String?,
    val action: String?,
    val data: T?,
    val code: Int? = 0
)
