/*
 * Holds the hub's shared gateway and DNS settings plus its network cards, and clone copies each
 * card so edits to a copy's cards leave the original's alone.
 */
package com.hs.smart.bean.device

class HsSmartNetworkInfo : Cloneable {
    var networkList: MutableList<HsSmartHubNetwork>? = null
    var networkNum = 0
    var dns2: String? = null
    var gateway: String? = null
    var dns1: String? = null

    public override fun clone(): HsSmartNetworkInfo {
        val networkInfo: HsSmartNetworkInfo =
            super.clone() as HsSmartNetworkInfo
        // A null list stays null in the copy because super.clone already copied that reference.
        if (this.networkList != null) {
            networkInfo.networkList = ArrayList()
            for (hsSmartHubNetwork in this.networkList!!) {
                networkInfo.networkList!!.add(hsSmartHubNetwork.clone())
            }
        }
        return networkInfo
    }
}
