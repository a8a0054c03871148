/*
 * Holds one nullable NVRHttpSdkParam of type T, so callers must handle the case where it is
 * absent.
 */
package com.hs.smart.bean.response.nvr

data class NVRHttpSDKParamWrapper<T>(
    val httpSDKParam: NVRHttpSdkParam<T>?,
)
