/*
 * Two callbacks with no parameters, so the implementer has to supply any context itself.
 */
package com.xc.sv360.vip.version2.interfaces

interface HsFreeCloudDialogCallback {
    fun getFreeService()
    fun showProtocol()
}
