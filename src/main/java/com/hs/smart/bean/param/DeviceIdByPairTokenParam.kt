package com.hs.smart.bean.param

/**
 * Asks which device got this pairing token.
 */
data class DeviceIdByPairTokenParam(val token: String)
