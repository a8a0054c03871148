/*
 * Holds a replaceable IntArray channel list; data-class equality compares the array by reference.
 */
package com.hs.smart.bean.response

data class DeviceChannels(
        var channelList:IntArray,
)
