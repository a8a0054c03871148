/*
 * Holds three optional resolution strings, for main, sub and third streams.
 */
package com.hs.smart.bean.device

class HsDeviceVideoResolution {
    var mainStream: String? = null
    var subStream: String? = null
    var thirdStream: String? = null
}
