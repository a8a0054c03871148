/*
 * Pairs optional package info with a mutable, nullable redeem code.
 */
package com.hs.smart.bean.cloud

class HsRedeemCodePackage(
    val package_info: HsCurrentCloudOrder?,
    var redeemCode: String?,
)
