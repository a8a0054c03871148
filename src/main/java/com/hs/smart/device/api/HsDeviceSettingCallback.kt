package com.hs.smart.device.api

/**
 * Result of a device setting request: the parsed reply, or the error text.
 */
interface HsDeviceSettingCallback<T> {
    fun onSuccess(result: T?)

    fun onFailed(error: String?)
}
