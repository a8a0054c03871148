/*
 * Holds a required channel and a type defaulting to zero, so passing only channel needs a named
 * argument.
 */
package com.hs.smart.bean.param.nvr

data class NVRIPCCapabilityParam(val type: Int = 0, val channel: Int)
