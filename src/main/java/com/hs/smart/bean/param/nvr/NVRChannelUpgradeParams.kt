/*
 * Pairs a channel number with a firmware string, and both must be supplied.
 */
package com.hs.smart.bean.param.nvr

data class NVRChannelUpgradeParams(val channel: Int, val newfirmware: String)
