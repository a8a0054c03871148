/*
 * Pairs a channel index with that channel's capabilities.
 */
package com.hs.smart.bean.device

/**
 *  Description:  通道能力值
 */
class HsChannelCapability {
    var channelIndex :Int?=null
        private set
    var capability: HsDeviceCapability? = null
        private set

}
