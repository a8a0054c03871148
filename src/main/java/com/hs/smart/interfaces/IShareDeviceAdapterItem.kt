/*
 * Defines what a share list row reports: its name and icon, the permissions offered and chosen,
 * and the ids used to build requests.
 */
package com.hs.smart.interfaces

/**
 * A device or channel as the share screens list it: what can be shared, what is chosen, and the
 * ids the share requests name.
 */
interface IShareDeviceAdapterItem {
    fun getSupportPermission(): List<String>
    fun getDeviceName(): String
    fun getDeviceIcon(): String
    fun getSelectedPermissionList(): List<String>
    fun getDeviceId(): String
    fun getIotId(): String
    fun getUtrId(): String
    fun getDrId(): String
    fun getChannelNo(): Int
}
