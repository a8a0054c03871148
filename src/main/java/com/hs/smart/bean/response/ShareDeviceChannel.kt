/*
 * Pairs a nullable channel number with a list of string entries.
 */
package com.hs.smart.bean.response

data class ShareDeviceChannel(val channel: Int?, val list: List<String>)
