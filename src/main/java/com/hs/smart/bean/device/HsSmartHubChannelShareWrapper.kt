/*
 * Pairs a device with a reassignable, nullable friend; reassigning the friend changes equality and
 * hash code.
 */
package com.hs.smart.bean.device

import com.hs.smart.bean.HsFriend

data class HsSmartHubChannelShareWrapper(
    val hsDevice: HsDevice,
    var hsFriend: HsFriend?
)
