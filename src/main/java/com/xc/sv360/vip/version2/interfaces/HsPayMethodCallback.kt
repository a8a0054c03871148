/*
 * A single callback that hands the selected HsPayMethod to its implementer.
 */
package com.xc.sv360.vip.version2.interfaces

import com.hs.smart.bean.cloud.HsPayMethod

interface HsPayMethodCallback {
    fun onMethodSelect(method: HsPayMethod)
}
