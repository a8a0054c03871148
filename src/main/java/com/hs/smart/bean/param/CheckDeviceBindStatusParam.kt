package com.hs.smart.bean.param

/**
 * Asks whether the device that got this pairing token is bound yet.
 */
data class CheckDeviceBindStatusParam(val token: String)
