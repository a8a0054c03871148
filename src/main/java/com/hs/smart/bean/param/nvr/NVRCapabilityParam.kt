/*
 * Carries a single integer type, which defaults to zero when omitted.
 */
package com.hs.smart.bean.param.nvr

data class NVRCapabilityParam(val type: Int = 0)
