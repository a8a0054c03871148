/*
 * Holds a bind or scan status code with its progress and message.
 */
package com.hs.smart.bean.device

import com.hs.smart.bean.common.HsScanResult

class HsDeviceBindResult(
    val code: Int,
    val progress: Int,
    val msg: String,
    val scanResult: HsScanResult? = null
) {

    /**
     * Leaves scanResult out of the text.
     */
    override fun toString(): String {
        return "HsDeviceBindResult(code=$code, progress=$progress, msg='$msg')"
    }
}
