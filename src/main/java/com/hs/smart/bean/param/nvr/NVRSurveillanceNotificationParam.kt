/*
 * Wraps one required channel number, and instances with equal channels are equal.
 */
package com.hs.smart.bean.param.nvr

data class NVRSurveillanceNotificationParam(val channel: Int)
