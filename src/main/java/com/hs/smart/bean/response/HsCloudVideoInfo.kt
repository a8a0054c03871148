/*
 * Pairs a camera lens ID with a mutable m3u8 address string.
 */
package com.hs.smart.bean.response

data class HsCloudVideoInfo(
    val cam_lens_id: Int,
    var m3u8_address: String
)
