/*
 * Groups cloud video entries with a reassignable amId string.
 */
package com.hs.smart.bean.response

data class HsCloudVideoInfoWrapper(
    val list: List<HsCloudVideoInfo>,
    var amId: String
)
