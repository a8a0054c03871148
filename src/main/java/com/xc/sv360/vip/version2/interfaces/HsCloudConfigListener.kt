/*
 * A single-method callback that passes one Boolean outcome to its implementer.
 */
package com.xc.sv360.vip.version2.interfaces

interface HsCloudConfigListener {
    fun onConfigCheck(config: Boolean)
}
