/*
 * Lets the free cloud storage dialog hand its two actions to the host.
 */
package com.hs.smart.dialog

interface HsFreeCloudDialogCallback {

    fun getFreeService()

    fun showProtocol()

}
