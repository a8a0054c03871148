/*
 * Holds one hub network card's address, Wi-Fi and channel settings, and can duplicate itself so
 * HsSmartNetworkInfo can copy each card.
 */
package com.hs.smart.bean.device

import androidx.annotation.Keep

@Keep
class HsSmartHubNetwork : Cloneable {
    var band: String? = null
    var channel: Int? = null
    var enable = 0
    var enableDhcp: Int? = null
    var subGateway: String? = null
    var ip: String? = null
    var mac: String? = null
    var networkCardName: String? = null
    var networkCardType: Int? = null
    var password: String? = null
    var ssid: String? = null
    var netMask: String? = null
    var channelList: List<Int>? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): HsSmartHubNetwork {
        return super.clone() as HsSmartHubNetwork
    }
}
