/*
 * Lets setting requests report either a typed result or an error text.
 */
package com.hs.smart.device.api

/**
 * Result of a device setting request: the parsed reply, or the error text. Callers that only act
 * on success leave onFailed as it is.
 */
interface HsDeviceSettingCallback<T> {
    fun onSuccess(result: T?)

    fun onFailed(error: String?) {
    }
}
