/*
 * Pairs a non-null deviceId with an integer channelId, and equality and hashing compare both.
 */
package com.hs.smart.bean.param

data class HsDeleteSmartHubIpcParam(
    val deviceId: String,
    val channelId: Int
) {
    override fun toString(): String {
        return "HsDeleteSmartHubIpcParam(deviceId=$deviceId, channelId=$channelId)"
    }
}
