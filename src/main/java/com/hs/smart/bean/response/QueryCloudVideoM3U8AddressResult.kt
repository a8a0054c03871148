/*
 * Holds a cloud video's m3u8 address, which stays null until it is set.
 */
package com.hs.smart.bean.response

class QueryCloudVideoM3U8AddressResult {
    var m3u8_address :String? = null
}
