/*
 * Wraps one NVRHttpSdkParam under httpSDKParam, passing its type argument T through to it.
 */
package com.hs.smart.bean.response.nvr

data class NVRSettingParam<T>(
    val httpSDKParam: NVRHttpSdkParam<T>
)
