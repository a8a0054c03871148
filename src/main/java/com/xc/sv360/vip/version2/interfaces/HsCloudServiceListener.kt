/*
 * Callbacks that take only an Int position or a String id, never a whole object.
 */
package com.xc.sv360.vip.version2.interfaces

interface HsCloudServiceListener {
    fun slidePosition(position: Int)
    fun renewOrder(id: String)
    fun configOrder(id: String)
}
